/*
 * Drives the "mine" tab: a user and membership header, a four-column grid of operation entries, a
 * rotating banner and a two-column goods grid, each filled by observing a LiveData on
 * MineViewModel. initRequest starts the goods and banner loads, plus the operation entries outside
 * audit mode, while initView wires the views and creates both adapters through initRecycler. The
 * observers in initLiveData push each result into an adapter or view, so they rely on those
 * adapters already existing. onResume refetches user info each time and rechecks notification
 * permission only after a trip to the system settings, and banner autoplay runs from onStart until
 * onPause.
 */
package com.zendaren.rights.mine.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.zendaren.rights.R;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.zendaren.rights.mine.adapter.OperationAdapter;
import com.zendaren.rights.utils.MyLoader;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.GroundingUtils;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.lib_common.view.FloatBallView;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ThirdMineFragment extends Hilt_ThirdMineFragment implements OnBannerListener {
    /**
     * Picture URLs handed to the banner, kept in the same order as mBannerBean so a click position
     * indexes both lists.
     */
    private final List<String> mList = new ArrayList<>();
    private final List<BannerBean> mBannerBean = new ArrayList<>();
    private GoodsAdapter mGoodsAdapter;
    /**
     * Set when the user is sent to notification settings, so onResume rechecks the permission once
     * on return and then clears it.
     */
    private boolean toOpenNotification = false;
    private OperationAdapter operationAdapter;

    public static ThirdMineFragment newInstance() {
        return new ThirdMineFragment();
    }

    @NonNull
    @Override
    public MineViewModel initViewModel() {
        return new ViewModelProvider(this).get(MineViewModel.class);
    }

    @Override
    public void initRequest() {
        // Operation entries are requested only outside audit mode, matching llOperation being
        // hidden in that mode below.
        if (!UserInfoManager.getIsAudit())mViewModel.getOpSiteData();
        mViewModel.getMineGoodList();
        mViewModel.getMineBannerList();
    }

    @Override
    public void initView() {
        mBindView.setVm(mViewModel);

        // A result of 0 shows the notification prompt; any other value hides it.
        if (JPushInterface.isNotificationEnabled(requireContext()) == 0){
            mBindView.csNotification.setVisibility(View.VISIBLE);
        }else{
            mBindView.csNotification.setVisibility(View.GONE);
        }

        initRecycler();

        mBindView.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)//轮播图样式
                .setImageLoader(new MyLoader())//设置图片加载器
                .setBannerAnimation(Transformer.Default)//设置轮播图动画
                .setDelayTime(3000)//设置轮播时间
                .setIndicatorGravity(BannerConfig.CENTER)//设置指示器位置
                .setOnBannerListener(this);//设置监听

        // The floating ball is built in code and added to rlMine each time initView runs.
        FloatBallView floatBallView = new FloatBallView(requireActivity(), "myTab");
        mBindView.rlMine.addView(floatBallView);

        Glide.with(this).load(PageConfig.Third_SIGN_URL_GIF).into(mBindView.ivSign);

        mBindView.llOperation.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);

        GroundingUtils.getInstance().setViewVisible(mBindView.ivSign);
        GroundingUtils.getInstance().setViewVisible(mBindView.tvEverySign);
        GroundingUtils.getInstance().setViewVisible(mBindView.tvIncome);
        GroundingUtils.getInstance().setViewVisible(mBindView.tvCoins);

        // Closing hides the prompt only until a later return from settings, when onResume sets it
        // again from the real permission state.
        mBindView.icClose.setOnClickListener(v -> mBindView.csNotification.setVisibility(View.GONE));
        mBindView.tvOpenNotification.setOnClickListener(v -> {
            toOpenNotification=true;
            JPushInterface.goToAppNotificationSettings(requireContext());
        });

    }

    @Override
    public void initLiveData() {
        // Fires after each getUserInfo, so after every onResume, and must leave the views
        // consistent from any earlier state.
        mViewModel.userInfoBean.observe(this, userInfoBean -> {
            mBindView.tvUserPhone.setText(userInfoBean.getPhone());
            mBindView.llOpenVip.setVisibility(UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao() ? View.GONE : View.VISIBLE);
            mBindView.rlOpenVip.setVisibility(UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao() ? View.GONE : View.VISIBLE);
            ImageloaderUtil.load(mBindView.imgIcon, userInfoBean.getAvatar());

            // tvNoVip and tvHasVip are set again two lines down, and those later calls win; only
            // tvVipTips keeps this plain VIP rule.
            mBindView.tvNoVip.setVisibility(userInfoBean.getIsVip()==0? View.VISIBLE : View.GONE);
            mBindView.tvHasVip.setVisibility(userInfoBean.getIsVip()!=0? View.VISIBLE : View.GONE);
            mBindView.tvVipTips.setVisibility(userInfoBean.getIsVip()==0? View.VISIBLE : View.GONE);

            // Audit or YingYongBao mode hides both badges whatever the VIP value, so a member in
            // audit mode ends with tvHasVip GONE.
            mBindView.tvNoVip.setVisibility(UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao()? View.GONE : (userInfoBean.getIsVip()==0? View.VISIBLE : View.GONE));
            mBindView.tvHasVip.setVisibility(UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao()? View.GONE : (userInfoBean.getIsVip()!=0? View.VISIBLE : View.GONE));

            // An isVip of 0 means no membership; any other value is treated as a member.
            mBindView.tvUserVip.setText(userInfoBean.getIsVip()==0?"开通会员":"已开通");
            mBindView.tvToOpenVip.setText(userInfoBean.getIsVip()==0?"去开通 >":"去参与");
            mBindView.tvVipContent.setText(userInfoBean.getIsVip()==0?"开通会员每年最多为您节省约":"会员专享特别活动,大牌手机限时秒杀!");
        });

        // Each result replaces the whole operation list.
        mViewModel.middleListBean.observe(this, list -> operationAdapter.setList(list));

        mViewModel.mineGoodList.observe(this,mineGoodsBean -> {
            mGoodsAdapter.setList(mineGoodsBean.getList());
            // The footer appears once any goods result arrives, even an empty list.
            mBindView.llFooter.setVisibility(View.VISIBLE);
        });

        //轮播图
        mViewModel.myBannerList.observe(this, bannerBeans -> {
            // An empty result only hides the banner and leaves the earlier entries in mBannerBean
            // and mList.
            if (bannerBeans.size()==0){
                mBindView.banner.setVisibility(View.GONE);
            }else{
                // Both lists are rebuilt together so banner position n maps to mBannerBean entry n
                // when clicked.
                mBannerBean.clear();
                mBindView.banner.setVisibility(View.VISIBLE);
                mBannerBean.addAll(bannerBeans);
                mList.clear();
                for (BannerBean ob:bannerBeans){
                    mList.add(ob.getPicUrl());
                }
                mBindView.banner.setImages(mList).start();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_third_mine;
    }

    private void initRecycler() {
        mBindView.rlMineOperation.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        operationAdapter = new OperationAdapter(R.layout.item_mine_operation);
        mBindView.rlMineOperation.setAdapter(operationAdapter);
        mBindView.rlMineOperation.setNestedScrollingEnabled(false);
        // The tapped entry's open type, link and title go to ActivityUtil.startAppActivity, which
        // picks the destination.
        operationAdapter.setOnItemClickListener((adapter, view, position) -> ActivityUtil.startAppActivity(requireActivity(), operationAdapter.getItem(position).getOpenType(),
                operationAdapter.getItem(position).getLinkUrl(), operationAdapter.getItem(position).getTitle()));

        mBindView.rlMineGood.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_first_goods, getActivity());
        mBindView.rlMineGood.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), NewProductDetailActivity.class);
            // The details screen reads the item id under "goodsId" and the shop under "shopType".
            intent.putExtra("goodsId", mGoodsAdapter.getItem(position).getItem_id());
            // Goods in this grid are always opened with shop type "1".
            intent.putExtra("shopType", "1");
            startActivity(intent);
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // The banner position indexes mBannerBean, which holds the same order as the URLs given to
        // the banner.
        ActivityUtil.startAppActivity(requireActivity(), mBannerBean.get(position).getOpenType(),
                mBannerBean.get(position).getLinkUrl(), mBannerBean.get(position).getTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        mBindView.banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is stopped while the screen is paused so the banner does not rotate unseen.
        mBindView.banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is refetched on every resume so the header reflects membership changes made on
        // other screens.
        mViewModel.getUserInfo();
        if (toOpenNotification){
            mBindView.csNotification.setVisibility(JPushInterface.isNotificationEnabled(requireContext()) == 0 ? View.VISIBLE : View.GONE);
        }
        // Cleared on every resume so later resumes skip the permission recheck.
        toOpenNotification=false;
    }
}
