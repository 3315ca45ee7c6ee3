/*
 * Builds a home screen whose tabs and pages come from a list of type entries: the sticky EventBus
 * list arrives in getType, or when it is empty getInitData fetches one, and setTabData turns it
 * into titles and one page fragment per entry in a ViewPager kept in step with a sliding tab
 * strip. initView must run after view binding because it uses the bound views, and it registers
 * the fragment on EventBus. App bar scrolling, pull-to-refresh and scrollToTop share the isTop
 * flag and the type list, and report changes as EventBus posts. The large header image and the
 * visibility of two header views come from UserInfoManager.
 */
package com.bridario.module_first.home.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.base.BaseFragmentAdapter;
import com.bridario.lib_common.base.MyFragment;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.view.FloatBallView;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class FirstHomeFragment extends BaseFragment {
    /**
     * These view fields are filled by FirstHomeFragment_ViewBinding when onCreateView binds, and
     * set back to null by its unbind.
     */
    @BindView(R2.id.abl_home)
    AppBarLayout ablHome;
    @BindView(R2.id.tl_home)
    SlidingTabLayout tlHome;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.smart_refresh) SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.iv_big_get) AppCompatImageView ivBigGet;
    @BindView(R2.id.iv_get) AppCompatImageView ivGet;
    @BindView(R2.id.cl_home) CoordinatorLayout clHome;
    @BindView(R2.id.iv_hb) AppCompatImageView mIvHb;
    @BindView(R2.id.rl_get) RelativeLayout mRlGet;
    @BindView(R2.id.rl_home) RelativeLayout mRlHome;

    /**
     * Starts empty; getType treats any non-empty list as tabs already built, and the refresh
     * listener indexes it by the current tab.
     */
    private List<InitInfo.TypeBean> mTypeList = new ArrayList<>();

    public static FirstHomeFragment newInstance() {
        return new FirstHomeFragment();
    }

    /**
     * Parallel to mTypeList: setTabData fills one title per type, in the same order.
     */
    private String[] mTitles;
    private Unbinder unbinder;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_first_home, container, false);
        // Binding has to come before initView and initData, because both read the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }



    @OnClick({R2.id.iv_get,
            R2.id.iv_big_get,
            R2.id.iv_hb,
            R2.id.tv_goods,
            R2.id.iv_news,
            R2.id.iv_magnifying,
            R2.id.rl_search})
    public void onClick(View view) {
        // Ids are compared with R.id values; a click whose id matches no branch does nothing.
        if (view.getId() == R.id.iv_news) {
            ActivityUtil.toMyNewsActivity();
        } else if (view.getId() == R.id.iv_hb) {
            ActivityUtil.toMySignActivity();
        } else if (view.getId() == R.id.iv_big_get || view.getId() == R.id.iv_get) {
            // Both header images open the same target, taken from
            // UserInfoManager.getHomeUrlSkip().
            ActivityUtil.startAppActivity(getActivity(), 0,UserInfoManager.getHomeUrlSkip(),"");
        } else if (view.getId() == R.id.rl_search) {
            // The search page gets an empty searchName query parameter.
            ActivityUtil.toSearchActivity(PageConfig.RIGHT_HOME_SEARCH + "?searchName=");
        }
    }


    private void initView() {
        // The floating ball is added on top of rl_home each time the view is built.
        mFloatBallView = new FloatBallView(getBaseActivity(), "recTab");
        mRlHome.addView(mFloatBallView);
        Glide.with(this).load(PageConfig.SIGN_URL_GIF).into(mIvHb);
        // isTop makes each post fire once per change: an offset of -301 while at the top posts
        // "goTop_F" and clears isTop, later offsets such as -400 post nothing, and only a return
        // to exactly 0 posts "goTop_T".
        ablHome.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset < -300 && isTop) {
                isTop = false;
                EventBus.getDefault().post("goTop_F");
            } else if (verticalOffset == 0 && !isTop) {
                isTop = true;
                EventBus.getDefault().post("goTop_T");
            }
        });
        // Registering hands any sticky type list to getType at once, so the tab strip and pager
        // must already be bound here.
        EventBus.getDefault().register(this);
        // This listener and the page listener below keep the tab strip and the pager in step in
        // both directions.
        tlHome.setOnTabSelectListener(new OnTabSelectListener() {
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
                tlHome.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The animation on ivGet keeps running until onDestroy cancels the shared animatorSet.
        AnimatorUtils.setSeckill(ivGet, animatorSet);
        animatorSet.start();
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // Before tabs exist mTypeList is empty, so the bound check skips the post; otherwise
            // the current tab's TypeBean is posted on EventBus. The refresh indicator then closes
            // right away, without waiting for any reply.
            if (tlHome.getCurrentTab() < mTypeList.size()) {
                EventBus.getDefault().post(mTypeList.get(tlHome.getCurrentTab()));
            }
            finishRefresh();
        });
    }

    private void initData() {
        // Runs again after a successful getInitData, so the newly stored header image is loaded.
        Glide.with(this).load(UserInfoManager.getHomeTopUrl()).into(ivBigGet);
        // One rule drives both rl_get and iv_hb: they are visible when getIsYingYongBao() is true
        // or getIsAudit() is false, and gone otherwise.
        mRlGet.setVisibility((UserInfoManager.getIsYingYongBao() || !UserInfoManager.getIsAudit()) ? View.VISIBLE : View.GONE);
        mIvHb.setVisibility((UserInfoManager.getIsYingYongBao() || !UserInfoManager.getIsAudit()) ? View.VISIBLE : View.GONE);
    }


    private List<MyFragment> mFragments;
    BaseFragmentAdapter<MyFragment> mPagerAdapter;
    /**
     * Created once per fragment instance, started in initView and cancelled in onDestroy.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    private FloatBallView mFloatBallView;
    /**
     * True while the app bar is fully expanded; set by the offset listener and by
     * scrollToTop(true).
     */
    private boolean isTop = true;

    public void finishRefresh() {
        mSmartRefresh.finishRefresh();
    }

    /**
     * Sticky, so the last posted list is delivered on registration. The early return stops the
     * tabs from being rebuilt once mTypeList holds entries, and an empty list falls back to a
     * request with empty lng and lat.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getType(List<InitInfo.TypeBean> typeBeans) {
        if (mTypeList.size() > 0) {
            return;
        }
        if (typeBeans.size() == 0) {
            getInitData("", "");
        } else {
            setTabData(typeBeans);
        }
    }

    /**
     * Keeps the given list itself as mTypeList and builds one page per entry: index 0 gets a
     * FirstHomeMallFragment, every later index a FirstHomeSelectionFragment, each with its type
     * id. Three types, for example, yield three titles and the pages Mall, Selection, Selection.
     */
    private void setTabData(List<InitInfo.TypeBean> typeBeans) {
        mTypeList = typeBeans;
        mTitles = new String[mTypeList.size()];
        mFragments = new ArrayList<>();

        for (int i = 0; i < mTypeList.size(); i++) {
            mTitles[i] = mTypeList.get(i).getName();
            if (i == 0) {
                mFragments.add(new FirstHomeMallFragment(mTypeList.get(i).getId()));
            } else {
                mFragments.add(new FirstHomeSelectionFragment(mTypeList.get(i).getId()));
            }
        }
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        for (MyFragment myFragment : mFragments) {
            mPagerAdapter.addFragment(myFragment);
        }
        // The adapter is set first, because the tab strip is then attached to that pager together
        // with a titles array of the same length.
        mViewPager.setAdapter(mPagerAdapter);
        tlHome.setViewPager(mViewPager, mTitles);
    }

    /**
     * 回到顶部
      * @param showScroll true 展开并回到顶部，false 收起顶部栏
     */
    public void scrollToTop(boolean showScroll) {
        // The offset is changed through the app bar's CoordinatorLayout behaviour; if that is not
        // an AppBarLayout.Behavior, nothing happens.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ablHome.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior ablBehavior = (AppBarLayout.Behavior) behavior;
            if (showScroll) {
                ablBehavior.setTopAndBottomOffset(0);
                // The casts rely on the order setTabData uses: page 0 is the mall page, and every
                // other page is a selection page.
                if (mViewPager.getCurrentItem() == 0) {
                    ((FirstHomeMallFragment) mFragments.get(0)).scrollTop();
                } else {
                    ((FirstHomeSelectionFragment) mFragments.get(mViewPager.getCurrentItem())).scrollTop();
                }
                isTop = true;
            } else {
                // An offset of minus the bar height moves it fully out of view, e.g. -480 for a
                // 480-pixel bar; isTop is left for the offset listener to update.
                ablBehavior.setTopAndBottomOffset(-ablHome.getHeight());
            }

        }
    }

    /**
     * lng and lat go into the request body as given; getType passes empty strings.
     */
    private void getInitData(String lng, String lat) {
        Map<String, String> map = new ArrayMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        // Results come through the shared scheduler provider, and the subscription is dropped at
        // the activity's ON_DESTROY.
        NetWorkManager.getRequest().getInitData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<InitInfo>(mActivity) {
                    @Override
                    protected void onSuccess(InitInfo initInfo) {
                        // The header picture and its link (iv_big_get, iv_get) come with the types.
                        UserInfoManager.setHomeTop(initInfo.recTabBgPic, initInfo.recTabBgLink);
                        // initData runs before setTabData, so the views pick up the header values
                        // that were just stored.
                        initData();
                        setTabData(initInfo.getMaterialType());
                    }
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again when the view is made again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        animatorSet.cancel();
        // The isRegistered check is needed because onDestroyView has normally unregistered
        // already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
