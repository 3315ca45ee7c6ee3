/*
 * Builds a shop screen with three tabbed pages of ShopChildFragment, created with types 0, 1 and
 * 2, in a view pager linked to a tab strip. It also adds a floating ball view to the root layout
 * and loads a top image from PageConfig.SIGN_URL_GIF, hiding that image while UserInfoManager
 * reports audit mode. initLiveData gives every tab a custom view with a title and a subtitle taken
 * from two parallel arrays. A selection listener then restyles only the subtitle. initLiveData
 * uses the tabs that initView creates, so it must run after initView.
 */
package com.bridario.module_first.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.view.FloatBallView;
import com.bridario.module_first.R;
import com.zendaren.rights.shop.adapter.ShopChildAdapter;
import com.bridario.module_first.shop.child.ShopChildFragment;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FirstShopFragment extends Hilt_FirstShopFragment {

    private ShopChildAdapter shopChildAdapter;

    /**
     * Titles are matched by index with mTabContentList and with the pages added in initView, and
     * initLiveData loops over this array's length, so a new tab needs an entry in both arrays and
     * a page.
     */
    private final String[] mTabTitleList = new String[]{
            "精选", "淘宝", "京东"};

    private final String[] mTabContentList = new String[]{
            "全场5折起", "最高返90%", "最高返90%"};


    /**
     * Pages are kept in tab order: index i holds ShopChildFragment(i).
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static FirstShopFragment newInstance() {
        FirstShopFragment fragment = new FirstShopFragment();
        return fragment;
    }

    @Override
    public FirstShopViewModel initViewModel() {
        return new ViewModelProvider(this).get(FirstShopViewModel.class);
    }

    @Override
    public void initView() {


        mBindView.setVm(mViewModel);
        FloatBallView floatBall = new FloatBallView(getActivity(),"mallTab");
        mBindView.rlFirstShop.addView(floatBall);

        mFragments.add(new ShopChildFragment(0));
        mFragments.add(new ShopChildFragment(1));
        mFragments.add(new ShopChildFragment(2));

        Glide.with(this).load(PageConfig.SIGN_URL_GIF).into(mBindView.ivTop);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and
        // the other pages stay STARTED.
        shopChildAdapter = new ShopChildAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mFragments);
        mBindView.viewPagerShop.setAdapter(shopChildAdapter);
        // A limit equal to the page count, 3 here, keeps every page alive after it is created, so
        // switching tabs does not destroy and rebuild them.
        mBindView.viewPagerShop.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager creates one tab per adapter page, and these are the tabs that
        // initLiveData customises later.
        mBindView.tabShop.setupWithViewPager(mBindView.viewPagerShop);

        mBindView.ivTop.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_first_shop;
    }

    @Override
    public void initLiveData() {

        // For each i from 0 to 2, tab i gets the custom layout and its two texts, and isSelected
        // picks the starting style, so the tab already selected by the pager starts highlighted.
        for (int i = 0; i < mTabTitleList.length; i++) {
            TabLayout.Tab tab = mBindView.tabShop.getTabAt(i);
            tab.setCustomView(R.layout.item_shop_tab);
            TextView tv_tab_title = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            TextView tv_tab_content = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_content);
            tv_tab_title.setText(mTabTitleList[i]);
            tv_tab_content.setText(mTabContentList[i]);
            tv_tab_content.setBackgroundResource(tab.isSelected() ? R.drawable.tv_search_gradient_tab_bg : R.drawable.shape_white_liner);
            tv_tab_content.setTextColor(tab.isSelected() ? Color.WHITE : getContext().getResources().getColor(R.color.colorA6A6A6));
        }

        // getCustomView is used without a check, so this listener depends on every tab having
        // received its custom view in the loop above.
        mBindView.tabShop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv_tab_content = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_content);
                tv_tab_content.setBackgroundResource(R.drawable.tv_search_gradient_tab_bg);
                tv_tab_content.setTextColor(Color.WHITE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv_tab_content = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_content);
                tv_tab_content.setBackgroundResource(R.drawable.shape_white_liner);
                tv_tab_content.setTextColor(getContext().getResources().getColor(R.color.colorA6A6A6));
            }

            // Reselecting a tab leaves its style as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * This screen sends no request itself, because each child page loads its own data.
     */
    @Override
    public void initRequest() {

    }
}
