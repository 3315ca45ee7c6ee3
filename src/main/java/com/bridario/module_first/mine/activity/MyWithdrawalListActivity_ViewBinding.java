/*
 * Connects MyWithdrawalListActivity's annotated view fields and its onClick handler to the views
 * of its layout. The constructor looks up each view under a root view, casts the two row views to
 * RelativeLayout and stores all six in the activity's fields. It also gives each row a debouncing
 * listener that forwards to target.onClick. unbind reverses this once, clearing the fields and
 * listeners, and a second call throws.
 */
package com.bridario.module_first.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;

public class MyWithdrawalListActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private MyWithdrawalListActivity target;

    /**
     * The row views are kept here so unbind can still detach their listeners after the activity's
     * fields are cleared.
     */
    private View view13f7;
    private View view13f2;
    private View view13ec;

    public MyWithdrawalListActivity_ViewBinding(MyWithdrawalListActivity target) {
        // With only the activity given, its window's decor view is the root, so lookups search the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public MyWithdrawalListActivity_ViewBinding(final MyWithdrawalListActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequired* calls throw if the id is missing from the layout, and the
        // quoted text names the field in that error.
        target.mTvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_shop_withdrawal, "field 'mRlShopWithdrawal' and method 'onClick'");
        target.mRlShopWithdrawal = Utils.castView(view, R.id.rl_shop_withdrawal, "field 'mRlShopWithdrawal'", RelativeLayout.class);
        view13f7 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap opens the withdrawal page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        target.mTvRedBagWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdrawal, "field 'mTvRedBagWithdrawal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_red_bag_withdrawal, "field 'mRlRedBagWithdrawal' and method 'onClick'");
        target.mRlRedBagWithdrawal = Utils.castView(view, R.id.rl_red_bag_withdrawal, "field 'mRlRedBagWithdrawal'", RelativeLayout.class);
        view13f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        target.mTvPhoneFreeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_phone_free_withdrawal, "field 'mTvPhoneFreeWithdrawal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone_free_withdrawal, "field 'mRlPhoneFreeWithdrawal' and method 'onClick'");
        target.mRlPhoneFreeWithdrawal = Utils.castView(view, R.id.rl_phone_free_withdrawal, "field 'mRlPhoneFreeWithdrawal'", RelativeLayout.class);
        view13ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        MyWithdrawalListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWithdrawal = null;
        target.mRlShopWithdrawal = null;
        target.mTvRedBagWithdrawal = null;
        target.mRlRedBagWithdrawal = null;
        target.mTvPhoneFreeWithdrawal = null;
        target.mRlPhoneFreeWithdrawal = null;

        // The listeners reference target, so removing them keeps the rows from holding the
        // activity.
        view13f7.setOnClickListener(null);
        view13f7 = null;
        view13f2.setOnClickListener(null);
        view13f2 = null;
        view13ec.setOnClickListener(null);
        view13ec = null;
    }
}
