/*
 * Binds a middle banner entry to a card showing title, description, tag and an image loaded from
 * picUrl. The card background is chosen by layout position.
 */
package com.zendaren.rights.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ShopBannerConstBean;

public class ShopActionMiddleAdapter extends BaseQuickAdapter<ShopBannerConstBean.middleBean,
        BaseViewHolder> {
    public ShopActionMiddleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerConstBean.middleBean item) {
        helper.setText(R.id.tv_middle_title,item.title)
                .setText(R.id.tv_middle_desc,item.descri)
                .setText(R.id.tv_middle_tag,item.tag);
        ImageView imageView = helper.getView(R.id.iv_middle_2);
        Glide.with(getContext()).load(item.picUrl).into(imageView);
        // Positions 0, 1 and 2 each get their own background, and every later position gets the
        // last drawable. ShopChildFragment gives this adapter the middle entries from index 2
        // onward, so position 0 here is the third entry overall.
        if (helper.getLayoutPosition() == 0){
            helper.setBackgroundResource(R.id.cs_shop_middle_2,R.drawable.cs_action_bg_three);
        }else if (helper.getLayoutPosition() == 1){
            helper.setBackgroundResource(R.id.cs_shop_middle_2,R.drawable.cs_action_bg_four);
        }else if (helper.getLayoutPosition() == 2){
            helper.setBackgroundResource(R.id.cs_shop_middle_2,R.drawable.cs_action_bg_five);
        }else {
            helper.setBackgroundResource(R.id.cs_shop_middle_2,R.drawable.cs_action_bg_six);
        }
    }
}
