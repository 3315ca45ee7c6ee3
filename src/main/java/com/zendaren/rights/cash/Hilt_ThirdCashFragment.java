package com.zendaren.rights.cash;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;

/**
 * Base of ThirdCashFragment, which names its view model and binding types itself.
 */
public abstract class Hilt_ThirdCashFragment<VM extends ViewModel, B extends ViewDataBinding> extends BaseLoadViewModelFragment<VM, B> {
}
