// Stand-in for the JD Kepler SDK (com.kepler.jd): opening a JD page.
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_OPENED = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_BAD_LINK = 2;
    private static final int STATUS_NO_APP = 3;
    private static final int STATUS_NOT_WHITE_LISTED = 4;
    private static final int STATUS_NO_NETWORK = -1100;

    private static final KeplerApiManager sWebViewService = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return sWebViewService;
    }

    /**
     * Opens the link with a plain ACTION_VIEW intent (the JD app or a browser takes it), on the main
     * thread, reporting status 1 and then 0, or 2 for an empty link, -1100 when the device has no
     * connection, 4 for a link that is not a web (http/https) address, or 3 when nothing can open it.
     */
    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            report(action, STATUS_LOADING, url);
            if (TextUtils.isEmpty(url)) {
                report(action, STATUS_BAD_LINK, url);
                return;
            }
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                report(action, STATUS_NO_NETWORK, url);
                return;
            }
            String scheme = Uri.parse(url).getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                report(action, STATUS_NOT_WHITE_LISTED, url);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                report(action, STATUS_NO_APP, url);
                return;
            }
            report(action, STATUS_OPENED, url);
        });
    }

    private static void report(OpenAppAction action, int status, String url) {
        if (action != null) action.onStatus(status, url);
    }
}
