package com.zendaren.rights.home.fragment;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentThirdHomeBinding;

/**
 * Base of ThirdHomeFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_ThirdHomeFragment extends BaseLoadViewModelFragment<HomeViewModel, FragmentThirdHomeBinding> {
}
