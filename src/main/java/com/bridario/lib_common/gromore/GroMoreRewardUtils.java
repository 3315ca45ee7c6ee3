/*
 * Manages one rewarded-video ad at a time through a mediation SDK, as a process-wide singleton.
 * initReward supplies the activity and unit id, and loadAd builds a fresh ad and slot and starts
 * loading them. showRewardAd plays the ad if one is ready. Otherwise it sets isPreLoad so the
 * cached callback plays the ad, as long as the caller's waiting dialog is still showing. The flags
 * loadSuccess and isLoading stop a second load while one runs and stop a loaded ad from being
 * replaced. After an ad fails or closes, loadAdWithCallback fetches the next one, first waiting
 * for the SDK config if it is not yet loaded.
 */
package com.bridario.lib_common.gromore;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.util.L;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName GroMoreRewardUtils
 * @Description 聚合广告激励视频工具类
 */
public class GroMoreRewardUtils {
    /**
     * 激励视频广告单例模式
     */
    private static volatile GroMoreRewardUtils groMoreRewardUtils;
    /**
     * Replaced both by setRewardListener and by showRewardAd, so only the most recent listener
     * gets the close callback.
     */
    private GroMoreRewardListener groMoreRewardListener;
    /**
     * Cleared on each createRewardAd and filled only in onRewardVerify, so the close callback
     * receives an empty string when no verify event set it.
     */
    private String gdtTransId;
    private static final String TAG = GroMoreRewardUtils.class.getName();
    /**
     * 广告id
     */
    private String adUnitId;
    /**
     * 上下文
     */
    private Activity mContext;
    /**
     * 激励视频加载时dismiss dialog
     */
    private Dialog dialog;
    /**
     * 是否正在请求广告素材
     */
    private boolean isLoading = false;
    /**
     * 广告数据是否加载成功
     */
    private boolean loadSuccess;
    /**
     * 是否是预加载
     */
    private boolean isPreLoad = false;

    /**
     * 穿山甲激励视频
     */
    private GMRewardAd mttRewardAd;
    /**
     * 激励视频广告参数构建对象
     */
    private GMAdSlotRewardVideo adSlot;

    private GroMoreRewardUtils() {
    }

    /**
     * 创建一个方法返回单例对象
     */
    public static GroMoreRewardUtils getInstance() {

        //双重检查锁
        if (groMoreRewardUtils == null) {
            // Double-checked locking: the volatile field plus the second null check inside the
            // lock ensure only one instance is ever created.
            synchronized (GroMoreRewardUtils.class) {
                if (groMoreRewardUtils == null) {
                    groMoreRewardUtils = new GroMoreRewardUtils();
                }
            }
        }
        return groMoreRewardUtils;
    }


    /**
     * 设置激励视频回调
     */
    public void setRewardListener(GroMoreRewardListener listener) {
        this.groMoreRewardListener = listener;
    }


    /**
     * 设置上下文和广告id
     * @param context
     */
    public void initReward(Activity context, String adUnitId) {
        // Must be called before loadAd, because createRewardAd builds the ad object from this activity
        // and unit id. The singleton keeps this activity until it is replaced.
        this.mContext = context;
        this.adUnitId = adUnitId;
    }


    /**
     * 创建广告对象及请求参数
     */
    private void createRewardAd() {
        //清空数据
        gdtTransId = "";
        // Each load builds a new ad object, and the previous one is dropped, so only the latest ad
        // is shown or queried.
        mttRewardAd = new GMRewardAd(mContext, adUnitId);
        // 配置额外的信息透传
        Map<String, Object> extraMap = new HashMap<>();
        // The user id is sent both as custom data under "gdt" and as the slot's user id,
        // concatenated to a string each time.
        extraMap.put("gdt", "" + UserInfoManager.getUserId());
        adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(false)
                .setVolume(1)
                .setGMAdSlotGDTOption(GMAdOptionUtil
                        .getGMAdSlotGDTOption()
                        .build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil
                        .getGMAdSlotBaiduOption()
                        .build())
                .setCustomData(extraMap)
                .setUserID("" + UserInfoManager.getUserId())
                .setUseSurfaceView(true)
                .setDownloadType(1)
                .setOrientation(1) // 竖屏
                .build();
    }

    /**
     * 开始加载广告
     */
    public void loadAd() {


        L.i("GroMoreRewardUtilsClose",loadSuccess+"---"+isLoading);

        // For example, a second loadAd during a running load returns at once, and so does a call
        // after an ad has loaded but not yet been shown, which keeps that ad.
        if (loadSuccess || isLoading) {
            return;
        }
        // Set before the request, so any loadAd call from another path is ignored until a fail or
        // cached callback clears it.
        isLoading = true;
        createRewardAd();
        mttRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Both flags are cleared on failure so the next loadAd can retry. The waiting
                // dialog is closed, because no ad will appear for it.
                loadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
                isLoading = false;
                dismissDialog();
            }

            @Override
            public void onRewardVideoAdLoad() {
                // isLoading is left true here; it is cleared only by the cached or fail callback,
                // so loadAd stays blocked until caching finishes.
                loadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !" + mttRewardAd.isReady());
                if (mttRewardAd != null) {
                    Log.d(TAG, "reward ad loadinfos: " + mttRewardAd.getAdLoadInfoList());
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                loadSuccess = true;
                isLoading = false;
                // The ad is played only when a showRewardAd call is waiting and its dialog is
                // still showing. Either way, isPreLoad goes from true to false, and a loaded ad
                // whose dialog is gone stays ready for the next showRewardAd.
                if (isPreLoad) {
                    if (dialog != null && dialog.isShowing()) {
                        mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
                        mttRewardAd.showRewardAd(mContext);
                    }
                    isPreLoad = !isPreLoad;

                }
            }
        });

    }

    /**
     * @Description 展示广告，未加载完成时等缓存成功后再展示
     */
    public void showRewardAd(Dialog rewardDialog, GroMoreRewardListener groMoreRewardListener) {
        this.groMoreRewardListener = groMoreRewardListener;
        this.dialog = rewardDialog;
        // isReady is checked as well as loadSuccess, because a loaded ad may no longer be
        // playable.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            isPreLoad = false;
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            mttRewardAd.showRewardAd(mContext);
        } else {
            // Waiting path: the cached callback shows the ad. If nothing is loading and no ready ad
            // is loaded (none, or it expired), the user is told, the dialog is closed and a new
            // load starts.
            isPreLoad = true;
            if (!isLoading) {
                // Cleared so the guard in loadAd does not return when an ad was loaded but is not
                // ready. isPreLoad stays true, but the dialog is already dismissed, so the new ad
                // is not auto-played when it caches.
                loadSuccess = false;
                ToastUtils.showLong("视频请求失败，请您重新点击");
                dismissDialog();
                loadAd();
            }
        }
    }

    /**
     * One listener instance is attached to every ad that is shown, so these callbacks always act
     * on the current singleton state.
     */
    private final GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {

        @Override
        public void onRewardedAdShow() {
            Log.d(TAG, "onRewardedAdShow");
            // The waiting dialog is closed once the ad is on screen. Clearing loadSuccess lets the
            // next loadAd go past its guard.
            dismissDialog();
            loadSuccess=false;
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // Defaults of 0 and an empty message are logged when the SDK passes no error object.
            int errCode = 0;
            String errMsg = "";
            if (adError != null) {
                errCode = adError.thirdSdkErrorCode;
                errMsg = adError.thirdSdkErrorMessage;
            }
            loadSuccess = false;
            Log.d(TAG, "onRewardedAdShowFail, errCode: " + errCode + ", errMsg: " + errMsg);
            ToastUtils.showLong("广告播放失败，请重新点击");
            dismissDialog();
            // A failed show triggers a fresh load, so the next tap can find a ready ad.
            loadAdWithCallback();
        }

        @Override
        public void onRewardClick() {
            Log.d(TAG, "onRewardClick");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "onRewardedAdClosed");
            if (groMoreRewardListener != null) {
                // The transaction id passed here was captured in onRewardVerify for the same ad,
                // or is empty if none was recorded.
                groMoreRewardListener.groMoreRewardClose(gdtTransId);
            }
            loadSuccess=false;

            // The next ad is requested right after the close, so a later showRewardAd is likely to
            // find one ready.
            loadAdWithCallback();
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Log.d(TAG, "onVideoError");
        }

        /**
         * 激励校验回调，广点通渠道记录交易id
         * @param rewardItem 激励信息
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Map map = rewardItem.getCustomData();
            if (null != map) {
                // Only the "gdt" network's transId is recorded; every other network leaves
                // gdtTransId empty.
                switch ((String) map.get("adnName")) {
                    case "gdt"://广点通
                        gdtTransId = map.get("transId").toString();
                        L.i("wwb_trans_id", gdtTransId);
                        Logger.d(TAG, "rewardItem gdt: " + map.get("transId"));
                        break;
                    default:
                        break;
                }

            }
            Log.d(TAG, "onRewardVerify");
        }

        @Override
        public void onSkippedVideo() {
        }


    };
    /**
     * Registered only when the SDK config was not yet available; once the config arrives, it
     * starts the load through loadAd and its guards.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    /**
     * 调配置加载广告，config配置存在，直接加载广告，如果不存在则调用config加载
     */
    public void loadAdWithCallback() {
        // If the config is already loaded, the ad loads at once; otherwise the load waits for
        // configLoad in mSettingConfigCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Log.e(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            Log.e(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册配置加载回调
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 销毁dialog
     */
    private void dismissDialog() {
        // dialog is the one from the latest showRewardAd; a null or already closed dialog is left
        // alone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
