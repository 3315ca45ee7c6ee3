/*
 * Binds each sign-in day to a row that shows its day name with a status suffix, a gift icon and
 * the coin reward. Signed days, whether doubled or not, share the icon1 drawable and the selected
 * background. Unsigned days get the plain icon, and their background is left unchanged.
 */
package com.zendaren.rights.mine.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bridario.lib_common.bean.SignDataBean;

import java.util.List;

public class SignDataAdapter extends BaseQuickAdapter<SignDataBean, BaseViewHolder> {
    /**
     * Context used only to load the selected background drawable for signed rows.
     */
    private Context mContext;

    public SignDataAdapter(Context context, int layoutResId, @Nullable List<SignDataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignDataBean item) {
        // The doubled flag is checked only together with signed, so a day that is doubled but
        // unsigned falls through to the plain branch.
        if (item.isSign() && item.isDouble()) {
            helper.setText(R.id.tv_data, item.getDayName() + "已翻倍");
            helper.setBackgroundResource(R.id.iv_icon, R.drawable.img_my_income_gifts_icon1);
            QMUIRelativeLayout rlVip = helper.getView(R.id.rl_vip);
            rlVip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_item_first_sign_select));
        } else if (item.isSign()) {
            helper.setText(R.id.tv_data, item.getDayName() + "已签到");
            helper.setBackgroundResource(R.id.iv_icon, R.drawable.img_my_income_gifts_icon1);
            QMUIRelativeLayout rlVip = helper.getView(R.id.rl_vip);
            rlVip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_item_first_sign_select));
        } else {
            helper.setText(R.id.tv_data, item.getDayName());
            helper.setBackgroundResource(R.id.iv_icon, R.drawable.img_my_income_gifts_icon);
        }

        // The reward always gets a plus prefix, so 10 becomes "+10金币" and 0 becomes "+0金币".
        helper.setText(R.id.tv_diamond_num, "+" + item.getRewardedCoin() + "金币");
    }
}
