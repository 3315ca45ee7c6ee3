package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;

/**
 * Intro of the coin/cash conversion on the cash tab. Its button reports onLook (the caller closes
 * the dialog there); the close icon only dismisses.
 */
public class ConvertDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private OnListener mListener;

        /**
         * @param type 1 introduces the quick withdrawal of the cash tab; any other value the coin
         *             exchange.
         */
        public Builder(Context context, int type) {
            super(context);
            setContentView(R.layout.dialog_convert);
            TextView tvTitle = findViewById(R.id.tv_convert_title);
            TextView tvContent = findViewById(R.id.tv_convert_content);
            TextView tvLook = findViewById(R.id.tv_look);
            if (type == 1) {
                tvTitle.setText("金币可以兑换现金啦");
                tvContent.setText("做任务赚金币，金币可兑换现金\n看视频开红包，红包金额无门槛提现");
                tvLook.setText("我知道了");
            } else {
                tvTitle.setText("金币兑换");
                tvContent.setText("金币满足兑换条件后即可兑换成现金");
                tvLook.setText("去兑换");
            }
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
