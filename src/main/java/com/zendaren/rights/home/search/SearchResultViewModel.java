/*
 * Backs the search result screen. A tap on the search button takes the text gathered by the text
 * watcher, publishes it as the current search content, and starts two goods searches for page 1:
 * shop type 1 fills searchTBGoodList and shop type 2 fills searchJDGoodList. Each search goes
 * through the repository and lands in its own LiveData, so the two results arrive independently
 * and in no fixed order. A failed search raises the dismiss flag for the screen to observe, and
 * the back button finishes the result activity.
 */
package com.zendaren.rights.home.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.List;

public class SearchResultViewModel extends ViewModel {

    private final CommonRepository repository;

    public SearchResultViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    /**
     * Holds the raw text from the search box. mSearchTextWatcher writes it, and it is read only
     * when the search button is tapped.
     */
    public final MutableLiveData<String> mEditSearchContent = new MutableLiveData<>();
    private int type = 1;

    private final MutableLiveData<List<SearchGoodBean>> _searchTBGoodList = new MutableLiveData<>();
    public LiveData<List<SearchGoodBean>> searchTBGoodList = _searchTBGoodList;

    private final MutableLiveData<List<SearchGoodBean>> _searchJDGoodList = new MutableLiveData<>();
    public LiveData<List<SearchGoodBean>> searchJDGoodList = _searchJDGoodList;

    private final MutableLiveData<String> _content = new MutableLiveData<>();
    public LiveData<String> searchContent = _content;

    /**
     * Starts false. Either search failing sets it to true, and nothing here sets it back.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;


    /**
     * Requests one page of goods and publishes the list to searchTBGoodList. getSearchJDGoodList
     * makes the same repository call but feeds the other LiveData, so only the caller's shopType
     * separates what the two lists hold.
     */
    public void getSearchTBGoodList(String keyWord, int page, int shopType) {
        L.i("wwb_TB", keyWord + "page---" + page + "shopType---" + shopType);
        repository.getSearchGoodList(keyWord, page, shopType)
                .subscribe(new BaseObserver<List<SearchGoodBean>>() {

                    @Override
                    protected void onSuccess(List<SearchGoodBean> searchGoodBean) {
                        _searchTBGoodList.setValue(searchGoodBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // BaseObserver's own error handling runs first, then this tells the screen
                        // through dismissDialog.
                        _dismissDialog.setValue(true);
                    }

                    @Override
                    protected void onRefresh() {
                        // Reissues the identical request with the captured keyword, page and shop
                        // type when BaseObserver asks for a refresh.
                        getSearchTBGoodList(keyWord, page, shopType);
                    }
                });
    }

    public void getSearchJDGoodList(String keyWord, int page, int shopType) {
        L.i("wwb_JD", keyWord + "page---" + page + "shopType---" + shopType);
        repository.getSearchGoodList(keyWord, page, shopType)
                .subscribe(new BaseObserver<List<SearchGoodBean>>() {

                    @Override
                    protected void onSuccess(List<SearchGoodBean> searchGoodBean) {
                        _searchJDGoodList.setValue(searchGoodBean);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        _dismissDialog.setValue(true);
                    }

                    @Override
                    protected void onRefresh() {
                        getSearchJDGoodList(keyWord, page, shopType);
                    }
                });
    }


    public View.OnClickListener viewClick = view -> {
        // Drops the tap when ViewClickUtil reports it is not a single click, so a fast double tap
        // does not start the searches twice.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        if (view.getId() == R.id.btn_back) {
            ActivityUtils.finishActivity(SearchResultActivity.class);
        } else if (view.getId() == R.id.tv_search) {
            // Rejects null, empty and whitespace-only input. For example, "   " passes the first
            // check but trims to empty and shows the toast.
            if (TextUtils.isEmpty(mEditSearchContent.getValue()) || TextUtils.isEmpty(mEditSearchContent.getValue().trim())) {
                ToastUtils.showLong("请输入商品名称");
            } else {
                // The untrimmed text is published and sent as the keyword, and both searches
                // restart at page 1.
                _content.setValue(mEditSearchContent.getValue());
                getSearchTBGoodList(mEditSearchContent.getValue(),1,1);
                getSearchJDGoodList(mEditSearchContent.getValue(),1,2);
            }
        }

    };

    public TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mEditSearchContent.setValue(s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the final text after each edit, so the value read on tap matches the box's
            // current content.
            mEditSearchContent.setValue(s.toString());
        }
    };

    public void setSearchType(int type) {
        this.type = type;
    }
}
