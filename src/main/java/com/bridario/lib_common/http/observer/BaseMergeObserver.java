/*
 * Observer for merged streams whose items may be ResponseModel answers or plain values. It applies
 * BaseObserver's success, failure and 401 handling to the answers and forwards everything else
 * unchanged to onSuccess. It shares BaseObserver's static toLogin and showRetry, so the two-second
 * login-jump throttle spans both observer kinds.
 */
package com.bridario.lib_common.http.observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.http.HttpConfig;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a stream that merges answers of different types: each ResponseModel item is handled
 * as in BaseObserver and its data handed to onSuccess; other items go to onSuccess as they are.
 */
public abstract class BaseMergeObserver<T> implements Observer<Object> {

    /**
     * The Disposable is not kept, so this observer offers no way to cancel the stream.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object item) {
        // The unchecked cast is not checked here; an item of the wrong type fails only where
        // onSuccess uses it as T.
        if (!(item instanceof ResponseModel)) {
            onSuccess((T) item);
            return;
        }
        ResponseModel<?> response = (ResponseModel<?>) item;
        if (response.getCode() == HttpConfig.CODE_SUCCESS) {
            onSuccess((T) response.getData());
        } else {
            onFailed(response.getCode(), response.getMsg());
            if (response.getCode() == HttpConfig.CODE_NOT_LOGIN) {
                BaseObserver.toLogin();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == HttpConfig.CODE_NOT_LOGIN) {
            onFailed(HttpConfig.CODE_NOT_LOGIN, "请先登录");
            BaseObserver.toLogin();
        } else if (e instanceof IOException) {
            onFailed(-1, "网络连接失败");
            // Without a host context, the dialog goes on the top activity; onRefresh is a no-op by
            // default, so Retry does nothing unless a subclass overrides it.
            BaseObserver.showRetry(ActivityUtils.getTopActivity(), this::onRefresh);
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

    protected void onRefresh() {
    }
}
