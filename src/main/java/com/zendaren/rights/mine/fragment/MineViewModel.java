/*
 * Holds the data for the mine tab and turns its clicks into navigation. Four fetch methods each
 * subscribe to a CommonRepository call and, on success, put the result into a private
 * MutableLiveData that is exposed read-only as LiveData; failure handling is whatever BaseObserver
 * does. getUserInfo also caches the user's id, VIP flag, phone and service type, and copies the
 * flag and id into UserInfoManager. viewClick builds web URLs from those cached values, so it
 * depends on getUserInfo having succeeded; before that they keep their defaults, 0 or null.
 */
package com.zendaren.rights.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendaren.rights.R;
import com.zendaren.rights.mine.activity.AboutUsActivity;
import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.List;

/**
 * Takes its repository through the constructor, so it needs a factory that supplies a
 * CommonRepository; ViewModelProvider's default factory only builds no-argument ViewModels.
 */
public class MineViewModel extends ViewModel {

    private  final  CommonRepository repository;
    /**
     * Each pair is a private mutable holder and a public LiveData view of it: only this class
     * calls setValue, and observers get the read-only type.
     */
    private final MutableLiveData<BaseInfoBean> _userInfoBean = new MutableLiveData<>();
    public LiveData<BaseInfoBean> userInfoBean = _userInfoBean;

    private final MutableLiveData<List<BannerBean>> _middleListBean = new MutableLiveData<>();
    public LiveData<List<BannerBean>> middleListBean = _middleListBean;

    private final MutableLiveData<HomeInfoBean> _mineGoodList = new MutableLiveData<>();
    public LiveData<HomeInfoBean> mineGoodList = _mineGoodList;

    /**
     * Filled by getMineBannerList. It uses the same key as _middleListBean but a different
     * repository call, so the two lists are independent.
     */
    private final MutableLiveData<List<BannerBean>> _myBannerList = new MutableLiveData<>();
    public LiveData<List<BannerBean>> myBannerList = _myBannerList;

    /**
     * Cached from the last successful getUserInfo and read by viewClick; each later success
     * overwrites them, and nothing else resets them.
     */
    private int uId;
    /**
     * viewClick compares this against 0: 0 sends VIP clicks to the purchase page, and any other
     * value counts as already VIP.
     */
    private int mVip;
    private String mPhone;
    private int mServiceType;


    public MineViewModel(CommonRepository repository) {
        this.repository = repository;
    }

    /**
     * setValue is only valid on the main thread, so the repository's observable must deliver
     * onSuccess there.
     */
    public void getUserInfo(){
        repository.getUserInfo().subscribe(new BaseObserver<BaseInfoBean>() {
            @Override
            protected void onSuccess(BaseInfoBean bean) {
                // setValue notifies active observers synchronously, before the fields below are
                // updated, so observers must not rely on uId or mVip being current during that
                // call.
                _userInfoBean.setValue(bean);
                uId = bean.getId();
                mVip = bean.getIsVip();
                mPhone = bean.getPhone();
                mServiceType = bean.getServiceType();
                // Mirrors the VIP flag and id into UserInfoManager, so code outside this ViewModel
                // reads the same values.
                UserInfoManager.setVip(bean.getIsVip());
                UserInfoManager.setUserId(bean.getId());
            }
        });
    }

    public void getOpSiteData(){
        // The key 'myTabMiddle' is passed to the repository; getMineBannerList sends the same key
        // to a different call.
        repository.getOpSiteData("myTabMiddle").subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> list) {
                _middleListBean.setValue(list);
            }
        });
    };

    /**
     * Each call starts a new subscription, and the LiveData ends up holding whichever response
     * succeeds last.
     */
    public void getMineGoodList(){
        repository.getMineGoodList().subscribe(new BaseObserver<HomeInfoBean>() {
            @Override
            protected void onSuccess(HomeInfoBean bean) {
                _mineGoodList.setValue(bean);
            }
        });
    };

    public void getMineBannerList(){
        repository.getBannerList("myTabMiddle").subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> list) {
                _myBannerList.setValue(list);
            }
        });
    };

    /**
     * One listener for several ids; a view whose id matches no branch is ignored.
     */
    public View.OnClickListener viewClick = v -> {

        // A click rejected by ViewClickUtil.singleClick is dropped before any id check.
        if(!ViewClickUtil.singleClick()){
            return;

        }

        // The two web-service branches append the account and token from UserInfoManager, then the
        // cached uId and mServiceType, as query parameters; with uId 42 and service type 1 the URL
        // ends &uid=42&serviceType=1.
        int id = v.getId();
        if (id == R.id.tv_income) {
            ActivityUtil.toMyIncomeActivity();
        } else if (id == R.id.iv_setting) {
            //设置
            ActivityUtil.startSettingActivity();

        } else if (id == R.id.tv_my_order) {
            //我的订单
            ActivityUtil.toMyOrderListActivity();
        } else if (id == R.id.tv_online_service) {
            //在线客服
            ActivityUtil.startUserWebViewActivity("在线客服",
                    HttpConfig.ServicePageUrl + "?yunxinAccid=" + UserInfoManager.getUserNimAccid() + "&yunxinToken=" + UserInfoManager.getUserNimToken() + "&uid=" + uId + "&serviceType=" + mServiceType);
        } else if (id == R.id.tv_return) {
            //自助退款
            ActivityUtil.startUserWebViewActivity("自助服务",
                    HttpConfig.SelfHelpRefund + "?yunxinAccid=" + UserInfoManager.getUserNimAccid() + "&yunxinToken=" + UserInfoManager.getUserNimToken() + "&uid=" + uId + "&serviceType=" + mServiceType);
        } else if (id == R.id.tv_coins) {
            //我的金币明细
            ActivityUtil.toMyCoinsDetailsActivity();
        } else if (id == R.id.tv_about_us) {

            // AboutUsActivity is started with an Intent from the clicked view's own context rather
            // than through ActivityUtil.
            Context context = v.getContext();
            Intent intent = new Intent(context, AboutUsActivity.class);
            context.startActivity(intent);
        } else if (id == R.id.tv_every_sign || id == R.id.iv_sign) {
            //天天签到
            ActivityUtil.toMySignActivity();
        } else if (id == R.id.tv_my_collect) {
            //我的收藏
            ActivityUtil.toMyCollectionListActivity();
        } else if (id == R.id.ll_open_vip) {
            //VIP中心
            if (mVip == 0) {
                // Non-VIP users (mVip 0) go to the purchase page with the cached phone and uid as
                // the query; for uid 42 the URL ends &uid=42.
                ActivityUtil.startUrlActivity(
                        v.getContext(),
                        HttpConfig.BuyVipUrl + "?phone=" + mPhone + "&uid=" + uId,
                        "");
            } else {
                // Any nonzero mVip opens the seckill page with type=0 instead.
                ActivityUtil.toSecKillActivity(PageConfig.RIGHT_HOME_SECKILL + "?type=0");
            }

        } else if (id == R.id.rl_open_vip) {
            //开通VIP
            if (mVip == 0) {
                // Same purchase page as the ll_open_vip branch, but for a nonzero mVip this branch
                // does nothing.
                ActivityUtil.startUrlActivity(
                        v.getContext(),
                        HttpConfig.BuyVipUrl + "?phone=" + mPhone + "&uid=" + uId,
                        "");
            }
        }
    };
}
