/*
 * Builds a modal dialog that asks the user to accept the user agreement and the privacy policy
 * before continuing. The constructor inflates the layout, binds the title views and routes four
 * views' clicks to onClick. Two of those clicks open the agreement pages in a web view and leave
 * the dialog up. Agreeing stores a flag through UserInfoManager, dismisses the dialog and calls
 * the listener. Disagreeing opens a follow-up dialog fragment on top. setListener must be called
 * before the agree button can be tapped, because onClick calls the listener without a null check.
 */
package com.bridario.lib_common.dialogFragment;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.bridario.lib_common.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;
import com.bridario.lib_common.base.action.SingleClick;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.util.ActivityUtil;

public class UserProtocolDialog {
    public static final class Builder extends BaseDialog.Builder<Builder> {


        /**
         * Kept only to reach the activity's fragment manager when the disagree dialog is shown.
         */
        private AppCompatActivity myActivity;
        private OnListener mListener;
        private TextView tvTitle;
        private TextView tvTopContent;

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder(AppCompatActivity activity) {
            super(activity);
            myActivity = activity;
            setContentView(R.layout.fragment_dialog_user_protocol);

            // These lookups work only after setContentView above, since both views come from that
            // layout.
            tvTitle = findViewById(R.id.tv_welcome_title );
            tvTopContent = findViewById(R.id.tv_top_content );
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            // With cancel and outside-touch both off, only the agree branch of onClick closes this
            // dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            // Only these four ids reach onClick; any other view in the layout gets no click
            // handling here.
            setOnClickListener(R.id.tv_user_protocol, R.id.tv_user_policy, R.id.btn_agree, R.id.tv_disagree);
            initView();
        }

        private void initView() {


            // Both texts are built once, at construction, from the current app name.
            tvTitle.setText("欢迎使用" + AppUtils.getAppName());
            tvTopContent.setText("亲爱的用户，感谢您选择"+AppUtils.getAppName()+"app！" +
                    "我们非常重视您的个人信息和隐私保护。为了更好的保障您的权益，在您使用我们产品时，请务必阅读");

        }


        @SingleClick
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_user_protocol) {
                ActivityUtil.startUserWebViewActivity("用户协议", HttpConfig.UserAgreementUrl);
            } else if (v.getId() == R.id.tv_user_policy) {
                ActivityUtil.startUserWebViewActivity("隐私协议", HttpConfig.PrivacyAgreementUrl);
            } else if (v.getId() == R.id.btn_agree) {
                // The flag is written before dismissing, so it is already stored when the listener
                // runs.
                UserInfoManager.setIsShowUserProtocolDialog(true);
                dismiss();
                mListener.onLook();
            } else if (v.getId() == R.id.tv_disagree) {
                // This dialog stays open underneath the new fragment, which is shown with an empty
                // tag.
                final UserProtocolBackDialogFragment dialogFragment = new UserProtocolBackDialogFragment();
                dialogFragment.show(myActivity.getFragmentManager(), "");
            }
        }

        /**
         * 用户协议弹窗监听
         */
        public interface OnListener {
            /**
             * 点击同意后回调
             */
            default void onLook() {
            }
       }
    }
}
