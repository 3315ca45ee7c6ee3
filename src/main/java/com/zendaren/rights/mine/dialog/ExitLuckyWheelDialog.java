/*
 * Builds a centered dialog that runs an animation on its iv_ros image for as long as it is open.
 * The constructor inflates the layout, wires clicks on iv_ros and iv_dismiss, and starts the
 * animation. The iv_dismiss click closes the dialog and finishes the host activity. The iv_ros
 * click closes it and passes the dialog to the registered listener. dismissDialog cancels the
 * animation whenever the dialog closes.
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
 * 退出转盘弹窗
 */
public class ExitLuckyWheelDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * AnimatorUtils.setSeckill fills this set and the constructor starts it. dismissDialog
         * cancels it so the animation stops when the dialog closes.
         */
        AnimatorSet animatorSet = new AnimatorSet();
        private ImageView ivRos;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_exit_lucky);
            ivRos = findViewById(R.id.iv_ros);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCancelable(false);
            setCanceledOnTouchOutside(true);
            setOnClickListener(R.id.iv_ros, R.id.iv_dismiss);
            AnimatorUtils.setSeckill(ivRos, animatorSet);
            // Starts only after setSeckill has put its animators into the set.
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
                // Finishes the hosting activity as well, so this button leaves the screen, not
                // just the dialog.
                getActivity().finish();
            } else if (view.getId() == R.id.iv_ros) {
                dismissDialog();
                // setListener must be called before this button is tapped, because mListener has
                // no default. The listener receives a dialog that is already dismissed.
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
