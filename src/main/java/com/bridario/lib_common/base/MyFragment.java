/*
 * Fragment base that inflates getLayoutId(), binds ButterKnife fields to that view in
 * onViewCreated, then calls initView and initData in that order, so both hooks can use the bound
 * views. The binding is undone in onDestroyView, which clears the bound view fields when the view
 * goes away.
 */
package com.bridario.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife fragments shown in a MyActivity: inflates getLayoutId(), binds the
 * views, then runs initView and initData.
 */
public abstract class MyFragment<A extends MyActivity> extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initData();
    }

    @SuppressWarnings("unchecked")
    public A getAttachActivity() {
        // Unchecked cast: gives null when the fragment is detached, and a host of another type
        // fails only where the result is used as A.
        return (A) getActivity();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later onDestroyView finds no binder and does not unbind a second time.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
