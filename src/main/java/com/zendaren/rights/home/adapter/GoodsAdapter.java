/*
 * Binds product cards for a list that can load more pages, showing title, coupon, commission,
 * current and original price, shop name and image. The shop label and icon depend on user_type,
 * and the original price is drawn struck through.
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

public class GoodsAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> implements LoadMoreModule {
    private final Activity mActivity;

    public GoodsAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        // The coupon block is hidden only when the coupon amount is exactly the string "0".
        // user_type 0 picks the first reference-price label and shop icon; any other value picks
        // the second.
        helper.setText(R.id.tv_title, "      " + item.getTitle())
                .setText(R.id.tv_coupon_amount, item.getCoupon_amount() + "元")
                .setVisible(R.id.ll_coupon, !"0".equals(item.getCoupon_amount()))
                .setText(R.id.tv_commission_amount, "再返" + item.getCommission_amount())
                .setText(R.id.tv_current_price, item.getCurrent_price())
                .setText(R.id.tv_original_price, item.getOriginal_price())
                .setText(R.id.tv_original_shop, item.getUser_type() == 0 ? "淘宝参考价" : "天猫参考价")
                .setText(R.id.tv_shop_title, item.getShop_title())
                .setBackgroundResource(R.id.iv_shop_icon, item.getUser_type() == 0 ? R.drawable.img_first_ic_tb : R.drawable.img_first_ic_tm);
        // The image loads from pict_url into iv_icon.
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPict_url());
        ((AppCompatTextView) helper.getView(R.id.tv_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
