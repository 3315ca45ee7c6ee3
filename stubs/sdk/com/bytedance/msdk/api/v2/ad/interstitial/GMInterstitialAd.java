// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): an interstitial ad.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Loads at once (no network). Shown, it puts nothing on screen and ends at once: show, closed.
 * Callbacks come on the main thread; one load shows once.
 */
public class GMInterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GMInterstitialAdListener mListener;
    private boolean mReady;

    public GMInterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        mHandler.post(() -> {
            mReady = true;
            if (callback != null) callback.onInterstitialLoad();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd(Activity activity) {
        final GMInterstitialAdListener listener = mListener;
        if (listener == null) return;
        if (!mReady) {
            mHandler.post(() -> listener.onInterstitialShowFail(new AdError(-1, "interstitial ad not loaded")));
            return;
        }
        mReady = false;
        mHandler.post(listener::onInterstitialShow);
        mHandler.post(listener::onInterstitialClosed);
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mReady = false;
    }
}
