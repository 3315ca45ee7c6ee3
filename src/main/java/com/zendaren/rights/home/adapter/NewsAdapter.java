/*
 * Binds news rows for a list that can load more pages. Each row has a text block and a picture
 * block, and the item's type picks which one shows.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.NewsBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> implements LoadMoreModule {
    private final Activity mActivity;

    public NewsAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        // Content goes into both blocks' text views. Type 1 shows only the text block, type 2 only
        // the picture block, and any other type hides both.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_img_content, item.getContent())
                .setText(R.id.tv_createdTime, item.getCreatedTime())
                .setGone(R.id.ll_text, item.getType() != 1)
                .setGone(R.id.ll_pic, item.getType() != 2);
        // The picture is loaded for every type, even when its block is hidden.
        ImageloaderUtil.load(helper.getView(R.id.iv_pic), item.getPicUrl());
    }
}
