// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a splash ad.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads at once (no network) and, once shown, ends at once: the callbacks come on the main thread in
 * the order load success, show, dismiss. It puts no view into the container.
 */
public class GMSplashAd {
    /** Platform id the mediation reports for the GDT network. */
    private static final int PLATFORM_GDT = 3;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();
    private GMSplashAdListener mListener;
    private boolean mLoaded;

    public GMSplashAd(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo networkRequestInfo, GMSplashAdLoadCallback callback) {
        mHandler.post(() -> {
            mLoaded = true;
            mLoadInfos.add("adUnitId=" + mAdUnitId + ", adn=gdt, status=loaded");
            if (callback != null) callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!mLoaded) {
            mHandler.post(() -> {
                if (mListener != null) mListener.onAdShowFail(new AdError(-1, "splash ad not loaded"));
            });
            return;
        }
        mLoaded = false;
        mHandler.post(() -> {
            if (mListener != null) mListener.onAdShow();
        });
        mHandler.post(() -> {
            if (mListener != null) mListener.onAdDismiss();
        });
    }

    public int getAdNetworkPlatformId() {
        return mLoadInfos.isEmpty() ? -1 : PLATFORM_GDT;
    }

    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }

    /** Drops the callbacks still pending. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}
