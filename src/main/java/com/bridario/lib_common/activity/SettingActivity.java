/*
 * Settings screen: shows the app name and version and routes row taps. Taps open agreement pages
 * in a web view, open the about page in third builds, or start a Bugly upgrade check. Deleting the
 * account and logging out each ask for confirmation in a dialog, then send a server request. On
 * success both call clearData, which wipes stored user data and relaunches the app. Requests are
 * disposed when the activity reaches ON_DESTROY, so their callbacks cannot run on a destroyed
 * screen.
 */
package com.bridario.lib_common.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.bridario.lib_common.R;
import com.bridario.lib_common.R2;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AppCodeUtils;
import com.tencent.bugly.beta.Beta;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * ARouter registers the screen under this path so other modules can open it by string.
 */
@Route(path = "/common/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ButterKnife annotations in a library module use R2 ids because they must be constant
     * expressions; at runtime the binding looks the views up by R ids.
     */
    @BindView(R2.id.tv_app_name)
    TextView mTvAppName;
    @BindView(R2.id.rl_about_us)
    RelativeLayout mRlAboutUs;
    @BindView(R2.id.rl_setting_address)
    RelativeLayout mRlSettingAddress;
    @BindView(R2.id.rl_user_protocol)
    RelativeLayout mRlUserProtocol;
    @BindView(R2.id.rl_user_privacy)
    RelativeLayout mRlUserPrivacy;
    @BindView(R2.id.rl_delete_account)
    RelativeLayout mRlDeleteAccount;
    @BindView(R2.id.tv_logout)
    TextView mTvLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView because binding searches the inflated layout; without it the
        // fields stay null and no row receives clicks.
        ButterKnife.bind(this);

        initTopbar("设置");
        // Two spaces separate name and version, so an app "Notes" at version "2.1" shows "Notes
        // v2.1".
        mTvAppName.setText(AppUtils.getAppName()+"  v"+AppUtils.getAppVersionName());
    }

    /**
     * Seven ids are bound to this one handler; it tells them apart by comparing the view id with
     * R.id values, which match the R2 ids in the annotations.
     */
    @OnClick({R2.id.rl_user_protocol, R2.id.rl_setting_address, R2.id.rl_user_privacy, R2.id.rl_about_us,
            R2.id.tv_logout, R2.id.rl_delete_account, R2.id.rl_update})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_user_protocol) {
            ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl);
        } else if (id == R.id.rl_user_privacy) {
            ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl);
        } else if (id == R.id.rl_setting_address) {
        } else if (id == R.id.rl_about_us) {
            // Outside third builds a tap on this row does nothing.
            if (AppCodeUtils.isThird()) {
                ARouter.getInstance().build("/third/AboutUsActivity").navigation();
            }
        } else if (id == R.id.rl_update) {
            Beta.checkUpgrade();
        } else if (id == R.id.rl_delete_account) {// 注销
            // The server call happens only on the positive button; the null negative listener just
            // closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("注销账号将删除此账号相关的所有数据，请谨慎操作！是否确认要注销？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    deleteAccount();
                }
            });
            builder.create().show();
        } else if (id == R.id.tv_logout) {
            // Logout uses the same confirm-then-request pattern as account deletion.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要退出登录?");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    logout();
                }
            });
            builder.create().show();
        }
    }

    private void deleteAccount() {
        // The request runs on the threads that applySchedulers sets and is bound to this
        // activity's ON_DESTROY, so leaving the screen drops the pending result.
        NetWorkManager.getRequest().deleteSelf().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SettingActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(this) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        clearData();
                        ToastUtils.showLong("注销成功");
                    }

                    @Override
                    protected void onRefresh() {
                        // When HttpObserver calls onRefresh, the whole deletion request is sent
                        // again from the start.
                        deleteAccount();
                    }
                });
    }

    private void logout() {
        NetWorkManager.getRequest().loginOut().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SettingActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(this) {
                    @Override
                    protected void onSuccess(JsonObject jsonObject) {
                        clearData();
                        ToastUtils.showLong("退出成功");
                    }

                    @Override
                    protected void onRefresh() {
                        // Re-issues the logout request in the same way as deleteAccount.
                        logout();
                    }
                });
    }

    private void clearData() {
        // Stored user data is removed first, so the relaunched app starts with no signed-in user.
        // Then every activity is closed and the app restarts.
        UserInfoManager.removeAllData();
        finish();
        ActivityUtils.finishAllActivities();
        AppUtils.relaunchApp();
    }
}
