package com.bridario.lib_common.http.observer;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server answer. Code 200 goes to onSuccess(data); any other code to
 * onFailed(code, msg), and 401 (not signed in) then drops the stored user, whose token the server
 * no longer knows, and opens the register screen. When the server
 * cannot be reached, a dialog offers to retry, which calls onRefresh().
 */
public abstract class BaseObserver<T> implements Observer<ResponseModel<T>> {

    private static long sLastLoginJump;
    protected Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(ResponseModel<T> response) {
        if (response.getCode() == HttpConfig.CODE_SUCCESS) {
            onSuccess(response.getData());
        } else {
            onFailed(response.getCode(), response.getMsg());
            if (response.getCode() == HttpConfig.CODE_NOT_LOGIN) {
                toLogin();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == HttpConfig.CODE_NOT_LOGIN) {
            onFailed(HttpConfig.CODE_NOT_LOGIN, "请先登录");
            toLogin();
        } else if (e instanceof IOException) {
            onFailed(-1, "网络连接失败");
            showRetry(getHostActivity(), this::onRefresh);
        } else {
            onFailed(-1, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected void onFailed(int code, String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Called when the user asks to retry after a network failure; requests repeat themselves here.
     */
    protected void onRefresh() {
    }

    /**
     * The screen that shows the retry dialog.
     */
    protected Activity getHostActivity() {
        return ActivityUtils.getTopActivity();
    }

    static void toLogin() {
        UserInfoManager.removeAllData();
        // Several requests of one screen fail together: open the register screen once.
        long now = SystemClock.elapsedRealtime();
        if (sLastLoginJump == 0 || now - sLastLoginJump > 2000) {
            sLastLoginJump = now;
            ActivityUtil.startRegisterActivity();
        }
    }

    static void showRetry(Activity activity, Runnable retry) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("网络连接失败，请检查网络后重试")
                .setNegativeButton("取消", null)
                .setPositiveButton("重试", (dialog, which) -> retry.run())
                .show();
    }
}
