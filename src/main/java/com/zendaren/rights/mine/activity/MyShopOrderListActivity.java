/*
 * Loads the user's product orders from the server into a list and switches between an empty-state
 * view and the refresh layout depending on whether any orders came back. getDataList takes a mode
 * flag: REFRESH clears the list before adding the response, and LOAD_MORE only appends. The first
 * load runs from initDefaultData as REFRESH. The observer's refresh callback repeats that request.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendaren.rights.R;
import com.zendaren.rights.mine.adapter.ShopOrderAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyShopOrderListActivity extends BaseActivity {
    //上拉加载
    private static final String LOAD_MORE = "1";
    //下拉刷新
    private static final String REFRESH = "2";
    /**
     * Sent as the "page" parameter. Nothing in this class changes it, so every request asks for
     * page 1.
     */
    private int page = 1;
    private String type = "0";

    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Holds the orders across responses. A REFRESH empties it before the new orders are added.
     */
    private List<TbOrderBean> mTbOrderBean;
    private ShopOrderAdapter mShopOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_details);
        ButterKnife.bind(this);

        initDefaultData();
    }

    private void initDefaultData() {
        initTopbar("商品订单");
        mTbOrderBean = new ArrayList<>();
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*商品订单*/
    public void getDataList(String status) {
        Map<String, String> params = new ArrayMap<>();
        params.put("page", page + "");
        // Every request filters with a fixed orderStatus of "0".
        params.put("orderStatus","0");
        NetWorkManager.getRequest().getTbOrderList(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<TbOrderBean>>(MyShopOrderListActivity.this) {
                    @Override
                    protected void onSuccess(List<TbOrderBean> orderBeans) {
                        // REFRESH replaces the earlier results, while LOAD_MORE adds the new
                        // orders after them.
                        if (REFRESH.equals(status)) {
                            mTbOrderBean.clear();
                        }
                        mTbOrderBean.addAll(orderBeans);

                        // Emptiness is judged on the accumulated list. For example, a REFRESH that
                        // returns 0 orders shows the empty view, but a LOAD_MORE returning 0 keeps
                        // any rows already loaded.
                        if (mTbOrderBean.size() == 0) {
                            mLlEmpty.setVisibility(View.VISIBLE);
                            mSmartRefresh.setVisibility(View.GONE);
                        } else {
                            mSmartRefresh.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                            initRv();
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // The observer's refresh callback reloads with REFRESH at the current
                        // page.
                        getDataList(REFRESH);
                    }
                });
    }

    private void initRv() {
    }

}
