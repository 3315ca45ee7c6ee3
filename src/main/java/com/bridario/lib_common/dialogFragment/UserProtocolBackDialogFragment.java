/*
 * Shows a non-cancellable notice that the user must agree to the app's user agreement and privacy
 * policy, with the app name from AppUtils put into both titles. Cancel, outside touch and the back
 * key are blocked, so the agree button is the only way out, and in this class agreeing just
 * dismisses the dialog.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.bridario.lib_common.R;

public class UserProtocolBackDialogFragment
        extends DialogFragment
        implements View.OnClickListener {


    private Context mContext;
    private TextView mBtnAgree;
    private TextView tvContentTips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating with a null parent ignores the layout_ attributes on the layout's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_dialog_back_dialog, null);

        mBtnAgree = view.findViewById(R.id.btn_agree);
        tvContentTips = view.findViewById(R.id.tv_content_tips);
        tvContentTips.setText("您需要同意《"
                + AppUtils.getAppName()
                + "用户协议》《"
                + AppUtils.getAppName()
                + "隐私政策》才能继续使用本软件");
        mBtnAgree.setOnClickListener(this);


        Window window = getDialog().getWindow();

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes the back key's events; other keys keep their
        // default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }


    @Override
    public void onClick(View v) {

        // Compares the view reference with the agree button, which is the only view given this
        // listener.
        if (v == mBtnAgree) {
            dismissDialog();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Swallows the IllegalStateException thrown when showing after the activity saved its
        // state, so the dialog then does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {

        }
    }

    public void dismissDialog() {

        // Does nothing when the activity is gone or finishing; otherwise dismissAllowingStateLoss
        // closes the dialog without throwing after state is saved.
        if (getActivity() == null || getActivity().isFinishing()) {

            return;
        }

        super.dismissAllowingStateLoss();
    }
}
