/*
 * Binds each amount log record to one list row, showing its created time, a type label, a
 * description and the change amount, each written as text taken from the record.
 */
package com.zendaren.rights.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.AmountLogBean;

import java.util.List;

public class AmountLogAdapter extends BaseQuickAdapter<AmountLogBean, BaseViewHolder> {
    public AmountLogAdapter(int layoutResId, @Nullable List<AmountLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountLogBean item) {
        helper.setText(R.id.tv_time, item.getCreatedTime());
        // Types 1 and 2 get their own labels. Every other value, including 0 or a negative, falls
        // through to the cash red-envelope label.
        if (item.getAmountType() == 1) {
            helper.setText(R.id.tv_type, "手机话费金额");
        } else if (item.getAmountType() == 2) {
            helper.setText(R.id.tv_type, "购物返利金额");
        } else {
            helper.setText(R.id.tv_type, "现金红包金额");
        }
        helper.setText(R.id.tv_desc, item.getTypeDesc());
        helper.setText(R.id.tv_changenum, item.getChangeAmount());
    }
}
