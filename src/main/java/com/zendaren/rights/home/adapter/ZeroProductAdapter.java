/*
 * Shows only each product's picture in a row, loading the bean's picture URL into iv_zero_product
 * through the shared image loader; no text is bound.
 */
package com.zendaren.rights.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.GoodBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class ZeroProductAdapter extends BaseQuickAdapter<GoodBean, BaseViewHolder> {

    public ZeroProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodBean item) {
        ImageloaderUtil.load(helper.getView(R.id.iv_zero_product), item.getPict_url());
    }
}
