/*
 * Screen base that wraps each screen's data-binding layout in a shared frame: activity_base
 * supplies the title bar and a content FrameLayout, into which the layout from initLayout() is
 * inflated and attached. onCreate then calls the subclass hooks, so initView and the later hooks
 * can already use mViewModel and mBindView. BaseBinding and CommonTitle hold the frame's views,
 * looked up once by id. A wait dialog is built on first use, shown and hidden through showDialog
 * and dismissDialog, and closed on destroy.
 */
package com.bridario.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.R;
import com.bridario.lib_common.view.WaitDialog;

/**
 * Base of the view-model screens: a title bar (activity_base) above the screen's data-binding
 * layout. Order on create: initViewModel, initBack, initView, initLiveData, initRequest.
 */
public abstract class BaseLoadViewModelActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseActivity {

    protected VM mViewModel;
    protected B mBindView;
    protected Context mContext;
    protected BaseBinding mBaseBinding;
    /**
     * Built on the first showDialog and reused afterwards; it is not cancelable, so only
     * dismissDialog or onDestroy closes it.
     */
    private BaseDialog mLoadingDialog;

    public abstract VM initViewModel();

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initRequest();

    public abstract void initLiveData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_base);
        // BaseBinding finds the title bar and content frame under ll_base_root, so activity_base
        // must contain these ids.
        mBaseBinding = new BaseBinding(findViewById(R.id.ll_base_root));
        // attachToParent true adds the screen's layout to fl_base_content right away.
        mBindView = DataBindingUtil.inflate(getLayoutInflater(), initLayout(), mBaseBinding.flContent, true);
        // Lets LiveData used in the layout's bindings update the views while this screen is
        // active.
        mBindView.setLifecycleOwner(this);
        // Assigned before initView so subclasses can hand mViewModel to mBindView there.
        mViewModel = initViewModel();
        initBack();
        initView();
        initLiveData();
        initRequest();
    }

    /**
     * The title bar's back button closes the screen; screens override this to ask first.
     */
    public void initBack() {
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> finish());
    }

    public void setBaseTitle(String title) {
        mBaseBinding.commonTitle.tvTitle.setText(title);
    }

    public void hideTitleBar() {
        mBaseBinding.commonTitle.root.setVisibility(View.GONE);
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new WaitDialog.Builder(this).setCancelable(false).create();
        }
        // A second call while the dialog is showing does nothing, and a finishing screen does not
        // show it.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void setViewIsVisible(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes so its window is not leaked with the
        // activity.
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Views of activity_base.
     */
    public static class BaseBinding {
        public final View root;
        public final CommonTitle commonTitle;
        public final FrameLayout flContent;

        BaseBinding(View root) {
            this.root = root;
            this.commonTitle = new CommonTitle(root.findViewById(R.id.common_title));
            this.flContent = root.findViewById(R.id.fl_base_content);
        }
    }

    /**
     * Views of layout_common_title.
     */
    public static class CommonTitle {
        public final View root;
        public final ImageButton btnBack;
        public final TextView tvTitle;

        CommonTitle(View root) {
            this.root = root;
            this.btnBack = root.findViewById(R.id.btn_back);
            this.tvTitle = root.findViewById(R.id.tv_base_title);
        }
    }
}
