/*
 * Shows the launcher icon, app name and version name, and opens web pages for the user agreement
 * and the privacy policy. The screen is registered under an ARouter path so it can be opened by
 * route.
 */
package com.zendaren.rights.mine.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.zendaren.rights.R;

/**
 * 关于我们: the app's icon, name and version, with links to the user agreement and the privacy
 * policy. Opened from the mine tab and from the settings screen.
 */
@Route(path = "/third/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, which would otherwise
        // return null.
        setContentView(R.layout.activity_about_us);
        initTopbar("关于我们");
        ImageView ivLogo = findViewById(R.id.iv_logo);
        ivLogo.setImageResource(R.mipmap.ic_launcher);
        TextView tvAppName = findViewById(R.id.tv_app_name);
        tvAppName.setText(AppUtils.getAppName());
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version name is shown with a fixed prefix; for example, version name 1.2.0 displays
        // as "版本 v1.2.0".
        tvVersion.setText("版本 v" + AppUtils.getAppVersionName());
        // Each link passes a page title and its URL from HttpConfig to
        // ActivityUtil.startUserWebViewActivity.
        findViewById(R.id.tv_user_protocol).setOnClickListener(v ->
                ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl));
        findViewById(R.id.tv_user_policy).setOnClickListener(v ->
                ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl));
    }
}
