/*
 * Two parallel arrays: index 0 pairs 480P with 1000 * 1000 and index 1 pairs 720P with 2000 *
 * 1000. Both arrays must keep the same length and order.
 */
package com.lorromex.shortvideolibrary.utils;

import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

public class VideoSettings {
    public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVELS = {
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1};

    public static final int[] ENCODING_BITRATES = {1000 * 1000, 2000 * 1000};
}
