/*
 * Binds recommended-rights tiles sized to a fifth of the screen width, each showing a cover image,
 * name, description and an optional tag.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Display;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class HomeFourAdapter extends BaseQuickAdapter<RecommendRightsListBean.RecommendRightsListChildBean, BaseViewHolder> {
    private final Activity mActivity;

    public HomeFourAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendRightsListBean.RecommendRightsListChildBean item) {
        Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
        FrameLayout llItem = helper.getView(R.id.ll_item);
        // The tile width is recomputed on each bind from the display width; for example 1080
        // pixels gives 216 per tile, so five fit across. The params object is changed in place.
        llItem.getLayoutParams().width = defaultDisplay.getWidth() / 5;
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.coverPic);
        // The tag is shown only when it is non-null and non-empty.
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_descri, item.descri)
                .setText(R.id.tv_tag, item.tag)
                .setVisible(R.id.tv_tag, item.tag != null && !TextUtils.isEmpty(item.tag));
    }
}
