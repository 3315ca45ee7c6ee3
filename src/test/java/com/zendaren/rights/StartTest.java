/*
 * JUnit tests that start the app from its splash screen, or ThirdMainActivity directly, and check
 * the main screen: the default home tab and tab switching, the daily sign-in dialog and its banner
 * ad, the scene popup on a tab's first opening, the VIP tips and buy flow, and exit on a double
 * back press. Activities are launched and driven through helpers of AppTestBase. The shown screen
 * is then found by two lookups: one over the platform FragmentManager for dialogs, and one over
 * the support FragmentManager for the tab in fl_container. The tests also read state kept outside
 * the activity: static fields of HttpConfig and UserInfoManager, and the backend reached through
 * call().
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.activity.NewSplashActivity;
import com.bridario.lib_common.dialogFragment.HomeDialogFragment;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.dialogFragment.UserVipDialogFragment;
import com.bridario.lib_common.http.HttpConfig;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.google.gson.JsonObject;
import com.zendaren.rights.home.fragment.FirstPrerogativeFragment;
import com.zendaren.rights.home.fragment.ThirdHomeFragment;
import com.zendaren.rights.mine.fragment.ThirdMineFragment;
import com.zendaren.rights.server.BackendServer;
import com.zendaren.rights.shop.ThirdShopFragment;

import org.junit.Test;

import java.lang.reflect.Field;

/** The start of the app and ThirdMainActivity's own jobs. */
public class StartTest extends AppTestBase {

    /**
     * Drives the real start path: the splash activity is launched, and the activity it starts next
     * must be ThirdMainActivity, which is returned for the test to inspect.
     */
    private ThirdMainActivity startMain() throws Exception {
        launch(NewSplashActivity.class, new Intent(app, NewSplashActivity.class));
        Activity next = launchNext();
        assertTrue("splash hands over to the main screen", next instanceof ThirdMainActivity);
        return (ThirdMainActivity) next;
    }

    /** The shown platform dialog fragment of that type, or null. */
    private static <T extends Fragment> T shownDialog(Activity activity, Class<T> type) {
        // Only the platform android.app FragmentManager is searched, so support-library fragments
        // are never returned. The first added fragment of the type wins, and one that is not added
        // counts as not shown.
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void splashOpensMainScreenWithHomeTabAndSignsIn() throws Exception {
        newUser();
        ThirdMainActivity main = startMain();

        assertTrue(main.findViewById(R.id.rl_tab_first).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ThirdHomeFragment);
        assertTrue(texts(main.findViewById(R.id.rl_tab_fourth)).contains("我的"));
        // submitSign: the server records today's sign-in and the dialog shows the coins it gave
        Fragment dialog = shownDialog(main, SignAndBannerAdDialogFragment.class);
        assertNotNull(dialog);
        assertTrue(texts(dialog.getView()).contains("签到成功"));
        // Read through toString(), so the coin text only has to appear somewhere in it, beside the
        // amount the server gave.
        assertTrue(texts(dialog.getView()).toString().contains("金币"));
        // baseInfo: the user's id and VIP state are stored
        assertTrue(UserInfoManager.getUserId() > 0);
        assertEquals(0, UserInfoManager.getVip());
    }

    @Test
    public void secondStartOfTheDayShowsNoSignInDialog() throws Exception {
        newUser();
        // The first launch uses up today's sign-in and is then finished. The second launch on the
        // same day may still show the dialog, but not with the success text.
        launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class)).finish();
        ThirdMainActivity again = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        Fragment dialog = shownDialog(again, SignAndBannerAdDialogFragment.class);
        assertTrue(dialog == null || !texts(dialog.getView()).contains("签到成功"));
    }

    @Test
    public void tabsSwitchFragmentsAndMarkTheirTab() throws Exception {
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // Ids and fragments cross: rl_tab_second shows ThirdShopFragment, and rl_tab_shop shows
        // FirstPrerogativeFragment.
        click(main.findViewById(R.id.rl_tab_second));
        assertTrue(shown(main) instanceof ThirdShopFragment);
        assertTrue(main.findViewById(R.id.rl_tab_second).isSelected());
        assertFalse(main.findViewById(R.id.rl_tab_first).isSelected());
        click(main.findViewById(R.id.rl_tab_shop));
        assertTrue(shown(main) instanceof FirstPrerogativeFragment);
        click(main.findViewById(R.id.rl_tab_fourth));
        assertTrue(shown(main) instanceof ThirdMineFragment);
        assertTrue(main.findViewById(R.id.rl_tab_fourth).isSelected());
        assertFalse(main.findViewById(R.id.rl_tab_second).isSelected());
    }

    /**
     * Tab fragments can sit in fl_container together, so the current tab is the first of them that
     * is not hidden. The result is null when all are hidden.
     */
    private static androidx.fragment.app.Fragment shown(ThirdMainActivity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabSwitchShowsTheScenePopupOnFirstOpening() throws Exception {
        // RIGHTS_TAB_NUM is a static field that outlives a single test, so it is set to 0 here to
        // make the next shop-tab opening the first one.
        HttpConfig.RIGHTS_TAB_NUM = 0;
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        click(main.findViewById(R.id.rl_tab_shop));
        HomeDialogFragment popup = shownDialog(main, HomeDialogFragment.class);
        assertNotNull(popup);
        // The count is read only after settle(), so the work queued by the opening and the dismiss
        // has run: 0 before the opening, 1 after it.
        popup.dismiss();
        settle();
        // the count of openings went up, so the next opening asks without a popup answer
        assertEquals(1, HttpConfig.RIGHTS_TAB_NUM);
        // Leaving the tab and coming back makes a second opening, which must show no popup.
        click(main.findViewById(R.id.rl_tab_second));
        click(main.findViewById(R.id.rl_tab_shop));
        assertNull(shownDialog(main, HomeDialogFragment.class));
    }

    @Test
    public void vipTipsShowForNonVipAndOpenTheVipDialog() throws Exception {
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        View tips = main.findViewById(R.id.rl_vip_tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        click(tips);
        assertNotNull(shownDialog(main, UserVipDialogFragment.class));
        // Closing the VIP dialog with iv_dismiss also sets the tips bar to GONE.
        click(main.findViewById(R.id.iv_dismiss));
        assertEquals(View.GONE, tips.getVisibility());
    }

    @Test
    public void vipBuyButtonWaitsForTheUserInfoThenOpensTheBuyPage() throws Exception {
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // nextStarted() hands out the intents of started activities one per call. Draining them
        // here leaves only what the buy button starts for the checks below.
        while (nextStarted() != null) {
            // the start's own screens
        }
        main.findViewById(R.id.rl_vip_tips).performClick();
        main.getFragmentManager().executePendingTransactions();   // shown; its user-info request is still out
        View buy = shownDialog(main, UserVipDialogFragment.class).getView().findViewById(R.id.btn_sure);
        buy.performClick();
        // A tap before the user info arrives must start nothing. After settle() lets the answer
        // in, the same button opens the buy page.
        assertNull(nextStarted());
        settle();
        click(buy);
        // The expected page is built from the backend's own baseInfo. With phone "12345" and id 7
        // it is BuyVipUrl + "?phone=12345&uid=7", passed as WebViewActivity.EXTRA_URL.
        JsonObject user = call("baseInfo", "{}", BackendServer.DEFAULT_TOKEN).getAsJsonObject("data");
        assertEquals(HttpConfig.BuyVipUrl + "?phone=" + user.get("phone").getAsString() + "&uid=" + user.get("id").getAsInt(),
                nextStarted().getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void closedSignInDialogDestroysItsBannerAd() throws Exception {
        newUser();
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        SignAndBannerAdDialogFragment dialog = shownDialog(main, SignAndBannerAdDialogFragment.class);
        // mTTBannerViewAd is private, so reflection reads it. A non-null banner view before the
        // dismiss and a null one after it is how the test sees the ad destroyed.
        Field ad = SignAndBannerAdDialogFragment.class.getDeclaredField("mTTBannerViewAd");
        ad.setAccessible(true);
        GMBannerAd banner = (GMBannerAd) ad.get(dialog);
        assertNotNull(banner.getBannerView());
        click(dialog.getView().findViewById(R.id.iv_dismiss));
        assertNull(banner.getBannerView());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() throws Exception {
        ThirdMainActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // The two presses are sent back to back with no clock advance, so they fall within the
        // two-second window. Only the second may finish the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
