package com.zendaren.rights.home.detail;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.zendaren.rights.databinding.ActivityNewProductDetailBinding;

/**
 * Base of NewProductDetailActivity: the MVVM activity base with its view model and binding types.
 */
public abstract class Hilt_NewProductDetailActivity extends BaseLoadViewModelActivity<NewProductViewModel, ActivityNewProductDetailBinding> {
}
