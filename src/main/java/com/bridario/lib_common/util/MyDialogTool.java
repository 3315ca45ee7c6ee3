/*
 * Builds modal dialogs from the one view_mydialog layout. Each method inflates the layout, sets
 * the title text and creates and shows an AlertDialog. It then replaces the dialog's content with
 * the inflated view. The two-button variants route clicks to a DialogCallBack after dismissing the
 * dialog. The single variant hides the buttons and leaves closing to the user.
 */
package com.bridario.lib_common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bridario.lib_common.R;

/**
 * 自定义dialog
 */

public class MyDialogTool {
    /**
     * The left button calls onConfirm and the right button calls onCancel.
     * Each runs only after the dialog has been dismissed. The callback passed in must not be null,
     * or the click throws.
     */
    public interface DialogCallBack {
        void onConfirm();

        void onCancel();
    }

    /**
     * 自定义dialog
     *
     * @param mContext
     * @param content
     * @param callBack
     */

    public static void showCustomDialog(Context mContext, String content, final DialogCallBack callBack) {
        // The title is set on the inflated view before the dialog exists, because setContentView
        // below swaps that whole view in as the dialog's content.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_mydialog, null);
        final TextView left_tv = view.findViewById(R.id.view_dialog_left);
        final TextView right_tv = view.findViewById(R.id.view_dialog_right);
        final TextView title_tv = view.findViewById(R.id.view_dialog_title);
        title_tv.setText(content);
        final AlertDialog mDialog = builder.create();
        // show() comes before getWindow().setLayout() and setContentView(). The 300dp width is
        // therefore applied to a window that has already been set up for display, and the custom
        // view then fills it.
        mDialog.show();
        mDialog.getWindow().setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高
        mDialog.setContentView(view);
        // Non-cancelable means back and outside touches do nothing. The user can leave only
        // through the two buttons, so exactly one callback method runs per dialog.
        mDialog.setCancelable(false);
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with the dialog already gone. A
                // callback that opens another dialog will not stack it on this one.
                mDialog.dismiss();
                callBack.onConfirm();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onCancel();
            }
        });
    }

    /**
     * Same flow as the overload above, but it also sets the button texts. It does not call
     * setLayout, so the window keeps the default AlertDialog width instead of 300dp.
     */
    public static void showCustomDialog(Context mContext, String content, String left, String right, final DialogCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_mydialog, null);
        final TextView left_tv = view.findViewById(R.id.view_dialog_left);
        final TextView right_tv = view.findViewById(R.id.view_dialog_right);
        final TextView title_tv = view.findViewById(R.id.view_dialog_title);
        title_tv.setText(content);
        right_tv.setText(right);
        left_tv.setText(left);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onConfirm();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callBack.onCancel();
            }
        });
    }
    public static void showSingleDialog(Context mContext, String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.view_mydialog, null);
        final TextView left_tv = view.findViewById(R.id.view_dialog_left);
        final TextView title_tv = view.findViewById(R.id.view_dialog_title);
        final TextView line_h = view.findViewById(R.id.line_h);
        final LinearLayout ll_btn = view.findViewById(R.id.ll_btn);
        // Hiding the divider and the button row leaves only the message. No click listeners are
        // attached, and no callback is taken.
        line_h.setVisibility(View.GONE);
        ll_btn.setVisibility(View.GONE);
        title_tv.setText(content);
        final AlertDialog mDialog = builder.create();
        mDialog.show();
        mDialog.getWindow().setLayout(SizeUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高
        mDialog.setContentView(view);
        // Cancelable is true here because there are no buttons. Back or an outside touch is the
        // way to close this dialog.
        mDialog.setCancelable(true);
    }
}
