/*
 * Renders a grid of red-envelope slots by comparing each slot's getTodayTime() with the reference
 * value given at construction, which picks a current, earlier or later style. Within each style,
 * an amount other than the string "0" shows the amount with a yuan sign and the little background.
 * An amount of exactly "0" shows the unclaimed layout with a background for that style. Only the
 * current unclaimed slot gets the shared AnimatorSet started on its icon.
 */
package com.zendaren.rights.mine.adapter;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.RedBagData;
import com.bridario.lib_common.util.AnimatorUtils;

import java.util.List;

public class RedBagAdapter extends BaseQuickAdapter<RedBagData, BaseViewHolder> {
    /**
     * Reference value that every row's getTodayTime() is compared against. Current-slot rows also
     * print it as the "N: 00" time label.
     */
    private int mDay;
    private Context mContext;
    /**
     * One AnimatorSet held by the adapter and reused for every row that binds the current
     * unclaimed slot.
     */
    AnimatorSet animatorSet = new AnimatorSet();

    public RedBagAdapter(Context context, int dayOfMonth, int layoutResId, @Nullable List<RedBagData> data) {
        super(layoutResId, data);
        this.mDay=dayOfMonth;
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagData item) {

        // The amount is compared as text with equals, so it must be non-null, and only the exact
        // string "0" counts as unclaimed.
        if (item.getTodayTime()==mDay){
            // Claimed current slot: shows the amount text, hides the animated icon and switches to
            // the little background.
            if (!item.getTodayEveryHourGetAmount().equals("0")){
                helper.setGone(R.id.tv_get_amount,false);
                helper.setText(R.id.tv_get_amount,"￥"+item.getTodayEveryHourGetAmount());
                helper.setGone(R.id.tv_get,false);
                helper.setGone(R.id.iv_get,true);
                helper.setText(R.id.tv_time,mDay+": 00");
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_little_bg));
            }else{
                helper.setGone(R.id.tv_get,true);
                helper.setGone(R.id.tv_get_amount,true);
                helper.setText(R.id.tv_time,mDay+": 00");
                helper.setGone(R.id.iv_get,false);
                // setSeckill is handed this row's icon together with the same shared set, and then
                // the set is started. When another row binds this branch, the same set is used
                // again.
                AnimatorUtils.setSeckill(helper.getView(R.id.iv_get),animatorSet);
                animatorSet.start();
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_ing_bg));
            }

        }else if (item.getTodayTime()<mDay){
            if (!item.getTodayEveryHourGetAmount().equals("0")){
                helper.setGone(R.id.tv_get_amount,false);
                helper.setText(R.id.tv_get_amount,"￥"+item.getTodayEveryHourGetAmount());
                helper.setGone(R.id.tv_get,false);
                helper.setGone(R.id.iv_get,true);
                helper.setText(R.id.tv_time,item.getTodayTime()+": 00");
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_little_bg));
            }else{
                // Because later calls override earlier ones, an unclaimed earlier slot ends with
                // tv_time showing the slot value and iv_get hidden, on the out background.
                helper.setGone(R.id.tv_get,true);
                helper.setGone(R.id.tv_get_amount,true);
                helper.setText(R.id.tv_time,mDay+": 00");
                helper.setGone(R.id.iv_get,false);
                helper.setText(R.id.tv_time,item.getTodayTime()+": 00");
                helper.setGone(R.id.iv_get,true);
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_out_bg));
            }

        }else if (item.getTodayTime()>mDay){
            if (!item.getTodayEveryHourGetAmount().equals("0")){
                helper.setGone(R.id.tv_get_amount,false);
                helper.setText(R.id.tv_get_amount,"￥"+item.getTodayEveryHourGetAmount());
                helper.setGone(R.id.tv_get,false);
                helper.setGone(R.id.iv_get,true);
                helper.setText(R.id.tv_time,item.getTodayTime()+": 00");
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_little_bg));
            }else{
                helper.setGone(R.id.tv_get,true);
                helper.setGone(R.id.tv_get_amount,true);
                helper.setText(R.id.tv_time,mDay+": 00");
                helper.setGone(R.id.iv_get,false);
                helper.setText(R.id.tv_time,item.getTodayTime()+": 00");
                helper.setGone(R.id.iv_get,true);
                RelativeLayout rlBg=helper.getView(R.id.rl_bg);
                rlBg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.img_red_bag_start_bg));
            }

        }
    }
}
