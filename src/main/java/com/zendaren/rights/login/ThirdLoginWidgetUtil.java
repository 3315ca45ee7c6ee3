/*
 * Drives both login flows. startOneLogin shows a wait dialog, configures the SDK auth page through
 * getUIConfig and opens it; a token delivered with code 1000 goes to oneLogin, and codes 1011, or
 * a failure to open, fall back to the phone-login screen. sendCheckCode starts a 60-second
 * countdown on the send button and requests an SMS code. phoneLogin and oneLogin both lead into
 * login, which posts the location plus either phone and code or the SDK token, then stores the
 * returned credentials and opens the main screen. ThirdLoginActivity calls destroy from its
 * onDestroy.
 */
package com.zendaren.rights.login;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.gson.JsonObject;
import com.zendaren.rights.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.bean.LoginSubmitInfo;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.Loading2Observer;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.view.WaitDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for both login paths: one-key login through OneKeyLoginManager, and phone plus
 * SMS code. The timer, context and dialog are static and shared across calls, and destroy() resets
 * them.
 */
public class ThirdLoginWidgetUtil {
    /**
     * Set by sendCheckCode and cancelled by destroy.
     */
    private static CountDownTimer mTimer;
    private static Context mContext;
    /**
     * Loading dialog of the latest login call; it is dismissed on failure, on a null response and
     * by destroy.
     */
    private static QMUITipDialog mTipDialog;

    /**
     * Returns true when no user token is stored and the one-key flow was launched. Returns false
     * when a token exists, and then nothing is started. TextUtils.isEmpty treats null and ""
     * alike, so both count as logged out.
     */
    public static boolean startLoginActivity(BaseActivity mActivity) {
        if (TextUtils.isEmpty(UserInfoManager.getUserToken())) {
            startOneLogin(mActivity);
            return true;
        }
        return false;
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(UserInfoManager.getUserToken());
    }

    public static void startOneLogin(BaseActivity context) {
        //加载动画Diaog
        final BaseDialog mDialog = new WaitDialog.Builder(context)
                .setCancelable(false)
                .create();
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        // The theme must be set before openLoginAuth so the page is built from it; mDialog is
        // passed in so the custom views can close it.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getUIConfig(context, mDialog), null);
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            // 拉起授权页结果回调
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                L.v("startOneLogin333:", "code:" + code + " result:" + result);
                // Any code other than 1000 closes the wait dialog and the SDK page and opens the
                // phone-login screen. On 1000 the dialog stays up while the auth page is shown.
                if (1000 != code) {
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    ActivityUtil.startLoginActivity();
                }
            }
        }, new OneKeyLoginListener() {
            // 获取token回调
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                L.v("startOneLogin444:", "code:" + code);
                // 1011 takes the same fallback as a failed open. Codes other than 1011 and 1000
                // are only logged, which leaves the dialog and the auth page as they are.
                if (1011 == code) {
                    //加载动画Diaog
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    ActivityUtil.startLoginActivity();
                } else if (1000 == code) {
                    //加载动画Diaog
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    // openLoginAuth(false, ..) leaves closing the auth page to the app.
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    try {
                        // The token is read from result's "token" field. optString returns "" when
                        // the field is absent, and login then leaves shanYanToken out of the
                        // request. A malformed result is only printed, and no login request is
                        // made.
                        JSONObject jsonObj = new JSONObject(result);
                        String token = jsonObj.optString("token");
                        oneLogin(context, UserInfoManager.getLongitudeStr(), UserInfoManager.getLatitudeStr(), token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void sendCheckCode(TextView tvSendCheckCode, BaseActivity context, String phone) {
        // A null argument returns before anything changes, so the button stays enabled and no
        // request goes out.
        if (tvSendCheckCode == null || context == null || phone == null)
            return;

        // Disabled before the request is made and re-enabled only by onFinish; a failed request
        // does not stop the countdown.
        tvSendCheckCode.setEnabled(false);
        // 60 000 ms total with 1 000 ms ticks. The label truncates, so 59 400 ms left shows "59s".
        // mTimer keeps only the newest timer, and that is the one destroy() cancels.
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvSendCheckCode.setText((l / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvSendCheckCode.setEnabled(true);
                tvSendCheckCode.setText("获取验证码");
            }
        }.start();

        Map<String, String> params = new ArrayMap<>();
        params.put("phone", phone);
        // AutoDispose ties the subscription to the context's ON_DESTROY, so a response that
        // arrives after the screen is destroyed is dropped.
        NetWorkManager.getRequest(params).sendPhoneCode(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<JsonObject>(context) {
                    @Override
                    protected void onSuccess(JsonObject t) {
                        super.onSuccess(t);
                        ToastUtils.showLong("验证码已发送");
                    }
                });
    }

    public static void oneLogin(BaseActivity context, String lng, String lat, String oneLoginToken) {
        // Empty phone and code are skipped by login, so the request carries only lng, lat and
        // shanYanToken.
        login(context, lng, lat, "", "", oneLoginToken);
    }

    public static void phoneLogin(BaseActivity context, String lng, String lat, String phone, String checkCode) {
        // The empty token is skipped by login, so the request carries lng, lat, phone and code.
        login(context, lng, lat, phone, checkCode, "");
    }

    /**
     * Always sends lng and lat and adds each of the other three only when it is non-empty. For
     * example, phone "13800138000" with code "123456" and an empty token posts {lng, lat, phone,
     * code}, while token "abc" with an empty phone and code posts {lng, lat, shanYanToken}.
     */
    private static void login(BaseActivity context, String lng, String lat, String phone, String checkCode, String oneLoginToken) {
        mContext = context;
        // Each call builds and shows a new dialog and overwrites mTipDialog, so destroy and the
        // failure path can reach only the most recent one.
        mTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
        mTipDialog.show();

        Map<String, String> params = new ArrayMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(checkCode)) {
            params.put("code", checkCode);
        }
        if (!TextUtils.isEmpty(oneLoginToken)) {
            params.put("shanYanToken", oneLoginToken);
        }
        NetWorkManager.getRequest(params).submit(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Loading2Observer<LoginSubmitInfo>(context) {
                    @Override
                    protected void onSuccess(LoginSubmitInfo t) {
                        super.onSuccess(t);
                        // A null body shows a retry toast and stops without touching the stored
                        // credentials.
                        if (t == null) {
                            ToastUtils.showLong("数据异常，请重试");
                            if (ThirdLoginWidgetUtil.mTipDialog != null) {
                                ThirdLoginWidgetUtil.mTipDialog.dismiss();
                            }
                            return;
                        }
                        UserInfoManager.setUserNimAccid(t.getYunxinAccid());
                        UserInfoManager.setUserNimToken(t.getYunxinToken());
                        // Once a non-empty token is stored here, isLogin and startLoginActivity
                        // treat the user as logged in.
                        UserInfoManager.setUserToken(t.getToken());
                        UserInfoManager.setTopOnUserId(t.getUid());

                        // context is the caller's activity, so this closes whichever screen
                        // started the login: the phone-login screen, or the one that called
                        // startOneLogin.
                        if (context != null) {
                            ActivityUtils.getActivityByContext(context).finish();
                        }
                        ActivityUtil.startMainActivity("");
                    }

                    @Override
                    protected void onFailed(int errorCode, String errorMsg) {
                        super.onFailed(errorCode, errorMsg);
                        // The server's error message is shown as is, after the loading dialog is
                        // closed.
                        if (ThirdLoginWidgetUtil.mTipDialog != null) {
                            ThirdLoginWidgetUtil.mTipDialog.dismiss();
                        }
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    public static void destroy() {
        // CountDownTimer.cancel does not call onFinish, so a countdown stopped here leaves its
        // text view disabled with the last second count.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mContext != null) {
            mContext = null;
        }
        // mTipDialog keeps its reference after dismiss, so a second destroy just dismisses the
        // same dialog again.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Builds the SDK auth page: a logo, a number field, a login button, a privacy row with two
     * agreement links and a slogan, plus three custom views. Those views are a return icon, a
     * tvOtherLogin button and a full-width background image. Only the two clickable views close
     * mDialog and the auth page; the background's handler does nothing.
     */
    public static ShanYanUIConfig getUIConfig(Context context, BaseDialog mDialog) {
        //登录按钮背景
        Drawable loginBg = context.getResources().getDrawable(R.drawable.shape_first_login_bg);
        //Logo
        Drawable logoDrawable = context.getResources().getDrawable(R.mipmap.ic_launcher);
        // 协议复选框
        Drawable checkedDrawable = context.getResources().getDrawable(R.drawable.ic_login_checked);
        Drawable uncheckedDrawable = context.getResources().getDrawable(R.drawable.ic_login_unchecked);

        AppCompatImageView imgBg = new AppCompatImageView(context);
        imgBg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_third_login_bg));
        RelativeLayout.LayoutParams imgBgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgBgParams.setMargins(0, 0, 0, 0);
        imgBg.setLayoutParams(imgBgParams);
        imgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        AppCompatImageView img_return = new AppCompatImageView(context);
        img_return.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_return_black));
        RelativeLayout.LayoutParams rlpReturn = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlpReturn.width = QMUIDisplayHelper.dp2px(context, 30);
        rlpReturn.height = QMUIDisplayHelper.dp2px(context, 30);
        rlpReturn.addRule(RelativeLayout.ALIGN_PARENT_START);
        // Gives a 30dp square icon, inset 10dp from the start edge and 30dp from the top.
        rlpReturn.setMargins(QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 30), 0, 0);
        img_return.setLayoutParams(rlpReturn);
        img_return.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        TextView tvOtherLogin = new TextView(context);
        tvOtherLogin.setText("其他手机号登录");
        tvOtherLogin.setGravity(Gravity.CENTER);
        tvOtherLogin.setTextColor(ContextCompat.getColor(context, R.color.colorF7BC26));
        tvOtherLogin.setBackground(ContextCompat.getDrawable(context, R.drawable.tv_other_login_bg));
        tvOtherLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams tvOtherLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOtherLoginParams.width = QMUIDisplayHelper.dp2px(context, 202);
        tvOtherLoginParams.height = QMUIDisplayHelper.dp2px(context, 40);
        // Anchored to the bottom and centred horizontally; the 440dp bottom margin alone sets its
        // height on the page, apart from the SDK's own bottom offsets below.
        tvOtherLoginParams.setMargins(0, 0, 0, QMUIDisplayHelper.dp2px(context, 440));
        tvOtherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvOtherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvOtherLogin.setLayoutParams(tvOtherLoginParams);

        String oauthPageUrl = HttpConfig.UserAgreementUrl;
        String oauthPrivacyUrl = HttpConfig.PrivacyAgreementUrl;
        // Both agreement links get the app and channel codes as query parameters; with appCode "A"
        // and channel "B", a base URL U becomes U + "?appCode=A&channelCode=B".
        oauthPageUrl = oauthPageUrl + "?appCode=" + UserInfoManager.getAppCode() + "&channelCode=" + UserInfoManager.getAppChannel();
        oauthPrivacyUrl = oauthPrivacyUrl + "?appCode=" + UserInfoManager.getAppCode() + "&channelCode=" + UserInfoManager.getAppChannel();
        return new ShanYanUIConfig.Builder()
                //闪验SDK页面和弹窗内容是否在状态栏之内
                .setFullScreen(true)
                .setNavColor(ContextCompat.getColor(context, R.color.color_white))
                .setNavText("一键登录")
                .setNavTextSize(18)
                .setAuthNavHidden(true)
                .setNavReturnBtnWidth(30)
                .setNavReturnBtnHeight(30)
                .setLogoImgPath(logoDrawable)
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoHidden(false)
                .setDialogDimAmount(0f)
                .setNumberColor(ContextCompat.getColor(context, R.color.c_333333))
                .setNumFieldOffsetBottomY(550)
                .setNumberSize(20)
                .setNumFieldHeight(50)
                .setNumberBold(true)
                .setLogBtnText("免密安全登录")
                .setLogBtnTextColor(ContextCompat.getColor(context, R.color.color_white))
                .setLogBtnImgPath(loginBg)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(40)
                .setLogBtnOffsetBottomY(500)
                .setLogBtnWidth(202)
                .setAppPrivacyOne("用户协议", oauthPageUrl)
                .setAppPrivacyTwo("隐私协议", oauthPrivacyUrl)
                .setAppPrivacyColor(ContextCompat.getColor(context, R.color.c_999999), ContextCompat.getColor(context, R.color.c_4888E5))
                .setPrivacyText("登录即同意", "和", "、", "、", "并使用本机号码登录")
                .setPrivacyOffsetBottomY(220)
                .setPrivacyState(false)
                .setPrivacyTextSize(11)
                .setPrivacyOffsetGravityLeft(true)
                .setUncheckedImgPath(uncheckedDrawable)
                .setCheckedImgPath(checkedDrawable)
                .setShanYanSloganTextColor(ContextCompat.getColor(context, R.color.c_333333))
                .setSloganTextSize(13)
                .setSloganOffsetBottomY(260)
                //添加自定义控件
                .addCustomView(img_return, true, false, (context1, view) -> {
                    // The return icon closes the wait dialog and the auth page without opening
                    // another screen.
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                })
                //添加自定义控件
                .addCustomView(tvOtherLogin, true, false, (context1, view) -> {
                    // Unlike the return icon, this one also opens the phone-login screen after
                    // closing the dialog and the auth page.
                    if (mDialog != null) {
                        mDialog.cancel();
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    ActivityUtil.startLoginActivity();
                })
                .addCustomView(imgBg, false, false, (context2, view) -> {
                })
                .build();
    }
}
