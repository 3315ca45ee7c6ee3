package com.bridario.lib_common.base.action;

import com.bridario.lib_common.R;

/**
 * Window animation styles for BaseDialog.Builder.setAnimStyle.
 */
public interface AnimAction {

    /** Slides in from the bottom and out to the bottom. */
    int BOTTOM = R.style.BottomAnimStyle;
}
