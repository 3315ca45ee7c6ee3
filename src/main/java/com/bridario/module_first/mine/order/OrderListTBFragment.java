/*
 * Shows the orders of one type as a paged list with pull-to-refresh and load-more. The type is
 * read from the fragment arguments in initView, and initRequest loads page 1 while a loading
 * dialog is shown. Pulls on the refresh layout ask the view model for page 1 again or for the page
 * currentPage points to. The orderBean observer either replaces the list and switches the empty
 * view, or appends a page, and then advances currentPage. A dismissDialog signal hides the dialog
 * and stops both pull indicators.
 */
package com.bridario.module_first.mine.order;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.module_first.R;
import com.bridario.module_first.databinding.FragmentOrderListBinding;
import com.zendaren.rights.mine.order.NewOrderListViewModel;
import com.bridario.module_first.mine.adapter.ShopOrderAdapter;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class OrderListTBFragment extends Hilt_OrderListTBFragment<FragmentOrderListBinding, NewOrderListViewModel> {

    private int type;
    /**
     * Page number used by the next request. It begins at 1 and goes up only when a page of orders
     * has arrived, so a load-more that yields nothing repeats the same page.
     */
    private int currentPage = 1;

    public OrderListTBFragment() {
    }

    public OrderListTBFragment(int type) {
        // Kept in the arguments, so a fragment the system recreates gets it back in initView.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    private ShopOrderAdapter mShopOrderAdapter;

    @Override
    public NewOrderListViewModel initViewModel() {
        // Scoped to this fragment, so each tab keeps its own pages.
        return new ViewModelProvider(this).get(NewOrderListViewModel.class);
    }

    @Override
    public void initRequest() {
        showDialog();
        // Setting it back to 1 makes the observer replace the list with the answer instead of
        // appending it.
        currentPage = 1;
        mViewModel.getOrderList(currentPage,0,type);
    }

    @Override
    public void initView() {
        // requireArguments throws when no arguments exist, so a fragment built with the empty
        // constructor needs its "type" set through arguments some other way.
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
        mViewModel.dismissDialog.observe(this,b->{
            if(b){
                dismissDialog();
                // A failed request brings no orders, so the pull indicators are ended here too.
                mBindView.refreshOrder.finishRefresh();
                mBindView.refreshOrder.finishLoadMore();
            }
        });
        mViewModel.orderBean.observe(this,l->{
            // Being on page 1 means the answer is for initRequest or onRefresh. Example: that
            // answer raises currentPage to 2, a load-more then asks for page 2, and 10 returned
            // orders are appended and move it to 3.
            if(currentPage == 1){
                mBindView.llEmpty.setVisibility(l.size() == 0 ? View.VISIBLE : View.GONE);
                mBindView.rlOrder.setVisibility(l.size() == 0 ? View.GONE : View.VISIBLE);
                mBindView.refreshOrder.finishRefresh();
                mBindView.refreshOrder.setEnableRefresh(true);
                mBindView.refreshOrder.setEnableLoadMore(true);
                mShopOrderAdapter.setList(l);
                currentPage++;
            }else {
                // An empty later page ends the list. Load-more is disabled and currentPage is left
                // as it is, and only a refresh enables load-more again, through the page-1 branch.
                if(l.size() > 0){
                    mShopOrderAdapter.addData(l);
                    mBindView.refreshOrder.setEnableLoadMore(true);
                    currentPage++;
                }else {
                    mBindView.refreshOrder.setEnableLoadMore(false);
                }
                mBindView.refreshOrder.finishLoadMore();
            }
        });
    }


    private void initRefresh(){
        mBindView.refreshOrder.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page in currentPage and leaves the number alone, because the
                // observer raises it once that page has arrived.
                mViewModel.getOrderList(currentPage,0,type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPage = 1;
                mViewModel.getOrderList(currentPage,0,type);
            }
        });
    }
}
