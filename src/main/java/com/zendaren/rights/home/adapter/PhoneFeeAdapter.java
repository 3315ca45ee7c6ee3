/*
 * Binds phone-fee coupon rows. The item's status picks colours, the visible parts and the action
 * button's text and style. couponType, fixed at construction, chooses the threshold and benefit
 * texts, and a progress bar shows watched days against needed days.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.PhoneFeeBean;

public class PhoneFeeAdapter extends BaseQuickAdapter<PhoneFeeBean.RowsBean, BaseViewHolder> {
    private final Activity mActivity;
    /**
     * It is compared against "2" with equals, so it must not be null.
     */
    private String couponType;

    public PhoneFeeAdapter(int layoutResId, Activity mActivity, String couponType) {
        super(layoutResId);
        this.mActivity = mActivity;
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneFeeBean.RowsBean item) {
        // Status 4 and above greys the amount and intro. Status 3 hides the intro, the validity
        // line and the watch progress. The watch progress is also hidden when needDayCount is 0.
        helper.setTextColorRes(R.id.tv_amount, item.getStatus() >= 4 ? R.color.sixthTextColor : R.color.orangeTextColor)
                .setTextColorRes(R.id.tv_amount_unit, item.getStatus() >= 4 ? R.color.sixthTextColor : R.color.orangeTextColor)
                .setBackgroundResource(R.id.tv_intro_b, item.getStatus() >= 4 ? R.drawable.shape_first_bg_frame_call_f : R.drawable.shape_first_bg_frame_call)
                .setTextColorRes(R.id.tv_intro_t, item.getStatus() >= 4 ? R.color.sixthTextColor : R.color.orangeTextColor)
                .setTextColorRes(R.id.tv_intro_b, item.getStatus() >= 4 ? R.color.sixthTextColor : R.color.orangeTextColor)
                .setGone(R.id.ll_intro, item.getStatus() == 3)
                .setGone(R.id.tv_valid_time, item.getStatus() == 3)
                .setGone(R.id.ll_watch, item.getStatus() == 3 || item.getNeedDayCount() == 0)
                .setText(R.id.tv_valid_time, "使用条件：" + item.getValidTimeDesc())
                .setText(R.id.tv_watch_day, "(" + item.getWatchDayCount() + "/" + item.getNeedDayCount() + ")")
                .setText(R.id.tv_amount, item.getAmount());
        // "2" selects the 100-yuan threshold with 5 off; any other value selects the 10-yuan
        // threshold with 10 back.
        helper.setText(R.id.tv_intro_t, couponType.equals("2") ? "满100元可用" : "满10元可用")
                .setText(R.id.tv_intro_b, couponType.equals("2") ? "立减5元" : "直充返10元");
        // This guard keeps the division below from dividing by a needed count of zero.
        if (item.getNeedDayCount() != 0) {
            ProgressBar mProgressBar = helper.getView(R.id.bar);
            // The progress is a whole percentage; for example 3 watched of 7 needed gives 42.
            mProgressBar.setProgress((int) Math.floor(item.getWatchDayCount() * 100 / item.getNeedDayCount()));
        }
        AppCompatTextView tvUse = helper.getView(R.id.tv_use);
        // Statuses 1 to 5 each set the button's text, colour and background, and 1 and 5 use the
        // item's own useDesc. Any other status leaves the button as it was last bound.
        switch (item.getStatus()) {
            case 1:
                tvUse.setText(item.getUseDesc());
                tvUse.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvUse.setBackgroundResource(R.drawable.shape_first_bg_bt_call_use);
                break;
            case 2:
                tvUse.setText("话费解锁");
                tvUse.setTextColor(mActivity.getResources().getColor(R.color.orangeTextColor));
                tvUse.setBackgroundResource(R.drawable.shape_first_bg_bt_call_use3);
                break;
            case 3:
                tvUse.setText("话费待解锁");
                tvUse.setTextColor(mActivity.getResources().getColor(R.color.white));
                tvUse.setBackgroundResource(R.drawable.shape_first_bg_bt_call_use2);
                break;
            case 4:
                tvUse.setText("已失效");
                tvUse.setTextColor(mActivity.getResources().getColor(R.color.sixthTextColor));
                tvUse.setBackgroundResource(R.drawable.shape_first_bg_white6);
                break;
            case 5:
                tvUse.setText(item.getUseDesc());
                tvUse.setTextColor(mActivity.getResources().getColor(R.color.orangeTextColor));
                tvUse.setBackgroundResource(R.drawable.shape_first_bg_bt_call_use3);
                break;
        }
    }
}
