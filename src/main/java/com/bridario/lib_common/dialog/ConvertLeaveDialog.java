package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;

/**
 * Asks the user who closes the red-bag dialog without opening any bag to stay. Its button reports
 * onLook (the caller reopens the red bags there); the close icon only dismisses.
 */
public class ConvertLeaveDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_convert_leave);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            setOnClickListener(R.id.tv_look, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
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
