package com.zendaren.rights.home.fragment;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentCarefulSelectedBinding;

/**
 * Base of CarefulSelectedFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_CarefulSelectedFragment extends BaseLoadViewModelFragment<HomeViewModel, FragmentCarefulSelectedBinding> {
}
