package com.bridario.module_first.mine.order;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.base.BaseLazyMVVMFragment;

/**
 * Base of OrderListJDFragment (the class Hilt's Gradle plugin would put in its place), with the
 * binding and view model types the subclass passes.
 */
public abstract class Hilt_OrderListJDFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseLazyMVVMFragment<B, VM> {
}
