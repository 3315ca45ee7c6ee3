/*
 * Shows one shop page: banner lists plus a paged product grid for its type, inside a refresh
 * layout. initView reads the type and wires four RecyclerViews and the refresh callbacks.
 * initRequest and onRefresh reset currentPage to 1 and request banners and products through
 * ShopChildViewModel, and onLoadMore requests currentPage. The observers in initLiveData use
 * currentPage to decide whether a product result replaces the list or is appended to it. They also
 * split the middle banner entries between two grids.
 */
package com.zendaren.rights.shop.child;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendaren.rights.R;
import com.zendaren.rights.databinding.FragmentShopChildBinding;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.shop.adapter.ShopActionMiddleAdapter;
import com.zendaren.rights.shop.adapter.ShopActionTopAdapter;
import com.zendaren.rights.shop.adapter.ShopMiddleOneAdapter;
import com.zendaren.rights.shop.adapter.ShopProductAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.base.BaseLazyMVVMFragment;
import com.bridario.lib_common.bean.ShopBannerConstBean;
import com.bridario.lib_common.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城tab的子Tab页
 */
public class ShopChildFragment extends BaseLazyMVVMFragment<FragmentShopChildBinding, ShopChildViewModel> {

  /**
   * The page to ask for next. It is reset to 1 before a fresh load and goes up only when the
   * observer accepts a non-empty page, so an empty load-more asks for the same number again.
   */
  private int currentPage = 1;
  private ShopProductAdapter mProductAdapter;
  /**
   * Set from the arguments in initView. It stays 0 until then, so requests sent before initView
   * would use type 0.
   */
  private int type;
  private ShopActionTopAdapter mTopAdapter;
  private ShopActionMiddleAdapter mMiddleAdapter;
  private ShopMiddleOneAdapter shopMiddleOneAdapter;
  /**
   * A reused list that holds the two entries for ryShopMiddle1. It is cleared on every banner
   * update.
   */
  private final List<ShopBannerConstBean.middleBean> middleBeanList1 = new ArrayList<>();

  /**
   * Leaves the arguments unset, so requireArguments in initView throws for a page created this
   * way.
   */
  public ShopChildFragment() {
  }

  /**
   * Sent as shopType with every request. ThirdShopFragment creates types 0, 1 and 2 in tab order.
   * It is kept in the arguments, so a page that the system makes again keeps its type.
   */
  public ShopChildFragment(int type) {
    Bundle args = new Bundle();
    args.putInt("type", type);
    setArguments(args);
  }

  @Override
  public ShopChildViewModel initViewModel() {
    // The factory builds the view model over a new ShopChildRepository, scoped to this fragment.
    return new ViewModelProvider(this, new ShopChildVMRepository(new ShopChildRepository())).get(
            ShopChildViewModel.class);
  }


  @Override
  public void initRequest() {
    // The loading dialog shown here is closed by the dismissDialog observer.
    showDialog();
    currentPage = 1;
    mViewModel.getTopBannerConst(type);
    mViewModel.getGoodList(type, currentPage);
  }

  @Override
  public void initView() {
    type = requireArguments().getInt("type");
    mBindView.setVm(mViewModel);
    initAdapter();
    initRefresh();
  }

  private void initRefresh() {
    mBindView.shopRefresh.setEnableAutoLoadMore(true);
    mBindView.shopRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the page the last accepted result moved to. For example, after page 1 is shown,
        // currentPage is 2.
        mViewModel.getGoodList(type, currentPage);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request makes the observer treat the reply as page 1 and replace
        // the list.
        currentPage = 1;
        mViewModel.getTopBannerConst(type);
        mViewModel.getGoodList(type, currentPage);
      }
    });
  }

  private void initAdapter() {
    mTopAdapter = new ShopActionTopAdapter(R.layout.item_shop_top);
    mMiddleAdapter = new ShopActionMiddleAdapter(R.layout.item_shop_middle_2);
    mProductAdapter = new ShopProductAdapter(R.layout.item_first_goods);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mBindView.ryShopTop.setLayoutManager(linearLayoutManager);
    mBindView.ryShopTop.setAdapter(mTopAdapter);
    // Nested scrolling is turned off on all four lists, so they don't take part in nested
    // scrolling with the enclosing layout.
    mBindView.ryShopTop.setNestedScrollingEnabled(false);
    mTopAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Top and middle items open the detail page from their linkUrl and openType. Products
      // instead open NewProductDetailActivity with item_id and user_type.
      ActivityUtil.toGoodDetailActivity(getActivity(),
              mTopAdapter.getItem(position).linkUrl, mTopAdapter.getItem(position).openType);
    });
    // Four columns for the middle entries from index 2 onward. ryShopMiddle1 uses two columns for
    // the first two.
    mBindView.ryShopMiddle.setLayoutManager(new GridLayoutManager(getContext(), 4));
    mBindView.ryShopMiddle.setAdapter(mMiddleAdapter);
    mBindView.ryShopMiddle.setNestedScrollingEnabled(false);
    mMiddleAdapter.setOnItemClickListener((adapter, view, position) -> {
      ActivityUtil.toGoodDetailActivity(getActivity(),
              mMiddleAdapter.getItem(position).linkUrl, mMiddleAdapter.getItem(position).openType);
    });

    mBindView.rlShopProduct.setNestedScrollingEnabled(false);
    mBindView.rlShopProduct.setLayoutManager(
            new GridLayoutManager(getContext(), 2));
    mBindView.rlShopProduct.setAdapter(mProductAdapter);
    mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
      ActivityUtil.startActivity(mContext, NewProductDetailActivity.class, "goodsId",
              mProductAdapter.getItem(position).item_id, "shopType",
              mProductAdapter.getItem(position).user_type + "");
    });
    shopMiddleOneAdapter = new ShopMiddleOneAdapter(R.layout.item_shop_middle_1);
    mBindView.ryShopMiddle1.setLayoutManager(new GridLayoutManager(mContext, 2));
    mBindView.ryShopMiddle1.setAdapter(shopMiddleOneAdapter);
    mBindView.ryShopMiddle1.setNestedScrollingEnabled(false);
    shopMiddleOneAdapter.setOnItemClickListener((adapter, view, position) -> {
      ActivityUtil.toGoodDetailActivity(getActivity(),
              shopMiddleOneAdapter.getItem(position).linkUrl, shopMiddleOneAdapter.getItem(position).openType);
    });
  }


  private List<String> mShopList = new ArrayList<>();

  @Override
  public int initLayout() {
    return R.layout.fragment_shop_child;
  }

  @Override
  public void initLiveData() {
    mViewModel.shopGoodListBean.observe(this, shopGoodListBean -> {
      // Worked trace: the first reply with currentPage 1 replaces the list and sets it to 2. A
      // load-more reply with items is appended and sets it to 3. An empty reply turns load-more
      // off and leaves it at 3.
      if (currentPage == 1) {
        mBindView.shopRefresh.finishRefresh();
        mBindView.shopRefresh.setEnableRefresh(true);
        // Turning load-more back on here undoes the stop that an earlier empty page set.
        mBindView.shopRefresh.setEnableLoadMore(true);
        mProductAdapter.setList(shopGoodListBean.list);
        currentPage++;
      } else {
        if (shopGoodListBean.list.size() > 0) {
          mProductAdapter.addData(shopGoodListBean.list);
          mBindView.shopRefresh.setEnableLoadMore(true);
          currentPage++;
        } else {
          mBindView.shopRefresh.setEnableLoadMore(false);
        }
        mBindView.shopRefresh.finishLoadMore();
      }
    });
    mViewModel.shopBannerConstBean.observe(this, shopBannerConstBean -> {
      // Cleared first so that repeated banner updates don't pile up entries.
      mShopList.clear();
      mShopList.add("https://s.click.taobao.com/3QCNLmu");
      mShopList.add("https://s.click.taobao.com/3QCNLmu");
      mShopList.add("https://s.click.taobao.com/3QCNLmu");
      mShopList.add("https://s.click.taobao.com/KtaAPju");
      mShopList.add("https://u.jd.com/8eZ0wix");
      mShopList.add("https://u.jd.com/8RZSFYw");
      mShopList.add("https://u.jd.com/8NZWH7U");
      mShopList.add("https://u.jd.com/8tZgZkm");
      mShopList.add("https://u.jd.com/80Z2LDD");

      // Replaces the top list on every banner update.
      mTopAdapter.setList(shopBannerConstBean.top);
      middleBeanList1.clear();
      // The two-column grid gets the first two entries only when at least two exist; otherwise it
      // is emptied. With six entries, indices 0–1 go there and 2–5 go to the four-column grid.
      // With two or fewer, the four-column grid is emptied.
      if (shopBannerConstBean.middle.size() >= 2) {
        middleBeanList1.addAll(shopBannerConstBean.middle.subList(0, 2));
      }
      shopMiddleOneAdapter.setList(middleBeanList1);
      if (shopBannerConstBean.middle.size() > 2) {
        mMiddleAdapter.setList(shopBannerConstBean.middle.subList(2, shopBannerConstBean.middle.size()));
      } else {
        mMiddleAdapter.setList(null);
      }
    });
    // Only a true value closes the dialog.
    mViewModel.dismissDialog.observe(this, aBoolean -> {
      if (aBoolean) {
        dismissDialog();
      }

    });
  }
}
