/*
 * Builds the rights tab: a top banner, a grid of up to ten entry icons, and a list of rights
 * classes paired with a tab list. onCreateView inflates the layout and binds views, then initView
 * sets up adapters and listeners before initData starts three independent requests whose callbacks
 * fill them. oldPosition is the selected tab index shared by the tab click listener and the class
 * list's scroll listener. Tapping a tab scrolls the class list, and scrolling the class list moves
 * the tab highlight. Banner autoplay follows onResume and onPause.
 */
package com.zendaren.rights.home.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.zendaren.rights.home.adapter.ClassifyAdapter;
import com.zendaren.rights.home.adapter.NavigationPreAdapter;
import com.zendaren.rights.home.adapter.PreTabAdapter;
import com.zendaren.rights.utils.MyLoader;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.ClassifyBean;
import com.bridario.lib_common.bean.PreTabBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.view.FloatBallView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirstPrerogativeFragment extends BaseFragment implements OnBannerListener {

    @BindView(R2.id.rv_navigation)
    RecyclerView rvNavigation;

    @BindView(R2.id.rv_classify)
    RecyclerView rvClassify;

    @BindView(R2.id.banner)
    Banner mBanner;

    @BindView(R2.id.abl_pre)
    AppBarLayout ablPre;

    @BindView(R2.id.rv_pre)
    RecyclerView rvPre;

    @BindView(R2.id.tv_hb)
    AppCompatImageView mTvHb;

    @BindView(R2.id.rl_pre)
    RelativeLayout mRlPre;

    /**
     * Background container hidden and shown together with the banner.
     */
    @BindView(R2.id.ll_banner)
    LinearLayout llBannerBg;

    private View mView;

    private FloatBallView mFloatBallView;

    private ClassifyAdapter mClassifyAdapter;

    private PreTabAdapter mPreTabAdapter;

    private NavigationPreAdapter mNavigationPreAdapter;

    /**
     * One tab bean per class, in the same order as the classes, so tab i and class row i match.
     */
    private List<PreTabBean> mList = new ArrayList<>();

    /**
     * Picture URLs given to the banner in the order of bannerList, so a banner click position
     * indexes both.
     */
    private List<String> list_path = new ArrayList<>();

    /**
     * Stays null until a non-empty banner response arrives; OnBannerClick reads it by position.
     */
    private List<BannerBean> bannerList;

    /**
     * Creates the fragment with no arguments; everything it shows comes from the network.
     */
    public static FirstPrerogativeFragment newInstance() {
        FirstPrerogativeFragment fragment = new FirstPrerogativeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_first_prerogative, container, false);
        // Views must be bound before initView and initData, which use them at once.
        ButterKnife.bind(this, mView);
        initView();
        initData();

        return mView;
    }

    private void initView() {
        Glide.with(this).load(PageConfig.Third_SIGN_URL_GIF).into(mTvHb);
        // The float ball is created with the "rightsTab" key and placed inside mRlPre.
        mFloatBallView = new FloatBallView(getBaseActivity(),"rightsTab");
        mRlPre.addView(mFloatBallView);
        rvClassify.setLayoutManager(new LinearLayoutManager(getActivity()));
        mClassifyAdapter = new ClassifyAdapter(R.layout.item_first_prerogative, getActivity());
        rvClassify.setAdapter(mClassifyAdapter);

        rvPre.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPreTabAdapter = new PreTabAdapter(R.layout.item_pre_tab, getActivity());
        rvPre.setAdapter(mPreTabAdapter);

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this);

        // Five columns, so the at most ten entries from getOpSiteData fill up to two rows.
        rvNavigation.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mNavigationPreAdapter = new NavigationPreAdapter(R.layout.item_first_navigation, mActivity);
        rvNavigation.setAdapter(mNavigationPreAdapter);
        // Turned off so the grid does not take part in nested scrolling with the page around it.
        rvNavigation.setNestedScrollingEnabled(false);

        // Tapping the selected tab does nothing; otherwise the class list jumps to the same index,
        // the highlight moves and oldPosition follows. For example, tapping tab 3 from tab 0
        // scrolls the class list to row 3, deselects 0, selects 3 and then collapses the app bar
        // because 3 is greater than 0.
        mPreTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(oldPosition == position){
                return;
            }
            newPosition = position;
            rvClassify.scrollToPosition(newPosition);
            mPreTabAdapter.getItem(oldPosition).setSelect(false);
            mPreTabAdapter.getItem(newPosition).setSelect(true);
            mPreTabAdapter.notifyDataSetChanged();
            oldPosition = newPosition;

            if(oldPosition>0){
                scrollToTop(false);
            }
        });

        mNavigationPreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The entry opens when the user's VIP value is 1 or the entry's needVip is 0; any
                // other case shows the VIP dialog.
                if (UserInfoManager.getVip() == 1 || mNavigationPreAdapter.getItem(position).getNeedVip() == 0) {
                    //跳转目的地址
                    ActivityUtil.startAppActivity(getBaseActivity(), mNavigationPreAdapter.getItem(position).getOpenType(),
                            mNavigationPreAdapter.getItem(position).getLinkUrl(),mNavigationPreAdapter.getItem(position).getTitle());
                }else {
                    ActivityUtil.showVipDialog(mActivity);
                }
            }
        });

        // The cast holds because rvClassify was given a LinearLayoutManager just above.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvClassify.getLayoutManager();
        rvClassify.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // RecyclerView also reports dx and dy of 0 after a layout, as after
                // scrollToPosition from a tab click, so such calls are skipped and do not override
                // the tapped tab.
                if(dy == 0){
                    return;
                }
                // The first visible class row becomes the selected tab, and the tab list scrolls
                // smoothly to keep it in view.
                newPosition = layoutManager.findFirstVisibleItemPosition();
                if(newPosition != oldPosition) {
                    rvPre.smoothScrollToPosition(newPosition);
                    mPreTabAdapter.getItem(oldPosition).setSelect(false);
                    mPreTabAdapter.getItem(newPosition).setSelect(true);
                    mPreTabAdapter.notifyDataSetChanged();
                    oldPosition = newPosition;
                }
            }
        });
    }

    /**
     * Both start at 0, matching the first tab that getRightsData marks as selected.
     */
    int oldPosition = 0, newPosition = 0;

    private void initData() {
        // The sign-in image is hidden in audit mode.
        mTvHb.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);
        getBannerData();
        getOpSiteData();
        getRightsData();
    }

    /**
     * Each class is added to the class list, and a tab bean is built from its classify type, with
     * the first tab selected to match oldPosition 0.
     */
    private void getRightsData(){
        NetWorkManager.getRequest().getRightsList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<ClassifyBean>>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(List<ClassifyBean> data) {

                        mList.clear();
                        mClassifyAdapter.addData(data);
                        for (ClassifyBean classifyBean : data) {
                            mList.add(new PreTabBean(classifyBean.getClassifyType()));
                        }
                        // Guards get(0) when the server returns no classes.
                        if (!mList.isEmpty()) {
                            mList.get(0).setSelect(true);
                        }
                        mPreTabAdapter.addData(mList);
                    }

                    @Override
                    protected void onRefresh() {
                        getRightsData();
                    }
                });
    }

    /**
     * A response with no entries hides the banner and its background and leaves bannerList as it
     * was.
     */
    private void getBannerData(){
        //获取banner
        Map<String, String> map = new ArrayMap<>();
        map.put("scene", "rightsTabTop");
        NetWorkManager.getRequest().getBannerData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<BannerBean>>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        if(data.size()==0){
                            mBanner.setVisibility(View.GONE);
                            llBannerBg.setVisibility(View.GONE);
                            return;
                        }
                        bannerList = data;
                        mBanner.setVisibility(View.VISIBLE);
                        llBannerBg.setVisibility(View.VISIBLE);
                        list_path.clear();
                        for (BannerBean bannerBean : data) {
                            list_path.add(bannerBean.getPicUrl());
                        }
                        // The images must be set before start, which renders the banner.
                        mBanner.setImages(list_path)
                                .start();
                    }

                    @Override
                    protected void onRefresh() {
                        getBannerData();
                    }
                });

    }

    /**
     * Loads the middle entries and shows at most the first ten; for example, 13 entries become
     * indices 0 to 9.
     */
    private void getOpSiteData(){
        //获取运营位
        Map<String, String> map = new ArrayMap<>();
        map.put("scene", "rightsTabMiddle");
        NetWorkManager.getRequest().getOpSiteData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getBaseActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<BannerBean>>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(List<BannerBean> data) {
                        super.onSuccess(data);
                        if(data.size()>10){
                            mNavigationPreAdapter.setList(data.subList(0,10));
                        }else{
                            mNavigationPreAdapter.setList(data);
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        getOpSiteData();
                    }
                });
    }


    /**
     * Dispatches by view id: search opens with an empty searchName query, the sign-in image opens
     * the sign page, and news opens the news page.
     */
    @OnClick({R2.id.rl_search, R2.id.tv_hb, R2.id.tv_news})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_search) {
            ActivityUtil.toSearchActivity(PageConfig.RIGHT_HOME_SEARCH + "?searchName=");

        } else if (i == R.id.tv_hb) {
            ActivityUtil.toMySignActivity();

        } else if (i == R.id.tv_news) {
            ActivityUtil.toMyNewsActivity();

        }
    }

    @Override
    public void OnBannerClick(int position) {
        ActivityUtil.startAppActivity(getBaseActivity(), bannerList.get(position).getOpenType(),
                bannerList.get(position).getLinkUrl(),bannerList.get(position).getTitle());
    }

    /**
     * Moves the app bar through its CoordinatorLayout behaviour: an offset of 0 expands it, and
     * minus its height collapses it, for example -600 for a 600-pixel bar. If another behaviour is
     * set, nothing changes.
     */
    public void scrollToTop(boolean isTop) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ablPre
                .getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (isTop) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-ablPre
                        .getHeight());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while the page is resumed and is stopped again in onPause.
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }
}
