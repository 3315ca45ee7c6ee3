/*
 * A time-limited flash-sale screen: initData posts the type to the seckill endpoint and, on
 * success, fills the broadcast ticker, background, rules, six session tabs and the product list.
 * Selecting a session derives a status from that tab's text and stamps it on every product, and
 * the product click handler reads the shared status field to choose between a toast and the
 * collect-fragments dialog. From that dialog, showLook starts a one-second counter and plays a
 * reward video; the video's callback stops the counter and calls getDebrisAfterWatch, whose answer
 * reopens the collect dialog or shows the result dialog.
 */
package com.bridario.module_first.home.activity;

import android.animation.AnimatorSet;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.MyActivity;
import com.bridario.lib_common.bean.SeckillBean;
import com.bridario.lib_common.bean.SeckillTimeBean;
import com.bridario.lib_common.bean.WatchBean;
import com.bridario.lib_common.dialog.CollectDebrisDialog;
import com.bridario.lib_common.dialog.DebrisResultDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.LoadingObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.L;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.home.adapter.SeckillGoodsAdapter;
import com.zendaren.rights.home.adapter.SeckillTimeAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 限时秒杀
 */
@Route(path = "/first/SeckillActivity")
public class SeckillActivity extends MyActivity {
    @BindView(R2.id.iv_top)
    AppCompatImageView ivTop;
    @BindView(R2.id.tv_top)
    VerticalTextview tvTop;
    @BindView(R2.id.bt_seckill)
    AppCompatButton btSeckill;
    @BindView(R2.id.tv_my_goods)
    AppCompatTextView tvMyGoods;
    @BindView(R2.id.tv_rule)
    AppCompatTextView tvRule;
    @BindView(R2.id.rv_seckill_time)
    RecyclerView rvSeckillTime;
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Start labels for the six session tabs; index i here pairs with hour[i] as that session's
     * start hour.
     */
    private final String[] seckillTime = {"10:00", "12:00", "15:00", "17:00", "20:00", "22:00"};
    /**
     * Session boundaries in whole hours, with one more entry than seckillTime so that hour[i + 1]
     * is the end of session i even for the last one, which runs from 22 to 24.
     */
    private final int[] hour = {10, 12, 15, 17, 20, 22, 24};
    SeckillTimeAdapter mSeckillTimeAdapter;
    SeckillGoodsAdapter mSeckillGoodsAdapter;
    List<SeckillTimeBean> mSeckillTimeBeans = new ArrayList<>();
    private String ruleContent = "";
    private String successRate = "";
    /**
     * Index of the selected session tab; kept in step with the select flag of the matching
     * SeckillTimeBean and read by getStatus.
     */
    private int tabPosition = 0;
    AnimatorSet animatorSet = new AnimatorSet();
    private int mProductId;
    private String mShortName;
    private String iconUrl;
    /**
     * Status of the selected session as returned by getStatus: 0 ongoing, 1 not yet started, 2
     * ended. Starts at 0, and the product click handler branches on it.
     */
    private int status;
    CollectDebrisDialog.Builder mCollectDebrisDialog;
    DebrisResultDialog.Builder mDebrisResultDialog;
    /**
     * Sent with the seckill request and appended to the prize page query; stays "0" unless the
     * launching intent carries a non-empty "type" extra.
     */
    private String type = "0";
    private int adLastTime = 0;
    /**
     * Runs mCounter on the looper of the thread that constructs the activity.
     */
    private final Handler mHandler = new Handler();
    /**
     * Seconds counted while the reward video is up; sent as adLastTime and reset to 0 by the
     * debris request that carries it.
     */
    private int mCount = 0;
    /**
     * Adds one on each run and reposts itself a second later, so it keeps ticking until
     * removeCallbacks in the video callback or in onDestroy.
     */
    private final Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            mCount++;

            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Transaction id handed over by the reward video callback and sent as transId with the next
     * debris request; empty until the first callback.
     */
    private String mGdtTransId = "";
    /**
     * Built only inside initData's success callback, with the ad code from the response, so
     * showLook depends on a successful load having happened first.
     */
    RewardVideoDialog.Builder mRewardVideoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @Override
    protected void initView() {
        tvTop.setText(13, 5, getResources().getColor(R.color.nineTextColor));
        tvTop.setTextStillTime(3000);
        tvTop.setAnimTime(300);
        if (!StringUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSeckillTime.setLayoutManager(linearLayoutManager);
        mSeckillTimeAdapter = new SeckillTimeAdapter(R.layout.item_first_seckill_time, getActivity());
        rvSeckillTime.setAdapter(mSeckillTimeAdapter);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSeckillGoodsAdapter = new SeckillGoodsAdapter(R.layout.item_first_seckill_goods, getActivity());
        rvGoods.setAdapter(mSeckillGoodsAdapter);
        // Both dialogs start the same video flow through showLook and then close themselves, so a
        // failed or too-small reward can lead straight into another video.
        mCollectDebrisDialog = new CollectDebrisDialog.Builder(getActivity())
                .setListener(new CollectDebrisDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        showLook();
                        mCollectDebrisDialog.dismiss();
                    }
                });
        //商品！
        mSeckillGoodsAdapter.addChildClickViewIds(R.id.ll_price);
        // Taps act on the selected session's status, not on anything in the tapped item: only
        // status 0 opens the collect dialog, after storing the product id, short name and cover
        // for the later result dialog.
        mSeckillGoodsAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (status == 0) {
                mProductId = mSeckillGoodsAdapter.getItem(position).getId();
                mShortName = mSeckillGoodsAdapter.getItem(position).getShortName();
                iconUrl = mSeckillGoodsAdapter.getItem(position).getCoverPic();
                mCollectDebrisDialog.setProductId(mProductId);
                mCollectDebrisDialog.setContent(mSeckillGoodsAdapter.getItem(position).getRealPrice() + "元秒杀" + mSeckillGoodsAdapter.getItem(position).getShortName(), "看视频集碎片");
                mCollectDebrisDialog.show();
            } else if (status == 1) {
                ToastUtils.showLong("该商品还没开抢哦~");
            } else {
                ToastUtils.showLong("该商品已经抢完啦~");
            }
        });
        mDebrisResultDialog = new DebrisResultDialog.Builder(getActivity())
                .setListener(new DebrisResultDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        showLook();
                        mDebrisResultDialog.dismiss();
                    }
                });
        //秒杀场次切换
        mSeckillTimeAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Tapping the already-selected tab returns early; otherwise the next two lines would
            // set and then clear the flag on the same item.
            if (tabPosition == position) {
                return;
            }
            mSeckillTimeAdapter.getItem(position).setSelect(true);
            mSeckillTimeAdapter.getItem(tabPosition).setSelect(false);
            tabPosition = position;
            mSeckillTimeAdapter.notifyDataSetChanged();
            // Tabs 0 to 2 scroll the strip to its start and tabs 3 to 5 to position 5, the last of
            // the six, so the strip shows either its start or its end.
            rvSeckillTime.scrollToPosition(tabPosition <= 2 ? 0 : 5);
            rvSeckillTime.smoothScrollToPosition(tabPosition <= 2 ? 0 : 5);
            // The new tab's text decides the status, which is copied into every loaded product
            // before the list is redrawn.
            status = getStatus();
            for (int i = 0; i < mSeckillGoodsAdapter.getData().size(); i++) {
                mSeckillGoodsAdapter.getItem(i).setStatus(status);
            }
            mSeckillGoodsAdapter.notifyDataSetChanged();
        });
        AnimatorUtils.setSeckill(btSeckill, animatorSet);
        animatorSet.start();
    }

    @Override
    protected void initData() {
        // Cleared first because onRefresh calls initData again and the success handler appends a
        // fresh set of six tabs.
        mSeckillTimeBeans.clear();
        Map<String, String> map = new ArrayMap<>();
        map.put("type", type);
        NetWorkManager.getRequest().getSeckillData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<SeckillBean>(getActivity()) {
                    @Override
                    protected void onSuccess(SeckillBean seckillBean) {
                        // The ticker gets text and starts scrolling only when the broadcast list
                        // is non-empty; the whole top bar is hidden otherwise.
                        if (seckillBean.getBroadcast().size() > 0) {
                            tvTop.setTextList(seckillBean.getBroadcast());
                            tvTop.startAutoScroll();
                        }
                        rlTop.setVisibility(seckillBean.getBroadcast().size() > 0 ? View.VISIBLE : View.GONE);
                        UserInfoManager.setSplashAdFlag(seckillBean.selectedAdPlatform);
                        //激励视频！
                        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), seckillBean.gromoreRewardAdCode)
                                .setListener(new RewardVideoDialog.Builder.OnListener() {
                                    @Override
                                    public void onLook(BaseDialog dialog, String transId) {
                                        mHandler.removeCallbacks(mCounter);
                                        mGdtTransId = transId;
                                        L.i("wwb_current", "" + mCount);
                                        getDebrisAfterWatch(mProductId);
                                    }
                                });
                        Glide.with(getActivity()).load(seckillBean.getBgPic()).fitCenter().into(ivTop);
                        ruleContent = seckillBean.getRules();
                        successRate = seckillBean.getSuccessRateDesc();
                        // One tab per session, with the server hour picking the selected one.
                        // Example: nowHour 13 fails 10 to 12 and matches 12 to 15 at i = 1, so
                        // tabPosition is 1 and the tabs read ended, ongoing, then not started for
                        // sessions 2 to 5.
                        for (int i = 0; i < seckillTime.length; i++) {
                            if (seckillBean.getNowHour() >= hour[i] && seckillBean.getNowHour() < hour[i + 1]) {
                                tabPosition = i;
                                mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour()), true));
                            } else if (i == 0 && seckillBean.getNowHour() < hour[0]) {
                                tabPosition = i;
                                mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour()), true));
                            } else {
                                mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour())));
                            }
                        }
                        mSeckillGoodsAdapter.setList(seckillBean.getProducts());
                        mSeckillTimeAdapter.setList(mSeckillTimeBeans);
                        // Same start-or-end scroll rule as on a tab tap.
                        rvSeckillTime.scrollToPosition(tabPosition <= 2 ? 0 : 5);
                        rvSeckillTime.smoothScrollToPosition(tabPosition <= 2 ? 0 : 5);
                        // Status is recomputed and stamped on the products here only in the
                        // before-10 case, where the selected first tab reads as not started and
                        // gives status 1; in every other case the status field is left as it was.
                        if (tabPosition == 0 && seckillBean.getNowHour() < hour[0]) {
                            status = getStatus();
                            for (int i = 0; i < mSeckillGoodsAdapter.getData().size(); i++) {
                                mSeckillGoodsAdapter.getItem(i).setStatus(status);
                            }
                            mSeckillGoodsAdapter.notifyDataSetChanged();
                        }
                    }

                    // When the observer asks for a refresh, the whole load runs again, including
                    // rebuilding the tab list.
                    @Override
                    protected void onRefresh() {
                        initData();
                    }
                });
    }

    /**
     * Starts the counter before the video plays, so mCount measures the time from this call until
     * the video's onLook callback stops it.
     */
    private void showLook() {
        mHandler.post(mCounter);
        mRewardVideoDialog.showAndPlay();
    }

    /**
     * The productId parameter feeds the request and the result dialog, while the zero-reward
     * dialog and the retry in onRefresh use the mProductId field.
     */
    private void getDebrisAfterWatch(int productId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("productId", Integer.toString(productId));
        // adLastTime is sent only when at least one second was counted, and the counter is zeroed
        // right away so the next watch starts from 0; a 31-second watch sends "31".
        if (mCount > 0) {
            map.put("adLastTime", mCount + "");
            mCount = 0;
        }
        map.put("transId", mGdtTransId);
        NetWorkManager.getRequest().getDebrisAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<WatchBean>(getActivity()) {
                    @Override
                    protected void onSuccess(WatchBean watchBean) {
                        super.onSuccess(watchBean);
                        // A reward of 0 fragments reopens the collect dialog for the same product
                        // with the returned success rate, offering another video; any other count
                        // shows the result dialog with the count needed for exchange and the
                        // recent success user count.
                        if (watchBean.getRewardNum() == 0) {
                            mCollectDebrisDialog.setProductId(mProductId);
                            mCollectDebrisDialog.setContent("只差一点点,再努力一下!", "秒杀成功率" + watchBean.getSuccessRateDesc());
                            mCollectDebrisDialog.show();
                        } else {
                            mDebrisResultDialog.setInfo(productId, watchBean.getRewardNum(), watchBean.getExchangeNeedNum(), mShortName, iconUrl, watchBean.getSuccessRateDesc(), watchBean.getRecentSuccessUserCount());
                            mDebrisResultDialog.show();
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        getDebrisAfterWatch(mProductId);
                    }
                });
    }

    /**
     * Maps the selected tab's text to a status: the not-started text gives 1, the ended text 2,
     * and anything else, the ongoing text included, 0. Needs the tab list to hold an item at
     * tabPosition.
     */
    private int getStatus() {
        switch (mSeckillTimeAdapter.getItem(tabPosition).getTabText()) {
            case "即将开始":
                return 1;
            case "已结束":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Labels session i against the given hour; the parameter hides the array field, hence
     * this.hour. Example: hour 17 with i = 3 falls in 17 to 20 and reads ongoing, while with i = 2
     * it is past 15 to 17 and reads ended.
     */
    private String setTabText(int i, int hour) {
        if (hour < this.hour[i]) {
            return "即将开始";
        } else if (hour >= this.hour[i] && hour < this.hour[i + 1]) {
            return "正在疯抢";
        } else {
            return "已结束";
        }
    }

    @OnClick({R2.id.bt_seckill, R2.id.tv_my_goods, R2.id.tv_rule})
    @Override
    public void onClick(View v) {
        // The annotation uses R2 ids, which ButterKnife needs in library modules, while the
        // runtime comparison uses the R ids of the clicked view.
        int viewId = v.getId();
        if (viewId == R.id.bt_seckill) {
            seckillUp();
        } else if (viewId == R.id.tv_my_goods) {
            // Opens the prize page with the same type used to load this screen, as a query
            // parameter.
            ActivityUtil.toMyPrizeActivity(PageConfig.RIGHT_HOME_PRIZE + "?type=" + type);
        } else if (viewId == R.id.tv_rule) {
            // Passes the rules text from the last successful load, which SeckillRuleActivity reads
            // back from these extras.
            startActivity(SeckillRuleActivity.class, "rule_content", ruleContent, "title", "活动规则");
        }
    }

    /**
     * The top button always offers the first product in the list, whichever session is selected;
     * it does nothing while the list is empty.
     */
    private void seckillUp() {
        if (mSeckillGoodsAdapter.getData().isEmpty()) {
            return;
        }
        mProductId = mSeckillGoodsAdapter.getItem(0).getId();
        mShortName = mSeckillGoodsAdapter.getItem(0).getShortName();
        iconUrl = mSeckillGoodsAdapter.getItem(0).getCoverPic();
        mCollectDebrisDialog.setProductId(mProductId);
        mCollectDebrisDialog.setContent(mSeckillGoodsAdapter.getItem(0).getRealPrice() + "元秒杀" + mSeckillGoodsAdapter.getItem(0).getShortName(), "看视频集碎片");
        mCollectDebrisDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Stops the scrolling broadcast text, the video second counter and the button's shake,
        // before the base unbinds the views.
        tvTop.stopAutoScroll();
        mHandler.removeCallbacks(mCounter);
        animatorSet.cancel();
        super.onDestroy();
    }
}
