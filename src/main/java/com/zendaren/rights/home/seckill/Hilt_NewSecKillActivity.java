package com.zendaren.rights.home.seckill;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;

/**
 * Base of NewSecKillActivity, which names its view model and binding types itself.
 */
public abstract class Hilt_NewSecKillActivity<VM extends ViewModel, B extends ViewDataBinding> extends BaseLoadViewModelActivity<VM, B> {
}
