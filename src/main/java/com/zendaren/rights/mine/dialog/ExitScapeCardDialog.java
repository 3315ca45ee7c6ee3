/*
 * Builds a centered dialog whose iv_ros image animates while it is shown. Two buttons are wired:
 * iv_dismiss closes the dialog and finishes the host activity, and iv_ros closes it and then calls
 * the listener. Both paths go through dismissDialog, so the animation is cancelled before the
 * dialog goes away.
 */
package com.zendaren.rights.mine.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.zendaren.rights.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.base.action.SingleClick;
import com.bridario.lib_common.util.AnimatorUtils;

/**
 * 退出弹窗
 */
public class ExitScapeCardDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Filled by AnimatorUtils.setSeckill and started in the constructor. Only dismissDialog
         * cancels it.
         */
        AnimatorSet animatorSet = new AnimatorSet();

        private ImageView ivRos;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_exit_scape_card);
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
                // Closing here also ends the host activity.
                getActivity().finish();
            } else if (view.getId() == R.id.iv_ros) {
                // Dismissing first means onLook receives a dialog that is already closed.
                dismissDialog();
                // mListener has no default, so setListener is required before this tap.
                mListener.onLook(getDialog());
            }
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
