/*
 * Order menu, reachable through the router path below, that opens one of five order lists when a
 * row is tapped. Two rows open local activities and one opens a web page at an HttpConfig address.
 * The other two first ask the server, through toRightsOrder, for a URL and then open it in a URL
 * activity. The interstitial helper is initialised in onCreate and released in onDestroy, which
 * keeps both calls paired with the activity lifecycle.
 */
package com.bridario.module_first.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.gromore.GroMoreInterstitialUtils;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.zendaren.rights.mine.activity.MyComeOnOrderListActivity;
import com.zendaren.rights.mine.order.NewOrderListActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

@Route(path = "/first/MyOrderListActivity")
public class MyOrderListActivity extends BaseActivity {


    @BindView(5099)
    RelativeLayout mRlPhoneFreeOrder;
    @BindView(5124)
    RelativeLayout mRlTopUpOrder;
    @BindView(5081)
    RelativeLayout mRlComeOnOrder;
    @BindView(5084)
    RelativeLayout mRlCouponsOrder;
    @BindView(5098)
    RelativeLayout mRlPhoneBill;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        initDefaultData();
        GroMoreInterstitialUtils.getInstance().initInterstitial(this);

    }

    private void initDefaultData() {
        initTopbar("我的订单");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GroMoreInterstitialUtils.getInstance().onDestroy();

    }


    /**
     * Each tapped row arrives here and is dispatched by comparing its id with the R.id constants;
     * an id that matches none of them does nothing.
     */
    @OnClick({5099, 5124, 5081, 5084, 5098})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_phone_free_order) {
            toActivity(NewOrderListActivity.class);
        } else if (id == R.id.rl_top_up_order) {
            toRightsOrder("2");
        } else if (id == R.id.rl_come_on_order) {
            toActivity(MyComeOnOrderListActivity.class);
        } else if (id == R.id.rl_coupons_order) {
            toRightsOrder("1");
        } else if (id == R.id.rl_phone_bill) {
            ActivityUtil.startUserWebViewActivity("话费订单", HttpConfig.PhoneFeeOrderList);
        }
    }

    /**
     * Sends bandType, "2" for the top-up row and "1" for the coupons row, and opens the URL
     * returned by the server under the order-details title.
     */
    private void toRightsOrder(String bandType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("bandType", bandType);
        NetWorkManager.getRequest()
                .toRightsOrder(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(MyOrderListActivity.this) {

                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        // Expects a "url" member in the response object and reads it as a string.
                        ActivityUtil.startUrlActivity(MyOrderListActivity.this.getActivity(), jsonObject.get("url").getAsString(), "订单详情");
                    }

                    // The reload hook is left empty, so this screen never retries a failed
                    // request.
                    @Override
                    protected void onRefresh() {

                    }

                });

    }

}
