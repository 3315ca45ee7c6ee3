/*
 * Drives the app's reward screens (daily sign-in, scratch card, lucky wheel and seckill) under
 * Robolectric by opening router paths, tapping views and sending back keys, then checks what the
 * screens show against fresh answers from the shared SERVER, read with the same user token. Most
 * tests call newUser(), shape server state with ask(...), open a screen, act on it, and compare
 * views, dialogs and toasts with data read back from the server. Some tests fix the server clock
 * or change the default time zone, and the @After method resets both so that later tests see real
 * time. The helpers at the end route to screens, read text, find dialogs and scratch the card.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.event.ChangeAccount;
import com.bridario.lib_common.gromore.GroMoreRewardUtils;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zendaren.rights.home.activity.LuckyWheelActivity;
import com.zendaren.rights.mine.activity.MyCoinsDetailsActivity;
import com.zendaren.rights.mine.activity.NewScrapeCardActivity;
import com.zendaren.rights.mine.activity.ScrapeCardDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import com.zendaren.rights.wheel.WheelSurfView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Sign-in, scratch card, lucky wheel and seckill, opened by their third-flavour routes
 * against the backend stand-in. The scratch view measures cleared pixels: native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsTest extends AppTestBase {

    /**
     * Both routes that lead to a scratch card screen. Tests that loop over them pass the route as
     * the assertion message, so a failure names the route that broke.
     */
    private static final String[] SCRATCH_CARDS = {"/third/NewScrapeCardActivity", "/first/NewScrapeCardActivity"};
    /**
     * Read when the test instance is built, before any test body changes the default zone, so
     * realClock can restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void realClock() {
        // Undoes serverTime, which leaves the server on a fixed clock.
        SERVER.setClock(Clock.systemDefaultZone());
        // Undoes the time zone that the countdown test sets to make the local time noon.
        TimeZone.setDefault(zone);
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void signInDoublesTodayWithAVideoAndShowsTheCreditedCoins() throws Exception {
        newUser();
        // The day is signed on the server before the screen opens, so the screen loads an
        // already-signed day and offers the doubling video. signed is the credited amount: the
        // balance shows it at first and twice it after doubling, e.g. 10 then 20.
        int signed = ask("submitSign", "{}").getAsJsonObject().get("rewardCoin").getAsInt();
        Activity a = open("/third/MySignInActivity");
        // The sign-in row holds seven days.
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.rv_sign)).getAdapter().getItemCount());
        assertEquals(signed + "", text(a, R.id.tv_conins));
        assertEquals("看视频翻倍", text(a, R.id.tv_sign));

        // The tap plays the reward video, and the doubling request follows.
        click(a.findViewById(R.id.tv_sign));

        assertNotNull(dialogWith("签到翻倍成功", "+" + signed + "金币"));
        assertEquals(2 * signed + "", text(a, R.id.tv_conins));
        assertEquals("看视频再赚100金币", text(a, R.id.tv_sign));
        // At least one day cell's text must end with the doubled marker.
        assertTrue(texts(a.findViewById(R.id.rv_sign)).stream().anyMatch(t -> t.endsWith("已翻倍")));
    }

    @Test
    public void scratchCardPlaysAVideoDrawsOnTheServerAndRevealsThePrize() throws Exception {
        newUser();
        Activity a = open("/third/NewScrapeCardActivity");
        // A new user starts with ten tries.
        assertEquals("10", text(a, R.id.tv_join_count));
        // The fifth entry of the server's canGetCoinNum list is the one shown in tv_coins1.
        assertEquals("+" + ask("getScrapeCardLimitData", "{}").getAsJsonObject().getAsJsonArray("canGetCoinNum").get(4), text(a, R.id.tv_coins1));
        assertTrue(text(a, R.id.tv_time).startsWith("距离本轮结束还剩:"));

        click(a.findViewById(R.id.rb_scrape_card));
        // Picks the video option in the draw dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_paly_video));

        // Six cards appear after the draw.
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
        assertEquals("9", text(a, R.id.tv_join_count));
        assertEquals(coins() + "", text(a, R.id.tv_coins_num));
        // Only one draw has been made, so the first entry of the prize list is its prize.
        String prize = first("getScrapeCardPrizeList").get("prizeName").getAsString();
        scratch(a.findViewById(R.id.card_scratch));
        assertNotNull(dialogWith("刮卡成功", "+" + prize));
    }

    @Test
    public void luckyWheelDrawsAfterAVideoAndStopsOnTheServersPrize() throws Exception {
        newUser();
        // wheel() waits until the sectors are set; without that the draw could start on an empty
        // wheel.
        Activity a = wheel();
        assertEquals("今日可转动次数剩余10次", text(a, R.id.tv_tips));

        click(a.findViewById(R.id.tv_draw));
        assertEquals("今日可转动次数剩余9次", text(a, R.id.tv_tips));
        // Six seconds of looper time let the spin finish before the result dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The result dialog names the prize the server recorded for this draw.
        assertNotNull(dialogWith(first("getMyPrizeList").get("name").getAsString()));
    }

    @Test
    public void seckillTapInTheRunningSessionCollectsDebrisAfterAVideo() throws Exception {
        newUser();
        // At 13:00 on the server, the 12:00 session is running and the 15:00 one is next, which
        // the tab labels must show.
        serverTime(13);
        Activity a = open("/third/SeckillActivity");
        assertTrue(texts(a.findViewById(R.id.rv_seckill_time)).containsAll(List.of("12:00", "正在疯抢", "15:00", "即将开始")));

        click(((RecyclerView) a.findViewById(R.id.rv_goods)).getChildAt(0));
        // The look button in the collect dialog plays the video that gathers debris.
        click(dialogWith("看视频集碎片").findViewById(R.id.tv_look));

        // The success rate read after the video is the one the dialog must show.
        String rate = ask("getSeckillData", "{\"type\":\"1\"}").getAsJsonObject().get("successRateDesc").getAsString();
        assertNotNull(dialogWith("秒杀成功率" + rate));
    }

    // ---------------------------------------------------------------- sign-in

    @Test
    public void signInVideoOnADoubledDayEarnsTheServersRewardCoins() throws Exception {
        newUser();
        // Signing and doubling on the server first makes the button offer the extra-coins video
        // instead of doubling.
        ask("submitSign", "{}");
        ask("signDoubleAfterWatch", "{}");
        Activity a = open("/third/MySignInActivity");
        int before = Integer.parseInt(text(a, R.id.tv_conins));
        assertEquals("看视频再赚100金币", text(a, R.id.tv_sign));

        click(a.findViewById(R.id.tv_sign));

        // The credited amount is the server balance after the tap minus the balance shown before
        // it. For example, 20 before and 120 after gives "+100金币".
        assertNotNull(dialogWith("金币领取成功", "+" + (coins() - before) + "金币"));
        assertEquals(coins() + "", text(a, R.id.tv_conins));
    }

    @Test
    public void signInVideoThatExpiredBeforeTheTapLoadsAgainForTheNextTap() throws Exception {
        newUser();
        int signed = ask("submitSign", "{}").getAsJsonObject().get("rewardCoin").getAsInt();
        Activity a = open("/third/MySignInActivity");
        // Reaches the loaded GMRewardAd held by the GroMoreRewardUtils singleton through its
        // private field.
        Field ad = GroMoreRewardUtils.class.getDeclaredField("mttRewardAd");
        ad.setAccessible(true);
        Field ready = GMRewardAd.class.getDeclaredField("mReady");
        ready.setAccessible(true);
        ready.setBoolean(ad.get(GroMoreRewardUtils.getInstance()), false);   // loaded, then expired

        click(a.findViewById(R.id.tv_sign));
        // The first tap on the expired ad only shows this toast, which asks the user to tap again.
        assertEquals("视频请求失败，请您重新点击", toast());
        // The second tap plays the newly loaded ad and doubles the day.
        click(a.findViewById(R.id.tv_sign));

        assertNotNull(dialogWith("签到翻倍成功", "+" + signed + "金币"));
    }

    @Test
    public void unopenedRedBagOpensAfterAVideoWithTheServersAmount() throws Exception {
        newUser();
        Activity a = open("/third/MySignInActivity");

        // Tapping the first, unopened bag plays the video that opens it.
        click(a.findViewById(R.id.iv_red_bag1));

        JsonObject bag = ask("getQuickWithdrawLimitData", "{}").getAsJsonObject().getAsJsonArray("detail").get(0).getAsJsonObject();
        // Once opened, the server marks the bag with status 2, and the screen shows its amount
        // with the withdraw button.
        assertEquals(2, bag.get("status").getAsInt());
        assertEquals(bag.get("amount").getAsString() + "元\n无门槛\n提现机会", text(a, R.id.tv_red_bag_content1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_red_bag_withdraw1).getVisibility());
    }

    @Test
    public void redBagWithoutItsEntryKeepsItsDefaultState() throws Exception {
        newUser();
        Activity a;
        synchronized (SERVER) {                                           // the server answers under its lock: after the tap
            // unanswered() returns before the screen's requests are served, so the tap lands
            // before the bag data exists.
            a = unanswered("/third/MySignInActivity");
            a.findViewById(R.id.iv_red_bag1).performClick();
        }
        // The lock is released, and settling lets the held requests complete.
        settle();
        // The private field holds the loaded bag list. Dropping its fourth entry leaves
        // iv_red_bag4 with no entry behind it.
        Field data = MySignInActivity.class.getDeclaredField("mQuickWithdrawLimitData");
        data.setAccessible(true);
        ((QuickWithdrawLimitData) data.get(a)).getDetail().remove(3);     // as if the server listed three bags
        click(a.findViewById(R.id.iv_red_bag4));
        JsonArray bags = ask("getQuickWithdrawLimitData", "{}").getAsJsonObject().getAsJsonArray("detail");
        // Neither the bag tapped before the data arrived nor the bag without an entry was opened,
        // so both keep status 0.
        assertEquals(0, bags.get(0).getAsJsonObject().get("status").getAsInt());
        assertEquals(0, bags.get(3).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void signInLinksOpenTheCoinsScratchCardAndWheelScreens() throws Exception {
        // No newUser(): the links need no coins or sign-in state.
        Activity a = open("/third/MySignInActivity");
        int[] links = {R.id.iv_exchange, R.id.iv_banner2, R.id.iv_banner4};
        Class<?>[] screens = {MyCoinsDetailsActivity.class, NewScrapeCardActivity.class, LuckyWheelActivity.class};
        // links and screens pair by index. Each tap must start exactly the matching activity,
        // which nextStarted() takes in order.
        for (int i = 0; i < links.length; i++) {
            click(a.findViewById(links[i]));
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void changeAccountReloadsTheCoins() throws Exception {
        newUser();
        Activity a = open("/third/MySignInActivity");
        // Before the server sign-in the screen shows a zero balance.
        assertEquals("0", text(a, R.id.tv_conins));
        ask("submitSign", "{}");

        // The ChangeAccount event makes the open screen reload, and settling lets that reload
        // finish.
        EventBus.getDefault().post(new ChangeAccount());
        settle();

        assertEquals(coins() + "", text(a, R.id.tv_conins));
    }

    // ---------------------------------------------------------------- scratch card

    @Test
    public void scratchCardPaidWithCoinsCostsTheCoinsOnTheServer() throws Exception {
        newUser();
        // Two video rewards give the coins that a paid draw costs.
        ask("rewardCoinAfterWatch", "{}");
        ask("rewardCoinAfterWatch", "{}");
        int before = coins();
        Activity a = open("/third/NewScrapeCardActivity");

        click(a.findViewById(R.id.rb_scrape_card));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));

        int prize = Integer.parseInt(first("getScrapeCardPrizeList").get("prizeName").getAsString().replace("金币", ""));
        // A paid draw costs 200 coins, and a coin prize is then added. For example, 200 before and
        // "30金币" as the prize give 200 − 200 + 30 = 30. The replace strips the coin unit, so the
        // prize must be a coin amount to parse.
        assertEquals(before - 200 + prize, coins());
        assertEquals(coins() + "", text(a, R.id.tv_coins_num));
        assertEquals("9", text(a, R.id.tv_join_count));
    }

    @Test
    public void scratchCardWithTooFewCoinsDrawsNothing() throws Exception {
        newUser();
        Activity a = open("/third/NewScrapeCardActivity");

        click(a.findViewById(R.id.rb_scrape_card));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));

        // With no coins, the pay option is refused with this toast.
        assertEquals("金币不够，快去看视频吧！", toast());
        // A refused draw spends no try, so the count stays at ten.
        assertEquals(10, ask("getScrapeCardLimitData", "{}").getAsJsonObject().get("canJoinCount").getAsInt());
    }

    @Test
    public void scratchCardButtonWaitsForTheLimits() throws Exception {
        for (String card : SCRATCH_CARDS) {
            Activity a;
            synchronized (SERVER) {                                       // the server answers under its lock: after the tap
                // Each route is checked the same way. The first tap comes before the limits are
                // loaded.
                a = unanswered(card);
                a.findViewById(R.id.rb_scrape_card).performClick();
            }
            settle();
            // After settling, a second tap must open the draw dialog with its video option.
            click(a.findViewById(R.id.rb_scrape_card));
            assertNotNull(card, ShadowDialog.getLatestDialog().findViewById(R.id.ll_paly_video));
        }
    }

    @Test
    public void scratchCardBackWithTriesLeftAsksBeforeLeaving() throws Exception {
        newUser();
        Activity a = open("/third/NewScrapeCardActivity");

        // Sends the back key to onKeyDown directly, the path the screen uses to decide whether to
        // leave.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();

        assertNotNull(dialogWith("你还有刮卡机会没有用完，看个视频就能再刮一次"));
        // The prompt replaces leaving while tries remain.
        assertFalse(a.isFinishing());
    }

    @Test
    public void scratchCardWithNoTriesLeftRefusesTheVideoAndBackLeaves() throws Exception {
        newUser();
        // Ten type-2 draws on the server spend all ten tries the screen starts with.
        for (int i = 0; i < 10; i++) {
            ask("getScrapeCardRes", "{\"type\":\"2\"}");
        }
        Activity a = open("/third/NewScrapeCardActivity");

        click(a.findViewById(R.id.rb_scrape_card));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_paly_video));
        // With no tries left, the video option is refused with this toast.
        assertEquals("刮奖次数没有了，请明天再来吧", toast());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With nothing left to prompt about, back finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void scratchCardGiftsListThePrizesAndRuleShowsTheRules() throws Exception {
        newUser();
        // One server draw puts a prize into the list the gifts screen shows.
        ask("getScrapeCardRes", "{\"type\":\"2\"}");
        Activity a = open("/third/NewScrapeCardActivity");

        click(a.findViewById(R.id.iv_gifts));
        // The gifts tap starts the details screen, which must list the prize won.
        Activity gifts = launchNext();
        assertTrue(gifts instanceof ScrapeCardDetailsActivity);
        assertTrue(texts(gifts.findViewById(R.id.rv_details)).contains(first("getScrapeCardPrizeList").get("prizeName").getAsString()));

        click(a.findViewById(R.id.tv_rule));
        Activity rule = launchNext();
        assertTrue(rule instanceof SeckillRuleActivity);
        // The rule tap opens the rule screen with the scratch card rules text from the server.
        assertEquals(ask("getScrapeCardLimitData", "{}").getAsJsonObject().get("rules").getAsString(), text(rule, R.id.tv_rules));
    }

    @Test
    public void scratchCardExitPromptVideoDrawsAsAVideo() throws Exception {
        for (String card : SCRATCH_CARDS) {
            // Each route gets its own new user.
            newUser();                                   // no coins: a paid draw would be refused
            Activity a = open(card);
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            settle();
            // The video button in the exit prompt draws, so the count drops from 10 to 9.
            click(dialogWith("你还有刮卡机会没有用完，看个视频就能再刮一次").findViewById(R.id.iv_ros));
            assertEquals(card, "9", text(a, R.id.tv_join_count));
        }
    }

    @Test
    public void scratchCardPrizeDialogVideoDrawsANewCard() throws Exception {
        for (String card : SCRATCH_CARDS) {
            newUser();
            Activity a = open(card);
            click(a.findViewById(R.id.rb_scrape_card));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_paly_video));
            scratch(a.findViewById(R.id.card_scratch));
            // After the first prize, the dialog's video button draws a second card. The prize list
            // then holds two entries and the count shows 8.
            click(dialogWith("刮卡成功", "看视频再刮一次").findViewById(R.id.tv_lock_reward_video));
            assertEquals(card, 2, ask("getScrapeCardPrizeList", "{}").getAsJsonArray().size());
            assertEquals(card, "8", text(a, R.id.tv_join_count));
            EventBus.getDefault().unregister(a);          // as its onDestroy: the next screen alone hears
        }
    }

    @Test
    public void scratchCardCountsDownToTheEndOfTheDayPastEachHour() throws Exception {
        // Picks an offset that makes local time noon. For example, UTC hour 3 gives "GMT+09:00",
        // hour 0 gives "GMT+12:00" and hour 23 gives "GMT-11:00", each 12 local. Noon leaves
        // twelve hours, so a 61-minute advance stays within the day.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));   // noon here
        for (String card : SCRATCH_CARDS) {
            Activity a = open(card);
            int left = secondsLeftOfTheDay();
            // The shown countdown must be within 10 seconds of the seconds left until local
            // midnight.
            assertEquals(card, left, shownSecondsLeft(a), 10);
            // 61 minutes cross at least one hour boundary. The countdown must keep ticking across
            // it, ending 3660 seconds lower.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
            assertEquals(card, left - 61 * 60, shownSecondsLeft(a), 10);
        }
    }

    // ---------------------------------------------------------------- lucky wheel

    @Test
    public void luckyWheelDrawsThePrizeImagesOnItsSlices() throws Exception {
        Activity a = wheel();
        View wheel = a.findViewById(R.id.wsv_lucky);
        // The top slice (the first prize) is #E91C47 where no picture covers it.
        int top = 0xFFE91C47;
        // Redraws up to twenty times, settling in between, until the sampled pixel stops being the
        // bare slice colour, which means the prize picture has been drawn.
        for (int i = 0; i < 20 && top == 0xFFE91C47; i++) {
            settle();
            Bitmap shot = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
            wheel.draw(new Canvas(shot));
            // The sample sits on the vertical centreline, 0.52 of 96% of the half-width above the
            // centre. For a 500 by 500 view, radius is 240 and y = round(250 − 124.8) = 125.
            float radius = wheel.getWidth() / 2f * 0.96f;
            top = shot.getPixel(wheel.getWidth() / 2, Math.round(wheel.getHeight() / 2f - radius * 0.52f));
        }
        // The hex of the last sample is the failure message.
        assertTrue(Integer.toHexString(top), top != 0xFFE91C47);
    }

    @Test
    public void wheelResultNextPlaysAnotherVideoAndDrawsAgain() throws Exception {
        newUser();
        Activity a = wheel();
        click(a.findViewById(R.id.tv_draw));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The next button in the result dialog plays another video and draws again.
        click(dialogWith(first("getMyPrizeList").get("name").getAsString()).findViewById(R.id.tv_next));

        // Screen and server must both show two turns spent: 8 left.
        assertEquals("今日可转动次数剩余8次", text(a, R.id.tv_tips));
        assertEquals(8, ask("getTurnData", "{}").getAsJsonObject().get("restJoinCount").getAsInt());
    }

    @Test
    public void wheelResultNextAfterTheLastTurnPlaysNoVideo() throws Exception {
        for (String route : new String[]{"/third/LuckyWheelActivity", "/first/LuckyWheelActivity"}) {
            newUser();
            // Nine server turns leave one turn for the screen's draw.
            for (int i = 0; i < 9; i++) {
                ask("getTurnResult", "{}");
            }
            Activity a = wheel(route);
            click(a.findViewById(R.id.tv_draw));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

            // After that last turn, next is refused with the toast, and no video plays.
            click(dialogWith(first("getMyPrizeList").get("name").getAsString()).findViewById(R.id.tv_next));

            assertEquals(route, "今日转盘次数已用尽,请明日再来哦~", toast());
            assertEquals(route, "今日可转动次数剩余0次", text(a, R.id.tv_tips));
        }
    }

    @Test
    public void wheelPrizeAndRuleDialogsShowWhatTheServerHas() throws Exception {
        newUser();
        // One server turn gives the prize dialog a name to show.
        ask("getTurnResult", "{}");
        Activity a = wheel();

        click(a.findViewById(R.id.tv_prize));
        assertNotNull(dialogWith(first("getMyPrizeList").get("name").getAsString()));

        click(a.findViewById(R.id.tv_rule));
        // The rule dialog shows the rules text from the server's turn data.
        assertNotNull(dialogWith(ask("getTurnData", "{}").getAsJsonObject().get("rules").getAsString()));
    }

    @Test
    public void wheelBackAsksWhileTurnsAreLeftAndLeavesWhenNoneAre() throws Exception {
        newUser();
        Activity a = wheel();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        // While turns remain, back shows the prompt and the screen stays open.
        assertNotNull(dialogWith("你还有抽奖机会没有用完，看个视频就能再转一次"));
        assertFalse(a.isFinishing());

        // Spending all ten turns on the server, then opening a new screen, gives a screen that
        // starts with none left.
        for (int i = 0; i < 10; i++) {
            ask("getTurnResult", "{}");
        }
        Activity spent = wheel();
        click(spent.findViewById(R.id.tv_draw));
        assertEquals("今日转盘次数已用尽,请明日再来哦~", toast());
        spent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With no turns left, back finishes the screen.
        assertTrue(spent.isFinishing());
    }

    // ---------------------------------------------------------------- seckill

    @Test
    public void seckillGoodsOfASessionNotRunningCannotBeTapped() throws Exception {
        serverTime(13);
        Activity a = open("/third/SeckillActivity");
        // At 13:00, the third session tab is selected, not the running one.
        click(((RecyclerView) a.findViewById(R.id.rv_seckill_time)).getChildAt(2));

        // Goods of that session must not offer the collect dialog.
        click(((RecyclerView) a.findViewById(R.id.rv_goods)).getChildAt(0));

        assertNull(dialogWith("看视频集碎片"));
    }

    @Test
    public void seckillBeforeTenShowsTheFirstSessionAsComing() throws Exception {
        // At 8:00, before the first session, the first tab shows 10:00 as coming.
        serverTime(8);
        Activity a = open("/third/SeckillActivity");
        assertEquals(List.of("10:00", "即将开始"), texts(((RecyclerView) a.findViewById(R.id.rv_seckill_time)).getChildAt(0)));

        click(((RecyclerView) a.findViewById(R.id.rv_goods)).getChildAt(0));

        assertNull(dialogWith("看视频集碎片"));
    }

    @Test
    public void seckillVideoThatWinsNoDebrisOffersTheCollectDialogAgain() throws Exception {
        newUser();
        serverTime(13);
        String product = ask("getSeckillData", "{\"type\":\"1\"}").getAsJsonObject().getAsJsonArray("products")
                .get(0).getAsJsonObject().get("id").getAsString();
        String rate = "";
        // Collects debris for the first product, up to 500 times, until the rate reaches 100%, so
        // the screen's video can win no more.
        for (int i = 0; i < 500 && !rate.equals("100%"); i++) {
            rate = ask("getDebrisAfterWatch", "{\"productId\":\"" + product + "\"}").getAsJsonObject().get("successRateDesc").getAsString();
        }
        Activity a = open("/third/SeckillActivity");
        String news = ask("getSeckillData", "{\"type\":\"1\"}").getAsJsonObject().getAsJsonArray("broadcast").get(0).getAsString();
        // The first broadcast line from the server appears in the top banner.
        assertTrue(texts(a.findViewById(R.id.tv_top)).contains(news));

        click(((RecyclerView) a.findViewById(R.id.rv_goods)).getChildAt(0));
        click(dialogWith("看视频集碎片").findViewById(R.id.tv_look));

        // This dialog appears instead of the success one, and it still offers collecting at 100%.
        assertNotNull(dialogWith("只差一点点,再努力一下!", "秒杀成功率100%"));
    }

    @Test
    public void seckillLinkOfATypeShowsThatTypesGoods() throws Exception {
        // Opens seckill through a link carrying type=0, the same page path the app uses with a
        // query.
        ActivityUtil.toSecKillActivity(PageConfig.RIGHT_HOME_SECKILL + "?type=0");
        Activity a = launchNext();
        String phone = ask("getSeckillData", "{\"type\":\"0\"}").getAsJsonObject().getAsJsonArray("products")
                .get(0).getAsJsonObject().get("name").getAsString();
        // The goods list must show the first product of type 0, not the default type.
        assertTrue(texts(a.findViewById(R.id.rv_goods)).contains(phone));
    }

    // ---------------------------------------------------------------- helpers

    private static int secondsLeftOfTheDay() {
        // Seconds until local midnight in the default zone. For example, 12:00:00 gives 86400 −
        // 43200 = 43200.
        Calendar now = Calendar.getInstance();
        return 24 * 3600 - now.get(Calendar.HOUR_OF_DAY) * 3600 - now.get(Calendar.MINUTE) * 60 - now.get(Calendar.SECOND);
    }

    /** The scratch card's "距离本轮结束还剩:H:MM:SS" in seconds. */
    private static int shownSecondsLeft(Activity a) {
        // Strips the label and splits the rest on ":". For example, "11:59:30" gives 11·3600 +
        // 59·60 + 30 = 43170.
        String[] hms = text(a, R.id.tv_time).replace("距离本轮结束还剩:", "").split(":");
        // Exactly three parts are required, and the whole text is the failure message.
        assertEquals(text(a, R.id.tv_time), 3, hms.length);
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    /** The screen of this path as it first shows, before its requests are answered. */
    private Activity unanswered(String path) throws Exception {
        // Navigation only records the intent, which nextStarted() then takes.
        ARouter.getInstance().build(path).navigation();
        Intent next = nextStarted();
        // Builds the activity through create, start and resume without settling the looper, so the
        // screen's requests stay pending.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private Activity open(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        // Unlike unanswered(), launchNext() is the path the other tests use to open a screen.
        return launchNext();
    }

    private Activity wheel() throws Exception {
        return wheel("/third/LuckyWheelActivity");
    }

    /** The wheel screen of a route once its sectors are set: their pictures come in on a plain thread. */
    private Activity wheel(String path) throws Exception {
        Activity a = open(path);
        // mPanView is the private pan view inside WheelSurfView. Its private getCount is read
        // through reflection.
        Field panField = WheelSurfView.class.getDeclaredField("mPanView");
        panField.setAccessible(true);
        Object pan = panField.get(a.findViewById(R.id.wsv_lucky));
        Method count = pan.getClass().getDeclaredMethod("getCount");
        count.setAccessible(true);
        // Settles up to a hundred times until the pan reports sectors. The count stays zero until
        // the pictures arrive.
        for (int i = 0; i < 100 && (int) count.invoke(pan) == 0; i++) {
            settle();
        }
        return a;
    }

    private static String text(Activity a, int id) {
        // Fails with ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The data of the server's answer to a request made as the app's user. */
    private static JsonElement ask(String name, String json) throws Exception {
        // The request goes to the server with the app user's token, and the "data" member of the
        // answer comes back.
        return call(name, json, UserInfoManager.getUserToken()).get("data");
    }

    private static JsonObject first(String list) throws Exception {
        // The first element of a list answer. It throws if the list is empty.
        return ask(list, "{}").getAsJsonArray().get(0).getAsJsonObject();
    }

    private static int coins() throws Exception {
        // The coin balance comes from the exchange limit data.
        return ask("getExchangeLimitData", "{}").getAsJsonObject().get("coin").getAsInt();
    }

    /** Today at this hour on the server's clock. */
    private static void serverTime(int hour) {
        ZoneId zone = ZoneId.systemDefault();
        // A fixed clock at hour:00 today in the system zone, e.g. serverTime(13) gives 13:00:00.
        // It stays fixed until realClock resets it.
        SERVER.setClock(Clock.fixed(LocalDate.now().atTime(hour, 0).atZone(zone).toInstant(), zone));
    }

    /** The shown dialog that displays all these texts, or null. */
    private static Dialog dialogWith(String... shown) {
        // Scans every dialog shown so far and skips dismissed ones. containsAll ignores order, and
        // the first dialog that matches is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).containsAll(List.of(shown))) {
                return d;
            }
        }
        return null;
    }

    private static String toast() {
        // Takes the first text of the latest toast's view.
        return texts(ShadowToast.getLatestToast().getView()).get(0);
    }

    /** Strokes the whole scratch layer with a finger, row by row. */
    private void scratch(View view) {
        // Settling first gives the view its size, which the row loop needs.
        settle();
        long t = SystemClock.uptimeMillis();
        // Every 20 px from top to bottom, including the height itself, one down–move–up swipe
        // crosses the full width.
        for (int y = 0; y <= view.getHeight(); y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        }
        // Settling after the strokes lets the view act on the cleared area and show the prize
        // dialog.
        settle();
    }
}
