/*
 * RelativeLayout that differs only by changing its opacity to follow its own pressed state.
 */
package com.bridario.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout for the entries of the mine page: it dims while pressed.
 */
public class MineCommonRelayout extends RelativeLayout {

    public MineCommonRelayout(Context context) {
        this(context, null);
    }

    public MineCommonRelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineCommonRelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable-state change, and alpha covers the whole subtree: 0.6 while
        // pressed, back to 1 on release or cancel.
        setAlpha(isPressed() ? 0.6f : 1f);
    }
}
