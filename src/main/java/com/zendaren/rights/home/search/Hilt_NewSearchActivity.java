package com.zendaren.rights.home.search;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.zendaren.rights.databinding.ActivityNewSearchBinding;

/**
 * Base of NewSearchActivity: the MVVM activity base with its view model and binding types.
 */
public abstract class Hilt_NewSearchActivity extends BaseLoadViewModelActivity<NewSearchViewModel, ActivityNewSearchBinding> {
}
