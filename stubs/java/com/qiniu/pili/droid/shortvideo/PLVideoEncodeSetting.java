// Stand-in for the Qiniu short-video SDK's encode setting (com.qiniu.pili.droid.shortvideo), which no registry
// serves: it holds the size level and bitrate it is given.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    /**
     * The SDK has more size levels.
     */
    public enum VIDEO_ENCODING_SIZE_LEVEL { VIDEO_ENCODING_SIZE_LEVEL_480P_1, VIDEO_ENCODING_SIZE_LEVEL_720P_1 }

    private VIDEO_ENCODING_SIZE_LEVEL sizeLevel;
    private int bitrate;

    public PLVideoEncodeSetting(Context context) {
    }

    public PLVideoEncodeSetting setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        sizeLevel = level;
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }
}
