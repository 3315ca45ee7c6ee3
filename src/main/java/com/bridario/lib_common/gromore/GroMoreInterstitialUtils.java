/*
 * A singleton that keeps at most one interstitial ad. initInterstitial destroys the previous ad,
 * creates and loads a new one for the given activity, and shows it from the load callback. When
 * UserInfoManager.getIsAudit is true, nothing is created and the previous ad is left as it is.
 * onDestroy releases the current ad. The load callback checks that its ad is still the current
 * one, so a load that finishes after onDestroy or after a newer init is not shown.
 */
package com.bridario.lib_common.gromore;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bridario.lib_common.UserInfoManager;

/**
 * Shows one GroMore interstitial ad on a screen as soon as it is loaded (not in audit mode);
 * onDestroy() releases it with the screen.
 */
public class GroMoreInterstitialUtils {

    private static final String TAG = GroMoreInterstitialUtils.class.getName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile GroMoreInterstitialUtils sInstance;
    private GMInterstitialAd mInterstitialAd;

    public static GroMoreInterstitialUtils getInstance() {
        if (sInstance == null) {
            synchronized (GroMoreInterstitialUtils.class) {
                if (sInstance == null) {
                    sInstance = new GroMoreInterstitialUtils();
                }
            }
        }
        return sInstance;
    }

    public void initInterstitial(Activity activity) {
        // The audit check comes before onDestroy, so an ad from an earlier call survives a call
        // made in audit mode.
        if (UserInfoManager.getIsAudit()) {
            return;
        }
        // Destroying first keeps a single live ad. The new ad is then the only one whose load may
        // show.
        onDestroy();
        final GMInterstitialAd ad = new GMInterstitialAd(activity, UserInfoManager.getKeyGromoreScreenAdCode());
        mInterstitialAd = ad;
        // The listener only logs show failures and ignores every other event.
        ad.setAdInterstitialListener(new GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.e(TAG, "show interstitial ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialAdClick() {
            }

            @Override
            public void onInterstitialClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        // Requests a 600 by 600 square image with sound muted.
        GMAdSlotInterstitial slot = new GMAdSlotInterstitial.Builder()
                .setImageAdSize(600, 600)
                .setMuted(true)
                .build();
        ad.loadAd(slot, new GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.e(TAG, "load interstitial ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialLoad() {
                // Three guards apply: the ad is still the current one, the SDK reports it ready,
                // and the activity is not finishing. For example, once the user leaves the screen,
                // the loaded ad is not shown.
                if (ad == mInterstitialAd && ad.isReady() && !activity.isFinishing()) {
                    ad.showAd(activity);
                }
            }
        });
    }

    /**
     * A second call does nothing, because the field was cleared by the first.
     */
    public void onDestroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }
}
