/*
 * Dialog plus a fluent Builder that collects the content view, gravity, animation, cancel flags
 * and dismiss listeners before any dialog exists. create() builds a BaseDialog from these values
 * and sizes its window from the content root's layout params; getDialog() and show() call create()
 * only while mDialog is null, so repeated shows reuse one dialog. Setters called after creation
 * also push the new value to the live dialog or window. A subclass builder passes its own type as
 * B so chained setters keep returning the subclass.
 */
package com.bridario.lib_common.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.bridario.lib_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by {@link Builder}: the builder holds the content view and the window settings and
 * creates the dialog once, on the first show() or getDialog().
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        // Uses the module's default dialog theme; Builder.create builds its dialog through this
        // constructor.
        this(context, R.style.BaseDialogStyle);
    }

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Called when the dialog is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * B is the concrete builder type; the setters cast this to B, which is correct only when a
     * subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        /**
         * Null until create(); the setters check it to decide whether a live dialog must be
         * updated as well.
         */
        private BaseDialog mDialog;
        private View mContentView;
        /**
         * 0 means no animation style was set, and create() then leaves the window's default
         * animations.
         */
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mCanceledOnTouchOutside = true;
        /**
         * All listeners here run, in the order added, on each dismiss of the dialog.
         */
        private final List<BaseDialog.OnDismissListener> mOnDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated against a throw-away parent so the root keeps its layout params.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false));
        }

        /**
         * Must be called before findViewById, setOnClickListener and create, which all need the
         * content view.
         */
        public B setContentView(View view) {
            mContentView = view;
            return (B) this;
        }

        public <V extends View> V findViewById(@IdRes int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            return mContentView.findViewById(id);
        }

        /**
         * The value is kept for create(); if the dialog already exists its window is changed now
         * too, so the setter works before and after the first show.
         */
        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setWindowAnimations(animStyle);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            if (mDialog != null && mDialog.getWindow() != null) {
                mDialog.getWindow().setGravity(gravity);
            }
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            if (mDialog != null) {
                mDialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mOnDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Routes clicks on the given views to {@link #onClick(View)}.
         */
        public B setOnClickListener(@IdRes int... ids) {
            // Each id must be found in the content view; a missing id gives null from findViewById
            // and setting the listener then throws NullPointerException.
            for (int id : ids) {
                findViewById(id).setOnClickListener(this);
            }
            return (B) this;
        }

        /**
         * Does nothing here; subclasses override it to handle the ids passed to
         * setOnClickListener.
         */
        @Override
        public void onClick(View v) {
        }

        /**
         * Each direct call builds a new dialog and replaces mDialog; getDialog() and show() avoid
         * this by creating only when none exists.
         */
        public BaseDialog create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // The platform dialog holds one dismiss listener, so this one fans out to all added
            // listeners; looping over a copy lets a listener add another one without a
            // ConcurrentModificationException.
            mDialog.setOnDismissListener(d -> {
                for (BaseDialog.OnDismissListener listener : new ArrayList<>(mOnDismissListeners)) {
                    listener.onDismiss(mDialog);
                }
            });
            Window window = mDialog.getWindow();
            if (window != null) {
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Window size follows the content root: MATCH_PARENT in a dimension gives a
                // full-width or full-height window, any other value, fixed sizes included, wraps
                // the content. The throw-away parent used when inflating is what gives the root
                // these params.
                attributes.width = params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT
                        ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT
                        ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = mGravity;
                if (mAnimStyle != 0) {
                    attributes.windowAnimations = mAnimStyle;
                }
                window.setAttributes(attributes);
            }
            return mDialog;
        }

        /**
         * Creates the dialog on first use and shows it. Later calls show the same dialog again.
         */
        public void show() {
            // When the host activity is finishing or destroyed nothing is shown; a context with no
            // activity behind it skips this check.
            Activity activity = getActivity();
            if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
                return;
            }
            getDialog().show();
        }

        public void dismiss() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            if (mDialog == null) {
                create();
            }
            return mDialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Activity getActivity() {
            Context context = mContext;
            // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until an
            // Activity is found; an application context ends the loop and gives null.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
