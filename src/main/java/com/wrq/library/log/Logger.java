/*
 * Writes a message to Logcat at debug level under the tag Logger.
 */
package com.wrq.library.log;

import android.util.Log;

public class Logger {

    public static void log(String msg) {
        Log.d("Logger", msg);
    }
}
