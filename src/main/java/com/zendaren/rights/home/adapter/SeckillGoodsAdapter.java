/*
 * Renders flash-sale products into list rows, choosing each row's price-strip background, markdown
 * text colour and action label from the product's status code. Status 1 and status 2 each get
 * their own style, and every other value falls through to the live-sale style. Name, prices and
 * cover image are bound the same way for all statuses.
 */
package com.zendaren.rights.home.adapter;

import android.app.Activity;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.SeckillBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public class SeckillGoodsAdapter extends BaseQuickAdapter<SeckillBean.ProductBean, BaseViewHolder> {

    private final Activity mActivity;

    public SeckillGoodsAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillBean.ProductBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_realPrice, item.getRealPrice())
                .setText(R.id.tv_originPrice, "原价￥"+item.getOriginPrice())
                .setText(R.id.tv_depreciate, "直降¥" + item.getReducePrice())
                .setGone(R.id.iv_loot, item.getStatus() != 2);
        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getCoverPic());
        // Every branch sets background, colour and label together, because a reused row would
        // otherwise keep the previous product's style; for example, status 0 and status 3 both
        // reach default.
        switch (item.getStatus()){
            case 1:
                helper.setBackgroundResource(R.id.ll_price, R.drawable.shape_first_bg_seckill2)
                        .setTextColorRes(R.id.tv_depreciate, R.color.blueTextColor)
                        .setText(R.id.tv_current_price, "即将开始 >");
                break;
            case 2:
                helper.setBackgroundResource(R.id.ll_price, R.drawable.shape_first_bg_seckill3)
                        .setTextColorRes(R.id.tv_depreciate, R.color.secTextColor)
                        .setText(R.id.tv_current_price, "商品抢光 >");
                break;
            default:
                helper.setBackgroundResource(R.id.ll_price, R.drawable.shape_first_bg_seckill)
                        .setTextColorRes(R.id.tv_depreciate, R.color.redTextColor)
                        .setText(R.id.tv_current_price, "立即秒杀 >");

        }
    }
}
