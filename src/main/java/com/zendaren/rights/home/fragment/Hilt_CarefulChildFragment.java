package com.zendaren.rights.home.fragment;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentCarefulChildBinding;

/**
 * Base of CarefulChildFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_CarefulChildFragment extends BaseLoadViewModelFragment<HomeViewModel, FragmentCarefulChildBinding> {
}
