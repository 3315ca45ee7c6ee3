/*
 * Tests the first flavour under Robolectric: the splash hand-over, MainActivity's four tabs and
 * the jobs of the home, cash, shop and mine pages, each checked against the local server. Each
 * test sets app code 60001 after the base class has cleared the preferences. It then opens
 * MainActivity through open, which records the controller in opened so that restore can destroy
 * every screen it started. Time is moved three ways: idle advances the main looper, the default
 * TimeZone changes the device's date, and the server gets a fixed Clock. restore puts back the
 * time zone, the server clock and the Rx error handler. Blocks synchronized on SERVER keep the
 * server's answers back while a test taps the screen; those blocks use unanswered instead of open
 * because open settles.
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.activity.NewSplashActivity;
import com.bridario.lib_common.activity.SettingActivity;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.event.PaySuccessEvent;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.MainActivity;
import com.bridario.module_first.databinding.FragmentFirstShopBindingImpl;
import com.bridario.module_first.databinding.FragmentShopChildBindingImpl;
import com.bridario.module_first.home.activity.LuckyWheelActivity;
import com.bridario.module_first.home.activity.MyCallTicketActivity;
import com.bridario.module_first.home.activity.SeckillActivity;
import com.bridario.module_first.home.fragment.CashFragment;
import com.bridario.module_first.home.fragment.FirstHomeFragment;
import com.bridario.module_first.home.fragment.FirstHomeMallFragment;
import com.bridario.module_first.home.search.NewSearchActivity;
import com.bridario.module_first.mine.activity.MyCoinsDetailsActivity;
import com.bridario.module_first.mine.activity.MyOrderListActivity;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.bridario.module_first.mine.activity.NewScrapeCardActivity;
import com.bridario.module_first.mine.fragment.FirstMineFragment;
import com.bridario.module_first.shop.FirstShopFragment;
import com.zendaren.rights.home.activity.CallCouponActivity;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.mine.activity.MyCollectionListActivity;
import com.zendaren.rights.mine.activity.MyIncomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.plugins.RxJavaPlugins;


/** The first flavour (app code 60001): its start, its main screen and the jobs of its four tabs. */
public class FirstFlavourTest extends AppTestBase {

    /**
     * Read when JUnit builds the instance for this test, before the test changes the zone. restore
     * sets it back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Every MainActivity that a test starts, through open or unanswered, so that restore can take
     * all of them down.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void firstFlavour() {
        setAppCode("60001");
    }

    @After
    public void restore() {
        for (ActivityController<MainActivity> c : opened) {
            // Left alive, the pages of one test's screen would stay registered on the EventBus and
            // receive the events of later tests.
            c.pause().stop().destroy();   // its pages leave the EventBus
        }
        TimeZone.setDefault(zone);
        // robCoinsOpensWhenEachGameEnds fixes the server clock. Setting it back to the system
        // clock keeps later tests on real time.
        SERVER.setClock(Clock.systemDefaultZone());
        RxJavaPlugins.setErrorHandler(null);
    }

    // ---- the start and the main screen

    @Test
    public void splashOpensFirstMainScreenWithFourTabs() throws Exception {
        launch(NewSplashActivity.class, new Intent(app, NewSplashActivity.class));
        Intent next = nextStarted();
        assertEquals("splash hands over to /main/MainActivity", MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = open(next);
        assertTrue(shown(main) instanceof FirstHomeFragment);
        assertTrue(main.findViewById(R.id.tv_main_tab_home).isSelected());
        Class<?>[] pages = {FirstHomeFragment.class, CashFragment.class, FirstShopFragment.class, FirstMineFragment.class};
        int[] tabs = {R.id.tv_main_tab_home, R.id.tv_main_tab_cash, R.id.tv_main_tab_shop, R.id.tv_main_tab_mine};
        // The loop starts from the mine tab and ends on home, so every click changes the tab: the
        // screen opens on home, and the first click leaves it. After each click the shown page,
        // the selected tab and the stored tab index must all agree.
        for (int i = 3; i >= 0; i--) {
            click(main.findViewById(tabs[i]));
            assertEquals(pages[i], shown(main).getClass());
            assertTrue(main.findViewById(tabs[i]).isSelected());
            assertEquals(i, UserInfoManager.getCurTabIndex());
        }
        // The last click went to home, so the mine tab must have lost its selection.
        assertFalse(main.findViewById(R.id.tv_main_tab_mine).isSelected());
    }

    @Test
    public void tabAndConvertExtrasPickThePageAndOpenTheRedBags() throws Exception {
        // The route's query "tab=3" arrives as an extra and selects the mine page.
        ActivityUtil.startMainActivity("rights://main?tab=3");
        MainActivity main = open(nextStarted());
        assertTrue(shown(main) instanceof FirstMineFragment);
        assertEquals(3, UserInfoManager.getCurTabIndex());
        // convert=666 with the cash page not made yet: the red bags open when it is first shown
        main = open("", "666");
        assertTrue(shown(main) instanceof FirstHomeFragment);
        assertNull(dialogWith("快捷提现红包"));
        click(main.findViewById(R.id.tv_main_tab_cash));
        assertNotNull(dialogWith("快捷提现红包"));
    }

    @Test
    public void mainScreenSignsInForTheDay() throws Exception {
        newUser();
        // Opening the screen signs the user in for the day. The server's sign data must then mark
        // today's entry as signed.
        open("0", null);
        assertNotNull(dialogWith("签到成功"));
        JsonObject today = null;
        for (com.google.gson.JsonElement day : call("getSignData", "{}", UserInfoManager.getUserToken()).getAsJsonArray("data")) {
            if (day.getAsJsonObject().get("isToday").getAsBoolean()) today = day.getAsJsonObject();
        }
        assertTrue(today.get("isSign").getAsBoolean());
    }

    // ---- home

    @Test
    public void homeTabsCanBeTappedBackAndForth() {
        MainActivity main = open("0", null);
        SlidingTabLayout tabs = main.findViewById(R.id.tl_home);
        // The parent of a title view is the tab item that takes the click. Jumping back and forth
        // must end on the last tab tapped.
        for (int tab : new int[]{2, 3, 2, 0, 2}) {                    // 数码 家居 数码 精选 数码
            tap((View) tabs.getTitleView(tab).getParent());
        }
        assertEquals(2, tabs.getCurrentTab());
    }

    @Test
    public void searchBoxTermJoinsTheHistory() {
        NewSearchActivity search = launch(NewSearchActivity.class, new Intent(app, NewSearchActivity.class));
        // The spaces around the term are trimmed. The history is stored as a JSON array and shown
        // in tf_search_history.
        search.<EditText>findViewById(R.id.et_search).setText(" 耳机 ");
        tap(search.findViewById(R.id.tv_search));
        assertEquals("[\"耳机\"]", SPStaticUtils.getString("search_history"));
        assertEquals(List.of("耳机"), texts(search.findViewById(R.id.tf_search_history)));
    }

    @Test
    public void homeTabsFromMaterialTypesWithGoodsRefreshSearchAndSignIn() throws Exception {
        MainActivity main = open("0", null);
        List<String> types = new ArrayList<>();
        // The home tabs are titled by the material types that getInitData returns, in the same
        // order.
        for (com.google.gson.JsonElement t : call("getInitData", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data").getAsJsonArray("materialType")) {
            types.add(t.getAsJsonObject().get("name").getAsString());
        }
        assertEquals(types, texts(main.findViewById(R.id.tl_home)));
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page at position 0.
        Fragment mall = shown(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        assertTrue(mall instanceof FirstHomeMallFragment);
        RecyclerView goods = mall.getView().findViewById(R.id.rv_home_goods);
        SmartRefreshLayout more = mall.getView().findViewById(R.id.refresh_home_goods);
        // Worked numbers: the first page shows 10 rows, one load-more adds the 11th, and the next
        // load-more gets an empty page, after which the layout refuses to load more.
        assertEquals(10, goods.getAdapter().getItemCount());         // type 1 has 11 goods
        assertTrue(pull(more, true));
        assertEquals(11, goods.getAdapter().getItemCount());
        pull(more, true);                                              // an empty page ends the list
        assertFalse(pull(more, true));
        // Refreshing the home screen reloads the shown type from its first page, back to 10 rows.
        // After that, load-more is accepted again.
        assertTrue(pull(main.findViewById(R.id.smart_refresh), false)); // reloads the shown type
        assertEquals(10, goods.getAdapter().getItemCount());
        assertTrue(more.autoLoadMore());
        // Lets the load-more started by autoLoadMore finish before a row is tapped.
        settle();
        tapRow(goods, 0);
        Intent detail = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getStringExtra("goodsId"));

        tap(main.findViewById(R.id.rl_search));
        Activity search = launchNext();                                 // its own binding of activity_new_search
        assertTrue(search instanceof NewSearchActivity);
        String hot = call("getHotWords", "{}", UserInfoManager.getUserToken()).getAsJsonArray("data").get(0).getAsString();
        assertTrue(texts(search.getWindow().getDecorView()).contains(hot));
        tap(main.findViewById(R.id.iv_hb));
        assertEquals(MySignInActivity.class.getName(), startedClass());
        tap(main.findViewById(R.id.iv_get));                            // the header link: rights://mySignIn
        assertEquals(MySignInActivity.class.getName(), startedClass());
    }

    @Test
    public void homeViewMadeAgainJoinsTheEventBusAgain() {
        MainActivity main = open("0", null);
        Fragment home = shown(main);
        // Detaching destroys the home page's view, and its EventBus registration goes with it.
        // Attaching makes the view anew, and the page must register again.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(home));
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        settle();
        assertTrue(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void seckillTopButtonWaitsForTheGoodsAndItsVideoCounterEndsWithTheScreen() throws Exception {
        // The is_audit preference is set, so the video never reports back and the countdown of the
        // dialog's video is what stays running.
        SPStaticUtils.put("is_audit", true);                           // in review a video never reports back
        ActivityController<SeckillActivity> seckill = Robolectric.buildActivity(SeckillActivity.class, new Intent(app, SeckillActivity.class));
        synchronized (SERVER) {                                         // no goods yet
            // The server is held, so setup only runs the main looper. A click on bt_seckill before
            // the goods arrive must not open the video dialog.
            seckill.setup();
            shadowOf(Looper.getMainLooper()).idle();
            seckill.get().findViewById(R.id.bt_seckill).performClick();
            assertNull(dialogWith("看视频集碎片"));
        }
        settle();
        // Once the goods have arrived, the same button opens the dialog, and tv_look starts the
        // video and its countdown.
        tap(seckill.get().findViewById(R.id.bt_seckill));
        click(dialogWith("看视频集碎片").findViewById(R.id.tv_look));
        seckill.pause().stop().destroy();
        Field count = SeckillActivity.class.getDeclaredField("mCount");
        count.setAccessible(true);
        // The countdown is read right after the screen is destroyed. Three more seconds of looper
        // time must leave mCount unchanged, which shows that the counter stopped with the screen.
        int seconds = count.getInt(seckill.get());
        idle(3);
        assertEquals(seconds, count.getInt(seckill.get()));
    }

    // ---- cash

    @Test
    public void cashShowsCoinsAndOpensARedBagAfterAVideo() throws Exception {
        String token = newUser();
        // The coins are credited on the server before the page loads, so tv_gold is compared with
        // a balance that the server changed.
        call("rewardCoinAfterWatch", "{\"transId\":\"c-" + token + "\"}", token);
        View cash = shown(open("1", null)).getView();
        assertEquals(baseInfo().get("coin").getAsString(), text(cash, R.id.tv_gold));
        assertEquals(View.GONE, cash.findViewById(R.id.tv_red_bag_withdraw1).getVisibility());
        tap(cash.findViewById(R.id.iv_red_bag1));                        // status 0: a video, then the bag
        // The first bag had status 0. The video makes the server set it to 2, and the bag then
        // shows its withdraw label and its amount.
        assertEquals(2, limitData().getAsJsonArray("detail").get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.tv_red_bag_withdraw1).getVisibility());
        assertTrue(text(cash, R.id.tv_red_bag_content1).startsWith("0.30元"));
        assertEquals(4, ((RecyclerView) cash.findViewById(R.id.rl_cash_top)).getAdapter().getItemCount());
        assertEquals("[红包提现, 话费返利券, 在线客服]", texts(cash.findViewById(R.id.rl_cash_middle)).toString());
    }

    @Test
    public void cashConversionDialogs() throws Exception {
        newUser();
        // Opening on tab "1" with convert=666 shows the intro first. Its button leads to the
        // new-user cash, and the bags dialog is open behind both.
        open("1", "666");
        Dialog intro = dialogWith("金币可以兑换现金啦");
        click(intro.findViewById(R.id.tv_look));
        assertFalse(intro.isShowing());
        assertTrue(texts(dialogWith("恭喜获得新人专属现金").getWindow().getDecorView()).contains("0.88元"));
        Dialog bags = dialogWith("快捷提现红包");
        click(bags.findViewById(R.id.iv_dismiss));                      // no bag opened: "are you leaving?"
        Dialog leave = dialogWith("确定要离开吗？");
        click(leave.findViewById(R.id.tv_look));
        assertTrue(bags.isShowing());
        // Even though iv_red_bag2 was tapped, the server's openNum goes to 1. Once a bag is open,
        // closing the dialog no longer asks the user to stay.
        tap(bags.findViewById(R.id.iv_red_bag2));                        // a video opens the first closed bag
        assertEquals(1, limitData().get("openNum").getAsInt());
        click(bags.findViewById(R.id.iv_dismiss));
        assertNull(dialogWith("确定要离开吗？"));
    }

    @Test
    public void cashEntriesOpenTheFirstFlavourScreens() throws Exception {
        View cash = shown(open("1", null)).getView();
        // Each row pairs a view id with the screen its tap must start. tv_zero starts
        // MainActivity.
        Object[][] entries = {{R.id.iv_sign, MySignInActivity.class}, {R.id.tv_exchange, MyCoinsDetailsActivity.class},
                {R.id.iv_lucky, LuckyWheelActivity.class}, {R.id.iv_banner4, LuckyWheelActivity.class},
                {R.id.iv_card, NewScrapeCardActivity.class}, {R.id.tv_zero, MainActivity.class}};
        for (Object[] e : entries) {
            tap(cash.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), startedClass());
        }
        tap(cash.findViewById(R.id.tv_bicycle));
        Intent seckill = nextStarted();
        assertEquals(SeckillActivity.class.getName(), seckill.getComponent().getClassName());
        // The entry into SeckillActivity passes type "1" as a string extra.
        assertEquals("1", seckill.getStringExtra("type"));
        tapRow(cash.findViewById(R.id.rl_cash_top), 0);                  // 签到
        assertEquals(MySignInActivity.class.getName(), startedClass());
        tapRow(cash.findViewById(R.id.rl_cash_middle), 1);               // 话费返利券
        assertEquals(MyCallTicketActivity.class.getName(), startedClass());
    }

    // ---- shop

    @Test
    public void shopBannersProductsPagingAndDetail() throws Exception {
        MainActivity main = open("2", null);
        FirstShopFragment shop = (FirstShopFragment) shown(main);
        // The shop page and its child pages are data-bound. The binding classes show which
        // generated layouts the first flavour inflates.
        assertEquals(FragmentFirstShopBindingImpl.class, DataBindingUtil.getBinding(shop.getView()).getClass());
        assertEquals("[精选, 全场5折起, 淘宝, 最高返90%, 京东, 最高返90%]", texts(shop.getView().findViewById(R.id.tab_shop)).toString());
        View page = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_shop + ":0").getView();
        assertEquals(FragmentShopChildBindingImpl.class, DataBindingUtil.getBinding(page).getClass());
        JsonObject banners = call("getBannerConst", "{\"shopType\":\"0\"}", UserInfoManager.getUserToken()).getAsJsonObject("data");
        assertEquals("[京东秒杀]", texts(page.findViewById(R.id.ry_shop_top)).toString());
        assertEquals(banners.getAsJsonArray("middle").size(), ((RecyclerView) page.findViewById(R.id.ry_shop_middle)).getAdapter().getItemCount());
        RecyclerView products = page.findViewById(R.id.rl_shop_product);
        SmartRefreshLayout refresh = page.findViewById(R.id.shop_refresh);
        // The product list is paged. After two load-mores the list holds 10 + 10 + 3 = 23 rows, so
        // the third page holds 3.
        assertEquals(10, products.getAdapter().getItemCount());
        assertTrue(pull(refresh, true));
        assertTrue(pull(refresh, true));
        assertEquals(23, products.getAdapter().getItemCount());
        pull(refresh, true);                                             // page 4 is empty: the end
        assertFalse(pull(refresh, true));
        // A refresh goes back to the first page: 10 rows again.
        assertTrue(pull(refresh, false));
        assertEquals(10, products.getAdapter().getItemCount());

        tapRow(products, 0);
        Activity detail = launchNext();
        assertTrue(detail instanceof NewProductDetailActivity);
        assertTrue(texts(detail.getWindow().getDecorView()).toString().contains("无线蓝牙耳机"));
        // The first top entry links to a goods detail screen. Its goodsId reaches the started
        // intent as an extra.
        tapRow(page.findViewById(R.id.ry_shop_top), 0);                  // rights://goodsDetails?goodsId=j03
        Intent top = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), top.getComponent().getClassName());
        assertEquals("j03", top.getStringExtra("goodsId"));
        tap(shop.getView().findViewById(R.id.tv_search_good));
        assertEquals(NewSearchActivity.class.getName(), startedClass());
        tap(shop.getView().findViewById(R.id.iv_top));
        assertEquals(MySignInActivity.class.getName(), startedClass());
    }

    @Test
    public void shopPagesAreMadeAgainWithTheMainScreenAndKeepTheirType() throws Exception {
        // The screen is opened on the shop tab and then recreated, as when the device turns. The
        // fragment manager then restores the old page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "2")).setup();
        opened.add(controller);
        settle();
        controller.recreate();                                           // e.g. the device turns
        settle();
        FirstShopFragment shop = null;
        int pages = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // After recreation only one page may sit in fl_container, so a page restored beside a
            // new one would make the count 2.
            if (f.getId() == R.id.fl_container) pages++;
            if (shop == null && f instanceof FirstShopFragment) shop = (FirstShopFragment) f;
        }
        assertEquals(1, pages);                                          // the restored page went
        ((ViewPager) shop.getView().findViewById(R.id.view_pager_shop)).setCurrentItem(1, false);
        settle();
        View taobao = shop.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_shop + ":1").getView();
        assertEquals("[淘宝精选]", texts(taobao.findViewById(R.id.ry_shop_top)).toString());
    }

    // ---- mine

    @Test
    public void mineShowsUserVipOperationsBannerAndGoods() throws Exception {
        newUser();
        View mine = shown(open("3", null)).getView();
        JsonObject user = baseInfo();
        // The user's name line shows the phone number, and the withdrawal line shows the total
        // amount from the server.
        assertEquals(user.get("phone").getAsString(), text(mine, R.id.tv_name));
        assertEquals(user.get("totalAmount").getAsString(), text(mine, R.id.tv_withdrawal));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_buy_vip).getVisibility());
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.tv_vip).getVisibility());
        assertEquals("[我的收益, 金币明细, 我的收藏, 我的订单]", texts(mine.findViewById(R.id.rl_mine_operation)).toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.banner).getVisibility());
        RecyclerView goods = mine.findViewById(R.id.rv_details);
        assertEquals(3, goods.getAdapter().getItemCount());              // material type 998
        tapRow(goods, 0);
        assertEquals(NewProductDetailActivity.class.getName(), startedClass());
        tapRow(mine.findViewById(R.id.rl_mine_operation), 1);            // 金币明细
        assertEquals(MyCoinsDetailsActivity.class.getName(), startedClass());
        tap(mine.findViewById(R.id.rl_buy_vip));
        Intent buy = nextStarted();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        // The buy link carries the user's phone and numeric id, read from the same baseInfo
        // answer.
        assertTrue(buy.getStringExtra("EXTRA_URL").endsWith("page/buyVip?phone=" + user.get("phone").getAsString() + "&uid=" + user.get("id").getAsInt()));

        // The VIP is opened on the server first. The PaySuccessEvent then makes the page read the
        // user again, and the stored VIP flag and both VIP views follow the new state.
        new URL(SERVER.baseUrl() + "vip/open?uid=" + user.get("id").getAsInt()).openStream().close();
        EventBus.getDefault().post(new PaySuccessEvent());               // paid: the user info is read again
        settle();
        assertEquals(1, UserInfoManager.getVip());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_buy_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_vip).getVisibility());
    }

    @Test
    public void mineMenuEntries() throws Exception {
        newUser();                                                      // a new user has phone-fee coupons
        View mine = shown(open("3", null)).getView();
        // Each row pairs a menu view with the screen its tap must start. tv_frees opens
        // CallCouponActivity only because the new user holds phone-fee coupons.
        Object[][] entries = {{R.id.tv_order, MyOrderListActivity.class}, {R.id.tv_coins, MyCoinsDetailsActivity.class},
                {R.id.tv_collection, MyCollectionListActivity.class}, {R.id.ll_withdrawal, MyIncomeActivity.class},
                {R.id.iv_setting, SettingActivity.class}, {R.id.iv_sign, MySignInActivity.class},
                {R.id.ll_rob_card, NewScrapeCardActivity.class}, {R.id.ll_big_runner, LuckyWheelActivity.class},
                {R.id.tv_services, WebViewActivity.class}, {R.id.tv_frees, CallCouponActivity.class}};
        for (Object[] e : entries) {
            tap(mine.findViewById((Integer) e[0]));
            assertEquals(((Class<?>) e[1]).getName(), startedClass());
        }
    }

    @Test
    public void tenVideosForCoinsADayThenComeBackTomorrow() throws Exception {
        newUser();
        // The zone is GMT-12:00 here and GMT+14:00 later. These are 26 hours apart, so the
        // device's date moves on by one or two days between the two halves.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        View mine = shown(open("3", null)).getView();
        // The offer is read right after the main screen signed in, so coins is the balance that
        // the first video should reach.
        int coins = baseInfo().get("coin").getAsInt() + signInOffer();   // the first video takes the sign-in's offer
        for (int i = 1; i <= 10; i++) {
            tap(mine.findViewById(R.id.ll_conins));
        }
        assertEquals("10/10", text(mine, R.id.tv_num));
        // Worked sum: the first video earns the offer and the other nine add 900, that is 100
        // each. The eleventh tap is refused with a toast, and the balance stays where it was.
        assertEquals(coins + 900, baseInfo().get("coin").getAsInt());
        tap(mine.findViewById(R.id.ll_conins));
        assertEquals("请明天再来", toast());
        assertEquals(coins + 900, baseInfo().get("coin").getAsInt());

        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));          // another day on this device
        mine = shown(open("3", null)).getView();
        // The new day's screen signs in again. Its offer becomes the earnings of the next video,
        // so one video here leaves the balance at coins + 900 again.
        coins += signInOffer();
        assertFalse("10/10".equals(text(mine, R.id.tv_num)));
        tap(mine.findViewById(R.id.ll_conins));
        assertEquals("1/10", text(mine, R.id.tv_num));
        assertEquals(coins + 900, baseInfo().get("coin").getAsInt());
    }

    @Test
    public void robCoinsOpensWhenEachGameEnds() throws Exception {
        newUser();
        ZoneId here = ZoneId.systemDefault();
        // The server clock is fixed at minute 59 of the current hour, so the game ends within a
        // minute.
        SERVER.setClock(Clock.fixed(LocalDateTime.now().withMinute(59).atZone(here).toInstant(), here));   // one minute left
        MainActivity main = open("3", null);
        View mine = shown(main).getView();
        // Worked sum: the first grab is expected to leave the balance at base + offer, written as
        // coins + 100. A tap during the next countdown adds nothing, and a tap after another 61
        // seconds adds 100.
        int coins = baseInfo().get("coin").getAsInt() - 100 + signInOffer();   // the first video takes the sign-in's offer
        tap(mine.findViewById(R.id.ll_rob_coins));
        assertEquals("请倒计时结束后再来", toast());
        assertTrue(text(mine, R.id.tv_rob_coins_time).endsWith("可抢"));
        // 61 seconds of looper time outlast the minute left, and the countdown label reaches
        // 00:00.
        idle(61);
        assertEquals("00:00", text(mine, R.id.tv_rob_coins_time));
        // Leaving the mine tab and coming back makes the page read the user again, so the grab
        // below is accepted.
        tap(main.findViewById(R.id.tv_main_tab_cash));                  // the user info is read again on return
        tap(main.findViewById(R.id.tv_main_tab_mine));
        tap(mine.findViewById(R.id.ll_rob_coins));
        assertEquals(coins + 100, baseInfo().get("coin").getAsInt());
        assertTrue(text(mine, R.id.tv_rob_coins_time).endsWith("可抢"));   // the next game's countdown
        tap(mine.findViewById(R.id.ll_rob_coins));
        assertEquals(coins + 100, baseInfo().get("coin").getAsInt());
        idle(61);
        tap(mine.findViewById(R.id.ll_rob_coins));
        assertEquals(coins + 200, baseInfo().get("coin").getAsInt());
    }

    @Test
    public void mineUserEntriesDoNothingBeforeTheUserInfoArrives() throws Exception {
        View mine;
        synchronized (SERVER) {                                           // the server answers under its lock: after the taps
            // The screen was started with unanswered and has no user info yet. Each tap must start
            // no screen.
            mine = shown(unanswered("3")).getView();
            for (int id : new int[]{R.id.rl_buy_vip, R.id.tv_vip_center, R.id.tv_services, R.id.tv_service, R.id.tv_aftermarket}) {
                // Each tap gets its own second of system clock, so the double-tap guards cannot be
                // the reason it does nothing.
                ShadowSystemClock.advanceBy(Duration.ofSeconds(1));       // a later tap
                mine.findViewById(id).performClick();
                assertNull(startedClass());
            }
        }
        settle();
        // Once the answers have arrived, the same services entry opens WebViewActivity.
        tap(mine.findViewById(R.id.tv_services));
        assertEquals(WebViewActivity.class.getName(), startedClass());
    }

    @Test
    public void mineViewMadeAnewShowsTheUserAndTheOldViewsAnswersAreDropped() throws Exception {
        newUser();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that Rx cannot deliver are collected here instead of being thrown. An answer that
        // reaches the detached view and fails ends up in this list.
        RxJavaPlugins.setErrorHandler(crashes::add);                       // what an answer's callback throws
        MainActivity main;
        Fragment mine;
        synchronized (SERVER) {                                           // the server answers under its lock: after the view is gone
            main = unanswered("3");
            mine = shown(main);
            // The view is detached while the server is held, so the answers to its requests arrive
            // after that view is gone.
            main.getSupportFragmentManager().beginTransaction().detach(mine).commitNow();
        }
        settle();
        main.getSupportFragmentManager().beginTransaction().attach(mine).commitNow();   // the view is made anew
        settle();
        // The new view must show the user, and no callback for the old view may have failed.
        assertEquals(baseInfo().get("phone").getAsString(), text(mine.getView(), R.id.tv_name));
        assertEquals(List.of(), crashes);
    }

    // ---- helpers

    /** The first main screen on this tab as it first shows, before its requests are answered. */
    private MainActivity unanswered(String tab) {
        // No settle here: the screen is returned as soon as setup ends, with its requests still
        // open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", tab)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Starts the first main screen with its "tab" and "convert" extras. */
    private MainActivity open(String tab, String convert) {
        return open(new Intent(app, MainActivity.class).putExtra("tab", tab).putExtra("convert", convert));
    }

    private MainActivity open(Intent intent) {
        // The controller is recorded so that restore destroys the screen. settle then waits for
        // the first page's requests.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Picks the first page in fl_container that is not hidden. It returns null when every
            // page there is hidden.
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** A user's tap: later than the double-tap guards of the last one. */
    private void tap(View view) {
        // One second of looper time lets the guard of the last tap expire. click then settles the
        // screen.
        idle(1);
        click(view);
    }

    private void tapRow(RecyclerView rv, int position) {
        // Scrolling and settling lay out the row, so that findViewHolderForAdapterPosition has a
        // holder to return.
        rv.scrollToPosition(position);
        settle();
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private void idle(int seconds) {
        // Moves the looper's clock on by the given seconds, then lets the Rx tasks and requests
        // that this set off finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** Pulls the list down (refresh) or up (load-more) as a drag does; false if the layout refuses. */
    private boolean pull(SmartRefreshLayout refresh, boolean loadMore) {
        // autoLoadMore or autoRefresh returns false when the layout refuses, for example when no
        // more data is left. That value is the result of pull.
        boolean started = loadMore ? refresh.autoLoadMore() : refresh.autoRefresh();
        idle(2);   // the drag and the answer
        idle(2);   // the spring back
        return started;
    }

    private String startedClass() {
        Intent next = nextStarted();
        // Reading the next started intent takes it off Robolectric's queue, so each tap is checked
        // against its own screen. Returns null when no screen was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The last shown dialog that is showing and shows this text, or null. */
    private static Dialog dialogWith(String text) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && texts(shown.get(i).getWindow().getDecorView()).contains(text)) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static String toast() {
        // Returns the first shown text of the toast's view, or null when the view shows no text.
        List<String> shown = texts(ShadowToast.getLatestToast().getView());
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The coins that the next video earns after the main screen's sign-in (the server keeps the offer). */
    private static int signInOffer() throws Exception {
        // Asks submitSign for the coins that the next video earns after the day's sign-in, as read
        // from the watchAdRewardCoin field.
        return call("submitSign", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data").get("watchAdRewardCoin").getAsInt();
    }

    private static JsonObject baseInfo() throws Exception {
        return call("baseInfo", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
    }

    private static JsonObject limitData() throws Exception {
        return call("getQuickWithdrawLimitData", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
    }
}
