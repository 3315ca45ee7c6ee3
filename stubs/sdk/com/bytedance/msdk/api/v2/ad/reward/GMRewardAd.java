// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a rewarded video ad.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Loads at once (no network): load, then cached; made without an activity or an ad unit, the load
 * fails. Shown, it plays through at once: show, video complete, reward verify (network "gdt" with a
 * fresh transId), closed. Callbacks come on the main thread. One load plays once.
 */
public class GMRewardAd {
    private static final String ADN_NAME = "gdt";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();
    private GMRewardedAdListener mListener;
    private boolean mReady;

    public GMRewardAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        if (mActivity == null || mAdUnitId == null) {
            mHandler.post(() -> {
                if (callback != null) callback.onRewardVideoLoadFail(new AdError(40001, "no activity or ad unit id"));
            });
            return;
        }
        mHandler.post(() -> {
            mReady = true;
            mLoadInfos.add("adUnitId=" + mAdUnitId + ", adn=" + ADN_NAME + ", status=loaded");
            if (callback != null) callback.onRewardVideoAdLoad();
        });
        mHandler.post(() -> {
            if (callback != null) callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener listener = mListener;
        if (listener == null) return;
        if (!mReady) {
            mHandler.post(() -> listener.onRewardedAdShowFail(new AdError(-1, "reward video not loaded")));
            return;
        }
        mReady = false;
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", ADN_NAME);
        customData.put("transId", UUID.randomUUID().toString());
        final Map<String, Object> rewardData = Collections.unmodifiableMap(customData);
        final RewardItem rewardItem = new RewardItem() {
            @Override
            public Map<String, Object> getCustomData() {
                return rewardData;
            }
        };
        mHandler.post(listener::onRewardedAdShow);
        mHandler.post(listener::onVideoComplete);
        mHandler.post(() -> listener.onRewardVerify(rewardItem));
        mHandler.post(listener::onRewardedAdClosed);
    }

    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }
}
