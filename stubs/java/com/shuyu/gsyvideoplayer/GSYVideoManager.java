// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer), which no registry serves.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    /** Stops the player that is playing, as the real manager releases its one media player. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseCurrent();
    }
}
