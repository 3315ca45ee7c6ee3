// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): the one-key sign-in entry point.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * No carrier to ask and no page to draw: openLoginAuth "opens" the auth page (code 1000) and, as if the
 * user tapped the sign-in button, answers code 1000 with a fresh token in {"token": ...}, unless the page
 * was closed (finishAuthActivity) in between. Callbacks come on the main thread.
 */
public class OneKeyLoginManager {
    private static final int CODE_SUCCESS = 1000;
    private static volatile OneKeyLoginManager sInstance;

    private ShanYanUIConfig mPortraitConfig;
    private ShanYanUIConfig mLandscapeConfig;
    private boolean mAuthPageOpen;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        if (sInstance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new OneKeyLoginManager();
                }
            }
        }
        return sInstance;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
        mPortraitConfig = portraitConfig;
        mLandscapeConfig = landscapeConfig;
    }

    /** @param autoFinish whether the auth page closes itself after a sign-in */
    public void openLoginAuth(boolean autoFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            mAuthPageOpen = true;
            if (openLoginAuthListener != null) {
                openLoginAuthListener.getOpenLoginAuthStatus(CODE_SUCCESS, json("message", "auth page opened"));
            }
        });
        handler.post(() -> {
            if (!mAuthPageOpen) return;
            if (autoFinish) mAuthPageOpen = false;
            if (oneKeyLoginListener != null) {
                oneKeyLoginListener.getOneKeyLoginStatus(CODE_SUCCESS, json("token", UUID.randomUUID().toString()));
            }
        });
    }

    public void finishAuthActivity() {
        mAuthPageOpen = false;
    }

    private static String json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
