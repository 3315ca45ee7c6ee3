/*
 * Robolectric tests that drive the account screens against a local test server. Each test seeds
 * server state through JSON API calls (ask, earn, buy, richUser), opens a screen by ARouter path
 * or activity class, then reads texts, list rows, toasts and started intents. Routes with no
 * screen land in LostRoutes, which is registered as ARouter's lost-route provider before each test
 * and removed after, so lost() can report each route's path and withdrawal type. failNext swaps a
 * one-shot failing interceptor into NetWorkManager's static Retrofit, and restoreNetwork puts the
 * saved instance back after the test.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.NetWorkManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.mine.activity.MyCoinsDetailsActivity;
import com.zendaren.rights.mine.activity.MyCollectionListActivity;
import com.zendaren.rights.mine.activity.MyComeOnOrderListActivity;
import com.zendaren.rights.mine.activity.MyIncomeDetailsActivity;
import com.zendaren.rights.mine.activity.MyRedBagDetailsActivity;
import com.zendaren.rights.mine.activity.MyWithdrawalListActivity;
import com.zendaren.rights.mine.order.NewOrderListActivity;
import com.zendaren.rights.mine.order.OrderListJDFragment;
import com.zendaren.rights.mine.order.OrderListTBFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;


/** The coins, income, withdrawal, order and collection screens of the mine and cash tabs. */
public class AccountTest extends AppTestBase {

    /** Paths that ARouter found no screen for, with their extras (ARouter's lost-route service). */
    public static class LostRoutes implements DegradeService {
        /**
         * Static so the provider instance that ARouter creates and the test share one list; it is
         * cleared before every test, so it holds only the current test's routes, in navigation
         * order.
         */
        static final List<Postcard> LOST = new ArrayList<>();

        /**
         * ARouter calls this when a navigation finds no route; the postcard keeps its path and
         * extras, which lost() reads.
         */
        @Override
        public void onLost(Context context, Postcard postcard) {
            LOST.add(postcard);
        }

        /**
         * Nothing to set up, since the provider only records postcards.
         */
        @Override
        public void init(Context context) {
        }
    }

    /**
     * Registers LostRoutes as the DegradeService provider by putting its RouteMeta into ARouter's
     * providers index under the interface name, and adds a dynamic route group so "/test/lost"
     * resolves to the same meta.
     */
    @Before
    public void listenForLostRoutes() throws Exception {
        // The meta is of PROVIDER type, so ARouter builds a LostRoutes instance for it instead of
        // starting an activity.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
        providers().put(DegradeService.class.getName(), meta);
        LogisticsCenter.addRouteGroupDynamic("test", atlas -> atlas.put("/test/lost", meta));
        // Cleared after registering, so postcards recorded by an earlier test never show up in
        // this test's lost() result.
        LostRoutes.LOST.clear();
    }

    /**
     * The providers index is a static map shared by every test in the JVM, so the provider must be
     * taken out again.
     */
    @After
    public void stopListening() throws Exception {
        providers().remove(DegradeService.class.getName());
        // richUser resets the clock itself, but a test that fails part-way would leave it offset;
        // this puts the server back on the system clock.
        SERVER.setClock(Clock.systemDefaultZone());
    }

    @After
    public void restoreNetwork() throws Exception {
        // Set only when failNext ran in this test; otherwise NetWorkManager is left untouched.
        if (realRetrofit != null) {
            network("sRetrofit").set(null, realRetrofit);
            // Clearing the cached request keeps any request built from the failing Retrofit from
            // being reused by the next test.
            network("sRequest").set(null, null);
            // Reset so the next failNext records the real instance again rather than a wrapped
            // one.
            realRetrofit = null;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> providers() throws Exception {
        // Reads ARouter's private static providersIndex by reflection; callers change the live
        // map, so their changes affect every later navigation.
        Field f = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        f.setAccessible(true);
        return (Map<String, RouteMeta>) f.get(null);
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void coinsScreenShowsTheFiguresAndEachTabsOwnLog() throws Exception {
        // Starts from a fresh user, so each count below comes only from this test's own actions.
        newUser();
        // Twelve videos at 100 coins each give 1200 coins and twelve earning entries.
        earn(12);
        ask("getScrapeCardRes", "{\"type\":\"1\"}");    // spends 200 coins and wins some
        // The expected figures come from the server itself, so the test holds whatever amount the
        // scratch card won.
        JsonObject limits = ask("getExchangeLimitData", "{}").getAsJsonObject();
        Activity coins = open("/third/MyCoinsDetailsActivity");
        assertEquals(limits.get("coin").getAsString(), text(coins, R.id.tv_conins));
        assertEquals(limits.get("todayEarnCoin").getAsString(), text(coins, R.id.tv_today_num));
        assertEquals(limits.get("historyCoin").getAsString(), text(coins, R.id.tv_eumulative_num));
        RecyclerView list = coins.findViewById(R.id.rv_details);
        SmartRefreshLayout refresh = coins.findViewById(R.id.smart_refresh);
        // The first page holds 10 entries; the 12 video rewards plus the card's win make 13
        // earnings, so load-more adds 3.
        assertEquals(10, list.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(13, list.getAdapter().getItemCount());
        // The second tab is the spending log, whose only entry is the scratch card's 200 coins.
        click(coins.findViewById(R.id.mll_tab1));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[刮刮卡, -200金币]", row(list, 0, R.id.tv_desc, R.id.tv_changenum));
        // Switching back reloads the earning tab from page one: 10 rows again, although 13 were
        // shown before.
        click(coins.findViewById(R.id.mll_tab));
        assertEquals(10, list.getAdapter().getItemCount());
        // Row 9 is the last row of page one.
        assertEquals("[看视频奖励, +100金币]", row(list, 9, R.id.tv_desc, R.id.tv_changenum));
        pull(refresh, true);
        assertEquals(13, list.getAdapter().getItemCount());
        // A refresh drops the loaded second page and leaves page one's 10 rows.
        pull(refresh, false);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void exchangeTurnsCoinsIntoRedBagMoneyAndReloads() throws Exception {
        newUser();
        // Eleven videos give 1100 coins, above the 1000 minimum that
        // exchangeNeedsMoreCoinsThanTheMinimum checks.
        earn(11);
        Activity coins = open("/third/MyCoinsDetailsActivity");
        RecyclerView list = coins.findViewById(R.id.rv_details);
        pull(coins.findViewById(R.id.smart_refresh), true);
        assertEquals(11, list.getAdapter().getItemCount());
        click(coins.findViewById(R.id.iv_exchange));
        // The whole balance is exchanged: 1100 coins become 1.10, so every 100 coins are worth
        // 0.10.
        assertEquals("[成功兑换1.10元,花费了1100金币]", toast());
        assertEquals("0", text(coins, R.id.tv_conins));
        // The cumulative figure keeps the 1100 coins ever earned while the balance drops to 0.
        assertEquals("1100", text(coins, R.id.tv_eumulative_num));
        assertEquals(10, list.getAdapter().getItemCount());   // the first tab again, from its first page
        // The exchanged money lands in the red bag balance of the user's base info.
        assertEquals("1.10", ask("baseInfo", "{}").getAsJsonObject().get("redBagAmount").getAsString());
        // Type 0, page 1 is the first income log page; its newest entry is the exchange.
        JsonObject income = ask("getAmountLog", "{\"type\":\"0\",\"page\":\"1\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("金币兑换 +1.10", income.get("typeDesc").getAsString() + " " + income.get("changeAmount").getAsString());
        click(coins.findViewById(R.id.mll_tab1));
        // The spending tab now lists the exchange as its newest entry.
        assertEquals("[金币兑换, -1100金币]", row(list, 0, R.id.tv_desc, R.id.tv_changenum));
    }

    @Test
    public void withdrawalOnTheCoinsScreenAsksForTheRedBagWithdrawRoute() throws Exception {
        // No user setup is needed, since the tap only has to navigate.
        Activity coins = open("/third/MyCoinsDetailsActivity");
        click(coins.findViewById(R.id.tv_withdrawal));
        // No screen is registered for the withdrawal path, so the navigation reaches LostRoutes
        // with its withdrawaltype extra.
        assertEquals("[/third/MyWithdrawalActivity redBagAmount]", lost());
    }

    @Test
    public void incomeShowsTheAmountsAndOpensItsEntries() throws Exception {
        newUser();
        // richUser supplies one amount of each kind: red bag 0.88, rebate 4.45, phone fee 5.00.
        richUser();
        Activity income = open("/third/MyIncomeActivity");
        assertEquals("我的收益", text(income, R.id.tv_base_title));
        assertEquals("10.33", text(income, R.id.tv_withdrawal_amount));     // 0.88 + 4.45 + 5.00
        assertEquals("0.00", text(income, R.id.tv_rebate_amount));          // the rebate is settled
        // The cumulative figure equals the settled shopping rebate alone, 4.45.
        assertEquals("4.45", text(income, R.id.tv_cumulative_amount));
        click(income.findViewById(R.id.tv_withdrawal));
        // Only the class of the started intent is checked here; the withdrawal list itself is
        // opened in withdrawalListRowsAskForTheWithdrawRouteOfTheirKind.
        assertEquals(MyWithdrawalListActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(income.findViewById(R.id.tv_income_info));
        Activity details = launchNext();
        assertTrue(details instanceof MyIncomeDetailsActivity);
        assertEquals("收益明细", text(details, R.id.tv_base_title));
        // richUser leaves three income entries: the red bag, the phone fee and the rebate.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rv_details)).getAdapter().getItemCount());
        click(income.findViewById(R.id.tv_withdrawal_info));
        details = launchNext();
        assertEquals("提现明细", text(details, R.id.tv_base_title));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_empty).getVisibility());   // nothing withdrawn
        // With no rows, the refresh layout is hidden and only the empty view is shown.
        assertEquals(View.GONE, details.findViewById(R.id.smartRefresh).getVisibility());
    }

    @Test
    public void incomeDetailsPageTheIncomeAndNameEachKind() throws Exception {
        newUser();
        // Eight orders here plus richUser's own order give nine rebates; with the phone fee and
        // the red bag the log has 11 entries, 10 on page one and 1 on page two.
        buy("t02", "t03", "t04", "t05", "t06", "t07", "t08", "t09");
        richUser();   // 9 settled rebates, the phone fee before them, the red bag first
        Activity income = open("/third/MyIncomeActivity");
        click(income.findViewById(R.id.tv_income_info));
        Activity details = launchNext();
        RecyclerView list = details.findViewById(R.id.rv_details);
        SmartRefreshLayout refresh = details.findViewById(R.id.smartRefresh);
        assertEquals(10, list.getAdapter().getItemCount());
        // The list runs newest first, so row 0 is one of the rebates.
        assertEquals("[购物返利金额, 购物返利]", row(list, 0, R.id.tv_type, R.id.tv_desc));
        assertEquals("[手机话费金额, 话费返利, +5.00]", row(list, 9, R.id.tv_type, R.id.tv_desc, R.id.tv_changenum));
        pull(refresh, true);
        assertEquals(11, list.getAdapter().getItemCount());
        // The red bag, the oldest entry, sits alone on page two.
        assertEquals("[现金红包金额, 新人红包, +0.88]", row(list, 10, R.id.tv_type, R.id.tv_desc, R.id.tv_changenum));
        pull(refresh, false);
        // A refresh goes back to page one's 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalListRowsAskForTheWithdrawRouteOfTheirKind() throws Exception {
        newUser();
        richUser();
        Activity income = open("/third/MyIncomeActivity");
        click(income.findViewById(R.id.tv_withdrawal));
        Activity w = launchNext();
        assertEquals("收益提现", text(w, R.id.tv_base_title));
        // The three amounts are the ones richUser created.
        assertEquals("4.45", text(w, R.id.tv_withdrawal));
        assertEquals("0.88", text(w, R.id.tv_red_bag_withdrawal));
        assertEquals("5.00", text(w, R.id.tv_phone_free_withdrawal));
        click(w.findViewById(R.id.rl_shop_withdrawal));
        click(w.findViewById(R.id.rl_red_bag_withdrawal));
        click(w.findViewById(R.id.rl_phone_free_withdrawal));
        // Each row click reaches LostRoutes in click order, each carrying its own withdrawaltype.
        assertEquals("[/third/MyWithdrawalActivity shoppingAmount, /third/MyWithdrawalActivity redBagAmount, "
                + "/third/MyWithdrawalActivity phoneFeeAmount]", lost());
    }

    @Test
    public void orderListOpensEachKindOfOrder() throws Exception {
        // Read first because the web order pages carry the user id in their URLs.
        int uid = ask("baseInfo", "{}").getAsJsonObject().get("id").getAsInt();
        Activity orders = open("/third/MyOrderListActivity");
        assertEquals("我的订单", text(orders, R.id.tv_base_title));
        click(orders.findViewById(R.id.rl_phone_free_order));
        assertTrue(launchNext() instanceof NewOrderListActivity);
        click(orders.findViewById(R.id.rl_top_up_order));
        String topUp = nextUrl();
        // Top-up orders are bandType 2 and coupon orders bandType 1; both open in WebViewActivity.
        assertEquals(SERVER.baseUrl() + "page/rightsOrder?bandType=2&uid=" + uid, topUp);
        // Fetching the URL checks that the server really serves the page.
        assertTrue(get(topUp).contains("<title>权益订单</title>"));
        click(orders.findViewById(R.id.rl_coupons_order));
        assertEquals(SERVER.baseUrl() + "page/rightsOrder?bandType=1&uid=" + uid, nextUrl());
        click(orders.findViewById(R.id.rl_come_on_order));
        Activity oil = launchNext();
        assertTrue(oil instanceof MyComeOnOrderListActivity);
        assertEquals("加油订单明细", text(oil, R.id.tv_base_title));
        // This user has no oil orders, so the empty view shows.
        assertEquals(View.VISIBLE, oil.findViewById(R.id.ll_empty).getVisibility());   // no oil orders
        click(orders.findViewById(R.id.rl_phone_bill));
        Activity bill = launchNext();
        // The phone bill screen loads a fixed URL from HttpConfig into its WebView.
        assertEquals(HttpConfig.PhoneFeeOrderList, shadowOf((WebView) bill.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("话费订单", text(bill, R.id.tv_base_title));
    }

    @Test
    public void newOrderListPagesEachShopsOwnOrders() throws Exception {
        newUser();
        // Eleven orders go to the first shop tab and two to the second, as the counts below show.
        buy("t01", "t02", "t03", "t04", "t05", "t06", "t07", "t08", "t09", "t10", "t11", "j01", "j02");
        Activity orders = open("/third/MyOrderListActivity");
        click(orders.findViewById(R.id.rl_phone_free_order));
        FragmentActivity list = (FragmentActivity) launchNext();
        TabLayout tabs = list.findViewById(R.id.tab_order);
        assertEquals("淘宝 京东", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // Each shop tab is a fragment; orderList finds the list inside the fragment of the given
        // class.
        RecyclerView tb = orderList(list, OrderListTBFragment.class);
        SmartRefreshLayout refresh = (SmartRefreshLayout) tb.getParent();
        // Page one holds 10 of the 11 orders.
        assertEquals(10, tb.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(11, tb.getAdapter().getItemCount());
        pull(refresh, true);                                  // an empty page: load-more is off
        // Once a page comes back empty, autoLoadMore no longer triggers, so no further page is
        // asked for.
        assertFalse(refresh.autoLoadMore());
        pull(refresh, false);
        assertEquals(10, tb.getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        // Lets the second fragment load its orders before its list is read.
        settle();
        RecyclerView jd = orderList(list, OrderListJDFragment.class);
        assertEquals(2, jd.getAdapter().getItemCount());
        // Row 1 is the second order of the second shop.
        assertEquals("[小米京东自营旗舰店, 已付款]", row(jd, 1, R.id.tv_shop_title, R.id.tv_state));
    }

    @Test
    public void collectionListShowsWhatTheUserCollectedAndOpensIt() throws Exception {
        newUser();
        // Product t01 with shop type 1 is one the server knows; tapping collect stores it as the
        // user's only collection.
        Activity product = launch(NewProductDetailActivity.class, new Intent(app, NewProductDetailActivity.class)
                .putExtra("goodsId", "t01").putExtra("shopType", "1"));
        click(product.findViewById(R.id.ll_collect));
        Activity collection = open("/third/MyCollectionListActivity");
        assertEquals("我的收藏", text(collection, R.id.tv_base_title));
        RecyclerView list = collection.findViewById(R.id.rv_details);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[无线蓝牙耳机 降噪运动款, 129]", row(list, 0, R.id.tv_title, R.id.tv_current_price));
        // Tapping the row opens the product detail again with the same goodsId.
        click(list.getChildAt(0));
        Activity again = launchNext();
        assertTrue(again instanceof NewProductDetailActivity);
        assertEquals("t01", again.getIntent().getStringExtra("goodsId"));
        // The reopened detail must have loaded the title, not just started.
        assertTrue(texts(again.getWindow().getDecorView()).toString().contains("无线蓝牙耳机 降噪运动款"));
    }

    @Test
    public void collectTappedWhenTheDetailFailedCollectsNothing() throws Exception {
        newUser();
        // The network is off during launch so the detail request fails; finally turns it back on
        // even if launch throws.
        offline(true);
        Activity product;
        try {
            product = launch(NewProductDetailActivity.class, new Intent(app, NewProductDetailActivity.class)
                    .putExtra("goodsId", "t01").putExtra("shopType", "1"));
        } finally {
            offline(false);
        }
        click(product.findViewById(R.id.ll_collect));
        // Nothing was stored, because the detail never loaded.
        assertEquals(0, ask("getCollectList", "{}").getAsJsonArray().size());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void exchangeNeedsMoreCoinsThanTheMinimum() throws Exception {
        newUser();
        earn(10);   // 1000 coins, the minimum itself
        Activity coins = open("/third/MyCoinsDetailsActivity");
        click(coins.findViewById(R.id.iv_exchange));
        // Exactly 1000 is not enough: the exchange needs more than the minimum, and no coins are
        // spent.
        assertEquals("[金币不足，暂时无法兑换]", toast());
        assertEquals(1000, ask("getExchangeLimitData", "{}").getAsJsonObject().get("coin").getAsInt());
    }

    @Test
    public void exchangeFromTheSecondTabShowsTheFirstTabAgain() throws Exception {
        newUser();
        earn(11);
        Activity coins = open("/third/MyCoinsDetailsActivity");
        click(coins.findViewById(R.id.mll_tab1));
        // Before any exchange, the spending tab is empty.
        assertEquals(View.VISIBLE, coins.findViewById(R.id.ll_empty).getVisibility());   // nothing spent yet
        click(coins.findViewById(R.id.iv_exchange));
        // Exchanging from the spending tab shows the earning tab again: its underline visible, the
        // spending one invisible, and rows in the list.
        assertEquals(View.GONE, coins.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, coins.findViewById(R.id.tab_line).getVisibility());
        assertEquals(View.INVISIBLE, coins.findViewById(R.id.tab1_line).getVisibility());
        assertEquals("[看视频奖励, +100金币]", row(coins.findViewById(R.id.rv_details), 0, R.id.tv_desc, R.id.tv_changenum));
    }

    @Test
    public void withdrawalListHidesTheRowsWithNothingToWithdraw() throws Exception {
        newUser();
        ask("getRedBagForNewReg", "{}");
        Activity income = open("/third/MyIncomeActivity");
        click(income.findViewById(R.id.tv_withdrawal));
        Activity w = launchNext();
        // Rows whose amount is zero are hidden; only the red bag row stays.
        assertEquals(View.GONE, w.findViewById(R.id.rl_shop_withdrawal).getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.rl_red_bag_withdrawal).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.rl_phone_free_withdrawal).getVisibility());
        assertEquals("0.88", text(w, R.id.tv_red_bag_withdrawal));
    }

    @Test
    public void newOrderListShowsTheEmptyViewWithoutOrders() throws Exception {
        newUser();
        Activity orders = open("/third/MyOrderListActivity");
        click(orders.findViewById(R.id.rl_phone_free_order));
        FragmentActivity list = (FragmentActivity) launchNext();
        RecyclerView tb = orderList(list, OrderListTBFragment.class);
        assertEquals(View.GONE, tb.getVisibility());
        // The list's grandparent is the fragment layout that holds both the refresh layout and the
        // empty view.
        assertEquals(View.VISIBLE, ((View) tb.getParent().getParent()).findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void collectionListPagesAndDropsWhatIsNoLongerCollected() throws Exception {
        newUser();
        // Collects j01 to j11 straight through the API, each priced at its own number.
        for (int i = 1; i <= 11; i++) {
            String id = String.format("j%02d", i);
            ask("collectGoods", "{\"goodsId\":\"" + id + "\",\"price\":\"" + i + "\",\"picPath\":\"\",\"title\":\"" + id + "\",\"shopType\":\"2\"}");
        }
        Activity collection = open("/third/MyCollectionListActivity");
        RecyclerView list = collection.findViewById(R.id.rv_details);
        SmartRefreshLayout refresh = collection.findViewById(R.id.smartRefresh);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("j11", row(list, 0, R.id.tv_title));    // the last collected first
        // The second page adds the eleventh item.
        pull(refresh, true);
        assertEquals(11, list.getAdapter().getItemCount());
        // Removed on the server while page two is shown; the refresh then lists 10 items starting
        // with j10.
        ask("removeCollect", "{\"goodsId\":\"j11\"}");
        pull(refresh, false);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("j10", row(list, 0, R.id.tv_title));
    }

    @Test
    public void exchangeTappedWhenTheLimitsFailedToLoadWaitsForThem() throws Exception {
        newUser();
        earn(11);
        // The same steps run on two coins activities that share a name but live in different
        // packages.
        for (Class<? extends Activity> type : new Class[]{MyCoinsDetailsActivity.class,
                com.bridario.module_first.mine.activity.MyCoinsDetailsActivity.class}) {
            // Armed before launch, so the screen's first limits request fails and it has no limits
            // when exchange is tapped.
            failNext("getExchangeLimitData");
            Activity coins = launch(type, new Intent(app, type));
            coins.findViewById(R.id.iv_exchange).performClick();
            // After the positive button of the dialog brought up by the tap is clicked, the
            // balance shows all 1100 coins, so the limits were loaded again.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals("1100", text(coins, R.id.tv_conins));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void retryAfterAFailedLoadMoreShowsTheFirstPageAgain() throws Exception {
        newUser();
        buy("t02", "t03", "t04", "t05", "t06", "t07", "t08", "t09");
        richUser();   // 11 income entries
        for (int i = 1; i <= 11; i++) {
            String id = String.format("j%02d", i);
            ask("collectGoods", "{\"goodsId\":\"" + id + "\",\"price\":\"" + i + "\",\"picPath\":\"\",\"title\":\"" + id + "\",\"shopType\":\"2\"}");
        }
        // Pairs each list screen with the API that its load-more calls, for failNext.
        Object[][] screens = {{MyIncomeDetailsActivity.class, "getAmountLog"}, {MyRedBagDetailsActivity.class, "getAmountLog"},
                {com.bridario.module_first.mine.activity.MyIncomeDetailsActivity.class, "getAmountLog"},
                {com.bridario.module_first.mine.activity.MyRedBagDetailsActivity.class, "getAmountLog"},
                {MyCollectionListActivity.class, "getCollectList"}};
        for (Object[] screen : screens) {
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            // Every screen gets the extra type 0 on its intent.
            RecyclerView list = launch(type, new Intent(app, type).putExtra("type", "0")).findViewById(R.id.rv_details);
            // Armed after launch, so only the load-more request fails and page one loads normally.
            failNext((String) screen[1]);
            pull((SmartRefreshLayout) list.getParent(), true);
            // Retrying from the error dialog reloads the first page: 10 rows, not 11.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            // The class name is the assertion message, so a failure names the screen.
            assertEquals(type.getName(), 10, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void orderListsKeepTheirShopWhenTheScreenIsRecreated() throws Exception {
        newUser();
        buy("t01", "j01", "j02");
        // setup() takes the activity through create, start and resume.
        ActivityController<NewOrderListActivity> controller = Robolectric.buildActivity(NewOrderListActivity.class).setup();
        settle();
        // recreate() rebuilds the activity and its fragments as on a configuration change; each
        // fragment must still show its own shop's orders, 1 and 2.
        controller.recreate();
        settle();
        assertEquals(1, orderList(controller.get(), OrderListTBFragment.class).getAdapter().getItemCount());
        ((TabLayout) controller.get().findViewById(R.id.tab_order)).getTabAt(1).select();
        settle();
        assertEquals(2, orderList(controller.get(), OrderListJDFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void aFailedOrderLoadMoreEndsTheSpinner() throws Exception {
        newUser();
        buy("t01");
        RecyclerView tb = orderList((FragmentActivity) launch(NewOrderListActivity.class,
                new Intent(app, NewOrderListActivity.class)), OrderListTBFragment.class);
        SmartRefreshLayout refresh = (SmartRefreshLayout) tb.getParent();
        // Only the load-more request fails; the first page was already loaded at launch.
        failNext("getOrderList");
        pull(refresh, true);
        // The failed load-more must end the spinner (state None) and keep the single row.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(1, tb.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private static Retrofit realRetrofit;

    /** The next request to this API fails as if the network were down. */
    private static void failNext(String api) throws Exception {
        NetWorkManager.getRequest();   // builds the app's client if no request has yet
        // The static field holds the Retrofit that the app's requests are built from.
        Retrofit retrofit = (Retrofit) network("sRetrofit").get(null);
        // Only the first, real instance is kept; a second failNext in the same test wraps the
        // already wrapped one, and restoreNetwork still puts the real one back.
        if (realRetrofit == null) {
            realRetrofit = retrofit;
        }
        // One flag per call: compareAndSet lets exactly the first matching request fail, and later
        // ones pass through.
        AtomicBoolean failed = new AtomicBoolean();
        OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder().addInterceptor(chain -> {
            // Matches the API by the last path segment of the request URL.
            if (chain.request().url().encodedPath().endsWith("/" + api) && failed.compareAndSet(false, true)) {
                throw new IOException("network down");
            }
            return chain.proceed(chain.request());
        }).build();
        // Replaces the static Retrofit with a copy that uses the new client.
        network("sRetrofit").set(null, retrofit.newBuilder().client(client).build());
        // Nulls the cached request so that NetWorkManager builds it again from the replaced
        // Retrofit.
        network("sRequest").set(null, null);
    }

    /**
     * Opens a private static field of NetWorkManager; callers pass null as the instance.
     */
    private static Field network(String name) throws Exception {
        Field f = NetWorkManager.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Navigates by ARouter path, and launchNext then starts and returns the activity that the
     * navigation asked for.
     */
    private Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        return launchNext();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position, int... ids) {
        // Scrolls to the row and lays the list out at 1080x1920, so a view holder exists for the
        // position before it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // One id gives the bare text; several give a bracketed list such as "[a, b]".
        return ids.length == 1 ? out.get(0) : out.toString();
    }

    private static String toast() {
        // The texts found in the latest toast's view, in the form that texts returns.
        return texts(ShadowToast.getLatestToast().getView()).toString();
    }

    private static String lost() {
        List<String> out = new ArrayList<>();
        for (Postcard p : LostRoutes.LOST) {
            // Each entry is the route path and its withdrawaltype extra, for example
            // "/third/MyWithdrawalActivity redBagAmount".
            out.add(p.getPath() + " " + p.getExtras().getString("withdrawaltype"));
        }
        return out.toString();
    }

    private String nextUrl() {
        Intent next = nextStarted();
        // The web order pages open in WebViewActivity, and their URL travels as its EXTRA_URL
        // extra.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(WebViewActivity.EXTRA_URL);
    }

    private static RecyclerView orderList(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the rl_order list of the first attached fragment of the given class, and fails
        // the test if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.rl_order);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets a pull-to-refresh (or load-more) run with its request. */
    private void pull(SmartRefreshLayout refresh, boolean loadMore) {
        // Asserts that the layout accepted the trigger, then twice idles the main looper for 2
        // seconds and settles, giving the trigger's delay, the request and the finish time to run.
        assertTrue(loadMore ? refresh.autoLoadMore() : refresh.autoRefresh());
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            settle();
        }
    }

    private static JsonElement ask(String name, String json) throws Exception {
        // Calls the server API with the current user's token; fails with the whole answer as its
        // message unless code is 200, then returns the data element.
        JsonObject answer = call(name, json, UserInfoManager.getUserToken());
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** The user watches n reward videos (100 coins each). */
    private static void earn(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // The transId differs for each video and user, so each watch is a separate reward.
            ask("rewardCoinAfterWatch", "{\"transId\":\"coin" + i + UserInfoManager.getUserToken() + "\"}");
        }
    }

    /**
     * Gives the user money of each kind: the new user's red bag (0.88), a Taobao order whose rebate
     * (4.45) is settled a week later, and a 5 yuan phone fee coupon unlocked by three days of videos.
     */
    private static void richUser() throws Exception {
        // The new user's red bag gives 0.88.
        ask("getRedBagForNewReg", "{}");
        buy("t01");
        String coupon = null;
        // Picks the type 1 coupon that needs three days of videos.
        for (JsonElement c : ask("getPhoneFeeCouponData", "{\"couponType\":\"1\",\"type\":\"1\"}").getAsJsonObject().getAsJsonArray("rows")) {
            if (c.getAsJsonObject().get("needDayCount").getAsInt() == 3) coupon = c.getAsJsonObject().get("id").getAsString();
        }
        // One watch on each of three days, moving the server clock forward one day per watch.
        for (int day = 0; day < 3; day++) {
            SERVER.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(day)));
            ask("getPhoneFeeWatch", "{\"couponId\":\"" + coupon + "\",\"transId\":\"fee" + day + coupon + "\"}");
        }
        get(SERVER.baseUrl() + "coupon/use?id=" + coupon);
        // Eight days later, past the week, a baseInfo call is made so the rebate shows as settled.
        SERVER.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(8)));
        ask("baseInfo", "{}");
        SERVER.setClock(Clock.systemDefaultZone());
    }

    /** The user buys these goods through the shop link that getGoodToUrl hands out. */
    private static void buy(String... goods) throws Exception {
        // The user id ties each purchase to this user.
        int uid = ask("baseInfo", "{}").getAsJsonObject().get("id").getAsInt();
        for (String id : goods) {
            get(SERVER.baseUrl() + "shop/buy?goodsId=" + id + "&uid=" + uid);
        }
    }

    private static String get(String url) throws Exception {
        // The "\\A" delimiter reads the whole body as one token; try-with-resources closes the
        // scanner and the stream.
        try (InputStream in = new URL(url).openStream(); java.util.Scanner s = new java.util.Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
