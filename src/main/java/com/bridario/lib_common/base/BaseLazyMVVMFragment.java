package com.bridario.lib_common.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * View-model fragment that loads lazily: initViewModel, initView and initLiveData run once the
 * view exists, initRequest only the first time the fragment is resumed (shown).
 */
public abstract class BaseLazyMVVMFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseLoadViewModelFragment<VM, B> {

    private boolean mLoaded;

    @Override
    protected void loadRequest() {
        mLoaded = false;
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
}
