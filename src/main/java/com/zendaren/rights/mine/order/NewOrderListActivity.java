/*
 * Shows orders in two tabs, Taobao and JD, each a list fragment in a ViewPager that is tied to a
 * TabLayout. The shop type each fragment queries is fixed when it is built here.
 */
package com.zendaren.rights.mine.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.zendaren.rights.R;
import com.zendaren.rights.shop.adapter.ShopChildAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class NewOrderListActivity extends Hilt_NewOrderListActivity {
    private final String[] titleList = new String[]{"淘宝", "京东"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    @NonNull
    @Override
    public NewOrderListViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewOrderListViewModel.class);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initView() {
        setBaseTitle("订单详情");
        // 店铺类型：1 淘宝，2 京东
        fragmentList.add(new OrderListTBFragment(1));
        fragmentList.add(new OrderListJDFragment(2));

        ShopChildAdapter orderPagerAdapter = new ShopChildAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        mBindView.viewPagerOrder.setAdapter(orderPagerAdapter);
        // The limit equals the page count, so both lists stay alive with their loaded orders when
        // switching tabs.
        mBindView.viewPagerOrder.setOffscreenPageLimit(fragmentList.size());
        mBindView.tabOrder.setupWithViewPager(mBindView.viewPagerOrder);

        // Titles are set after setupWithViewPager, since that call creates the tabs; titleList
        // order must match fragmentList.
        for (int i = 0; i < titleList.length; i++) {
            mBindView.tabOrder.getTabAt(i).setText(titleList[i]);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_order_list;
    }

    @Override
    public void initLiveData() {

    }
}
