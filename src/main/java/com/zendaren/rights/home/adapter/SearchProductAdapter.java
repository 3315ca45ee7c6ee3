/*
 * Binds one search-result product into a recycled list row: title, coupon and commission text,
 * current and struck-through original price, shop title and product image. user_type picks both
 * the reference-price label and the shop icon. Every other text comes straight from the bean, with
 * only fixed prefixes or suffixes added.
 */
package com.zendaren.rights.home.adapter;

import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class SearchProductAdapter extends BaseQuickAdapter<SearchGoodBean, BaseViewHolder> {

    public SearchProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean item) {
        helper.setText(R.id.tv_title, "      "+item.title)
                .setText(R.id.tv_coupon_amount, item.coupon_amount + "元")
                .setGone(R.id.tv_coupon_amount, "0".equals(item.coupon_amount))
                .setText(R.id.tv_commission_amount, "再返" + item.commission_amount)
                .setText(R.id.tv_current_price, item.current_price)
                .setText(R.id.tv_original_price, "¥" + item.original_price)
                .setText(R.id.tv_original_shop, item.user_type==2?"京东参考价":"淘宝参考价")
                .setText(R.id.tv_shop_title, item.shop_title);
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.pict_url);

        AppCompatTextView tv = helper.getView(R.id.tv_original_price);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is passed in together
        // with strike-through, and this runs again on every bind.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both branches set the icon because rows are reused; user_type 2 is the same case that
        // picks the alternate reference-price label above.
        if (item.user_type==2) {
            helper.setBackgroundResource(R.id.iv_shop_icon, R.drawable.img_first_ic_jd);
        } else {
            helper.setBackgroundResource(R.id.iv_shop_icon, R.drawable.img_first_ic_tb);
        }
    }
}
