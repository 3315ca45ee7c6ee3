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
 * View-model fragment that loads lazily: initViewModel, initView and initLiveData run once the
 * view exists, initRequest only the first time the fragment is resumed (shown).
 */
public abstract class BaseLazyMVVMFragment<B extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    protected VM mViewModel;
    protected B mBindView;
    protected Context mContext;
    private BaseDialog mLoadingDialog;
    private boolean mLoaded;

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
        mBindView = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        return mBindView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBindView.setLifecycleOwner(getViewLifecycleOwner());
        mLoaded = false;
        mViewModel = initViewModel();
        initView();
        initLiveData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnce();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        if (!mLoaded && !isHidden()) {
            mLoaded = true;
            initRequest();
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new ViewModelFactory(requireActivity().getApplication());
    }

    public void showDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new WaitDialog.Builder(requireActivity()).setCancelable(false).create();
        }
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
