package com.zendaren.rights.mine.order;

import com.bridario.lib_common.base.BaseLazyMVVMFragment;
import com.zendaren.rights.databinding.FragmentOrderListBinding;

/**
 * Base of OrderListTBFragment: the lazy MVVM fragment base with its binding and view model types.
 */
public abstract class Hilt_OrderListTBFragment extends BaseLazyMVVMFragment<FragmentOrderListBinding, NewOrderListViewModel> {
}
