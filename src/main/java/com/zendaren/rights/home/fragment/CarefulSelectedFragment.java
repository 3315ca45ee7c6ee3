/*
 * Builds the selected home tab: a header image, two looping animations, a strip of at most two
 * zero-price products, a banner carousel, a row of category tabs each backed by a
 * CarefulChildFragment, and a paged goods list with pull-to-refresh and load-more. initRequest
 * fires four HomeViewModel requests, and the observers registered in initLiveData fill the
 * matching views as the results arrive. mPage is shared between the refresh listener, which
 * chooses the page to request, and the goods observer, which moves it forward only when a
 * non-empty page comes back. The goods request uses mId, which initView reads from the arguments.
 */
package com.zendaren.rights.home.fragment;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.adapter.MallAdapter;
import com.zendaren.rights.home.adapter.MyFragmentPagerAdapter;
import com.zendaren.rights.home.adapter.ZeroProductAdapter;
import com.zendaren.rights.utils.MyLoader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.GroundingUtils;
import com.bridario.lib_common.util.L;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

/**
 * 精选
 */
public class CarefulSelectedFragment extends Hilt_CarefulSelectedFragment implements OnBannerListener {
    private MallAdapter mMallAdapter;
    private Banner mBanner;
    private final List<String> mTitles = new ArrayList<>();
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private String mId;
    /**
     * Next goods page to request. It starts at 1, is reset to 1 on refresh, and is raised by the
     * goods observer after each non-empty page.
     */
    private int mPage = 1;
    private ZeroProductAdapter zeroProductAdapter;
    /**
     * Started in initAnimator and cancelled in onDestroy; both sets are final, so the same
     * instances are reached from both places.
     */
    private final AnimatorSet animatorSetZero = new AnimatorSet();
    private final AnimatorSet animatorSetBikeGet = new AnimatorSet();
    // 轮播图数据
    private final List<BannerBean> bannerList = new ArrayList<>();
    /**
     * Picture URLs in the same order as bannerList, rebuilt on each non-empty banner result.
     */
    private final List<String> list_path = new ArrayList<>();
    /**
     * Tab models: the synthetic first tab followed by the returned categories.
     */
    private final List<RecommendRightsListBean> recommendRightsListBeanList = new ArrayList<>();

    /**
     * The id is read back in initView and used for every goods page request.
     */
    public static CarefulSelectedFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CarefulSelectedFragment fragment = new CarefulSelectedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initRequest() {
        // Requests goods page mPage for mId, the zero-price list, the banners under "recTabMiddle"
        // and the recommended categories. Each answer arrives through an observer from
        // initLiveData.
        mViewModel.getMaterialData(mId, mPage, true);
        mViewModel.getZeroData("998", 1);
        mViewModel.getMineBannerList("recTabMiddle");
        mViewModel.getRecommendRightsList();
    }

    @Override
    public void initView() {
        // Binds the view model to the layout for its data-binding expressions.
        mBindView.setVm(mViewModel);
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }
        initRefresh();
        initAnimator();
        initRecyclerView();
        // ivHomeGetBike is passed to setViewVisible only once the header image is ready, while
        // ivHomeBanner and csZeroGood are passed right away. Nothing is done when the load is
        // cleared.
        Glide.with(mContext).load(UserInfoManager.getHomeTopUrl()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                mBindView.ivHomeBanner.setImageDrawable(resource);
                GroundingUtils.getInstance().setViewVisible(mBindView.ivHomeGetBike);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        GroundingUtils.getInstance().setViewVisible(mBindView.ivHomeBanner);
        GroundingUtils.getInstance().setViewVisible(mBindView.csZeroGood);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_careful_selected;
    }

    @Override
    public void initLiveData() {
        // Page 1 replaces the list and ends the refresh; later pages append and end the load-more.
        // For example, 10 items on page 1 move mPage to 2. If page 2 then returns none, load-more
        // is turned off and mPage stays 2, so only a refresh starts over from 1.
        mViewModel.homeSelectedBean.observe(this, selectedBean -> {
            L.i("wwb_size",""+selectedBean.getList().size());
            if(mPage == 1){
                if(selectedBean.getList().size() > 0){
                    mBindView.homeRefresh.setEnableLoadMore(true);
                    mPage++;
                }else {
                    mBindView.homeRefresh.setEnableLoadMore(false);
                }
                mMallAdapter.setList(selectedBean.getList());
                mBindView.homeRefresh.finishRefresh();
            }else {
                if(selectedBean.getList().size() > 0){
                    mBindView.homeRefresh.setEnableLoadMore(true);
                    mMallAdapter.addData(selectedBean.getList());
                    mPage++;
                }else {
                    mBindView.homeRefresh.setEnableLoadMore(false);
                }
                mBindView.homeRefresh.finishLoadMore();
            }
        });
        // Shows at most the first two items: five results become items 0 and 1, while one or two
        // results are shown as they are.
        mViewModel.homeZeroBean.observe(this,zeroBeans -> {
            if(zeroBeans.getList().size()>2){
                zeroProductAdapter.setList(zeroBeans.getList().subList(0, 2));
            }else {
                zeroProductAdapter.setList(zeroBeans.getList());
            }
        });
        // An empty result hides the carousel but leaves the earlier bannerList and list_path
        // untouched.
        mViewModel.homeBannerList.observe(this, bannerBeans -> {
            if(bannerBeans.size() == 0){
                mBindView.homeBanner.setVisibility(View.GONE);
            }else {
                // bannerList positions are what OnBannerClick indexes into, so they must line up
                // with the image order: it holds the latest result only.
                bannerList.clear();
                bannerList.addAll(bannerBeans);
                mBindView.homeBanner.setVisibility(View.VISIBLE);
                list_path.clear();
                for(BannerBean bean : bannerBeans){
                    list_path.add(bean.getPicUrl());
                }
                // Passes the URLs and starts the carousel; the images are loaded by the MyLoader
                // set in initRecyclerView.
                mBindView.homeBanner.setImages(list_path).start();
            }
        });
        mViewModel.recommendListBean.observe(this, list -> {
            recommendRightsListBeanList.clear();
            // A synthetic "热门" tab is prepended, reusing the keys of the first category (none
            // when no category is returned). With three categories this gives four tabs, indices
            // 0 to 3. A list emitted again rebuilds the tabs instead of adding them twice.
            RecommendRightsListBean bean = new RecommendRightsListBean();
            bean.key = "热门";
            bean.keyList = list.isEmpty() ? new ArrayList<>() : list.get(0).keyList;
            recommendRightsListBeanList.add(bean);
            recommendRightsListBeanList.addAll(list);
            mTitles.clear();
            mFragmentList.clear();
            for (int i = 0; i < recommendRightsListBeanList.size(); i++) {
                mTitles.add(recommendRightsListBeanList.get(i).key);
                // The tab index goes to the child. The child at index 0 ignores its list and loads
                // "recTabMiddle" op-site data instead, so the list handed to the 热门 tab is not
                // displayed.
                mFragmentList.add(CarefulChildFragment.newInstance(i,recommendRightsListBeanList.get(i).keyList));
            }
            initTabViewPager();
        });
    }

    private void initTabViewPager() {
        // Builds a new pager adapter over mFragmentList and mTitles on each call. It uses the
        // child fragment manager, so the pages are nested in this fragment.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mTitles);
        mBindView.vgHome.setAdapter(myFragmentPagerAdapter);
        // The listener of an earlier build goes; setupWithViewPager adds its own again.
        mBindView.tabHome.clearOnTabSelectedListeners();
        // setupWithViewPager creates one tab per pager title; the loop below then gives each tab
        // the tab_home_view layout.
        mBindView.tabHome.setupWithViewPager(mBindView.vgHome);
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tabAt = mBindView.tabHome.getTabAt(i);
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(mContext).inflate(R.layout.tab_home_view, null);
            AppCompatTextView tabHome = view.findViewById(R.id.tab_home);
            View v_line = view.findViewById(R.id.v_line);
            tabHome.setText(mTitles.get(i));
            if (tabAt != null) {
                tabAt.setCustomView(view);
                // The styling listener is added only after this loop, so the selected background
                // and black text of tab 0 are set here by hand.
                if (i == 0) {
                    tabAt.select();
                    tabHome.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_home_tab_view_bg));
                    tabHome.setTextColor(ContextCompat.getColor(mContext, R.color.c_000000));
                }
            }
            // The last tab has no divider: with four tabs, only index 3 hides v_line.
            if (i == mTitles.size() - 1) {
                v_line.setVisibility(View.GONE);
            }
        }
        // A limit equal to the tab count keeps every child page alive, instead of letting the
        // pager destroy distant ones.
        mBindView.vgHome.setOffscreenPageLimit(mTitles.size());
        // A selected tab switches the pager and gets the highlighted background with black text.
        // An unselected tab goes back to a white background with c_333333 text.
        mBindView.tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBindView.vgHome.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    AppCompatTextView tabHome = tab.getCustomView().findViewById(R.id.tab_home);
                    tabHome.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_home_tab_view_bg));
                    tabHome.setTextColor(ContextCompat.getColor(mContext, R.color.c_000000));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    AppCompatTextView tabHome = tab.getCustomView().findViewById(R.id.tab_home);
                    tabHome.setBackgroundColor(Color.WHITE);
                    tabHome.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The magic indicator draws only the sliding line under the tabs. Its titles are
        // DummyPagerTitleView placeholders, and adjust mode spreads the slots evenly across the
        // width.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One slot per tab, so the line sits under the tab that is shown.
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 12 dp width rather than the slot width.
                // The line speeds up at the start of a move and slows at the end.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorF6D147));
                return indicator;
            }
        });

        mBindView.topicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection to the indicator, so the line follows page
        // swipes.
        ViewPagerHelper.bind(mBindView.topicIndicator, mBindView.vgHome);
    }

    private void initAnimator() {
        // AnimatorUtils fills each set for its view before the set is started.
        AnimatorUtils.setSeckill(mBindView.ivZeroAnimator, animatorSetZero);
        animatorSetZero.start();
        AnimatorUtils.setOutAnimation(mBindView.ivHomeGetBike, animatorSetBikeGet);
        animatorSetBikeGet.start();
    }

    private void initRecyclerView() {
        // Zero-price products sit in a two-column grid, matching the two items the observer keeps.
        mBindView.rlZeroProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        zeroProductAdapter = new ZeroProductAdapter(R.layout.item_zero_product);
        mBindView.rlZeroProduct.setAdapter(zeroProductAdapter);
        mBindView.rlZeroProduct.setNestedScrollingEnabled(false);
        mBindView.rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        mMallAdapter = new MallAdapter(R.layout.item_first_mall,getActivity());
        mBindView.rvGoods.setAdapter(mMallAdapter);
        mBindView.rvGoods.setNestedScrollingEnabled(false);
        // Both lists open NewProductDetailActivity (Taobao, shopType "1") with the item id under "goodsId".
        mMallAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(requireContext(), NewProductDetailActivity.class).putExtra("shopType", "1").putExtra("goodsId", mMallAdapter.getItem(position).getItem_id())));
        zeroProductAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(requireContext(), NewProductDetailActivity.class).putExtra("shopType", "1").putExtra("goodsId", zeroProductAdapter.getItem(position).getItem_id())));
        //设置内置样式
        //设置样式
        mBindView.homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置图片加载器
                .setImageLoader(new MyLoader())
                //设置轮播的动画效果
                .setBannerAnimation(Transformer.Default)
                //设置轮播间隔时间
                .setDelayTime(3000)
                //设置指示器的位置，小点点，左中右
                .setIndicatorGravity(BannerConfig.CENTER)
                //Banner设置方法全部调用完毕时最后调用
                .setOnBannerListener(this);
    }

    private void initRefresh() {
        mBindView.homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage already points at the next page, since the observer raised it after the
                // last non-empty result.
                mViewModel.getMaterialData(mId, mPage, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1, so the observer replaces the list instead of appending to it.
                mPage = 1;
                mViewModel.getMaterialData(mId, mPage, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping animations started in initAnimator.
        animatorSetZero.cancel();
        animatorSetBikeGet.cancel();
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes bannerList, whose order matches the image URLs. The item's open type,
        // link and title are passed on.
        ActivityUtil.startAppActivity(requireActivity(), bannerList.get(position).getOpenType(), bannerList.get(position).getLinkUrl(), bannerList.get(position).getTitle());
    }
    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs from onStart until onPause.
        mBindView.homeBanner.startAutoPlay();
    }
    @Override
    public void onPause() {
        super.onPause();
        mBindView.homeBanner.stopAutoPlay();
    }
}
