/*
 * Fills a product card with its image, title, struck-through original price and current price,
 * each price prefixed with a currency sign.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.GoodBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class WelfareAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    private final Activity mActivity;

    public WelfareAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        // tv_price holds the original price and tv_zero holds the current price.
        helper.setText(R.id.tv_price, "¥"+item.getOriginal_price())
                .setText(R.id.tv_zero, "¥"+item.getCurrent_price())
                .setText(R.id.tv_title, item.getTitle());
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPict_url());

        AppCompatTextView tv = helper.getView(R.id.tv_price);
        // Strike-through marks the original price; setFlags replaces the existing paint flags, so
        // anti-aliasing is set again along with it.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
