package com.zendaren.rights;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningDetails;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.gromore.GroMoreRewardUtils;
import com.bridario.lib_common.http.ApiService;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.ViewClickUtil;
import com.zendaren.rights.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs the app under Robolectric against the backend stand-in on this machine: the server starts
 * once, HttpConfig's "backend.url" points at it, and each test starts as the server's default user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected static final BackendServer SERVER = new BackendServer();

    static {
        try {
            System.setProperty("backend.url", SERVER.start(0));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected Application app;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given; each Robolectric test makes a new one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // An installed app is signed; ThirdMainActivity logs its certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo =
                new SigningInfo(new SigningDetails(new Signature[]{new Signature("0a0b0c")}, 2, null, null));
        SPStaticUtils.clear();   // the preference store outlives a Robolectric test
        // Each test restarts SystemClock: the last tap and the last jump to the register screen
        // of an earlier test must not swallow this test's; the reward-ad singleton holds the old activity.
        for (Field f : new Field[]{ViewClickUtil.class.getDeclaredField("sLastClick"),
                BaseObserver.class.getDeclaredField("sLastLoginJump")}) {
            f.setAccessible(true);
            f.setLong(null, 0);
        }
        Field ads = GroMoreRewardUtils.class.getDeclaredField("groMoreRewardUtils");
        ads.setAccessible(true);
        ads.set(null, null);
        RX_TASKS.set(0);
        RxJavaPlugins.setScheduleHandler(run -> {
            RX_TASKS.incrementAndGet();
            AtomicBoolean ran = new AtomicBoolean();
            return () -> {
                try {
                    run.run();
                } finally {
                    if (ran.compareAndSet(false, true)) {
                        RX_TASKS.decrementAndGet();
                    }
                }
            };
        });
        UserInfoManager.setUserToken(BackendServer.DEFAULT_TOKEN);
    }

    /** Rx tasks scheduled and not yet run: a request counts from its subscription, before OkHttp starts it. */
    private static final AtomicInteger RX_TASKS = new AtomicInteger();

    /** Lets the main looper, the Rx tasks and the requests in flight finish (a chain of requests too). */
    protected void settle() {
        for (int i = 0; i < 20; i++) {
            settleOnce();
            if (RX_TASKS.get() == 0) {
                return;
            }
        }
    }

    private void settleOnce() {
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && requestsInFlight() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The app's server requests not yet answered (the calls running on NetWorkManager's OkHttp client). */
    private static int requestsInFlight() {
        try {
            Field field = NetWorkManager.class.getDeclaredField("sRetrofit");
            field.setAccessible(true);
            Retrofit retrofit = (Retrofit) field.get(null);
            return retrofit == null ? 0 : ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller.get();
    }

    /** The activity that the last startActivity asked for, launched with its intent, or null. */
    protected Activity launchNext() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** The texts that the shown views of a tree display, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Signs a new user in on the server (one-key sign-in with a fresh phone) and makes it the app's user. */
    protected String newUser() throws Exception {
        String phone = "137" + String.format("%08d", ++users);
        JsonObject data = call("submit", "{\"shanYanToken\":\"" + phone + "\"}", "").getAsJsonObject("data");
        UserInfoManager.setUserToken(data.get("token").getAsString());
        return data.get("token").getAsString();
    }

    private static int users;

    /** Calls the server as the app does: POST api/<name> with a JSON body and the token header. */
    protected static JsonObject call(String name, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + "api/" + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Makes the app's requests fail as with no network (true), or reach the server again (false). */
    protected static void offline(boolean off) throws Exception {
        Field request = NetWorkManager.class.getDeclaredField("sRequest");
        request.setAccessible(true);
        request.set(null, !off ? null : new Retrofit.Builder().baseUrl(SERVER.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    throw new IOException("offline");
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class));
    }

    protected static void setAppCode(String code) {
        SPStaticUtils.put(UserInfoManager.KEY_APP_CODE, code);
    }

    private static JsonObject catalogueKept;

    /** The server's catalogue (banners, rights, shop grids ...) for a test to change; it is put back after the test. */
    protected static JsonObject catalogue() throws Exception {
        Field cat = BackendServer.class.getDeclaredField("cat");
        cat.setAccessible(true);
        synchronized (SERVER) {
            if (catalogueKept == null) {
                catalogueKept = ((JsonObject) cat.get(SERVER)).deepCopy();
            }
            return (JsonObject) cat.get(SERVER);
        }
    }

    @After
    public void putCatalogueBack() throws Exception {
        if (catalogueKept != null) {
            Field cat = BackendServer.class.getDeclaredField("cat");
            cat.setAccessible(true);
            synchronized (SERVER) {
                cat.set(SERVER, catalogueKept);
            }
            catalogueKept = null;
        }
    }
}
