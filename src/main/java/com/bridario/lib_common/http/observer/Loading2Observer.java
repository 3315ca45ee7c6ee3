package com.bridario.lib_common.http.observer;

import android.content.Context;

/**
 * LoadingObserver whose wait dialog cannot be cancelled: the request (a sign-in, an exchange)
 * always runs to its answer.
 */
public class Loading2Observer<T> extends LoadingObserver<T> {

    public Loading2Observer(Context context) {
        super(context);
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }
}
