/*
 * Shows a full-screen entry screen, opened through the router path on the class, whose text views
 * send the user to one-key login through ThirdLoginWidgetUtil, to the regular login screen, or to
 * the user agreement and privacy policy web pages. onCreate sets the layout, then ButterKnife
 * binds the views and routes taps on four of them to onClick, and onDestroy calls
 * ThirdLoginWidgetUtil.destroy after the base class's teardown.
 */
package com.zendaren.rights.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.LocationUtils;
import com.bridario.lib_common.util.MyDialogTool;
import com.bridario.lib_common.util.ViewClickUtil;

@Route(path = "/third/ThirdRegisterActivity")
public class ThirdRegisterActivity extends BaseActivity implements View.OnClickListener {
    private boolean isAllowChoose = true;
    @BindView(R2.id.tv_one_key)
    TextView mTvOneKey;
    @BindView(R2.id.tv_logon)
    TextView mTvLogon;
    @BindView(R2.id.tv_user_protocol)
    TextView mTvUserProtocol;
    @BindView(R2.id.tv_user_policy)
    TextView mTvUserPolicy;
    @BindView(R2.id.tv_allow_choose)
    TextView mTvAllowChoose;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_register);
        // Must come after setContentView, since binding looks the views up in the inflated layout
        // and fails if a required one is absent.
        ButterKnife.bind(this);
        ScreenUtils.setFullScreen(this);
        initDefaultData();
    }

    private void initDefaultData() {
    }

    private void getUserLocationPermission() {
        PermissionUtils.permission("LOCATION").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                UserInfoManager.setLatitudeStr("");
                UserInfoManager.setLongitudeStr("");
                UserInfoManager.setAddressInfo("");
            }
        }).request();
    }

    private void startLocation() {
        if (!LocationUtils.isLocationEnabled()) {
            MyDialogTool.showCustomDialog(ThirdRegisterActivity.this, "App需要访问位置权限才能更好的使用", "去设置", "残忍拒绝", new MyDialogTool.DialogCallBack() {
                @Override
                public void onConfirm() {
                    LocationUtils.openGpsSettings();
                }

                @Override
                public void onCancel() {
                    UserInfoManager.setLatitudeStr("");
                    UserInfoManager.setLongitudeStr("");
                    UserInfoManager.setAddressInfo("");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The login helper used by the one-key branch of onClick gets destroy called once this
        // screen goes away.
        ThirdLoginWidgetUtil.destroy();
    }

    @OnClick({R2.id.tv_one_key, R2.id.tv_logon, R2.id.tv_user_protocol, R2.id.tv_user_policy})
    public void onClick(View v) {
        // Taps that ViewClickUtil.singleClick turns down are dropped before any branch runs.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        if (v.getId() == R.id.tv_one_key) {
            // One-key login is gated on isAllowChoose; while it is false, a toast asks the user to
            // accept the user agreement and privacy policy, and nothing starts.
            if (!isAllowChoose) {
                ToastUtils.showLong("请先同意用户协议和隐私协议");
                return;
            }
            ThirdLoginWidgetUtil.startLoginActivity(this);
        } else if (v.getId() == R.id.tv_logon) {
            ActivityUtil.startLoginActivity();
        } else if (v.getId() == R.id.tv_user_protocol) {
            // Both agreement branches open the same web view screen, each with its own title and a
            // URL taken from HttpConfig.
            ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl);
        } else if (v.getId() == R.id.tv_user_policy) {
            ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl);
        }
    }
}
