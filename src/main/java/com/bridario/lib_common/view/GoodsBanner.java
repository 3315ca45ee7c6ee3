/*
 * Banner subclass that changes only measuring. When the parent leaves the height open and gives a
 * bounded width, the width becomes an exact height before the Banner measures itself.
 */
package com.bridario.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * Banner for product pictures: unless the layout fixes its height, it is as tall as it is wide.
 */
public class GoodsBanner extends Banner {

    public GoodsBanner(Context context) {
        this(context, null);
    }

    public GoodsBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width EXACTLY 1080 with height AT_MOST 1920 gives height EXACTLY 1080, so the
        // AT_MOST limit is replaced rather than kept. An UNSPECIFIED width is skipped because its
        // size bounds nothing.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
