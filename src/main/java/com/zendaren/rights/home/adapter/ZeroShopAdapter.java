/*
 * Binds a product's current price and image into a recycled row, plus its original price, which is
 * shown or hidden depending on the current price.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.GoodBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class ZeroShopAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    private final Activity mActivity;

    public ZeroShopAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        helper
                .setText(R.id.tv_price, item.getCurrent_price())
                .setGone(R.id.tv_old_price, !"0".equals(item.getCurrent_price()))
                .setText(R.id.tv_old_price, "¥"+item.getOriginal_price());
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPict_url());
    }
}
