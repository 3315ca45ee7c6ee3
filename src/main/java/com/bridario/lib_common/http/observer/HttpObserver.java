package com.bridario.lib_common.http.observer;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * BaseObserver of a request made by a screen: the retry dialog shows on that screen.
 */
public class HttpObserver<T> extends BaseObserver<T> {

    protected final Context mContext;

    public HttpObserver(Context context) {
        mContext = context;
    }

    @Override
    protected void onSuccess(T data) {
    }

    @Override
    protected Activity getHostActivity() {
        Activity activity = mContext == null ? null : ActivityUtils.getActivityByContext(mContext);
        return activity != null ? activity : super.getHostActivity();
    }
}
