/*
 * Derives a 32-character hex key from the app's package name by passing "key:" plus that name
 * through NameEncoder.
 */
package com.amap.api.services.crypto;

import android.content.Context;

import com.wangsu.muf.plugin.ModuleAnnotation;

/**
 * 由应用包名得出的32位密钥；旧格式的值以它的前一半为IV
 */
@ModuleAnnotation("search")
public class KeyProvider {

    public static String obtainKey(Context context) {
        return NameEncoder.encode("key:" + context.getPackageName());
    }
}
