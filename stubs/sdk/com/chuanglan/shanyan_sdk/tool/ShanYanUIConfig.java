// Stand-in for the ShanYan one-key sign-in SDK (com.chuanglan.shanyan_sdk): the look of the auth page.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the settings by name; the stand-in's auth page (ShanYanOneKeyActivity) shows the login button and the custom views. */
public class ShanYanUIConfig {
    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new HashMap<>(b.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final boolean inNavBar;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean inNavBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavBar = inNavBar;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        /**
         * Of all the named settings, this stub's auth page reads only logBtnText, logBtnImg,
         * privacyText, appPrivacyOne and appPrivacyTwo. It applies none of the others, such as the
         * nav bar, logo, number field, checkbox, slogan, colours, sizes and offsets, whereas the
         * SDK draws its auth page from them.
         */
        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) { return put("fullScreen", fullScreen); }

        public Builder setNavColor(int color) { return put("navColor", color); }

        public Builder setNavText(String text) { return put("navText", text); }

        public Builder setNavTextSize(int size) { return put("navTextSize", size); }

        public Builder setAuthNavHidden(boolean hidden) { return put("authNavHidden", hidden); }

        public Builder setNavReturnBtnWidth(int width) { return put("navReturnBtnWidth", width); }

        public Builder setNavReturnBtnHeight(int height) { return put("navReturnBtnHeight", height); }

        public Builder setDialogDimAmount(float amount) { return put("dialogDimAmount", amount); }

        public Builder setLogoImgPath(Drawable drawable) { return put("logoImg", drawable); }

        public Builder setLogoWidth(int width) { return put("logoWidth", width); }

        public Builder setLogoHeight(int height) { return put("logoHeight", height); }

        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }

        public Builder setNumberColor(int color) { return put("numberColor", color); }

        public Builder setNumFieldOffsetBottomY(int y) { return put("numFieldOffsetBottomY", y); }

        public Builder setNumberSize(int size) { return put("numberSize", size); }

        public Builder setNumFieldHeight(int height) { return put("numFieldHeight", height); }

        public Builder setNumberBold(boolean bold) { return put("numberBold", bold); }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }

        public Builder setLogBtnImgPath(Drawable drawable) { return put("logBtnImg", drawable); }

        public Builder setLogBtnTextSize(int size) { return put("logBtnTextSize", size); }

        public Builder setLogBtnHeight(int height) { return put("logBtnHeight", height); }

        public Builder setLogBtnOffsetBottomY(int y) { return put("logBtnOffsetBottomY", y); }

        public Builder setLogBtnWidth(int width) { return put("logBtnWidth", width); }

        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", new String[]{name, url}); }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return put("appPrivacyColor", new int[]{baseColor, linkColor}); }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("privacyText", new String[]{text1, text2, text3, text4, text5});
        }

        public Builder setPrivacyOffsetBottomY(int y) { return put("privacyOffsetBottomY", y); }

        public Builder setPrivacyState(boolean checked) { return put("privacyState", checked); }

        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }

        public Builder setPrivacyOffsetGravityLeft(boolean left) { return put("privacyOffsetGravityLeft", left); }

        public Builder setUncheckedImgPath(Drawable drawable) { return put("uncheckedImg", drawable); }

        public Builder setCheckedImgPath(Drawable drawable) { return put("checkedImg", drawable); }

        public Builder setShanYanSloganTextColor(int color) { return put("sloganTextColor", color); }

        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }

        public Builder setSloganOffsetBottomY(int y) { return put("sloganOffsetBottomY", y); }

        /**
         * @param finishOnClick whether a click also closes the auth page
         * @param inNavBar      whether the view goes in the title bar instead of the page body
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, finishOnClick, inNavBar, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
