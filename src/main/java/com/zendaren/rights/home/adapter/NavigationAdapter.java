/*
 * Binds navigation subtypes as an icon and a name. The icon is loaded from the item's url field
 * into iv_icon.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class NavigationAdapter extends BaseQuickAdapter<HomeInfoBean.SubTypeBean, BaseViewHolder> {
    private final Activity mActivity;

    public NavigationAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean.SubTypeBean item) {
        helper.setText(R.id.tv_title, item.getName());
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getUrl());
    }
}
