/*
 * Fetches one page of orders from CommonRepository and publishes the outcome through two LiveData:
 * dismissDialog goes true on success and on failure, while orderBean changes only on success.
 */
package com.zendaren.rights.mine.order;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.http.observer.BaseObserver;

import java.util.List;

import javax.inject.Inject;

public class NewOrderListViewModel extends ViewModel {

    private final CommonRepository repository;
    /**
     * Starts false and is only ever set to true, so an observer that attaches later receives true
     * at once.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;

    private final MutableLiveData<List<TbOrderBean>> _orderBean = new MutableLiveData<>();
    public LiveData<List<TbOrderBean>> orderBean = _orderBean;

    @Inject
    public NewOrderListViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    public void getOrderList(int page,int status,int type){
        repository.getOrderList(page,status,type).subscribe(new BaseObserver<List<TbOrderBean>>() {
            @Override
            protected void onSuccess(List<TbOrderBean> bean) {
                // Set before the orders, so observers end the loading dialog before handling the
                // list.
                _dismissDialog.setValue(true);
                _orderBean.setValue(bean);
            }

            @Override
            protected void onFailed(int code, String errorMsg) {
                _dismissDialog.setValue(true);
            }

            // When BaseObserver calls onRefresh, the same page, status and type are requested
            // again.
            @Override
            protected void onRefresh() {
                getOrderList(page,status,type);
            }
        });
    }
}
