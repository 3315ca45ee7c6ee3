/*
 * Fetches the flash-sale data, and the reward result after a video, and exposes each through its
 * own LiveData for the activity to observe. Both requests go through the repository and are
 * composed with the shared schedulers. On success each replaces its LiveData value, and a refresh
 * request from BaseObserver repeats the call with the same arguments.
 */
package com.zendaren.rights.home.seckill;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.bean.SeckillBean;
import com.bridario.lib_common.bean.WatchBean;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;

public class NewSecKillViewModel extends ViewModel {
    private final MutableLiveData<SeckillBean> _secKillBean = new MutableLiveData<>();
    public LiveData<SeckillBean> seckillBean = _secKillBean;
    private final MutableLiveData<WatchBean> _watchBean = new MutableLiveData<>();
    public LiveData<WatchBean> watchBean = _watchBean;

    private final NewSecKillRepository repository;

    public NewSecKillViewModel(NewSecKillRepository repository) {
        this.repository = repository;
    }

    public void getSecKillData(String type) {
        repository.getSecKillData(type)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<SeckillBean>() {
                    @Override
                    protected void onSuccess(SeckillBean s) {
                        _secKillBean.setValue(s);
                    }

                    @Override
                    protected void onRefresh() {
                        getSecKillData(type);
                    }
                });
    }

    /**
     * transId is the content the reward video dialog hands back. adLastTime is passed unchanged,
     * and the repository leaves it out of the request when it is 0 or less.
     */
    public void getDebrisAfterWatch(int productId, int adLastTime, String transId) {
        repository.getDebrisAfterWatch(productId, adLastTime, transId)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<WatchBean>() {
                    @Override
                    protected void onSuccess(WatchBean s) {
                        _watchBean.setValue(s);
                    }

                    @Override
                    protected void onRefresh() {
                        getDebrisAfterWatch(productId, adLastTime, transId);
                    }
                });
    }

}
