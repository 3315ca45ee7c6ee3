/*
 * Binds each banner entry to a row, putting its title into the text view and loading its picture
 * URL into the image view. The constructor takes only a layout, so the data is supplied later
 * through the base adapter.
 */
package com.zendaren.rights.mine.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class OperationAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public OperationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
        ImageloaderUtil.load(helper.getView(R.id.ic_url), item.getPicUrl());
    }
}
