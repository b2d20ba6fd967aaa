/*
 * Horizontal progress dialog with a maximum of 100, so progress is set as a percentage. The back
 * key cancels it, but touches outside do not.
 */
package com.lorromex.shortvideolibrary.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 显示百分比进度、可取消的对话框
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
