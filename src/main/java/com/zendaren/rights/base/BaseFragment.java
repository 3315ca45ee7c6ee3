package com.zendaren.rights.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Plain fragment base of the tab hosts: inflates getContentResId(), then calls setDefaultData() and
 * setView() once the view exists. getBaseView() is the inflated root.
 */
public abstract class BaseFragment extends Fragment {

    private View mBaseView;

    protected abstract int getContentResId();

    protected abstract void setDefaultData();

    protected abstract void setView();

    public View getBaseView() {
        return mBaseView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBaseView = inflater.inflate(getContentResId(), container, false);
        return mBaseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultData();
        setView();
    }
}
