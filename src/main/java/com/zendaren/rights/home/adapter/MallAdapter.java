/*
 * Binds mall product rows for a list that can load more pages, showing title, commission, original
 * and current price and image, with the original price struck through.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.GoodBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public final class MallAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> implements LoadMoreModule {
    private final Activity mActivity;

    public MallAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        // The commission and original price get a ¥ prefix, while the current price is shown as
        // returned.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_commission_amount, "¥" + item.getCommission_amount())
                .setText(R.id.tv_original_price, "¥" + item.getOriginal_price())
                .setText(R.id.tv_current_price, item.getCurrent_price());
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPict_url());
        ((AppCompatTextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
