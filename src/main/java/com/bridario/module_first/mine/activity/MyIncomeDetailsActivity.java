/*
 * Shows a paged history of amount-log entries fetched from getAmountLog, with the screen title
 * chosen by the "type" extra. onCreate binds the views and then calls initDefaultData, which reads
 * the extra and issues the first REFRESH request. getDataList posts type and page. Its success
 * callback either replaces (REFRESH) or extends (LOAD_MORE) the shared mAmountLogBean list, then
 * switches between the empty view and the list. initRv builds the adapter and the pull listeners
 * on the first non-empty result; after that it only notifies the adapter, which reads the same
 * list instance.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.AmountLogBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.module_first.R;
import com.zendaren.rights.mine.adapter.AmountLogAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyIncomeDetailsActivity extends BaseActivity {
    /**
     * Tags passed to getDataList. Only REFRESH is compared, so any other tag, LOAD_MORE included,
     * appends to the list instead of replacing it.
     */
    private static final String LOAD_MORE = "1";
    private static final String REFRESH = "2";
    @BindView(5265)
    SmartRefreshLayout mSmartRefresh;
    @BindView(5151)
    RecyclerView mRvDetails;
    @BindView(4745)
    LinearLayout mLlEmpty;
    @BindView(5468)
    TextView mTvEmptyContent;


    private AmountLogAdapter mAmountLogAdapter;
    /**
     * Backing list handed to the adapter by reference. It is cleared and refilled in place rather
     * than reassigned, so the adapter sees each change once notifyDataSetChanged runs.
     */
    private List<AmountLogBean> mAmountLogBean;
    /**
     * One-based page number sent with each request. Load-more increments it before requesting, and
     * both refresh paths reset it to 1.
     */
    private int page = 1;
    /**
     * Sent as the "type" request field. "0" selects the first title below, and any other value
     * selects the second.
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
        // Sets a default title first, so a title shows even without extras. It is set again below
        // once the extra is known.
        initTopbar("收益明细");
        mAmountLogBean = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Replaces the default with the extra's value; the equals call below needs this value
            // to be non-null.
            type = bundle.getString("type");
        }
        if (type.equals("0")) {
            initTopbar("收益明细");
        } else {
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
        map.put("type", type);
        // The page number is sent as a decimal string, for example page 3 becomes "3".
        map.put("page", page + "");
        // The subscription is disposed at ON_DESTROY, so no callback updates the views after the
        // activity is destroyed.
        NetWorkManager.getRequest(map).getAmountLog(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<AmountLogBean>>(MyIncomeDetailsActivity.this) {
                    @Override
                    protected void onSuccess(List<AmountLogBean> list) {
                        // A refresh drops earlier pages. For example, if pages 1 and 2 hold 20
                        // rows, a refresh returning 10 leaves 10 rows, while a load-more returning
                        // 10 would leave 30.
                        if (REFRESH.equals(tag)) {
                            mAmountLogBean.clear();
                        }
                        mAmountLogBean.addAll(list);

                        // Tests the accumulated list, not the response, so an empty later page
                        // keeps the existing rows on screen.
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
        // Setup runs once. Later results need only a notify, because the adapter already holds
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
