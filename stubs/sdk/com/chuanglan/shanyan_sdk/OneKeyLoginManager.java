// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): the one-key sign-in entry point.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * No carrier to ask: openLoginAuth opens the auth page (ShanYanOneKeyActivity, built from the theme
 * config) and reports code 1000 once it shows. Its login button answers code 1000 with a fresh token in
 * {"token": ...}; leaving it by back answers 1011. Callbacks come on the main thread.
 */
public class OneKeyLoginManager {
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_USER_BACK = 1011;
    private static volatile OneKeyLoginManager sInstance;

    private ShanYanUIConfig mPortraitConfig;
    private ShanYanUIConfig mLandscapeConfig;
    private boolean mAutoFinish;
    private OpenLoginAuthListener mOpenListener;
    private OneKeyLoginListener mLoginListener;
    private Activity mAuthPage;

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
        mAutoFinish = autoFinish;
        mOpenListener = openLoginAuthListener;
        mLoginListener = oneKeyLoginListener;
        Context app = Utils.getApp();
        app.startActivity(new Intent(app, ShanYanOneKeyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void finishAuthActivity() {
        if (mAuthPage != null) {
            mAuthPage.finish();
            mAuthPage = null;
        }
    }

    // ---- called by the auth page

    ShanYanUIConfig config() {
        return mPortraitConfig != null ? mPortraitConfig : new ShanYanUIConfig.Builder().build();
    }

    void pageShown(Activity page) {
        mAuthPage = page;
        if (mOpenListener != null) {
            mOpenListener.getOpenLoginAuthStatus(CODE_SUCCESS, json("message", "auth page opened"));
        }
    }

    void loginClicked() {
        if (mAutoFinish) finishAuthActivity();
        if (mLoginListener != null) {
            mLoginListener.getOneKeyLoginStatus(CODE_SUCCESS, json("token", UUID.randomUUID().toString()));
        }
    }

    void backPressed() {
        finishAuthActivity();
        if (mLoginListener != null) {
            mLoginListener.getOneKeyLoginStatus(CODE_USER_BACK, json("message", "user left the auth page"));
        }
    }

    void pageDestroyed(Activity page) {
        if (mAuthPage == page) mAuthPage = null;
    }

    private static String json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
