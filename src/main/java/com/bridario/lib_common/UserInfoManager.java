/*
 * Static accessors over SharedPreferences through SPStaticUtils: each getter reads one key with a
 * fixed default and each setter writes it at once, so values survive restarts and all callers
 * share one store. Keys form two groups: app-level settings (app code and channel, review flag,
 * protocol consent, ad unit codes, home header links) and the signed-in user's data listed in
 * USER_KEYS. removeAllData deletes only the second group, so signing out leaves the settings in
 * place. App code and channel fall back to string resources when nothing is stored.
 */
package com.bridario.lib_common;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The signed-in user and the app settings, kept in SharedPreferences (SPStaticUtils).
 */
public class UserInfoManager {

    /** Stored app code; absent means this app's own code (R.string.app_code, "60010"). */
    public static final String KEY_APP_CODE = "app_code";
    private static final String KEY_APP_CHANNEL = "app_channel";
    private static final String KEY_IS_AUDIT = "is_audit";
    private static final String KEY_SHOW_USER_PROTOCOL = "is_show_user_protocol_dialog";
    private static final String KEY_GROMORE_OPEN_APP_AD_CODE = "gromore_open_app_ad_code";
    private static final String KEY_GROMORE_BANNER_AD_CODE = "gromore_banner_ad_code";
    private static final String KEY_GROMORE_REWARD_AD_CODE = "gromore_reward_ad_code";
    private static final String KEY_GROMORE_SCREEN_AD_CODE = "gromore_screen_ad_code";
    private static final String KEY_TOPON_BANNER_AD_CODE = "topon_banner_ad_code";
    private static final String KEY_TOPON_REWARD_AD_CODE = "topon_reward_ad_code";
    private static final String KEY_HOME_TOP_URL = "home_top_url";
    private static final String KEY_HOME_URL_SKIP = "home_url_skip";

    // user data, wiped by removeAllData
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOPON_USER_ID = "topon_user_id";
    private static final String KEY_VIP = "vip";
    private static final String KEY_SERVICE_TYPE = "service_type";
    private static final String KEY_NIM_ACCID = "user_nim_accid";
    private static final String KEY_NIM_TOKEN = "user_nim_token";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_ADDRESS = "address_info";
    private static final String KEY_CUR_TAB_INDEX = "cur_tab_index";
    private static final String KEY_SPLASH_AD_FLAG = "splash_ad_flag";

    /**
     * Keys removeAllData deletes; a new key tied to the user must be added here or it survives
     * sign-out. KEY_SPLASH_AD_FLAG and KEY_CUR_TAB_INDEX are in the list, so the last selected ad
     * platform and the last tab are reset on sign-out too.
     */
    private static final String[] USER_KEYS = {KEY_USER_TOKEN, KEY_USER_ID, KEY_TOPON_USER_ID, KEY_VIP,
            KEY_SERVICE_TYPE, KEY_NIM_ACCID, KEY_NIM_TOKEN, KEY_LONGITUDE, KEY_LATITUDE, KEY_ADDRESS,
            KEY_CUR_TAB_INDEX, KEY_SPLASH_AD_FLAG};

    /**
     * StringUtils.isEmpty treats a missing (null) value and an empty one alike, so either gives
     * the resource R.string.app_code.
     */
    public static String getAppCode() {
        String code = SPStaticUtils.getString(KEY_APP_CODE);
        return StringUtils.isEmpty(code) ? Utils.getApp().getString(R.string.app_code) : code;
    }

    /**
     * Same fallback as getAppCode, to R.string.app_channel; getIsYingYongBao compares against this
     * resolved value.
     */
    public static String getAppChannel() {
        String channel = SPStaticUtils.getString(KEY_APP_CHANNEL);
        return StringUtils.isEmpty(channel) ? Utils.getApp().getString(R.string.app_channel) : channel;
    }

    /** True in the Tencent app store ("yingyongbao") channel. */
    public static boolean getIsYingYongBao() {
        // Uses the resolved channel, so with nothing stored the channel resource decides the
        // result.
        return "yingyongbao".equals(getAppChannel());
    }

    /** True while the store reviews the app: rewards and VIP entries are hidden. */
    public static boolean getIsAudit() {
        // Defaults to false, so with no stored flag the app behaves as not under review.
        return SPStaticUtils.getBoolean(KEY_IS_AUDIT, false);
    }

    public static void setIsShowUserProtocolDialog(boolean shown) {
        SPStaticUtils.put(KEY_SHOW_USER_PROTOCOL, shown);
    }

    /**
     * Ad unit getters return an empty string rather than null when no code is stored, so the
     * result can be tested with isEmpty directly.
     */
    public static String getKeyGromoreOpenAppAdCode() {
        return SPStaticUtils.getString(KEY_GROMORE_OPEN_APP_AD_CODE, "");
    }

    public static String getKeyGromoreBannerAdCode() {
        return SPStaticUtils.getString(KEY_GROMORE_BANNER_AD_CODE, "");
    }

    public static String getKeyGromoreRewardAdCode() {
        return SPStaticUtils.getString(KEY_GROMORE_REWARD_AD_CODE, "");
    }

    /** Interstitial ("screen") ad unit. */
    public static String getKeyGromoreScreenAdCode() {
        return SPStaticUtils.getString(KEY_GROMORE_SCREEN_AD_CODE, "");
    }

    public static String getTopOnBannerAdCode() {
        return SPStaticUtils.getString(KEY_TOPON_BANNER_AD_CODE, "");
    }

    public static String getTopOnRewardAdCode() {
        return SPStaticUtils.getString(KEY_TOPON_REWARD_AD_CODE, "");
    }

    /** Ad platform the server picked last (selectedAdPlatform). */
    public static void setSplashAdFlag(int flag) {
        SPStaticUtils.put(KEY_SPLASH_AD_FLAG, flag);
    }

    public static String getHomeTopUrl() {
        return SPStaticUtils.getString(KEY_HOME_TOP_URL, "");
    }

    public static String getHomeUrlSkip() {
        return SPStaticUtils.getString(KEY_HOME_URL_SKIP, "");
    }

    /** The home header picture and its link: InitInfo recTabBgPic and recTabBgLink. */
    public static void setHomeTop(String picUrl, String linkUrl) {
        // Both values are written in the same call so the header picture and its link are replaced
        // together; getHomeTopUrl and getHomeUrlSkip read them back.
        SPStaticUtils.put(KEY_HOME_TOP_URL, picUrl);
        SPStaticUtils.put(KEY_HOME_URL_SKIP, linkUrl);
    }

    public static String getUserToken() {
        return SPStaticUtils.getString(KEY_USER_TOKEN, "");
    }

    public static void setUserToken(String token) {
        SPStaticUtils.put(KEY_USER_TOKEN, token);
    }

    /**
     * 0 means no user id is stored, as before sign-in or after removeAllData deletes the key.
     */
    public static int getUserId() {
        return SPStaticUtils.getInt(KEY_USER_ID, 0);
    }

    public static void setUserId(int id) {
        SPStaticUtils.put(KEY_USER_ID, id);
    }

    public static void setTopOnUserId(int id) {
        SPStaticUtils.put(KEY_TOPON_USER_ID, id);
    }

    /** 1 = VIP. */
    public static int getVip() {
        // A missing key gives 0, so a signed-out user reads as not VIP.
        return SPStaticUtils.getInt(KEY_VIP, 0);
    }

    public static void setVip(int vip) {
        SPStaticUtils.put(KEY_VIP, vip);
    }

    public static void setServiceType(int serviceType) {
        SPStaticUtils.put(KEY_SERVICE_TYPE, serviceType);
    }

    public static String getUserNimAccid() {
        return SPStaticUtils.getString(KEY_NIM_ACCID, "");
    }

    public static void setUserNimAccid(String accid) {
        SPStaticUtils.put(KEY_NIM_ACCID, accid);
    }

    public static String getUserNimToken() {
        return SPStaticUtils.getString(KEY_NIM_TOKEN, "");
    }

    public static void setUserNimToken(String token) {
        SPStaticUtils.put(KEY_NIM_TOKEN, token);
    }

    /**
     * Coordinates are stored as strings; the empty default marks that no location was saved.
     */
    public static String getLongitudeStr() {
        return SPStaticUtils.getString(KEY_LONGITUDE, "");
    }

    public static void setLongitudeStr(String longitude) {
        SPStaticUtils.put(KEY_LONGITUDE, longitude);
    }

    public static String getLatitudeStr() {
        return SPStaticUtils.getString(KEY_LATITUDE, "");
    }

    public static void setLatitudeStr(String latitude) {
        SPStaticUtils.put(KEY_LATITUDE, latitude);
    }

    public static void setAddressInfo(String address) {
        SPStaticUtils.put(KEY_ADDRESS, address);
    }

    /**
     * Defaults to tab 0 when nothing is stored, including after sign-out.
     */
    public static int getCurTabIndex() {
        return SPStaticUtils.getInt(KEY_CUR_TAB_INDEX, 0);
    }

    public static void setCurTabIndex(int index) {
        SPStaticUtils.put(KEY_CUR_TAB_INDEX, index);
    }

    /**
     * Signs the user out: wipes the user's data. The app code, channel and the consent given in
     * the protocol dialog stay.
     */
    public static void removeAllData() {
        // Removes the keys one at a time; keys outside USER_KEYS, such as the ad codes, the review
        // flag and the home header, are not touched.
        for (String key : USER_KEYS) {
            SPStaticUtils.remove(key);
        }
    }
}
