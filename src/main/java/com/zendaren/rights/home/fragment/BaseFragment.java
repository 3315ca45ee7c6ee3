package com.zendaren.rights.home.fragment;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;

/**
 * MVVM fragment base of the home pages (HomeAllFragment): the lib_common view-model fragment with
 * its view model and binding types.
 */
public abstract class BaseFragment<VM extends ViewModel, B extends ViewDataBinding> extends BaseLoadViewModelFragment<VM, B> {
}
