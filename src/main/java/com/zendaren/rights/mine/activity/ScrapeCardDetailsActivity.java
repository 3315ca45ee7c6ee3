/*
 * Shows a vertical list of scratch-card prizes. onCreate inflates the layout, finds the list and
 * empty-state views, attaches an adapter over mPrizeList and then calls getPrizeList. The request
 * runs on the schedulers from SchedulerProvider and is disposed at ON_DESTROY. On success the list
 * is refilled in place, and either the RecyclerView or the empty placeholder is shown.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.ScrapeCardPrizeBean;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zendaren.rights.R;
import com.zendaren.rights.mine.adapter.ScrapeCardPrizeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 刮卡记录: the prizes the user has won on scratch cards, newest first as the server sends them.
 * Opened from the gift icon of NewScrapeCardActivity.
 */
public class ScrapeCardDetailsActivity extends BaseActivity {
    private RecyclerView mRvDetails;
    private LinearLayout mLlEmpty;
    /**
     * Final and handed to the adapter when it is built, so a reload clears and refills it rather
     * than replacing it.
     */
    private final List<ScrapeCardPrizeBean> mPrizeList = new ArrayList<>();
    private ScrapeCardPrizeAdapter mPrizeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrape_card_details);
        initTopbar("刮卡记录");
        mRvDetails = findViewById(R.id.rv_details);
        mLlEmpty = findViewById(R.id.ll_empty);
        TextView tvEmptyContent = findViewById(R.id.tv_empty_content);
        tvEmptyContent.setText("暂无刮卡奖励");

        // Prize rows reuse the item_coin_log row layout.
        mPrizeAdapter = new ScrapeCardPrizeAdapter(R.layout.item_coin_log, mPrizeList);
        mRvDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvDetails.setAdapter(mPrizeAdapter);
        getPrizeList();
    }

    private void getPrizeList() {
        NetWorkManager.getRequest().getScrapeCardPrizeList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<ScrapeCardPrizeBean>>(this) {
                    @Override
                    protected void onSuccess(List<ScrapeCardPrizeBean> data) {
                        super.onSuccess(data);
                        // The old prizes are cleared before the new ones are added, so a reload
                        // replaces the list instead of appending to it.
                        mPrizeList.clear();
                        // A null response is treated like an empty list, which shows the
                        // placeholder.
                        if (data != null) {
                            mPrizeList.addAll(data);
                        }
                        mPrizeAdapter.notifyDataSetChanged();
                        // Exactly one of the two views is visible: an empty list shows ll_empty
                        // and hides the RecyclerView, and a non-empty list does the reverse.
                        mLlEmpty.setVisibility(mPrizeList.isEmpty() ? View.VISIBLE : View.GONE);
                        mRvDetails.setVisibility(mPrizeList.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onRefresh() {
                        // When Loading2Observer calls onRefresh, the whole request is sent again
                        // and a success replaces the list once more.
                        getPrizeList();
                    }
                });
    }
}
