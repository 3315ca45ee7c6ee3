package com.zendaren.rights.wheel;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Callbacks of a WheelSurfView spin.
 */
public interface RotateListener {

    /**
     * Each animation frame while the wheel turns.
     */
    void rotating(ValueAnimator valueAnimator);

    /**
     * The centre "GO" button was tapped; the host decides whether and where to spin.
     */
    void rotateBefore(ImageView goImg);

    /**
     * The wheel stopped with sector {@code position} (1-based, as given to startRotate) under the
     * pointer; {@code des} is that sector's text.
     */
    void rotateEnd(int position, String des);
}
