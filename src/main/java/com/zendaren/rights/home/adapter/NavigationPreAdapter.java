/*
 * Binds banner entries as rows with picture, title, description and a tag. The tag view is shown
 * only when the tag is non-null and non-empty.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class NavigationPreAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private final Activity mActivity;

    public NavigationPreAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPicUrl());
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_descri, item.getDescri())
                .setText(R.id.tv_tag, item.getTag())
                .setVisible(R.id.tv_tag, item.getTag() != null && !TextUtils.isEmpty(item.getTag()));
    }
}
