/*
 * Home screen model that wraps CommonRepository calls and publishes each successful result into
 * its own LiveData. Each stream is a private MutableLiveData with a public read-only LiveData
 * view. Each fetch method subscribes to one repository call and sets the matching value in
 * onSuccess. Only onSuccess sets values, so a failed call leaves the previous value. getInitData
 * also stores the top banner picture and link in UserInfoManager, which the category fragments
 * read later. viewClick is a click handler for layouts bound to this model.
 */
package com.zendaren.rights.home.fragment;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendaren.rights.R;
import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.List;

import javax.inject.Singleton;

/**
 * 首页model
 */
@Singleton
public class HomeViewModel extends ViewModel {
    /**
     * Injected through the constructor; every fetch method goes through it.
     */
    private final CommonRepository repository;

    /**
      源数据
     */
    private final MutableLiveData<List<InitInfo.TypeBean>> _tabList = new MutableLiveData<>();
    /**
     * Refers to the same object as the private field but is typed as LiveData, so observers can
     * read it but not set values.
     */
    public LiveData<List<InitInfo.TypeBean>> tabList = _tabList;

    private final MutableLiveData<HomeInfoBean> _homeInfoBean = new MutableLiveData<>();
    public LiveData<HomeInfoBean> homeInfoBean = _homeInfoBean;

    private final MutableLiveData<HomeInfoBean> _homeSelectedBean = new MutableLiveData<>();
    public LiveData<HomeInfoBean> homeSelectedBean = _homeSelectedBean;

    private final MutableLiveData<HomeInfoBean> _homeZeroBean = new MutableLiveData<>();
    public LiveData<HomeInfoBean> homeZeroBean = _homeZeroBean;

    private final MutableLiveData<List<BannerBean>> _homeBannerList = new MutableLiveData<>();
    public LiveData<List<BannerBean>> homeBannerList = _homeBannerList;

    //新的权益数据
    private final MutableLiveData<List<RecommendRightsListBean>> _recommendListBean = new MutableLiveData<>();
    public LiveData<List<RecommendRightsListBean>> recommendListBean = _recommendListBean;

    //banner
    private final MutableLiveData<List<BannerBean>> _homeTopListBean = new MutableLiveData<>();
    public LiveData<List<BannerBean>> homeTopListBean = _homeTopListBean;
    /**
     * 点击事件
     */
    public View.OnClickListener viewClick = view -> {
        // Repeated clicks that singleClick rejects are ignored.
        if (!ViewClickUtil.singleClick()){
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_home_search) {
            // Opens search with an empty searchName query.
            ActivityUtil.toSearchActivity(PageConfig.RIGHT_HOME_SEARCH+"?searchName=");
        } else if (id == R.id.iv_message) {
            ActivityUtil.toMyNewsActivity();
        } else if (id == R.id.iv_sign || id == R.id.iv_red || id == R.id.iv_get) {
            ActivityUtil.toMySignActivity();
        }else if ( id== R.id.iv_home_banner ||  id== R.id.iv_home_get_bike){
            // The view's context must be an Activity, or this cast throws ClassCastException.
            ActivityUtil.startAppActivity((Activity) view.getContext(), 0, UserInfoManager.getHomeUrlSkip(), "");
        }
    };

    public HomeViewModel(CommonRepository repository){
        this.repository = repository;
    }

    /**
     * 获取init 接口
     */
    public void getInitData(){
        repository.getInitData().subscribe(new BaseObserver<InitInfo>() {
            @Override
            protected void onSuccess(InitInfo initInfo) {
                // Stored before tabList is set, because observers of tabList create
                // HomeChildFragment pages that read the home top URL from UserInfoManager.
                UserInfoManager.setHomeTop(initInfo.recTabBgPic, initInfo.recTabBgLink);
                _tabList.setValue(initInfo.getMaterialType());
            }
        });
    }

    /**
     * 获取首页数据列表
     */
    public void getMaterialData(String classType,int page,boolean isSelected){
        repository.getMaterialData(classType,page).subscribe(new BaseObserver<HomeInfoBean>() {
            @Override
            protected void onSuccess(HomeInfoBean homeInfoBean) {
                // isSelected picks the target stream: true feeds homeSelectedBean and logs the
                // list size, false feeds homeInfoBean.
                if (isSelected){
                    _homeSelectedBean.setValue(homeInfoBean);
                    L.i("wwb_home",homeInfoBean.getList().size()+"");
                }else {
                    _homeInfoBean.setValue(homeInfoBean);
                }
            }
        });
    }


    /**
     * 获取首页 0元领数据列表
     */
    public void getZeroData(String classType,int page){
        // Same repository call as getMaterialData, but the result goes to its own stream so its
        // observers stay separate.
        repository.getMaterialData(classType,page).subscribe(new BaseObserver<HomeInfoBean>() {
            @Override
            protected void onSuccess(HomeInfoBean homeInfoBean) {
                _homeZeroBean.setValue(homeInfoBean);
            }
        });
    }
    /**
     * 获取banner列表
     */
    public void getMineBannerList(String scene){
        repository.getBannerList(scene).subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> bannerList) {
                _homeBannerList.setValue(bannerList);
            }
        });
    }

    /**
     * 新的品牌权益列表
     */
    public void getRecommendRightsList(){
        repository.getRecommendRightsList().subscribe(new BaseObserver<List<RecommendRightsListBean>>() {
            @Override
            protected void onSuccess(List<RecommendRightsListBean> listBeans) {
                _recommendListBean.setValue(listBeans);
            }
        });
    }

    /**
     * 首页端上banner信息
     */
    public void getOpSiteData(String scene) {
        repository.getOpSiteData(scene).subscribe(new BaseObserver<List<BannerBean>>() {
            @Override
            protected void onSuccess(List<BannerBean> bannerBeans) {
                _homeTopListBean.setValue(bannerBeans);
            }
        });
    }
}
