/*
 * Shows up to three withdrawable balances (shopping, red-bag and phone-fee), each in its own row.
 * onCreate binds the views, then initDefaultData reads the amounts and a visibility flag per row
 * from the launching Intent's extras, fills the texts and shows or hides each row. Tapping a row
 * opens the withdrawal page and names the chosen balance through a withdrawaltype query. An
 * interstitial ad helper is set up on create and torn down on destroy.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.rights.R;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;

public class MyWithdrawalListActivity extends BaseActivity {


    @BindView(R.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R.id.rl_shop_withdrawal)
    RelativeLayout mRlShopWithdrawal;
    @BindView(R.id.tv_red_bag_withdrawal)
    TextView mTvRedBagWithdrawal;
    @BindView(R.id.rl_red_bag_withdrawal)
    RelativeLayout mRlRedBagWithdrawal;
    @BindView(R.id.tv_phone_free_withdrawal)
    TextView mTvPhoneFreeWithdrawal;
    @BindView(R.id.rl_phone_free_withdrawal)
    RelativeLayout mRlPhoneFreeWithdrawal;

    /**
     * Display strings shown as given. They stay null when there are no extras or a key is absent,
     * and setText(null) then leaves the text empty.
     */
    private String phoneFeeAmount, shoppingAmount, redBagAmount;

    /**
     * Each flag decides whether its row is shown. A missing extra reads as false, so that row is
     * hidden.
     */
    private boolean isShowPhoneFeeAmountWithdraw;
    private boolean isShowShoppingAmountWithdraw;
    private boolean isShowRedBagAmountWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_withdrawal_list);
        // Must run before initDefaultData, because the view fields are null until bound.
        ButterKnife.bind(this);
        initDefaultData();
        // Paired with the onDestroy call on the same singleton instance.
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    private void initDefaultData() {
        initTopbar("收益提现");
        Bundle extras = getIntent().getExtras();
        // Without extras, the fields keep their defaults: null texts and false flags, so all three
        // rows end up hidden.
        if (extras != null) {
            phoneFeeAmount = extras.getString("phoneFeeAmount");
            shoppingAmount = extras.getString("shoppingAmount");
            redBagAmount = extras.getString("redBagAmount");

            isShowPhoneFeeAmountWithdraw = extras.getBoolean("isShowPhoneFeeAmountWithdraw");
            isShowShoppingAmountWithdraw = extras.getBoolean("isShowShoppingAmountWithdraw");
            isShowRedBagAmountWithdraw = extras.getBoolean("isShowRedBagAmountWithdraw");
        }

        // Amounts are set unformatted, exactly as the caller passed them.
        mTvWithdrawal.setText(shoppingAmount);
        mTvRedBagWithdrawal.setText(redBagAmount);
        mTvPhoneFreeWithdrawal.setText(phoneFeeAmount);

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
        // Releases what initInterstitial set up for this activity.
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }

    /**
     * Only the three row containers are clickable, and hidden rows cannot be tapped.
     */
    @OnClick({R.id.rl_shop_withdrawal, R.id.rl_red_bag_withdrawal, R.id.rl_phone_free_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_shop_withdrawal:
                // All rows open the same page address. Only the withdrawaltype value differs, and
                // it uses the same word as the matching extras key.
                ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=shoppingAmount");
                break;
            case R.id.rl_red_bag_withdrawal:
                ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
                break;
            case R.id.rl_phone_free_withdrawal:
                ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=phoneFeeAmount");
                break;
        }
    }
}
