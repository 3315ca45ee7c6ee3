/*
 * Binds banner images into a list, alternating each image between the start and end edge of its
 * row and starting an animation on it. Every bind creates a fresh AnimatorSet that is kept in a
 * shared list. closeAnimate cancels and drops all of them, so the owner should call it when the
 * animations must stop.
 */
package com.zendaren.rights.home.adapter;

import android.animation.AnimatorSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.ImageloaderUtil;

import java.util.ArrayList;
import java.util.List;

public class CashOperationAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    /**
     * Holds every AnimatorSet started by convert; it grows by one on each bind, including rebinds
     * of recycled rows, until closeAnimate clears it.
     */
    private final List<AnimatorSet> animatorSetList = new ArrayList<>();

    public CashOperationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        AnimatorSet animSet = new AnimatorSet();
        animatorSetList.add(animSet);
        ImageView imgView = helper.getView(R.id.ic_url);
        ImageloaderUtil.load(imgView, item.getPicUrl());
        // The cast needs the image's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        // Alternate items between the start and end edge
        linearParams.gravity = (helper.getLayoutPosition() & 1) == 0 ? Gravity.START : Gravity.END;
        imgView.setLayoutParams(linearParams);
        // AnimatorUtils fills the set for this view before it is started; position 0 animates at
        // START, position 1 at END.
        AnimatorUtils.setOutAnimation(imgView, animSet);
        animSet.start();
    }

    /**
     * Cancels the sets in insertion order, then empties the list so later binds start from an
     * empty list.
     */
    public void closeAnimate() {
        for (int i = 0; i < animatorSetList.size(); i++) {
            animatorSetList.get(i).cancel();
        }
        animatorSetList.clear();
    }

}
