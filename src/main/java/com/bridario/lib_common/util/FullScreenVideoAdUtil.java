/*
 * Holds static state for a full-screen video ad from the TTAdNative SDK. It also has a private
 * helper that turns an integer ad-type code into a readable label for messages.
 */
package com.bridario.lib_common.util;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频
 */
public class FullScreenVideoAdUtil {
    private static final String TAG = "RewardAdUtil";
    private static boolean mIsExpress = false; //是否请求模板广告
    private static boolean mIsLoaded = false;//视频是否加载完成
    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;
        private static boolean mHasShowDownloadActive = false;//是否已经调用

    /**
     * 请求全屏广告的类型
     *
     * @param type
     * @return
     */
    private static String getAdType(int type) {
        // Codes 0, 1 and 2 each return their own label with the code appended. Any other value
        // falls through to the unknown-type string, so 5 yields that string ending in "type=5".
        switch (type) {
            case 0:
                return "普通全屏视频，type=" + type;
            case 1:
                return "Playable全屏视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
        }
        return "未知类型+type=" + type;
    }
}
