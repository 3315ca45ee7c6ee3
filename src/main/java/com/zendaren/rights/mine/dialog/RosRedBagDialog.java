/*
 * Builds a cancelable, centered dialog with two click targets. iv_dismiss simply closes it, while
 * ll_dialog reports to the listener and leaves the dialog open. The listener gets the dialog so it
 * can close it after acting.
 */
package com.zendaren.rights.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.zendaren.rights.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.base.action.SingleClick;

/**
 * 红包弹窗
 */
public class RosRedBagDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {


        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_first_ros_red_bag);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // onClick checks iv_dismiss first, then ll_dialog; no other ids are wired.
            setOnClickListener(R.id.ll_dialog, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_dismiss) {
                dismiss();
            } else if (view.getId() == R.id.ll_dialog) {
                // No dismiss on this path, so the listener decides whether to close the dialog it
                // receives. setListener must have been called, because mListener has no default.
                mListener.onLook(getDialog());
            }
        }

        public interface OnListener {

            default void onLook(BaseDialog dialog){}
        }
    }
}
