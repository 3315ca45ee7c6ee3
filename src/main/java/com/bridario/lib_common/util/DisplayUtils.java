/*
 * Converts dp to pixels and reads the platform status bar height, returning 0 when that resource
 * is absent.
 */
package com.bridario.lib_common.util;

import android.content.Context;

/**
 * Screen measures in pixels.
 */
public class DisplayUtils {

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
