/*
 * Holds the fixed external-storage file path for the composed video.
 */
package com.lorromex.shortvideolibrary.utils;

import android.os.Environment;

public class VideoConfig {
    /** 拼接后的视频 */
    public static final String COMPOSE_FILE_PATH = Environment.getExternalStorageDirectory() + "/ShortVideo/composed.mp4";
}
