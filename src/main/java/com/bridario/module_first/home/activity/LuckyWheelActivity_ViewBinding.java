/*
 * Connects the lucky wheel activity to its layout. It fills wsvLucky and tvTips from a root view
 * and sends taps on the rule, prize and draw views to the activity's onClick. Lookups are
 * required, so a missing id or a mismatched view class throws during construction. The
 * one-argument constructor searches from the window's decor view. unbind nulls both fields,
 * detaches the three listeners, and may run only once.
 */
package com.bridario.module_first.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;
import com.zendaren.rights.wheel.WheelSurfView;

public class LuckyWheelActivity_ViewBinding implements Unbinder {

    private LuckyWheelActivity target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View view15b5;

    private View view1598;

    private View view1559;

    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target, View source) {
        this.target = target;

        // Written straight into the activity's package-visible fields, so these names must match
        // the fields declared there.
        target.wsvLucky = Utils.findRequiredViewAsType(source, R.id.wsv_lucky, "field 'wsvLucky'", WheelSurfView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        view15b5 = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view15b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1598 = Utils.findRequiredView(source, R.id.tv_prize, "method 'onClick'");
        view1598.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view1559 = Utils.findRequiredView(source, R.id.tv_draw, "method 'onClick'");
        view1559.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LuckyWheelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call fails at the null check above.
        this.target = null;

        target.wsvLucky = null;
        target.tvTips = null;

        view15b5.setOnClickListener(null);
        view15b5 = null;
        view1598.setOnClickListener(null);
        view1598 = null;
        view1559.setOnClickListener(null);
        view1559 = null;
    }
}
