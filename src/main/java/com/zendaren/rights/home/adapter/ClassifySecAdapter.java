/*
 * Fills one cell of the category grid with its title, description, optional tag and cover image.
 * ClassifyAdapter creates one of these for each group row.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ClassifyListBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class ClassifySecAdapter extends BaseQuickAdapter<ClassifyListBean, BaseViewHolder> {
    private final Activity mActivity;

    public ClassifySecAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyListBean item) {
        // The tag view is visible only when the tag is non-null and non-empty, so an entry without
        // a tag shows no empty badge.
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_descri, item.getDescri())
                .setText(R.id.tv_tag, item.tag)
                .setVisible(R.id.tv_tag, item.tag != null && !TextUtils.isEmpty(item.tag));
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getCoverPic());
    }
}
