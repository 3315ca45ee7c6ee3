/*
 * Home container that fetches the init data and builds one tab per returned category: the first
 * tab gets a HomeAllFragment and every later tab a HomeChildFragment, each given its category id.
 * initView binds the model to the layout and shows the sign-in image. The pager is rebuilt each
 * time tabList emits.
 */
package com.zendaren.rights.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zendaren.rights.R;
import com.zendaren.rights.base.BaseTabPagerAdapter;
import com.zendaren.rights.databinding.FragmentThirdHomeBinding;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.GroundingUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdHomeFragment extends Hilt_ThirdHomeFragment{
    /**
     * Titles and fragments are filled in the same loop, so index i in both lists belongs to the
     * same tab.
     */
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragmentList = new ArrayList<>();
    public ThirdHomeFragment() {
        // Required empty public constructor
    }

    public static ThirdHomeFragment newInstance() {
        return new ThirdHomeFragment();
    }

    @Override
    public HomeViewModel initViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initRequest() {
        mViewModel.getInitData();
    }

    @Override
    public void initView() {
        // Binds the model to the layout's vm variable.
        mBindView.setVm(mViewModel);
        Glide.with( this).load(PageConfig.Third_SIGN_URL_GIF).into(mBindView.ivSign);
        GroundingUtils.getInstance().setViewVisible(mBindView.ivSign);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_third_home;
    }

    @Override
    public void initLiveData() {
        // Each emission clears both lists and creates new fragments and a new adapter; an empty
        // list leaves the pager with no pages.
        mViewModel.tabList.observe(this,typeBeanList -> {
            mTitles.clear();
            mFragmentList.clear();
            for (int i = 0; i < typeBeanList.size(); i++) {
                mTitles.add( typeBeanList.get(i).getName());
                if (i == 0) {
                            mFragmentList.add(HomeAllFragment.newInstance(typeBeanList.get(i).getId()));
                } else {
                    mFragmentList.add(HomeChildFragment.newInstance(typeBeanList.get(i).getId()));
                }
            }
            initTabViewPager();

        });
    }

    private void initTabViewPager() {
        BaseTabPagerAdapter viewPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mFragmentList);
        mBindView.viewPagerContent.setAdapter(viewPagerAdapter);
        mBindView.commonTab.setViewPager(mBindView.viewPagerContent, mTitles.toArray(new String[0]));
        // With the limit equal to the tab count, the pager keeps every tab's fragment once it is
        // created, so switching tabs does not rebuild them.
        mBindView.viewPagerContent.setOffscreenPageLimit(mTitles.size());
        // Shows the first tab straight away, without a scroll animation, after each rebuild.
        mBindView.viewPagerContent.setCurrentItem(0, false);
    }
}
