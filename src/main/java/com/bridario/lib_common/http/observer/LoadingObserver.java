/*
 * Wraps HttpObserver so that a WaitDialog shows on the host screen from subscription until onNext,
 * onError or onComplete dismisses it. Cancelling the dialog disposes the subscription, so no
 * result reaches the observer afterwards.
 */
package com.bridario.lib_common.http.observer;

import android.app.Activity;
import android.content.Context;

import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.view.WaitDialog;

import io.reactivex.disposables.Disposable;

/**
 * HttpObserver that shows the wait dialog from subscription until the answer (or failure)
 * arrives. Cancelling the dialog (back key) drops the request.
 */
public class LoadingObserver<T> extends HttpObserver<T> {

    private BaseDialog mDialog;

    public LoadingObserver(Context context) {
        super(context);
    }

    protected boolean isCancelable() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        Activity activity = getHostActivity();
        // The dialog is only created for a live activity; otherwise the request runs with no
        // dialog, and hideLoading finds mDialog null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            mDialog = new WaitDialog.Builder(activity).setCancelable(isCancelable()).create();
            mDialog.setOnCancelListener(dialog -> d.dispose());
            mDialog.show();
        }
    }

    @Override
    public void onNext(ResponseModel<T> response) {
        // The dialog is dismissed before the base handling, so it is already gone when onSuccess,
        // onFailed or toLogin run.
        hideLoading();
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Clearing the field lets onComplete, which follows onNext, skip a second dismiss.
        mDialog = null;
    }
}
