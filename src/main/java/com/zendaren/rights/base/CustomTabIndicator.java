/*
 * Draws the indicator drawable as a fixed-size bar centred on the selected tab. QMUI reports the
 * tab's left edge and width through either updateInfo overload. Each overload passes them on to
 * the superclass and also stores them here. draw then reads the stored pair to place the bar
 * against the top or bottom edge of the host view.
 */
package com.zendaren.rights.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;

/**
 * Tab indicator that draws its drawable at a fixed 20dp x 4dp, centred under (or over, when isTop)
 * the selected tab, instead of stretching it to the tab width.
 */
public class CustomTabIndicator extends QMUITabIndicator {

    private final Drawable mDrawable;
    private final boolean mIsTop;
    private final int mWidth;
    private final int mHeight;
    private int mLeft;
    private int mTabWidth;

    public CustomTabIndicator(Context context, Drawable drawable, boolean isTop, boolean isWidthFollowContent) {
        super(drawable, isTop, isWidthFollowContent);
        mDrawable = drawable;
        mIsTop = isTop;
        // The pixel sizes are computed once from the context's density and kept in final fields.
        mWidth = QMUIDisplayHelper.dp2px(context, 20);
        mHeight = QMUIDisplayHelper.dp2px(context, 4);
    }

    @Override
    protected void updateInfo(int left, int width, int color) {
        super.updateInfo(left, width, color);
        mLeft = left;
        mTabWidth = width;
    }

    /**
     * The colour and offset go only to the superclass. Both overloads store the same two values,
     * so draw uses whatever the most recent call reported.
     */
    @Override
    protected void updateInfo(int left, int width, int color, float offsetPercent) {
        super.updateInfo(left, width, color, offsetPercent);
        mLeft = left;
        mTabWidth = width;
    }

    @Override
    protected void draw(View hostView, Canvas canvas, int viewTop, int viewBottom) {
        // mTabWidth stays 0 until an updateInfo call arrives, so nothing is drawn before the first
        // report.
        if (mDrawable == null || mTabWidth <= 0) {
            return;
        }
        // Example: a tab at left 100 px and width 120 px with a 40 px bar (20dp at density 2)
        // gives left 100 + 40 = 140 and right 180. A tab narrower than the bar makes the offset
        // negative, and the bar then overhangs both sides.
        int left = mLeft + (mTabWidth - mWidth) / 2;
        int top = mIsTop ? viewTop : viewBottom - mHeight;
        mDrawable.setBounds(left, top, left + mWidth, top + mHeight);
        mDrawable.draw(canvas);
    }
}
