/*
 * Binds each coin log record to a list row that shows its time, its description and a signed coin
 * change followed by the coin unit.
 */
package com.zendaren.rights.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.CoinLogBean;

import java.util.List;

public class CoinLogAdapter extends BaseQuickAdapter<CoinLogBean, BaseViewHolder> {
    public CoinLogAdapter(int layoutResId, @Nullable List<CoinLogBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoinLogBean item) {
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_desc, item.getTypeDesc());
        // Only positive changes get an added plus sign. Negative values already print their minus,
        // so 5 gives "+5金币", -3 gives "-3金币" and 0 gives "0金币".
        if (item.getChangeNum() > 0) {
            helper.setText(R.id.tv_changenum, "+" + item.getChangeNum() + "金币");
        } else {
            helper.setText(R.id.tv_changenum, item.getChangeNum() + "金币");
        }
    }
}
