/*
 * Robolectric tests that launch ThirdMainActivity, find its ThirdHomeFragment and drive the home
 * tab's pagers, lists and taps, checking what the views show and which Intent each tap starts.
 * Most tests go through home(), which launches a fresh activity, stores it in main and returns the
 * home fragment; page() then reaches child pages through each ViewPager's FragmentPagerAdapter.
 * Taps go through tap(), which advances the main looper one second first, and list paging goes
 * through pull(), which reports whether SmartRefreshLayout accepted the request. Two tests change
 * the catalogue with serverChangesBannersAndRights() and then call reload(), so the server data
 * must be changed before the reload asks for it.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.dialogFragment.UserVipDialogFragment;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendaren.rights.home.activity.LuckyWheelActivity;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.fragment.CarefulChildFragment;
import com.zendaren.rights.home.fragment.CarefulSelectedFragment;
import com.zendaren.rights.home.fragment.HomeAllFragment;
import com.zendaren.rights.home.fragment.HomeChildFragment;
import com.zendaren.rights.home.fragment.HomeViewModel;
import com.zendaren.rights.home.fragment.ThirdHomeFragment;
import com.zendaren.rights.home.search.NewSearchActivity;
import com.zendaren.rights.home.search.SearchResultActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

/**
 * The home tab, ThirdMainActivity's default tab, against the backend stand-in. Catalogue:
 * material types 精选 (1: 11 goods), 服饰 (2: 3 goods, subtypes 连衣裙 夹克), 数码, 家居 (11 subtypes), 美食;
 * 3 zero-price goods (998); banner recTabMiddle 幸运大转盘, 淘宝精选; op sites recTabMiddle 签到 … 会员秒杀 (VIP);
 * recommended rights 影音 (腾讯视频 VIP, 网易云音乐), 出行; init recTabBgLink rights://mySignIn.
 */
public class HomeTabTest extends AppTestBase {

    /**
     * Set by home() and by the test that adds CarefulSelectedFragment itself; vipDialogShown()
     * reads its fragment manager, so one of those must run first.
     */
    private ThirdMainActivity main;

    // ------------------------------------------------------------------ the jobs

    @Test
    public void tabsAreBuiltFromInitInfoMaterialTypes() {
        ThirdHomeFragment home = home();
        SlidingTabLayout tabs = home.getView().findViewById(R.id.common_tab);
        // Five tabs, one per material type, with page 0 built as HomeAllFragment and every other
        // page as HomeChildFragment.
        assertEquals(5, tabs.getTabCount());
        assertEquals("精选", tabs.getTitleView(0).getText().toString());
        assertEquals("美食", tabs.getTitleView(4).getText().toString());
        assertTrue(page(home, R.id.view_pager_content, 0) instanceof HomeAllFragment);
        for (int i = 1; i < 5; i++) {
            assertTrue(page(home, R.id.view_pager_content, i) instanceof HomeChildFragment);
        }
        ImageView sign = home.getView().findViewById(R.id.iv_sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        // The GIF arrives on Glide's threads, so visibility alone does not prove it loaded;
        // loaded() polls for the drawable.
        assertTrue("sign GIF loaded", loaded(sign));
    }

    @Test
    public void goodsListPagesRefreshesAndStopsOnEmptyPage() {
        View all = all();
        SmartRefreshLayout refresh = all.findViewById(R.id.home_refresh);
        // Type 1 has 11 goods: the first page brings 10, and the extra 1 is an adapter item
        // besides the goods rows.
        assertEquals(1 + 10, rows(all, R.id.rl_home_all));
        assertTrue(pull(refresh, true));
        // The first load-more adds the eleventh goods, giving 1 + 11 items.
        assertEquals(1 + 11, rows(all, R.id.rl_home_all));
        assertTrue(pull(refresh, true));
        // The second load-more is accepted but returns an empty page, so the count stays 12 and
        // the layout then stops offering load-more.
        assertEquals(1 + 11, rows(all, R.id.rl_home_all));
        assertFalse("load-more stops after an empty page", pull(refresh, true));
        assertTrue(pull(refresh, false));
        // A refresh goes back to the first page, 1 + 10 items, and the next line shows load-more
        // is accepted again.
        assertEquals(1 + 10, rows(all, R.id.rl_home_all));
        assertTrue(pull(refresh, true));
    }

    @Test
    public void zeroPriceBlockShowsAtMostTwo() {
        View all = all();
        assertEquals(View.VISIBLE, all.findViewById(R.id.cs_zero_good).getVisibility());
        RecyclerView zero = all.findViewById(R.id.rl_zero_product);
        // The catalogue has 3 zero-price goods but the adapter holds only 2 of them.
        assertEquals(2, zero.getAdapter().getItemCount());
        tapRow(zero, 1);
        Intent detail = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1, the second zero-price row, carries goods id t09 to the detail page.
        assertEquals("t09", detail.getStringExtra("goodsId"));
    }

    @Test
    public void bannerTapGoesThroughStartAppActivity() {
        View banner = all().findViewById(R.id.home_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner view's first child is the ViewPager; the page on screen is the child whose
        // left edge equals the pager's scroll offset, the same search as shownBanner().
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        View shown = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                shown = pages.getChildAt(i);
            }
        }
        tap(shown);
        // the first banner, 幸运大转盘: rights://homeLuckyWheel
        assertEquals(LuckyWheelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void recommendedRightsTabsFillAPagerOfCarefulChildPages() {
        HomeAllFragment all = (HomeAllFragment) page(home(), R.id.view_pager_content, 0);
        TabLayout tabs = all.getView().findViewById(R.id.tab_home);
        // Three tabs: 热门 first, then one per recommended-rights group; tab titles are read from
        // each tab's custom view.
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(Arrays.asList("热门", "影音", "出行").get(i), texts(tabs.getTabAt(i).getCustomView()).get(0));
            assertTrue(page(all, R.id.vg_home, i) instanceof CarefulChildFragment);
        }
        // Page 0 opens on the op-site entries, whose first title is 签到, while page 2 shows the 出行
        // group's first right.
        assertEquals("签到", texts(page(all, R.id.vg_home, 0).getView()).get(0));
        assertEquals("打车券", texts(page(all, R.id.vg_home, 2).getView()).get(0));
        // the MagicIndicator line has one slot per tab
        assertEquals(3, count(all.getView().findViewById(R.id.topicIndicator), DummyPagerTitleView.class));
    }

    @Test
    public void goodsTapOpensProductDetailWithGoodsId() throws Exception {
        // Position 0 is the extra item, so position 1 is the first goods, t01.
        tapRow(all().findViewById(R.id.rl_home_all), 1);
        Intent intent = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t01", intent.getStringExtra("goodsId"));
        // Launching the detail activity with the very Intent the tap started proves the goods id
        // is enough for it to load and show that goods' title.
        assertTrue(texts(launch(NewProductDetailActivity.class, intent).getWindow().getDecorView()).toString()
                .contains("无线蓝牙耳机 降噪运动款"));
    }

    @Test
    public void signInEntriesOpenSignIn() {
        ThirdHomeFragment home = home();
        View all = page(home, R.id.view_pager_content, 0).getView();
        // All three entries, the sign GIF on the host and two images on page 0, must each start
        // MySignInActivity.
        for (View entry : new View[]{home.getView().findViewById(R.id.iv_sign), all.findViewById(R.id.iv_red),
                all.findViewById(R.id.iv_get)}) {
            tap(entry);
            assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void homeImagesOpenTheHomeLink() {
        View all = all();
        // The image is filled from recTabBgPic and, like the bike image below, taps through to the
        // recTabBgLink target.
        assertTrue("recTabBgPic shown", loaded(all.findViewById(R.id.iv_home_banner)));
        View bike = all.findViewById(R.id.iv_home_get_bike);
        assertEquals(View.VISIBLE, bike.getVisibility());
        tap(bike);
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchEntryOpensSearchWithEmptyName() {
        tap(home().getView().findViewById(R.id.ll_home_search));
        Intent search = nextStarted();
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        // The extra is present but empty, not absent, so the search page opens with no preset
        // query.
        assertEquals("", search.getStringExtra("searchName"));
    }

    @Test
    public void homeChildShowsHeaderNavigationAndGrid() {
        // Page 1 is type 2, whose 3 goods give 1 + 3 adapter items in a two-column grid.
        View child = page(home(), R.id.view_pager_content, 1).getView();
        assertTrue("top image", loaded(child.findViewById(R.id.iv_home_banner)));
        assertEquals(View.VISIBLE, child.findViewById(R.id.iv_home_get_bike).getVisibility());
        RecyclerView grid = child.findViewById(R.id.rl_child_home);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1 + 3, grid.getAdapter().getItemCount());
        RecyclerView nav = child.findViewById(R.id.rv_navigation);
        // The navigation row lists type 2's subtypes in order; tapping one searches for its name.
        assertEquals(Arrays.asList("连衣裙", "夹克"), texts(nav));
        tap(nav.getChildAt(0));
        Intent search = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", search.getStringExtra("searchContent"));
        tap(child.findViewById(R.id.iv_home_banner));
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void goodsRowShowsTheCouponOfGoodsThatCostNothingAfterIt() {
        RecyclerView grid = page(home(), R.id.view_pager_content, 2).getView().findViewById(R.id.rl_child_home);
        // Scrolling to the last item brings t08's row into the laid-out children, since only those
        // are searched below.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);   // 数码: t08 costs 0 after its 19 yuan coupon
        settle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            // The title is matched exactly, including the six leading spaces the row's text
            // carries.
            if (texts(row).contains("      透明防摔手机壳")) {
                assertEquals(View.VISIBLE, row.findViewById(R.id.ll_coupon).getVisibility());
                return;
            }
        }
        // Reached only when no laid-out row has t08's title.
        throw new AssertionError("no row of t08");
    }

    @Test
    public void homeChildGridRefreshesAndStopsOnEmptyPage() {
        View child = page(home(), R.id.view_pager_content, 1).getView();
        SmartRefreshLayout refresh = child.findViewById(R.id.home_refresh);
        // Type 2's 3 goods all came on the first page, so this first load-more is accepted but
        // returns nothing new and the count stays 1 + 3.
        assertTrue(pull(refresh, true));
        assertEquals(1 + 3, rows(child, R.id.rl_child_home));
        // After that empty page the layout refuses load-more until a refresh, shown by the next
        // two pulls.
        assertFalse("load-more stops after an empty page", pull(refresh, true));
        assertTrue(pull(refresh, false));
        assertEquals(1 + 3, rows(child, R.id.rl_child_home));
        assertTrue(pull(refresh, true));
    }

    @Test
    public void rightsPicksGateVipItemsAndOpenTheOthers() {
        HomeAllFragment all = (HomeAllFragment) page(home(), R.id.view_pager_content, 0);
        RecyclerView hot = page(all, R.id.vg_home, 0).getView().findViewById(R.id.rv_navigation);
        // A needVip item tapped by a user without VIP starts nothing and shows
        // UserVipDialogFragment instead.
        tap(hot.getChildAt(4));   // 会员秒杀, needVip 1
        assertNull(nextStarted());
        assertTrue(vipDialogShown());
        tap(hot.getChildAt(0));   // 签到: rights://mySignIn
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView media = page(all, R.id.vg_home, 1).getView().findViewById(R.id.rv_navigation);
        tap(media.getChildAt(1)); // 网易云音乐, needVip 0
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A right that needs no VIP opens its link in WebViewActivity, passed as EXTRA_URL against
        // the server's base URL.
        assertEquals(SERVER.baseUrl() + "page/rights?name=music", web.getStringExtra("EXTRA_URL"));
    }

    // ------------------------------------------------------------------ rules and branches

    @Test
    public void vipUserOpensVipPicksDirectly() throws Exception {
        String token = newUser();
        // The new user's numeric id comes from the baseInfo reply's data object and is needed by
        // the vip/open request.
        int id = call("baseInfo", "{}", token).getAsJsonObject("data").get("id").getAsInt();
        HttpURLConnection open = (HttpURLConnection) new URL(SERVER.baseUrl() + "vip/open?uid=" + id).openConnection();
        // Reading the response code sends the GET; VIP must be granted before home() launches the
        // activity so the tab sees a VIP user.
        assertEquals(200, open.getResponseCode());
        HomeAllFragment all = (HomeAllFragment) page(home(), R.id.view_pager_content, 0);
        RecyclerView media = page(all, R.id.vg_home, 1).getView().findViewById(R.id.rv_navigation);
        tap(media.getChildAt(0)); // 腾讯视频, needVip 1
        // For a VIP user the same needVip item opens its web page with no dialog.
        assertFalse(vipDialogShown());
        assertEquals(SERVER.baseUrl() + "page/rights?name=tx", nextStarted().getStringExtra("EXTRA_URL"));
    }

    @Test
    public void homeChildNavigationShowsAtMostTen() {
        View child = page(home(), R.id.view_pager_content, 3).getView();
        // Type 家居 has 11 subtypes; the row keeps the first 10 in catalogue order and drops 雨伞's
        // successor.
        assertEquals(Arrays.asList("保温杯", "四件套", "抽纸", "洗衣液", "收纳盒", "台灯", "拖鞋", "毛巾", "衣架", "雨伞"),
                texts(child.findViewById(R.id.rv_navigation)));
    }

    @Test
    public void aReloadFollowsTheServersNewBannersAndRights() throws Exception {
        HomeAllFragment all = (HomeAllFragment) page(home(), R.id.view_pager_content, 0);
        serverChangesBannersAndRights();
        reload(all);
        TabLayout tabs = all.getView().findViewById(R.id.tab_home);
        // With no recommended rights left, only the 热门 tab remains.
        assertEquals(1, tabs.getTabCount());
        assertEquals("热门", texts(tabs.getTabAt(0).getCustomView()).get(0));
        tap(shownBanner(all.getView().findViewById(R.id.home_banner)));
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void carefulSelectedPageHasALineSlotPerTabAndFollowsAReload() throws Exception {
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        CarefulSelectedFragment page = CarefulSelectedFragment.newInstance("1");
        // commitNow attaches the page synchronously over the activity content, so its view exists
        // once settle() has run the loads.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        assertEquals(3, ((TabLayout) page.getView().findViewById(R.id.tab_home)).getTabCount());
        assertEquals(3, count(page.getView().findViewById(R.id.topicIndicator), DummyPagerTitleView.class));
        serverChangesBannersAndRights();
        reload(page);
        assertEquals(1, ((TabLayout) page.getView().findViewById(R.id.tab_home)).getTabCount());
        // The MagicIndicator follows the tab count after a reload, from 3 slots down to 1.
        assertEquals(1, count(page.getView().findViewById(R.id.topicIndicator), DummyPagerTitleView.class));
        tap(shownBanner(page.getView().findViewById(R.id.home_banner)));
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /** The server now has one recTabMiddle banner, to the sign-in page, and no recommended rights. */
    private static void serverChangesBannersAndRights() throws Exception {
        // The first recTabMiddle banner is edited in place, then becomes the only element of a new
        // array that replaces the old list.
        JsonObject sign = catalogue().getAsJsonObject("banners").getAsJsonArray("recTabMiddle").get(0).getAsJsonObject();
        sign.addProperty("linkUrl", "rights://mySignIn");
        JsonArray banners = new JsonArray();
        banners.add(sign);
        catalogue().getAsJsonObject("banners").add("recTabMiddle", banners);
        // An empty array, not a missing key, so the rights request still succeeds but yields no
        // groups.
        catalogue().add("recommendRights", new JsonArray());
    }

    /** Asks the page's view model for the banners and the recommended rights again, as a reload does. */
    private void reload(Fragment page) {
        // ViewModelProvider with the fragment as owner returns the instance already stored for
        // that owner and class, if one exists.
        HomeViewModel model = new ViewModelProvider(page).get(HomeViewModel.class);
        model.getMineBannerList("recTabMiddle");
        model.getRecommendRightsList();
        settle();
    }

    /** The page of a banner that is shown now. */
    private static View shownBanner(View banner) {
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Null when no child lines up with the scroll offset, for example mid-scroll.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }

    private ThirdHomeFragment home() {
        // Each call launches a new activity and replaces main, so earlier views are not reused
        // across calls.
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThirdHomeFragment) {
                return (ThirdHomeFragment) f;
            }
        }
        // Only reached when the activity holds no ThirdHomeFragment among its support fragments.
        throw new AssertionError("no home tab");
    }

    /** The view of HomeAllFragment, page 0 of the home tab. */
    private View all() {
        return page(home(), R.id.view_pager_content, 0).getView();
    }

    private static Fragment page(Fragment host, int pager, int index) {
        ViewPager vp = host.getView().findViewById(pager);
        // Goes through getItem on the adapter, so the pager's adapter must be a
        // FragmentPagerAdapter or the cast fails.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(index);
    }

    private static int rows(View fragmentView, int list) {
        // Counts adapter items, not laid-out children, so rows off screen are included.
        return ((RecyclerView) fragmentView.findViewById(list)).getAdapter().getItemCount();
    }

    private static int count(View view, Class<?> type) {
        // The root view itself counts when it matches, then every descendant is visited
        // recursively.
        int n = type.isInstance(view) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), type);
            }
        }
        return n;
    }

    private boolean vipDialogShown() {
        // Searches the platform android.app fragment manager, not the support one, since that is
        // where UserVipDialogFragment is looked for.
        for (android.app.Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof UserVipDialogFragment) {
                return true;
            }
        }
        return false;
    }

    /** Glide loads pictures on its own threads, which settle() does not wait for. */
    private boolean loaded(ImageView image) {
        // Up to 100 settle() rounds; returns false if the drawable never arrives in that time.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            settle();
        }
        return image.getDrawable() != null;
    }

    /** A tap as a user makes it: later than the double-tap guard of the last one. */
    private void tap(View view) {
        // Every tap, the first included, costs one second of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** Taps the row of an adapter position, scrolled into view. */
    private void tapRow(RecyclerView rv, int position) {
        // Scrolling and settling first lets the holder be laid out; a position still off screen
        // fails the assertion.
        rv.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        tap(holder.itemView);
    }

    /** Pulls the list down (refresh) or up (load-more) as a drag does; false if the layout refuses. */
    private boolean pull(SmartRefreshLayout refresh, boolean loadMore) {
        // started only records whether SmartRefreshLayout accepted the request, for example false
        // after an empty load-more page, not whether data changed.
        boolean started = loadMore ? refresh.autoLoadMore() : refresh.autoRefresh();
        for (int i = 0; i < 2; i++) {   // the drag, the answer, the spring back
            // Two rounds of 2 seconds each, 4 seconds in all, with settle() after each so the
            // reply and the animation both finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            settle();
        }
        return started;
    }
}
