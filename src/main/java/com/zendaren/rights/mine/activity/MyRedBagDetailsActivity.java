/*
 * Shows the red-packet balance passed in by the caller and a paged list of amount log entries
 * fetched from the server. A withdrawal button opens the withdrawal page. getDataList runs in one
 * of two modes: REFRESH replaces the shared list, and LOAD_MORE appends to it. The page counter
 * decides which slice is fetched. The adapter and the pull-to-refresh listeners are created only
 * after the first non-empty result; later results just notify the adapter.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.rights.R;
import com.zendaren.rights.mine.adapter.AmountLogAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.AmountLogBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRedBagDetailsActivity extends BaseActivity {
    //上拉加载
    private static final String LOAD_MORE = "1";
    //下拉刷新
    private static final String REFRESH = "2";
    /**
     * The page counter starts at 1. It goes up by one on each load-more and is reset to 1 on every
     * refresh.
     */
    private int page = 1;
    /**
     * Sent as the "type" request parameter. Nothing in this class changes it.
     */
    private String type = "0";
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;


    /**
     * This same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged updates the rows shown.
     */
    private List<AmountLogBean> mAmountLogBean;
    private AmountLogAdapter mAmountLogAdapter;

    private String withdrawal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_bag_details);
        ButterKnife.bind(this);

        initDefaultData();
    }

    private void initDefaultData() {
        initTopbar("红包明细");
        mAmountLogBean = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If no extras were passed, withdrawal stays null, and setText(null) shows an empty
            // amount.
            withdrawal = extras.getString("getAmount");
        }
        mTvAmount.setText(withdrawal);

        // The first load uses REFRESH with page 1, so it starts from an empty list.
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_amount, R.id.tv_withdrawal})
    public void onClick(View view) {
        // tv_amount is also bound to this handler, but only the withdrawal button acts.
        if (view.getId() == R.id.tv_withdrawal) {
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
        }
    }

    /*红包明细列表*/
    public void getDataList(String status) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        params.put("page", page + "");
        NetWorkManager.getRequest(params).getAmountLog(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<AmountLogBean>>(MyRedBagDetailsActivity.this) {
                    @Override
                    protected void onSuccess(List<AmountLogBean> amountLogBeans) {
                        // Example: page 1 returns 10 rows, giving 10 in the list. A load-more of
                        // page 2 returns 10 more, giving 20. A refresh clears the list and loads
                        // page 1 again, giving 10.
                        if (REFRESH.equals(status)) {
                            mAmountLogBean.clear();
                        }
                        mAmountLogBean.addAll(amountLogBeans);

                        // The emptiness check looks at the whole list, not just this response. An
                        // empty load-more page therefore keeps the rows that were already shown.
                        if (mAmountLogBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                            // Called after every non-empty result. The first call builds the
                            // adapter, and later calls only refresh it.
                            initRv();
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // Reloads with REFRESH from the first page.
                        page = 1;
                        getDataList(REFRESH);
                    }
                });
    }

    private void initRv() {
        // The adapter and the refresh listener are set up once, on the first non-empty result.
        // Before that, the refresh layout is hidden.
        if (mAmountLogAdapter == null) {
            mAmountLogAdapter = new AmountLogAdapter(R.layout.item_amount_details, mAmountLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvDetails.setAdapter(mAmountLogAdapter);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page += 1;
                    getDataList(LOAD_MORE);
                    // The load-more indicator is closed as soon as the request is sent, not when
                    // the response arrives.
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList(REFRESH);
                    // Likewise, the refresh indicator is closed right after the request starts.
                    mSmartRefresh.finishRefresh();
                }
            });
        } else {
            mAmountLogAdapter.notifyDataSetChanged();
        }
    }

}
