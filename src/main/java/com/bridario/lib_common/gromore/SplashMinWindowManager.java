package com.bridario.lib_common.gromore;

/**
 * Whether a splash ad may shrink into a small window over the main screen when it ends
 * (splash "min window" / eye-catching mode). The splash screen switches it off.
 */
public class SplashMinWindowManager {

    private static final SplashMinWindowManager INSTANCE = new SplashMinWindowManager();
    private boolean mSupportSplashMinWindow;

    public static SplashMinWindowManager getInstance() {
        return INSTANCE;
    }

    public void setSupportSplashMinWindow(boolean support) {
        mSupportSplashMinWindow = support;
    }
}
