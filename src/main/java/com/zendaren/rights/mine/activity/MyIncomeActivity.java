/*
 * Shows the user's income summary and leads to the withdrawal and detail screens. onCreate
 * requests the user's base info. Only when that info arrives does initDefaultData set the title
 * and three amount labels from it. Clicks on three bound views go through onClick: the withdrawal
 * entry forwards amounts and show-flags from the stored info, and the two info entries open
 * MyIncomeDetailsActivity with type "0" or "1".
 */
package com.zendaren.rights.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Registered under this path so the screen can be opened through ARouter by path.
 */
@Route(path = "/third/MyIncomeActivity")
public class MyIncomeActivity extends BaseActivity {
    @BindView(R2.id.tv_withdrawal_amount)
    TextView mTvWithdrawalAmount;
    @BindView(R2.id.tv_withdrawal)
    TextView mTvWithdrawal;
    @BindView(R2.id.tv_rebate_amount)
    TextView mTvRebateAmount;
    @BindView(R2.id.tv_cumulative_amount)
    TextView mTvCumulativeAmount;
    @BindView(R2.id.tv_income_info)
    TextView mTvIncomeInfo;
    @BindView(R2.id.tv_withdrawal_info)
    TextView mTvWithdrawalInfo;
    /**
     * Set only when baseInfo succeeds. initDefaultData and the withdrawal click both read it; until
     * it is set, a withdrawal tap does nothing.
     */
    private BaseInfoBean mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        // Binding must precede the request, because its success writes to the bound TextViews; it
        // also attaches the @OnClick handler.
        ButterKnife.bind(this);
        getUserBaseInfo();
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);
    }

    private void getUserBaseInfo() {
        NetWorkManager.getRequest().baseInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<BaseInfoBean>(this) {
                    @Override
                    protected void onSuccess(BaseInfoBean data) {
                        mUserInfo = data;
                        // Runs only after mUserInfo is set, which initDefaultData needs because it
                        // reads the info without a null check.
                        initDefaultData();
                    }

                    @Override
                    protected void onRefresh() {
                        getUserBaseInfo();
                    }
                });
    }

    private void initDefaultData() {
        // Called only from onSuccess, so the title appears once the info has loaded.
        initTopbar("我的收益");
        // The labels show the server's strings unchanged; no formatting happens here.
        mTvWithdrawalAmount.setText(mUserInfo.getTotalAmount());
        mTvRebateAmount.setText(mUserInfo.getWaitingShoppingAmount());
        mTvCumulativeAmount.setText(mUserInfo.getHistoryShoppingAmount());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }

    @OnClick({R2.id.tv_withdrawal, R2.id.tv_income_info, R2.id.tv_withdrawal_info})
    public void onClick(View view) {
        // Each branch matches one of the three ids bound in the annotation.
        int i = view.getId();
        if (i == R.id.tv_withdrawal && mUserInfo != null) {
            // Passes three amounts and three show-flags under fixed keys, which
            // MyWithdrawalListActivity must read by the same names.
            Bundle bundle = new Bundle();
            bundle.putString("phoneFeeAmount", mUserInfo.getPhoneFeeAmount());
            bundle.putString("shoppingAmount", mUserInfo.getShoppingAmount());
            bundle.putString("redBagAmount", mUserInfo.getRedBagAmount());
            bundle.putBoolean("isShowPhoneFeeAmountWithdraw", mUserInfo.isIsShowPhoneFeeAmountWithdraw());
            bundle.putBoolean("isShowShoppingAmountWithdraw", mUserInfo.isIsShowShoppingAmountWithdraw());
            bundle.putBoolean("isShowRedBagAmountWithdraw", mUserInfo.isIsShowRedBagAmountWithdraw());
            toActivity(MyWithdrawalListActivity.class, bundle);
        } else if (i == R.id.tv_income_info) {
            Bundle bundle = new Bundle();
            // In MyIncomeDetailsActivity, "0" selects the income-details title and is sent as the
            // record type; "1" below selects the withdrawal-details title.
            bundle.putString("type", "0");
            toActivity(MyIncomeDetailsActivity.class, bundle);
        } else if (i == R.id.tv_withdrawal_info) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "1");
            toActivity(MyIncomeDetailsActivity.class, bundle);
        }
    }

}
