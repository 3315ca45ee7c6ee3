package com.zendaren.rights.mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.CollectionBean;
import com.bridario.lib_common.util.ImageloaderUtil;

import java.util.List;

/**
 * desc   : 收藏
 */
public final class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CollectionAdapter(int layoutResId, @Nullable List<CollectionBean> data) {
        super(layoutResId, data);
    }

    /**
     * Title and price are chained because each setText returns the same helper. The cover image is
     * loaded separately, into the row's ImageView.
     */
    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_current_price, item.getPrice());

        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getCoverPic());
    }
}
