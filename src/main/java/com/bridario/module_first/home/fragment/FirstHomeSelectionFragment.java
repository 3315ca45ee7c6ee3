/*
 * Shows one material type's goods in a two-column grid and loads them one page at a time from
 * getMaterialList. initData resets page to 1 and fetches; swiping up to load more fetches the
 * current page. onSuccess replaces or appends rows and advances page only when rows came back.
 * EventBus delivers TypeBean posts on the main thread, and only the fragment whose typeId matches
 * reloads. The subscription is registered in initView and removed in onDestroy, and each request
 * is disposed when the fragment reaches ON_DESTROY.
 */
package com.bridario.module_first.home.fragment;

import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.base.MyFragment;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.zendaren.rights.home.detail.NewProductDetailActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One home tab: the goods of material type typeId in a two-column grid, page by page. Pulling down
 * on FirstHomeFragment posts the selected TypeBean, which reloads the page whose type it is.
 */
public class FirstHomeSelectionFragment extends MyFragment {
    /**
     * Sent as typeId in every request and compared with TypeBean ids. A null value means no
     * TypeBean ever matches.
     */
    private final String mTypeId;
    /**
     * The next page to request; 1 replaces the list.
     */
    private int page = 1;
    private SmartRefreshLayout mRefresh;
    private RecyclerView mRvGoods;
    private GoodsAdapter mGoodsAdapter;

    /**
     * The type id is held only in this field, not in the fragment's arguments.
     */
    public FirstHomeSelectionFragment(String typeId) {
        mTypeId = typeId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_home_goods;
    }

    @Override
    protected void initView() {
        View view = getView();
        mRefresh = view.findViewById(R.id.refresh_home_goods);
        mRvGoods = view.findViewById(R.id.rv_home_goods);
        // Two spans, so the goods list fills two columns.
        mRvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_first_goods, getActivity());
        mRvGoods.setAdapter(mGoodsAdapter);
        // Opens the detail page for the tapped row's item_id, always with shopType "1".
        mGoodsAdapter.setOnItemClickListener((adapter, v, position) -> ActivityUtil.startActivity(getActivity(),
                NewProductDetailActivity.class, "goodsId", mGoodsAdapter.getItem(position).getItem_id(), "shopType", "1"));
        // Pull-down is switched off, so this fragment reloads only through initData or
        // onTypeRefresh.
        mRefresh.setEnableRefresh(false);
        // Requests the page stored in page, which onSuccess has already moved past the last page
        // loaded.
        mRefresh.setOnLoadMoreListener(refreshLayout -> getMaterialData());
        // initView runs again each time the pager makes the page's view anew: register once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        // Resetting page to 1 makes the next response replace the list instead of appending to it.
        page = 1;
        getMaterialData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeRefresh(InitInfo.TypeBean typeBean) {
        // mTypeId is checked first, so a null type id never throws and never reloads.
        if (mTypeId != null && mTypeId.equals(typeBean.getId())) {
            initData();
        }
    }

    /**
     * Jumps to the first row without smooth scrolling.
     */
    public void scrollTop() {
        mRvGoods.scrollToPosition(0);
    }

    private void getMaterialData() {
        // For example, typeId "5" and page 3 are sent as the strings "5" and "3".
        Map<String, String> map = new ArrayMap<>();
        map.put("typeId", mTypeId);
        map.put("page", page + "");
        // AutoDispose drops the response once this fragment reaches ON_DESTROY, so onSuccess does
        // not touch views after that.
        NetWorkManager.getRequest().getMaterialList(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<HomeInfoBean>(getActivity()) {
                    @Override
                    protected void onSuccess(HomeInfoBean homeInfoBean) {
                        // page is read when the response arrives, not when the request was made.
                        if (page == 1) {
                            mGoodsAdapter.setList(homeInfoBean.getList());
                        } else {
                            mGoodsAdapter.addData(homeInfoBean.getList());
                        }
                        // An empty page ends the list.
                        mRefresh.setEnableLoadMore(homeInfoBean.getList().size() > 0);
                        // Example: page 1 returns 20 rows, so the list is set and page becomes 2.
                        // If page 2 then returns 0 rows, nothing is appended, load more is
                        // switched off and page stays 2.
                        if (homeInfoBean.getList().size() > 0) {
                            page++;
                        }
                        // Stops the load-more indicator whether or not rows came back.
                        mRefresh.finishLoadMore();
                    }

                    @Override
                    protected void onRefresh() {
                        // Repeats the same request with the current page.
                        getMaterialData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a fragment whose initView never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
