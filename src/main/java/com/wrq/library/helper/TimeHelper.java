/*
 * Formats a millisecond duration as a clock string.
 */
package com.wrq.library.helper;

import java.util.Locale;

public class TimeHelper {

    /** 毫秒 → 分:秒，有小时时为 时:分:秒 */
    public static String formatDuration(long millis) {
        // Leftover milliseconds are dropped: 3,725,999 ms gives 3725 s, printed as 1:02:05, and
        // 65,000 ms prints as 01:05.
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
