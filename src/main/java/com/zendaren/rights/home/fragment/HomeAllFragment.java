/*
 * Shows the home tab's full product list, which can be refreshed and paged, with a scrolling
 * header above it holding a top image, a two-item zero-price section, an image carousel and a row
 * of tabbed child pages. initView finds the header views and builds the lists, carousel and
 * animations. initRequest then asks the view model for four data sets, and the observers set up in
 * initLiveData fill each part as its result arrives. The observers use the adapters and views
 * created in initView, so initView has to run before any result is delivered. Paging state lives
 * in mPage, which the product observer advances and the refresh listener resets.
 */
package com.zendaren.rights.home.fragment;

import android.animation.AnimatorSet;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.databinding.FragmentHomeAllBinding;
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
import com.bridario.lib_common.util.ViewClickUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

/**
 * 所有商品列表
 */
@AndroidEntryPoint
public class HomeAllFragment extends BaseFragment<HomeViewModel, FragmentHomeAllBinding> implements OnBannerListener,
        View.OnClickListener {

    /**
     * Next product page to request. It starts at 1, goes back to 1 on pull-to-refresh, and grows
     * only when a page comes back with items, so an empty page leaves it unchanged.
     */
    private int mPage = 1;
    /**
     * Read from the arguments in initView and passed to every getMaterialData call. It stays null
     * when the fragment has no arguments.
     */
    private String mId; //传递的值
    /**
     * Inflated with no parent and set as the product adapter's header, so every view found in it
     * scrolls as the first row of the product list.
     */
    private View homeHeader;

    private MallAdapter mMallAdapter;
    private ZeroProductAdapter zeroProductAdapter;

    private AppCompatImageView ivHomeBanner;//头部图片
    private AppCompatImageView ivHomeGetBike;//领取骑行卡图片
    private ConstraintLayout csZeroGood; //零元购布局
    private AppCompatImageView ivZeroAnimator; //限时动画
    private ViewPager vgHome;
    private TabLayout tabHome;
    private MagicIndicator topicIndicator; //topic标签
    private Banner homeBanner; //banner
    private RecyclerView rlZeroProduct;

    private AppCompatImageView ivRed;
    private AppCompatImageView ivGet;


    /**
     * Kept in step with mFragmentList: index i of each list describes the same tab, and the
     * recommend observer clears and refills both together.
     */
    private final List<String> mTitles = new ArrayList<>();//用于存储key

    private final List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Both sets are filled by AnimatorUtils in initAnimator, started there, and cancelled in
     * onDestroy.
     */
    private final AnimatorSet animatorSetZero = new AnimatorSet(); //动画
    private final AnimatorSet animatorSetBikeGet = new AnimatorSet(); //动画

    /**
     * Holds the last non-empty carousel result, in the same order as list_path, so carousel
     * position i maps to bannerList entry i.
     */
    private final List<BannerBean> bannerList = new ArrayList<>();
    private final List<String> list_path = new ArrayList<>();
    /**
     * The built-in "热门" entry at index 0, followed by the groups returned by the view model in
     * their returned order.
     */
    private final List<RecommendRightsListBean> recommendRightsListBeanList = new ArrayList<>();


    /**
     * The id is stored under the key "id", which initView reads back into mId.
     */
    public static HomeAllFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HomeAllFragment fragment = new HomeAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeViewModel initViewModel() {
        // Scoping the provider to this fragment gives each HomeAllFragment instance its own
        // HomeViewModel.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    /**
     * The product list starts from the current mPage, while the zero-price list is always
     * requested with fixed arguments and page 1.
     */
    @Override
    public void initRequest() {
        //加载全部
        mViewModel.getMaterialData(mId, mPage, true);
        //加载零元购专享
        mViewModel.getZeroData("998", 1);
        //bannerList
        mViewModel.getMineBannerList("recTabMiddle");
        //补充权益
        mViewModel.getRecommendRightsList();
    }

    @Override
    public void initView() {
        // Without arguments mId is left null.
        if (getArguments() != null) {
            mId = getArguments().getString("id");
        }

        //添加Header部分
        homeHeader = getLayoutInflater().inflate(R.layout.layout_home_all_header, null);
        // Every view looked up here belongs to homeHeader, not to the fragment's own binding.
        ivHomeBanner = homeHeader.findViewById(R.id.iv_home_banner);
        ivHomeGetBike = homeHeader.findViewById(R.id.iv_home_get_bike);
        csZeroGood = homeHeader.findViewById(R.id.cs_zero_good);
        ivZeroAnimator = homeHeader.findViewById(R.id.iv_zero_animator);
        vgHome = homeHeader.findViewById(R.id.vg_home);
        tabHome = homeHeader.findViewById(R.id.tab_home);
        topicIndicator = homeHeader.findViewById(R.id.topicIndicator);
        homeBanner = homeHeader.findViewById(R.id.home_banner);
        rlZeroProduct = homeHeader.findViewById(R.id.rl_zero_product);

        ivRed = homeHeader.findViewById(R.id.iv_red);
        ivGet = homeHeader.findViewById(R.id.iv_get);

        // All four images route to onClick, which tells them apart by view id.
        ivHomeBanner.setOnClickListener(this);
        ivHomeGetBike.setOnClickListener(this);
        ivRed.setOnClickListener(this);
        ivGet.setOnClickListener(this);

        //初始化下拉刷新控件
        initRefresh();
        //初始化recycler
        initRecycler();
        //初始化动画
        initAnimator();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home_all;
    }

    @Override
    public void initLiveData() {
        //全部商品列表
        mViewModel.homeSelectedBean.observe(this, homeSelectedBean -> {
            // A first-page result replaces the list and ends the refresh, and a later page is
            // appended and ends the load-more. For example, a first page of 10 items enables load
            // more and sets mPage to 2. If page 2 then comes back empty, load more is disabled,
            // mPage stays 2 and finishLoadMore still runs. If page 1 itself is empty, mPage stays
            // 1, so the next result again takes the replace branch.
            if (mPage == 1) {
                if (homeSelectedBean.getList().size() > 0) {
                    mBindView.homeRefresh.setEnableLoadMore(true);
                    mPage++;
                } else {
                    mBindView.homeRefresh.setEnableLoadMore(false);
                }
                mMallAdapter.setList(homeSelectedBean.getList());
                mBindView.homeRefresh.finishRefresh();
            } else {
                if (homeSelectedBean.getList().size() > 0) {
                    mBindView.homeRefresh.setEnableLoadMore(true);
                    mMallAdapter.addData(homeSelectedBean.getList());
                    mPage++;
                } else {
                    mBindView.homeRefresh.setEnableLoadMore(false);
                }
                mBindView.homeRefresh.finishLoadMore();
            }
        });
        //首页零元购两个
        mViewModel.homeZeroBean.observe(this, homeSelectedBean -> {
            // At most two items are shown. With 5 returned items, subList(0, 2) passes items 0 and
            // 1, while 2 or fewer are passed unchanged.
            if (homeSelectedBean.getList().size() > 2) {
                zeroProductAdapter.setList(homeSelectedBean.getList().subList(0, 2));
            } else {
                zeroProductAdapter.setList(homeSelectedBean.getList());
            }

        });
        //首页banner
        mViewModel.homeBannerList.observe(this, bannerBeans -> {
            // An empty result only hides the carousel, so bannerList and the images from an
            // earlier result are left as they were.
            if (bannerBeans.size() == 0) {
                homeBanner.setVisibility(View.GONE);
            } else {
                // Banner click positions index into bannerList, so it is read by OnBannerClick
                // and holds the latest result only, as the images do.
                bannerList.clear();
                bannerList.addAll(bannerBeans);
                homeBanner.setVisibility(View.VISIBLE);
                list_path.clear();
                // Paths are added in result order so image positions match bannerList indexes.
                for (BannerBean bean : bannerBeans) {
                    list_path.add(bean.getPicUrl());
                }
                homeBanner.setImages(list_path).start();
            }
        });
        //补充权益Top
        mViewModel.recommendListBean.observe(this, recommendRightsListBeans -> {
            //删除集合中多余的值
            recommendRightsListBeanList.clear();
            //添加热门分类
            RecommendRightsListBean recommendRightsListBean = new RecommendRightsListBean();
            // A "热门" tab is put first and reuses the key list of the first returned group (an
            // empty one when no group is returned).
            recommendRightsListBean.key = "热门";
            // The "热门" tab shares the same keyList object as the first group rather than a copy.
            recommendRightsListBean.keyList = recommendRightsListBeans.isEmpty() ? new ArrayList<>() : recommendRightsListBeans.get(0).keyList;
            recommendRightsListBeanList.add(recommendRightsListBean);
            recommendRightsListBeanList.addAll(recommendRightsListBeans);
            //默认展示热门
            // A result delivered again rebuilds the tabs instead of adding them a second time.
            mTitles.clear();
            mFragmentList.clear();
            // Tab i gets a CarefulChildFragment built with index i and that entry's key list. For
            // example, 3 returned groups give 4 tabs, with "热门" at index 0.
            for (int i = 0; i < recommendRightsListBeanList.size(); i++) {
                mTitles.add(recommendRightsListBeanList.get(i).key);
                mFragmentList.add(CarefulChildFragment.newInstance(i, recommendRightsListBeanList.get(i).keyList));
            }

            //初始化ViewPager
            initTabViewPager();
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // The header is attached before the adapter is set, so the first layout pass already
        // includes it.
        mBindView.rlHomeAll.setLayoutManager(new LinearLayoutManager(mContext));
        mMallAdapter = new MallAdapter(R.layout.item_first_mall, getActivity());
        mMallAdapter.setHeaderView(homeHeader);
        mBindView.rlHomeAll.setAdapter(mMallAdapter);

        //零元购两个商品
        rlZeroProduct.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The grid has two columns, which matches the zero-price observer's limit of two items.
        zeroProductAdapter = new ZeroProductAdapter(R.layout.item_zero_product);
        rlZeroProduct.setAdapter(zeroProductAdapter);
        // With nested scrolling off, the inner grid moves with the outer product list instead of
        // scrolling on its own.
        rlZeroProduct.setNestedScrollingEnabled(false);

        //全部商品跳转详情
        mMallAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Both item handlers open the detail screen with shopType "1" and the clicked item's
            // id as goodsId.
            Intent intent = new Intent(requireContext(), NewProductDetailActivity.class);
            intent.putExtra("shopType", "1");
            intent.putExtra("goodsId", mMallAdapter.getItem(position).getItem_id());
            startActivity(intent);
        });

        //零元购商品跳转详情
        zeroProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), NewProductDetailActivity.class);
            intent.putExtra("shopType", "1");
            intent.putExtra("goodsId", zeroProductAdapter.getItem(position).getItem_id());
            startActivity(intent);
        });

        //初始化banner
        homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this);

        //加载顶部图片
        Glide.with(mContext)
                .load(UserInfoManager.getHomeTopUrl())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The ride-card image is only made visible through GroundingUtils once the
                        // top image has loaded. If the load fails, it stays as it was.
                        ivHomeBanner.setImageDrawable(resource);
                        GroundingUtils.getInstance().setViewVisible(ivHomeGetBike);
                    }

                    // Nothing is cleared here, so the last drawable stays on ivHomeBanner.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        // These two calls run straight away, independent of the top image load.
        GroundingUtils.getInstance().setViewVisible(ivHomeBanner);
        GroundingUtils.getInstance().setViewVisible(csZeroGood);
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefresh() {
        // Load more asks for the current mPage. Refresh first resets it to 1, so the observer
        // replaces the list instead of appending to it.
        mBindView.homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getMaterialData(mId, mPage, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                mViewModel.getMaterialData(mId, mPage, true);
            }
        });
    }

    /**
     * 轮播图点击事件
     *
     * @param position 位置
     */
    @Override
    public void OnBannerClick(int position) {
        // The position is used as an index into bannerList, which has the same order as the
        // carousel images.
        ActivityUtil.startAppActivity(requireActivity(),
                bannerList.get(position).getOpenType(),
                bannerList.get(position).getLinkUrl(),
                bannerList.get(position).getTitle());
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        //零元购动画
        AnimatorUtils.setSeckill(ivZeroAnimator, animatorSetZero);
        // Both animations start once from initView and run until onDestroy cancels them.
        animatorSetZero.start();

        //领取骑行卡动画
        AnimatorUtils.setOutAnimation(ivHomeGetBike, animatorSetBikeGet);
        animatorSetBikeGet.start();
    }

    /**
     * 初始化ViewPager
     */
    private void initTabViewPager() {
        //添加Adapter
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mTitles);
        // A fresh adapter is built each time the recommend observer fires, using the lists it has
        // just rebuilt.
        vgHome.setAdapter(mAdapter);
        // The listener of an earlier build goes; setupWithViewPager adds its own again.
        tabHome.clearOnTabSelectedListeners();
        tabHome.setupWithViewPager(vgHome);
        for (int i = 0; i < mTitles.size(); i++) {
            // Each tab gets an inflated view holding a title and a divider line. Tab 0 is styled
            // as selected by hand here because the selection listener is only added further down.
            TabLayout.Tab tabAt = tabHome.getTabAt(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.tab_home_view, null);
            AppCompatTextView tvTitle = view.findViewById(R.id.tab_home);
            View vLine = view.findViewById(R.id.v_line);
            tvTitle.setText(mTitles.get(i));
            if (tabAt != null) {
                tabAt.setCustomView(view);
                if (i == 0) {
                    //第一个为选中状态，给选中的赋值bg等
                    tabAt.select();
                    tvTitle.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_home_tab_view_bg));
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_000000));
                }
            }
            // The last tab hides its divider. With 4 titles that happens at i == 3.
            if (i == (mTitles.size() - 1)) {
                vLine.setVisibility(View.GONE);
            }
        }

        //预加载所有页面
        vgHome.setOffscreenPageLimit(mTitles.size());

        // Selecting a tab moves the pager to it and gives its title the highlighted background and
        // black text. Leaving a tab restores a white background and the grey text colour.
        tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vgHome.setCurrentItem(tab.getPosition());
                if (tab.getCustomView() != null) {
                    View view = tab.getCustomView();
                    AppCompatTextView tvTitle = view.findViewById(R.id.tab_home);
                    tvTitle.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_home_tab_view_bg));
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_000000));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    View view = tab.getCustomView();
                    AppCompatTextView tvTitle = view.findViewById(R.id.tab_home);
                    tvTitle.setBackgroundColor(Color.WHITE);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The dummy title views draw nothing, so the navigator shows only the sliding line. Adjust
        // mode spreads its slots evenly across the width.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line keeps a fixed size of 12dp by 3dp with 3dp rounded ends,
                // whatever the slot width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorF6D147));
                return indicator;
            }

            @Override
            public int getCount() {
                // One slot per tab, so the line sits under the tab that is shown.
                return mTitles.size();
            }
        });

        topicIndicator.setNavigator(commonNavigator);
        // Binding makes the line follow the pager's scroll offset as well as page changes.
        ViewPagerHelper.bind(topicIndicator, vgHome);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the animations started in initAnimator once the fragment is
        // destroyed.
        animatorSetZero.cancel();
        animatorSetBikeGet.cancel();
    }

    @Override
    public void onStart() {
        // Autoplay starts in onStart but stops in onPause, so returning from a pause without
        // passing through onStart does not restart it.
        super.onStart();
        //开始轮播
        homeBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        homeBanner.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {

        // When ViewClickUtil.singleClick() returns false, the click is dropped before any screen
        // is opened.
        if (!ViewClickUtil.singleClick()) return;

        int id = v.getId();
        // The two images in the first pair share one target screen. The top image and the
        // ride-card image both open the link from UserInfoManager with open type 0 and an empty
        // title.
        if (id == R.id.iv_red || id == R.id.iv_get) {
            //跳转签到页
            ActivityUtil.toMySignActivity();
        } else if (id == R.id.iv_home_banner || id == R.id.iv_home_get_bike) {
            //这个是骑行卡图片跳转
            ActivityUtil.startAppActivity(requireActivity(), 0, UserInfoManager.getHomeUrlSkip(), "");
        }
    }
}
