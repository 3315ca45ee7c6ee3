/*
 * Shows one home category as a two-column product grid whose header holds a banner, an animated
 * image and a five-column grid of up to ten sub-category shortcuts. The category id comes from the
 * arguments bundle. The page counter is shared by the request, the refresh listener and the
 * LiveData observer. initRequest fetches the current page, the observer moves page forward only
 * when a response has items, and pull-to-refresh resets it to 1. A response for page 1 replaces
 * the shortcuts and products, and later pages append products; taps open search results, product
 * detail or the configured home link.
 */
package com.zendaren.rights.home.fragment;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zendaren.rights.R;
import com.zendaren.rights.databinding.FragmentHomeChildBinding;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.zendaren.rights.home.adapter.NavigationAdapter;
import com.zendaren.rights.home.search.SearchResultActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.GroundingUtils;
import com.bridario.lib_common.util.ViewClickUtil;

public class HomeChildFragment extends Hilt_HomeChildFragment implements View.OnClickListener{
    private String mId;
    private GoodsAdapter mGoodsAdapter;
    /**
     * Built with the fragment and reused: initRecycler configures and starts it, and onDestroy
     * cancels it.
     */
    private final AnimatorSet animatorSetBikeGet = new AnimatorSet();
    private NavigationAdapter mNavigationAdapter;
    private RecyclerView rvNavigation;
    private AppCompatImageView ivHomeBanner,ivHomeGetBike;

    /**
     * Next page to request. Only the observer increments it, after a response with items, so an
     * empty response leaves it unchanged and only switches load-more off.
     */
    private int page = 1;

    public HomeChildFragment() {
        // Required empty public constructor
    }

    /**
     * The id travels in the arguments under "id", which initView reads back, so a fragment
     * recreated by the system keeps its category.
     */
    public static HomeChildFragment newInstance(String id) {
        Bundle  args = new Bundle ();
        args.putString("id",id);
        HomeChildFragment fragment = new HomeChildFragment ();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initRequest() {
        // isSelected is false, so the result arrives through homeInfoBean, the stream initLiveData
        // observes, and not through homeSelectedBean.
        mViewModel.getMaterialData(mId,page,false);
    }

    @Override
    public void initView() {
        // Without arguments mId stays null and is passed to the request as is.
        if (getArguments() != null) {
           mId =  getArguments().getString("id");
        }
        initRecycler();
        initRefresh();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void initLiveData() {
       mViewModel.homeInfoBean.observe(this,homeInfoBean -> {
           // page == 1 means a first load or a refresh. Example: a first response with 6 items
           // replaces the list, enables load-more and sets page to 2; a later load-more returning
           // 0 items disables load-more and page stays 2.
           if (page == 1){
               rvNavigation.setVisibility(homeInfoBean.getSubType().size() == 0?View.GONE:View.VISIBLE);
               // Caps the shortcuts at ten, two full rows of the five-column grid.
               if (homeInfoBean.getSubType().size() > 10){
                   mNavigationAdapter.setList(homeInfoBean.getSubType().subList(0,10));
               }else {
                   mNavigationAdapter.setList(homeInfoBean.getSubType());
               }

               if (homeInfoBean.getList().size() > 0){
                   mBindView.homeRefresh.setEnableLoadMore(true);
                   page++;
               }else {
                   mBindView.homeRefresh.setEnableLoadMore(false);
               }
               mGoodsAdapter.setList(homeInfoBean.getList());
               // Ends the refresh indicator whether or not items came back.
               mBindView.homeRefresh.finishRefresh();
           }else {
               if (homeInfoBean.getList().size() > 0){
                   mBindView.homeRefresh.setEnableLoadMore(true);
                   mGoodsAdapter.addData(homeInfoBean.getList());
                   page++;
               }else {
                   mBindView.homeRefresh.setEnableLoadMore(false);
               }
               // Ends the load-more indicator in both the append and the empty case.
               mBindView.homeRefresh.finishLoadMore();
           }

       });
    }

    private void initRecycler() {
        // Inflated without a parent and added below as the goods adapter's header, so banner and
        // shortcuts scroll together with the product grid.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_goods_select, null);
        rvNavigation = headView.findViewById(R.id.rv_navigation);
        ivHomeBanner = headView.findViewById(R.id.iv_home_banner);
        ivHomeGetBike = headView.findViewById(R.id.iv_home_get_bike);
        // The animation is set up on the shared set and started at once; onDestroy stops it.
        AnimatorUtils.setOutAnimation(ivHomeGetBike,animatorSetBikeGet);
        animatorSetBikeGet.start();
        ivHomeBanner.setOnClickListener(this);
        ivHomeGetBike.setOnClickListener(this);
        // The get-bike image is made visible only once the banner image has loaded; the banner
        // itself is made visible below, whatever the load outcome.
        Glide.with(mContext)
                .load(UserInfoManager.getHomeTopUrl())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivHomeBanner.setImageDrawable(resource);
                        GroundingUtils.getInstance().setViewVisible(ivHomeGetBike);
                    }
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });

        GroundingUtils.getInstance().setViewVisible(ivHomeBanner);
         rvNavigation.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mNavigationAdapter = new NavigationAdapter(R.layout.item_first_goods_navigation,getActivity());
        rvNavigation.setAdapter(mNavigationAdapter);
        // The shortcut grid sits inside the product list's header, so with nested scrolling off
        // the outer list alone handles scrolling.
        rvNavigation.setNestedScrollingEnabled(false);
        mBindView.rlChildHome.setNestedScrollingEnabled(false);
        mBindView.rlChildHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_first_goods, getActivity());
        mGoodsAdapter.addHeaderView(headView);
        mBindView.rlChildHome.setAdapter(mGoodsAdapter);
        // A shortcut tap opens search results with that shortcut's name passed as "searchContent".
        mNavigationAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtil.startActivity(mContext, SearchResultActivity.class, "searchContent", mNavigationAdapter.getItem(position).getName()));
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), NewProductDetailActivity.class);
            // The detail screen gets shop type "1" and the tapped product's item id.
            intent.putExtra("shopType", "1");
            intent.putExtra("goodsId",mGoodsAdapter.getItem(position).getItem_id());
            startActivity(intent);
        });
    }

    private void initRefresh() {
        mBindView.homeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page the observer already advanced to after the previous successful
                // load.
                initRequest();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before requesting so the observer takes the replace branch and not the
                // append branch.
                page = 1;
                initRequest();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the header animation once the fragment is destroyed.
        animatorSetBikeGet.cancel();
    }

    @Override
    public void onClick(View v) {
        // Clicks that singleClick rejects are dropped; both header images open the same link from
        // UserInfoManager.
        if (!ViewClickUtil.singleClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_home_get_bike || id == R.id.iv_home_banner){
            ActivityUtil.startAppActivity(requireActivity(), 0, UserInfoManager.getHomeUrlSkip(), "");
        }
    }
}
