/*
 * Short-toast helpers. showErrorToast appends the numeric code to a fixed video-processing
 * message, so code 5 shows that message ending in 5.
 */
package com.lorromex.shortvideolibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, int errorCode) {
        showToast(context, "视频处理出错，错误码：" + errorCode);
    }
}
