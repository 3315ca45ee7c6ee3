package com.zendaren.rights.mine.order;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.zendaren.rights.databinding.ActivityNewOrderListBinding;

/**
 * Base of NewOrderListActivity: the MVVM activity base with its view model and binding types.
 */
public abstract class Hilt_NewOrderListActivity extends BaseLoadViewModelActivity<NewOrderListViewModel, ActivityNewOrderListBinding> {
}
