package com.zendaren.rights.home.search;

import com.bridario.lib_common.base.BaseLoadViewModelFragment;
import com.zendaren.rights.databinding.FragmentSearchResultBinding;

/**
 * Base of SearchResultTBFragment: the MVVM fragment base with its view model and binding types.
 */
public abstract class Hilt_SearchResultTBFragment extends BaseLoadViewModelFragment<SearchResultViewModel, FragmentSearchResultBinding> {
}
