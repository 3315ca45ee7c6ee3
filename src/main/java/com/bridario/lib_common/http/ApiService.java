/*
 * Declares each server endpoint as a Retrofit POST method returning an RxJava Observable of
 * ResponseModel, whose data is a bean, a list of beans, plain strings or a raw JsonObject.
 * NetWorkManager.getRequest turns the interface into a live client, bodies come from
 * HttpUtil.getRequestBody, and a BaseObserver subclass unwraps code and data. Nothing is sent
 * until the Observable is subscribed, and each subscription issues its own HTTP call, so
 * subscribing twice repeats the request. Methods without a @Body parameter post an empty body,
 * leaving the headers as their only input.
 */
package com.bridario.lib_common.http;

import com.bridario.lib_common.bean.AlertViewInfo;
import com.bridario.lib_common.bean.AmountLogBean;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.ClassifyBean;
import com.bridario.lib_common.bean.CoinLogBean;
import com.bridario.lib_common.bean.CollectionBean;
import com.bridario.lib_common.bean.CouponLimitBean;
import com.bridario.lib_common.bean.GoodsDetailBean;
import com.bridario.lib_common.bean.HomeInfoBean;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.lib_common.bean.LimitDataBean;
import com.bridario.lib_common.bean.LoginSubmitInfo;
import com.bridario.lib_common.bean.MaterialUrlBean;
import com.bridario.lib_common.bean.NewRegBean;
import com.bridario.lib_common.bean.PhoneFeeBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.bean.ScrapeCardData;
import com.bridario.lib_common.bean.ScrapeCardLimitData;
import com.bridario.lib_common.bean.ScrapeCardPrizeBean;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.bean.SeckillBean;
import com.bridario.lib_common.bean.ShopBannerConstBean;
import com.bridario.lib_common.bean.ShopGoodListBean;
import com.bridario.lib_common.bean.SignBean;
import com.bridario.lib_common.bean.SignDataBean;
import com.bridario.lib_common.bean.TbOrderBean;
import com.bridario.lib_common.bean.TurnBean;
import com.bridario.lib_common.bean.TurnResultBean;
import com.bridario.lib_common.bean.WatchBean;
import com.bridario.lib_common.bean.WheelPrizeBean;
import com.google.gson.JsonObject;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's server requests. Every request is a POST to "api/<method name>" under HttpConfig's
 * base URL; parameters travel as the JSON body that HttpUtil.getRequestBody builds, and the
 * user's token in the "token" header that NetWorkManager adds.
 */
public interface ApiService {

    // ---- before login: start-up data, catalogue and sign-in
    @POST("api/getInitData")
    Observable<ResponseModel<InitInfo>> getInitData(@Body RequestBody body);

    /**
     * The answer's data stays a raw JsonObject with no bean, so a reader must use the field names
     * the server sends; the same holds for every JsonObject method below.
     */
    @POST("api/sendPhoneCode")
    Observable<ResponseModel<JsonObject>> sendPhoneCode(@Body RequestBody body);

    /**
     * Gson parses the answer into LoginSubmitInfo, so any server field the bean does not declare
     * is silently dropped.
     */
    @POST("api/submit")
    Observable<ResponseModel<LoginSubmitInfo>> submit(@Body RequestBody body);

    @POST("api/getBannerData")
    Observable<ResponseModel<List<BannerBean>>> getBannerData(@Body RequestBody body);

    /**
     * Parses into the same List<BannerBean> as getBannerData, so a change to BannerBean affects
     * both answers.
     */
    @POST("api/getOpSiteData")
    Observable<ResponseModel<List<BannerBean>>> getOpSiteData(@Body RequestBody body);

    @POST("api/getPopupData")
    Observable<ResponseModel<AlertViewInfo>> getPopupData(@Body RequestBody body);

    /**
     * Takes no body, so the request sends nothing but headers, and the answer is a list of plain
     * strings.
     */
    @POST("api/getHotWords")
    Observable<ResponseModel<List<String>>> getHotWords();

    @POST("api/getSearchGoodList")
    Observable<ResponseModel<List<SearchGoodBean>>> getSearchGoodList(@Body RequestBody body);

    @POST("api/getMaterialList")
    Observable<ResponseModel<HomeInfoBean>> getMaterialList(@Body RequestBody body);

    @POST("api/getGoodList")
    Observable<ResponseModel<ShopGoodListBean>> getGoodList(@Body RequestBody body);

    @POST("api/getBannerConst")
    Observable<ResponseModel<ShopBannerConstBean>> getBannerConst(@Body RequestBody body);

    @POST("api/getNewProductDetail")
    Observable<ResponseModel<GoodsDetailBean>> getNewProductDetail(@Body RequestBody body);

    @POST("api/getGoodToUrl")
    Observable<ResponseModel<MaterialUrlBean>> getGoodToUrl(@Body RequestBody body);

    /**
     * getRightsList and getRecommendRightsList below take no body, so the app cannot narrow either
     * list with parameters.
     */
    @POST("api/getRightsList")
    Observable<ResponseModel<List<ClassifyBean>>> getRightsList();

    @POST("api/getRecommendRightsList")
    Observable<ResponseModel<List<RecommendRightsListBean>>> getRecommendRightsList();

    // ---- account
    @POST("api/baseInfo")
    Observable<ResponseModel<BaseInfoBean>> baseInfo();

    /**
     * loginOut and deleteSelf take no body; the token and appCode headers added by NetWorkManager
     * are the only values they carry.
     */
    @POST("api/loginOut")
    Observable<ResponseModel<JsonObject>> loginOut();

    @POST("api/deleteSelf")
    Observable<ResponseModel<JsonObject>> deleteSelf();

    /**
     * Expects no typed data back, so the caller learns the outcome from ResponseModel.code alone,
     * as with the other JsonObject answers.
     */
    @POST("api/bindTbId")
    Observable<ResponseModel<JsonObject>> bindTbId(@Body RequestBody body);

    // ---- coins, sign-in, exchange
    @POST("api/submitSign")
    Observable<ResponseModel<SignBean>> submitSign();

    @POST("api/getSignData")
    Observable<ResponseModel<List<SignDataBean>>> getSignData();

    @POST("api/signDoubleAfterWatch")
    Observable<ResponseModel<JsonObject>> signDoubleAfterWatch(@Body RequestBody body);

    @POST("api/rewardCoinAfterWatch")
    Observable<ResponseModel<JsonObject>> rewardCoinAfterWatch(@Body RequestBody body);

    /**
     * An empty list and a null data field both reach onSuccess, because BaseObserver checks only
     * the code before handing data on.
     */
    @POST("api/getCoinLog")
    Observable<ResponseModel<List<CoinLogBean>>> getCoinLog(@Body RequestBody body);

    @POST("api/getExchangeLimitData")
    Observable<ResponseModel<LimitDataBean>> getExchangeLimitData();

    /**
     * Takes no body, so only the headers go with it.
     */
    @POST("api/submitExchange")
    Observable<ResponseModel<JsonObject>> submitExchange();

    // ---- red bags and amounts
    @POST("api/getRedBagForNewReg")
    Observable<ResponseModel<NewRegBean>> getRedBagForNewReg();

    @POST("api/getQuickWithdrawLimitData")
    Observable<ResponseModel<QuickWithdrawLimitData>> getQuickWithdrawLimitData();

    @POST("api/getQuickWithdrawResAfterWatch")
    Observable<ResponseModel<JsonObject>> getQuickWithdrawResAfterWatch(@Body RequestBody body);

    @POST("api/getAmountLog")
    Observable<ResponseModel<List<AmountLogBean>>> getAmountLog(@Body RequestBody body);

    // ---- games
    @POST("api/getScrapeCardLimitData")
    Observable<ResponseModel<ScrapeCardLimitData>> getScrapeCardLimitData();

    /**
     * Takes a body and returns a typed ScrapeCardData, while getScrapeCardLimitData just above
     * takes none.
     */
    @POST("api/getScrapeCardRes")
    Observable<ResponseModel<ScrapeCardData>> getScrapeCardRes(@Body RequestBody body);

    @POST("api/getScrapeCardPrizeList")
    Observable<ResponseModel<List<ScrapeCardPrizeBean>>> getScrapeCardPrizeList();

    @POST("api/getTurnData")
    Observable<ResponseModel<TurnBean>> getTurnData();

    /**
     * The spin result takes a body, while getTurnData and getMyPrizeList take none.
     */
    @POST("api/getTurnResult")
    Observable<ResponseModel<TurnResultBean>> getTurnResult(@Body RequestBody body);

    @POST("api/getMyPrizeList")
    Observable<ResponseModel<List<WheelPrizeBean>>> getMyPrizeList();

    @POST("api/getSeckillData")
    Observable<ResponseModel<SeckillBean>> getSeckillData(@Body RequestBody body);

    @POST("api/getDebrisAfterWatch")
    Observable<ResponseModel<WatchBean>> getDebrisAfterWatch(@Body RequestBody body);

    // ---- phone fee coupons
    @POST("api/getPhoneFeeCouponLimitData")
    Observable<ResponseModel<CouponLimitBean>> getPhoneFeeCouponLimitData();

    @POST("api/getPhoneFeeCouponData")
    Observable<ResponseModel<PhoneFeeBean>> getPhoneFeeCouponData(@Body RequestBody body);

    @POST("api/getPhoneFeeWatch")
    Observable<ResponseModel<JsonObject>> getPhoneFeeWatch(@Body RequestBody body);

    // ---- collections and orders
    @POST("api/collectGoods")
    Observable<ResponseModel<JsonObject>> collectGoods(@Body RequestBody body);

    @POST("api/removeCollect")
    Observable<ResponseModel<JsonObject>> removeCollect(@Body RequestBody body);

    @POST("api/getCollectList")
    Observable<ResponseModel<List<CollectionBean>>> getCollectList(@Body RequestBody body);

    /**
     * getOrderList and getTbOrderList both parse into List<TbOrderBean>, so a change to that bean
     * affects both answers.
     */
    @POST("api/getOrderList")
    Observable<ResponseModel<List<TbOrderBean>>> getOrderList(@Body RequestBody body);

    @POST("api/getTbOrderList")
    Observable<ResponseModel<List<TbOrderBean>>> getTbOrderList(@Body RequestBody body);

    /**
     * Returns plain strings rather than beans, like getHotWords.
     */
    @POST("api/getOilOrder")
    Observable<ResponseModel<List<String>>> getOilOrder(@Body RequestBody body);

    /**
     * Answers with a raw JsonObject, so callers get no typed order data.
     */
    @POST("api/toRightsOrder")
    Observable<ResponseModel<JsonObject>> toRightsOrder(@Body RequestBody body);
}
