/*
 * Binds SettingActivity's views and clicks. The constructor looks up each required view in the
 * source view and stores it on the target. Each clickable view gets a debouncing listener that
 * forwards to target.onClick, and the binder keeps its own reference to that view. unbind clears
 * the target's fields and those listeners, and it may be called only once.
 */
package com.bridario.lib_common.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.lib_common.R;

/**
 * Holds the clickable views apart from the target fields, so listeners can still be removed after
 * the target's fields are nulled.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Null means the bindings have been cleared; unbind checks this.
     */
    private SettingActivity target;

    /**
     * One reference per clickable view; rl_update has no field on the target, so this binder's
     * field is its only stored reference.
     */
    private View view7f0d0532;
    private View view7f0d0536;
    private View view7f0d0537;
    private View view7f0d0538;
    private View view7f0d0539;
    private View view7f0d053b;
    private View view7f0d0542;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception if the id is missing from the layout; the
        // quoted text names the field or method in that error.
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'mRlAboutUs' and method 'onClick'");
        target.mRlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
        view7f0d0538 = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap cannot open two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting_address, "field 'mRlSettingAddress' and method 'onClick'");
        target.mRlSettingAddress = Utils.castView(view, R.id.rl_setting_address, "field 'mRlSettingAddress'", RelativeLayout.class);
        view7f0d0539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_protocol, "field 'mRlUserProtocol' and method 'onClick'");
        target.mRlUserProtocol = Utils.castView(view, R.id.rl_user_protocol, "field 'mRlUserProtocol'", RelativeLayout.class);
        view7f0d0542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_privacy, "field 'mRlUserPrivacy' and method 'onClick'");
        target.mRlUserPrivacy = Utils.castView(view, R.id.rl_user_privacy, "field 'mRlUserPrivacy'", RelativeLayout.class);
        view7f0d0537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete_account, "field 'mRlDeleteAccount' and method 'onClick'");
        target.mRlDeleteAccount = Utils.castView(view, R.id.rl_delete_account, "field 'mRlDeleteAccount'", RelativeLayout.class);
        view7f0d0536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        view7f0d053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for its click only; SettingActivity declares no field for this row.
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onClick'");
        view7f0d0532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any repeated call fail at the check above.
        this.target = null;

        target.mTvAppName = null;
        target.mRlAboutUs = null;
        target.mRlSettingAddress = null;
        target.mRlUserProtocol = null;
        target.mRlUserPrivacy = null;
        target.mRlDeleteAccount = null;
        target.mTvLogout = null;

        // Removing each listener drops the views' references to the target through the forwarding
        // listeners.
        view7f0d0538.setOnClickListener(null);
        view7f0d0538 = null;
        view7f0d0539.setOnClickListener(null);
        view7f0d0539 = null;
        view7f0d0542.setOnClickListener(null);
        view7f0d0542 = null;
        view7f0d0537.setOnClickListener(null);
        view7f0d0537 = null;
        view7f0d0536.setOnClickListener(null);
        view7f0d0536 = null;
        view7f0d053b.setOnClickListener(null);
        view7f0d053b = null;
        view7f0d0532.setOnClickListener(null);
        view7f0d0532 = null;
    }
}
