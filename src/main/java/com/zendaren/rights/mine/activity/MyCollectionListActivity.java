/*
 * Lists the user's collected goods in a paged, pull-to-refresh RecyclerView and opens the product
 * detail screen when a row is tapped. initDefaultData requests page 1 with the REFRESH tag. Each
 * successful reply clears and refills, or appends to, the shared mCollectionBean list, then
 * switches between the empty view and the list. initRv builds the adapter and pull listeners on
 * the first non-empty result and afterwards only notifies the adapter, while page is the cursor
 * those listeners reset or advance before each request.
 */
package com.zendaren.rights.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.mine.adapter.CollectionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.CollectionBean;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered under this path so the screen can be opened through ARouter by path.
 */
@Route(path = "/third/MyCollectionListActivity")
public class MyCollectionListActivity extends BaseActivity {

    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R2.id.tv_empty_content)
    TextView mTvEmptyContent;
    /**
     * Created once in initDefaultData and passed to the adapter; replies clear and append to this
     * same instance, and initRv then notifies the adapter.
     */
    private List<CollectionBean> mCollectionBean;
    private CollectionAdapter mCollectionAdapter;
    /**
     * Tags for getDataList: REFRESH makes onSuccess clear the list before appending, LOAD_MORE
     * appends after the rows already shown.
     */
    private static final String REFRESH = "2";
    private static final String LOAD_MORE = "1";
    /**
     * 1-based page sent to the server; refresh sets it back to 1 and load-more increments it
     * first, so two load-mores after opening request pages 2 and 3.
     */
    private int page = 1;
    private String type = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_come_on_details);
        // Views must be bound before initDefaultData, which writes the empty-view text and whose
        // reply toggles the bound layouts.
        ButterKnife.bind(this);
        initDefaultData();
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    private void initDefaultData() {
        initTopbar("我的收藏");
        mTvEmptyContent.setText("暂无收藏");
        mCollectionBean = new ArrayList<>();
        getDataList(REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }

    /**
     * Sends the current page and applies the reply according to tag; the subscription is disposed
     * at ON_DESTROY so a late reply does not touch this activity's views.
     */
    public void getDataList(String tag) {
        Map<String, String> map = new ArrayMap<>();

        map.put("page", page + "");
        NetWorkManager.getRequest(map).getCollectList(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<CollectionBean>>(this) {
                    @Override
                    protected void onSuccess(List<CollectionBean> data) {
                        // Example: with 10 rows from page 1 shown, a load-more of page 2 returning
                        // 10 rows leaves 20, while a refresh drops them and keeps only the new
                        // page.
                        if (REFRESH.equals(tag)) {
                            mCollectionBean.clear();
                        }
                        mCollectionBean.addAll(data);
                        // Zero rows means nothing has loaded or a refresh came back empty; the
                        // refresh layout, and with it the pull gestures, is hidden in favour of
                        // the empty view.
                        if (mCollectionBean.size() == 0) {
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
                        // Observer callback that starts over from page 1 as a refresh.
                        page = 1;
                        getDataList(REFRESH);
                    }
                });
    }

    /**
     * Reached only from a non-empty onSuccess; the null check keeps the layout manager, adapter
     * and listeners from being attached more than once.
     */
    private void initRv() {
        if (mCollectionAdapter == null) {
            mCollectionAdapter = new CollectionAdapter(R.layout.item_collection_mall, mCollectionBean);
            mRvDetails.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mRvDetails.setAdapter(mCollectionAdapter);
            // Reads the tapped row from the adapter and passes its goods id, converted to a
            // string, and its shop type to the detail screen.
            mCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
                //跳转到商品详情
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mCollectionAdapter.getItem(position).getGoodsId() + "");
                bundle.putString("shopType", mCollectionAdapter.getItem(position).getShopType());
                toActivity(NewProductDetailActivity.class, bundle);
            });
            mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    getDataList(REFRESH);
                    // finishRefresh runs right after the request is sent, so the pull indicator
                    // closes without waiting for the reply; finishLoadMore below does the same.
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
            mCollectionAdapter.notifyDataSetChanged();
        }
    }
}
