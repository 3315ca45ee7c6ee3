package com.zendaren.rights;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zendaren.rights.cash.ThirdCashFragment;
import com.zendaren.rights.home.fragment.FirstPrerogativeFragment;
import com.zendaren.rights.home.fragment.ThirdHomeFragment;
import com.zendaren.rights.mine.fragment.ThirdMineFragment;
import com.zendaren.rights.shop.ThirdShopFragment;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.SignBean;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AlertAdUtil;
import com.bridario.lib_common.util.L;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the bottom-tab screen. The fragment list and the tab-to-index mapping both depend on the
 * YingYongBao and audit flags, so those flags must not change while this activity lives.
 */
@Route(path = "/third/MainActivity")
@AndroidEntryPoint
public class ThirdMainActivity extends Hilt_ThirdMainActivity implements View.OnClickListener {
    private RelativeLayout mRlTabFirst, mRlTabSecond, mRlTabThird, mRlTabFourth, mRlVipTips, mRlShop;
    private AppCompatTextView tvTabFirst;
    private AppCompatImageView imgTabFirst, mIvAngle, mIvDismiss, imgTabHome;
    private List<Fragment> mFragments;
    private FrameLayout mFlContainer;
    private ThirdHomeFragment homeFragment;
    private ThirdShopFragment shopFragment;
    private ThirdCashFragment cashFragment;
    private int mCurrentIndex;
    private long clickTime = 0;
    /**
     * Set in onCreate to the latest instance, so other code can reach it; it is never cleared.
     */
    public static ThirdMainActivity instance = null;
    private TextView tvVipTips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_third_main);
        tvVipTips = findViewById(R.id.tv_vip_tips);
        tvVipTips.setText("成为" + AppUtils.getAppName() + "会员,立享优惠");
        // setStatusBarColor needs API 21. Together with LAYOUT_FULLSCREEN, the content draws under
        // a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        initView();
        getSignData(this);
        getUserBaseInfo();
        JPushInterface.setAlias(getActivity(), 0, DeviceUtils.getUniqueDeviceId());
        L.d("JPush", DeviceUtils.getUniqueDeviceId());
    }

    public void initView() {
        // initView must run only once per instance, because EventBus rejects registering the same
        // subscriber twice. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        /**
         * 获取SHA1证书
         */
        L.v("SHA1SHA1:", String.valueOf(AppUtils.getAppSignaturesSHA1()));
        mRlTabFirst = findViewById(R.id.rl_tab_first);
        mRlTabSecond = findViewById(R.id.rl_tab_second);
        mRlTabThird = findViewById(R.id.rl_tab_third);
        mRlTabFourth = findViewById(R.id.rl_tab_fourth);
        mRlVipTips = findViewById(R.id.rl_vip_tips);
        mIvAngle = findViewById(R.id.iv_angle);
        mIvDismiss = findViewById(R.id.iv_dismiss);
        imgTabHome = findViewById(R.id.img_tab_home);
        imgTabFirst = findViewById(R.id.img_tab_first);
        tvTabFirst = findViewById(R.id.tv_tab_first);
        mRlShop = findViewById(R.id.rl_tab_shop);

        // The VIP banner and its arrow stay hidden for VIP users (vip == 1), in audit mode, or on
        // YingYongBao. The same rule is repeated in the first-tab click.
        mRlShop.setVisibility(UserInfoManager.getIsYingYongBao() ? View.GONE : View.VISIBLE);
        if (UserInfoManager.getVip() == 1||UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao()) {
            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);
        } else {
            mRlVipTips.setVisibility(View.VISIBLE);
            mIvAngle.setVisibility(View.VISIBLE);
        }

        // In audit mode the cash list entry is absent, so its tab is hidden too.
        mRlTabThird.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);
        mRlTabFirst.setOnClickListener(this);
        mRlTabSecond.setOnClickListener(this);
        mRlTabThird.setOnClickListener(this);
        mRlTabFourth.setOnClickListener(this);
        mIvDismiss.setOnClickListener(this);
        mRlVipTips.setOnClickListener(this);
        mRlTabFirst.setSelected(true);
        mRlShop.setOnClickListener(this);

        initFragments();

        // A "tab" extra must be a decimal index valid for the current fragment list. Non-numeric
        // text throws NumberFormatException, and an index past the end throws
        // IndexOutOfBoundsException.
        if (StringUtils.isEmpty(getIntent().getStringExtra("tab"))) {

            switchFragments(0);

        } else {
            switchFragments(Integer.parseInt(getIntent().getStringExtra("tab")));
        }

        // cashFragment is created even when audit mode keeps it out of the list, so this call
        // never hits null.
        if ("666".equals(getIntent().getStringExtra("convert"))) {
            cashFragment.setShowObtain();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (StringUtils.isEmpty(intent.getStringExtra("tab"))) {
            switchFragments(0);

        } else {

            switchFragments(Integer.parseInt(intent.getStringExtra("tab")));
            // Base info is fetched again only when a specific tab was requested.
            getUserBaseInfo();
        }
        if ("666".equals(intent.getStringExtra("convert"))) {
            cashFragment.setShowObtain();
        }
    }

    /**
     * Positions shift with the flags. With neither flag set: home 0, shop 1, prerogative 2, cash
     * 3, mine 4. YingYongBao drops prerogative (cash 2, mine 3). Audit drops cash (mine 3). Both
     * flags set: mine 2.
     */
    private void initFragments() {
        removeRestoredPages(getSupportFragmentManager());
        mFragments = new ArrayList<>();
        homeFragment = ThirdHomeFragment.newInstance();
        cashFragment = ThirdCashFragment.newInstance();
        shopFragment = ThirdShopFragment.newInstance();
        mFragments.add(homeFragment);
        mFragments.add(shopFragment);
        if (!UserInfoManager.getIsYingYongBao()) {
            mFragments.add(FirstPrerogativeFragment.newInstance());
        }
        if (!UserInfoManager.getIsAudit()) {
            mFragments.add(cashFragment);
        }

        mFragments.add(ThirdMineFragment.newInstance());

    }

    /**
     * Tab 0 is rebuilt even when already current, so its selection state and ad run again. Any
     * other index that is already current does nothing.
     */
    public void switchFragments(int index) {
        L.i("wwb_position", "" + index);
        UserInfoManager.setCurTabIndex(index);
        if (index == 0 || index != mCurrentIndex) {
            Fragment to = mFragments.get(index);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // mCurrentIndex starts at 0, so the first call hides the home fragment before adding
            // it. The show() that follows in the same transaction keeps it visible.
            if (!mFragments.get(mCurrentIndex).isHidden()) {
                transaction.hide(mFragments.get(mCurrentIndex));
            }
            if (!to.isAdded()) {
                L.v("Main", "添加了" + to.toString());
                transaction.add(R.id.fl_container, to, to.getClass().getSimpleName());
                transaction.show(to);
            } else {
                L.v("Main", "展示了" + to.toString());
                transaction.show(to);
            }
            // State loss is allowed so a switch coming from onNewIntent after onSaveInstanceState
            // does not throw.
            transaction.commitAllowingStateLoss();
            // mCurrentIndex must be updated before the per-index branches, because the next switch
            // hides this fragment.
            mCurrentIndex = index;
            if (index == 0) {
                setFirstSelected(true);
                tabSelectStatus(false, false, false, false);
                AlertAdUtil.showAlertAdWithActivity(ThirdMainActivity.this, "recTab", HttpConfig.REC_TAB_NUM);

            } else if (index == 1) {
                setFirstSelected(false);
                showShop();

            } else if (index == 2) {

                setFirstSelected(false);
                // Index 2 is cash on YingYongBao, mine when audit is also set, and prerogative
                // otherwise. The prerogative page is marked through the shop tab view.
                if (UserInfoManager.getIsYingYongBao()) {//应用宝
                    if (UserInfoManager.getIsAudit()) {
                        showMine();
                    }else {
                        showCash();
                    }
                }else {//不是应用宝
                    tabSelectStatus(false, true, false, false);
                    AlertAdUtil.showAlertAdWithActivity(ThirdMainActivity.this, "rightsTab", HttpConfig.RIGHTS_TAB_NUM);
                }


            } else if (index == 3) {
                setFirstSelected(false);
                // On YingYongBao, index 3 is mine only when not in audit mode.
                if (UserInfoManager.getIsYingYongBao()) {//应用宝
                    if (!UserInfoManager.getIsAudit()) {
                        showMine();
                    }
                }else {//不是应用宝
                    if (UserInfoManager.getIsAudit()) {
                        showMine();
                    } else {
                        showCash();
                    }
                }

            } else if (index == 4) {
                setFirstSelected(false);
                showMine();
            }
        }
    }

    private void showShop() {
        tabSelectStatus(true, false, false, false);
        AlertAdUtil.showAlertAdWithActivity(ThirdMainActivity.this, "mallTab", HttpConfig.MALL_TAB_NUM);
    }

    private void showCash() {
        tabSelectStatus(false, false, true, false);
        boolean convert = SPStaticUtils.getBoolean("convert", false);
        if (convert) {
            AlertAdUtil.showAlertAdWithActivity(ThirdMainActivity.this, "taskTab", HttpConfig.TASK_TAB_NUM);
        }
    }

    private void showMine() {
        tabSelectStatus(false, false, false, true);
        AlertAdUtil.showAlertAdWithActivity(ThirdMainActivity.this, "myTab", HttpConfig.MY_TAB_NUM);
    }

    /**
     * Parameters map to views out of name order: isSecond to mRlTabSecond, isThird to mRlShop,
     * isFourth to mRlTabThird, isFifth to mRlTabFourth.
     */
    private void tabSelectStatus(boolean isSecond, boolean isThird, boolean isFourth, boolean isFifth) {
        mRlTabSecond.setSelected(isSecond);
        mRlShop.setSelected(isThird);
        mRlTabThird.setSelected(isFourth);
        mRlTabFourth.setSelected(isFifth);
    }

    private void setFirstSelected(boolean isSelected) {
        mRlTabFirst.setSelected(isSelected);
        imgTabFirst.setImageDrawable(ContextCompat.getDrawable(this, isSelected ? R.drawable.ic_tab_first_selected : R.drawable.ic_tab_first_unselected));
    }

    /**
     * true shows the normal first-tab text and icon. false hides them and shows imgTabHome with
     * the go-to-top icon.
     */
    private void setFirstImg(boolean status) {

        imgTabHome.setVisibility(status ? View.GONE : View.VISIBLE);
        imgTabHome.setImageDrawable(status ? getResources().getDrawable(R.drawable.ic_tab_first_selected) : getResources().getDrawable(R.drawable.ic_tab_first_top));
        tvTabFirst.setVisibility(status ? View.VISIBLE : View.GONE);
        imgTabFirst.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_tab_first) {
            switchFragments(0);
            setFirstImg(true);
            if (UserInfoManager.getVip() == 1||UserInfoManager.getIsAudit()||UserInfoManager.getIsYingYongBao()) {
                mRlVipTips.setVisibility(View.GONE);
                mIvAngle.setVisibility(View.GONE);
            } else {
                mRlVipTips.setVisibility(View.VISIBLE);
                mIvAngle.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.rl_tab_second) {
            switchFragments(1);

            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);

        } else if (view.getId() == R.id.rl_tab_shop) {
            // The shop view opens the prerogative page (index 2). On YingYongBao that view is
            // hidden, and 1 maps to the shop fragment.
            switchFragments(!UserInfoManager.getIsYingYongBao() ? 2 : 1);
            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);

        } else if (view.getId() == R.id.rl_tab_third) {

            // In audit mode this tab is hidden and a click does nothing. Otherwise cash sits at 2
            // on YingYongBao and at 3 elsewhere.
            if (UserInfoManager.getIsYingYongBao()) {//应用宝
                if (!UserInfoManager.getIsAudit()) {
                    switchFragments(2);
                }

            }else {
                if (!UserInfoManager.getIsAudit()) {
                    switchFragments(3);
                }
            }

            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rl_tab_fourth) {

            // Mine is the last list entry, so its index is the list size minus one for the current
            // flags.
            if (UserInfoManager.getIsYingYongBao()) {//应用宝
                switchFragments(!UserInfoManager.getIsAudit()?3:2);
            }else {
                switchFragments(!UserInfoManager.getIsAudit()?4:3);
            }
            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_dismiss) {
            mRlVipTips.setVisibility(View.GONE);
            mIvAngle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.rl_vip_tips) {
            ActivityUtil.showVipDialog(ThirdMainActivity.this);
        }
    }

    private void getUserBaseInfo() {
        NetWorkManager
                .getRequest()
                .baseInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<BaseInfoBean>(this) {
                    @Override
                    protected void onSuccess(BaseInfoBean baseInfoBean) {
                        L.i("wwb_user_id", baseInfoBean.getId() + "");
                        UserInfoManager.setVip(baseInfoBean.getIsVip());
                        UserInfoManager.setUserId(baseInfoBean.getId());
                        UserInfoManager.setTopOnUserId(baseInfoBean.getId());
                        UserInfoManager.setServiceType(baseInfoBean.getServiceType());
                        // This only ever hides the banner; a non-VIP result does not show it
                        // again.
                        if (UserInfoManager.getVip() == 1) {
                            mRlVipTips.setVisibility(View.GONE);
                            mIvAngle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // Retrying re-runs the whole request.
                        getUserBaseInfo();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // clickTime starts at 0, so the first back press always shows the toast. A second press
        // within 2000 ms exits.
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            Toast.makeText(ThirdMainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            L.v("MainActivity", "销毁执行了");
            finish();
            // The 500 ms delay lets finish() proceed first. Umeng is told about the kill before
            // the process is ended.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MobclickAgent.onKillProcess(getApplicationContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 500);
        }
    }

    /**
     * A recreated activity gets its old tab pages back from the saved state: they go, so that only
     * the new ones are shown (the main screens of both flavours call it before adding their pages).
     */
    public static void removeRestoredPages(FragmentManager manager) {
        FragmentTransaction restored = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.fl_container) {
                restored.remove(fragment);
            }
        }
        restored.commitNow();
    }

    /**
     * 获取签到信息 (the main screens of both flavours sign in through it on create)
     */
    public static void getSignData(BaseActivity activity) {
        NetWorkManager
                .getRequest()
                .submitSign()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<SignBean>(activity) {
                    @Override
                    protected void onSuccess(SignBean bean) {
                        if (!UserInfoManager.getIsAudit() && bean.isPopup) {
                            // Type 0 is a fresh sign-in: the ad-video count is reset to 0 and the
                            // type-3 dialog is shown. Type 1 shows the type-2 random-coin dialog.
                            // Any other type shows nothing.
                            if (bean.type == 0) {
                                SPStaticUtils.put("adVideoNum", 0);
                                SignAndBannerAdDialogFragment signDialog = new SignAndBannerAdDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "签到成功");
                                bundle.putInt("type", 3);
                                bundle.putString("coins", "+" + bean.rewardCoin + "金币");
                                bundle.putString("content", "看视频再赚" + bean.watchAdRewardCoin + "金币");
                                bundle.putString("rewardCoins", "" + bean.watchAdRewardCoin);
                                signDialog.setArguments(bundle);
                                signDialog.show(activity.getFragmentManager(), "");
                            } else if (bean.type == 1) {
                                SignAndBannerAdDialogFragment signDialog = new SignAndBannerAdDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "随机金币已经准备好");
                                bundle.putString("coins", "+" + bean.watchAdRewardCoin + "金币");
                                bundle.putString("content", "看视频领取");
                                bundle.putString("rewardCoins", "" + bean.watchAdRewardCoin);
                                bundle.putInt("type", 2);
                                signDialog.setArguments(bundle);
                                signDialog.show(activity.getFragmentManager(), "");
                            }
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        getSignData(activity);
                    }
                });
    }

    /**
     * The subscriber is sticky, so the last posted String is delivered right after register().
     * Strings other than the two keys are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getType(String type) {
        if (type.equals("goTop_F")) {
            setFirstImg(false);
        } else if (type.equals("goTop_T")) {
            setFirstImg(true);
        }
    }
}
