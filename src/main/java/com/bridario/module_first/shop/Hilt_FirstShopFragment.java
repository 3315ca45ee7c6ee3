package com.bridario.module_first.shop;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.bridario.module_first.databinding.FragmentFirstShopBinding;

/**
 * Base of FirstShopFragment (the class Hilt's Gradle plugin would put in its place).
 */
public abstract class Hilt_FirstShopFragment extends BaseLoadViewModelFragment<FirstShopViewModel, FragmentFirstShopBinding> {
}
