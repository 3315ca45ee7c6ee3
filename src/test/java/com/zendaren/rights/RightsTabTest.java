/*
 * Robolectric tests that drive the rights tab of ThirdMainActivity, the phone-fee coupon screen
 * and the call-ticket pages against the test backend SERVER, whose clock can be moved. Screens are
 * opened either through openRightsTab or through ARouter navigation followed by launchNext. Each
 * test then clicks views and checks which activity nextStarted reports, along with its extras.
 * Server-side state is read back with call, using the token that newUser returns; rows, for
 * example, lists one kind of coupon on one tab. Tests share the server clock and the is_audit
 * preference, so both are reset after every test.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.dialogFragment.UserVipDialogFragment;
import com.bridario.lib_common.view.FloatBallView;
import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.blankj.utilcode.util.SPStaticUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zendaren.rights.home.activity.CallCouponActivity;
import com.zendaren.rights.home.activity.MyCallTicketActivity;
import com.zendaren.rights.home.fragment.FirstCallListFragment;
import com.zendaren.rights.home.fragment.FirstPrerogativeFragment;
import com.zendaren.rights.home.search.NewSearchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rights tab, the phone-fee coupon screen and the call-ticket pages. */
public class RightsTabTest extends AppTestBase {

    /**
     * Set only by openRightsTab, so assertVipDialog, which reads main, works only in tests that
     * opened the rights tab first.
     */
    private ThirdMainActivity main;
    /**
     * Kept so a test can drive the main screen's lifecycle itself, for example pausing and
     * resuming it.
     */
    private ActivityController<ThirdMainActivity> controller;

    /**
     * Several tests shift the server clock by days and one sets is_audit, so both are restored
     * here; otherwise coupon validity and sign-image visibility would leak into later tests.
     */
    @After
    public void resetClockAndAudit() {
        SERVER.setClock(Clock.systemDefaultZone());
        // SPStaticUtils keeps its preferences object from one test to the next.
        SPStaticUtils.remove("is_audit");
    }

    // ------------------------------------------------------------ jobs: the rights tab

    @Test
    public void bannerShowsRightsTopAndOpensItsLink() {
        // The tab view returned here is the view of the visible FirstPrerogativeFragment, so every
        // lookup below is scoped to the rights tab.
        View tab = openRightsTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_banner).getVisibility());
        // The banner's pager is its first child; its adapter also holds the looping copies, which
        // is why the count is four for two images.
        ViewPager pages = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());   // two images and the two loop pages
        // shownPage picks the page actually on screen rather than a loop copy, so the tap reaches
        // the first real banner.
        click(shownPage(pages));
        assertStarted(CallCouponActivity.class, nextStarted());   // first banner: rights://homeCoupon
    }

    @Test
    public void bannerPlaysOnWhenTheScreenIsShownAgainAfterAPause() {
        View tab = openRightsTab();
        // Same pager lookup as in the banner test: the banner's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        controller.pause().resume();   // a dialog-style screen came on top and went again
        // Read after resume, so the comparison measures only the auto-play that runs once the
        // screen is back.
        int shown = pages.getCurrentItem();
        // Four seconds of main-looper time let the banner's timer fire; if resume did not restart
        // the loop, the current item would stay equal to the one read before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNotEquals(shown, pages.getCurrentItem());
    }

    @Test
    public void navigationGridOpensFreeItemsAndAsksNonVipForVip() {
        RecyclerView grid = openRightsTab().findViewById(R.id.rv_navigation);
        assertEquals(10, grid.getAdapter().getItemCount());   // of the 11 the server sends
        assertEquals("视频会员", title(grid, 4));
        click(row(grid, 4));   // needVip 1
        // A gated item must start nothing for a non-VIP user; the VIP dialog is shown instead.
        assertNull(nextStarted());
        // Found through main's fragment manager, so this check depends on openRightsTab having set
        // main.
        assertVipDialog();
        click(row(grid, 0));   // 搜耳机: rights://homeSearch?searchName=耳机
        Intent search = nextStarted();
        assertStarted(NewSearchActivity.class, search);
        assertEquals("耳机", search.getStringExtra("searchName"));
    }

    @Test
    public void categoryListOpensFreeEntriesAndAsksNonVipForVip() {
        RecyclerView list = openRightsTab().findViewById(R.id.rv_classify);
        assertEquals(3, list.getAdapter().getItemCount());
        // Each category row holds its own nested RecyclerView under the same id, and its first
        // entry is the gated one.
        RecyclerView videos = row(list, 0).findViewById(R.id.rv_classify);
        assertEquals("腾讯视频月卡", title(videos, 0));
        click(row(videos, 0));   // needVip 1
        assertNull(nextStarted());
        assertVipDialog();
        click(row(row(list, 1).findViewById(R.id.rv_classify), 0));   // 话费折扣券: rights://homeCallTicket?type=2
        Intent tickets = nextStarted();
        assertStarted(MyCallTicketActivity.class, tickets);
        // The type travels as a string extra, so "2" rather than an int is compared.
        assertEquals("2", tickets.getStringExtra("type"));
    }

    @Test
    public void tabStripFollowsTheListAndScrollsIt() {
        View tab = openRightsTab();
        RecyclerView tabs = tab.findViewById(R.id.rv_pre);
        RecyclerView list = tab.findViewById(R.id.rv_classify);
        assertEquals(Arrays.asList("视频会员", "话费充值", "外卖美食"), texts(tabs));
        // A tab counts as selected when its title text is white; assertSelectedTab also checks
        // that every other tab is not white.
        assertSelectedTab(tabs, 0);
        click(row(tabs, 2));
        assertSelectedTab(tabs, 2);
        // Tapping the third tab must scroll the list itself: the offset grows from zero and the
        // last category ends fully visible.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        // Scrolls well past the top, and settle lets the list's scroll handling run, so the strip
        // must move its selection back to the first tab.
        list.scrollBy(0, -10000);
        settle();
        assertSelectedTab(tabs, 0);
    }

    @Test
    public void searchEntryOpensSearchWithoutText() {
        click(openRightsTab().findViewById(R.id.rl_search));
        Intent search = nextStarted();
        assertStarted(NewSearchActivity.class, search);
        // The entry passes an empty searchName rather than leaving the extra out, so the compared
        // value is "" and not null.
        assertEquals("", search.getStringExtra("searchName"));
    }

    @Test
    public void signImageOpensSignIn() {
        View hb = openRightsTab().findViewById(R.id.tv_hb);
        // Shown only outside audit mode; auditModeHidesTheSignImage covers the other case.
        assertEquals(View.VISIBLE, hb.getVisibility());
        click(hb);
        assertStarted(MySignInActivity.class, nextStarted());
    }

    @Test
    public void floatBallShowsTheRightsSceneAndOpensItsLink() {
        View tab = openRightsTab();
        // The ball is found by scanning the direct children of rl_pre; if none is a FloatBallView
        // it stays null and the findViewById below throws.
        FloatBallView ball = null;
        ViewGroup pre = tab.findViewById(R.id.rl_pre);
        for (int i = 0; i < pre.getChildCount(); i++) {
            if (pre.getChildAt(i) instanceof FloatBallView) ball = (FloatBallView) pre.getChildAt(i);
        }
        View top = ball.findViewById(R.id.float_top);
        assertEquals(View.VISIBLE, top.getVisibility());
        // In the rights scene only the top half of the ball is shown, and the bottom half is gone.
        assertEquals(View.GONE, ball.findViewById(R.id.float_bottom).getVisibility());
        click(top);   // rights://homeCallTicket?type=1
        Intent tickets = nextStarted();
        assertStarted(MyCallTicketActivity.class, tickets);
        assertEquals("1", tickets.getStringExtra("type"));
    }

    // ------------------------------------------------------------ jobs: coupons and call tickets

    @Test
    public void couponScreenShowsBothKindsAndOpensTheirTickets() throws Exception {
        newUser();
        // route navigates by path and launches whatever activity was started, so the check on its
        // own intent proves the path maps to CallCouponActivity.
        Activity coupons = route("/third/CallCouponActivity");
        assertStarted(CallCouponActivity.class, coupons.getIntent());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.iv_coupon1).getVisibility());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.iv_coupon2).getVisibility());
        // The empty view stays hidden as long as at least one coupon kind is shown.
        assertEquals(View.GONE, coupons.findViewById(R.id.ll_empty).getVisibility());
        click(coupons.findViewById(R.id.iv_coupon1));
        // The first image opens the discount tickets (type "2") and the second opens the rebate
        // tickets (type "1").
        assertEquals("2", nextStarted().getStringExtra("type"));
        click(coupons.findViewById(R.id.iv_coupon2));
        Intent rebate = nextStarted();
        assertStarted(MyCallTicketActivity.class, rebate);
        assertEquals("1", rebate.getStringExtra("type"));
    }

    @Test
    public void callTicketTabsAndPagesGoInStep() throws Exception {
        newUser();
        // tickets always navigates through the /third route, with the given type as a string
        // extra.
        MyCallTicketActivity tickets = tickets("2");
        SlidingTabLayout tabs = tickets.findViewById(R.id.tl_call);
        ViewPager pager = tickets.findViewById(R.id.view_pager);
        // The header title depends on the type extra; type "2" gives the discount-coupon title.
        assertEquals("我的话费折扣券", this.<TextView>view(tickets, R.id.my_ticket).getText().toString());
        assertEquals(Arrays.asList("未使用", "已使用", "已失效"),
                Arrays.asList(tabs.getTitleView(0).getText().toString(), tabs.getTitleView(1).getText().toString(),
                        tabs.getTitleView(2).getText().toString()));
        // Page index 0 is the unused tab, and its texts must include both the use button and the
        // discount label.
        assertTrue(texts(page(tickets, 0)).containsAll(Arrays.asList("立即使用", "立减5元")));   // the 2 yuan coupon, status 1
        // The title TextView's parent is the tab cell that handles clicks, so the click goes to
        // the parent.
        click((View) tabs.getTitleView(2).getParent());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(texts(page(tickets, 2)).contains("已失效"));     // the expired 3 yuan coupon
        // Changing the pager directly, and settling, must move the tab strip with it: the two stay
        // in step in both directions.
        pager.setCurrentItem(1);
        settle();
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(0, list(tickets, 1).getAdapter().getItemCount());   // nothing used yet
    }

    @Test
    public void callTicketHeaderShowsAmountAndRuleOfTheUnusedPage() throws Exception {
        newUser();
        MyCallTicketActivity tickets = tickets("1");
        // The header amount is read from the unused page; with type "1" it is the sum of the
        // rebate coupons, shown with two decimals.
        assertEquals("15.00", this.<TextView>view(tickets, R.id.tv_amount).getText().toString());   // 5 + 10 yuan
        click(tickets.findViewById(R.id.tv_rule));
        Intent rule = nextStarted();
        assertStarted(SeckillRuleActivity.class, rule);
        // The rule screen receives its text as the rule_content extra, and for type "1" it opens
        // with the rebate-coupon prefix.
        assertTrue(rule.getStringExtra("rule_content").startsWith("话费返利券："));
    }

    @Test
    public void usableAndUsedCouponsOpenTheirUseUrl() throws Exception {
        newUser();
        MyCallTicketActivity tickets = tickets("2");
        // An unused coupon with status 1 opens WebViewActivity with its use URL in EXTRA_URL.
        click(row(list(tickets, 0), 0));
        Intent web = nextStarted();
        assertStarted(WebViewActivity.class, web);
        String useUrl = web.getStringExtra(WebViewActivity.EXTRA_URL);
        assertTrue(useUrl.contains("coupon/use?id="));
        try (InputStream page = new URL(useUrl).openStream()) {   // the web page uses the coupon
            // Reading a byte makes sure the request actually reaches the server before the screen
            // is reopened.
            page.read();
        }
        // The screen is opened again so that its lists load fresh from the server, where the
        // coupon now sits on the used tab.
        tickets = tickets("2");
        click((View) this.<SlidingTabLayout>view(tickets, R.id.tl_call).getTitleView(1).getParent());
        RecyclerView used = list(tickets, 1);
        assertTrue(texts(used).contains("查看详情"));   // status 5
        click(row(used, 0));
        // A used coupon reopens the same use URL that the usable one had.
        assertEquals(useUrl, nextStarted().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void lockedCouponVideoCountsTodaysWatch() throws Exception {
        String token = newUser();
        MyCallTicketActivity tickets = tickets("1");
        RecyclerView list = list(tickets, 0);
        assertEquals("话费解锁", this.<TextView>view(row(list, 0), R.id.tv_use).getText().toString());   // 5 yuan, status 2
        click(row(list, 0));
        // A locked coupon shows a dialog instead of starting a screen, so the latest dialog is the
        // one just opened.
        Dialog credit = ShadowDialog.getLatestDialog();
        assertTrue(credit.isShowing());
        click(credit.findViewById(R.id.tv_look));   // the reward video plays and reports
        // The row's counter shows the days watched out of three, and the server's watchDayCount
        // must agree with it.
        assertEquals("(1/3)", this.<TextView>view(row(list, 0), R.id.tv_watch_day).getText().toString());
        assertEquals(1, rows(token, "1", 1).get(0).getAsJsonObject().get("watchDayCount").getAsInt());
        assertEquals("观看成功", ((TextView) credit.findViewById(R.id.tv_credit_title)).getText().toString());
        // The same button now closes the dialog.
        click(credit.findViewById(R.id.tv_look));   // 我知道了
        click(row(list, 0));   // watched today
        // A second tap on the same day must not reopen the dialog; only the toast saying today's
        // video is done appears.
        assertTrue(!credit.isShowing());
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("今日视频已完成"));
    }

    @Test
    public void everyLockedCouponGetsItsOwnVideoInOneVisit() throws Exception {
        // Both routes are checked, and each round uses a fresh user so the counts of the first
        // round do not carry over.
        for (String route : new String[]{"/third/MyCallTicketActivity", "/first/MyCallTicketActivity"}) {
            String token = newUser();
            ARouter.getInstance().build(route).withString("type", "1").navigation();
            ViewPager pager = launchNext().findViewById(R.id.view_pager);
            // The first pager page is taken from the adapter, and its rv_call list is used
            // directly because the other helpers are tied to MyCallTicketActivity.
            RecyclerView list = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_call);
            click(row(list, 0));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_look));   // the first coupon's video
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_look));   // 我知道了
            click(row(list, 1));
            Dialog credit = ShadowDialog.getLatestDialog();
            // The second coupon must still offer its own video, showing the watch prompt and not
            // the success title, so watch state is kept per coupon.
            assertEquals(route, "看视频领话费", ((TextView) credit.findViewById(R.id.tv_credit_title)).getText().toString());
            click(credit.findViewById(R.id.tv_look));
            // Index 1 of the server's unused rebate rows is the second coupon, and its own count
            // must be 1.
            assertEquals(route, 1, rows(token, "1", 1).get(1).getAsJsonObject().get("watchDayCount").getAsInt());
        }
    }

    @Test
    public void callTicketPagesKeepTheirKindWhenTheScreenIsRecreated() throws Exception {
        for (String route : new String[]{"/third/MyCallTicketActivity", "/first/MyCallTicketActivity"}) {
            newUser();
            ARouter.getInstance().build(route).withString("type", "2").navigation();
            // The activity is built from the started intent's class name, so one controller serves
            // both flavours and can call recreate.
            Intent intent = nextStarted();
            @SuppressWarnings("unchecked")
            ActivityController<FragmentActivity> tickets = Robolectric.buildActivity(
                    (Class<FragmentActivity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            settle();
            ViewPager pager = tickets.get().findViewById(R.id.view_pager);
            pager.setCurrentItem(2);   // the expired page, then back: it is kept without its view
            settle();
            pager.setCurrentItem(0);
            settle();
            // recreate destroys the activity and restores its fragments; only fragments that end
            // up with a view are read below.
            tickets.recreate();
            settle();
            List<String> shown = new ArrayList<>();
            for (Fragment page : tickets.get().getSupportFragmentManager().getFragments()) {
                if (page.getView() != null) shown.addAll(texts(page.getView()));
            }
            // After recreation, a page must still show the unused discount coupon, meaning the
            // page kept type "2".
            assertTrue(route, shown.containsAll(Arrays.asList("立即使用", "立减5元")));   // the unused discount coupon
            // The activity is torn down so the next round starts without it.
            tickets.pause().stop().destroy();
        }
    }

    @Test
    public void couponUnlocksOnceItsDaysAreWatched() throws Exception {
        String token = newUser();
        // The id of the first unused rebate coupon, the one the watches below are reported for.
        String id = rows(token, "1", 1).get(0).getAsJsonObject().get("id").getAsString();
        for (int day = 0; day < 3; day++) {
            // The clock moves forward by 0, 1 and 2 days, so each watch falls on a new day and the
            // three watches fill all three days.
            SERVER.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(day)));
            call("getPhoneFeeWatch", "{\"couponId\":\"" + id + "\",\"transId\":\"\"}", token);
        }
        View row = row(list(tickets("1"), 0), 0);
        assertEquals("立即使用", this.<TextView>view(row, R.id.tv_use).getText().toString());
        // With every day watched, the bar is at 100 and the button changes to the use label.
        assertEquals(100, this.<ProgressBar>view(row, R.id.bar).getProgress());
        click(row);
        // Once unlocked, the coupon behaves like a usable one and opens its use page.
        assertStarted(WebViewActivity.class, nextStarted());
    }

    // ------------------------------------------------------------ rules

    @Test
    public void vipOpensGatedItemsOfGridAndList() throws Exception {
        String token = newUser();
        // The user id from baseInfo is what the vip/open endpoint takes to make this user a VIP.
        int id = call("baseInfo", "{}", token).getAsJsonObject("data").get("id").getAsInt();
        new URL(SERVER.baseUrl() + "vip/open?uid=" + id).openStream().close();
        View tab = openRightsTab();
        click(row(tab.findViewById(R.id.rv_navigation), 4));   // 视频会员
        // For a VIP user, the gated grid item opens its rights page instead of the VIP dialog.
        assertTrue(nextStarted().getStringExtra(WebViewActivity.EXTRA_URL).endsWith("page/rights?name=video"));
        RecyclerView videos = row(tab.findViewById(R.id.rv_classify), 0).findViewById(R.id.rv_classify);
        click(row(videos, 0));   // 腾讯视频月卡
        assertTrue(nextStarted().getStringExtra(WebViewActivity.EXTRA_URL).endsWith("page/rights?name=tx"));
    }

    @Test
    public void auditModeHidesTheSignImage() {
        // The flag is set before the tab is opened; the After method removes it again.
        SPStaticUtils.put("is_audit", true);
        assertEquals(View.GONE, openRightsTab().findViewById(R.id.tv_hb).getVisibility());
    }

    @Test
    public void couponScreenShowsOnlyTheKindsStillValid() throws Exception {
        newUser();
        SERVER.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(8)));   // discount coupons ran out
        Activity coupons = route("/third/CallCouponActivity");
        assertEquals(View.GONE, coupons.findViewById(R.id.iv_coupon1).getVisibility());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.iv_coupon2).getVisibility());
        assertEquals(View.GONE, coupons.findViewById(R.id.ll_empty).getVisibility());
        SERVER.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(31)));   // all ran out
        // The screen is opened again so it loads the coupon kinds under the new clock.
        coupons = route("/third/CallCouponActivity");
        assertEquals(View.GONE, coupons.findViewById(R.id.iv_coupon2).getVisibility());
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ll_empty).getVisibility());
    }

    // ------------------------------------------------------------ helpers

    /** Starts the main screen, taps the rights tab and answers the tab's view. */
    private View openRightsTab() {
        // The activity is started with setup, and settle lets its startup requests finish before
        // the tab is tapped.
        controller = Robolectric.buildActivity(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class)).setup();
        settle();
        main = controller.get();
        click(main.findViewById(R.id.rl_tab_shop));
        // Drains the intents the main screen started on its own, so a later nextStarted returns
        // only what the test's own clicks start.
        while (nextStarted() != null) {
            // what the main screen opened on its own
        }
        // Only a visible FirstPrerogativeFragment counts, so a hidden instance left in the manager
        // is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FirstPrerogativeFragment && f.isVisible()) return f.getView();
        }
        throw new AssertionError("rights tab not shown");
    }

    private Activity route(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        // launchNext launches the activity that the navigation started and returns it.
        return launchNext();
    }

    private MyCallTicketActivity tickets(String type) throws Exception {
        ARouter.getInstance().build("/third/MyCallTicketActivity").withString("type", type).navigation();
        return (MyCallTicketActivity) launchNext();
    }

    private View page(MyCallTicketActivity tickets, int index) {
        ViewPager pager = tickets.findViewById(R.id.view_pager);
        // The page fragment comes from the pager's adapter by index and must be a
        // FirstCallListFragment; its view holds the rv_call list.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        assertTrue(page instanceof FirstCallListFragment);
        return page.getView();
    }

    private RecyclerView list(MyCallTicketActivity tickets, int index) {
        return page(tickets, index).findViewById(R.id.rv_call);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // throws for positions off screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Object in, int id) {
        // Works on an Activity or on a View; the unchecked cast fails only when the caller assigns
        // the result to the wrong view type.
        return (V) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id));
    }

    /** The page of a youth banner's pager that is on screen. */
    private static View shownPage(ViewPager pages) {
        // The page whose left edge equals the pager's scroll X is the one on screen; for example,
        // with scrollX 1080 it is the child laid out at left 1080, not the loop copy at 0.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no banner page shown");
    }

    private void assertSelectedTab(RecyclerView tabs, int selected) {
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            int color = ((TextView) row(tabs, i).findViewById(R.id.tv_title)).getCurrentTextColor();
            // Exactly one tab may be white: for every index, being white must match being the
            // selected one.
            assertEquals("tab " + i, i == selected, color == app.getColor(R.color.white));
        }
    }

    private void assertVipDialog() {
        // Searched in the framework fragment manager of main, not the support one.
        assertTrue(main.getFragmentManager().getFragments().stream().anyMatch(UserVipDialogFragment.class::isInstance));
    }

    private static void assertStarted(Class<? extends Activity> screen, Intent intent) {
        // Class names are compared because the intent names only its component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The coupons of one kind on one tab (1 unused, 3 used, 2 expired), as the server lists them. */
    private static JsonArray rows(String token, String couponType, int tab) throws Exception {
        // The tab and couponType go to the server as strings inside the JSON body, and the rows
        // list is read from data.
        JsonObject data = call("getPhoneFeeCouponData", "{\"type\":\"" + tab + "\",\"couponType\":\"" + couponType + "\"}", token)
                .getAsJsonObject("data");
        return data.getAsJsonArray("rows");
    }
}
