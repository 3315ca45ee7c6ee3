/*
 * Gives the first screen choices between one-key login, the normal login screen, and the user
 * agreement and privacy policy web pages. ButterKnife binds the views in onCreate, and every bound
 * click goes through onClick. onClick first checks a single-click guard, then branches on the view
 * id. The one-key branch also depends on the agreement flag. Two private helpers deal with
 * location access: one clears the stored coordinates and address when permission is denied, and
 * the other offers the GPS settings when location services are off.
 */
package com.bridario.module_first.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.LocationUtils;
import com.bridario.lib_common.util.MyDialogTool;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.login.ThirdLoginWidgetUtil;

@Route(path = "/first/FirstRegisterActivity")
public class FirstRegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.tv_one_key)
    TextView mTvOneKey;

    @BindView(R2.id.tv_logon)
    TextView mTvLogon;

    @BindView(R2.id.tv_allow_choose)
    TextView mTvAllowChoose;
    @BindView(R2.id.tv_user_protocol)
    TextView mTvUserProtocol;

    @BindView(R2.id.tv_user_policy)
    TextView mTvUserPolicy;

    /**
     * Agreement gate for one-key login, starting as true. Only the tv_one_key branch of onClick
     * reads it.
     */
    private boolean isAllowChoose = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_register);
        ButterKnife.bind(this);
        // Runs after binding and after the layout has been set, so the full-screen flags apply to
        // the window that is already showing the layout.
        ScreenUtils.setFullScreen(this);
        initDefaultData();

    }


    /**
     * Asks for the location permission group. Granting changes nothing here. Denying overwrites
     * the stored latitude, longitude and address with empty strings so that no older values stay
     * behind.
     */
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

    /**
     * Acts only when location services are off. In that case it shows a two-button dialog whose
     * confirm button opens the GPS settings and whose cancel button clears the stored location
     * fields, the same way a permission denial does.
     */
    private void startLocation() {
        if (!LocationUtils.isLocationEnabled()) {
            MyDialogTool.showCustomDialog(this, "App需要访问位置权限才能更好的使用", "去设置", "残忍拒绝", new MyDialogTool.DialogCallBack() {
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
        // Called after the activity's own teardown to release the widget state that the one-key
        // branch of onClick starts through ThirdLoginWidgetUtil.
        ThirdLoginWidgetUtil.destroy();
    }

    /**
     * The ids listed here must match the branches below. A listed id with no branch is consumed
     * silently, and a branch whose id is missing from the list can never be reached.
     */
    @OnClick({R2.id.tv_one_key, R2.id.tv_logon, R2.id.tv_user_protocol, R2.id.tv_user_policy})
    @Override
    public void onClick(View view) {
        // Returns at once when ViewClickUtil reports that this is not a single click, so a fast
        // double tap cannot launch two screens.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_one_key) {
            // When the agreement flag is false, a long toast replaces the login launch and nothing
            // else happens.
            if (!isAllowChoose) {
                ToastUtils.showLong("请先同意用户协议和隐私协议");
                return;
            }

            ThirdLoginWidgetUtil.startLoginActivity(this);

        } else if (id == R.id.tv_logon) {
            ActivityUtil.startLoginActivity();

        } else if (id == R.id.tv_user_protocol) {
            // Both agreement links open the same web-view screen. Only the title and the
            // HttpConfig URL differ.
            ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl);

        } else if (id == R.id.tv_user_policy) {
            ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl);

        }
    }

    private void initDefaultData() {

    }
}
