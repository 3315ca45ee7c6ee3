/*
 * Builds a centered dialog that shows an amount in tv_money and animates its iv_ros image. The
 * layout, click wiring and animation start are all done in the constructor, and setContent fills
 * the amount afterwards. The iv_dismiss click cancels the animation, closes the dialog and
 * finishes the host activity. The iv_ros click only notifies the listener, so the dialog stays
 * open until the listener or another path closes it.
 */
package com.zendaren.rights.mine.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaren.rights.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.base.action.SingleClick;
import com.bridario.lib_common.util.AnimatorUtils;

/**
 * 退出红包弹窗
 */
public class ExitRedBagDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * The constructor starts this set and dismissDialog cancels it. It keeps running while the
         * dialog is open.
         */
        AnimatorSet animatorSet = new AnimatorSet();
        TextView mTvMoney;
        private ImageView ivRos;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_first_exit_red_bag);
            mTvMoney = findViewById(R.id.tv_money);
            ivRos = findViewById(R.id.iv_ros);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setCanceledOnTouchOutside(true);
            setOnClickListener(R.id.iv_ros, R.id.iv_dismiss);
            AnimatorUtils.setSeckill(ivRos, animatorSet);
            animatorSet.start();
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_dismiss) {
                dismissDialog();
                // Finishing the activity makes this button leave the screen entirely.
                getActivity().finish();
            } else if (view.getId() == R.id.iv_ros) {
                // There is no dismiss here: the dialog and its animation stay active, and the
                // listener can close the dialog it is handed. A listener must be set first,
                // because mListener has no default.
                mListener.onLook(getDialog());
            }
        }

        public void setContent(String number) {
            // Shows the string exactly as passed, with no formatting. tv_money is looked up in the
            // constructor, so this can be called right after building.
            mTvMoney.setText(number);
        }

        public interface OnListener {

            default void onLook(BaseDialog dialog){}
        }

        public void dismissDialog() {
            animatorSet.cancel();
            dismiss();
        }
    }
}
