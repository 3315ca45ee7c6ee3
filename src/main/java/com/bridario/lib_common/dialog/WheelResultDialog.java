/*
 * A builder-based dialog that finds the prize image and description views at construction, fills
 * them in setInfo, and routes the again button and the close icon in onClick. The again button
 * does not dismiss; it passes the dialog to onNext, so the caller can close it or spin again while
 * it stays up. Touches outside do not close it.
 */
package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.util.ImageloaderUtil;

/**
 * The lucky-wheel result: the prize picture and text. The "again" button reports onNext(dialog);
 * the close icon only dismisses.
 */
public class WheelResultDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Found once in the constructor, so setInfo can run repeatedly, with each call overwriting
         * the picture and the text.
         */
        private final ImageView mIvPrize;
        private final TextView mTvDes;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wheel_result);
            mIvPrize = findViewById(R.id.iv_prize);
            mTvDes = findViewById(R.id.tv_prize_des);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            setOnClickListener(R.id.tv_next, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setInfo(String picUrl, String des) {
            ImageloaderUtil.load(mIvPrize, picUrl);
            mTvDes.setText(des);
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_next) {
                if (mListener != null) {
                    // The again button does nothing when no listener is set.
                    mListener.onNext(getDialog());
                }
            } else if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }

        public interface OnListener {
            default void onNext(BaseDialog dialog) {
            }
        }
    }
}
