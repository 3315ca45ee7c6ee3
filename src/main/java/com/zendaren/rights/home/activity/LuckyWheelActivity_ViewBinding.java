/*
 * Binds LuckyWheelActivity's wheel view and tips text to their layout ids, and routes clicks on
 * the rule, prize and draw views to the activity's onClick, which branches on the view id. The
 * three clickable views are held here so unbind can remove their listeners. unbind may run only
 * once, and it clears both the activity's fields and these references.
 */
package com.zendaren.rights.home.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.zendaren.rights.wheel.WheelSurfView;

public class LuckyWheelActivity_ViewBinding implements Unbinder {
    private LuckyWheelActivity target;

    private View view1642;
    private View view1622;
    private View view15d7;

    public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LuckyWheelActivity_ViewBinding(final LuckyWheelActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class fails here with an exception quoting the field
        // description.
        target.wsvLucky = Utils.findRequiredViewAsType(source, R.id.wsv_lucky, "field 'wsvLucky'", WheelSurfView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view1642 = view;
        // Debounced: once a click is handled, further clicks are dropped until the main thread
        // runs again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_prize, "method 'onClick'");
        view1622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw, "method 'onClick'");
        view15d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LuckyWheelActivity target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wsvLucky = null;
        target.tvTips = null;

        view1642.setOnClickListener(null);
        view1642 = null;
        view1622.setOnClickListener(null);
        view1622 = null;
        view15d7.setOnClickListener(null);
        view15d7 = null;
    }
}
