/*
 * Binds tab labels whose look follows the item's select flag. PreTabBean carries that selection
 * state, which is read on every bind.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.PreTabBean;

public class PreTabAdapter extends BaseQuickAdapter<PreTabBean, BaseViewHolder> {
    private final Activity mActivity;

    public PreTabAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreTabBean item) {
        // A selected tab gets white text on an orange shape, and an unselected one gets
        // main-colour text on white.
        helper.setText(R.id.tv_title, item.getTitle())
                .setTextColorRes(R.id.tv_title, item.isSelect() ? R.color.white : R.color.mainTextColor)
                .setBackgroundResource(R.id.tv_title, item.isSelect() ? R.drawable.shape_first_bg_orange13 : R.color.white);
    }
}
