// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): the auth page.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * The page that openLoginAuth opens, built from the theme config: the login button (its text and
 * background), the privacy line and the app's custom views. A custom view runs its listener and, when
 * so added, closes the page.
 */
public class ShanYanOneKeyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        ShanYanUIConfig config = manager.config();
        RelativeLayout page = new RelativeLayout(this);
        for (ShanYanUIConfig.CustomView custom : config.getCustomViews()) {
            if (custom.view.getParent() != null) ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            custom.view.setOnClickListener(v -> {
                if (custom.listener != null) custom.listener.onClick(this, v);
                if (custom.finishOnClick) manager.finishAuthActivity();
            });
            // inNavBar is not read, so each custom view goes into the page itself, whereas the SDK
            // puts such views in the title bar.
            page.addView(custom.view);
        }
        LinearLayout body = new LinearLayout(this);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView login = new TextView(this);
        login.setText(config.get("logBtnText") != null ? (String) config.get("logBtnText") : "本机号码一键登录");
        login.setGravity(Gravity.CENTER);
        if (config.get("logBtnImg") != null) login.setBackground((Drawable) config.get("logBtnImg"));
        login.setOnClickListener(v -> manager.loginClicked());
        // The height is a fixed 120 px, and logBtnHeight, width, text colour, size and offsets are
        // never read, unlike the SDK, which lays the button out from them.
        body.addView(login, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        String[] text = (String[]) config.get("privacyText");
        String[] one = (String[]) config.get("appPrivacyOne");
        String[] two = (String[]) config.get("appPrivacyTwo");
        if (text != null && one != null && two != null) {
            TextView privacy = new TextView(this);
            privacy.setText(text[0] + "《" + one[0] + "》" + text[1] + "《" + two[0] + "》" + text[4]);
            body.addView(privacy);
        }
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bodyParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.addView(body, bodyParams);
        setContentView(page);
        manager.pageShown(this);
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().backPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneKeyLoginManager.getInstance().pageDestroyed(this);
    }
}
