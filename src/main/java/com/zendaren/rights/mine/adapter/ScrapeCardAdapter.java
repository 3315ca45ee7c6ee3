/*
 * Renders each Integer of the adapter's data as one cell with a single text view, and the value
 * decides the cell's text, text colour and background. A value of 1 gives white text on a yellow
 * background. Any other value, including null, gives grey text on white. mContext is kept only to
 * resolve the colour resources.
 */
package com.zendaren.rights.mine.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;

import java.util.List;

/**
 * desc   : 刮刮卡的六个格子。Each item is one box status from ScrapeCardData.getSixBoxStatus():
 * 1 marks a box that shows the prize, any other value an empty box.
 */
public class ScrapeCardAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private final Context mContext;

    public ScrapeCardAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    public ScrapeCardAdapter(Context context, int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer status) {
        // The null check comes first because comparing a null Integer with 1 would unbox it and
        // throw, so a null status counts as no prize.
        boolean isPrize = status != null && status == 1;
        helper.setText(R.id.tv_card_status, isPrize ? "中奖" : "谢谢参与")
                .setTextColor(R.id.tv_card_status, mContext.getResources().getColor(isPrize ? R.color.color_white : R.color.c_999999))
                .setBackgroundResource(R.id.tv_card_status, isPrize ? R.color.colorF7BC26 : R.color.color_white);
    }
}
