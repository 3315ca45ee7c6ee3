/*
 * Shows the user's "mine" tab: profile and VIP state, earnings, a banner, a row of operation
 * tiles, a two-column goods grid, a daily counter of rewarded videos and a countdown that unlocks
 * the rob-coins button. On each new view, initData wires the widgets and fires the requests, whose
 * subscriptions end with the view. The user-info answer goes to mUserInfo and then to
 * setDefaultUserData, which updates UserInfoManager and the views and starts the countdown if none
 * exists. A finished rewarded video bumps num, and a successful reward request saves it, locks the
 * button again, drops the timer and re-fetches user info, which starts the next countdown. User
 * info is also re-fetched on resume, when the tab is shown again and when a PaySuccessEvent
 * arrives.
 */
package com.bridario.module_first.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.event.PaySuccessEvent;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.lib_common.view.FloatBallView;
import com.bridario.lib_common.view.MineCommonRelayout;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.zendaren.rights.mine.adapter.OperationAdapter;
import com.zendaren.rights.utils.MyLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the banner's click listener, so OnBannerClick receives taps on the banner's pictures.
 */
public class FirstMineFragment  extends BaseFragment implements OnBannerListener {
    /**
     * Made in onCreateView and used in onDestroyView, so each bind is undone before its view goes
     * away.
     */
    private Unbinder unbinder;
    private View mView;
    @BindView(R2.id.img_icon)
    QMUIRadiusImageView mImgIcon;
    @BindView(R2.id.tv_open_vip_tips)
    TextView mTvOpenVipTips;
    @BindView(R2.id.tv_order)
    TextView mTvOrder;
    @BindView(R2.id.tv_coins)
    ConstraintLayout mTvCoins;
    @BindView(R2.id.tv_collection)
    ConstraintLayout mTvCollection;
    @BindView(R2.id.banner)
    Banner mBanner;
    @BindView(R2.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R2.id.iv_rob_coins)
    ImageView mIvRobCoins;
    @BindView(R2.id.tv_rob_coins)
    TextView mTvRobCoins;
    @BindView(R2.id.tv_rob_coins_time)
    TextView mTvRobCoinsTime;
    @BindView(R2.id.iv_looK_video)
    ImageView mIvLookVideo;
    @BindView(R2.id.tv_iv_looK_video)
    TextView mTvIvLookVideo;
    @BindView(R2.id.tv_iv_looK_video_desc)
    TextView mTvIvLookVideoDesc;
    @BindView(R2.id.pr_bar)
    ProgressBar mPrBar;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.tv_conins)
    TextView mTvConins;
    @BindView(R2.id.tv_iv_rob_coins_desc)
    TextView mTvIvRobCoinsDesc;
    @BindView(R2.id.ll_rob_coins)
    LinearLayout mLlRobCoins;
    @BindView(R2.id.ll_conins)
    LinearLayout mLlConins;
    @BindView(R2.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R2.id.rl_lncome)
    RelativeLayout mRlncome;
    @BindView(R2.id.ll_withdrawal)
    LinearLayout mLlWithdrawal;
    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R2.id.ll_rebate)
    LinearLayout mLlRebate;
    @BindView(R2.id.tv_rebate)
    TextView mTvRebate;
    @BindView(R2.id.ll_cumulative)
    LinearLayout mLlCumulative;
    @BindView(R2.id.tv_cumulative)
    TextView mTvCumulative;
    @BindView(R2.id.iv_sign)
    ImageView mIvSign;
    @BindView(R2.id.tv_sign_data)
    TextView mTvSignData;
    @BindView(R2.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.iv_vip)
    ImageView mIvVip;
    @BindView(R2.id.rl_buy_vip)
    QMUIRoundRelativeLayout mRlBuyVip;
    @BindView(R2.id.tv_vip_center)
    ConstraintLayout mTvVipCenter;
    @BindView(R2.id.tv_vip)
    TextView mTvVip;
    @BindView(R2.id.tv_frees)
    ConstraintLayout mTvFrees;
    @BindView(R2.id.tv_service)
    TextView mTvService;
    @BindView(R2.id.tv_services)
    TextView mTvServices;
    @BindView(R2.id.tv_aftermarket)
    TextView mTvAftermarket;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.ll_tast)
    LinearLayout mLlTast;
    @BindView(R2.id.ll_red_bag)
    MineCommonRelayout mLlRedBag;
    @BindView(R2.id.ll_rob_card)
    MineCommonRelayout mLlRobCard;
    @BindView(R2.id.ll_big_runner)
    MineCommonRelayout mLlBigRunner;
    /**
     * Null means no countdown exists yet. A finished countdown is cancelled but stays set, so only
     * rewardCoinAfterWatch, by nulling it, lets setDefaultUserData start a new one.
     */
    private CountDownTimer timer;
    /**
     * Null until the first user-info request succeeds. setDefaultUserData and several click
     * branches read it.
     */
    private BaseInfoBean mUserInfo;
    /**
     * One dialog serves both the watch-for-coins button and the rob-coins button, and its onLook
     * always runs the same reward path.
     */
    RewardVideoDialog.Builder mRewardVideoDialog;
    /**
     * The day's count of rewarded watches. It is read from preferences in initData, bumped in
     * onLook, and shown and saved only after the reward request succeeds.
     */
    private int num = 0;//广告次数
    private static final int IMAGE_PICKER = 102;
    @BindView(R2.id.rl_mine)
    RelativeLayout mRlMine;
    private FloatBallView mFloatBallView;
    /**
     * Picture URLs handed to the banner, kept in the same order as mBannerBean so a click position
     * finds its entry.
     */
    private List<String> list_path = new ArrayList<>();
    /**
     * Starts as an empty list in initData and is replaced only by a non-empty banner answer.
     */
    private List<BannerBean> mBannerBean;
    private GoodsAdapter mGoodsAdapter;
    @BindView(R2.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R2.id.rl_mine_operation)
    RecyclerView rlMineOperation;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment machinery adds the returned
        // view.
        mView = inflater.inflate(R.layout.fragment_first_mine, container, false);
        // initData reads the bound fields, so binding has to come before it.
        unbinder = ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView, so a view made anew registers once.
        // The isRegistered check in onDestroy covers the case where registration never happened.
        EventBus.getDefault().register(this);
        initData();
        // The request is tied to this fragment through Glide.with(this).
        Glide.with(this).load(PageConfig.SIGN_URL_GIF).into(mIvSign);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind nulls the bound fields, which is why the countdown callbacks test
        // mTvRobCoinsTime for null before touching the views.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Takes no arguments and sets no argument bundle.
     */
    public static FirstMineFragment newInstance() {
        return new FirstMineFragment();
    }


    @SuppressLint("CheckResult")
    public void initData() {

        // The tip text is built from the app's name at run time.
        mTvOpenVipTips.setText("开通" + AppUtils.getAppName() + "预计每年省¥2900");
        // Under the YingYongBao flag the VIP center entry is removed from layout; otherwise it
        // shows.
        mTvVipCenter.setVisibility(UserInfoManager.getIsYingYongBao() ? View.GONE : View.VISIBLE);

        // In audit mode the center block and both sign-in views are hidden; setDefaultUserData and
        // the operation row use the same flag.
        if(UserInfoManager.getIsAudit()){
            mLlCenter.setVisibility(View.GONE);
            mIvSign.setVisibility(View.GONE);
            mTvSignData.setVisibility(View.GONE);
        }else {
            mLlCenter.setVisibility(View.VISIBLE);
            mIvSign.setVisibility(View.VISIBLE);
            mTvSignData.setVisibility(View.VISIBLE);
        }
        //添加浮窗
        mFloatBallView = new FloatBallView(getBaseActivity(),"myTab");
        // Each call adds a new float ball to mRlMine. initData runs once per created view, so each
        // view gets one.
        mRlMine.addView(mFloatBallView);


        // The three requests run on their own; none waits for another, and their answers may come
        // back in any order.
        getUserBaseInfo();
        // Gives OnBannerClick a non-null list even before any banner answer arrives.
        mBannerBean = new ArrayList<>();
        getBannerData();
        //点击看视频赚奖励
        num = SPStaticUtils.getInt(adVideoNumKey(), 0);   // none stored yet: 0 (getInt alone gives -1)
        // At 0 the layout's own texts stay. With num 3 the views show "3/10", progress 30 and
        // "已赚300", so ten watches reach progress 100.
        if (num > 0) {
            //看过视频
            mTvNum.setText(num + "/10");
            mPrBar.setProgress(num * 10);
            mTvConins.setText("已赚" + (num * 100));
        }

        // The listener gets the transaction id of a finished video and passes it on to the reward
        // request.
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode()).setListener(new RewardVideoDialog.Builder.OnListener() {
            @Override
            public void onLook(BaseDialog dialog, String transId) {
                // The count goes up before the request is sent; the views and preferences pick up
                // the new value only when the request succeeds.
                num++;
                rewardCoinAfterWatch(transId);

            }
        });


        mGoodsAdapter = new GoodsAdapter(R.layout.item_first_goods,getActivity());
        // Two columns for the goods grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRvDetails.setLayoutManager(mLayoutManager);
        mRvDetails.setAdapter(mGoodsAdapter);
        // The item id of the tapped goods is passed as "goodsId", with "shopType" fixed at "1".
        mGoodsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            //商品详情页
            startActivity(NewProductDetailActivity.class, "goodsId", mGoodsAdapter.getItem(position).getItem_id(), "shopType", "1");
        });
        getMaterialData();
        // Turning nested scrolling off lets the grid scroll with its parent instead of on its own.
        mRvDetails.setNestedScrollingEnabled(false);

        //Banner
        mBanner
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this);//监听
        llOperation.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);
        // Four tiles per row.
        rlMineOperation.setLayoutManager(new GridLayoutManager(getActivity(),4));
        operationAdapter = new OperationAdapter(R.layout.item_mine_operation);
        rlMineOperation.setAdapter(operationAdapter);
        rlMineOperation.setNestedScrollingEnabled(false);
        // Each tile opens its target through its open type, link URL and title.
        operationAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            ActivityUtil.startAppActivity(getBaseActivity(),operationAdapter.getItem(position).getOpenType(),operationAdapter.getItem(position).getLinkUrl(),
                    operationAdapter.getItem(position).getTitle());
        });

        if(!UserInfoManager.getIsAudit()){
            getOpSiteData();
        }

    }
    private OperationAdapter operationAdapter;

    private void getOpSiteData() {
        Map<String, String> maps = new ArrayMap<>();
        // The same scene name is sent by getBannerData.
        maps.put("scene", "myTabMiddle");
        // The subscription is disposed when this fragment's view is destroyed, as are those of the
        // other requests here, whose answers write to the bound views.
        NetWorkManager.getRequest().getOpSiteData(HttpUtil.getRequestBody(maps))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<BannerBean>>(getBaseActivity()) {

                    @Override
                    protected void onSuccess(List<BannerBean> baseInfoBean) {
                        // An empty list hides the whole operation row; any other size shows it.
                        llOperation.setVisibility(baseInfoBean.size() ==0 ? View.GONE : View.VISIBLE);
                        operationAdapter.setList(baseInfoBean);
                    }

                    @Override
                    protected void onRefresh() {
                        // The same request is sent again, with a freshly built parameter map.
                        getOpSiteData();
                    }


                });
    }

    private void getMaterialData() {
        Map<String, String> maps = new ArrayMap<>();
        // Only the first page of type "998" is fetched; nothing here asks for more pages.
        maps.put("typeId", "998");
        maps.put("page", "1");
        NetWorkManager.getRequest().getMaterialList(HttpUtil.getRequestBody(maps))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<HomeInfoBean>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(HomeInfoBean homeInfoBean) {
                        super.onSuccess(homeInfoBean);
                        // setList replaces the grid's contents rather than adding to them.
                        mGoodsAdapter.setList(homeInfoBean.getList());
                    }
                    @Override
                    protected void onRefresh() {
                        getMaterialData();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is fetched again on resume only while UserInfoManager reports tab index 3.
        if (UserInfoManager.getCurTabIndex() == 3){
          getUserBaseInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing this fragment again after hide re-fetches user info; hiding it does nothing.
        if (!hidden){
            getUserBaseInfo();
        }
    }

    /**
     * Requires mUserInfo to be set; it is called only from the user-info success callback, right
     * after the assignment.
     */
    @SuppressLint("CheckResult")
    private void setDefaultUserData() {
        // These writes come first because the visibility checks below read getVip back from
        // UserInfoManager.
        UserInfoManager.setVip(mUserInfo.getIsVip());
        UserInfoManager.setUserId(mUserInfo.getId());
        UserInfoManager.setTopOnUserId(mUserInfo.getId());
        //手机号
        mTvName.setText(mUserInfo.getPhone());
        //开通会员
        mRlBuyVip.setVisibility((UserInfoManager.getVip() == 1 || UserInfoManager.getIsAudit() || UserInfoManager.getIsYingYongBao()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the label's space in the layout for non-VIP users.
        mTvVip.setVisibility(UserInfoManager.getVip() == 1 ? View.VISIBLE : View.INVISIBLE);//VIP
        ImageloaderUtil.load(mImgIcon, mUserInfo.getAvatar());
        //我的收益
        mTvWithdrawal.setText(mUserInfo.getTotalAmount());
        mTvRebate.setText(mUserInfo.getWaitingShoppingAmount());
        mTvCumulative.setText(mUserInfo.getHistoryShoppingAmount());
        if (mUserInfo.isShowPhoneFeeCoupon()) {
            mTvFrees.setVisibility(View.VISIBLE);
        } else {
            mTvFrees.setVisibility(View.GONE);
        }
        // The tag gates the rob-coins button: "0" means locked and "1" means open. A countdown to
        // the end of this game starts when none is on (at first, and after a rewarded watch) and
        // sets "0"; only the timer's onFinish sets "1".
        //抢红包
        if (timer == null) {
            mLlRobCoins.setTag("0");
            // Minutes become milliseconds with a tick each second. For example, 5 minutes gives 5
            // × 60 × 1000 = 300000 ms, or 300 ticks.
            timer = new CountDownTimer(mUserInfo.getRedBagThisGameEndMinute() * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTvRobCoinsTime != null) {
                        // A tick with 125400 ms left shows "02:05 可抢".
                        mTvRobCoinsTime.setText(formatTime(millisUntilFinished) + " 可抢");
                    }
                }

                @Override
                public void onFinish() {
                    if (mTvRobCoinsTime != null) {
                        mTvRobCoinsTime.setText("00:00");
                        // Only here does the button open. The tag is set only while the bound
                        // views still exist.
                        mLlRobCoins.setTag("1");
                    }
                    // The timer is cancelled but stays non-null, so later user-info answers do not
                    // start another countdown until rewardCoinAfterWatch clears it.
                    timer.cancel();
                }
            };
            timer.start();
        }

    }

    @SuppressLint("CheckResult")
    private void getUserBaseInfo() {
        NetWorkManager.getRequest().baseInfo().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<BaseInfoBean>(getBaseActivity()) {

                    @Override
                    protected void onSuccess(BaseInfoBean baseInfoBean) {
                        // The fresh answer replaces the previous one before the views and
                        // UserInfoManager are refreshed from it.
                        mUserInfo = baseInfoBean;
                        setDefaultUserData();
                    }

                    @Override
                    protected void onRefresh() {
                        getUserBaseInfo();
                    }


                });
    }


    @OnClick({R2.id.img_icon, R2.id.iv_sign,
            R2.id.rl_lncome,
            R2.id.iv_setting,
            R2.id.tv_services,
            R2.id.ll_withdrawal,
            R2.id.ll_rebate, R2.id.ll_cumulative,R2.id.rl_buy_vip,
            R2.id.tv_order, R2.id.tv_coins, R2.id.tv_collection,
            R2.id.tv_frees,R2.id.banner,R2.id.tv_vip_center,
            R2.id.tv_sign_data,R2.id.tv_aftermarket,R2.id.tv_service,R2.id.ll_conins,R2.id.ll_rob_coins,R2.id.ll_red_bag,R2.id.ll_rob_card,R2.id.ll_big_runner})
    public void onClick(View view) {
        // When ViewClickUtil.singleClick returns false, the tap is dropped before any branch runs.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        if (view.getId() == R.id.tv_frees) {//免话费优惠
            ActivityUtil.toCallCouponActivity();
        } else if (view.getId() == R.id.rl_buy_vip && mUserInfo != null) {//开通会员
            // This branch and the other web-page branches read mUserInfo. Until getUserBaseInfo
            // has succeeded once, a tap on them does nothing.
            ActivityUtil.startUrlActivity(getActivity(), HttpConfig.BuyVipUrl + "?phone=" + mUserInfo.getPhone() + "&uid=" + mUserInfo.getId(), "");

        } else if (view.getId() == R.id.tv_order) {//我的订单
            ActivityUtil.toMyOrderListActivity();
        } else if (view.getId() == R.id.tv_coins) {//我的金币
            ActivityUtil.toMyCoinsDetailsActivity();
        } else if (view.getId() == R.id.tv_collection) {//我的收藏
            ActivityUtil.toMyCollectionListActivity();
        }else if (view.getId() == R.id.tv_services && mUserInfo != null) {//在线客服
            // This link takes the uid from mUserInfo. The tv_service and tv_aftermarket branches
            // use UserInfoManager.getUserId, which setDefaultUserData copies from the same object.
            ActivityUtil.startUserWebViewActivity("在线客服", HttpConfig.ServicePageUrl+"?yunxinAccid="+UserInfoManager.getUserNimAccid()+"&yunxinToken="+UserInfoManager.getUserNimToken()+"&uid="+mUserInfo.getId()+"&serviceType="+mUserInfo.getServiceType());

        } else if (view.getId() == R.id.img_icon) {
            //点击头像不做处理
        } else if (view.getId() == R.id.iv_setting) {//设置
            ActivityUtil.startSettingActivity();
        } else if (view.getId() == R.id.ll_withdrawal || view.getId() == R.id.ll_rebate || view.getId() == R.id.ll_cumulative || view.getId() == R.id.rl_lncome) {//查看收益明细
            ActivityUtil.toMyIncomeActivity();
        } else if (view.getId() == R.id.tv_vip_center && mUserInfo != null) {//vip
            ActivityUtil.startUrlActivity(getActivity(), HttpConfig.BuyVipUrl + "?phone=" + mUserInfo.getPhone() + "&uid=" + mUserInfo.getId(), "");

        } else if (view.getId() == R.id.iv_sign) {
            //签到跳转
            ActivityUtil.toMySignActivity();

        } else if (view.getId() == R.id.tv_sign_data) {
            //签到跳转
            ActivityUtil.toMySignActivity();

        }else if (view.getId() == R.id.tv_aftermarket && mUserInfo != null) {//售后服务
            ActivityUtil.startUserWebViewActivity("自助服务", HttpConfig.SelfHelpRefund+"?yunxinAccid="+UserInfoManager.getUserNimAccid()+"&yunxinToken="+UserInfoManager.getUserNimToken()+"&uid="+UserInfoManager.getUserId()+"&serviceType="+mUserInfo.getServiceType());

        }else if (view.getId() == R.id.tv_service && mUserInfo != null) {//在线客服
            ActivityUtil.startUserWebViewActivity("在线客服", HttpConfig.ServicePageUrl+"?yunxinAccid="+UserInfoManager.getUserNimAccid()+"&yunxinToken="+UserInfoManager.getUserNimToken()+"&uid="+UserInfoManager.getUserId()+"&serviceType="+mUserInfo.getServiceType());

        }else if (view.getId() == R.id.ll_conins) {//点击看视频赚奖励
            // The dialog opens while num is below 10 (the "x/10" of the day). From 10 on, the
            // toast asks the user to come back tomorrow.
            if (num < 10)
                mRewardVideoDialog.showAndPlay();
            else
                ToastUtils.showLong("请明天再来");
        } else if (view.getId() == R.id.ll_rob_coins) {//红包抢金币
            // A null tag, a "0" or any other value gives the toast; equals on the literal also
            // copes with a null tag.
            if ("1".equals(mLlRobCoins.getTag()))
                mRewardVideoDialog.showAndPlay();
            else
                ToastUtils.showLong("请倒计时结束后再来");
        } else if (view.getId() == R.id.ll_red_bag){//红包
            ActivityUtil.toTakeRedBagActivity(PageConfig.RIGHT_MY_TAKE_RED_BAG);
        }else if (view.getId() == R.id.ll_rob_card){//刮刮卡
            ActivityUtil.toNewScrapeCardActivity();
        }else if (view.getId() == R.id.ll_big_runner){//大转盘
            ActivityUtil.toLuckyWheelActivity();
        }
    }

    @SuppressLint("CheckResult")
    private void rewardCoinAfterWatch(String transId) {
        // The body sends an empty rewardCoinNum together with the transaction id from the finished
        // video.
        Map<String, String> map = new androidx.collection.ArrayMap<>();
        map.put("rewardCoinNum", "");
        map.put("transId", transId);

        NetWorkManager.getRequest().rewardCoinAfterWatch(HttpUtil.getRequestBody(map)).compose(SchedulerProvider.getInstance().applySchedulers()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new HttpObserver<JsonObject>(getActivity()) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        // num was raised in onLook, so these show the new count, for example 4
                        // gives "4/10", progress 40 and "已赚400".
                        mTvNum.setText(num + "/10");
                        mPrBar.setProgress(num * 10);
                        mTvConins.setText("已赚" + (num * 100));
                        // Saving the count lets it survive a restart. initData reads it back under
                        // the same key, which is the day's, so the count starts from 0 each day.
                        SPStaticUtils.put(adVideoNumKey(), num);
                        // Any rewarded watch locks the rob-coins button again, whichever button
                        // opened the dialog, and the next game's countdown starts.
                        mLlRobCoins.setTag("0");
                        // Cancelling and nulling here lets the getUserBaseInfo call below reach
                        // setDefaultUserData with no timer, which starts a new countdown.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        getUserBaseInfo();
                    }

                    @Override
                    protected void onRefresh() {
                        // A retry sends the same transaction id again.
                        rewardCoinAfterWatch(transId);
                    }
                });
    }

    /** The key of the day's count of videos for coins. */
    private static String adVideoNumKey() {
        // The date is formatted as year-month-day, so the key changes at local midnight. A new
        // day's key has nothing stored, and initData falls back to 0.
        return "adVideoNum" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * @param time 时间数字
     * @return 内容
     */
    public String formatTime(long time) {
        // Milliseconds are cut down to whole seconds, so 125400 ms becomes 125 s, which is 2
        // minutes and 5 seconds.
        long theTime = time / 1000;
        // Minutes are not folded into hours: 3900000 ms gives 65 minutes and shows "65:00".
        int minute = (int) (theTime / 60);
        int second = (int) (theTime % 60);
        // Values below 10 get a leading zero, so 2 minutes 5 seconds becomes "02:05" and 12
        // minutes 30 seconds stays "12:30".
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":" + "0" + second;
            } else {
                return "0" + minute + ":" + second;
            }
        } else {
            if (second < 10) {
                return minute + ":" + "0" + second;
            } else {
                return minute + ":" + second;
            }
        }
    }

    /**
     *  Banner
     */
    @SuppressLint("CheckResult")
    private void getBannerData() {
        Map<String, String> maps = new ArrayMap<>();
        maps.put("scene", "myTabMiddle");
        NetWorkManager.getRequest().getBannerData(HttpUtil.getRequestBody(maps)).
                compose(SchedulerProvider.getInstance().applySchedulers()).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY))).
                subscribe(new HttpObserver<List<BannerBean>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<BannerBean> bannerBean) {
                        super.onSuccess(bannerBean);
                        // An empty answer hides the banner and keeps the previous mBannerBean and
                        // list_path.
                        if (bannerBean.size()==0){
                            mBanner.setVisibility(View.GONE);
                        }else {
                            mBanner.setVisibility(View.VISIBLE);
                            // mBannerBean and list_path are filled in the same order, so a click
                            // position in the banner finds the matching entry.
                            mBannerBean = bannerBean;
                            // Clearing first stops a repeated answer from adding its pictures a
                            // second time.
                            list_path.clear();
                            for (BannerBean bean : bannerBean) {
                                list_path.add(bean.getPicUrl());
                            }
                            // start draws the new picture list and sets the rotation going.
                            mBanner.setImages(list_path).start();//轮播
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        getBannerData();
                    }
                });
    }

    @Override
    public void OnBannerClick(int position) {
        //点击的第几个
        ActivityUtil.startAppActivity(getBaseActivity(), mBannerBean.get(position).getOpenType(), mBannerBean.get(position).getLinkUrl(), mBannerBean.get(position).getTitle());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs from onStart and stops in onPause.
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }


    //接受到分发到事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateUserData(PaySuccessEvent event) {
        getUserBaseInfo();
    }

}
