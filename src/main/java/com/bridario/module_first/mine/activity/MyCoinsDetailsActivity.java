/*
 * Shows a user's coin balance and lets them exchange coins, open withdrawal, and page through coin
 * logs under two tabs. On create, the summary is requested first. Its success fills the header
 * and, through initData, resets to the first tab and loads page 1. Each tab has its own list,
 * adapter, loader and RecyclerView setup method, but both share the type, page, RecyclerView and
 * refresh layout. For that reason each setup method re-attaches its own adapter and its own
 * refresh listener whenever it finds the other tab's adapter on screen. Network calls are disposed
 * on ON_DESTROY.
 */
package com.bridario.module_first.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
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
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.mine.adapter.CoinLogAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/first/MyCoinsDetailsActivity")
public class MyCoinsDetailsActivity extends BaseActivity {
    /**
     * Tags passed to the list loaders. REFRESH clears the tab's list before new rows are appended,
     * and LOAD_MORE appends to it.
     */
    private static final String LOAD_MORE = "1";
    private static final String REFRESH = "2";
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
    /**
     * Backing list for type "0". mCoinLogBean1 backs type "1", and each adapter below wraps the
     * matching list.
     */
    private List<CoinLogBean> mCoinLogBean;
    private List<CoinLogBean> mCoinLogBean1;
    private CoinLogAdapter mCoinLogAdapter;
    private CoinLogAdapter mCoinLogAdapter1;
    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    private LimitDataBean mLimitDataBean;
    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Page number shared by both tabs. Every tab switch and every pull-to-refresh resets it to 1,
     * and load-more increments it before it is sent.
     */
    private int page = 1;
    /**
     * Sent as the "type" field of each log request. "0" means the first tab and "1" means the
     * second.
     */
    private String type = "0";


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_coins_details);
        ButterKnife.bind(this);
        initDefaultData();
        // Set up once per activity. onDestroy calls the matching teardown on the same singleton.
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    private void showTopOn() {

    }

    private void initDefaultData() {
        initTopbar("收益明细");
        // Both lists must exist before any request can succeed, because the loaders call clear and
        // addAll on them directly.
        mCoinLogBean = new ArrayList<>();
        mCoinLogBean1 = new ArrayList<>();
        getExchangeLimitData();
    }

    /**
     * The request is tied to ON_DESTROY, so a response that arrives after the screen is closed is
     * dropped. When the observer calls onRefresh, the same request is issued again.
     */
    private void getExchangeLimitData() {
        NetWorkManager.getRequest().getExchangeLimitData().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<LimitDataBean>(this) {
                    @Override
                    protected void onSuccess(LimitDataBean bean) {
                        mLimitDataBean = bean;
                        // Each successful summary load also resets the tab to "0" and reloads its
                        // first page, including the reload that follows an exchange.
                        initData();
                    }

                    @Override
                    protected void onRefresh() {
                        getExchangeLimitData();
                    }
                });
    }

    private void initData() {
        // Concatenating with "" turns the numeric values into text. Passing a number alone to
        // setText would be treated as a resource id.
        mTvConins.setText(mLimitDataBean.getCoin() + "");
        mTvTodayNum.setText(mLimitDataBean.getTodayEarnCoin() + "");
        mTvEumulativeNum.setText(mLimitDataBean.getHistoryCoin() + "");
        type = "0";
        page = 1;
        mTabLine.setVisibility(View.VISIBLE);
        mTab1Line.setVisibility(View.INVISIBLE);
        // Loads the first tab regardless of which tab was showing before.
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GroMoreInterstitialUtils.getInstance().onDestroy();

    }

    @OnClick({R2.id.iv_exchange, R2.id.mll_tab, R2.id.mll_tab1,R2.id.tv_withdrawal})
    public void onClick(View view) {
        int id = view.getId();
        // Ignored until the summary has loaded. The balance must be strictly greater than the
        // minimum. With coin 100 and minCoin 100, only the shortage toast is shown.
        if (id == R.id.iv_exchange && mLimitDataBean != null) {
            if (mLimitDataBean.getCoin() > mLimitDataBean.getMinCoin()) {
                getSubmitExchange();
            } else {
                ToastUtils.showLong("金币不足，暂时无法兑换");
            }
        }
        // Separate ifs instead of else-if. That is harmless, because a view has only one id.
        if (id == R.id.mll_tab) {
            type = "0";
            page = 1;
            getDataList(REFRESH);
            mTabLine.setVisibility(View.VISIBLE);
            mTab1Line.setVisibility(View.INVISIBLE);
        }
        if (id == R.id.mll_tab1) {
            type = "1";
            page = 1;
            // The second tab uses its own loader, so its rows go into mCoinLogBean1 and never mix
            // with the first tab's rows.
            getDataList1(REFRESH);
            mTabLine.setVisibility(View.INVISIBLE);
            mTab1Line.setVisibility(View.VISIBLE);
        }
        if (id == R.id.tv_withdrawal){
            // Opens the withdrawal page with withdrawaltype=redBagAmount appended as a query to
            // the page path.
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW +"?withdrawaltype=redBagAmount");
        }
    }

    private void getSubmitExchange() {
        NetWorkManager.getRequest().submitExchange().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<JsonObject>(this) {
                    @Override
                    protected void onSuccess(JsonObject bean) {
                        // Reads exchangeAmount and exchangeCoin from the response JSON for the
                        // toast, then reloads the summary so the balance and the first tab show
                        // the result.
                        ToastUtils.showLong("成功兑换" + bean.get("exchangeAmount").getAsString() + "元," + "花费了" + bean.get("exchangeCoin").getAsString() + "金币");
                        getExchangeLimitData();
                    }

                    @Override
                    protected void onRefresh() {
                        getSubmitExchange();
                    }
                });
    }

    /**
     * Builds the request from the current type and page fields at call time, so callers set those
     * fields first. The same map goes both to getRequest and, through HttpUtil, into the request
     * body.
     */
    public void getDataList(String tag) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", page + "");
        NetWorkManager.getRequest(map).getCoinLog(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<CoinLogBean>>(this) {
                    @Override
                    protected void onSuccess(List<CoinLogBean> list) {
                        // With REFRESH the list is replaced. Otherwise pages build up: a 10-row
                        // page 1 followed by a 5-row page 2 gives 15 rows.
                        if (REFRESH.equals(tag)) {
                            mCoinLogBean.clear();
                        }
                        mCoinLogBean.addAll(list);
                        // The empty view appears only when the accumulated list is empty. An empty
                        // load-more page after earlier rows keeps the list visible.
                        if (mCoinLogBean.size() == 0) {
                            //empty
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

    /**
     * Mirrors getDataList but fills mCoinLogBean1 and sets up the second adapter. It relies on the
     * caller having set type to "1".
     */
    public void getDataList1(String tag) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", page + "");
        NetWorkManager.getRequest(map).getCoinLog(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<CoinLogBean>>(this) {
                    @Override
                    protected void onSuccess(List<CoinLogBean> list) {
                        if (REFRESH.equals(tag)) {
                            mCoinLogBean1.clear();
                        }
                        mCoinLogBean1.addAll(list);
                        if (mCoinLogBean1.size() == 0) {
                            //empty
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
     * Handles three cases. With no adapter yet, it builds one, attaches it and installs this tab's
     * refresh listeners. When the RecyclerView shows the other tab's adapter, it discards this one
     * and starts again from the first case. When this adapter is already attached, it only
     * redraws.
     */
    private void initRv1() {
        if (mCoinLogAdapter1 == null) {
            mCoinLogAdapter1 = new CoinLogAdapter(R.layout.item_coin_log, mCoinLogBean1);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRvDetails.setAdapter(mCoinLogAdapter1);
            // This replaces the listener installed by initRv, so pull gestures load whichever tab
            // was set up last.
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    getDataList1(LOAD_MORE);
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList1(REFRESH);
                    mSmartRefresh.finishRefresh();
                }
            });
        } else if (mRvDetails.getAdapter() != mCoinLogAdapter1) {
            mCoinLogAdapter1 = null;
            initRv1();
        } else {
            // Redraws after the loader cleared or appended rows in the backing list.
            mCoinLogAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Counterpart of initRv1 for type "0". It uses the same three cases, with mCoinLogAdapter and
     * getDataList.
     */
    private void initRv() {
        if (mCoinLogAdapter == null) {
            mCoinLogAdapter = new CoinLogAdapter(R.layout.item_coin_log, mCoinLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRvDetails.setAdapter(mCoinLogAdapter);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    getDataList(LOAD_MORE);
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList(REFRESH);
                    mSmartRefresh.finishRefresh();
                }
            });
        } else if (mRvDetails.getAdapter() != mCoinLogAdapter) {
            mCoinLogAdapter = null;
            initRv();
        } else {
            mCoinLogAdapter.notifyDataSetChanged();
        }
    }
}
