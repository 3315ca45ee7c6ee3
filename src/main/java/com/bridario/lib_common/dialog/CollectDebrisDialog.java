/*
 * Builds a centered seekill prompt from the dialog_collect_debris layout. The constructor finds
 * the title and content views, sets the bottom animation, blocks closing on outside taps and
 * routes both clickable views to onClick. Callers then chain setContent and setListener before
 * showing the dialog.
 */
package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;

/**
 * Seckill prompt: collect the product's debris by watching a video. Its button reports
 * onLook(dialog); the close icon only dismisses.
 */
public class CollectDebrisDialog {

    /**
     * Extends BaseDialog.Builder with itself as the type argument.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvTitle;
        private final TextView mTvContent;
        private OnListener mListener;
        private int mProductId;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_collect_debris);
            mTvTitle = findViewById(R.id.tv_debris_title);
            mTvContent = findViewById(R.id.tv_debris_content);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            // Outside taps do nothing, so the dialog closes only through the close icon or the
            // listener.
            setCanceledOnTouchOutside(false);
            // Both ids must be registered here, or onClick never receives their taps.
            setOnClickListener(R.id.tv_look, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The product the prompt is about (the caller sends it with the video result).
         */
        public Builder setProductId(int productId) {
            mProductId = productId;
            return this;
        }

        /**
         * Sets both texts at once; the views already exist because the constructor found them.
         */
        public Builder setContent(String title, String content) {
            mTvTitle.setText(title);
            mTvContent.setText(content);
            return this;
        }

        @Override
        public void onClick(View v) {
            // A look tap hands the dialog to the listener without dismissing it, so the listener
            // decides whether it closes. With no listener set, the tap does nothing.
            if (v.getId() == R.id.tv_look) {
                if (mListener != null) {
                    mListener.onLook(getDialog());
                }
            } else if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }

        public interface OnListener {
            /**
             * Because the only method has a default body, the interface has no abstract method and
             * cannot be a lambda target; implement it with an anonymous class.
             */
            default void onLook(BaseDialog dialog) {
            }
        }
    }
}
