/*
 * Classifies the current user by the app code from UserInfoManager; the code "60015" passes both
 * isFirst and isThird.
 */
package com.bridario.lib_common.util;

import com.bridario.lib_common.UserInfoManager;

public class AppCodeUtils {

    // 是否是一方 用户
    public static boolean isFirst() {
        return UserInfoManager.getAppCode().equals("60001") || UserInfoManager.getAppCode().equals("60015");
    }

    /// 是否是三方 用户
    public static boolean isThird() {
        return UserInfoManager.getAppCode().equals("60010") || UserInfoManager.getAppCode().equals("60015");
    }
}
