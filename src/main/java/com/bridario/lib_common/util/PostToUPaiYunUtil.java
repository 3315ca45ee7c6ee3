/*
 * Static upload entry point. It takes the calling activity, an image URL and a completion
 * callback, alongside static fields for a tip dialog and a URL.
 */
package com.bridario.lib_common.util;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.callback.PostToUPaiYunCallback;

/**
 * 图片上传又拍云
 */

public class PostToUPaiYunUtil {

    private static QMUITipDialog mTipDialog;

    private static String mUrl;
    public static void postImgToUPaiYun(BaseActivity context, String url, final PostToUPaiYunCallback callback) {
    }
}
