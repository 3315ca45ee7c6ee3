/*
 * Binds a middle banner entry the same way ShopActionMiddleAdapter does, but to its own view ids.
 * ShopChildFragment gives it only the first two middle entries. The background is chosen by layout
 * position.
 */
package com.zendaren.rights.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ShopBannerConstBean;

public class ShopMiddleOneAdapter extends BaseQuickAdapter<ShopBannerConstBean.middleBean,
        BaseViewHolder> {
    public ShopMiddleOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerConstBean.middleBean item) {
        helper.setText(R.id.tv_middle_title,item.title)
                .setText(R.id.tv_middle_desc,item.descri)
                .setText(R.id.tv_middle_tag,item.tag);
        ImageView imageView = helper.getView(R.id.iv_middle_1);
        Glide.with(getContext()).load(item.picUrl).into(imageView);
        // Only position 0 gets the first drawable, and every other position gets the second. With
        // the two entries this adapter receives, the two cards always differ.
        if (helper.getLayoutPosition() == 0){
            helper.setBackgroundResource(R.id.cs_shop_middle_1,R.drawable.cs_action_bg_one);
        }else {
            helper.setBackgroundResource(R.id.cs_shop_middle_1,R.drawable.cs_action_bg_two);
        }
    }
}
