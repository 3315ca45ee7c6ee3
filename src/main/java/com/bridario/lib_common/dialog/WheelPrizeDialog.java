/*
 * A builder-based dialog that rebuilds its list of prize rows each time setPrizeData runs and
 * shows an empty note in place of the list when there are no prizes. The close icon is the only
 * registered view, and it dismisses the dialog.
 */
package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.bean.WheelPrizeBean;
import com.bridario.lib_common.util.ImageloaderUtil;

import java.util.List;

/**
 * The prizes the user won on the lucky wheel (picture, name, time), or an empty note.
 */
public class WheelPrizeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final LinearLayout mLlList;
        private final TextView mTvEmpty;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wheel_prize);
            mLlList = findViewById(R.id.ll_prize_list);
            mTvEmpty = findViewById(R.id.tv_prize_empty);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setOnClickListener(R.id.iv_dismiss);
        }

        /**
         * Rows from an earlier call are removed first, so a new call replaces the list rather than
         * appending to it. A null or empty list shows only the empty note.
         */
        public Builder setPrizeData(List<WheelPrizeBean> list) {
            mLlList.removeAllViews();
            boolean empty = list == null || list.isEmpty();
            mTvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            if (!empty) {
                // Each row is inflated with the list as parent but not attached, so it gets
                // LinearLayout params. It is added explicitly once its fields are filled.
                LayoutInflater inflater = LayoutInflater.from(getContext());
                for (WheelPrizeBean bean : list) {
                    View item = inflater.inflate(R.layout.item_wheel_prize, mLlList, false);
                    ((TextView) item.findViewById(R.id.tv_prize_name)).setText(bean.getName());
                    ((TextView) item.findViewById(R.id.tv_prize_time)).setText(bean.getCreatedTime());
                    // Loads the cover picture URL into the row's image view before the row joins
                    // the list.
                    ImageloaderUtil.load(item.findViewById(R.id.iv_prize), bean.getCoverPic());
                    mLlList.addView(item);
                }
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_dismiss) {
                dismiss();
            }
        }
    }
}
