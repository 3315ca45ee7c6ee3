/*
 * Binds banner entries as tiles that are one fifth of the screen width wide, with picture, title,
 * description and an optional tag.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class HomeMallAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    private final Activity mActivity;

    public HomeMallAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        FrameLayout llItem = helper.getView(R.id.ll_item);
        // With a 720-pixel display each tile becomes 144 pixels wide; the existing layout params
        // are modified rather than replaced.
        llItem.getLayoutParams().width = defaultDisplay.getWidth() / 5;
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getPicUrl());
        // The tag view is shown only for a non-null, non-empty tag.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_descri, item.getDescri())
                .setText(R.id.tv_tag, item.getTag())
                .setVisible(R.id.tv_tag, item.getTag() != null && !TextUtils.isEmpty(item.getTag()));
    }
}
