/*
 * Shows one web page in a WebView under a top bar. onCreate sets the bar title from the title
 * extra, turns on scripts and DOM storage, installs the clients and loads the URL extra. The
 * chrome client replaces the bar title with the page's own title only when no title extra came.
 * Back presses step through the page history before closing the screen, and onDestroy destroys the
 * WebView before the activity's own teardown.
 */
package com.bridario.lib_common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bridario.lib_common.R;

/**
 * Shows the page EXTRA_URL under the title EXTRA_TITLE (else the page's own title). Opened by
 * intent (ActivityUtil.startUrlActivity) and by the route of ActivityUtil.startUserWebViewActivity.
 */
@Route(path = "/common/UserWebViewActivity")
public class WebViewActivity extends BaseActivity {

    /**
     * These values are the keys that onCreate reads with getStringExtra, so callers must put their
     * extras under exactly these strings.
     */
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TITLE = "EXTRA_TITLE";

    /**
     * Assigned in onCreate; onBackPressed and onDestroy check it for null before using it.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Null when the extra is absent. The bar gets "" in that case, but the chrome client below
        // captures this raw value, and TextUtils.isEmpty treats null and "" alike.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        initTopbar(title == null ? "" : title);

        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this WebView instead of handing
        // them to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // For example, with the extra "Help" the page title is ignored; with no extra,
                // each title the page reports, including after going back, replaces the bar text.
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    initTopbar(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back one page while the WebView has history; only at the first page does the press
        // close the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView releases its resources; it must not be used after this call.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
