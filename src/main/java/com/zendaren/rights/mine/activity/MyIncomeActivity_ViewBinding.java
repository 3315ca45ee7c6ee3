/*
 * Connects MyIncomeActivity's fields and click handler to the views in its layout. The constructor
 * looks up six TextViews by id, requiring each to exist with the expected type. On three of them
 * it installs a debouncing listener that forwards the clicked view to target.onClick. It keeps
 * those three views so that unbind can detach their listeners and then null every field it set.
 * unbind works once and throws on a second call.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeat call is detected.
     */
    private MyIncomeActivity target;

    /**
     * Views carrying click listeners, kept only so unbind can remove those listeners.
     */
    private View view167f;

    private View view15ed;

    private View view1685;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * as MyIncomeActivity does before ButterKnife.bind.
     */
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.mTvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'mTvWithdrawalAmount'", TextView.class);
        // Found as a plain View first so the same reference can be cast for the field and kept for
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
        target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
        view167f = view;
        // Forwards the clicked view to onClick, which switches on its id;
        // DebouncingOnClickListener drops clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvRebateAmount = Utils.findRequiredViewAsType(source, R.id.tv_rebate_amount, "field 'mTvRebateAmount'", TextView.class);
        target.mTvCumulativeAmount = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_amount, "field 'mTvCumulativeAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_income_info, "field 'mTvIncomeInfo' and method 'onClick'");
        target.mTvIncomeInfo = Utils.castView(view, R.id.tv_income_info, "field 'mTvIncomeInfo'", TextView.class);
        view15ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdrawal_info, "field 'mTvWithdrawalInfo' and method 'onClick'");
        target.mTvWithdrawalInfo = Utils.castView(view, R.id.tv_withdrawal_info, "field 'mTvWithdrawalInfo'", TextView.class);
        view1685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyIncomeActivity target = this.target;
        // target is cleared just below, so a second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWithdrawalAmount = null;
        target.mTvWithdrawal = null;
        target.mTvRebateAmount = null;
        target.mTvCumulativeAmount = null;
        target.mTvIncomeInfo = null;
        target.mTvWithdrawalInfo = null;

        // Removing the listeners drops their references to the activity before the view fields are
        // cleared.
        view167f.setOnClickListener(null);
        view167f = null;
        view15ed.setOnClickListener(null);
        view15ed = null;
        view1685.setOnClickListener(null);
        view1685 = null;
    }
}
