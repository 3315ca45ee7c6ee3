/*
 * Shows a full-screen splash ad through the GroMore mediation SDK, then opens the main screen and
 * finishes. onCreate reads the ad unit id and posts loadSplashAd onto the container. loadSplashAd
 * builds the slot and registers two callbacks: the load callback shows the ad or leaves on failure
 * or timeout, and mSplashAdListener handles show failure, skip, dismiss and click. There are two
 * exits: goToMainActivity is called directly on load failure and skip, and jumpToMainActivity runs
 * it at most once through the hasHandleJump flag.
 */
package com.bridario.lib_common.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bridario.lib_common.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.gdt.VideoOptionUtil;
import com.bridario.lib_common.gromore.SplashMinWindowManager;
import com.bridario.lib_common.util.ActivityUtil;

public class NewSplashActivity extends AppCompatActivity {

    private static final String TAG = NewSplashActivity.class.getName();

    /**
     * The view the ad is drawn into; the first load is also posted through it.
     */
    private FrameLayout mSplashContainer;
    /**
     * A new instance is created on every load, so after a retry this field refers to the second ad
     * object.
     */
    private GMSplashAd mTTSplashAd;
    private String mAdUnitId = null;
    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;
    private boolean onPaused = false;
    /**
     * Load timeout in milliseconds passed to the slot; when it runs out the SDK calls
     * onAdLoadTimeout instead of a success or failure.
     */
    private static final int AD_TIME_OUT = 3000;
    private static final int MSG_GO_MAIN = 1;
    private boolean mForceGoMain;
    private boolean mShowFailed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ScreenUtils.setFullScreen(this);
        // 初始化SplashContainer
        mSplashContainer = findViewById(R.id.splash_container);
        // 请求开屏广告
        mAdUnitId = UserInfoManager.getKeyGromoreOpenAppAdCode();
        // Posting queues the load on the main thread behind the current message, so it runs after
        // onCreate has returned and the container is attached.
        mSplashContainer.post(this::loadSplashAd);

    }

    private boolean mHasLoaded;

    private void loadSplashAd() {
        SplashMinWindowManager.getInstance().setSupportSplashMinWindow(false);
        if (mAdUnitId == null) return;
        // Reached both from the first load and from the single retry in onAdShowFail; each time
        // the same listener is attached to a fresh ad object.
        mTTSplashAd = new GMSplashAd(this, mAdUnitId);
        //设置开屏广告播放监听器
        mTTSplashAd.setAdSplashListener(mSplashAdListener);


        VideoOptionUtil.getSplashPreLoadTTVideoOption();

        // Asks for a 1080x1920 image with preload on, sound on at full volume and the 3000 ms
        // timeout, with Baidu and GDT options taken from the helper builders.
        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setImageAdSize(1080, 1920)
                .setSplashPreLoad(true)
                .setMuted(false)
                .setVolume(1f)
                .setTimeOut(AD_TIME_OUT)
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();

        //请求广告
        mTTSplashAd.loadAd(adSlotSplash, null, new GMSplashAdLoadCallback() {

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.d(TAG,adError.message);
                mHasLoaded = true;
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                // Uses the unguarded exit, so hasHandleJump stays false; the log below still runs
                // because finish does not end this method.
                goToMainActivity();
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList().toString());
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                if (mTTSplashAd != null) {
                    // The network id is read after showAd and is later checked in onAdDismiss.
                    mTTSplashAd.showAd(mSplashContainer);
                    // 判断是否是百青藤广告
                    isBaiduSplashAd = mTTSplashAd.getAdNetworkPlatformId() == 6;

                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
                Log.e(TAG, "load splash ad success ");
            }

            @Override
            public void onAdLoadTimeout() {
                mHasLoaded = true;
                Log.i(TAG,"开屏广告加载超时.......");
                // A timeout leaves through the guarded path, so a later dismiss cannot start the
                // main screen again.
                jumpToMainActivity();
                if (mTTSplashAd != null) {
                    Log.d(TAG, "ad load infos: " + mTTSplashAd.getAdLoadInfoList());
                }
            }
        });
    }

    /**
     * 开屏广告
     */
    GMSplashAdListener mSplashAdListener = new GMSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdShowFail(AdError adError) {
            Log.d(TAG, "onAdShowFail");
            // A first show failure starts a fresh load with the same slot settings; a second one
            // leaves the screen.
            if (mShowFailed) {
                jumpToMainActivity();
                return;
            }
            mShowFailed = true;
            loadSplashAd();
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            goToMainActivity();
        }

        @Override
        public void onAdDismiss() {
            Log.d(TAG, "onAdDismiss");
            // 若为百青藤广告，则判断是否展示过并且跳转过，不再进行跳转
            if (isBaiduSplashAd && onPaused && baiduSplashAdClicked) {
                return;
            }
            jumpToMainActivity();
        }

        // Set for a click on any network, but it only matters in onAdDismiss when isBaiduSplashAd
        // is also true.
        @Override
        public void onAdClicked() {
            baiduSplashAdClicked = true;
            Log.d(TAG, "onAdClicked");
        }
    };

    /**
     * Once true, jumpToMainActivity does nothing. For example, a timeout followed by onAdDismiss
     * starts the main screen only once.
     */
    boolean hasHandleJump = false;

    public void jumpToMainActivity() {
        if (hasHandleJump) {
            return;
        }
        hasHandleJump = true;
        goToMainActivity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ad views are removed from the container before the ad object is destroyed.
        mSplashContainer.removeAllViews();
        if (mTTSplashAd != null) {
            //防止内存泄漏
            mTTSplashAd.destroy();
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // Passes an empty string; finishing afterwards takes the splash off the back stack, so
        // Back cannot return to it.
        ActivityUtil.startMainActivity("");
        this.finish();
    }
}
