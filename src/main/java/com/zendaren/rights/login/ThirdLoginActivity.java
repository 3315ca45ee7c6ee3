/*
 * Phone-plus-SMS-code login screen, registered with ARouter under the route in its annotation.
 * onCreate inflates the layout, binds the views and wires the agreement toggle. onClick validates
 * the input and hands the work to ThirdLoginWidgetUtil: sending the code, and submitting the
 * login, which on success stores credentials, finishes this activity and opens the main screen.
 * isAllowChoose is the only non-view state and gates the login button, and onDestroy resets the
 * helper's shared static timer and dialog.
 */
package com.zendaren.rights.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;

@Route(path = "/third/LoginActivity")
public class ThirdLoginActivity extends BaseActivity {
    @BindView(R2.id.img_return)
    ImageView mImgReturn;
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_check_code)
    EditText mEtCheckCode;
    @BindView(R2.id.tv_send_check_code)
    TextView mTvSendCheckCode;
    @BindView(R2.id.button_login)
    QMUIRoundButton mButtonLogin;
    @BindView(R2.id.tv_user_protocol)
    TextView mTvUserProtocol;
    @BindView(R2.id.tv_user_policy)
    TextView mTvUserPolicy;
    @BindView(R2.id.tv_allow_choose)
    TextView mTvAllowChoose;
    @BindView(R2.id.tv_third_login_tips)
    AppCompatTextView mTvThirdLoginTips;

    /**
     * Agreement consent. It starts false, so login is refused until the user taps mTvAllowChoose,
     * and only that tap changes it.
     */
    private boolean isAllowChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        // Must come after setContentView and before initDefaultData, because every bound field
        // stays null until this runs.
        ButterKnife.bind(this);
        setTransparentStatusBar();
        initDefaultData();
    }

    private void initDefaultData() {
        mButtonLogin.setChangeAlphaWhenPress(true);
        mTvAllowChoose.setCompoundDrawablePadding(4);
        // Each tap flips isAllowChoose and swaps the left drawable, so the icon always matches the
        // flag.
        mTvAllowChoose.setOnClickListener(view -> {
            if (isAllowChoose) {
                isAllowChoose = false;
                mTvAllowChoose.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ThirdLoginActivity.this, R.drawable.ic_login_unchecked), null, null, null);
            } else {
                isAllowChoose = true;
                mTvAllowChoose.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ThirdLoginActivity.this, R.drawable.ic_login_checked), null, null, null);
            }
        });
        mTvThirdLoginTips.setText("欢迎使用" + AppUtils.getAppName() + "!");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared countdown and dismisses the shared loading dialog; without this the
        // timer keeps ticking against this screen's text view after the screen is gone.
        ThirdLoginWidgetUtil.destroy();
    }

    @OnClick({R2.id.img_return, R2.id.tv_send_check_code, R2.id.button_login, R2.id.tv_user_protocol, R2.id.tv_user_policy})
    public void onClick(View view) {
        // A tap that ViewClickUtil.singleClick() rejects is ignored outright, before any branch
        // runs.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_return) {
            finish();
        } else if (id == R.id.tv_send_check_code) {
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                ToastUtils.showLong("请输入手机号");
                return;
            }
            // Only the length is checked: an 11-character entry such as "13800138000" passes, a
            // 10-character one is rejected, and the characters themselves are not inspected.
            if (mEtPhone.getText().length() != 11) {
                ToastUtils.showLong("请输入正确的手机号");
                return;
            }

            ThirdLoginWidgetUtil.sendCheckCode(mTvSendCheckCode, this, mEtPhone.getText().toString());
        } else if (id == R.id.button_login) {
            if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
                ToastUtils.showLong("请输入手机号");
                return;
            }
            if (mEtPhone.getText().length() != 11) {
                ToastUtils.showLong("请输入正确的手机号");
                return;
            }

            // Checks stop at the first failure in a fixed order (phone empty, phone length, code
            // empty, code length, consent), so each tap shows at most one toast.
            if (TextUtils.isEmpty(mEtCheckCode.getText().toString())) {
                ToastUtils.showLong("请输入验证码");
                return;
            }

            if (mEtCheckCode.getText().length() != 6) {
                ToastUtils.showLong("请输入正确的验证码");
                return;
            }
            if (!isAllowChoose) {
                ToastUtils.showLong("请先同意用户协议和隐私协议");
                return;
            }
            // Location strings are read from UserInfoManager at tap time; this screen keeps no
            // copy of them.
            ThirdLoginWidgetUtil.phoneLogin(this, UserInfoManager.getLongitudeStr(), UserInfoManager.getLatitudeStr(),
                    mEtPhone.getText().toString(), mEtCheckCode.getText().toString());
        } else if (id == R.id.tv_user_protocol) {
            // These links open the bare agreement URLs, while the one-key page built in
            // ThirdLoginWidgetUtil appends appCode and channelCode to the same URLs.
            ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl);
        } else if (id == R.id.tv_user_policy) {
            ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl);
        }
    }
}
