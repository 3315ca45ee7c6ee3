/*
 * Binds category groups: each row shows a type title above a nested three-column grid of its
 * entries. The grid is driven by ClassifySecAdapter, and a tap on an entry either opens its url or
 * asks the user to become a VIP.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.ClassifyBean;
import com.bridario.lib_common.util.ActivityUtil;

public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    private final Activity mActivity;

    public ClassifyAdapter(int layoutResId, Activity mActivity) {
        super(layoutResId);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.tv_classifyType, item.getClassifyType());
        RecyclerView rvClassify = helper.getView(R.id.rv_classify);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous group's entries.
        rvClassify.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The inner grid does not take part in nested scrolling, so scrolling is left to the outer
        // list.
        rvClassify.setNestedScrollingEnabled(false);
        ClassifySecAdapter classifySecAdapter = new ClassifySecAdapter(R.layout.item_first_navigation, mActivity);
        rvClassify.setAdapter(classifySecAdapter);
        classifySecAdapter.addData(item.getClassifyList());
        // The listener reads the entry from the inner adapter by position at click time, not from
        // the bound item.
        classifySecAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the entry when the user's VIP flag is 1 or the entry's needVip is 0; for
            // example a non-VIP tapping an entry with needVip 1 gets the VIP dialog instead.
            if (UserInfoManager.getVip() == 1 || classifySecAdapter.getItem(position).getNeedVip() == 0) {
                ActivityUtil.startAppActivity(mActivity, 0, classifySecAdapter.getItem(position).getUrl(), "");
            } else {
                ActivityUtil.showVipDialog(mActivity);
            }
        });
    }
}
