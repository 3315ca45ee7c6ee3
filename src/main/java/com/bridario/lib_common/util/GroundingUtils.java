package com.bridario.lib_common.util;

import android.view.View;

import com.bridario.lib_common.UserInfoManager;

/**
 * Store-review ("grounding") gate: entries that lead to rewards are hidden while the app is in
 * review (audit) mode.
 */
public class GroundingUtils {

    private static final GroundingUtils INSTANCE = new GroundingUtils();

    public static GroundingUtils getInstance() {
        return INSTANCE;
    }

    public void setViewVisible(View view) {
        view.setVisibility(UserInfoManager.getIsAudit() ? View.GONE : View.VISIBLE);
    }
}
