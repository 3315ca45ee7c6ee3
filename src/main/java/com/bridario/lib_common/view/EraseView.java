/*
 * Scratch view that posts EraseViewEvent through the default EventBus: "1" on the first touch-down
 * the superclass accepts, and "2" when the show-all-picture listener reports true. mStarted limits
 * "1" to once per card, until refresh resets it.
 */
package com.bridario.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bridario.lib_common.event.EraseViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Scratch layer that reports through EventBus instead of a listener: EraseViewEvent("1") when
 * scratching starts (the page then stops scrolling) and EraseViewEvent("2") once the prize is
 * uncovered.
 */
public class EraseView extends MyScratchAwardView {

    private boolean mStarted;

    public EraseView(Context context) {
        this(context, null);
    }

    public EraseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EraseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // An isShow of false posts nothing.
        setShowAllPictureListener(isShow -> {
            if (isShow) {
                EventBus.getDefault().post(new EraseViewEvent("2"));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        // No "1" is posted unless the superclass handled the touch-down; later moves of the same
        // scratch are ignored by mStarted.
        if (handled && !mStarted && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStarted = true;
            EventBus.getDefault().post(new EraseViewEvent("1"));
        }
        return handled;
    }

    @Override
    public void refresh() {
        // The flag is reset before the superclass refresh, so the next card's first touch posts
        // "1" again.
        mStarted = false;
        super.refresh();
    }
}
