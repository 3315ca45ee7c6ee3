package com.zendaren.rights.shop;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentFirstShopBinding;

/**
 * Base of ThirdShopFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_ThirdShopFragment extends BaseLoadViewModelFragment<ThirdShopViewModel, FragmentFirstShopBinding> {
}
