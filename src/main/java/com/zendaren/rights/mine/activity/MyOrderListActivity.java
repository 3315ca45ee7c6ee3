/*
 * Shows a menu of five order categories and routes each tap to where that category's orders are
 * shown. Three rows open a local screen or a web page directly. The top-up and coupon rows first
 * post a request, then open the URL returned in the response. The ad interstitial helper is a
 * shared singleton that is set up in onCreate and released in onDestroy. Views and click handling
 * are attached by the generated binding class when ButterKnife.bind runs.
 */
package com.zendaren.rights.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zendaren.rights.R;
import com.zendaren.rights.mine.order.NewOrderListActivity;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

/**
 * Registers this screen with ARouter under this path, so other modules can open it by the path
 * string alone.
 */
@Route(path = "/third/MyOrderListActivity")
public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.rl_phone_free_order)
    RelativeLayout mRlPhoneFreeOrder;
    @BindView(R.id.rl_top_up_order)
    RelativeLayout mRlTopUpOrder;
    @BindView(R.id.rl_come_on_order)
    RelativeLayout mRlComeOnOrder;
    @BindView(R.id.rl_coupons_order)
    RelativeLayout mRlCouponsOrder;
    @BindView(R.id.rl_phone_bill)
    RelativeLayout mRlPhoneBill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        // Must run after setContentView, because the binding looks up the row views in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        initDefaultData();

        GroMoreInterstitialUtils.getInstance().initInterstitial(MyOrderListActivity.this);
    }

    private void initDefaultData() {

        initTopbar("我的订单");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initInterstitial in onCreate, so the singleton helper drops its hold on this
        // activity when the screen goes away.
        GroMoreInterstitialUtils.getInstance().onDestroy();
    }

    /**
     * A single handler serves all five rows and tells them apart by view id. The generated binding
     * routes each row's debounced click here.
     */
    @OnClick({R.id.rl_phone_free_order, R.id.rl_top_up_order, R.id.rl_come_on_order, R.id.rl_coupons_order,R.id.rl_phone_bill})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_phone_free_order) {
            toActivity(NewOrderListActivity.class);
        } else if (id == R.id.rl_top_up_order) {
            // Top-up orders are requested with bandType "2"; the coupon row below uses "1". The
            // server returns the page to show for each.
            toRightsOrder("2");
        } else if (id == R.id.rl_come_on_order) {
            toActivity(MyComeOnOrderListActivity.class);
        } else if (id == R.id.rl_coupons_order) {
            toRightsOrder("1");
        } else if (id == R.id.rl_phone_bill) {
            ActivityUtil.startUserWebViewActivity("话费订单", HttpConfig.PhoneFeeOrderList);
        }
    }

    /*订单详情*/
    private void toRightsOrder(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("bandType", type);

        // The map becomes the request body. AutoDispose ends the subscription at ON_DESTROY, so
        // onSuccess cannot open a page after this activity is destroyed.
        NetWorkManager.getRequest().toRightsOrder(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(MyOrderListActivity.this) {
                    @Override
                    protected void onSuccess(JsonObject object) {
                        // Reads the response's "url" member as a string and opens it with the
                        // fixed title for order details.
                        ActivityUtil.startUrlActivity(MyOrderListActivity.this.getActivity(), object.get("url").getAsString(), "订单详情");
                    }

                    @Override
                    protected void onRefresh() {

                    }
                });
    }

}
