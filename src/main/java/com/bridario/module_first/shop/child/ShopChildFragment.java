/*
 * Shows one shop tab, whose data is loaded by the type stored in its arguments. The tab has a
 * horizontal top list and a two-column middle grid filled from banner data, plus a two-column
 * product grid that loads in pages. initRequest and pull-to-refresh reset currentPage to 1 and
 * reload the banner and page 1, while load-more requests currentPage. The goods observer uses the
 * same counter to choose between replacing and appending the products, and it advances the counter
 * after each page it accepts.
 */
package com.bridario.module_first.shop.child;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseLazyMVVMFragment;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.bridario.module_first.databinding.FragmentShopChildBinding;
import com.zendaren.rights.shop.child.ShopChildRepository;
import com.zendaren.rights.shop.child.ShopChildVMRepository;
import com.zendaren.rights.shop.child.ShopChildViewModel;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.shop.adapter.ShopActionMiddleAdapter;
import com.zendaren.rights.shop.adapter.ShopActionTopAdapter;
import com.zendaren.rights.shop.adapter.ShopProductAdapter;

public class ShopChildFragment extends BaseLazyMVVMFragment<FragmentShopChildBinding, ShopChildViewModel> {

    /**
     * The tab type, read from the arguments in initView, is passed to every banner and goods
     * request.
     */
    private int type;
    /**
     * Holds the next page to request, where 1 means the next result replaces the list. For
     * example, a refresh sets 1 and its result replaces the list, making this 2. Load-more then
     * asks for page 2, and a non-empty result is appended and makes this 3.
     */
    private int currentPage = 1;
    private ShopActionTopAdapter mTopAdapter;
    private ShopActionMiddleAdapter mMiddleAdapter;
    private ShopProductAdapter mProductAdapter;


    /**
     * The system recreates fragments through this no-argument constructor, and the type then comes
     * back from the saved arguments.
     */
    public ShopChildFragment() {
    }

    /** The type is kept in the arguments, so a page that the system makes again keeps it. */
    public ShopChildFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public ShopChildViewModel initViewModel() {
        // The ShopChildVMRepository factory builds the view model around a new
        // ShopChildRepository. It is scoped to this fragment, so each tab gets its own view model.
        return new ViewModelProvider(this, new ShopChildVMRepository(new ShopChildRepository())).get(ShopChildViewModel.class);
    }

    @Override
    public void initRequest() {
        // The loading dialog stays open until dismissDialog emits true.
        showDialog();
        currentPage = 1;
        mViewModel.getTopBannerConst(type);
        mViewModel.getGoodList(type,currentPage);
    }

    @Override
    public void initView() {
        // type is read here because initRequest and the refresh listener both send it.
        type = requireArguments().getInt("type");
        mBindView.setVm(mViewModel);
        initAdapter();

        initRefresh();
    }

    private void initRefresh() {
        mBindView.shopRefresh.setEnableAutoLoadMore(true);
        mBindView.shopRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset happens here, because the request uses the page that the observer
                // advanced after the last accepted result.
                mViewModel.getGoodList(type,currentPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer replace the product list instead of appending
                // to it.
                currentPage = 1;
                mViewModel.getTopBannerConst(type);
                mViewModel.getGoodList(type,currentPage);
            }
        });
    }

    private void initAdapter() {
        mTopAdapter=new ShopActionTopAdapter(R.layout.item_shop_top);
        mMiddleAdapter=new ShopActionMiddleAdapter(R.layout.item_shop_middle);
        mProductAdapter=new ShopProductAdapter(R.layout.item_first_goods);


        LinearLayoutManager topLayoutManager = new LinearLayoutManager(getContext());
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBindView.ryShopTop.setLayoutManager(topLayoutManager);
        mBindView.ryShopTop.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtil.toGoodDetailActivity(getActivity(),mTopAdapter.getItem(position).linkUrl,mTopAdapter.getItem(position).openType);
        });

        GridLayoutManager middleLayoutManager = new GridLayoutManager(getContext(),2);
        mBindView.ryShopMiddle.setLayoutManager(middleLayoutManager);
        mBindView.ryShopMiddle.setAdapter(mMiddleAdapter);
        mMiddleAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtil.toGoodDetailActivity(getActivity(),mMiddleAdapter.getItem(position).linkUrl,mMiddleAdapter.getItem(position).openType);

        });

        mBindView.rlShopProduct.setNestedScrollingEnabled(false);
        GridLayoutManager productLayoutManager = new GridLayoutManager(getContext(),2);
        mBindView.rlShopProduct.setLayoutManager(productLayoutManager);
        mBindView.rlShopProduct.setAdapter(mProductAdapter);
        mProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // user_type is turned into a string by joining it to an empty string before it is
                // passed as shopType.
                ActivityUtil.startActivity(mContext, NewProductDetailActivity.class,"goodsId",mProductAdapter.getItem(position).item_id,"shopType",""+mProductAdapter.getItem(position).user_type);

            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_shop_child;
    }

    @Override
    public void initLiveData() {
        mViewModel.shopGoodListBean.observe(this,it->{
            // A page-1 result ends the refresh and turns refresh and load-more back on. It
            // replaces the list even when the list is empty, then moves the counter to 2.
            if (currentPage == 1) {
                mBindView.shopRefresh.finishRefresh();
                mBindView.shopRefresh.setEnableRefresh(true);
                mBindView.shopRefresh.setEnableLoadMore(true);
                mProductAdapter.setList(it.list);

                currentPage++;
            }else {
                // A later page is appended only when it has items. An empty page disables
                // load-more until the next page-1 result turns it on again, and the counter stays
                // where it was.
                if (it.list.size() > 0){
                    mProductAdapter.addData(it.list);
                    mBindView.shopRefresh.setEnableLoadMore(true);
                    currentPage++;
                }else{
                    mBindView.shopRefresh.setEnableLoadMore(false);
                }
                // finishLoadMore runs in both branches, so the footer always stops loading.
                mBindView.shopRefresh.finishLoadMore();
            }

        });

        // Each banner result replaces the whole top list and the whole middle grid.
        mViewModel.shopBannerConstBean.observe(this,it->{
            mTopAdapter.setList(it.top);
            mMiddleAdapter.setList(it.middle);
        });

        // Only a true value closes the dialog.
        mViewModel.dismissDialog.observe(this,it->{
            if (it)dismissDialog();
        });
    }


}
