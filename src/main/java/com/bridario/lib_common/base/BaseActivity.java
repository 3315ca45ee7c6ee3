package com.bridario.lib_common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.bridario.lib_common.R;

/**
 * Base of the plain (non view-model) screens. Layouts that call {@link #initTopbar(String)} include
 * {@code @layout/layout_common_title}.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * View models of this screen and of its fragments that ask the activity are built with their
     * repositories (see ViewModelFactory).
     */
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory(getApplication());
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Shows the title in the layout's top bar and lets its back button close the screen.
     */
    public void initTopbar(String title) {
        TextView tvTitle = findViewById(R.id.tv_base_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        } else {
            setTitle(title);
        }
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    public void toActivity(Class<? extends Activity> target) {
        toActivity(target, null);
    }

    public void toActivity(Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Lets the layout draw under a transparent status bar.
     */
    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.transparentStatusBar(this);
        }
    }
}
