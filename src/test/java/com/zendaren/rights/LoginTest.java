/*
 * Walks through sign-in in a Robolectric app: the launcher's chain of screens, the register
 * screen, one-key auth through the ShanYan activity, and phone plus SMS code login with its input
 * checks. Outcomes are checked against the server through call("baseInfo") and SERVER.smsCode, and
 * on the client through UserInfoManager and the started-intent queue. Tests that need a signed-out
 * user call UserInfoManager.removeAllData() first; the rest run with whatever session is stored,
 * which loggedInUserNeverSeesRegister expects to reach the main screen. tap() idles a second
 * before each click because the screens drop quick repeat clicks.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ViewClickUtil;
import com.chuanglan.shanyan_sdk.ShanYanOneKeyActivity;
import com.google.gson.JsonObject;
import com.zendaren.rights.login.ThirdLoginActivity;
import com.zendaren.rights.login.ThirdRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The register screen on a refused request, one-key sign-in and phone + SMS code login. */
public class LoginTest extends AppTestBase {

    // ---- the jobs

    @Test
    public void refusedRequestOpensRegisterFromStart() throws Exception {
        // Without a token the server refuses the start-up request; the chain is launcher, then
        // main at index 1, then register at index 2.
        UserInfoManager.removeAllData();
        List<Activity> shown = startApp();
        assertEquals(ThirdMainActivity.class, shown.get(1).getClass());
        Activity register = shown.get(2);
        assertEquals(ThirdRegisterActivity.class, register.getClass());
        assertTrue(texts(register.getWindow().getDecorView()).contains("本机号码一键登录"));
    }

    @Test
    public void oneKeyLoginStoresUserAndOpensMain() throws Exception {
        UserInfoManager.removeAllData();
        // Opened through its router path, then created from the started intent by launchNext.
        Activity register = open("/third/ThirdRegisterActivity");
        tap(register.findViewById(R.id.tv_one_key));
        Activity auth = launchNext();
        assertEquals(ShanYanOneKeyActivity.class, auth.getClass());
        // The auth page's buttons are found by their text, since the test holds no view ids for
        // that activity.
        tap(withText(auth, "免密安全登录"));

        // The token the login stored must be one the server accepts; the user's id then gives the
        // expected values, e.g. id 7 should be stored as topon_user_id 7 and as NIM account
        // "nim7".
        JsonObject user = call("baseInfo", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
        int id = user.get("id").getAsInt();
        assertEquals(id, SPStaticUtils.getInt("topon_user_id"));
        assertEquals("nim" + id, UserInfoManager.getUserNimAccid());
        assertFalse(UserInfoManager.getUserNimToken().isEmpty());
        // A successful login finishes both the register and auth screens and starts the main
        // screen.
        assertTrue(register.isFinishing());
        assertTrue(auth.isFinishing());
        assertEquals(ThirdMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherPhoneLoginOpensPhoneLogin() throws Exception {
        UserInfoManager.removeAllData();
        Activity register = open("/third/ThirdRegisterActivity");
        // The register screen has two ways to phone login: its own link and, below, the auth
        // page's other-phone button, which also finishes the auth page.
        tap(register.findViewById(R.id.tv_logon));
        assertEquals(ThirdLoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        tap(register.findViewById(R.id.tv_one_key));
        Activity auth = launchNext();
        tap(withText(auth, "其他手机号登录"));
        assertTrue(auth.isFinishing());
        assertEquals(ThirdLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        UserInfoManager.removeAllData();
        Activity login = open("/third/LoginActivity");
        TextView send = login.findViewById(R.id.tv_send_check_code);
        // The phone has 11 digits, so sending the code passes the phone check and the server
        // records a code for that number.
        type(login, R.id.et_phone, "13800000011");
        tap(send);
        String code = SERVER.smsCode("13800000011");
        assertNotNull(code);
        // After sending, the button is disabled and shows a seconds countdown.
        assertFalse(send.isEnabled());
        assertEquals("59s", send.getText().toString());

        type(login, R.id.et_check_code, code);
        // Ticks the agreement; without it login stops at the agreement toast, as the refusal test
        // shows.
        tap(login.findViewById(R.id.tv_allow_choose));
        tap(login.findViewById(R.id.button_login));
        JsonObject user = call("baseInfo", "{}", UserInfoManager.getUserToken()).getAsJsonObject("data");
        assertEquals("13800000011", user.get("phone").getAsString());
        assertEquals("nim" + user.get("id").getAsInt(), UserInfoManager.getUserNimAccid());
        assertTrue(login.isFinishing());
        assertEquals(ThirdMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ---- the rules they rest on

    @Test
    public void loggedInUserNeverSeesRegister() throws Exception {
        // With a stored session the chain is just the launcher and main, so exactly two screens.
        List<Activity> shown = startApp();
        assertEquals(2, shown.size());
        assertEquals(ThirdMainActivity.class, shown.get(1).getClass());
    }

    @Test
    public void unknownTokenIsDroppedSoOneKeyLoginStarts() throws Exception {
        // A token the server never issued; the app drops it on refusal, so register appears at
        // index 2 and one-key auth starts.
        UserInfoManager.setUserToken("token-the-server-never-gave");
        Activity register = startApp().get(2);
        tap(register.findViewById(R.id.tv_one_key));
        assertEquals(ShanYanOneKeyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingAuthPageFallsBackToPhoneLogin() throws Exception {
        UserInfoManager.removeAllData();
        Activity register = open("/third/ThirdRegisterActivity");
        tap(register.findViewById(R.id.tv_one_key));
        Activity auth = launchNext();
        // Leaving the auth page finishes it and falls back to phone login; no token is stored.
        auth.onBackPressed();
        settle();
        assertTrue(auth.isFinishing());
        assertEquals(ThirdLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", UserInfoManager.getUserToken());
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() throws Exception {
        UserInfoManager.removeAllData();
        Activity login = open("/third/LoginActivity");
        type(login, R.id.et_phone, "13800000012");
        tap(login.findViewById(R.id.tv_send_check_code));
        // Picks a code guaranteed to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        String wrong = SERVER.smsCode("13800000012").equals("000000") ? "111111" : "000000";
        type(login, R.id.et_check_code, wrong);
        tap(login.findViewById(R.id.tv_allow_choose));
        tap(login.findViewById(R.id.button_login));
        // The server's message is shown as a toast, no token is stored, the login screen stays and
        // nothing is started.
        assertEquals("验证码错误", toast());
        assertEquals("", UserInfoManager.getUserToken());
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void loginScreenRefusesShortPhoneShortCodeAndUntickedAgreement() throws Exception {
        UserInfoManager.removeAllData();
        Activity login = open("/third/LoginActivity");
        // Ten digits are refused before any request, so the server holds no code for that number.
        type(login, R.id.et_phone, "1380000001");
        tap(login.findViewById(R.id.tv_send_check_code));
        assertEquals("请输入正确的手机号", toast());
        assertNull(SERVER.smsCode("1380000001"));

        type(login, R.id.et_phone, "13800000013");
        // The checks run in order: a valid phone but a five-digit code gives the code toast, then
        // a six-digit code without the ticked agreement gives the agreement toast.
        type(login, R.id.et_check_code, "12345");
        tap(login.findViewById(R.id.button_login));
        assertEquals("请输入正确的验证码", toast());

        type(login, R.id.et_check_code, "123456");
        tap(login.findViewById(R.id.button_login));
        assertEquals("请先同意用户协议和隐私协议", toast());
        assertEquals("", UserInfoManager.getUserToken());
        assertNull(nextStarted());
    }

    @Test
    public void protocolLinkOpensWebPageAndReturnCloses() throws Exception {
        // The protocol link opens the web screen on the user agreement URL; the return arrow
        // finishes the login screen.
        Activity login = open("/third/LoginActivity");
        tap(login.findViewById(R.id.tv_user_protocol));
        assertEquals(HttpConfig.UserAgreementUrl, nextStarted().getStringExtra(WebViewActivity.EXTRA_URL));
        tap(login.findViewById(R.id.img_return));
        assertTrue(login.isFinishing());
    }

    // ---- helpers

    /** Launches the manifest's LAUNCHER activity and each activity started after it. */
    private List<Activity> startApp() throws Exception {
        // The launch intent comes from the manifest and its class is loaded by name. The loop
        // follows started screens until none is left or five are held, so a chain of starts cannot
        // run forever.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        List<Activity> shown = new ArrayList<>();
        shown.add(launch(type, launcher));
        for (Activity next = launchNext(); next != null && shown.size() < 5; next = launchNext()) {
            shown.add(next);
        }
        return shown;
    }

    private Activity open(String path) throws Exception {
        // Navigation is called without a context; the started intent is picked up by launchNext.
        ARouter.getInstance().build(path).navigation();
        return launchNext();
    }

    /** A user's tap: more than ViewClickUtil's 800 ms after the last one. */
    private void tap(View view) {
        // One second is more than the 800 ms window, so each tap counts on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the first view in the decor tree whose text matches; an IndexOutOfBoundsException if
     * none does.
     */
    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The text of the latest toast (ToastUtils shows its text in its own view). */
    private static String toast() {
        // The first text found in the newest toast's view; a toast must have been shown.
        return texts(ShadowToast.getLatestToast().getView()).get(0);
    }
}
