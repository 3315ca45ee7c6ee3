/*
 * Requests the user's oil orders from the last 25 days on a screen laid out like the other list
 * screens. initDefaultData requests page 1 as a refresh. getDataList builds a time window ending
 * at the moment of the call and posts it with the page and an order status. onSuccess clears the
 * backing list on refresh and shows the empty view when that list holds no rows. initRv holds the
 * one-time adapter and pull-listener setup used by the other list screens.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class MyComeOnOrderListActivity extends BaseActivity {

    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.tv_empty_content)
    TextView mTvEmptyContent;
    /**
     * Rows for AmountLogAdapter; created in initDefaultData before the first request and cleared
     * by each refresh.
     */
    private List<AmountLogBean> mAmountLogBean;
    private AmountLogAdapter mAmountLogAdapter;
    /**
     * Tags for getDataList: REFRESH clears the list in onSuccess, LOAD_MORE leaves it as it is.
     */
    private static final String REFRESH = "2";
    private static final String LOAD_MORE = "1";
    /**
     * 1-based page number; the pull listeners reset or advance it before calling getDataList.
     */
    private int page = 1;
    private String type = "0";
    /**
     * Last window sent, formatted as yyyy-MM-dd HH:mm:ss; recomputed on every request, so each
     * page and refresh uses a window ending at the time of that call.
     */
    private String mStrStart, mStrStop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_come_on_details);
        ButterKnife.bind(this);
        initDefaultData();
    }

    private void initDefaultData() {
        initTopbar("加油订单明细");
        mAmountLogBean = new ArrayList<>();
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void getDataList(String tag) {
        //获取当前时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both calendars start at the current time; only the start is moved back.
        Calendar calStart = Calendar.getInstance();
        Calendar calStop = Calendar.getInstance();
        // Calendar is lenient by default, so a day below 1 rolls into the previous month: on the
        // 10th the field becomes -15, which resolves to the same clock time 25 days earlier.
        calStart.set(Calendar.DAY_OF_MONTH, calStart.get(Calendar.DAY_OF_MONTH) - 25);
        mStrStart = simpleDateFormat.format(calStart.getTime());
        mStrStop = simpleDateFormat.format(calStop.getTime());

        Map<String, String> map = new ArrayMap<>();

        map.put("page", page + "");
        map.put("orderStatus", "0");
        map.put("startTime", mStrStart);
        map.put("endTime", mStrStop);
        // The subscription is disposed at ON_DESTROY, so a late reply does not reach this
        // activity's views.
        NetWorkManager.getRequest(map).getOilOrder(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<String>>(this) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        if (REFRESH.equals(tag)) {
                            mAmountLogBean.clear();
                        }
                        // Nothing places an oil order here, so an empty list shows the empty view.
                        if (mAmountLogBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // Observer callback that repeats the request as a refresh with whatever
                        // page is current.
                        getDataList(REFRESH);
                    }
                });
    }

    /**
     * Builds the adapter over mAmountLogBean and installs the pull listeners once; later calls
     * only notify the adapter.
     */
    private void initRv() {
        if (mAmountLogAdapter == null) {
            mAmountLogAdapter = new AmountLogAdapter(R.layout.item_amount_details, mAmountLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvDetails.setAdapter(mAmountLogAdapter);
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Refresh restarts from page 1 and load-more advances one page; both close
                    // their indicator as soon as the request is sent.
                    page = 1;
                    getDataList(REFRESH);
                    mSmartRefresh.finishRefresh();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
