/*
 * Fetches the phone-fee coupon limit when data initialization runs and uses its two flags to show
 * the discount and rebate coupon images, falling back to an empty-state layout when neither
 * applies. Tapping a coupon image opens the call-ticket page with a type query parameter. The
 * request is tied to the activity lifecycle, and the loading observer's refresh hook re-issues the
 * same request.
 */
package com.zendaren.rights.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.bridario.lib_common.base.MyActivity;
import com.bridario.lib_common.bean.CouponLimitBean;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.LoadingObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

@Route(path = "/third/CallCouponActivity")
public class CallCouponActivity extends MyActivity {

    /**
     * View fields are assigned by the generated binding class and set back to null on unbind, so
     * they are only valid between bind and unbind.
     */
    @BindView(R2.id.iv_coupon1)
    AppCompatImageView ivCoupon1;
    @BindView(R2.id.iv_coupon2)
    AppCompatImageView ivCoupon2;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_coupon;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        getPhoneFeeCouponLimitData();
    }

    /**
     * Results are delivered on the schedulers chosen by SchedulerProvider, and AutoDispose
     * disposes the subscription at ON_DESTROY so onSuccess does not run against a destroyed
     * activity.
     */
    private void getPhoneFeeCouponLimitData() {
        NetWorkManager
                .getRequest()
                .getPhoneFeeCouponLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<CouponLimitBean>(getActivity()) {
                    @Override
                    protected void onSuccess(CouponLimitBean data) {
                        ivCoupon1.setVisibility(data.isShowDiscountCoupon() ? View.VISIBLE :  View.GONE);
                        ivCoupon2.setVisibility(data.isShowRebateCoupon() ? View.VISIBLE : View.GONE);
                        // The empty layout shows only when both flags are false; for example,
                        // discount true and rebate false gives coupon1 visible, coupon2 gone and
                        // the empty layout gone.
                        llEmpty.setVisibility((data.isShowRebateCoupon() || data.isShowDiscountCoupon()) ? View.GONE : View.VISIBLE);
                    }

                    // Retrying calls the whole method again, which creates a fresh subscription
                    // with the same lifecycle scope.
                    @Override
                    protected void onRefresh() {
                        getPhoneFeeCouponLimitData();
                    }
                });
    }

    /**
     * Both images reach this method through the generated binding; the first image opens type=2
     * and the second opens type=1, so the type numbers run opposite to the view ids.
     */
    @OnClick({R2.id.iv_coupon1, R2.id.iv_coupon2})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_coupon1) {
            ActivityUtil.toMyCallTicketActivity(PageConfig.RIGHT_HOME_CALL_TICKET + "?type=2");
        } else if (id == R.id.iv_coupon2) {
            ActivityUtil.toMyCallTicketActivity(PageConfig.RIGHT_HOME_CALL_TICKET + "?type=1");
        }
    }
}
