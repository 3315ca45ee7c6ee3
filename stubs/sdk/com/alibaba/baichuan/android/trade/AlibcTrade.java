// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): opening a Taobao page.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final int CODE_FAILED = -1;

    /**
     * Opens the link with a plain ACTION_VIEW intent (the Taobao client or a browser takes it), on the
     * main thread, then reports onTradeSuccess, or onFailure(-1, msg) when the link is empty or nothing
     * can open it. The Taoke pid, which the SDK tags the trade with, travels as the intent's extra "pid".
     * The web view arguments are not used: no page is drawn in-app.
     */
    public static void openByUrl(Activity activity, String identity, String url, WebView webView,
                                 WebViewClient webViewClient, WebChromeClient webChromeClient,
                                 AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(url)) {
                if (callback != null) callback.onFailure(CODE_FAILED, "链接为空");
                return;
            }
            try {
                Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (taokeParams != null) page.putExtra("pid", taokeParams.getPid());
                activity.startActivity(page);
            } catch (ActivityNotFoundException e) {
                if (callback != null) callback.onFailure(CODE_FAILED, "没有可以打开链接的应用：" + url);
                return;
            }
            if (callback != null) callback.onTradeSuccess(new AlibcTradeResult());
        });
    }
}
