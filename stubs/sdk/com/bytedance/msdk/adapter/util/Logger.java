// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): its log helper, writing to logcat.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
