/*
 * Lists one shop's orders with pull-to-refresh and load-more, paging through
 * NewOrderListViewModel. currentPage holds the next page to request: the page 1 result replaces
 * the list and shows the empty view when it has no orders, and later pages append or disable
 * load-more once one returns nothing. Each request also sets dismissDialog true, which closes the
 * loading dialog and ends both pull indicators, and status is always sent as 0.
 */
package com.zendaren.rights.mine.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendaren.rights.R;
import com.zendaren.rights.mine.adapter.ShopOrderAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OrderListTBFragment extends Hilt_OrderListTBFragment{
    private int currentPage = 1;//下一次请求的页码
    private int type;
    private ShopOrderAdapter mShopOrderAdapter;

    /**
     * Needed for system recreation; type is then read from the arguments set by the other
     * constructor.
     */
    public OrderListTBFragment(){
    }

    public OrderListTBFragment(int type){
        // Kept in the arguments, so a fragment the system recreates gets it back in initView.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @NonNull
    @Override
    public NewOrderListViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewOrderListViewModel.class);
    }

    @Override
    public void initRequest() {
        // Only the first load shows a dialog; refresh and load-more rely on the layout's
        // indicators.
        showDialog();
        currentPage = 1;
        mViewModel.getOrderList(currentPage,0,type);
    }

    @Override
    public void initView() {
        // type holds 0 until it is restored here from the arguments.
        type = requireArguments().getInt("type");
        initRefresh();
        mShopOrderAdapter = new ShopOrderAdapter(R.layout.item_shop_order_mall);
        mBindView.rlOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBindView.rlOrder.setAdapter(mShopOrderAdapter);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initLiveData() {
        // On success this runs just before the orders observer, so the indicators are finished in
        // every outcome.
        mViewModel.dismissDialog.observe(this, aBoolean -> {
            if (aBoolean){
                dismissDialog();
                // A failed request brings no orders, so the pull indicators are ended here too.
                mBindView.refreshOrder.finishRefresh();
                mBindView.refreshOrder.finishLoadMore();
            }
        });

        mViewModel.orderBean.observe(this, tbOrderBeans -> {
            // Trace: page 1 with 8 orders replaces the list and sets currentPage to 2; page 2 with
            // 4 orders appends them and gives 3; page 3 with none disables load-more and keeps
            // currentPage at 3 until the next refresh.
            if (currentPage == 1){
                mBindView.llEmpty.setVisibility(tbOrderBeans.size() == 0 ? View.VISIBLE : View.GONE);
                mBindView.rlOrder.setVisibility(tbOrderBeans.size() == 0 ? View.GONE : View.VISIBLE);
                mBindView.refreshOrder.finishRefresh();
                mBindView.refreshOrder.setEnableRefresh(true);
                mBindView.refreshOrder.setEnableLoadMore(true);
                mShopOrderAdapter.setList(tbOrderBeans);
                currentPage++;
            }else {
                if (tbOrderBeans.size() > 0){
                    mShopOrderAdapter.addData(tbOrderBeans);
                    mBindView.refreshOrder.setEnableLoadMore(true);
                    ++currentPage;
                }else{
                    mBindView.refreshOrder.setEnableLoadMore(false);
                }
                mBindView.refreshOrder.finishLoadMore();
            }
        });
    }

    private void initRefresh() {
        mBindView.refreshOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is already the next page to fetch, so no increment happens here.
                mViewModel.getOrderList(currentPage,0,type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With currentPage back at 1 the next result replaces the list and re-enables
                // load-more.
                currentPage = 1;
                mViewModel.getOrderList(currentPage,0,type);
            }
        });
    }
}
