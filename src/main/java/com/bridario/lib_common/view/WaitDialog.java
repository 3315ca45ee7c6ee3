package com.bridario.lib_common.view;

import android.content.Context;
import android.view.Gravity;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;

/**
 * Loading dialog: a spinner with "加载中...". Callers decide whether it can be cancelled.
 */
public class WaitDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wait);
            setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
        }
    }
}
