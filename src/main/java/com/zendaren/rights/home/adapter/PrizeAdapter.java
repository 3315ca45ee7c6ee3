/*
 * Binds prize-fragment rows with the product name, the fragments collected against the number
 * needed, a progress bar and cover image. Rows with status 2 restyle the action button.
 */
package com.zendaren.rights.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.bridario.lib_common.bean.SeckillPrizeBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class PrizeAdapter extends BaseQuickAdapter<SeckillPrizeBean, BaseViewHolder> {
    private final Context mContext;

    public PrizeAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillPrizeBean item) {
        // The name gets a fixed suffix, and the count reads like "(3/10)".
        helper.setText(R.id.tv_name, item.getProductShortName() + "碎片")
                .setText(R.id.tv_debris, "(" + item.getDebrisNum() + "/" + item.getExchangeNeedNum() + ")");
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getProductCoverPic());
        QMUIProgressBar qmuiProgressBar = helper.getView(R.id.bar);
        // The progress is an integer percentage; 3 of 10 fragments gives 30.
        qmuiProgressBar.setProgress(item.getDebrisNum() * 100 / item.getExchangeNeedNum());
        // Only status 2 changes the button to the white "use now" style; other statuses keep the
        // layout's default look.
        if (item.getStatus() == 2) {
            helper.setText(R.id.tv_convert, "立即使用")
                    .setTextColorRes(R.id.tv_convert, R.color.white)
                    .setBackgroundResource(R.id.tv_convert, R.drawable.shape_first_prize_bt_bg);
        }
    }
}
