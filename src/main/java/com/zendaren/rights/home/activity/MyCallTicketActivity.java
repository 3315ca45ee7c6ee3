/*
 * Shows the user's phone-bill coupons in three tabs, for one of two coupon kinds chosen by the
 * type extra. initView settles the kind, sets the headings, and builds one FirstCallListFragment
 * per tab. It also keeps the tab strip and the pager in step through two listeners. setTopData is
 * the public hook that fills the amount text and the rule text, which the rule link later opens in
 * SeckillRuleActivity.
 */
package com.zendaren.rights.home.activity;

import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendaren.rights.R;
import com.zendaren.rights.home.fragment.FirstCallListFragment;
import com.bridario.lib_common.base.BaseFragmentAdapter;
import com.bridario.lib_common.base.MyActivity;

@Route(path = "/third/MyCallTicketActivity")
public class MyCallTicketActivity extends MyActivity {
    @BindView(R.id.my_ticket)
    AppCompatTextView myTicket;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tl_call)
    SlidingTabLayout tlCall;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * 页面适配器
     */
    BaseFragmentAdapter<FirstCallListFragment> mPagerAdapter;
    private final String[] mTitles = {"未使用", "已使用", "已失效"};
    //规则文案
    private String mRule;

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_call_ticket;
    }


    @Override
    protected void initView() {
        // A missing or empty type extra falls back to "1"; any value other than "1" selects the
        // discount-coupon headings below.
        if (StringUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = "1";
        } else type = getIntent().getStringExtra("type");
        myTicket.setText(type.equals("1") ? "我的话费返利券" : "我的话费折扣券");
        getTitleBar().setTitle(type.equals("1") ? "话费返利券" : "话费折扣券");
        mPagerAdapter = new BaseFragmentAdapter<>(getActivity());
        // Fragments are added in tab order, so each one pairs with the title at the same index of
        // mTitles; their first arguments therefore run 1, 3, 2.
        mPagerAdapter.addFragment(new FirstCallListFragment(1, type));
        mPagerAdapter.addFragment(new FirstCallListFragment(3, type));
        mPagerAdapter.addFragment(new FirstCallListFragment(2, type));
        mViewPager.setAdapter(mPagerAdapter);
        tlCall.setViewPager(mViewPager, mTitles);
        // Both listeners are needed: this one moves the pager on a tab tap, and the page listener
        // below moves the tab on a swipe.
        tlCall.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tlCall.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Until this is called, mRule is null and the rule screen receives no rule text.
     */
    public void setTopData(String data, String rule) {
        tvAmount.setText(data);
        mRule = rule;
    }

    @OnClick({R.id.tv_rule})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rule) {
            // Extras are passed as key and value pairs: rule_content carries mRule and title
            // carries the fixed heading.
            startActivity(SeckillRuleActivity.class,
                    "rule_content", mRule, "title", "话费使用规则");
        }
    }
}
