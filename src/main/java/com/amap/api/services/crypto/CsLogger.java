/*
 * Forwards an error, its tag and its method name unchanged to ExceptionLogger, which writes them
 * to the Android error log.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class CsLogger {

    public static void logError(Throwable e, String tag, String method) {
        ExceptionLogger.log(e, tag, method);
    }
}
