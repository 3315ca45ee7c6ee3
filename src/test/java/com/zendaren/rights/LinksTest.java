/*
 * Drives ActivityUtil's link handling inside a Robolectric app and checks which screen or intent
 * each link starts. It covers rights keys with query strings, http links for in-app or outside
 * viewing, and the Taobao and JD hand-offs with their log lines and toasts. Most tests start from
 * main(), which drains the intents the main screen started on its own, so nextStarted() then
 * yields only what the link under test asked for. assertOpened checks table rows of link, class
 * and extra pairs against the next started intent. Every "opens nothing" case calls settle()
 * first, so work posted to the main looper has already run.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.google.gson.JsonObject;
import com.zendaren.rights.home.fragment.FirstPrerogativeFragment;
import com.zendaren.rights.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The links that banners, grids, float balls and popups hand to ActivityUtil. */
public class LinksTest extends AppTestBase {

    /**
     * Prefix for this app's own activity class names, so table rows stay short; rows that name a
     * screen in another package spell the full name out.
     */
    private static final String R_ = "com.zendaren.rights.";

    // ---------------------------------------------------------------- the jobs

    @Test
    public void eachRightsKeyOpensItsRouteWithTheParametersAsParsed() {
        // main() has already drained its own starts, so the first row's link is the first intent
        // the queue holds.
        Activity main = main();
        // Each row is link, expected class, then key/value pairs of string extras; a two-element
        // row checks only the class. The home row, for example, has six elements and checks
        // "tab"="2" and "convert"="666". Query values arrive as strings, so "1" is compared as
        // text, not as a number.
        String[][] cases = {   // link, screen, extras
                {PageConfig.RIGHT_MY_SIGN_IN, "com.bridario.module_first.mine.activity.MySignInActivity"},
                {PageConfig.RIGHT_MY_SCRAPE_CARD, R_ + "mine.activity.NewScrapeCardActivity"},
                {PageConfig.RIGHT_HOME_SECKILL + "?type=1", R_ + "home.seckill.NewSecKillActivity", "type", "1"},
                {PageConfig.RIGHT_HOME_COUPON, R_ + "home.activity.CallCouponActivity"},
                {PageConfig.RIGHT_HOME_CALL_TICKET + "?type=2", R_ + "home.activity.MyCallTicketActivity", "type", "2"},
                {PageConfig.RIGHT_HOME_SEARCH + "?searchName=耳机", R_ + "home.search.NewSearchActivity", "searchName", "耳机"},
                {PageConfig.RIGHT_HOME_LUCKY_WHEEL, R_ + "home.activity.LuckyWheelActivity"},
                {PageConfig.RIGHT_MY_INCOME, R_ + "mine.activity.MyIncomeActivity"},
                {PageConfig.RIGHT_MY_SHOP_ORDER, R_ + "mine.activity.MyOrderListActivity"},
                {PageConfig.RIGHT_MY_COINS, R_ + "mine.activity.MyCoinsDetailsActivity"},
                {PageConfig.RIGHT_MY_COLLECTION, R_ + "mine.activity.MyCollectionListActivity"},
                {PageConfig.RIGHT_HOME + "?tab=2&convert=666", R_ + "ThirdMainActivity", "tab", "2", "convert", "666"},
                {PageConfig.RIGHT_GOODS_DETAILS + "?goodsId=t03&shopType=2", R_ + "home.detail.NewProductDetailActivity",
                        "goodsId", "t03", "shopType", "2"}};
        // All rows share one activity; assertOpened takes exactly one intent per row, so a link
        // that started two screens would shift every later row.
        for (String[] c : cases) {
            ActivityUtil.startUrlSkip(main, c[0], "");
            assertOpened(c);
        }
    }

    /**
     * These keys name screens that do not exist in the app; routing must start nothing and must
     * not throw, both with and without a query string.
     */
    @Test
    public void keysWhoseScreenNoFileHoldsOpenNothing() {
        Activity main = main();
        for (String link : new String[]{PageConfig.RIGHT_HOME_PRIZE + "?type=1", PageConfig.RIGHT_MY_TAKE_RED_BAG + "?returnType=2",
                PageConfig.RIGHT_MY_NEWS, PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount",
                PageConfig.RIGHT_HOME_PRIZE, PageConfig.RIGHT_MY_TAKE_RED_BAG + "?returnType=2&from=sign"}) {
            ActivityUtil.startUrlSkip(main, link, "");
            // Settle before asserting null, otherwise a start posted to the looper would not yet
            // have been recorded and the null would prove nothing.
            settle();
            assertNull(link, nextStarted());
        }
    }

    @Test
    public void httpLinksOpenWebViewActivityWithTheUrl() throws Exception {
        // Entry 0 of the myTabMiddle banner scene, fed to startAppActivity with its own openType,
        // as a banner tap would feed it.
        JsonObject vip = item("getBannerData", "myTabMiddle", 0);   // 开通会员: {base}page/buyVip
        ActivityUtil.startAppActivity(main(), vip.get("openType").getAsInt(), vip.get("linkUrl").getAsString(), "");
        // launchNext creates the started activity, so its WebView has loaded a URL by the time it
        // is read.
        Activity web = launchNext();
        assertTrue(web instanceof WebViewActivity);
        assertEquals(SERVER.baseUrl() + "page/buyVip", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void startOutUrlActivitySendsActionViewOnlyWhenSomethingResolvesIt() throws Exception {
        // Entry 2 of the moneyTabMiddle op-site scene; only its link is used, and
        // startOutUrlActivity is called directly.
        String service = item("getOpSiteData", "moneyTabMiddle", 2).get("linkUrl").getAsString();   // 在线客服, openType 1
        Activity main = main();
        // No browser is registered yet, so nothing resolves an http ACTION_VIEW and the method
        // must start nothing.
        ActivityUtil.startOutUrlActivity(main, service);
        assertNull(nextStarted());
        // Once a browser is registered for http views, the same call starts ACTION_VIEW with the
        // URL as its data.
        installBrowser();
        ActivityUtil.startOutUrlActivity(main, service);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SERVER.baseUrl() + "page/service", view.getDataString());
    }

    @Test
    public void startAppActivityOpensInAppForZeroOutsideForOneAndNothingElse() {
        // The browser has to be present first, or the openType 1 case below would start nothing.
        installBrowser();
        Activity main = main();
        String page = SERVER.baseUrl() + "page/service";
        // openType 0 goes to WebViewActivity with the URL in EXTRA_URL; 1 sends it outside as
        // intent data; 2 is neither and starts nothing.
        ActivityUtil.startAppActivity(main, 0, page, "");
        assertEquals(page, nextStarted().getStringExtra(WebViewActivity.EXTRA_URL));
        ActivityUtil.startAppActivity(main, 1, page, "");
        assertEquals(page, nextStarted().getDataString());
        ActivityUtil.startAppActivity(main, 2, page, "");
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void taobaoLinkOfTheRightsGridGoesToBaichuanWithPidAndClickUrl() {
        // Position 3 of the rights grid; findViewHolderForAdapterPosition returns a holder only
        // for a laid-out item, so the grid must already show that row.
        RecyclerView grid = rightsTab().findViewById(R.id.rv_navigation);
        View taobao = grid.findViewHolderForAdapterPosition(3).itemView;   // 淘宝返利: toTaoBao?pid=..&clickUrl=..t03
        // tap() lets a second pass first, so the click guard does not drop this tap or the second
        // tap further down.
        tap(taobao);
        Intent page = nextStarted();
        assertEquals(SERVER.baseUrl() + "shop/item?goodsId=t03", page.getDataString());
        // The target page travels as intent data and the pid from the link as a string extra; the
        // success callback writes its message under the log tag read by lastLog().
        assertEquals("mm_100_200_300", page.getStringExtra("pid"));
        assertEquals("request success", lastLog());
        // Nothing on the device opens the page: the callback hears the failure.
        shadowOf(app).checkActivities(true);
        tap(taobao);
        assertNull(nextStarted());
        // The failure is logged with code -1 and the page that could not be opened.
        assertEquals("code=-1, msg=没有可以打开链接的应用：" + SERVER.baseUrl() + "shop/item?goodsId=t03", lastLog());
    }

    @Test
    public void jingDongLinksGoToKeplerAndEachStatusGivesItsToast() throws Exception {
        // Entry 1 of the searchTop banner scene, a JD link whose clickUrl points at the j01 goods
        // page.
        String jd = item("getBannerData", "searchTop", 1).get("linkUrl").getAsString();   // 京东好物
        String url = SERVER.baseUrl() + "shop/item?goodsId=j01";
        Activity main = main();
        ActivityUtil.startUrlSkip(main, jd, "");
        settle();
        assertEquals(url, nextStarted().getDataString());
        // A successful hand-off (status 0) shows no toast at all.
        assertNull(ShadowToast.getLatestToast());   // status 0
        // An empty clickUrl gives code 2 and a clickUrl with an ftp scheme gives code 4; each
        // toast check reads only the newest toast.
        ActivityUtil.startUrlSkip(main, "toJingDong?clickUrl=", "");
        assertEquals("呼起协议异常 ,code=2", toast());
        ActivityUtil.startUrlSkip(main, "toJingDong?clickUrl=ftp://jd/item", "");
        assertEquals("url不在白名单，你可以手动打开以下链接地址：ftp://jd/item ,code=4", toast());
        // With activity checking on, the JD app cannot be resolved, giving code 3 with the page
        // URL in the message.
        shadowOf(app).checkActivities(true);
        ActivityUtil.startUrlSkip(main, jd, "");
        assertEquals("您未安装京东app，你可以手动打开以下链接地址：" + url + " ,code=3", toast());
        // A null active network makes the device look offline; the next attempt gives code -1100,
        // with the URL at the end of the toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityUtil.startUrlSkip(main, jd, "");
        assertEquals("网络连接失败，请检查网络设置 ,code=-1100 ,url=" + url, toast());
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    public void missingParametersTakeTheirDefaults() {
        // Rows whose link leaves out a parameter: seckill falls back to type "0", call ticket to
        // "1", search and home to empty strings, and goods details to shopType "1". The home rows
        // cover a missing key, an empty "tab=" at the end of the query and an empty "tab=" at its
        // start; convert still parses as "666" after an empty tab.
        String[][] cases = {
                {PageConfig.RIGHT_HOME_SECKILL, R_ + "home.seckill.NewSecKillActivity", "type", "0"},
                {PageConfig.RIGHT_HOME_CALL_TICKET, R_ + "home.activity.MyCallTicketActivity", "type", "1"},
                {PageConfig.RIGHT_HOME_SEARCH, R_ + "home.search.NewSearchActivity", "searchName", ""},
                {PageConfig.RIGHT_HOME, R_ + "ThirdMainActivity", "tab", "", "convert", ""},
                {PageConfig.RIGHT_HOME + "?from=mytab", R_ + "ThirdMainActivity", "tab", ""},
                {PageConfig.RIGHT_HOME + "?convert=666&tab=", R_ + "ThirdMainActivity", "tab", ""},
                {PageConfig.RIGHT_HOME + "?tab=&convert=666", R_ + "ThirdMainActivity", "tab", "", "convert", "666"},
                {PageConfig.RIGHT_GOODS_DETAILS + "?goodsId=t07", R_ + "home.detail.NewProductDetailActivity",
                        "goodsId", "t07", "shopType", "1"}};
        for (String[] c : cases) {
            // This overload takes only the link, with no activity passed in; the started intent is
            // still read from the same queue.
            ActivityUtil.startActivity(c[0]);
            assertOpened(c);
        }
    }

    @Test
    public void theAppCodePicksTheFlavoursRoutes() {
        // Another app code switches the same keys to the other flavour's screens: scrape card,
        // seckill and home go to other classes, while goods details keeps this app's screen.
        setAppCode("60001");
        String[][] cases = {
                {PageConfig.RIGHT_MY_SCRAPE_CARD, "com.bridario.module_first.mine.activity.NewScrapeCardActivity"},
                {PageConfig.RIGHT_HOME_SECKILL + "?type=1", "com.bridario.module_first.home.activity.SeckillActivity", "type", "1"},
                {PageConfig.RIGHT_HOME + "?tab=1", "com.bridario.module_first.MainActivity", "tab", "1"},
                {PageConfig.RIGHT_GOODS_DETAILS + "?goodsId=t03", R_ + "home.detail.NewProductDetailActivity", "goodsId", "t03"}};
        for (String[] c : cases) {
            ActivityUtil.startActivity(c[0]);
            assertOpened(c);
        }
        // A code matching neither flavour routes nothing, even for a key that opens a screen by
        // default.
        setAppCode("60002");   // neither flavour
        ActivityUtil.startActivity(PageConfig.RIGHT_MY_SIGN_IN);
        settle();
        assertNull(nextStarted());
    }

    @Test
    public void emptyAndUnknownLinksOpenNothing() {
        Activity main = main();
        ActivityUtil.startUrlSkip(main, "", "");
        ActivityUtil.startUrlActivity(main, null, "");
        ActivityUtil.startUrlSkip(main, "rights://nowhere", "");
        ActivityUtil.startOutUrlActivity(main, "");
        settle();
        assertNull(nextStarted());
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen from its start; what it opened on its own is passed over. */
    private Activity main() {
        // The loop empties the started-intent queue of whatever the main screen opened at start,
        // so each test begins with nothing queued.
        Activity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        while (nextStarted() != null) {
            // the start's own screens
        }
        return main;
    }

    /**
     * Opens the rights tab by clicking the shop tab, drains the popup that tab starts, then
     * returns the view of the visible FirstPrerogativeFragment, or fails if none is visible.
     */
    private View rightsTab() {
        Activity main = main();
        click(main.findViewById(R.id.rl_tab_shop));
        while (nextStarted() != null) {
            // the tab's own popup
        }
        for (Fragment f : ((ThirdMainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstPrerogativeFragment && f.isVisible()) return f.getView();
        }
        throw new AssertionError("rights tab not shown");
    }

    /** Entry i of a banner or op-site scene, as the stand-in serves it. */
    private static JsonObject item(String request, String scene, int i) throws Exception {
        // The request body is {"scene": scene}, sent with the server's default token; element i of
        // the "data" array is returned, and an index past its end throws.
        return call(request, "{\"scene\":\"" + scene + "\"}", BackendServer.DEFAULT_TOKEN)
                .getAsJsonArray("data").get(i).getAsJsonObject();
    }

    /** The screen {link, class, key, value, ...} names was asked for, with those extras. */
    private void assertOpened(String[] c) {
        // Settle first so a start posted to the looper is in the queue. A null intent gives an
        // assertion failure with the link as its message, not a NullPointerException. Extra pairs
        // are read from index 2 onward, two elements at a time.
        settle();
        Intent next = nextStarted();
        assertEquals(c[0], c[1], next == null ? null : next.getComponent().getClassName());
        for (int k = 2; k < c.length; k += 2) {
            assertEquals(c[0], c[k + 1], next.getStringExtra(c[k]));
        }
    }

    /** A browser that views http links. */
    private void installBrowser() {
        // A made-up browser component whose filter takes VIEW, DEFAULT and http; DEFAULT is needed
        // because an implicit startActivity resolves only activities that declare that category.
        // The package manager calls declare checked exceptions, which are rethrown unchecked.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        try {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap as a user makes it: later than the double-tap guard of the last one. */
    private void tap(View view) {
        // Moves the main looper clock one second ahead so the click lands past the previous tap's
        // double-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /**
     * Settles, then reads the newest toast: null if none was shown, its text if it has no custom
     * view, otherwise all texts in its view joined together.
     */
    private String toast() {
        settle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join("", texts(toast.getView()));
    }

    /**
     * The newest message logged under tag "L", or null if nothing was logged there.
     */
    private static String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("L");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
