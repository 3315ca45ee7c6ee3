/*
 * Shows a set of child fragments in a ViewPager with a SlidingTabLayout strip above it, using the
 * fragment_top_common layout. A factory method stores the fragment list, the titles and two color
 * resource ids on a new instance. Later, setView looks up the views and calls initTabAndPager.
 * That method binds a BaseTabPagerAdapter built on the child fragment manager, then hands the
 * titles to the tab layout so that tab i labels page i.
 */
package com.zendaren.rights.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendaren.rights.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.bridario.lib_common.util.L;

import java.util.Arrays;
import java.util.List;

public class BaseTabChildFragment extends BaseFragment {

    private View mView;
    private QMUITabSegment mTabSegment;
    private ViewPager mContentViewPager;
    private SlidingTabLayout mTabLayout;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;
    private int normalTitleColor = R.color.c_000000;
    private  int selectedTitleColor = R.color.c_000000;

    /**
     * Both title colors default to the c_000000 resource.
     */
    public static BaseTabChildFragment newInstance(List<Fragment> fragmentList, List<String> titleList){
        return newInstance(fragmentList,titleList,R.color.c_000000,R.color.c_000000);
    }
    /**
     * The parameter order puts the selected color before the normal color, which is the reverse of
     * the field order.
     */
    public static BaseTabChildFragment newInstance(List<Fragment> fragmentList, List<String> titleList, int selectedTitleColor, int normalTitleColor){
        BaseTabChildFragment fragment = new BaseTabChildFragment();
        fragment.mFragmentList = fragmentList;
        fragment.mTitleList = titleList;
        fragment.normalTitleColor = normalTitleColor;
        fragment.selectedTitleColor = selectedTitleColor;
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_top_common;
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
        // All three lookups read the layout returned by getContentResId.
        mTabLayout = getBaseView().findViewById(R.id.common_tab);
        mTabSegment = getBaseView().findViewById(R.id.tabSegment_top);
        mContentViewPager =  getBaseView().findViewById(R.id.viewPager_content);
        initTabAndPager();
    }

    private void initTabAndPager(){
        // With no fragment list there is nothing to page, so the pager gets no adapter and the tab
        // layout stays unbound.
        if (mFragmentList == null) {
            return;
        }
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to its activity.
        BaseTabPagerAdapter adapter = new BaseTabPagerAdapter(getChildFragmentManager(), mFragmentList);
        mContentViewPager.setAdapter(adapter);
        L.i("wwb_string",Arrays.toString(mTitleList.toArray(new String[0]))+"tablayout"+mTabLayout+"---"+mContentViewPager);
        if (mContentViewPager != null && mTabLayout != null) {
            // The titles go in as an array in list order, so the first title labels the first
            // fragment, and so on.
            mTabLayout.setViewPager(mContentViewPager, mTitleList.toArray(new String[0]));
            // Jumping to page 0 with false selects the first page without a scroll animation.
            mContentViewPager.setCurrentItem(0, false);
        }
    }


    /**
     * Pages over the same two lists, returning the fragment and title at the requested position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleList.toArray(new String[0])[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }
    }
}
