package com.bridario.lib_common.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: singleClick() is false for a tap within 800 ms of the last accepted one.
 */
public class ViewClickUtil {

    private static final long INTERVAL = 800;
    private static long sLastClick;

    public static boolean singleClick() {
        long now = SystemClock.elapsedRealtime();
        if (sLastClick != 0 && now - sLastClick < INTERVAL) {
            return false;
        }
        sLastClick = now;
        return true;
    }
}
