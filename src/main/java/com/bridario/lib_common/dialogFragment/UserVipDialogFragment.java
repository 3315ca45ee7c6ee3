/*
 * Shows a dialog telling a non-member that a feature needs membership, and offers a link to buy
 * it. When the view is created, the titles are filled from the app name and a base-info request
 * starts; its result is stored in mUserInfo. The confirm button needs that result to build the
 * purchase URL from the phone and user id. The host activity must be a BaseActivity, because the
 * request casts getActivity() to it. show and dismissDialog both avoid state-loss exceptions: show
 * by catching them, dismissDialog by using the state-loss-tolerant dismiss.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.AppUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * 用户vip开通弹窗
 */

public class UserVipDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mTvClose;
    private QMUIRoundButton mBtnSure;
    private BaseInfoBean mUserInfo;
    /**
     * Set in onAttach, which the framework calls before onCreateView, so the inflater below always
     * has a context.
     */
    private Context mContext;
    private TextView tvVipContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout params from the container are applied to the
        // root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_vip_dialog, null);
        mTvClose = view.findViewById(R.id.tv_close);
        mTvClose.setOnClickListener(this);
        mBtnSure = view.findViewById(R.id.btn_sure);
        mBtnSure.setOnClickListener(this);

        TextView tvVipTitle = view.findViewById(R.id.tv_vip_title);
        tvVipTitle.setText(AppUtils.getAppName()+"专属权益");
        tvVipContent = view.findViewById(R.id.tv_vip_content);
        tvVipContent.setText("加入"+AppUtils.getAppName()+"才可享受此权益您还不是会员哦");
        // A new request starts each time the view is created, so a recreated view fetches the user
        // info again.
        getUserBaseInfo();
        // ColorDrawable(0) is fully transparent, so only the layout's own drawn background is
        // visible around the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明背景

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    /**
     * 获取个人基本信息
     */
    private void getUserBaseInfo() {
        // Runs on the threads chosen by SchedulerProvider and is disposed when the host activity
        // reaches ON_DESTROY, so a late response after that never reaches mUserInfo.
        NetWorkManager.getRequest().baseInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<BaseInfoBean>((BaseActivity) getActivity()) {
                    @Override
                    protected void onSuccess(BaseInfoBean data) {
                        // A later success overwrites any earlier result; the field only ever goes
                        // from null to a value here.
                        mUserInfo = data;
                    }

                    @Override
                    protected void onRefresh() {
                        // onRefresh sends the same request again through this method.
                        getUserBaseInfo();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity with the stored fields, not by id.
        if (v == mTvClose) {
            dismissDialog();
        } else if (v == mBtnSure && mUserInfo != null) {
            dismissDialog();
            // The URL reads phone and id from mUserInfo, so the button does nothing until the
            // baseInfo request has succeeded.
            ActivityUtil.startUrlActivity(getActivity(),HttpConfig.BuyVipUrl + "?phone=" + mUserInfo.getPhone() + "&uid=" + mUserInfo.getId(), "");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment manager refuses the transaction with IllegalStateException, for example
        // after state is saved, the exception is swallowed and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

        }
    }

    public void dismissDialog() {
        // Skipped when the activity is gone or finishing. The state-loss variant avoids the
        // exception a normal dismiss throws after onSaveInstanceState.
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }

    }
}
