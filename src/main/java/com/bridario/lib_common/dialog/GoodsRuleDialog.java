/*
 * A builder-based dialog that caches its commission line at construction, rewrites it in
 * setContent, and routes three registered views in onClick. The buy button dismisses before
 * calling onLook, so the listener runs while the dialog is already closing. The rule link leaves
 * the dialog open while onRule runs.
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
 * The rebate of a product: setContent(commission) shows the amount. The buy button closes the
 * dialog and reports onLook; the rule link reports onRule; the close icon only dismisses.
 */
public class GoodsRuleDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Looked up once in the constructor so that setContent can rewrite it on every call.
         */
        private final TextView mTvCommission;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_goods_rule);
            mTvCommission = findViewById(R.id.tv_goods_commission);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setOnClickListener(R.id.tv_look, R.id.tv_rule, R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setContent(String commission) {
            // A null commission is shown as 0. For example, null gives 购买后预计返利0元 and "2.35" gives
            // 购买后预计返利2.35元.
            mTvCommission.setText("购买后预计返利" + (commission == null ? "0" : commission) + "元");
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_look) {
                dismiss();
                if (mListener != null) {
                    mListener.onLook();
                }
            } else if (v.getId() == R.id.tv_rule) {
                if (mListener != null) {
                    mListener.onRule();
                }
            } else if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }

        public interface OnListener {
            default void onLook() {
            }

            default void onRule() {
            }
        }
    }
}
