/*
 * Drives ThirdMainActivity's cash tab under Robolectric and checks each view and dialog against
 * what the local server reports for the same user. A test usually makes a fresh user with newUser
 * and may prepare server state through call or local state through SPStaticUtils. openCashTab then
 * launches the screen, taps the tab and keeps the fragment's root in cash, which text and the view
 * lookups read. tap lets a second of looper time pass before each click so the click guards accept
 * it, and dialogWith and toast read what is on screen. Tests that move the device clock change the
 * default TimeZone, which restore puts back after each test.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.zendaren.rights.cash.ThirdCashFragment;
import com.zendaren.rights.home.activity.LuckyWheelActivity;
import com.zendaren.rights.mine.activity.MyCoinsDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/** The cash tab of ThirdMainActivity (ThirdCashFragment), its dialogs and reward videos. */
public class CashTabTest extends AppTestBase {

    /**
     * Read when JUnit builds the test instance, before the test changes anything. JUnit builds one
     * instance per test, so this is the zone that this test started with.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ThirdMainActivity main;
    /**
     * Set by openCashTab. text and the lookups in the tests read it, so a test must open the tab
     * first, or set cash itself as dialogsTappedBeforeTheServerAnswers does.
     */
    private View cash;

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    // ---- the jobs

    @Test
    public void showingFillsCoinsRedBagsAndGrids() throws Exception {
        String token = newUser();
        // One quick-withdraw video is recorded on the server before the page loads, which is why
        // the counter below reads (1/4) and not (0/4). The transId carries the token, so each new
        // user gets its own id.
        call("getQuickWithdrawResAfterWatch", "{\"transId\":\"show-" + token + "\"}", token);
        openCashTab();
        String coin = baseInfo().get("coin").getAsString();
        // The label and the progress bar both take the coin balance that the server returns. The
        // label's denominator is the fixed 10000.
        assertEquals(coin + "/10000", text(R.id.tv_cash_amount));
        assertEquals(Integer.parseInt(coin), ((ProgressBar) cash.findViewById(R.id.cash_progress_bar)).getProgress());
        assertEquals("(1/4)", text(R.id.tv_quick_withdrawal_counts));
        RecyclerView top = cash.findViewById(R.id.rl_cash_top);
        RecyclerView middle = cash.findViewById(R.id.rl_cash_middle);
        assertEquals(4, top.getAdapter().getItemCount());   // moneyTabTop has five, the grid keeps four
        assertEquals("[红包提现, 话费返利券, 在线客服]", texts(middle).toString());
        top.getChildAt(0).performClick();                    // 签到: rights://mySignIn
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstRunIntroThenNewUserCash() throws Exception {
        newUser();
        openCashTab();
        // The base class clears the preferences before every test, so "convert" is unset and this
        // dialog appears the first time the tab shows.
        Dialog intro = dialogWith("金币可以兑换现金啦");
        click(intro.findViewById(R.id.tv_look));
        assertFalse(intro.isShowing());
        assertTrue(SPStaticUtils.getBoolean("convert"));
        assertTrue(texts(dialogWith("恭喜获得新人专属现金").getWindow().getDecorView()).contains("0.88元"));
        // The new-user cash is credited on the server too, not only shown in the dialog.
        assertEquals("0.88", baseInfo().get("redBagAmount").getAsString());

        openCashTab();                                       // "convert" is stored: no intro again
        assertNull(dialogWith("金币可以兑换现金啦"));
    }

    @Test
    public void fourRedOpensBagsAndAClosedBagOpensAfterAVideo() throws Exception {
        String token = newUser();
        openCashTab();
        tap(cash.findViewById(R.id.cs_four_red));
        Dialog bags = dialogWith("看视频开启");
        // The first bag is still closed, so the tap plays a reward video first. Once the video has
        // played, the server marks the first detail entry with status 2 and the bag shows its
        // amount.
        tap(bags.findViewById(R.id.iv_red_bag1));
        assertNull(dialogWith("视频加载中，请稍候…"));     // the video played and closed
        assertTrue(texts(bags.getWindow().getDecorView()).contains("0.30元\n去提现"));
        assertEquals("(1/4)", text(R.id.tv_quick_withdrawal_counts));
        JsonArray detail = call("getQuickWithdrawLimitData", "{}", token).getAsJsonObject("data").getAsJsonArray("detail");
        assertEquals(2, detail.get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void convertExtraOfTheMainRouteShowsTheBags() throws Exception {
        newUser();
        // The query of the route becomes the intent's extras, and launchNext starts the activity
        // that the route asked for. With convert=666 the bags dialog opens at once, and the
        // convert_red preference stays false.
        ActivityUtil.startMainActivity(PageConfig.RIGHT_HOME + "?tab=3&convert=666");
        assertTrue(launchNext() instanceof ThirdMainActivity);
        assertNotNull(dialogWith("看视频开启"));
        assertFalse(SPStaticUtils.getBoolean("convert_red"));
    }

    @Test
    public void everyDayVideoCreditsCoins() throws Exception {
        newUser();
        openCashTab();
        int before = baseInfo().get("coin").getAsInt();
        // The daily video credits coins. The dialog shows the same difference that the server's
        // balance moved by, as "+N金币".
        tap(cash.findViewById(R.id.cs_every_day_count));
        int after = baseInfo().get("coin").getAsInt();
        assertTrue(after > before);
        assertTrue(texts(dialogWith("金币领取成功").getWindow().getDecorView()).contains("+" + (after - before) + "金币"));
        assertEquals(after + "/10000", text(R.id.tv_cash_amount));
        // Only the daily counter moves. wholeTimeVideoInTheFirstMinutesOfTheHour shows that the
        // whole-hour video leaves it at 0.
        assertEquals("(1/10)", text(R.id.tv_every_reward_counts));
    }

    @Test
    public void wholeTimeVideoInTheFirstMinutesOfTheHour() throws Exception {
        newUser();
        // Minute 2 lies in the window at the start of the hour when the whole-hour video is
        // accepted. clockAtMinute shows how the zone is picked.
        clockAtMinute(2);
        openCashTab();
        int before = baseInfo().get("coin").getAsInt();
        tap(cash.findViewById(R.id.cs_whole_time));
        int after = baseInfo().get("coin").getAsInt();
        assertTrue(after > before);
        assertNotNull(dialogWith("+" + (after - before) + "金币"));
        assertEquals("(0/10)", text(R.id.tv_every_reward_counts));
    }

    @Test
    public void coinsAndWheelEntries() throws Exception {
        // There is no newUser call here: the entries open their screens for the default token that
        // the base class sets.
        openCashTab();
        tap(cash.findViewById(R.id.iv_withdrawal_coins));
        assertEquals(MyCoinsDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(cash.findViewById(R.id.cs_luck_wheel));
        assertEquals(LuckyWheelActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void floatBallOfTheTaskTab() throws Exception {
        openCashTab();
        View ball = cash.findViewById(R.id.float_top);
        assertEquals(View.VISIBLE, ball.getVisibility());
        click(ball);
        assertEquals(MySignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- rules and branches

    @Test
    public void wholeTimeRefusedLaterInTheHour() throws Exception {
        newUser();
        // Minute 30 is past the accepted window. The tap ends in a toast, no coin dialog appears
        // and the balance is unchanged.
        clockAtMinute(30);
        openCashTab();
        int before = baseInfo().get("coin").getAsInt();
        tap(cash.findViewById(R.id.cs_whole_time));
        assertEquals("已经超出此次整点时间，请下一整点再来", toast());
        assertNull(dialogWith("金币领取成功"));
        assertEquals(before, baseInfo().get("coin").getAsInt());
        // The label names the next whole hour, taken from the same shifted zone that the app
        // reads. At a local 10:30 it reads 11.
        assertEquals(String.valueOf(LocalTime.now().getHour() + 1), text(R.id.tv_whole_time));
    }

    @Test
    public void tenVideosADay() throws Exception {
        newUser();
        // Ten videos are already counted under today's key, which ends with the ISO date in the
        // default zone. The daily limit is reached before the screen opens.
        SPStaticUtils.put("everyDayReward" + LocalDate.now(), 10);
        openCashTab();
        assertEquals("(10/10)", text(R.id.tv_every_reward_counts));
        tap(cash.findViewById(R.id.cs_every_day_count));
        assertEquals("每日观看次数已使用完毕，请明天再来观看", toast());
        assertNull(dialogWith("视频加载中，请稍候…"));
    }

    @Test
    public void videoCountStartsAgainNextDay() throws Exception {
        newUser();
        // GMT-12:00 and GMT+14:00 are 26 hours apart, so the local date always moves on by one or
        // two days. At 10:00 UTC the first zone reads 22:00 of the day before and the second reads
        // 00:00 of the day after, so the count stored under the first date no longer applies.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-12:00"));
        openCashTab();
        tap(cash.findViewById(R.id.cs_every_day_count));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+14:00"));   // the device's clock a day on
        openCashTab();
        assertEquals("(0/10)", text(R.id.tv_every_reward_counts));
    }

    @Test
    public void noNewUserCashOnceTaken() throws Exception {
        String token = newUser();
        // The new-user cash is taken on the server first, so the app must not offer it again after
        // the intro.
        call("getRedBagForNewReg", "{}", token);
        openCashTab();
        click(dialogWith("金币可以兑换现金啦").findViewById(R.id.tv_look));
        assertNull(dialogWith("恭喜获得新人专属现金"));
    }

    @Test
    public void closingUnopenedBagsAsksToStay() throws Exception {
        newUser();
        openCashTab();
        tap(cash.findViewById(R.id.cs_four_red));
        Dialog bags = dialogWith("看视频开启");
        click(bags.findViewById(R.id.iv_dismiss));
        Dialog leave = dialogWith("确定要离开吗？");
        // With no bag opened, closing the bags dialog asks the user to stay. Its tv_look button
        // closes only that question and keeps the bags dialog showing.
        click(leave.findViewById(R.id.tv_look));
        assertFalse(leave.isShowing());
        assertTrue(bags.isShowing());
    }

    @Test
    public void anOpenedBagGoesToWithdrawal() throws Exception {
        String token = newUser();
        // One watch is recorded ahead, so the first bag is already open when the dialog appears.
        // That is why the dialog can be found by that bag's withdraw text.
        call("getQuickWithdrawResAfterWatch", "{\"transId\":\"bag-" + token + "\"}", token);
        openCashTab();
        tap(cash.findViewById(R.id.cs_four_red));
        Dialog bags = dialogWith("0.30元\n去提现");
        tap(bags.findViewById(R.id.iv_red_bag1));
        assertFalse(bags.isShowing());
        assertNull(dialogWith("确定要离开吗？"));        // a bag is open: no plea to stay
        assertNull(dialogWith("视频加载中，请稍候…"));
        JsonArray detail = call("getQuickWithdrawLimitData", "{}", token).getAsJsonObject("data").getAsJsonArray("detail");
        // The second bag stays closed (status 0): tapping the open bag went on to withdrawal
        // without playing a video.
        assertEquals(0, detail.get(1).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void dialogsTappedBeforeTheServerAnswers() throws Exception {
        newUser();
        SPStaticUtils.put("convert_red", true);                  // the red bags open with the page
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // quickTap is used here instead of tap because settle would keep polling while the held
        // requests stay in flight.
        synchronized (SERVER) {                                   // no answer comes meanwhile
            quickTap(main.findViewById(R.id.rl_tab_third));
            Dialog bags = dialogWith("快捷提现红包");
            quickTap(bags.findViewById(R.id.iv_red_bag1));
            quickTap(bags.findViewById(R.id.iv_dismiss));
            quickTap(dialogWith("金币可以兑换现金啦").findViewById(R.id.tv_look));
            assertNull(dialogWith("视频加载中，请稍候…"));
        }
        settle();
        cash = main.getSupportFragmentManager().findFragmentByTag("ThirdCashFragment").getView();
        // The counter still reads (0/4) after the answers arrive: none of the early taps recorded
        // a video.
        assertEquals("(0/4)", text(R.id.tv_quick_withdrawal_counts));
    }

    // ---- helpers

    /** A tap while the server is held: only the main looper runs. */
    private static void quickTap(View view) {
        // Moves the main looper's clock on by a second so that the click guards accept the tap.
        // Afterwards only what the looper has due is run, and held requests are left waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen and taps the cash tab. */
    private void openCashTab() {
        // launch already settles. click settles again, so the fragment's requests are answered
        // before cash is read.
        main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        click(main.findViewById(R.id.rl_tab_third));
        ThirdCashFragment fragment = (ThirdCashFragment) main.getSupportFragmentManager().findFragmentByTag("ThirdCashFragment");
        assertTrue(fragment.isVisible());
        cash = fragment.getView();
    }

    /** A user's tap on a view whose clicks drop quick repeats: some time passes before it. */
    private void tap(View view) {
        // A second of looper time passes before the click so that a guard against quick repeats
        // accepts it. click then settles the screen and the requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    private String text(int id) {
        return ((TextView) cash.findViewById(id)).getText().toString();
    }

    /** The last shown dialog that is showing and shows this text, or null. */
    private static Dialog dialogWith(String text) {
        // Walks from the newest shown dialog back, so when several showing dialogs hold the text
        // the latest one wins. Dismissed dialogs are skipped.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    /** The text of the last toast (ToastUtils puts it in a view of its own). */
    private static String toast() {
        // Returns the first shown text of the toast's view, or null when the view shows no text.
        List<String> shown = texts(ShadowToast.getLatestToast().getView());
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static JsonObject baseInfo() throws Exception {
        // Uses the token that the app holds, so the data is always that of the user the screen
        // shows.
        return call("baseInfo", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
    }

    /** Sets the device's time zone so that its clock reads this minute of the hour now. */
    private static void clockAtMinute(int minute) {
        // floorMod keeps the shift in 0..59. For example, with the UTC clock at 45 minutes past
        // and a wanted minute of 2, floorMod(2 - 45, 60) = 17, so the zone is GMT+00:17 and the
        // local clock reads 45 + 17 = 62, that is 2 minutes past the next hour.
        int shift = Math.floorMod(minute - LocalTime.now(ZoneOffset.UTC).getMinute(), 60);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+00:%02d", shift)));
    }
}
