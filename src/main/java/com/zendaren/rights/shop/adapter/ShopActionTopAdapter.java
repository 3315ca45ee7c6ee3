/*
 * Binds each top banner entry to its title text and to an image that Glide loads from picUrl into
 * iv_tip. ShopChildFragment attaches the click handling.
 */
package com.zendaren.rights.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ShopBannerConstBean;

public class ShopActionTopAdapter extends BaseQuickAdapter<ShopBannerConstBean.TopBean,
        BaseViewHolder> {
    public ShopActionTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBannerConstBean.TopBean item) {
        helper.setText(R.id.tv_top_title,item.title);
        ImageView imageView =helper.getView(R.id.iv_tip);
        Glide.with(getContext()).load(item.picUrl).into(imageView);
    }
}
