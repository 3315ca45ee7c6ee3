/*
 * Lists paged search results from getSearchTBGoodList in a two-column grid, through the
 * SearchResultViewModel it shares with its activity. Type and term come from the arguments. The
 * first request and each refresh ask for page 1, and load-more asks for currentPage. The
 * searchTBGoodList observer replaces the list on page 1 and otherwise appends. currentPage moves
 * forward after page 1 and after each later page with items. A 5-second timer from the first
 * request shows an error if nothing has arrived, and onDestroy cancels it.
 */
package com.zendaren.rights.home.search;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.home.adapter.SearchProductAdapter;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SearchResultTBFragment extends Hilt_SearchResultTBFragment {
    private SearchProductAdapter mProductAdapter;
    private int type;
    private String content;
    private int currentPage = 1;
    private boolean dataArrived = false;

    /**
     * Used by the system to recreate the fragment; type and content then come back from the
     * arguments.
     */
    public SearchResultTBFragment() {
    }

    public SearchResultTBFragment(int type, String content) {
        // Kept in the arguments (content with each new term), so a page that the system
        // recreates has them too.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("content", content);
        setArguments(args);
    }

    @Override
    public SearchResultViewModel initViewModel() {
        // The activity scope gives all fragments of that activity the same model, so a new
        // searchContent reaches each of them.
        return new ViewModelProvider(getActivity()).get(SearchResultViewModel.class);
    }

    @Override
    public void initRequest() {
        showDialog();
        // The timer starts with the first request. dataArrived is set only by a result and never
        // reset, so later refreshes are not timed.
        timer.start();
        currentPage = 1;
        mViewModel.getSearchTBGoodList(content, currentPage, type);
    }


    @Override
    public void initView() {
        // Filled by the two-argument constructor and updated by the searchContent observer.
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        mProductAdapter = new SearchProductAdapter(R.layout.item_first_goods);
        mBindView.rlProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBindView.rlProduct.setAdapter(mProductAdapter);
        // Opens the product detail for the tapped item with shop type "1".
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtil.startActivity(mContext, NewProductDetailActivity.class, "goodsId", mProductAdapter.getItem(position).item_id, "shopType", "1"));
        initRefresh();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_search_result;
    }

    private void initRefresh() {
        // Lets load-more run on its own when the end of the list is reached.
        mBindView.refreshProduct.setEnableAutoLoadMore(true);
        mBindView.refreshProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses currentPage unchanged, since each arrived page has already moved it
                // forward.
                mViewModel.getSearchTBGoodList(content, currentPage, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                mViewModel.getSearchTBGoodList(content, currentPage, type);
            }
        });
    }

    @Override
    public void initLiveData() {
        mViewModel.searchTBGoodList.observe(this, modelBeans -> {
            L.i("wwb_tb", "数据更新");
            dataArrived = true;
            dismissDialog();
            // Page 1 covers the first load and every refresh: the list is replaced and load-more
            // is enabled. Later pages append, and an empty one turns load-more off without moving
            // currentPage. Example: pages 1 and 2 arrive, so the page is 3; if page 3 is empty,
            // load-more stops with the page still at 3.
            if (currentPage == 1) {
                mBindView.refreshProduct.finishRefresh();
                mBindView.refreshProduct.setEnableRefresh(true);
                mBindView.refreshProduct.setEnableLoadMore(true);
                mProductAdapter.setList(modelBeans);
                currentPage++;
            } else {
                if (modelBeans.size() > 0) {
                    mProductAdapter.addData(modelBeans);
                    mBindView.refreshProduct.setEnableLoadMore(true);
                    currentPage++;
                } else {
                    mBindView.refreshProduct.setEnableLoadMore(false);

                }
                mBindView.refreshProduct.finishLoadMore();
            }
        });
        mViewModel.searchContent.observe(this, content -> {
            // Nothing is requested here; the new term takes effect with the next refresh or load.
            currentPage = 1;
            this.content = content;
            getArguments().putString("content", content);
        });
        mViewModel.dismissDialog.observe(this, aBoolean -> {
            if (aBoolean) {
                // A failed request also ends a refresh or load-more that waits for it.
                dismissDialog();
                mBindView.refreshProduct.finishRefresh();
                mBindView.refreshProduct.finishLoadMore();
            }
        });
    }

    // shows an error if no data has arrived after 5 seconds
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Any result, even an empty one, counts as data having arrived.
            if (!dataArrived) {
                dismissDialog();
                ToastUtils.showLong("请求数据失败，请稍后重试");
            }
        }
    };

    @Override
    public void onDestroy() {
        // Cancelling keeps onFinish, with its dismissDialog and toast, from running after the
        // fragment is destroyed.
        super.onDestroy();
        timer.cancel();
    }
}
