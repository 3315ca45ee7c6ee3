/*
 * Fragment base that inflates its data-binding layout in onCreateView and, in onViewCreated, sets
 * the view's lifecycle owner and calls the subclass hooks. The last step goes through loadRequest,
 * which here calls initRequest at once; a lazy subclass overrides it to wait until the page is
 * shown. View models obtained through the default factory are built by ViewModelFactory, which
 * also creates their constructor parameters. The wait dialog works as in the activity base.
 */
package com.bridario.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bridario.lib_common.view.WaitDialog;

/**
 * Base of the view-model fragments. Order once the view exists: initViewModel, initView,
 * initLiveData, initRequest.
 */
public abstract class BaseLoadViewModelFragment<VM extends ViewModel, B extends ViewDataBinding> extends Fragment {

    protected VM mViewModel;
    protected B mBindView;
    protected Context mContext;
    private BaseDialog mLoadingDialog;

    public abstract VM initViewModel();

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initRequest();

    public abstract void initLiveData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false because the fragment manager adds the returned root to the container
        // itself.
        mBindView = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        return mBindView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner is used rather than the fragment, so bound LiveData stops
        // updating once the view is destroyed while the fragment lives on, as on the back stack.
        mBindView.setLifecycleOwner(getViewLifecycleOwner());
        mViewModel = initViewModel();
        initView();
        initLiveData();
        loadRequest();
    }

    /** Runs the first requests once the view exists; a lazy fragment waits until it is shown. */
    protected void loadRequest() {
        initRequest();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return new ViewModelFactory(requireActivity().getApplication());
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new WaitDialog.Builder(requireActivity()).setCancelable(false).create();
        }
        // isAdded keeps a fragment that is no longer attached from showing the dialog.
        if (!mLoadingDialog.isShowing() && isAdded()) {
            mLoadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
