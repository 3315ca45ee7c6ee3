/*
 * Shows one image from a product's detail picture list per row by loading its img into iv_img.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.GoodsDetailBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class GoodsImgAdapter extends BaseQuickAdapter<GoodsDetailBean.DetailBean.DetailPicsBean, BaseViewHolder> {
    private final Activity mActivity;

    public GoodsImgAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.DetailBean.DetailPicsBean item) {
        // Only the image is bound; each row has no text.
        ImageloaderUtil.load(helper.getView(R.id.iv_img), item.getImg());
    }
}
