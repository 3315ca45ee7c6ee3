// Stand-in for the GroMore mediation SDK (com.bytedance.msdk): a banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Loads at once (no network); its view is a plain grey placeholder labelled "广告" (ad), which reports
 * onAdShow when it is put on screen. Callbacks come on the main thread.
 */
public class GMBannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private GMBannerAdListener mListener;
    private View mBannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        mActivity = activity;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        mHandler.post(() -> {
            mBannerView = createPlaceholder();
            if (callback != null) callback.onAdLoaded();
        });
    }

    /** The loaded banner's view, or null before a load has finished. */
    public View getBannerView() {
        return mBannerView;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
        mBannerView = null;
    }

    private View createPlaceholder() {
        TextView view = new TextView(mActivity);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setBackgroundColor(Color.LTGRAY);
        int padding = Math.round(16 * mActivity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                mHandler.post(() -> {
                    if (mListener != null) mListener.onAdShow();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
