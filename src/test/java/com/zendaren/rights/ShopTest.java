/*
 * Robolectric tests that drive the shop tab of ThirdMainActivity and the product detail screen,
 * and check what the screens show and which intents they start. Within one test, the main activity
 * is launched once and kept in the field main; shop() reaches it, and page(i) selects a shop page
 * and returns its view. item forces a layout so off-screen list rows exist, and tap waits one
 * second before each click. Some tests set or read server state directly through call, using a
 * token from newUser, and then compare it with what the screens show.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.base.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.server.BackendServer;
import com.zendaren.rights.home.fragment.ThirdHomeFragment;
import com.zendaren.rights.shop.ThirdShopFragment;
import com.zendaren.rights.shop.adapter.ShopChildAdapter;
import com.zendaren.rights.shop.child.ShopChildFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop tab of ThirdMainActivity and the product detail screen, against the backend stand-in.
 */
public class ShopTest extends AppTestBase {

    // ---------------------------------------------------------------- the jobs

    @Test
    public void shopTabShowsThreeTabsOfShopChildPages() throws Exception {
        // shop() launches the main screen on first use and switches to the second tab, so both
        // views come from a loaded shop fragment.
        ViewPager pager = shop().getView().findViewById(R.id.view_pager_shop);
        TabLayout tabs = shop().getView().findViewById(R.id.tab_shop);
        List<String> titles = new ArrayList<>();
        // Each tab's custom view holds two texts, a name and a subtitle, so three tabs give six
        // titles.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.addAll(texts(tabs.getTabAt(i).getCustomView()));
        assertEquals("[精选, 全场5折起, 淘宝, 最高返90%, 京东, 最高返90%]", titles.toString());
        // Later lines call getView() on getItem(i), so the test relies on the adapter returning
        // the fragments it has already attached.
        ShopChildAdapter pages = (ShopChildAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        for (int i = 0; i < 3; i++) assertTrue(pages.getItem(i) instanceof ShopChildFragment);
        // Selecting tab index 2 must also move the pager; settle lets that page load before its
        // list is read.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(2, pager.getCurrentItem());
        // The 京东 page asks for shopType 2: JD goods only.
        RecyclerView jd = pages.getItem(2).getView().findViewById(R.id.rl_shop_product);
        assertEquals("      充电宝 20000mAh 快充", texts(item(jd, 0)).get(0));
    }

    @Test
    public void shopTabSearchSignAndFloatBall() throws Exception {
        View shop = shop().getView();
        tap(shop.findViewById(R.id.ll_shop_search));
        // Read right after the tap, so the intent checked is the one that tap started.
        Intent search = nextStarted();
        assertEquals("com.zendaren.rights.home.search.NewSearchActivity", search.getComponent().getClassName());
        // The extra must be an empty string, not missing: a null would fail this assertEquals.
        assertEquals("", search.getStringExtra("searchName"));
        tap(shop.findViewById(R.id.iv_sign));
        assertEquals("com.bridario.module_first.mine.activity.MySignInActivity", nextStarted().getComponent().getClassName());
        // getPopupData("mallTab") answers one bottom ball, a JD link.
        View ball = shop.findViewById(R.id.float_bottom);
        assertEquals(View.VISIBLE, ball.getVisibility());
        // Only a bottom ball is answered, so the top ball stays GONE.
        assertEquals(View.GONE, shop.findViewById(R.id.float_top).getVisibility());
        tap(ball);
        // The ball's link is opened as the intent's data, built on the server's base URL.
        assertEquals(SERVER.baseUrl() + "shop/item?goodsId=j02", nextStarted().getDataString());
    }

    @Test
    public void bannerConstFillsGridsAndTapsGoThroughToGoodDetailActivity() throws Exception {
        // page(0) selects the first page and waits for its banner and product data.
        View page = page(0);
        RecyclerView top = page.findViewById(R.id.ry_shop_top);
        RecyclerView two = page.findViewById(R.id.ry_shop_middle1);
        RecyclerView four = page.findViewById(R.id.ry_shop_middle);
        // The top grid has one entry, the two-column grid two entries with three texts each, and
        // the four-column grid four entries.
        assertEquals("[京东秒杀]", texts(top).toString());
        assertEquals("[每日坚果, 30袋装, 爆款, 签到领金币, 天天有奖, 福利]", texts(two).toString());
        assertEquals(4, four.getAdapter().getItemCount());
        assertEquals("[家纺好物, 四件套, 省]", texts(item(four, 0)).toString());

        // Each grid entry routes by its own kind: a goods entry opens NewProductDetailActivity, a
        // sign entry opens the sign-in activity, and a link entry opens a URL.
        tap(item(top, 0));
        Intent detail = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("j03", detail.getStringExtra("goodsId"));
        // shopType travels as a string extra ("2"), not as an int.
        assertEquals("2", detail.getStringExtra("shopType"));
        tap(item(two, 1));
        assertEquals("com.bridario.module_first.mine.activity.MySignInActivity", nextStarted().getComponent().getClassName());
        tap(item(four, 1));
        assertEquals(SERVER.baseUrl() + "shop/item?goodsId=j01", nextStarted().getDataString());
    }

    @Test
    public void productListRefreshesAndLoadsMore() throws Exception {
        RecyclerView list = products(0);
        SmartRefreshLayout refresh = page(0).findViewById(R.id.shop_refresh);
        // Pages hold ten products: 10, then 20, then 23 when the third page brings three.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(refresh);
        assertEquals(20, list.getAdapter().getItemCount());
        loadMore(refresh);
        assertEquals(23, list.getAdapter().getItemCount());
        // Page 4 is empty: load-more turns off and the list stays.
        loadMore(refresh);
        assertEquals(23, list.getAdapter().getItemCount());
        // autoLoadMore() returns false once load-more has been switched off, so it serves as the
        // check.
        assertFalse(refresh.autoLoadMore());
        // A refresh takes the same two idles as loadMore. It replaces the list with page 1 (10
        // items) and turns load-more back on.
        assertTrue(refresh.autoRefresh());
        idle(2);
        idle(2);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void productTapOpensDetailWithGoodsIdAndShopType() throws Exception {
        // products(2) is the JD page, whose second item is j02.
        tap(item(products(2), 1));
        Intent detail = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("j02", detail.getStringExtra("goodsId"));
        assertEquals("2", detail.getStringExtra("shopType"));
        // The intent is launched to check that the detail screen loads the product it names.
        Activity shown = launch(NewProductDetailActivity.class, detail);
        assertTrue(texts(shown.findViewById(R.id.tv_title)).get(0).endsWith("洗衣液 3kg 家庭装"));
    }

    @Test
    public void detailFillsItsViews() throws Exception {
        Activity d = detail("t03", "1");
        // tv_page reads current/total images, and "1/2" matches the two images in rv_goods_img.
        assertEquals("1/2", text(d, R.id.tv_page));
        assertEquals("149", text(d, R.id.tv_current_price));
        assertEquals("¥199淘宝参考价", text(d, R.id.tv_original_price));
        assertEquals("50元优惠券", text(d, R.id.tv_coupon_price));
        assertEquals("下单返¥7.45", text(d, R.id.tv_commission_amount));
        assertEquals("       智能手环 心率血氧监测", text(d, R.id.tv_title));
        // A product with a coupon shows the ticket row and hides the zero-price row;
        // zeroPriceGoodsShowTheZeroPriceRow checks the reverse.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_ticket).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl_zero_price).getVisibility());
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.rv_goods_img)).getAdapter().getItemCount());
        RecyclerView related = d.findViewById(R.id.rv_goods);
        assertEquals(4, related.getAdapter().getItemCount());
        // Related goods carry their own shopType: t01 opens with "0" even though this screen was
        // opened with "1".
        tap(item(related, 0));
        Intent next = nextStarted();
        assertEquals("t01", next.getStringExtra("goodsId"));
        assertEquals("0", next.getStringExtra("shopType"));
    }

    @Test
    public void collectAndRemoveFollowTheServer() throws Exception {
        String token = newUser();
        Activity d = detail("t05", "1");
        // img_first_star_f is the state before collecting and img_first_star_p the state after, as
        // the taps below show.
        assertEquals(R.drawable.img_first_star_f, star(d));
        tap(d.findViewById(R.id.ll_collect));
        // The collect is confirmed on the server through getCollectList, not only through the
        // icon.
        JsonArray held = call("getCollectList", "{\"page\":1}", token).getAsJsonArray("data");
        assertEquals(1, held.size());
        assertEquals("t05", held.get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(R.drawable.img_first_star_p, star(d));
        assertEquals("[商品已收藏]", toast());
        // Opened again, the screen shows what the server holds.
        assertEquals(R.drawable.img_first_star_p, star(detail("t05", "1")));
        // A second tap on the same screen removes the item, and the server list goes back to
        // empty.
        tap(d.findViewById(R.id.ll_collect));
        assertEquals(0, call("getCollectList", "{\"page\":1}", token).getAsJsonArray("data").size());
        assertEquals(R.drawable.img_first_star_f, star(d));
    }

    @Test
    public void buyAsksGoodToUrlAndOpensTheJdLinkForShopType2() throws Exception {
        Activity d = detail("j03", "2");
        tap(d.findViewById(R.id.ll_buy));
        Intent jd = nextStarted();
        assertEquals(Intent.ACTION_VIEW, jd.getAction());
        // The message argument shows the actual URL on failure. Only the prefix is checked, since
        // the uid depends on the user.
        assertTrue(jd.getDataString(), jd.getDataString().startsWith(SERVER.baseUrl() + "shop/buy?goodsId=j03&uid="));
    }

    @Test
    public void buyOpensTheWebPageForTaobaoGoods() throws Exception {
        // Without this, the same buy path starts nothing and shows a toast, as
        // taobaoBuyWithoutTaobaoInstalledOpensNothing checks.
        installTaobao();
        Activity d = detail("t01", "0");
        tap(d.findViewById(R.id.rl_ticket_right));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("EXTRA_URL").startsWith(SERVER.baseUrl() + "shop/buy?goodsId=t01&uid="));
    }

    @Test
    public void ruleDialogOpensSeckillRuleActivity() throws Exception {
        Activity d = detail("t01", "0");
        tap(d.findViewById(R.id.tv_rule));
        // getLatestDialog gives the most recently created dialog, which is the rule dialog the tap
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("购买后预计返利4.45元"));
        tap(dialog.findViewById(R.id.tv_rule));
        Intent rule = nextStarted();
        assertEquals("活动规则", rule.getStringExtra("title"));
        // The class comes from the intent's component, so the test launches whatever activity the
        // dialog named.
        Activity shown = launch(Class.forName(rule.getComponent().getClassName()).asSubclass(Activity.class), rule);
        assertTrue(texts(shown.getWindow().getDecorView()).contains("下单并确认收货后，返利金额计入您的收益，可随时提现。"));
    }

    @Test
    public void collectedGoodsOpenTheDetailOfThatProduct() throws Exception {
        String token = newUser();
        // The goods are collected directly on the server, so the collection list has exactly one
        // entry for this user.
        call("collectGoods", "{\"goodsId\":\"j10\",\"price\":\"999\",\"picPath\":\"\",\"title\":\"10.1英寸平板电脑\",\"shopType\":\"2\"}", token);
        // Navigation goes through the ARouter path; settle lets it start the activity so
        // launchNext can launch it.
        ARouter.getInstance().build("/third/MyCollectionListActivity").navigation();
        settle();
        Activity list = launchNext();
        tap(item(list.findViewById(R.id.rv_details), 0));
        Activity d = launchNext();
        assertTrue(d instanceof NewProductDetailActivity);
        assertEquals("2", d.getIntent().getStringExtra("shopType"));
        assertEquals("       10.1英寸平板电脑", text(d, R.id.tv_title));
        // The star is filled because the server holds j10 for this user.
        assertEquals(R.drawable.img_first_star_p, star(d));
    }

    // ---------------------------------------------------------------- rules and branches

    @Test
    public void onlyAMiddleListOfTwoOrMoreFillsTheMiddleGrids() throws Exception {
        // The 淘宝 page has one middle entry: neither grid shows it.
        View page = page(1);
        // The top grid still fills, while both middle adapters hold zero items.
        assertEquals("[淘宝精选]", texts(page.findViewById(R.id.ry_shop_top)).toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.ry_shop_middle1)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.ry_shop_middle)).getAdapter().getItemCount());
    }

    @Test
    public void aRefreshWithTwoMiddleEntriesEmptiesTheFourColumnGrid() throws Exception {
        View page = page(0);
        RecyclerView four = page.findViewById(R.id.ry_shop_middle);
        assertEquals(4, four.getAdapter().getItemCount());
        // The middle array is trimmed in catalogue() before a refresh, so the test relies on the
        // next response being built from this object.
        JsonArray middle = catalogue().getAsJsonObject("bannerConst").getAsJsonObject("0").getAsJsonArray("middle");
        while (middle.size() > 2) middle.remove(2);
        SmartRefreshLayout refresh = page.findViewById(R.id.shop_refresh);
        assertTrue(refresh.autoRefresh());
        idle(2);
        idle(2);
        // Two entries still fill the two-column grid, and the four-column grid is emptied instead
        // of keeping its earlier four.
        assertEquals("[每日坚果, 30袋装, 爆款, 签到领金币, 天天有奖, 福利]", texts(page.findViewById(R.id.ry_shop_middle1)).toString());
        assertEquals(0, four.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsNewPages() throws Exception {
        // setup() takes the activity through create, start and resume before the tab is clicked.
        ActivityController<ThirdMainActivity> controller =
                Robolectric.buildActivity(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class)).setup();
        settle();
        click(controller.get().findViewById(R.id.rl_tab_second));
        controller.recreate();                                      // e.g. the device turns
        settle();
        // The recreated activity goes into main, so shop() and page() use it instead of launching
        // a new one.
        main = controller.get();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only visible fragments in fl_container are counted. The test expects just the home
            // fragment, even though the shop tab was open before recreation.
            if (f.getId() == R.id.fl_container && !f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof ThirdHomeFragment);
        click(main.findViewById(R.id.rl_tab_second));
        // After recreation, the shop tab still loads its pages when selected again.
        assertEquals("[淘宝精选]", texts(page(1).findViewById(R.id.ry_shop_top)).toString());
    }

    @Test
    public void aGoodsLinkWithoutShopTypeOpensTaobaoDetail() throws Exception {
        // The first four-column entry is a goods link without shopType, and the detail opens with
        // "1".
        tap(item(page(0).findViewById(R.id.ry_shop_middle), 0));
        Intent detail = nextStarted();
        assertEquals("t07", detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("shopType"));
    }

    @Test
    public void zeroPriceGoodsShowTheZeroPriceRow() throws Exception {
        Activity d = detail("j08", "2");
        // Zero-price goods hide rl_price and show rl_zero_price with the JD reference price.
        assertEquals(View.GONE, d.findViewById(R.id.rl_price).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_zero_price).getVisibility());
        assertEquals("京东参考价", text(d, R.id.tv_zero_original_tag));
        assertEquals("¥15", text(d, R.id.tv_zero_original_price));
    }

    @Test
    public void taobaoBuyWithoutTaobaoInstalledOpensNothing() throws Exception {
        Activity d = detail("t01", "0");
        tap(d.findViewById(R.id.ll_buy));
        // A null means the tap started no activity.
        assertNull(nextStarted());
        assertEquals("[请您先安装淘宝软件]", toast());
    }

    @Test
    public void removingWhatTheServerNoLongerHoldsKeepsTheStar() throws Exception {
        String token = newUser();
        call("collectGoods", "{\"goodsId\":\"t02\",\"price\":\"59.9\",\"picPath\":\"\",\"title\":\"T恤\",\"shopType\":\"1\"}", token);
        Activity d = detail("t02", "1");
        // The item is removed on the server after the screen opened, so the screen still shows it
        // as collected.
        call("removeCollect", "{\"goodsId\":\"t02\"}", token);
        tap(d.findViewById(R.id.ll_collect));
        // The server refuses (not collected): the star flips only on the server's yes.
        assertEquals(R.drawable.img_first_star_p, star(d));
    }

    @Test
    public void unknownGoodsLeaveTheDetailEmpty() throws Exception {
        Activity d = detail("nope", "1");
        assertEquals("", text(d, R.id.tv_title));
        // The server refuses; the waiting dialog that the request opened is closed.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertNotNull(waiting);
        // The dialog exists but has been dismissed after the refusal.
        assertFalse(waiting.isShowing());
    }

    // ---------------------------------------------------------------- helpers

    private FragmentActivity main;

    /** ThirdMainActivity from its start, on the shop tab (the second tab). */
    private ThirdShopFragment shop() throws Exception {
        // main is null only until the first call in a test, or until a test sets it itself.
        if (main == null) {
            main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
            // Started intents are drained so that later nextStarted calls see only the test's own
            // taps.
            while (nextStarted() != null) {
                // the start's own screens (sign-in dialog activities) are not followed here
            }
            click(main.findViewById(R.id.rl_tab_second));
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first ThirdShopFragment in the manager; if none was added, the error
            // below fails the test.
            if (f instanceof ThirdShopFragment) return (ThirdShopFragment) f;
        }
        throw new AssertionError("no shop fragment");
    }

    /** The view of shop page i (0 精选, 1 淘宝, 2 京东), selected and loaded. */
    private View page(int i) throws Exception {
        ViewPager pager = shop().getView().findViewById(R.id.view_pager_shop);
        // Passing false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(i, false);
        settle();
        Fragment f = ((ShopChildAdapter) pager.getAdapter()).getItem(i);
        assertTrue(f instanceof ShopChildFragment);
        return f.getView();
    }

    private RecyclerView products(int i) throws Exception {
        return page(i).findViewById(R.id.rl_shop_product);
    }

    private Activity detail(String goodsId, String shopType) throws Exception {
        ARouter.getInstance().build("/third/NewProductDetailActivity").withString("goodsId", goodsId)
                .withString("shopType", shopType).navigation();
        settle();
        return launchNext();
    }

    private static View item(RecyclerView list, int position) {
        // Returns null for a position that has not been laid out, for example when the list has
        // not been measured yet.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Measures the list at exactly 1080 by 4000 pixels and lays it out so rows are bound.
            // A row beyond that height still gives null, and holder.itemView then throws.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    private static int star(Activity d) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) d.findViewById(R.id.tv_star)).getDrawable()).getCreatedFromResId();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view gives that view's texts. Otherwise the plain text is wrapped
        // in brackets, so both forms compare as "[...]". It returns null when no toast was shown.
        return toast == null ? null : toast.getView() != null ? texts(toast.getView()).toString() : "[" + ShadowToast.getTextOfLatestToast() + "]";
    }

    /** A tap as a user makes it, past the app's double-tap guard. */
    private void tap(View v) {
        // The one-second idle lets the guard's interval pass, so two taps in a row both count.
        idle(1);
        click(v);
    }

    private void idle(int seconds) {
        // idleFor advances the main looper's clock and runs the delayed tasks that fall due, and
        // settle then lets the results land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    private void loadMore(SmartRefreshLayout refresh) {
        // Asserting the return fails here if load-more was switched off.
        assertTrue(refresh.autoLoadMore());
        idle(2);    // the pull: the page is asked for and answered
        idle(2);    // the footer closes
    }

    private void installTaobao() {
        PackageInfo taobao = new PackageInfo();
        // Only a package name is set; the package manager then reports Taobao as installed.
        taobao.packageName = "com.taobao.taobao";
        shadowOf(app.getPackageManager()).installPackage(taobao);
    }
}
