/*
 * Provides the app's shared network calls: banners, search, product details, favourites, orders,
 * init data, materials, user info and video reward callbacks. Almost every method follows the same
 * path. It builds a string map, converts it to a request body with HttpUtil, calls the matching
 * endpoint on NetWorkManager.getRequest(), and applies SchedulerProvider's schedulers, so callers
 * only subscribe. The class keeps no state. The @Singleton scope means the injector hands out one
 * shared instance.
 */
package com.zendaren.rights.repository;

import android.util.ArrayMap;

import com.google.gson.JsonObject;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.GoodsDetailBean;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.lib_common.bean.MaterialUrlBean;
import com.bridario.lib_common.bean.NewRegBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommonRepository {

    @Inject
    public CommonRepository() {
    }

    /**
     * Fixed to the "searchTop" scene. It hits the same endpoint as getBannerList, which takes the
     * scene as a parameter.
     */
    public Observable<ResponseModel<List<BannerBean>>> getBanner() {
        Map<String, String> map = new ArrayMap<>();
        map.put("scene", "searchTop");
        return NetWorkManager.getRequest().getBannerData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends no body, only the endpoint call with schedulers applied.
     */
    public Observable<ResponseModel<List<String>>> getHotWordsList() {
        return NetWorkManager.getRequest().getHotWords()
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //   keyWord 搜索关键字
    //   page 当前页数
    //   shopType 平台类别
    public Observable<ResponseModel<List<SearchGoodBean>>> getSearchGoodList(String keyWord, int page, int shopType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("keyWord", keyWord);
        // Numbers are sent as decimal strings, so page 2 becomes "2".
        map.put("page", page + "");
        map.put("shopType", shopType + "");
        return NetWorkManager.getRequest().getSearchGoodList(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     查询详情
    public Observable<ResponseModel<GoodsDetailBean>> getNewProductDetail(String goodsId, String shopType) {
        Map<String, String> map = new ArrayMap<>();
        // Concatenating a String with "" turns a null goodsId into the text "null" instead of
        // leaving it absent.
        map.put("goodsId", goodsId + "");
        map.put("shopType", shopType + "");
        return NetWorkManager.getRequest().getNewProductDetail(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //    物料转链接
    public Observable<ResponseModel<MaterialUrlBean>> getGoodToUrl(String goodsId, String shopType) {
        Map<String, String> map = new ArrayMap<>();
        map.put("goodsId", goodsId + "");
        map.put("shopType", shopType + "");
        return NetWorkManager.getRequest().getGoodToUrl(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //    绑定淘宝账号
    public Observable<ResponseModel<JsonObject>> bindTbId(String code) {
        Map<String, String> map = new ArrayMap<>();
        // The uid is read from UserInfoManager at call time, not passed in. It is sent together
        // with the code.
        map.put("uid", UserInfoManager.getUserId() + "");
        map.put("code", code);
        return NetWorkManager.getRequest().bindTbId(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     "删除收藏"
    public Observable<ResponseModel<JsonObject>> removeCollect(String goodsId) {
        // Only the goods id is sent.
        Map<String, String> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        return NetWorkManager.getRequest().removeCollect(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     收藏
    public Observable<ResponseModel<JsonObject>> collectGoods(String goodsId, String price, String picPath, String title, String shopType) {
        // Every field is put as given, with no conversion, so null values go into the map
        // unchanged.
        Map<String, String> map = new ArrayMap<>();
        map.put("goodsId", goodsId);
        map.put("price", price);
        map.put("picPath", picPath);
        map.put("title", title);
        map.put("shopType", shopType);
        return NetWorkManager.getRequest().collectGoods(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     订单列表
    public Observable<ResponseModel<List<TbOrderBean>>> getOrderList(int page, int status, int shopType) {
        // The page, status and platform integers are all converted to strings before the body is
        // built.
        Map<String, String> map = new ArrayMap<>();
        map.put("page", page + "");
        map.put("status", status + "");
        map.put("shopType", shopType + "");
        return NetWorkManager.getRequest().getOrderList(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     初始化接口
    public Observable<ResponseModel<InitInfo>> getInitData() {
        // Both coordinate keys are always sent, with empty values.
        Map<String, String> map = new ArrayMap<>();
        map.put("lng", "");
        map.put("lat", "");
        return NetWorkManager.getRequest().getInitData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     物料精选
    public Observable<ResponseModel<HomeInfoBean>> getMaterialData(String typeId, int page) {
        // Uses the same endpoint and body shape as getMineGoodList, which fixes typeId and page
        // instead of taking them.
        Map<String, String> map = new ArrayMap<>();
        map.put("typeId", typeId);
        map.put("page", page + "");
        return NetWorkManager.getRequest().getMaterialList(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    public Observable<ResponseModel<BaseInfoBean>> getUserInfo() {
        // Requests the base user info with no body.
        return NetWorkManager.getRequest().baseInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //     运营位
    public Observable<ResponseModel<List<BannerBean>>> getOpSiteData(String scene) {
        // The scene is the only parameter, and the caller chooses it.
        Map<String, String> params = new ArrayMap<>();
        params.put("scene", scene);
        return NetWorkManager.getRequest().getOpSiteData(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //    我的商品
    public Observable<ResponseModel<HomeInfoBean>> getMineGoodList() {
        // Reuses the material list endpoint with a fixed typeId and only the first page, so no
        // paging happens here.
        Map<String, String> params = new ArrayMap<>();
        params.put("typeId", "998");
        params.put("page", "1");
        return NetWorkManager.getRequest().getMaterialList(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //    广告列表
    public Observable<ResponseModel<List<BannerBean>>> getBannerList(String scene) {
        // Same request as getBanner, except the scene comes from the caller.
        Map<String, String> params = new ArrayMap<>();
        params.put("scene", scene);
        return NetWorkManager.getRequest().getBannerData(HttpUtil.getRequestBody(params))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Takes no parameters and only applies schedulers.
     */
    public Observable<ResponseModel<NewRegBean>> getRedBagForNewReg() {
        return NetWorkManager.getRequest().getRedBagForNewReg()
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Fetches limit data with no body.
     */
    public Observable<ResponseModel<QuickWithdrawLimitData>> getQuickWithdrawLimitData() {
        return NetWorkManager.getRequest().getQuickWithdrawLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //    看完视频领取金币
    public Observable<ResponseModel<JsonObject>> rewardCoinAfterWatch(String transId) {
        // This one map comes from androidx.collection. Either way it is used only as a Map.
        Map<String, String> map = new androidx.collection.ArrayMap<>();
        //    rewardCoinNum 金币数
        map.put("rewardCoinNum", "");
        //    transId 广告id
        map.put("transId", transId);
        return NetWorkManager.getRequest().rewardCoinAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    //看完视频、回调申请提升值
    public Observable<ResponseModel<JsonObject>> getQuickWithdrawResAfterWatch(String transId) {
        Map<String, String> map = new ArrayMap<>();
        //    transId 广告id
        map.put("transId", transId);
        // Sends only the transId. The result type is a raw JsonObject, as with the other reward
        // and favourite calls.
        return NetWorkManager.getRequest().getQuickWithdrawResAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Takes no parameters and returns the list with schedulers applied.
     */
    public Observable<ResponseModel<List<RecommendRightsListBean>>> getRecommendRightsList() {
        return NetWorkManager.getRequest().getRecommendRightsList()
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }
}
