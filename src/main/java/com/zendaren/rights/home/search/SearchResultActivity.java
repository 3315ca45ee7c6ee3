package com.zendaren.rights.home.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zendaren.rights.R;
import com.zendaren.rights.databinding.ActivitySearchResultBinding;
import com.zendaren.rights.home.adapter.MyFragmentPagerAdapter;
import com.bridario.lib_common.base.BaseLoadViewModelActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search results for the "searchContent" extra: a Taobao page (SearchResultTBFragment, shop type 1)
 * and a JD page (SearchResultJDFragment, shop type 2). Both pages share this screen's
 * SearchResultViewModel; the search box on top searches both again (tv_search), btn_back closes.
 */
public class SearchResultActivity extends BaseLoadViewModelActivity<SearchResultViewModel, ActivitySearchResultBinding> {
    private final List<String> mTitles = Arrays.asList("淘宝", "京东");
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public SearchResultViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchResultViewModel.class);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
        hideTitleBar();
        mBindView.setVm(mViewModel);
        String content = getIntent().getStringExtra("searchContent");
        // Setting the text runs the view model's watcher, so mEditSearchContent holds it too.
        mBindView.etSearch.setText(content);
        if (content != null) {
            mBindView.etSearch.setSelection(content.length());
        }
        mViewModel.mEditSearchContent.setValue(content);
        mFragments.add(new SearchResultTBFragment(1, content));
        mFragments.add(new SearchResultJDFragment(2, content));
        mBindView.viewPagerSearch.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        mBindView.viewPagerSearch.setOffscreenPageLimit(mFragments.size());
        mBindView.tabSearch.setupWithViewPager(mBindView.viewPagerSearch);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initLiveData() {

    }
}
