/*
 * Shows the user's tickets of one kind in three tabs, each backed by a FirstCallListFragment. The
 * intent's "type" extra picks the kind and the headings. The pager and the sliding tab strip
 * follow each other in both directions. setTopData is called from outside to show an amount and to
 * store the rule text that the rule link opens later.
 */
package com.bridario.module_first.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bridario.lib_common.base.BaseFragmentAdapter;
import com.bridario.lib_common.base.MyActivity;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.bridario.module_first.home.fragment.FirstCallListFragment;

@Route(path = "/first/MyCallTicketActivity")
public class MyCallTicketActivity extends MyActivity {

    @BindView(R2.id.tl_call)
    SlidingTabLayout tlCall;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    @BindView(R2.id.my_ticket)
    AppCompatTextView myTicket;
    @BindView(R2.id.tv_amount)
    AppCompatTextView tvAmount;

    BaseFragmentAdapter<FirstCallListFragment> mPagerAdapter;
    /**
     * Tab titles in pager order. The fragments are created with first arguments 1, 3 and 2 in that
     * same order, so the second title pairs with 3.
     */
    private final String[] mTitles = {
            "未使用", "已使用", "已失效"
    };
    private String type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_call_ticket;
    }

    @Override
    protected void initView() {
        // An absent or empty extra falls back to "1". A value of "1" picks the first heading of
        // each pair below, and any other value picks the second.
        if (StringUtils.isEmpty(getIntent().getStringExtra("type"))){
            type="1";
        }else {
            type=getIntent().getStringExtra("type");
        }
        myTicket.setText(type.equals("1")?"我的话费返利券":"我的话费折扣券");
        getTitleBar().setTitle(type.equals("1")?"话费返利券":"话费折扣券");
        mPagerAdapter = new BaseFragmentAdapter<>(getActivity());
        // The type string is passed unchanged to every fragment.
        mPagerAdapter.addFragment(new FirstCallListFragment(1,type));
        mPagerAdapter.addFragment(new FirstCallListFragment(3,type));
        mPagerAdapter.addFragment(new FirstCallListFragment(2,type));
        mViewPager.setAdapter(mPagerAdapter);
        // The three titles must match the three fragments added above, one per page.
        tlCall.setViewPager(mViewPager, mTitles);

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
                // A swipe moves the tab indicator here, while onTabSelect handles the opposite
                // direction.
                tlCall.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private String mRule;

    /**
     * mRule stays null until this runs, and the rule screen then receives null.
     */
    public void  setTopData(String amount,String rule){
        tvAmount.setText(amount);
        mRule=rule;
    }

    @OnClick({R2.id.tv_rule})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rule) {
            // Extras are passed as key and value pairs: the rule text and the screen title.
            startActivity(SeckillRuleActivity.class,"rule_content",mRule,"title","话费使用规则");
        }
    }

    @Override
    protected void initData() {

    }
}
