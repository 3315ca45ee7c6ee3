/*
 * Shows three shop pages in a ViewPager tied to a TabLayout, where each page is a
 * ShopChildFragment whose index is its type. initView builds the pages and the adapter, binds the
 * tabs, adds a floating ball view and loads an animated image into the sign view. initLiveData
 * then gives every tab a two-line custom view and restyles its subtitle whenever the selection
 * changes. That styling works only on tabs that setupWithViewPager created in initView, so
 * initView has to run first.
 */
package com.zendaren.rights.shop;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.shop.adapter.ShopChildAdapter;
import com.zendaren.rights.shop.child.ShopChildFragment;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.GroundingUtils;
import com.bridario.lib_common.view.FloatBallView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城模块
 */
public class ThirdShopFragment extends Hilt_ThirdShopFragment {


  /**
   * Tab titles in tab order. Index i pairs with mTabContentList[i] and with the page of type i.
   * The loop in initLiveData walks this array's length, so both arrays need one entry per created
   * tab.
   */
  private final String[] mTabTitleList = new String[]{"精选", "淘宝", "京东"};

  private final String[] mTabContentList = new String[]{"全场5折起", "最高返90%", "最高返90%"};

  private List<Fragment> mFragments = new ArrayList<>();

  private ShopChildAdapter shopChildAdapter;

  public static ThirdShopFragment newInstance() {
    return new ThirdShopFragment();
  }


  @Override
  public ThirdShopViewModel initViewModel() {
    return new ViewModelProvider(this).get(ThirdShopViewModel.class);
  }

  @Override
  public void initView() {
    mBindView.setVm(mViewModel);
    Glide.with(this).load(PageConfig.Third_SIGN_URL_GIF).into(mBindView.ivSign);
    FloatBallView floatBallView = new FloatBallView(getActivity(),"mallTab");
    mBindView.rlFirstShop.addView(floatBallView);
    // The constructor argument becomes the page's type, so the order of these adds fixes which
    // type each tab shows.
    mFragments.add(new ShopChildFragment(0));
    mFragments.add(new ShopChildFragment(1));
    mFragments.add(new ShopChildFragment(2));

    shopChildAdapter =
            new ShopChildAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                    mFragments);
    mBindView.viewPagerShop.setAdapter(shopChildAdapter);
    // The limit equals the page count, three, so every page is kept alive and switching tabs
    // doesn't rebuild a page.
    mBindView.viewPagerShop.setOffscreenPageLimit(mFragments.size());
    // Creates one tab per adapter page. These are the tabs that initLiveData looks up by index.
    mBindView.tabShop.setupWithViewPager(mBindView.viewPagerShop);
    GroundingUtils.getInstance().setViewVisible(mBindView.ivSign);
  }


  @Override
  public void initRequest() {
  }

  @Override
  public int initLayout() {
    return R.layout.fragment_first_shop;
  }

  @Override
  public void initLiveData() {
    // Sets each tab's starting style from its current selection, because the listener below fires
    // only on later changes.
    for (int i = 0; i < mTabTitleList.length; i++) {
      // getTabAt returns null for an index that has no tab, so this loop needs at least as many
      // tabs as titles.
      TabLayout.Tab tabAt = mBindView.tabShop.getTabAt(i);
      tabAt.setCustomView(R.layout.item_shop_tab);
      TextView tv_tab_title = tabAt.getCustomView().findViewById(R.id.tv_tab_title);
      TextView tv_tab_content = tabAt.getCustomView().findViewById(R.id.tv_tab_content);
      tv_tab_title.setText(mTabTitleList[i]);
      tv_tab_content.setText(mTabContentList[i]);
      tv_tab_content
              .setBackgroundResource(tabAt.isSelected() ? R.drawable.tv_search_gradient_tab_bg :
                      R.drawable.shape_white_liner);
      tv_tab_content
              .setTextColor(tabAt.isSelected() ? 0xFFFFFFFF :
                      getContext().getResources().getColor(R.color.colorA6A6A6));
    }
    // Uses the same two styles as the initial loop: gradient background with white text when
    // selected, outline with grey text when not.
    mBindView.tabShop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView tv_tab_content = tab.getCustomView().findViewById(R.id.tv_tab_content);
        tv_tab_content.setBackgroundResource(R.drawable.tv_search_gradient_tab_bg);
        tv_tab_content.setTextColor(0xFFFFFFFF);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv_tab_content = tab.getCustomView().findViewById(R.id.tv_tab_content);
        tv_tab_content.setBackgroundResource(R.drawable.shape_white_liner);
        tv_tab_content
                .setTextColor(getContext().getResources().getColor(R.color.colorA6A6A6));
      }

      // Reselecting a tab keeps its current style.
      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }


}
