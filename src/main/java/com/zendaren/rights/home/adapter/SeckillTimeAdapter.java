/*
 * Lays out flash-sale time tabs, sizing each one to a fifth of the screen width and styling the
 * selected tab with a white background, red tab text and larger time text.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.SeckillTimeBean;

public class SeckillTimeAdapter extends BaseQuickAdapter<SeckillTimeBean, BaseViewHolder> {

    private final Activity mActivity;

    public SeckillTimeAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillTimeBean item) {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        RelativeLayout ll_item = helper.getView(R.id.ll_item);
        ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
        // This is integer division of the default display width: 1080 px gives 216 px per tab, so
        // five tabs span the screen.
        layoutParams.width = display.getWidth()/5;
        helper.setText(R.id.tv_time, item.getShowTime())
                .setText(R.id.tv_tab, item.getTabText())
                .setBackgroundResource(R.id.tv_tab, (item.isSelect())? R.drawable.shape_first_bg_white6: R.color.transparent)
                .setTextColorRes(R.id.tv_tab, (item.isSelect())? R.color.redTextColor: R.color.white);

        AppCompatTextView tv = helper.getView(R.id.tv_time);
        // Size is in scaled pixels, 22 for the selected tab and 15 otherwise.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,(item.isSelect())? 22: 15);
    }
}
