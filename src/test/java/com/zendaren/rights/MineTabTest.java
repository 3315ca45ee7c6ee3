/*
 * Tests the mine tab of ThirdMainActivity and the screens it reaches: user and VIP state, the
 * operation and goods grids, banner, float ball, notification bar, settings with logout and
 * account deletion, the VIP dialog and the web screen. mine() builds the main screen through an
 * ActivityController kept in a field, so a test can pause, stop, restart or resume that same
 * instance and watch the tab refresh. Server state is changed by plain HTTP requests (makeVip,
 * links taken from served pages) and read back with call("baseInfo"). tap() passes a second before
 * clicking for views that drop quick repeats; plain click() is used where no guard applies or a
 * drop is expected.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.activity.SettingActivity;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.zendaren.rights.home.seckill.NewSecKillActivity;
import com.zendaren.rights.mine.activity.AboutUsActivity;
import com.zendaren.rights.mine.activity.MyCoinsDetailsActivity;
import com.zendaren.rights.mine.activity.MyCollectionListActivity;
import com.zendaren.rights.mine.activity.MyIncomeActivity;
import com.zendaren.rights.mine.activity.MyOrderListActivity;
import com.zendaren.rights.mine.activity.MyWithdrawalListActivity;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.bridario.lib_common.bean.GoodBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The mine tab of ThirdMainActivity, settings, about us, the VIP dialog and the web view. */
public class MineTabTest extends AppTestBase {

    /**
     * Set by mine() and by the dialog tests; each test builds its own instance, so nothing carries
     * over.
     */
    private ActivityController<ThirdMainActivity> controller;
    private ThirdMainActivity main;

    /** Starts the main screen and taps its last tab; answers the mine tab's view. */
    private View mine() {
        // setup() runs the activity through create, start and resume; settling lets the first
        // requests answer before the fourth tab is clicked. The fragment is looked up by tag and
        // must be visible.
        controller = Robolectric.buildActivity(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class)).setup();
        settle();
        main = controller.get();
        click(main.findViewById(R.id.rl_tab_fourth));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("ThirdMineFragment");
        assertTrue(mine.isVisible());
        return mine.getView();
    }

    /** A user's tap on a view whose clicks drop quick repeats: some time passes before it. */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static JsonObject baseInfo() throws Exception {
        return call("baseInfo", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
    }

    private static String get(String url) throws Exception {
        // The \A delimiter matches only at the start of input, so next() returns the whole body;
        // an empty body would throw NoSuchElementException.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /**
     * The next started intent must target WebViewActivity; its EXTRA_URL is returned.
     */
    private String nextUrl() {
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(WebViewActivity.EXTRA_URL);
    }

    private String startedClass() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Asks the server to make the user a VIP by id; the response body is ignored.
     */
    private static void makeVip(JsonObject user) throws Exception {
        get(SERVER.baseUrl() + "vip/open?uid=" + user.get("id").getAsInt());
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void userInfoOfANonVipUserShowsTheOpenVipBar() throws Exception {
        // The phone is read from the server before the tab is built, so the check compares against
        // server data.
        newUser();
        String phone = baseInfo().get("phone").getAsString();
        View v = mine();
        assertEquals(phone, text(v, R.id.tv_user_phone));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_no_vip).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_has_vip).getVisibility());
        assertEquals("开通会员", text(v, R.id.tv_user_vip));
        assertEquals("去开通 >", text(v, R.id.tv_to_open_vip));
    }

    @Test
    public void userInfoOfAVipUserShowsTheVipBadge() throws Exception {
        newUser();
        // The user is made a VIP before mine(), so the tab's first fetch already sees it; the
        // stored VIP flag becomes 1.
        makeVip(baseInfo());
        View v = mine();
        assertEquals(View.GONE, v.findViewById(R.id.tv_no_vip).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_has_vip).getVisibility());
        assertEquals("已开通", text(v, R.id.tv_user_vip));
        assertEquals("去参与", text(v, R.id.tv_to_open_vip));
        assertEquals(1, UserInfoManager.getVip());
    }

    @Test
    public void operationGridShowsTheSitesAndATapOpensOne() throws Exception {
        View v = mine();
        RecyclerView grid = v.findViewById(R.id.rl_mine_operation);
        // Four sites; child 0 and child 3 show the first and last labels, and tapping child 0
        // opens the income screen.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("我的收益", text(grid.getChildAt(0), R.id.tv_content));
        assertEquals("我的订单", text(grid.getChildAt(3), R.id.tv_content));
        click(grid.getChildAt(0));
        assertEquals(MyIncomeActivity.class.getName(), startedClass());
    }

    @Test
    public void bannerShowsTheMineBannersAndATapOpensItsPage() throws Exception {
        Banner banner = mine().findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The pager holds more pages than banners, so a child is chosen by position rather than by
        // index.
        assertEquals(4, pager.getAdapter().getCount());   // two banners and the two loop copies
        click(shownPage(pager));
        assertEquals(HttpConfig.BuyVipUrl, nextUrl());
    }

    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays its pages side by side and scrolls to the current one, so the page
            // shown is the child whose left edge equals the scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void goodsGridTapOpensThatProductsDetail() throws Exception {
        RecyclerView goods = mine().findViewById(R.id.rl_mine_good);
        // Three goods; each must have a user_type other than 2. Tapping the first opens the detail
        // screen with goodsId "t08" and shopType "1" as string extras, and its title appears on
        // that screen.
        assertEquals(3, goods.getAdapter().getItemCount());
        for (GoodBean good : ((GoodsAdapter) goods.getAdapter()).getData()) {
            assertNotEquals(good.getTitle(), 2, good.getUser_type());   // material lists: Taobao and Tmall goods only
        }
        assertTrue(texts(goods.getChildAt(0)).toString().contains("透明防摔手机壳"));
        click(goods.getChildAt(0));
        Activity detail = launchNext();
        assertTrue(detail instanceof NewProductDetailActivity);
        assertEquals("t08", detail.getIntent().getStringExtra("goodsId"));
        assertEquals("1", detail.getIntent().getStringExtra("shopType"));
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("透明防摔手机壳"));
    }

    @Test
    public void notificationBarOpensTheSettingsAndHidesOnceTheyAreOn() throws Exception {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the bar shows and its button opens the app's notification
        // settings.
        shadowOf(notifications).setNotificationsEnabled(false);
        View v = mine();
        View bar = v.findViewById(R.id.cs_notification);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(v.findViewById(R.id.tv_open_notification));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().getAction());
        // The user turns notifications on and comes back.
        shadowOf(notifications).setNotificationsEnabled(true);
        // After notifications are turned on, pausing and resuming the same instance must hide the
        // bar, so visibility is checked again on resume.
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void notificationBarHidesOnClose() throws Exception {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View v = mine();
        // Closing hides the bar, and it stays hidden after a resume even though notifications are
        // still off, so the close is remembered.
        click(v.findViewById(R.id.ic_close));
        assertEquals(View.GONE, v.findViewById(R.id.cs_notification).getVisibility());
        controller.pause().resume();
        settle();
        assertEquals(View.GONE, v.findViewById(R.id.cs_notification).getVisibility());
    }

    @Test
    public void floatBallShowsTheMineTabsBallAndOpensItsLink() throws Exception {
        View ball = mine().findViewById(R.id.float_middle);
        assertEquals(View.VISIBLE, ball.getVisibility());
        click(ball);
        assertEquals(HttpConfig.BuyVipUrl, nextUrl());
    }

    @Test
    public void eachRowOfTheMineTabOpensItsScreen() throws Exception {
        View v = mine();
        // Each row id is paired with the class its tap must start; both sign-in entries go to the
        // same screen.
        Object[][] rows = {
                {R.id.tv_income, MyIncomeActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.tv_my_order, MyOrderListActivity.class}, {R.id.tv_coins, MyCoinsDetailsActivity.class},
                {R.id.tv_my_collect, MyCollectionListActivity.class},
                {R.id.tv_every_sign, MySignInActivity.class}, {R.id.iv_sign, MySignInActivity.class},
                {R.id.tv_about_us, AboutUsActivity.class}};
        for (Object[] row : rows) {
            // tap() between rows lets the click guard pass, so each row's start is checked on its
            // own.
            tap(v.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), startedClass());
        }
    }

    @Test
    public void serviceAndRefundOpenTheirPagesWithTheUsersQuery() throws Exception {
        // The service URL must start with the service page and the account key and end with the
        // user's id and serviceType 1; the account value in between is not checked.
        newUser();
        int id = baseInfo().get("id").getAsInt();
        View v = mine();
        tap(v.findViewById(R.id.tv_online_service));
        Intent service = nextStarted();
        assertEquals("在线客服", service.getStringExtra(WebViewActivity.EXTRA_TITLE));
        String url = service.getStringExtra(WebViewActivity.EXTRA_URL);
        assertTrue(url, url.startsWith(HttpConfig.ServicePageUrl + "?yunxinAccid="));
        assertTrue(url, url.endsWith("&uid=" + id + "&serviceType=1"));
        tap(v.findViewById(R.id.tv_return));
        Activity refund = launchNext();
        WebView web = refund.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(HttpConfig.SelfHelpRefund + "?"));
        // The given title stays when the page reports its own.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "自助退款");
        assertTrue(texts(refund.getWindow().getDecorView()).contains("自助服务"));
    }

    @Test
    public void openVipOfANonVipUserOpensTheBuyVipPage() throws Exception {
        newUser();
        JsonObject user = baseInfo();
        // The expected page carries the user's phone and id; both VIP entries must open it, and
        // the served body must contain the VIP heading.
        String page = HttpConfig.BuyVipUrl + "?phone=" + user.get("phone").getAsString() + "&uid=" + user.get("id").getAsInt();
        View v = mine();
        tap(v.findViewById(R.id.ll_open_vip));
        assertEquals(page, nextUrl());
        tap(v.findViewById(R.id.rl_open_vip));
        assertEquals(page, nextUrl());
        assertTrue(get(page).contains("开通会员，享全部权益"));
    }

    @Test
    public void openVipOfAVipUserOpensTheSeckillPage() throws Exception {
        newUser();
        makeVip(baseInfo());
        View v = mine();
        tap(v.findViewById(R.id.ll_open_vip));
        Intent seckill = nextStarted();
        assertEquals(NewSecKillActivity.class.getName(), seckill.getComponent().getClassName());
        assertEquals("0", seckill.getStringExtra("type"));
        tap(v.findViewById(R.id.rl_open_vip));
        assertNull(nextStarted());
    }

    /**
     * Opens settings from a freshly built mine tab; the started activity is created by launchNext.
     */
    private SettingActivity settings() throws Exception {
        tap(mine().findViewById(R.id.iv_setting));
        return (SettingActivity) launchNext();
    }

    @Test
    public void settingsShowNameAndVersionAndOpenTheAgreements() throws Exception {
        SettingActivity s = settings();
        // App name, two spaces, then "v" and the version name.
        assertEquals(AppUtils.getAppName() + "  v" + AppUtils.getAppVersionName(), text(s.getWindow().getDecorView(), R.id.tv_app_name));
        click(s.findViewById(R.id.rl_user_protocol));
        Intent protocol = nextStarted();
        assertEquals("用户协议", protocol.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertEquals(HttpConfig.UserAgreementUrl, protocol.getStringExtra(WebViewActivity.EXTRA_URL));
        click(s.findViewById(R.id.rl_user_privacy));
        Activity privacy = launchNext();
        // The privacy screen is actually launched, so its WebView's loaded URL and its title text
        // can be checked.
        assertEquals(HttpConfig.PrivacyAgreementUrl, shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私协议"));
    }

    @Test
    public void settingsAboutOpensAboutUsWithNameAndVersion() throws Exception {
        SettingActivity s = settings();
        click(s.findViewById(R.id.rl_about_us));
        Activity about = launchNext();
        assertTrue(about instanceof AboutUsActivity);
        assertTrue(texts(about.getWindow().getDecorView()).contains(AppUtils.getAppName()));
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本 v" + AppUtils.getAppVersionName()));
    }

    @Test
    public void settingsUpdateAsksBuglyForAnUpgrade() throws Exception {
        // The update row starts nothing and keeps settings open.
        SettingActivity s = settings();
        click(s.findViewById(R.id.rl_update));
        assertFalse(s.isFinishing());
        assertNull(nextStarted());
    }

    /**
     * Clicks the row, then the positive button of the newest AlertDialog.
     */
    private void confirm(SettingActivity s, int row) {
        click(s.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndRelaunchesTheApp() throws Exception {
        // After logout the old token gets 401 from the server, the stored token is empty, settings
        // finishes, and the app restarts from the splash screen.
        String token = newUser();
        SettingActivity s = settings();
        confirm(s, R.id.tv_logout);
        assertEquals(401, call("baseInfo", "{}", token).get("code").getAsInt());
        assertEquals("", UserInfoManager.getUserToken());
        assertTrue(s.isFinishing());
        Intent relaunch = nextStarted();
        assertEquals("com.bridario.lib_common.activity.NewSplashActivity", relaunch.getComponent().getClassName());
    }

    @Test
    public void deleteAccountDropsTheUserOnTheServer() throws Exception {
        String token = newUser();
        JsonObject user = baseInfo();
        SettingActivity s = settings();
        confirm(s, R.id.rl_delete_account);
        assertEquals(401, call("baseInfo", "{}", token).get("code").getAsInt());
        assertEquals("", UserInfoManager.getUserToken());
        // Signing in again with the same phone makes a new account.
        JsonObject again = call("submit", "{\"shanYanToken\":\"" + user.get("phone").getAsString() + "\"}", "").getAsJsonObject("data");
        String newToken = again.get("token").getAsString();
        assertNotEquals(user.get("id"), call("baseInfo", "{}", newToken).getAsJsonObject("data").get("id"));
    }

    @Test
    public void vipDialogOpensTheBuyVipPageOfTheUser() throws Exception {
        newUser();
        JsonObject user = baseInfo();
        // VIP 0 shows the tips bar; its dialog's confirm closes the dialog and opens the buy-VIP
        // page for this user's phone and id.
        UserInfoManager.setVip(0);   // as stored for a user who has just signed in
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_vip_tips).getVisibility());
        click(main.findViewById(R.id.rl_vip_tips));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_sure));
        assertFalse(dialog.isShowing());
        Activity web = launchNext();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(HttpConfig.BuyVipUrl + "?phone=" + user.get("phone").getAsString() + "&uid=" + user.get("id").getAsInt(), url);
    }

    @Test
    public void vipDialogClosesOnClose() throws Exception {
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // The dialog is shown directly; its close button dismisses it and starts nothing.
        ActivityUtil.showVipDialog(main);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_close));
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    @Test
    public void webViewShowsThePageUnderItsOwnTitleAndGoesBackThroughItsHistory() throws Exception {
        newUser();
        int id = baseInfo().get("id").getAsInt();
        String page = HttpConfig.BuyVipUrl + "?uid=" + id;
        // Opened through the router path with the URL as an extra, then created by launchNext.
        ARouter.getInstance().build("/common/UserWebViewActivity").withString(WebViewActivity.EXTRA_URL, page).navigation();
        WebViewActivity web = (WebViewActivity) launchNext();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The page the server serves; the web view hands its title to the chrome client.
        String html = get(page);
        // 7 is the length of "<title>", so the substring is the page title alone.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        assertTrue(texts(web.getWindow().getDecorView()).contains("开通会员"));
        // The user follows the page's link, then goes back twice (the history is what a device's
        // web view records of the pages it shows).
        String link = html.substring(html.indexOf("href=\"") + 6, html.indexOf("\">立即开通"));
        shadowOf(view).pushEntryToHistory(page);
        view.loadUrl(link);
        shadowOf(view).pushEntryToHistory(link);
        // The first back goes from the link to the page and keeps the screen; with no earlier
        // entry, the second back finishes it.
        web.onBackPressed();
        assertEquals(page, view.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void userInfoIsFetchedAgainOnReturnSoAVipBoughtOnThePageShows() throws Exception {
        // After VIP is bought through the page's link, the same instance goes through pause, stop,
        // restart and resume; the tab then shows VIP, so user info is fetched again on return.
        newUser();
        View v = mine();
        tap(v.findViewById(R.id.ll_open_vip));
        String html = get(nextUrl());
        // The user opens VIP on the page (its link) and comes back to the tab.
        get(html.substring(html.indexOf("href=\"") + 6, html.indexOf("\">立即开通")));
        controller.pause().stop().restart().resume();
        settle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_has_vip).getVisibility());
        assertEquals("已开通", text(v, R.id.tv_user_vip));
    }

    @Test
    public void incomeWithdrawalWaitsForTheUserInfo() throws Exception {
        MyIncomeActivity income;
        // While this thread holds the server's lock the server cannot answer, so the withdrawal
        // tap comes before the user info and starts nothing.
        synchronized (SERVER) {                                           // the server answers under its lock: after the tap
            income = Robolectric.buildActivity(MyIncomeActivity.class, new Intent(app, MyIncomeActivity.class)).setup().get();
            income.findViewById(R.id.tv_withdrawal).performClick();
            assertNull(startedClass());
        }
        // Once the lock is released and the looper settles, the user info has arrived and the same
        // button opens the withdrawal list.
        settle();
        click(income.findViewById(R.id.tv_withdrawal));
        assertEquals(MyWithdrawalListActivity.class.getName(), startedClass());
    }

    @Test
    public void auditModeHidesTheOperationGridAndTheVipEntries() throws Exception {
        // With the audit flag on, the operation grid is hidden and empty, the VIP entries are
        // gone, and the phone field shows a fixed number; finally clears the flag even if an
        // assertion fails.
        SPStaticUtils.put("is_audit", true);
        try {
            View v = mine();
            assertEquals(View.GONE, v.findViewById(R.id.ll_operation).getVisibility());
            assertEquals(0, ((RecyclerView) v.findViewById(R.id.rl_mine_operation)).getAdapter().getItemCount());
            for (int id : new int[]{R.id.ll_open_vip, R.id.rl_open_vip, R.id.tv_no_vip, R.id.tv_has_vip}) {
                assertEquals(View.GONE, v.findViewById(id).getVisibility());
            }
            assertEquals("13800000000", text(v, R.id.tv_user_phone));
        } finally {
            SPStaticUtils.remove("is_audit");
        }
    }

    @Test
    public void aQuickSecondTapIsDropped() throws Exception {
        View v = mine();
        tap(v.findViewById(R.id.tv_income));
        assertEquals(MyIncomeActivity.class.getName(), startedClass());
        click(v.findViewById(R.id.tv_coins));
        assertNull(nextStarted());
    }

    @Test
    public void bannerStopsTurningWhileTheScreenIsPaused() throws Exception {
        Banner banner = mine().findViewById(R.id.banner);
        List<Integer> turns = new ArrayList<>();
        banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turns.add(position);
            }
        });
        // 3.1 seconds of looper time give exactly one page turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, turns.size());
        controller.pause();
        // Ten more seconds while paused give no further turn, so turning stops on pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, turns.size());
    }

    @Test
    public void cancellingLogOutKeepsTheSession() throws Exception {
        String token = newUser();
        SettingActivity s = settings();
        click(s.findViewById(R.id.tv_logout));
        // The negative button keeps everything: the token still gets 200, stays stored, and
        // settings stays open.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(200, call("baseInfo", "{}", token).get("code").getAsInt());
        assertEquals(token, UserInfoManager.getUserToken());
        assertFalse(s.isFinishing());
        assertNull(nextStarted());
    }
}
