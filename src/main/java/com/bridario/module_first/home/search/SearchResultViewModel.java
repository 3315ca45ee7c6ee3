/*
 * Backs the search result page: it holds the typed term, handles back and search clicks, and
 * fetches result pages from CommonRepository. Each fetch method sends its result to its own
 * LiveData, searchTBGoodList or searchJDGoodList, which the matching fragment observes, and both
 * report errors through the shared dismissDialog. A search click publishes the term on
 * searchContent, then requests page 1 of both lists with shop types 1 and 2.
 */
package com.bridario.module_first.home.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.module_first.R;
import com.zendaren.rights.repository.CommonRepository;

import java.util.List;

import javax.inject.Inject;

public class SearchResultViewModel extends ViewModel {
    /**
     * Holds the latest text from the edit box; mSearchTextWatcher writes it and the search click
     * reads it.
     */
    public final MutableLiveData<String> mEditSearchContent = new MutableLiveData<>();
    private int type = 1;

    private final CommonRepository repository;
    private final MutableLiveData<List<SearchGoodBean>> _searchTBGoodList = new MutableLiveData<>();
    public LiveData<List<SearchGoodBean>> searchTBGoodList = _searchTBGoodList;
    private final MutableLiveData<List<SearchGoodBean>> _searchJDGoodList = new MutableLiveData<>();
    public LiveData<List<SearchGoodBean>> searchJDGoodList = _searchJDGoodList;
    private final MutableLiveData<String> _content = new MutableLiveData<>();
    public LiveData<String> searchContent = _content;

    /**
     * Starts false and is set to true on any request error. Both fragments observe it to close
     * their dialog and end a refresh or load-more.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;

    @Inject
    public SearchResultViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    public View.OnClickListener viewClick = (view) -> {
        // Returns early when ViewClickUtil.singleClick() is false, so such clicks do nothing.
        if (!ViewClickUtil.singleClick())
            return;
        int id = view.getId();
        if (id == R.id.btn_back) {
            ActivityUtils.finishActivity(SearchResultActivity.class);
        } else if (id == R.id.tv_search) {
            // A null, empty or whitespace-only term only shows a toast; otherwise the untrimmed
            // text is what gets searched.
            if (TextUtils.isEmpty(mEditSearchContent.getValue()) || TextUtils.isEmpty(mEditSearchContent.getValue().trim())) {
                ToastUtils.showLong("请输入商品名称");
            } else {
                // The term is published before the two requests, so fragments observing
                // searchContent reset their page to 1.
                _content.setValue(mEditSearchContent.getValue());
                getSearchTBGoodList(mEditSearchContent.getValue(), 1, 1);
                getSearchJDGoodList(mEditSearchContent.getValue(), 1, 2);
            }
        }
    };
    public TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Both callbacks store the text, and afterTextChanged runs last, so the stored value
            // is the edited text.
            mEditSearchContent.setValue(s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mEditSearchContent.setValue(s.toString());
        }
    };

    /**
     * Passes keyword, page and shopType to the repository and sets the returned list on
     * searchTBGoodList.
     */
    public void getSearchTBGoodList(String keyWord, int page, int shopType) {
        L.i("wwb_TB", keyWord + "page---" + page + "shopType---" + shopType);
        repository.getSearchGoodList(keyWord, page, shopType).subscribe(new BaseObserver<List<SearchGoodBean>>() {
            @Override
            protected void onSuccess(List<SearchGoodBean> searchGoodBeans) {
                _searchTBGoodList.setValue(searchGoodBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // An error only closes the dialog and leaves the list untouched, so dataArrived
                // stays false and the fragment's timer can still show its failure toast.
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                // When BaseObserver calls onRefresh, the same keyword, page and shopType are
                // requested again.
                getSearchTBGoodList(keyWord, page, shopType);
            }
        });
    }

    /**
     * Sends the same repository request as getSearchTBGoodList; only the LiveData it fills
     * differs.
     */
    public void getSearchJDGoodList(String keyWord, int page, int shopType) {
        L.i("wwb_JD", keyWord + "page---" + page + "shopType---" + shopType);
        repository.getSearchGoodList(keyWord, page, shopType).subscribe(new BaseObserver<List<SearchGoodBean>>() {
            @Override
            protected void onSuccess(List<SearchGoodBean> searchGoodBeans) {
                _searchJDGoodList.setValue(searchGoodBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // As with the other request, an error leaves searchJDGoodList unchanged and sets
                // the shared flag to true.
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                getSearchJDGoodList(keyWord, page, shopType);
            }
        });
    }

    public void setSearchType(int searchType) {
        type = searchType;
    }
}
