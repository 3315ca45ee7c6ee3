/*
 * Lists either income or withdrawal records, chosen by the "type" extra, in a paged
 * pull-to-refresh list. initDefaultData reads the extra, sets the matching title and requests page
 * 1 as a refresh. getDataList posts type and page, and onSuccess clears or appends to the shared
 * mAmountLogBean before showing either the empty view or the list. initRv builds the adapter and
 * pull listeners on the first non-empty result and afterwards only notifies the adapter. page is
 * the cursor those listeners reset or advance before each request.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.zendaren.rights.mine.adapter.AmountLogAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.AmountLogBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyIncomeDetailsActivity extends BaseActivity {

    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.tv_empty_content)
    TextView mTvEmptyContent;
    /**
     * Created once in initDefaultData and passed to the adapter; replies clear and append to this
     * same instance.
     */
    private List<AmountLogBean> mAmountLogBean;
    private AmountLogAdapter mAmountLogAdapter;
    /**
     * Tags for getDataList: REFRESH clears before appending, LOAD_MORE appends after the rows
     * already shown.
     */
    private static final String REFRESH = "2";
    private static final String LOAD_MORE = "1";
    /**
     * 1-based page; refresh resets it to 1 and load-more increments it before the request.
     */
    private int page = 1;
    /**
     * Record kind sent with every request; stays "0" when the activity is started without extras.
     * MyIncomeActivity passes "0" for income and "1" for withdrawals.
     */
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income_details);
        ButterKnife.bind(this);
        initDefaultData();
    }

    private void initDefaultData() {
        initTopbar("收益明细");
        mAmountLogBean = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // Only "0" gets the income title; any other value, such as "1", gets the withdrawal title.
        if (type.equals("0")) {
            initTopbar("收益明细");
        }else {
            initTopbar("提现明细");
        }
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getDataList(String tag) {
        Map<String, String> map = new ArrayMap<>();
        // The same type goes with every page, so refresh and load-more stay within one record
        // kind.
        map.put("type", type);
        map.put("page", page + "");
        NetWorkManager.getRequest(map).getAmountLog(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<AmountLogBean>>(this) {
                    @Override
                    protected void onSuccess(List<AmountLogBean> data) {
                        // Example: with 15 rows from page 1 shown, a load-more returning 15 leaves
                        // 30, while a refresh keeps only the new page's rows.
                        if (REFRESH.equals(tag)) {
                            mAmountLogBean.clear();
                        }
                        mAmountLogBean.addAll(data);
                        // Zero rows means nothing has loaded or a refresh came back empty; the
                        // list and its pull gestures are hidden in favour of the empty view.
                        if (mAmountLogBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                            initRv();
                        }
                    }

                    // Observer callback that starts over from page 1 as a refresh.
                    @Override
                    protected void onRefresh() {
                        page = 1;
                        getDataList(REFRESH);
                    }
                });
    }

    /**
     * Reached only from a non-empty onSuccess; the null check attaches the layout manager, adapter
     * and listeners once and later only notifies the adapter.
     */
    private void initRv() {
        if (mAmountLogAdapter == null) {
            mAmountLogAdapter = new AmountLogAdapter(R.layout.item_amount_details, mAmountLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvDetails.setAdapter(mAmountLogAdapter);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList(REFRESH);
                    mSmartRefresh.finishRefresh();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // page advances before the request so getDataList sends the next page; both
                    // indicators close as soon as the request is sent.
                    page++;
                    getDataList(LOAD_MORE);
                    mSmartRefresh.finishLoadMore();
                }
            });
        } else {
            mAmountLogAdapter.notifyDataSetChanged();
        }
    }
}
