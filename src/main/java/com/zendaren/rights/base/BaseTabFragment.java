/*
 * Shows given child fragments in a ViewPager under a QMUITabSegment whose tabs are built one per
 * title. newInstance stores the lists and two color resource ids. setView then finds the views in
 * fragment_top_tab and calls initTabAndPager. That method resets the segment, attaches the pager
 * adapter, adds styled tabs, sets spacing and the indicator, and links the segment to the pager
 * last. It passes false to setupWithViewPager so that the segment keeps the tabs added here
 * instead of taking the adapter's titles.
 */
package com.zendaren.rights.base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zendaren.rights.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.List;

public class BaseTabFragment extends BaseFragment {

    private View mView;
    private QMUITabSegment mTabSegment;
    private ViewPager mContentViewPager;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private  int normalTitleColor = R.color.c_000000;
    private  int selectedTitleColor = R.color.c_000000;
    public static BaseTabFragment newInstance(List<Fragment> fragmentList, List<String> titleList) {
        return newInstance(fragmentList,titleList,R.color.c_000000,R.color.c_000000);
    }

    /**
     * The two colors are resource ids, resolved with ContextCompat when the tabs are built, and
     * the selected color comes first.
     */
    public static BaseTabFragment newInstance(List<Fragment> fragmentList, List<String> titleList, int selectedTitleColor, int normalTitleColor) {
        BaseTabFragment fragment = new BaseTabFragment();
        fragment.mFragmentList = fragmentList;
        fragment.mTitleList = titleList;
        fragment.normalTitleColor = normalTitleColor;
        fragment.selectedTitleColor = selectedTitleColor;
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_top_tab;
    }

    @Override
    protected void setDefaultData() {
        if (mTitleList == null) {
            return;
        }
        if (mTitleList.size() > 1) {

        } else {

        }
    }

    @Override
    protected void setView() {
        mTabSegment = getBaseView().findViewById(R.id.tabSegment_top);
        mContentViewPager = getBaseView().findViewById(R.id.viewPager_content);
        initTabAndPager();
    }

    private void initTabAndPager() {
        // Without a fragment list, both the segment and the pager are left as the layout created
        // them.
        if (mFragmentList == null) {
            return;
        }
        // Reset clears any tabs from an earlier run, so calling this again does not add
        // duplicates.
        mTabSegment.reset();
        BaseTabPagerAdapter adapter = new BaseTabPagerAdapter(getChildFragmentManager(), mFragmentList);
        mContentViewPager.setAdapter(adapter);
        mContentViewPager.setCurrentItem(0, false);

        // Each title becomes one tab, 14sp when normal and 18sp when selected, tinted with
        // normalTitleColor and selectedTitleColor. Tabs are added in list order so that they match
        // the pages by position.
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        for (String title : mTitleList) {
            QMUITab tab = builder
                    .setText(title)
                    .setTextSize(QMUIDisplayHelper.sp2px(requireContext(), 14), QMUIDisplayHelper.sp2px(requireContext(), 18))
                    .setColor(ContextCompat.getColor(requireContext(), normalTitleColor), ContextCompat.getColor(requireContext(), selectedTitleColor))
                    .build(getContext());
            mTabSegment.addTab(tab);
        }
        // 设置 item 间的间距
        int itemSpaceInScrollMode = QMUIDisplayHelper.dp2px(requireContext(), 20);
        // The same 20dp is used as the gap between tabs and as the left and right padding, so the
        // first and last tabs sit 20dp in from the edges.
        mTabSegment.setItemSpaceInScrollMode(itemSpaceInScrollMode);
        mTabSegment.setPadding(itemSpaceInScrollMode, 0, itemSpaceInScrollMode, 0);
        Drawable topIndicatorDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.ic_top_tab_tag);
        CustomTabIndicator topIndicator = new CustomTabIndicator(getActivity(),topIndicatorDrawable,false,true);
        // If the drawable cannot be loaded, no indicator is set here.
        if (topIndicatorDrawable != null) {
            QMUITabIndicator indicator = new QMUITabIndicator(topIndicatorDrawable, false, true);
            mTabSegment.setIndicator(indicator);
        }


        mTabSegment.setupWithViewPager(mContentViewPager, false);
        // Scrollable mode lets the tabs keep their own widths and scroll sideways when they don't
        // fit.
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
        // Keeps the indicator visible even when there is a single tab.
        mTabSegment.setHideIndicatorWhenTabCountLessTwo(false);

        mTabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
            }

            @Override
            public void onTabUnselected(int index) {
            }

            @Override
            public void onTabReselected(int index) {
                // index 处于选中状态的 Tab 被点击
            }

            @Override
            public void onDoubleTap(int index) {
                // 监听 Tab 双击事件
            }
        });
    }


}
