package com.zendaren.rights.mine.fragment;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentThirdMineBinding;

/**
 * Base of ThirdMineFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_ThirdMineFragment extends BaseLoadViewModelFragment<MineViewModel, FragmentThirdMineBinding> {
}
