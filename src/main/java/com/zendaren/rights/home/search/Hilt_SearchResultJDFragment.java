package com.zendaren.rights.home.search;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentSearchResultBinding;

/**
 * Base of SearchResultJDFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_SearchResultJDFragment extends BaseLoadViewModelFragment<SearchResultViewModel, FragmentSearchResultBinding> {
}
