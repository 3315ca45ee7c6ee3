/*
 * Lists search results in a two-column grid with pull-to-refresh and load-more, reading its shop
 * type and term from the arguments. It shares the activity-scoped SearchResultViewModel: it asks
 * getSearchTBGoodList for pages and observes searchTBGoodList, searchContent and dismissDialog.
 * currentPage holds the next page to request; each non-empty result raises it, and a new term or a
 * refresh resets it to 1. A 5-second timer shows a failure toast if no result has arrived by then.
 */
package com.bridario.module_first.home.search;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.bridario.module_first.R;
import com.bridario.module_first.databinding.FragmentSearchResultBinding;
import com.zendaren.rights.home.adapter.SearchProductAdapter;
import com.zendaren.rights.home.detail.NewProductDetailActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SearchResultTBFragment extends BaseLoadViewModelFragment<SearchResultViewModel, FragmentSearchResultBinding> {
    private SearchProductAdapter mProductAdapter;
    private int type;
    /**
     * A response is handled as the first page when this is still 1 at the time it arrives.
     */
    private int currentPage = 1;
    private String content;
    private boolean dataArrived = false;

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
        // Uses the activity as the scope, so this fragment sees the same term and error flag as
        // the search bar.
        return new ViewModelProvider(getActivity()).get(SearchResultViewModel.class);
    }

    @Override
    public void initRequest() {
        // Starting the timer here pairs it with the first request; dataArrived, set by the list
        // observer, decides whether its toast shows.
        showDialog();
        timer.start();
        currentPage = 1;
        mViewModel.getSearchTBGoodList(content, currentPage, type);
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
        mProductAdapter = new SearchProductAdapter(R.layout.item_first_goods);
        mBindView.rlProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBindView.rlProduct.setAdapter(mProductAdapter);
        // Opens the product detail with the item id and shop type "1".
        mProductAdapter.setOnItemClickListener((adapter, view1, position) -> ActivityUtil.startActivity(mContext, NewProductDetailActivity.class, "goodsId", mProductAdapter.getItem(position).item_id, "shopType", "1"));
        initRefresh();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_search_result;
    }

    private void initRefresh() {
        mBindView.refreshProduct.setEnableAutoLoadMore(true);
        mBindView.refreshProduct.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests currentPage, which already points one past the last page loaded.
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
        mViewModel.searchTBGoodList.observe(this, newSearchGoodLists -> {
            L.i("wwb_tb", "数据更新");
            dataArrived = true;
            //关闭等待弹窗
            dismissDialog();
            // Example: the first response arrives with currentPage 1, replaces the list and sets
            // currentPage to 2. The next load-more asks for page 2; items are appended and
            // currentPage becomes 3. An empty page turns load-more off and leaves currentPage as
            // it was.
            if (currentPage == 1) {
                mBindView.refreshProduct.finishRefresh();
                mBindView.refreshProduct.setEnableRefresh(true);
                mBindView.refreshProduct.setEnableLoadMore(true);
                mProductAdapter.setList(newSearchGoodLists);
                currentPage++;
            } else {
                if (newSearchGoodLists.size() > 0) {
                    mProductAdapter.addData(newSearchGoodLists);
                    mBindView.refreshProduct.setEnableLoadMore(true);
                    currentPage++;
                } else {
                    mBindView.refreshProduct.setEnableLoadMore(false);
                }
                mBindView.refreshProduct.finishLoadMore();
            }
        });

        // Resetting to page 1 makes the response to the new term's page-1 request replace the
        // list. The arguments keep the term for a recreated page.
        mViewModel.searchContent.observe(this, s -> {
            currentPage = 1;
            content = s;
            getArguments().putString("content", s);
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

    /**
     * Runs for 5000 ms; the 1000 ms tick does nothing.
     */
    CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (!dataArrived) {
                dismissDialog();
                ToastUtils.showLong("请求数据失败，请稍后重试");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that onFinish can't fire after the fragment is destroyed.
        timer.cancel();
    }
}
