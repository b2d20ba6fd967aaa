package com.amap.api.services.crypto;

import android.content.Context;

import com.wangsu.muf.plugin.ModuleAnnotation;

/**
 * 由应用包名得出的32位密钥，前一半即IV
 */
@ModuleAnnotation("search")
public class KeyProvider {

    public static String obtainKey(Context context) {
        return NameEncoder.encode("key:" + context.getPackageName());
    }
}
