/*
 * Binds each scratch-card prize record to a row that uses the log layout's ids. The row shows the
 * created time, a fixed scratch-card description and the prize name.
 */
package com.zendaren.rights.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendaren.rights.R;
import com.bridario.lib_common.bean.ScrapeCardPrizeBean;

import java.util.List;

/**
 * desc   : 刮刮卡奖励
 */
public class ScrapeCardPrizeAdapter extends BaseQuickAdapter<ScrapeCardPrizeBean, BaseViewHolder> {
    public ScrapeCardPrizeAdapter(int layoutResId, @Nullable List<ScrapeCardPrizeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrapeCardPrizeBean item) {
        helper.setText(R.id.tv_time, item.getCreatedTime());
        helper.setText(R.id.tv_desc, "刮刮卡获取");
        // The prize name fills tv_changenum, the slot that the coin and amount log adapters use
        // for their change value.
        helper.setText(R.id.tv_changenum, item.getPrizeName());
    }
}
