// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): the SDK entry point (mediation config).
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

public class GMMediationAdSdk {

    /** The stand-in fetches no remote config: its config is there from the start. */
    public static boolean configLoadSuccess() {
        return true;
    }

    /** The config is already loaded, so the callback is told at once, on the main thread. */
    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }
}
