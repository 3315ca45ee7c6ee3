/*
 * Binds each shop order to a row in one chained call, which works because every setter returns the
 * same helper. The item image is then loaded on its own. Each row shows the title, the amounts,
 * the paid time, the rebate, the platform icon, the shop title and the status.
 */
package com.zendaren.rights.mine.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.util.ImageloaderUtil;

public final class ShopOrderAdapter extends BaseQuickAdapter<TbOrderBean, BaseViewHolder> {

    public ShopOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbOrderBean item) {
        // The rebate and subsidy sections become visible only when their amount parses above 0.
        // Those strings must be numeric, because Double.parseDouble throws on null or non-numeric
        // text. A shopType of 1 picks the first icon, and any other value picks the second.
        helper.setText(R.id.tv_title, item.getItemTitle())
                .setText(R.id.tv_current_price, item.getPayAmount())
                .setText(R.id.tv_time, item.getPaidTime())
                .setText(R.id.tv_commission_amount, "¥" + item.getRebatePreAmount())
                .setText(R.id.tv_current_price, item.getSubsidyAmount())
                //1为淘宝 2京东
                .setBackgroundResource(R.id.iv_shop_icon, item.shopType == 1
                        ? R.drawable.img_first_ic_tb : R.drawable.img_first_ic_jd)
                .setText(R.id.tv_shop_title, item.getShopTitle())
                .setText(R.id.tv_state, item.statusDesc)
                .setVisible(R.id.ll_return_amount, Double.parseDouble(item.getRebateAmount()) > 0)
                .setVisible(R.id.ll_price, Double.parseDouble(item.getSubsidyAmount()) > 0);

        ImageloaderUtil.load(helper.getView(R.id.iv_icon), item.getItemImg());
    }
}
