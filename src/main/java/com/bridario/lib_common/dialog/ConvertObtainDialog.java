/*
 * Builds the four-bag quick-withdraw dialog. BAG_IDS and TEXT_IDS pair each bag image with its
 * caption by index, setRedView maps a status list onto those pairs, and onClick maps a tapped
 * image back to its 1-based index for the listener. setRedView sets every bag on each pass, so it
 * can be called again to repaint all four. A bag tap does not dismiss; that is left to the caller.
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
import com.bridario.lib_common.bean.QuickWithdrawLimitData;

import java.util.List;

/**
 * The four quick-withdraw red bags. setRedView shows each bag's status (0 closed, 1 opened,
 * 2 ready to withdraw); a tap on a bag reports its number 1..4 through onLook.
 */
public class ConvertObtainDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Both arrays must keep the same length and order. Index i of one is paired with index i
         * of the other, and i + 1 is the number reported.
         */
        private static final int[] BAG_IDS = {R.id.iv_red_bag1, R.id.iv_red_bag2, R.id.iv_red_bag3, R.id.iv_red_bag4};
        private static final int[] TEXT_IDS = {R.id.tv_red_bag1, R.id.tv_red_bag2, R.id.tv_red_bag3, R.id.tv_red_bag4};

        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_convert_obtain);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            // Registers all four bag images so each tap arrives in onClick.
            setOnClickListener(BAG_IDS);
            setOnClickListener(R.id.iv_dismiss);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setRedView(List<QuickWithdrawLimitData.DetailBean> list) {
            for (int i = 0; i < BAG_IDS.length; i++) {
                ImageView ivBag = findViewById(BAG_IDS[i]);
                TextView tvBag = findViewById(TEXT_IDS[i]);
                // A null or short list counts the missing entries as status 0 with no amount. For
                // example, a two-item list leaves bags 3 and 4 closed.
                QuickWithdrawLimitData.DetailBean bean = list != null && i < list.size() ? list.get(i) : null;
                int status = bean == null ? 0 : bean.getStatus();
                // The yuan unit is appended, so "1.5" becomes "1.5元". A null amount gives an empty
                // string, and the caption then starts with the line break.
                String amount = bean == null || bean.getAmount() == null ? "" : bean.getAmount() + "元";
                if (status == 0) {
                    ivBag.setImageResource(R.drawable.img_my_income_red_bag_bg);
                    tvBag.setText("看视频开启");
                } else if (status == 1) {
                    ivBag.setImageResource(R.drawable.img_my_income_red_bag_bg2);
                    tvBag.setText(amount + "\n已开启");
                } else {
                    // Any status other than 0 and 1, not only 2, gets the ready-to-withdraw look.
                    ivBag.setImageResource(R.drawable.img_my_income_red_bag_bg1);
                    tvBag.setText(amount + "\n去提现");
                }
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_dismiss) {
                dismiss();
                return;
            }
            // Bag IDs are distinct, so at most one index matches. A tap is dropped when no
            // listener is set.
            for (int i = 0; i < BAG_IDS.length; i++) {
                if (v.getId() == BAG_IDS[i] && mListener != null) {
                    mListener.onLook(i + 1);
                }
            }
        }

        public interface OnListener {
            /**
             * @param position the tapped bag, 1..4
             */
            default void onLook(int position) {
            }
        }
    }
}
