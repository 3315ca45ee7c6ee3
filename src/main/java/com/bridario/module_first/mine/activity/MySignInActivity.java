/*
 * Shows a daily sign-in screen with a reward-video button, four red-bag slots and the user's coin
 * count, all filled from server requests. On creation it fetches the sign data and the coin
 * balance. A successful sign-data result sets the button text, builds the grid adapter and then
 * fetches the red-bag limit data, which drives the four red-bag images and animations. One
 * reward-video dialog serves every video trigger: onClick stores a type code before playing, and
 * the dialog callback reads that code (and isDouble) to choose which reward request to send with
 * the returned transaction id. Every request is disposed on ON_DESTROY, and an EventBus
 * subscription refreshes the coin count when the account changes.
 */
package com.bridario.module_first.mine.activity;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.bean.LimitDataBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.bean.SignDataBean;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.event.ChangeAccount;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.L;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.mine.adapter.SignDataAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen under this router path so it can be opened by path string without a direct
 * class reference.
 */
@Route(path = "/first/MySignInActivity")
public class MySignInActivity extends BaseActivity {
    /**
     * The four red-bag groups share the suffixes 1 to 4: image, amount text and withdraw label.
     * Suffix n always maps to detail entry n-1 of the red-bag limit data and to type code n+1 ("2"
     * to "5").
     */
    @BindView(R2.id.iv_red_bag1)
    ImageView mIvRedBag1;
    @BindView(R2.id.iv_red_bag2)
    ImageView mIvRedBag2;
    @BindView(R2.id.iv_red_bag3)
    ImageView mIvRedBag3;
    @BindView(R2.id.iv_red_bag4)
    ImageView mIvRedBag4;
    @BindView(R2.id.tv_red_bag_content1)
    TextView mTvRedBagContent1;
    @BindView(R2.id.tv_red_bag_content2)
    TextView mTvRedBagContent2;
    @BindView(R2.id.tv_red_bag_content3)
    TextView mTvRedBagContent3;
    @BindView(R2.id.tv_red_bag_content4)
    TextView mTvRedBagContent4;
    @BindView(R2.id.tv_red_bag_withdraw1)
    TextView mTvRedBagWithdraw1;
    @BindView(R2.id.tv_red_bag_withdraw2)
    TextView mTvRedBagWithdraw2;
    @BindView(R2.id.tv_red_bag_withdraw3)
    TextView mTvRedBagWithdraw3;
    @BindView(R2.id.tv_red_bag_withdraw4)
    TextView mTvRedBagWithdraw4;
    @BindView(R2.id.ll_data)
    LinearLayout mLlData;
    @BindView(R2.id.ll_data2)
    LinearLayout mLlData2;
    @BindView(R2.id.rl_vip1)
    QMUIRelativeLayout mRlVip1;
    @BindView(R2.id.rl_vip2)
    QMUIRelativeLayout mRlVip2;
    @BindView(R2.id.rl_vip3)
    QMUIRelativeLayout mRlVip3;
    @BindView(R2.id.rl_vip4)
    QMUIRelativeLayout mRlVip4;
    @BindView(R2.id.rl_vip5)
    QMUIRelativeLayout mRlVip5;
    @BindView(R2.id.rl_vip6)
    QMUIRelativeLayout mRlVip6;
    @BindView(R2.id.rl_vip7)
    QMUIRelativeLayout mRlVip7;
    @BindView(R2.id.tv_diamond_num1)
    TextView mTvDiamondNum1;
    @BindView(R2.id.tv_diamond_num2)
    TextView mTvDiamondNum2;
    @BindView(R2.id.tv_diamond_num3)
    TextView mTvDiamondNum3;
    @BindView(R2.id.tv_diamond_num4)
    TextView mTvDiamondNum4;
    @BindView(R2.id.tv_diamond_num5)
    TextView mTvDiamondNum5;
    @BindView(R2.id.tv_diamond_num6)
    TextView mTvDiamondNum6;
    @BindView(R2.id.tv_diamond_num7)
    TextView mTvDiamondNum7;
    @BindView(R2.id.iv_banner1)
    ImageView mIvBanner1;
    @BindView(R2.id.iv_banner2)
    ImageView mIvBanner2;
    @BindView(R2.id.iv_banner3)
    RelativeLayout mIvBanner3;
    @BindView(R2.id.iv_banner4)
    ImageView mIvBanner4;
    @BindView(R2.id.rv_sign)
    RecyclerView mRvSign;
    @BindView(R2.id.ll_first_day)
    LinearLayout mLlFirstDay;
    @BindView(R2.id.iv_icon1)
    ImageView mIvIcon1;
    @BindView(R2.id.iv_icon2)
    ImageView mIvIcon2;
    @BindView(R2.id.iv_icon3)
    ImageView mIvIcon3;
    @BindView(R2.id.iv_icon4)
    ImageView mIvIcon4;
    @BindView(R2.id.iv_icon5)
    ImageView mIvIcon5;
    @BindView(R2.id.iv_icon6)
    ImageView mIvIcon6;
    @BindView(R2.id.iv_icon7)
    ImageView mIvIcon7;
    @BindView(R2.id.tv_data1)
    TextView mTvData1;
    @BindView(R2.id.tv_data2)
    TextView mTvData2;
    @BindView(R2.id.tv_data3)
    TextView mTvData3;
    @BindView(R2.id.tv_data4)
    TextView mTvData4;
    @BindView(R2.id.tv_data5)
    TextView mTvData5;
    @BindView(R2.id.tv_data6)
    TextView mTvData6;
    @BindView(R2.id.tv_data7)
    TextView mTvData7;
    @BindView(R2.id.tv_conins)
    TextView mTvConins;
    @BindView(R2.id.iv_exchange)
    ImageView mIvExchange;
    @BindView(R2.id.tv_sign)
    TextView mTvSign;
    //红包的四个动画
    AnimatorSet animatorSet1 = new AnimatorSet();
    AnimatorSet animatorSet2 = new AnimatorSet();
    AnimatorSet animatorSet3 = new AnimatorSet();
    AnimatorSet animatorSet4 = new AnimatorSet();
    //签到的数据
    private List<SignDataBean> mSignDataBean;
    /**
     * Rebuilt from scratch on every successful sign-data fetch rather than updated in place, so
     * each refresh replaces the grid's adapter.
     */
    private SignDataAdapter mSignDataAdapter;


    private String rewardAdCode;

    /**
     * Written by onClick just before the video plays. It is read afterwards by the video callback
     * to route the reward and by the red-bag result handler to pick which of the four slots to
     * update.
     */
    private String type = "1";//签到为1  领取红包为2-5
    /**
     * Taken from today's sign entry in readTodayDouble. When false, a finished video doubles the
     * sign-in reward; when true, it requests an extra coin reward instead.
     */
    private boolean isDouble = false;//签到是否翻倍
    //当前是星期几（周日记为7）
    private int dayOfWeek;
    /**
     * A single builder reused for the sign-in button and all four red bags. Its listener cannot
     * tell the triggers apart, so the caller must set type before calling showAndPlay.
     */
    RewardVideoDialog.Builder mRewardVideoDialog;
    private AlertDialog mRewardDialog;
    /**
     * Stays null until the red-bag limit request succeeds. The red-bag click branches check it so
     * that a tap before the data arrives does nothing.
     */
    private QuickWithdrawLimitData mQuickWithdrawLimitData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign_in);
        // Registering here and unregistering in onDestroy keeps the changeAccount subscription
        // bound to this activity's lifetime.
        EventBus.getDefault().register(this);
        // Binding must come before initDefaultData, because the request callbacks started there
        // write to the bound views.
        ButterKnife.bind(this);
        initDefaultData();
    }

    private void initDefaultData() {
        initTopbar("签到赚钱");

        mSignDataBean = new ArrayList<SignDataBean>();
        rewardAdCode = UserInfoManager.getTopOnRewardAdCode();
        // The sign data and the coin balance are fetched in parallel. The red-bag data is fetched
        // only later, from initData, after sign data arrives.
        getSignData();
        getExchangeLimitData();
        // The listener runs once a video has been watched and receives that view's transaction id.
        // It chooses the follow-up request from type and isDouble: type "1" with isDouble false
        // calls signDoubleAfterWatch, type "1" with isDouble true calls rewardCoinAfterWatch, and
        // any other type calls getQuickWithdrawResAfterWatch.
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(),UserInfoManager.getKeyGromoreRewardAdCode()).setListener(new RewardVideoDialog.Builder.OnListener() {
            @Override
            public void onLook(BaseDialog dialog, String trans_id) {
                if (type.equals("1")) {
                    if (!isDouble) {
                        signDoubleAfterWatch(trans_id);
                    } else {
                        rewardCoinAfterWatch(trans_id);
                    }
                } else {
                    getQuickWithdrawResAfterWatch(trans_id);
                }

            }
        });
    }

    //获取签到数据
    private void getSignData() {
        // The request is tied to ON_DESTROY through AutoDispose, so a response that arrives after
        // the activity is destroyed never reaches onSuccess and never touches released views.
        NetWorkManager.getRequest().getSignData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<List<SignDataBean>>(MySignInActivity.this) {

                    @Override
                    protected void onSuccess(List<SignDataBean> signDataBeans) {
                        mSignDataBean = signDataBeans;
                        // isDouble must be updated before initData runs, because initData chooses
                        // the button label from it.
                        readTodayDouble(signDataBeans);
                        initData();
                    }

                    @Override
                    protected void onRefresh() {
                        // Retries the same request. Every observer in this class follows this
                        // pattern.
                        getSignData();
                    }
                });
    }

    /**
     * Scans the whole list, so if several entries report isToday, the last one wins. If none does,
     * isDouble keeps its earlier value (false on first load).
     */
    private void readTodayDouble(List<SignDataBean> signDataBeans) {
        for (int i = 0; i < signDataBeans.size(); i++) {
            if (signDataBeans.get(i).isToday()) {
                isDouble = signDataBeans.get(i).isDouble();
            }
        }
    }

    private void initData() {
        // Calendar numbers Sunday as 1, so the branch below turns Sunday into 7.
        dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1)
            dayOfWeek = 7;
        //签到是否翻倍
        if (!isDouble) {
            mTvSign.setText("看视频翻倍");
        } else {
            mTvSign.setText("看视频再赚100金币");
        }
        // The adapter holds the list from the latest response, and the grid shows it four cells
        // per row; seven entries, for example, fill two rows of 4 and 3.
        mSignDataAdapter = new SignDataAdapter(MySignInActivity.this, R.layout.item_sign, mSignDataBean);
        mRvSign.setLayoutManager(new GridLayoutManager(MySignInActivity.this, 4));
        mRvSign.setAdapter(mSignDataAdapter);
        // Chaining this request here means the red bags refresh each time sign data reloads,
        // including after a successful doubling.
        getQuickWithdrawLimitData();
    }


    //获取提现红包数据的额度
    private void getQuickWithdrawLimitData() {
        NetWorkManager.getRequest().getQuickWithdrawLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<QuickWithdrawLimitData>(this) {
                    @Override
                    protected void onSuccess(QuickWithdrawLimitData quickWithdrawLimitData) {
                        // Stores the response's selectedAdPlatform through UserInfoManager before
                        // the views are updated.
                        UserInfoManager.setSplashAdFlag(quickWithdrawLimitData.selectedAdPlatform);
                        mQuickWithdrawLimitData = quickWithdrawLimitData;
                        // initView reads mQuickWithdrawLimitData without a null check, so the
                        // field has to be assigned first.
                        initView();
                    }

                    @Override
                    protected void onRefresh() {
                        getQuickWithdrawLimitData();
                    }
                });
    }

    private void initView() {
        //开启动画
        AnimatorUtils.setSeckill(mIvRedBag1, animatorSet1);
        AnimatorUtils.setSeckill(mIvRedBag2, animatorSet2);
        AnimatorUtils.setSeckill(mIvRedBag3, animatorSet3);
        AnimatorUtils.setSeckill(mIvRedBag4, animatorSet4);
        animatorSet1.start();
        animatorSet2.start();
        animatorSet3.start();
        animatorSet4.start();
        // Only indices 0 to 3 have a branch, so detail entries beyond the fourth are ignored.
        // Status 0 shows the unopened image and hides both texts; status 1 shows the opened image
        // with the content text and no withdraw label; any other status shows the amount text,
        // such as "5" followed by the fixed suffix, plus the withdraw label.
        for (int i = 0; i < mQuickWithdrawLimitData.getDetail().size(); i++) {
            if (i == 0) {//第一个
                if (mQuickWithdrawLimitData.getDetail().get(0).getStatus() == 0) {//未领取过
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent1.setVisibility(View.GONE);
                    mTvRedBagWithdraw1.setVisibility(View.GONE);
                } else if (mQuickWithdrawLimitData.getDetail().get(0).getStatus() == 1) {// 状态是1 已经领取过了
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent1.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw1.setVisibility(View.GONE);
                    animatorSet1.cancel();
                } else {//其他状态：显示提现金额
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent1.setVisibility(View.VISIBLE);
                    mTvRedBagContent1.setText(mQuickWithdrawLimitData.getDetail().get(0).getAmount() + "元\n无门槛\n提现机会");
                    mTvRedBagWithdraw1.setVisibility(View.VISIBLE);
                    animatorSet1.cancel();
                }
            } else if (i == 1) {//第2个
                if (mQuickWithdrawLimitData.getDetail().get(1).getStatus() == 0) {//未领取过
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent2.setVisibility(View.GONE);
                    mTvRedBagWithdraw2.setVisibility(View.GONE);
                } else if (mQuickWithdrawLimitData.getDetail().get(1).getStatus() == 1) {// 状态是1 已经领取过了
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent2.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw2.setVisibility(View.GONE);
                    animatorSet2.cancel();
                } else {//其他状态：显示提现金额
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent2.setVisibility(View.VISIBLE);
                    mTvRedBagContent2.setText(mQuickWithdrawLimitData.getDetail().get(1).getAmount() + "元\n无门槛\n提现机会");
                    mTvRedBagWithdraw2.setVisibility(View.VISIBLE);
                    animatorSet2.cancel();
                }
            } else if (i == 2) {//第3个
                if (mQuickWithdrawLimitData.getDetail().get(2).getStatus() == 0) {//未领取过
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent3.setVisibility(View.GONE);
                    mTvRedBagWithdraw3.setVisibility(View.GONE);
                } else if (mQuickWithdrawLimitData.getDetail().get(2).getStatus() == 1) {// 状态是1 已经领取过了
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent3.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw3.setVisibility(View.GONE);
                    animatorSet3.cancel();
                } else {//其他状态：显示提现金额
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent3.setVisibility(View.VISIBLE);
                    mTvRedBagContent3.setText(mQuickWithdrawLimitData.getDetail().get(2).getAmount() + "元\n无门槛\n提现机会");
                    mTvRedBagWithdraw3.setVisibility(View.VISIBLE);
                    animatorSet3.cancel();
                }
            } else if (i == 3) {//第4个
                if (mQuickWithdrawLimitData.getDetail().get(3).getStatus() == 0) {//未领取过
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent4.setVisibility(View.GONE);
                    mTvRedBagWithdraw4.setVisibility(View.GONE);
                } else if (mQuickWithdrawLimitData.getDetail().get(3).getStatus() == 1) {// 状态是1 已经领取过了
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent4.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw4.setVisibility(View.GONE);
                    animatorSet4.cancel();
                } else {//其他状态：显示提现金额
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent4.setVisibility(View.VISIBLE);
                    mTvRedBagContent4.setText(mQuickWithdrawLimitData.getDetail().get(3).getAmount() + "元\n无门槛\n提现机会");
                    mTvRedBagWithdraw4.setVisibility(View.VISIBLE);
                    animatorSet4.cancel();
                }
            }
        }
    }

    //签到已翻倍后看视频再领金币
    private void rewardCoinAfterWatch(String trans_id) {
        Map<String, String> map = new ArrayMap<>();
        // rewardCoinNum is always sent empty, and the coin amount shown afterwards comes from
        // rewardCoin in the response.
        map.put("rewardCoinNum", "");
        map.put("transId", trans_id);
        NetWorkManager.getRequest().rewardCoinAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(getActivity()) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        SignAndBannerAdDialogFragment signAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "金币领取成功");
                        // Builds the coins line by putting a plus sign before the server's
                        // rewardCoin string, so a response of 100 shows as "+100" followed by the
                        // coin suffix.
                        bundle.putString("coins", "+" + jsonObject.get("rewardCoin").getAsString() + "金币");
                        bundle.putString("content", "看视频再赚100金币！");
                        signAndBannerAdDialogFragment.setArguments(bundle);
                        signAndBannerAdDialogFragment.show(getActivity().getFragmentManager(), "");
                        // isDouble is already true on this path, so the label keeps the
                        // extra-reward text. Only the coin balance is refetched here, not the sign
                        // data.
                        mTvSign.setText("看视频再赚100金币");
                        getExchangeLimitData();
                    }

                    @Override
                    protected void onRefresh() {
                        // Retries with the same transaction id, so a retried request still refers
                        // to the same watched video.
                        rewardCoinAfterWatch(trans_id);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The annotation must use R2 ids, because a library module's R fields are not compile-time
     * constants. The runtime comparison below uses R ids, which hold the same values.
     */
    @OnClick({R2.id.iv_exchange, R2.id.tv_sign, R2.id.iv_banner1, R2.id.iv_banner2, R2.id.iv_red_bag1, R2.id.iv_red_bag2, R2.id.iv_red_bag3, R2.id.iv_red_bag4,R2.id.iv_banner3,R2.id.iv_banner4})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_exchange) {
            //我的金币入账明细
            ActivityUtil.toMyCoinsDetailsActivity();
        } else if (id == R.id.tv_sign) {
            //看视频再赚100金币  看视频翻倍
            type = "1";
            // The sign-in button always resets type to "1", so a video started here takes the sign
            // path even if a red bag was tapped earlier.
            rewardAdCode = UserInfoManager.getTopOnRewardAdCode();
            mRewardVideoDialog.showAndPlay();
        } else if (id == R.id.iv_banner1) {
            ActivityUtil.toTakeRedBagActivity(PageConfig.RIGHT_MY_TAKE_RED_BAG);
        } else if (id == R.id.iv_banner2) {
            ActivityUtil.toNewScrapeCardActivity();
        } else if (id == R.id.iv_red_bag1) {
            // A tag is only set once a red-bag result has come back on this screen. Until then,
            // the click follows the status from the limit data; a bag without an entry (data not
            // loaded, or fewer than four entries) keeps its default state.
            if (mIvRedBag1.getTag() != null) {
                //跳到我的钱包
                toMyWithdrawalActivity();
            } else if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getDetail().size() > 0) {
                // The type is set before setInitClick, which may start the video. The callback
                // reads type only after playback, so this ordering decides which slot receives the
                // result.
                type = "2";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(0).getStatus(), mIvRedBag1);
            }
        } else if (id == R.id.iv_red_bag2) {
            if (mIvRedBag2.getTag() != null) {
                //跳到我的钱包
                toMyWithdrawalActivity();
            } else if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getDetail().size() > 1) {
                type = "3";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(1).getStatus(), mIvRedBag2);
            }
        } else if (id == R.id.iv_red_bag3) {
            if (mIvRedBag3.getTag() != null) {
                //跳到我的钱包
                toMyWithdrawalActivity();
            } else if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getDetail().size() > 2) {
                type = "4";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(2).getStatus(), mIvRedBag3);
            }
        } else if (id == R.id.iv_red_bag4) {
            if (mIvRedBag4.getTag() != null) {
                //跳到我的钱包
                toMyWithdrawalActivity();
            } else if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getDetail().size() > 3) {
                type = "5";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(3).getStatus(), mIvRedBag4);
            }
        }else if (id== R.id.iv_banner4){
            ActivityUtil.toLuckyWheelActivity();
        }
    }


    private void toMyWithdrawalActivity() {
        // Opens the withdrawal page with the query withdrawaltype=redBagAmount appended to the
        // base path. setInitClick builds the same path inline for status 2.
        ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=" + "redBagAmount");
    }

    /**
     * Maps a bag's status from the limit data to a click result. Status 2 opens the withdrawal
     * page, status 0 plays the reward video, and any other status disables the view. A disabled
     * view delivers no further clicks, so a status-1 bag goes dead after its first tap.
     */
    private void setInitClick(int status, View view) {
        // Logs the status under the tag "wwb" before branching.
        L.d("wwb", "" + status);
        if (status==2){
            setMyImageViewClick(true,view);
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=" + "redBagAmount");
        }
        //status 0:未领取  2：去提现  其他：不可点击
        else if (status == 0) {
            setMyImageViewClick(true, view);
            //未领取过状态
            rewardAdCode = mQuickWithdrawLimitData.toponRewardAdCode;
            mRewardVideoDialog.showAndPlay();
        } else {
            setMyImageViewClick(false, view);
        }
    }

    //签到看视频翻倍
    private void signDoubleAfterWatch(String trans_id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("transId", trans_id);
        // On success this refetches the sign data. Today's entry then reports isDouble true, so
        // the next video from the sign button goes to rewardCoinAfterWatch, and initData relabels
        // the button.
        NetWorkManager.getRequest().signDoubleAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(this) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        SignAndBannerAdDialogFragment signAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "签到翻倍成功");
                        bundle.putString("coins", "+" + jsonObject.get("rewardCoin").getAsString() + "金币");
                        bundle.putString("content", "看视频再赚100金币");
                        signAndBannerAdDialogFragment.setArguments(bundle);
                        // Shows the result dialog through the activity's platform fragment manager
                        // with an empty tag.
                        signAndBannerAdDialogFragment.show(getActivity().getFragmentManager(), "");
                        getSignData();
                        getExchangeLimitData();
                    }

                    @Override
                    protected void onRefresh() {
                        signDoubleAfterWatch(trans_id);
                    }

                });
    }

    //生成红包奖励
    private void getQuickWithdrawResAfterWatch(String trans_id) {
        // The request carries only transId. Which slot gets the result depends entirely on type,
        // which was set when that bag was tapped.
        Map<String, String> getQuickWithdrawResParams = new android.util.ArrayMap<>();
        getQuickWithdrawResParams.put("transId", trans_id);
        NetWorkManager.getRequest().getQuickWithdrawResAfterWatch(HttpUtil.getRequestBody(getQuickWithdrawResParams))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(getActivity()) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        if (type.equals("2")) {
                            // The amount is parsed as a double, so "0" or "0.00" both count as
                            // empty. An empty result shows the opened image and disables the bag;
                            // a positive result, such as "0.3", shows the amount and keeps the bag
                            // enabled for a withdrawal tap.
                            if (Double.parseDouble(jsonObject.get("getAmount").getAsString()) <= 0) {
                                mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                                mTvRedBagContent1.setVisibility(View.VISIBLE);
                                mTvRedBagWithdraw1.setVisibility(View.GONE);
                                setMyImageViewClick(false, mIvRedBag1);
                            } else {
                                mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                                mTvRedBagContent1.setVisibility(View.VISIBLE);
                                mTvRedBagContent1.setText(jsonObject.get("getAmount").getAsString() + "元\n无门槛\n提现机会");
                                mTvRedBagWithdraw1.setVisibility(View.VISIBLE);
                                setMyImageViewClick(true, mIvRedBag1);

                            }
                            // Once the bag has a result, its animation stops whichever branch ran.
                            animatorSet1.cancel();
                            // The tag marks this bag as resolved on this screen. Later taps go
                            // straight to the wallet page instead of through the status in the
                            // limit data, which may be out of date by then.
                            mIvRedBag1.setTag("1");
                        } else if (type.equals("3")) {
                            if (Double.parseDouble(jsonObject.get("getAmount").getAsString()) <= 0) {
                                mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                                mTvRedBagContent2.setVisibility(View.VISIBLE);
                                mTvRedBagWithdraw2.setVisibility(View.GONE);
                                setMyImageViewClick(false, mIvRedBag2);
                            } else {
                                mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                                mTvRedBagContent2.setVisibility(View.VISIBLE);
                                mTvRedBagContent2.setText(jsonObject.get("getAmount").getAsString() + "元\n无门槛\n提现机会");
                                mTvRedBagWithdraw2.setVisibility(View.VISIBLE);
                                setMyImageViewClick(true, mIvRedBag2);
                            }
                            animatorSet2.cancel();
                            mIvRedBag2.setTag("1");
                        } else if (type.equals("4")) {
                            if (Double.parseDouble(jsonObject.get("getAmount").getAsString()) <= 0) {
                                mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                                mTvRedBagContent3.setVisibility(View.VISIBLE);
                                mTvRedBagWithdraw3.setVisibility(View.GONE);
                                setMyImageViewClick(false, mIvRedBag3);
                            } else {
                                mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                                mTvRedBagContent3.setVisibility(View.VISIBLE);
                                mTvRedBagContent3.setText(jsonObject.get("getAmount").getAsString() + "元\n无门槛\n提现机会");
                                mTvRedBagWithdraw3.setVisibility(View.VISIBLE);
                                setMyImageViewClick(true, mIvRedBag3);
                            }
                            animatorSet3.cancel();
                            mIvRedBag3.setTag("1");
                        } else if (type.equals("5")) {
                            if (Double.parseDouble(jsonObject.get("getAmount").getAsString()) <= 0) {
                                mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                                mTvRedBagContent4.setVisibility(View.VISIBLE);
                                mTvRedBagWithdraw4.setVisibility(View.GONE);
                                setMyImageViewClick(false, mIvRedBag4);
                            } else {
                                mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                                mTvRedBagContent4.setVisibility(View.VISIBLE);
                                mTvRedBagContent4.setText(jsonObject.get("getAmount").getAsString() + "元\n无门槛\n提现机会");
                                mTvRedBagWithdraw4.setVisibility(View.VISIBLE);
                                setMyImageViewClick(true, mIvRedBag4);
                            }
                            animatorSet4.cancel();
                            mIvRedBag4.setTag("1");
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        getQuickWithdrawResAfterWatch(trans_id);
                    }
                });
    }

    /**
     * Enabling or disabling is the only click gate here. A disabled bag produces no onClick call,
     * even if its tag is set.
     */
    private void setMyImageViewClick(Boolean click, View imageView) {
        imageView.setEnabled(click);
    }

    //获取我的金币数量
    private void getExchangeLimitData() {
        // Called on create, after each video reward and on account change, so the displayed count
        // follows every coin-changing action on this screen.
        NetWorkManager.getRequest().getExchangeLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<LimitDataBean>(this) {
                    @Override
                    protected void onSuccess(LimitDataBean limitDataBean) {
                        // Converts the coin value to text by appending an empty string, so it
                        // appears exactly as the value's string form.
                        mTvConins.setText(limitDataBean.getCoin() + "");
                    }

                    @Override
                    protected void onRefresh() {
                        getExchangeLimitData();
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Delivered on the main thread so the coin text can be updated directly. It refreshes only the
     * balance, not the sign or red-bag data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAccount(ChangeAccount changeAccount) {
        getExchangeLimitData();
    }
}
