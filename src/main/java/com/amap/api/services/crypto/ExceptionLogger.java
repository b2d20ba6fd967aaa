/*
 * Writes a throwable to the Android error log, using the given tag and the method name as the log
 * message.
 */
package com.amap.api.services.crypto;

import android.util.Log;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class ExceptionLogger {

    public static void log(Throwable e, String tag, String method) {
        Log.e(tag, method, e);
    }
}
