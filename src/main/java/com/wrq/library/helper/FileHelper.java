/*
 * Gives the download folder path under external storage; the folder itself is not created here.
 */
package com.wrq.library.helper;

import android.os.Environment;

import java.io.File;

public class FileHelper {

    /** 应用的下载目录 */
    public static String getDownloadDir() {
        return new File(Environment.getExternalStorageDirectory(), "aijiyuan/download").getPath();
    }
}
