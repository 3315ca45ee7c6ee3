/*
 * Binds each order record to one list row: title, amounts, time, shop name and status text, a
 * platform icon, and a product image, with two sections shown or hidden by parsed amounts.
 */
package com.bridario.module_first.mine.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.module_first.R;

public final class ShopOrderAdapter extends BaseQuickAdapter<TbOrderBean, BaseViewHolder> {

    /**
     * The given layout resource is handed to the base adapter, which uses it for every row.
     */
    public ShopOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TbOrderBean item) {
        // Rebate and subsidy strings go through Double.parseDouble, which throws on null or
        // non-numeric text; a rebate of "0.50" shows ll_return_amount with the first label, "0"
        // hides it and picks the second, and shopType 1 selects one drawable, any other value the
        // other.
        holder.setText(R.id.tv_title, item.getItemTitle())
                .setText(R.id.tv_current_price, item.getPayAmount())
                .setText(R.id.tv_time, item.getPaidTime())
                .setText(R.id.tv_commission_amount, "¥" + item.getRebatePreAmount())
                .setText(R.id.tv_current_price, item.getSubsidyAmount())
                .setBackgroundResource(R.id.iv_shop_icon, item.shopType == 1 ? R.drawable.img_first_ic_tb : R.drawable.img_first_ic_jd)
                .setText(R.id.tv_shop_title, item.getShopTitle())
                .setText(R.id.tv_state, item.statusDesc)
                .setVisible(R.id.ll_return_amount, Double.parseDouble(item.getRebateAmount()) > 0)
                .setText(R.id.tv_return_content, Double.parseDouble(item.getRebateAmount()) > 0 ? "已返利" : "待返利")
                .setVisible(R.id.ll_price, Double.parseDouble(item.getSubsidyAmount()) > 0);
        // The product image is loaded into iv_icon from getItemImg through ImageloaderUtil.
        ImageloaderUtil.load(holder.getView(R.id.iv_icon), item.getItemImg());
    }
}
