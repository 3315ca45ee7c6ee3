// Stand-in for the Umeng analytics SDK (com.umeng): records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** The real SDK saves its pending events before the app kills its process; the stand-in keeps none. */
    public static void onKillProcess(Context context) {
    }
}
