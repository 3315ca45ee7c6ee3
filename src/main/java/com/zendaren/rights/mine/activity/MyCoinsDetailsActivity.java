/*
 * Shows the user's coin balance with today's and total earnings, a two-tab paged coin log, and
 * buttons to exchange coins or open withdrawal. Loading is chained: onCreate requests the limit
 * data, and its success stores mLimitDataBean and calls initData to fill the totals and reload the
 * first tab. A successful exchange requests the limit data again, so the totals and the first tab
 * reload too. Each tab keeps its own list and adapter: getDataList and initRv for type "0",
 * getDataList1 and initRv1 for type "1". The fields type and page are shared, and each request
 * reads them when it is built.
 */
package com.zendaren.rights.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.zendaren.rights.mine.adapter.CoinLogAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.CoinLogBean;
import com.bridario.lib_common.bean.LimitDataBean;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收益明细
 */
@Route(path = "/third/MyCoinsDetailsActivity")
public class MyCoinsDetailsActivity extends BaseActivity {

    @BindView(R2.id.tv_conins)
    TextView mTvConins;
    @BindView(R2.id.iv_exchange)
    ImageView mIvExchange;
    @BindView(R2.id.tv_today_num)
    TextView mTvTodayNum;
    @BindView(R2.id.tv_eumulative_num)
    TextView mTvEumulativeNum;
    @BindView(R2.id.tab)
    TextView mTab;
    @BindView(R2.id.tab_line)
    ImageView mTabLine;
    @BindView(R2.id.mll_tab)
    RelativeLayout mMllTab;
    @BindView(R2.id.tab1)
    TextView mTab1;
    @BindView(R2.id.tab1_line)
    ImageView mTab1Line;
    @BindView(R2.id.mll_tab1)
    RelativeLayout mMllTab1;
    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Backing list for type "0"; mCoinLogBean1 is the one for type "1". Both are created empty in
     * initDefaultData before any request can fill them.
     */
    private List<CoinLogBean> mCoinLogBean;
    private List<CoinLogBean> mCoinLogBean1;
    /**
     * One page counter shared by both tabs; every tab switch and pull-to-refresh sets it back to 1
     * before requesting, and load-more raises it first.
     */
    private int page = 1;
    /**
     * Log type sent with each request: "0" for the first tab, "1" for the second.
     */
    private String type = "0";
    private CoinLogAdapter mCoinLogAdapter;
    private CoinLogAdapter mCoinLogAdapter1;
    /**
     * Stays null until the first limit data response, and onClick ignores the exchange button
     * until then.
     */
    private LimitDataBean mLimitDataBean;
    /**
     * Only REFRESH is ever compared: it clears the tab's list before the response is added, while
     * any other tag, such as LOAD_MORE, appends.
     */
    private static final String REFRESH = "2";
    private static final String LOAD_MORE = "1";


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coins_details);
        ButterKnife.bind(this);
        initDefaultData();
        // Paired with GroMoreInterstitialUtils.getInstance().onDestroy() in onDestroy.
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    private void initDefaultData() {
        initTopbar("收益明细");
        mCoinLogBean = new ArrayList<>();
        mCoinLogBean1 = new ArrayList<>();
        // The log list is requested only once the limit data arrives, because initData reads it.
        getExchangeLimitData();
    }

    private void getExchangeLimitData() {
        NetWorkManager.getRequest().getExchangeLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<LimitDataBean>(this) {
                    @Override
                    protected void onSuccess(LimitDataBean limitData) {
                        // Stored before initData runs, because initData reads the coin, today and
                        // history values from it.
                        mLimitDataBean = limitData;
                        initData();
                    }

                    @Override
                    protected void onRefresh() {
                        // The observer's onRefresh hook retries by issuing the same request again.
                        getExchangeLimitData();
                    }
                });
    }

    private void initData() {
        // Concatenating with "" turns each value into its string form for setText.
        mTvConins.setText("" + mLimitDataBean.getCoin());
        mTvTodayNum.setText("" + mLimitDataBean.getTodayEarnCoin());
        mTvEumulativeNum.setText("" + mLimitDataBean.getHistoryCoin());
        // Reloads the first tab's log from its first page as a refresh, with that tab marked.
        type = "0";
        page = 1;
        mTabLine.setVisibility(View.VISIBLE);
        mTab1Line.setVisibility(View.INVISIBLE);
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }


    @OnClick({R2.id.iv_exchange, R2.id.mll_tab, R2.id.mll_tab1, R2.id.tv_withdrawal})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_exchange && mLimitDataBean != null) {
            // An exchange needs strictly more coins than the minimum: with 100 coins and a minimum
            // of 100, the toast says coins are insufficient and no request is sent.
            if (mLimitDataBean.getCoin() > mLimitDataBean.getMinCoin()) {
                getSubmitExchange();
            } else {
                ToastUtils.showLong("金币不足，暂时无法兑换");
            }
        } else if (v.getId() == R.id.mll_tab) {
            // type and page are set before the request because getDataList reads both when it
            // builds the request map.
            type = "0";
            page = 1;
            getDataList(REFRESH);
            mTabLine.setVisibility(View.VISIBLE);
            mTab1Line.setVisibility(View.INVISIBLE);
        } else if (v.getId() == R.id.mll_tab1) {
            // Same steps for the second tab, whose response goes to mCoinLogBean1 and initRv1.
            type = "1";
            page = 1;
            getDataList1(REFRESH);
            mTabLine.setVisibility(View.INVISIBLE);
            mTab1Line.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.tv_withdrawal) {//提现
            // Opens the withdrawal page from PageConfig.RIGHT_MY_WITHDRAW with
            // withdrawaltype=redBagAmount appended as a query string.
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
        }
    }

    private void getSubmitExchange() {
        NetWorkManager.getRequest().submitExchange()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<JsonObject>(this) {
                    @Override
                    protected void onSuccess(JsonObject result) {
                        // Reads exchangeAmount and exchangeCoin from the response as strings for
                        // the toast, then reloads the limit data so the shown balance reflects the
                        // exchange; through initData, this also reloads the first tab.
                        ToastUtils.showLong("成功兑换" + result.get("exchangeAmount").getAsString() + "元,花费了" + result.get("exchangeCoin").getAsString() + "金币");
                        getExchangeLimitData();
                    }

                    @Override
                    protected void onRefresh() {
                        getSubmitExchange();
                    }
                });
    }

    private void showTopOn() {
    }


    public void getDataList(String tag) {

        // The same map feeds both getRequest and the request body, carrying type and page as
        // strings, for example type "0" and page "2" on the first load-more.
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", "" + page);
        NetWorkManager.getRequest(map).getCoinLog(
                HttpUtil.getRequestBody(map)).compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<CoinLogBean>>(this) {

                    @Override
                    protected void onSuccess(List<CoinLogBean> mList) {
                        // The observer captures tag, so the REFRESH check uses the value from the
                        // call even though the response arrives later.
                        if (REFRESH.equals(tag)) {
                            mCoinLogBean.clear();
                        }
                        // For example, a refresh returning 10 rows leaves 10 in the list, and a
                        // load-more of page 2 with 10 more brings it to 20, after which initRv
                        // only notifies the adapter.
                        mCoinLogBean.addAll(mList);
                        // The empty view replaces the refresh layout only when the tab's whole
                        // list is empty, so a load-more page with no rows leaves the existing rows
                        // on screen.
                        if (mCoinLogBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                            initRv();
                        }
                    }
                });

    }

    public void getDataList1(String tag) {

        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", "" + page);
        NetWorkManager.getRequest(map).getCoinLog(
                HttpUtil.getRequestBody(map)).compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<CoinLogBean>>(this) {

                    @Override
                    protected void onSuccess(List<CoinLogBean> mList) {
                        // Same steps as getDataList, but on mCoinLogBean1 and initRv1, so the two
                        // tabs' rows never mix.
                        if (REFRESH.equals(tag)) {
                            mCoinLogBean1.clear();
                        }
                        mCoinLogBean1.addAll(mList);
                        if (mCoinLogBean1.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                            initRv1();
                        }
                    }
                });

    }


    /**
     * The first call creates the adapter and layout manager. Both tabs share mRvDetails and
     * mSmartRefresh, so the tab's adapter and refresh listener are put back whenever another tab's
     * are in place; otherwise the adapter, which already holds mCoinLogBean1, is only notified.
     */
    private void initRv1() {
        if (mCoinLogAdapter1 == null) {
            mCoinLogAdapter1 = new CoinLogAdapter(R.layout.item_coin_log, mCoinLogBean1);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }
        if (mRvDetails.getAdapter() != mCoinLogAdapter1) {
            mRvDetails.setAdapter(mCoinLogAdapter1);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page is raised before the request so that it asks for the next page; the
                    // indicator is ended at once, before the response arrives.
                    page++;
                    getDataList1(LOAD_MORE);
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resets page, then refetches with REFRESH so the list is cleared before page
                    // 1 is added.
                    page = 1;
                    getDataList1(REFRESH);
                    mSmartRefresh.finishRefresh();
                }
            });
        } else {
            mCoinLogAdapter1.notifyDataSetChanged();
        }

    }

    /**
     * Counterpart of initRv1 for mCoinLogBean; installing its listener sends pull-to-refresh and
     * load-more through getDataList, so whichever tab's adapter is showing decides which list they
     * fill.
     */
    private void initRv() {
        if (mCoinLogAdapter == null) {
            mCoinLogAdapter = new CoinLogAdapter(R.layout.item_coin_log, mCoinLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        }
        if (mRvDetails.getAdapter() != mCoinLogAdapter) {
            mRvDetails.setAdapter(mCoinLogAdapter);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Load-more for type "0": with page at 1, this asks for page 2 and appends it.
                    page++;
                    getDataList(LOAD_MORE);
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList(REFRESH);
                    mSmartRefresh.finishRefresh();
                }
            });
        } else {
            mCoinLogAdapter.notifyDataSetChanged();
        }
    }


}
