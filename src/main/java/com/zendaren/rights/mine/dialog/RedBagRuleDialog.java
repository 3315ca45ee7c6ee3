/*
 * Builds a centered dialog that displays rule text supplied through setContent. Back press, an
 * outside touch or the iv_miss button closes it. Only iv_miss is given a click listener, so
 * onClick handles just that id by dismissing.
 */
package com.zendaren.rights.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zendaren.rights.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.base.action.SingleClick;

/**
 * 红包规则弹窗
 */
public class RedBagRuleDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        TextView tvRule;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_first_red_bag_rule);
            tvRule = findViewById(R.id.tv_rule);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            // Unlike the exit dialogs, back press is allowed to close this one.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            setOnClickListener(R.id.iv_miss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @SingleClick
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.iv_miss) {
                dismiss();
            }
        }

        public void setContent(String content) {
            // tvRule is found in the constructor, so the text can be set any time after building.
            // The string is shown as given.
            tvRule.setText(content);
        }

        public interface OnListener {

            default void onLook(BaseDialog dialog){}
        }
    }
}
