/*
 * Shows the three withdrawable balances passed in the launching intent's extras (shopping, red bag
 * and phone fee) and lets the user open the withdrawal page for one of them. onCreate sets the
 * layout and binds the views through ButterKnife. It then fills the texts and row visibility from
 * the extras and sets up the interstitial ad helper, which onDestroy releases. A tap on a shown
 * row opens the withdrawal URL with a withdrawaltype query equal to that balance's extra key.
 */
package com.bridario.module_first.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;

/**
 * 提现收益列表页
 */
public class MyWithdrawalListActivity extends BaseActivity {

    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;//金币
    @BindView(R2.id.rl_shop_withdrawal)
    RelativeLayout mRlShopWithdrawal;//金币
    @BindView(R2.id.tv_red_bag_withdrawal)
    TextView mTvRedBagWithdrawal;//红包
    @BindView(R2.id.rl_red_bag_withdrawal)
    RelativeLayout mRlRedBagWithdrawal;//红包
    @BindView(R2.id.tv_phone_free_withdrawal)
    TextView mTvPhoneFreeWithdrawal;//话费
    @BindView(R2.id.rl_phone_free_withdrawal)
    RelativeLayout mRlPhoneFreeWithdrawal;//话费

    /**
     * Copied from the extras in initDefaultData. They stay null when the intent has no extras or
     * lacks a key, and are put into the text views as they are.
     */
    private String phoneFeeAmount;//提现的话费
    private String shoppingAmount;//提现的金币
    private String redBagAmount;//提现的红包
    /**
     * Bundle.getBoolean gives false for a missing key, so with no extras all three rows are
     * hidden.
     */
    private boolean isShowPhoneFeeAmountWithdraw;//是否显示话费提现
    private boolean isShowShoppingAmountWithdraw;//是否显示金币提现
    private boolean isShowRedBagAmountWithdraw;//是否显示红包提现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_withdrawal_list);
        // Must follow setContentView and come before initDefaultData, because the bound fields are
        // filled only from the inflated layout.
        ButterKnife.bind(this);
        initDefaultData();
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    /**
     * 设置默认数据
     */
    private void initDefaultData() {
        initTopbar("收益提现");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            phoneFeeAmount = bundle.getString("phoneFeeAmount");
            shoppingAmount = bundle.getString("shoppingAmount");
            redBagAmount = bundle.getString("redBagAmount");
            isShowPhoneFeeAmountWithdraw = bundle.getBoolean("isShowPhoneFeeAmountWithdraw");
            isShowShoppingAmountWithdraw = bundle.getBoolean("isShowShoppingAmountWithdraw");
            isShowRedBagAmountWithdraw = bundle.getBoolean("isShowRedBagAmountWithdraw");
        }
        // Texts are set even for rows that are hidden below.
        mTvWithdrawal.setText(shoppingAmount);
        mTvRedBagWithdrawal.setText(redBagAmount);
        mTvPhoneFreeWithdrawal.setText(phoneFeeAmount);
        // GONE, not INVISIBLE, takes a row out of the layout so the shown rows close up.
        if (isShowPhoneFeeAmountWithdraw) {
            mRlPhoneFreeWithdrawal.setVisibility(View.VISIBLE);
        } else {
            mRlPhoneFreeWithdrawal.setVisibility(View.GONE);
        }
        if (isShowShoppingAmountWithdraw) {
            mRlShopWithdrawal.setVisibility(View.VISIBLE);
        } else {
            mRlShopWithdrawal.setVisibility(View.GONE);
        }
        if (isShowRedBagAmountWithdraw) {
            mRlRedBagWithdrawal.setVisibility(View.VISIBLE);
        } else {
            mRlRedBagWithdrawal.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initInterstitial in onCreate.
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }

    /**
     * Wired to all three rows by the binding class. A GONE row takes no taps, so only balances
     * shown by the extras can be opened.
     */
    @OnClick({R2.id.rl_shop_withdrawal, R2.id.rl_red_bag_withdrawal, R2.id.rl_phone_free_withdrawal})
    public void onClick(View view) {
        int id = view.getId();
        // For example, a tap on the red-bag row opens PageConfig.RIGHT_MY_WITHDRAW +
        // "?withdrawaltype=redBagAmount".
        if (id == R.id.rl_shop_withdrawal) {
            //金币
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=shoppingAmount");
        } else if (id == R.id.rl_red_bag_withdrawal) {
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
            //红包
        } else if (id == R.id.rl_phone_free_withdrawal) {
            //话费
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=phoneFeeAmount");
        }
    }
}
