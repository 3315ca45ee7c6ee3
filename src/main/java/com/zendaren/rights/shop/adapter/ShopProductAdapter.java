/*
 * Binds one product to a grid cell. The cell shows title, coupon, commission, current price,
 * original price, shop name and a picture loaded with ImageloaderUtil. user_type chooses both the
 * reference-price label and the shop icon.
 */
package com.zendaren.rights.shop.adapter;

import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ShopGoodListBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class ShopProductAdapter extends BaseQuickAdapter<ShopGoodListBean.ListBean,
        BaseViewHolder> {
    public ShopProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodListBean.ListBean item) {
        // The coupon view is hidden only when coupon_amount is exactly the string "0". user_type 2
        // picks one reference-price label, and every other value picks the other.
        helper.setText(R.id.tv_title, "      "+item.title)
                .setText(R.id.tv_coupon_amount, item.coupon_amount+"元")
                .setGone(R.id.tv_coupon_amount, "0".equals(item.coupon_amount))
                .setText(R.id.tv_commission_amount, "再返"+item.commission_amount)
                .setText(R.id.tv_current_price, item.current_price)
                .setText(R.id.tv_original_price, "¥"+item.original_price)
                .setText(R.id.tv_original_shop,item.user_type==2?"京东参考价":"淘宝参考价")
                .setText(R.id.tv_shop_title,item.shop_title);

        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.pict_url);
        AppCompatTextView appCompatTextView = helper.getView(R.id.tv_original_price);
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
        // original price is drawn crossed out on every bind.
        appCompatTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Values 0, 1 and 2 each set an icon. Any other value sets nothing, so a reused holder
        // keeps the icon it last had.
        if (item.user_type == 0){
            helper.setBackgroundResource(R.id.iv_shop_icon,R.drawable.img_first_ic_tb);
        }else if (item.user_type == 1){
            helper.setBackgroundResource(R.id.iv_shop_icon,R.drawable.img_first_ic_tm);
        }else if (item.user_type == 2){
            helper.setBackgroundResource(R.id.iv_shop_icon,R.drawable.img_first_ic_jd);
        }
    }
}
