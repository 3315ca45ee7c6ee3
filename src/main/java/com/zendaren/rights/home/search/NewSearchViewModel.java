/*
 * Holds the search screen's state and requests: banners and hot words from CommonRepository, the
 * text typed into the search field, and events for a search, a history wipe and closing the
 * loading dialog. Each public LiveData is a read-only view of a private mutable one, which the
 * activity observes. viewClick handles the back, search and trash views, and mSearchTextWatcher
 * follows the field.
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
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.List;

public class NewSearchViewModel extends ViewModel {
    /**
     * Latest field text, set by mSearchTextWatcher; it stays null until the first edit.
     */
    private final MutableLiveData<String> mSearchContent = new MutableLiveData<>();
    private final MutableLiveData<List<BannerBean>> _bannerList = new MutableLiveData<>();
    public LiveData<List<BannerBean>> bannerList = _bannerList;
    private final CommonRepository repository;
    /**
     * Starts false, so an observer attached before any request does not close the dialog.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;
    private final MutableLiveData<List<String>> _hotWordList = new MutableLiveData<>();
    public LiveData<List<String>> hotWordList = _hotWordList;

    private final MutableLiveData<Boolean> _clearHistory = new MutableLiveData<>(false);
    public LiveData<Boolean> clearHistory = _clearHistory;
    private final MutableLiveData<String> _searched = new MutableLiveData<>();
    public LiveData<String> searched = _searched;

    public NewSearchViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    public void getBanner() {
        // Only success is handled here; onRefresh sends the same request again.
        repository.getBanner().subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> data) {
                _bannerList.setValue(data);
            }

            @Override
            protected void onRefresh() {
                getBanner();
            }
        });
    }

    public void getHotSearchList() {
        repository.getHotWordsList().subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> data) {
                // Closing the dialog depends on this request alone, on success and failure alike.
                _dismissDialog.setValue(true);
                _hotWordList.setValue(data);
            }

            @Override
            protected void onFailed(int code, String msg) {
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                getHotSearchList();
            }
        });
    }

    public View.OnClickListener viewClick = v -> {
        // ViewClickUtil drops repeated quick taps.
        if (!ViewClickUtil.singleClick()) return;
        int id = v.getId();
        if (id == R.id.btn_back) {
            ActivityUtils.finishActivity(NewSearchActivity.class);
        } else if (id == R.id.tv_search) {
            // The first check catches null and empty, the second whitespace only. Example: "  "
            // trims to "", so the toast shows and nothing is searched.
            if (TextUtils.isEmpty(mSearchContent.getValue()) || TextUtils.isEmpty(mSearchContent.getValue().trim())) {
                ToastUtils.showLong("请输入商品名称");
            } else {
                // The trimmed term reaches the history through the activity's searched observer,
                // and SearchResultActivity gets the same term.
                _searched.setValue(mSearchContent.getValue().trim());
                ActivityUtil.startActivity(v.getContext(), SearchResultActivity.class, "searchContent", mSearchContent.getValue().trim());
            }
        } else if (id == R.id.iv_trash) {
            // The activity's observer wipes both the stored and the displayed history; the value
            // then goes back to false, so a recreated screen does not wipe it again, and the last
            // searched term is dropped, so that it does not come back into the cleared history.
            _clearHistory.setValue(true);
            _clearHistory.setValue(false);
            _searched.setValue(null);
        }
    };

    public TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the final text is needed, so the other two callbacks stay empty.
            mSearchContent.setValue(editable.toString());
        }
    };
}
