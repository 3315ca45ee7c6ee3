package com.bridario.lib_common.dialogFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.gromore.GroMoreRewardUtils;

/**
 * Holds only the Builder below.
 */
public class RewardVideoDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {
        private static final String TAG = RewardVideoDialog.class.getName();

        private ImageView ivIcon;
        private Builder.OnListener mListener;

        public Builder(Context context, String placementId) {
            super(context);
            setContentView(R.layout.dialog_reward_video);
            ivIcon = findViewById(R.id.iv_icon);

            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // The reward ad is preloaded only outside audit mode. The same check in playRewardAd() means
            // that in audit mode the dialog only animates and onLook never fires.
            if (!UserInfoManager.getIsAudit()) {
                GroMoreRewardUtils.getInstance().initReward(getActivity(), placementId);
                GroMoreRewardUtils.getInstance().loadAdWithCallback();
            }
        }

        public Builder setListener(Builder.OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The dialog is shown before the icon animation starts and before the reward ad is
         * requested.
         */
        public void showAndPlay() {

            show();
            playRewardAd();
        }

        private void playRewardAd() {
            // The icon moves down by half its own height and back. Each leg takes 1000 ms, it
            // repeats forever, and it reverses each cycle.
            TranslateAnimation translateAnim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            translateAnim.setDuration(1000);
            translateAnim.setRepeatCount(Animation.INFINITE);
            translateAnim.setRepeatMode(Animation.REVERSE);
            translateAnim.setInterpolator(new AccelerateInterpolator());

            ivIcon.startAnimation(translateAnim);
            if (!UserInfoManager.getIsAudit()) {
                // The callback dereferences mListener without a check, so setListener must be
                // called before showAndPlay.
                GroMoreRewardUtils.getInstance().showRewardAd(getDialog(), transId -> mListener.onLook(getDialog(), transId));
            }

        }


        public interface OnListener {
            /**
             * The default does nothing, so implementers may leave it out.
             */
            default void onLook(BaseDialog dialog, String transId) {
            }
        }


    }

}
