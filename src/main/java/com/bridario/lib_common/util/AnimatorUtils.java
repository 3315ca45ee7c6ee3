package com.bridario.lib_common.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Endless attention animations; the caller starts the set and cancels it when done.
 */
public class AnimatorUtils {

    /** The view swells and shrinks (1 to 1.1 times) once a second. */
    public static void setOutAnimation(View view, AnimatorSet animatorSet) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX, scaleY);
    }

    /** The view shakes (rotates to and fro by 10 degrees), then rests, about once a second. */
    public static void setSeckill(View view, AnimatorSet animatorSet) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0f, -10f, 10f, -10f, 10f, 0f, 0f, 0f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.setDuration(1200);
        animatorSet.play(rotation);
    }
}
