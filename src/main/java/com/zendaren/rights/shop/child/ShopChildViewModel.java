/*
 * Loads data for one shop tab through the repository and publishes each result on LiveData. Every
 * public field is a read-only view of a private MutableLiveData that only this class sets.
 * Observers read banners from shopBannerConstBean and goods pages from shopGoodListBean.
 * dismissDialog starts false and becomes true once a goods request succeeds or fails, while the
 * banner request never changes it.
 */
package com.zendaren.rights.shop.child;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.bean.ShopBannerConstBean;
import com.bridario.lib_common.bean.ShopGoodListBean;
import com.bridario.lib_common.http.observer.BaseObserver;

/**
 * Data of one shop tab (0 精选, 1 淘宝, 2 京东): the top and middle banners and the goods pages.
 * dismissDialog turns true when a request has ended, so the page can hide its loading dialog.
 */
public class ShopChildViewModel extends ViewModel {
    private final ShopChildRepository repository;

    private final MutableLiveData<ShopGoodListBean> _shopGoodListBean = new MutableLiveData<>();
    public LiveData<ShopGoodListBean> shopGoodListBean = _shopGoodListBean;

    private final MutableLiveData<ShopBannerConstBean> _shopBannerConstBean = new MutableLiveData<>();
    public LiveData<ShopBannerConstBean> shopBannerConstBean = _shopBannerConstBean;

    /**
     * Starts false so the first value an observer sees does not hide the dialog, and nothing in
     * this class sets it back to false.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;

    public ShopChildViewModel(ShopChildRepository repository) {
        this.repository = repository;
    }

    public void getTopBannerConst(int shopType) {
        repository.getBannerConst(shopType).subscribe(new BaseObserver<ShopBannerConstBean>() {
            @Override
            protected void onSuccess(ShopBannerConstBean bean) {
                _shopBannerConstBean.setValue(bean);
            }

            @Override
            protected void onRefresh() {
                // Repeats the request for the same shop type whenever BaseObserver calls
                // onRefresh.
                getTopBannerConst(shopType);
            }
        });
    }

    public void getGoodList(int shopType, int page) {
        repository.getGoodList(shopType, page).subscribe(new BaseObserver<ShopGoodListBean>() {
            @Override
            protected void onSuccess(ShopGoodListBean bean) {
                // Set before the goods list, so observers of the dialog flag are notified before
                // observers of the page.
                _dismissDialog.setValue(true);
                _shopGoodListBean.setValue(bean);
            }

            @Override
            protected void onFailed(int code, String errorMsg) {
                // On failure only the flag changes, and shopGoodListBean keeps whatever page it
                // last held.
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                // Retries with the same shop type and page, so the page number does not move
                // forward.
                getGoodList(shopType, page);
            }
        });
    }
}
