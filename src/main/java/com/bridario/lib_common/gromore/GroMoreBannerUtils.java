/*
 * A process-wide singleton that holds one banner ad and one container at a time. initGroMoreBanner
 * stores them, and loadAdWithCallback either loads at once when the SDK config is ready or
 * registers a callback that loads later. The calls must come in that order, because loadAd reads
 * whatever pair is stored when it runs, and a later init replaces the pair for any pending config
 * callback. The load callbacks capture the pair locally, so each result lands in the container it
 * was requested for.
 */
package com.bridario.lib_common.gromore;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Loads a GroMore banner ad into a container: initGroMoreBanner(ad, container), then
 * loadAdWithCallback() (waits for the SDK config when it is not there yet).
 */
public class GroMoreBannerUtils {

    private static final String TAG = GroMoreBannerUtils.class.getName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile GroMoreBannerUtils sInstance;
    private GMBannerAd mBannerAd;
    private ViewGroup mContainer;

    public static GroMoreBannerUtils getInstance() {
        if (sInstance == null) {
            synchronized (GroMoreBannerUtils.class) {
                if (sInstance == null) {
                    sInstance = new GroMoreBannerUtils();
                }
            }
        }
        return sInstance;
    }

    public void initGroMoreBanner(GMBannerAd bannerAd, ViewGroup container) {
        mBannerAd = bannerAd;
        mContainer = container;
    }

    public void loadAdWithCallback() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            // The same callback object is registered each time. It loads whichever ad and
            // container are stored when the config arrives.
            GMMediationAdSdk.registerConfigCallback(mConfigCallback);
        }
    }

    private final GMSettingConfigCallback mConfigCallback = this::loadAd;

    private void loadAd() {
        final GMBannerAd bannerAd = mBannerAd;
        final ViewGroup container = mContainer;
        // Nothing loads if initGroMoreBanner was never called.
        if (bannerAd == null || container == null) {
            return;
        }
        // Requests a 600 by 150 image, a 4:1 banner, and allows the ad's own close button.
        GMAdSlotBanner slot = new GMAdSlotBanner.Builder()
                .setImageAdSize(600, 150)
                .setAllowShowCloseBtn(true)
                .build();
        bannerAd.loadAd(slot, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                // On failure the container is emptied so no earlier banner stays visible.
                container.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                View view = bannerAd.getBannerView();
                // Old views are cleared before adding, so repeated loads never stack banners.
                container.removeAllViews();
                if (view != null) {
                    container.addView(view);
                }
            }
        });
    }
}
