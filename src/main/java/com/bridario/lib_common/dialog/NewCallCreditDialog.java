package com.bridario.lib_common.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.gromore.GroMoreBannerUtils;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;

/**
 * Phone-fee coupon prompt: watch a video a day to unlock the coupon. showBannerVideo() shows it
 * with a GroMore banner ad below; setContent() switches it to the "done for today" text and
 * setPrompt() back. The button reports onLook; the close icon only dismisses. onDestroy()
 * releases the banner.
 */
public class NewCallCreditDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final Activity mActivity;
        private final FrameLayout mBannerContainer;
        private GMBannerAd mBannerAd;
        private OnListener mListener;

        public Builder(Activity activity) {
            super(activity);
            mActivity = activity;
            setContentView(R.layout.dialog_new_call_credit);
            mBannerContainer = findViewById(R.id.banner_container);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            setOnClickListener(R.id.tv_look, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The text after today's video was watched.
         */
        public Builder setContent() {
            ((TextView) findViewById(R.id.tv_credit_title)).setText("观看成功");
            ((TextView) findViewById(R.id.tv_credit_content)).setText("今日视频已完成，明天继续观看即可解锁话费券");
            ((TextView) findViewById(R.id.tv_look)).setText("我知道了");
            return this;
        }

        /**
         * The text before a coupon's video, as laid out.
         */
        public Builder setPrompt() {
            ((TextView) findViewById(R.id.tv_credit_title)).setText("看视频领话费");
            ((TextView) findViewById(R.id.tv_credit_content)).setText("每天看一个视频，累计天数满了即可使用话费券");
            ((TextView) findViewById(R.id.tv_look)).setText("立即观看");
            return this;
        }

        /**
         * Loads a new banner ad into the dialog and shows it.
         */
        public void showBannerVideo() {
            if (mBannerAd != null) {
                mBannerAd.destroy();
            }
            mBannerContainer.removeAllViews();
            mBannerAd = new GMBannerAd(mActivity, UserInfoManager.getKeyGromoreBannerAdCode());
            GroMoreBannerUtils.getInstance().initGroMoreBanner(mBannerAd, mBannerContainer);
            GroMoreBannerUtils.getInstance().loadAdWithCallback();
            show();
        }

        public void onDestroy() {
            dismiss();
            if (mBannerAd != null) {
                mBannerAd.destroy();
                mBannerAd = null;
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_look) {
                if (mListener != null) {
                    mListener.onLook();
                }
            } else if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }

        public interface OnListener {
            default void onLook() {
            }
        }
    }
}
