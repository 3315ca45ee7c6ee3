/*
 * Holds the state for a cash screen and loads it through the injected repository. Each fetch
 * method subscribes to one repository stream and, on success only, pushes the result into a
 * private MutableLiveData that the view reads through a read-only LiveData field. Two calls chain
 * further loads: a coin reward shows a dialog and then reloads the user info so the coin balance
 * refreshes, and a withdraw-after-video call reloads the quick-withdraw limits.
 */
package com.zendaren.rights.cash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.zendaren.rights.R;
import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.NewRegBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.List;

public class ThirdCashViewModel extends ViewModel {

    /**
     * Every request in this class goes through this repository, so it must be supplied before any
     * fetch method is called.
     */
    private final CommonRepository repository;

    public ThirdCashViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    /**
     * Written only by getUserInfo; the public field below exposes the same object typed as
     * LiveData so observers cannot set it.
     */
    private final MutableLiveData<String> _cashAmount = new MutableLiveData<>();
    public LiveData<String> cashAmount = _cashAmount;
    /**
     * Recomputed whenever _cashAmount changes by appending a fixed denominator, so a coin value of
     * "2500" yields "2500/10000"; it stays empty until the first user-info load succeeds.
     */
    public LiveData<String> cashProgressAmount = Transformations.map( _cashAmount, input -> input+"/10000");

    private final MutableLiveData<List<BannerBean>> _cashTopBean = new MutableLiveData<>();
    public LiveData<List<BannerBean>> cashTopBean = _cashTopBean;

    private final MutableLiveData<List<BannerBean>> _cashMiddleBean = new MutableLiveData<>();
    public LiveData<List<BannerBean>> cashMiddleBean = _cashMiddleBean;


    private final MutableLiveData<NewRegBean> _newRegBean = new MutableLiveData<>();
    public LiveData<NewRegBean> newRegBean = _newRegBean;

    private final MutableLiveData<QuickWithdrawLimitData> _quickWithdrawLimitData = new MutableLiveData<>();
    public LiveData<QuickWithdrawLimitData> quickWithdrawLimitData = _quickWithdrawLimitData;




    /**
     * Handles taps on the coin-detail icon and the lucky-wheel view; other ids fall through and do
     * nothing.
     */
    public View.OnClickListener viewClick = view -> {
        // Returns early when ViewClickUtil.singleClick() reports false, which filters out repeated
        // taps before any navigation starts.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_withdrawal_coins) {
            //金币明细
            ActivityUtil.toMyCoinsDetailsActivity();
        } else if (id == R.id.cs_luck_wheel) {
            //幸运大转盘
            ActivityUtil.toLuckyWheelActivity();
        }
    };

    public void getUserInfo(){
        // Only the success callback is overridden here, so a failed request leaves the current
        // coin value unchanged.
        repository.getUserInfo().subscribe(new BaseObserver<BaseInfoBean>() {
            @Override
            protected void onSuccess(BaseInfoBean baseInfoBean) {
                _cashAmount.setValue(baseInfoBean.getCoin());
            }
        });
    }

    /**
     * 获取配置
     */
    public void getOpSiteData(String scene){
        repository.getOpSiteData(scene).subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> bannerBeans) {
                // Routing depends on the exact scene string: "moneyTabTop" fills the top list and
                // any other scene, whatever its value, overwrites the middle list.
                if (scene.equals("moneyTabTop")){
                    _cashTopBean.setValue(bannerBeans);
                }else {
                    _cashMiddleBean.setValue(bannerBeans);
                }

            }
        });
    }

    public void getRedBagForNewReg(){
        repository.getRedBagForNewReg().subscribe(new BaseObserver<NewRegBean>() {
            @Override
            protected void onSuccess(NewRegBean newRegBean) {
                _newRegBean.setValue(newRegBean);
            }
        });
    }
    /**
     * 看广告提现是否可以用
     */
    public void getQuickWithdrawLimitData() {
        // The result replaces the previous limit data; getQuickWithdrawResAfterWatch calls this
        // again to refresh it.
        repository.getQuickWithdrawLimitData().subscribe(new BaseObserver<QuickWithdrawLimitData>() {
            @Override
            protected void onSuccess(QuickWithdrawLimitData limitData) {
                _quickWithdrawLimitData.setValue(limitData);
            }
        });
    }

    /**
     * 观看激励视频奖励金币
     */
    public void rewardCoinAfterWatch(Activity activity,String transId) {
        // The activity is held only to show the dialog once the request succeeds.
        repository.rewardCoinAfterWatch(transId).subscribe(new BaseObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject bean) {
                SignAndBannerAdDialogFragment signDialog = new SignAndBannerAdDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "金币领取成功");
                    // Expects the response to carry a rewardCoin field; a value of 50 becomes
                    // "+50金币".
                    bundle.putString("coins", "+" + bean.get("rewardCoin").getAsString() + "金币");
                    bundle.putString("content", "确定");
                    bundle.putInt("goSignType", 2);
                    signDialog.setArguments(bundle);
                    signDialog.show(activity.getFragmentManager(), "");
                    // Reloads user info after the dialog is shown so cashAmount and
                    // cashProgressAmount reflect the new balance.
                    getUserInfo();

            }
        });
    }


    /**
     * 观看激励视频提现
     */
    public void getQuickWithdrawResAfterWatch(String transId) {
        repository.getQuickWithdrawResAfterWatch(transId).subscribe(new BaseObserver<JsonObject>() {
            @Override
            protected void onSuccess(JsonObject bean) {
            // Nothing from the response is read; success only triggers a fresh limit query so the
            // view sees the updated quick-withdraw availability.
            getQuickWithdrawLimitData();
            }
        });
    }
}
