/*
 * A builder-based dialog for a debris reward. setInfo writes the reward count, product name,
 * needed count, success-rate text and recent-winner count into fixed phrases and loads the product
 * picture, and onClick routes the two registered views. The watch-again button hands the
 * underlying dialog to the listener instead of dismissing it, so the caller decides whether to
 * close it. Touches outside do not close the dialog.
 */
package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.util.ImageloaderUtil;

/**
 * The debris won by a video: the product picture and name, how many pieces were won and are
 * needed, the success rate and the recent winners. Its button (watch again) reports
 * onLook(dialog); the close icon only dismisses.
 */
public class DebrisResultDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_debris_result);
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
         * Each text is a fixed Chinese phrase around one value, so rewardNum 3 gives 恭喜获得3个碎片.
         * Calling it again overwrites every field.
         */
        public Builder setInfo(int productId, int rewardNum, int exchangeNeedNum, String shortName,
                               String icon, String successRateDesc, int recentSuccessUserCount) {
            ((TextView) findViewById(R.id.tv_debris_title)).setText("恭喜获得" + rewardNum + "个碎片");
            ((TextView) findViewById(R.id.tv_debris_name)).setText(shortName);
            ((TextView) findViewById(R.id.tv_debris_need)).setText("集齐" + exchangeNeedNum + "个碎片即可秒杀");
            ((TextView) findViewById(R.id.tv_debris_rate)).setText("秒杀成功率" + successRateDesc);
            ((TextView) findViewById(R.id.tv_debris_recent)).setText("最近" + recentSuccessUserCount + "人秒杀成功");
            ImageloaderUtil.load(findViewById(R.id.iv_icon), icon);
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_look) {
                if (mListener != null) {
                    // getDialog() passes the built dialog so the listener can close it or keep it
                    // up. Nothing happens when no listener is set.
                    mListener.onLook(getDialog());
                }
            } else if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }

        public interface OnListener {
            default void onLook(BaseDialog dialog) {
            }
        }
    }
}
