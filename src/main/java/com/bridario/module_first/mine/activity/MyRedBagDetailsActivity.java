/*
 * Shows the red-bag balance handed in by the opener together with a paged amount-log history, and
 * offers a withdrawal link. initDefaultData writes the "getAmount" extra into the amount text and
 * fires the first REFRESH request. getDataList and initRv then work as a pair. Each successful
 * response replaces or extends mAmountLogBean and switches between the empty view and the list,
 * and initRv either creates the adapter and pull listeners or just notifies the adapter.
 * Pull-to-refresh resets page to 1, and load-more increments it before requesting.
 */
package com.bridario.module_first.mine.activity;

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
import butterknife.OnClick;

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
import com.bridario.module_first.R;
import com.zendaren.rights.mine.adapter.AmountLogAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyRedBagDetailsActivity extends BaseActivity {
    /**
     * Tags passed to getDataList. Only REFRESH is compared, so LOAD_MORE and any other tag append
     * to the list.
     */
    private static final String LOAD_MORE = "1";
    private static final String REFRESH = "2";
    @BindView(5265)
    SmartRefreshLayout mSmartRefresh;
    @BindView(5395)
    TextView mTvAmount;
    @BindView(5615)
    TextView mTvWithdrawal;
    @BindView(5151)
    RecyclerView mRvDetails;
    private AmountLogAdapter mAmountLogAdapter;
    /**
     * Backing list shared with the adapter by reference. It is cleared and refilled in place,
     * never reassigned.
     */
    private List<AmountLogBean> mAmountLogBean;
    /**
     * One-based page number sent with each request. Load-more increments it first, and both
     * refresh paths reset it to 1.
     */
    private int page = 1;
    /**
     * Balance text read from the "getAmount" extra; it stays null when the activity has no extras.
     */
    private String withdrawal;
    @BindView(4745)
    LinearLayout mLlEmpty;
    @BindView(5468)
    TextView mTvEmptyContent;


    /**
     * Never reassigned, so every request from this screen sends type "0".
     */
    private String type = "0";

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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            withdrawal = bundle.getString("getAmount");
        }
        // Set before the first request, so the balance shows while the history is still loading.
        mTvAmount.setText(withdrawal);
        getDataList(REFRESH);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({5395, 5615})
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the amount are received but trigger nothing.
        if (id == R.id.tv_amount) {

        } else if (id == R.id.tv_withdrawal) {
            // Appends a withdrawaltype query parameter naming the red-bag amount to the withdrawal
            // page path.
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
        }
    }

    public void getDataList(String tag) {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("page", page + "");
        NetWorkManager.getRequest(map).getAmountLog(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<AmountLogBean>>(MyRedBagDetailsActivity.this) {
                    @Override
                    protected void onSuccess(List<AmountLogBean> list) {
                        // A refresh drops earlier pages. For example, if 20 rows are loaded, a
                        // refresh returning 10 leaves 10 rows, while a load-more returning 10
                        // would leave 30.
                        if (REFRESH.equals(tag)) {
                            mAmountLogBean.clear();
                        }
                        mAmountLogBean.addAll(list);

                        // Tests the accumulated list, so an empty later page keeps the rows
                        // already shown.
                        if (mAmountLogBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);

                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);

                            initRv();
                        }

                    }

                    // Loading2Observer's reload hook. It requests again as REFRESH from the
                    // first page.
                    @Override
                    protected void onRefresh() {
                        page = 1;
                        getDataList(REFRESH);
                    }
                });
    }


    private void initRv() {
        // Setup runs once. Later results need only a notify, because the adapter holds
        // mAmountLogBean itself.
        if (mAmountLogAdapter == null) {
            mAmountLogAdapter = new AmountLogAdapter(R.layout.item_amount_details, mAmountLogBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvDetails.setAdapter(mAmountLogAdapter);

            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Advances before requesting; from page 1 this asks for page 2.
                    page++;
                    getDataList(LOAD_MORE);
                    // The loading indicator is closed as soon as the request is issued, not when
                    // its response arrives.
                    mSmartRefresh.finishLoadMore();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Restarts from the first page; the REFRESH tag makes the callback clear the
                    // old rows.
                    page = 1;
                    getDataList(REFRESH);
                    mSmartRefresh.finishRefresh();
                }
            });
        } else {
            mAmountLogAdapter.notifyDataSetChanged();
        }
    }


}
