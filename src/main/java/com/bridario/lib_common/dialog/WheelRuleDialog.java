/*
 * A builder-based dialog that puts the text given to setRuleData into a view found at
 * construction. Its know button is the only registered view and dismisses the dialog.
 */
package com.bridario.lib_common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.action.AnimAction;

/**
 * The lucky-wheel rules text, closed by its button.
 */
public class WheelRuleDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final TextView mTvRule;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_wheel_rule);
            mTvRule = findViewById(R.id.tv_rule_content);
            setAnimStyle(AnimAction.BOTTOM);
            setGravity(Gravity.CENTER);
            setOnClickListener(R.id.tv_know);
        }

        public Builder setRuleData(String rules) {
            // Replaces any earlier text; null clears the view.
            mTvRule.setText(rules);
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_know) {
                dismiss();
            }
        }
    }
}
