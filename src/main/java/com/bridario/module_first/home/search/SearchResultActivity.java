/*
 * Shows search results for the text passed in the "searchContent" extra. initView fills the search
 * field and the view model with that text, then builds one Taobao and one JD fragment for it. It
 * puts them in a ViewPager, links the tab layout to the pager and sets the tab titles. Any later
 * search through the bar goes through the view model bound to the layout.
 */
package com.bridario.module_first.home.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.bridario.module_first.R;
import com.bridario.module_first.databinding.ActivitySearchResultBinding;
import com.zendaren.rights.shop.adapter.ShopChildAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for the "searchContent" extra: a Taobao tab (shop type 1) and a JD tab (shop type
 * 2). The search bar on top searches both tabs again through the view model.
 */
public class SearchResultActivity extends BaseLoadViewModelActivity<SearchResultViewModel, ActivitySearchResultBinding> {
    /**
     * The order must match fragmentList: index 0 is the Taobao tab and index 1 is the JD tab.
     */
    private final String[] titleList = new String[]{"淘宝", "京东"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public SearchResultViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchResultViewModel.class);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initView() {
        hideTitleBar();
        // The view model is bound before the text is set, so bound views see mEditSearchContent
        // from the start.
        mBindView.setVm(mViewModel);
        String content = getIntent().getStringExtra("searchContent");
        mBindView.etSearch.setText(content);
        // Seeds the view model with the same text, so a search from the bar starts from the query
        // that opened the page. A missing extra gives null.
        mViewModel.mEditSearchContent.setValue(content);
        fragmentList.add(new SearchResultTBFragment(1, content));
        fragmentList.add(new SearchResultJDFragment(2, content));
        mBindView.viewPagerSearch.setAdapter(new ShopChildAdapter(getSupportFragmentManager(), 1, fragmentList));
        // The limit equals the number of pages, so both result fragments stay alive while the user
        // switches tabs.
        mBindView.viewPagerSearch.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager builds one tab per adapter page. The loop below then replaces the tab
        // texts.
        mBindView.tabSearch.setupWithViewPager(mBindView.viewPagerSearch);
        for (int i = 0; i < titleList.length; i++) {
            // getTabAt returns null for an index past the last tab, so titleList must not be
            // longer than fragmentList.
            mBindView.tabSearch.getTabAt(i).setText(titleList[i]);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initLiveData() {

    }
}
