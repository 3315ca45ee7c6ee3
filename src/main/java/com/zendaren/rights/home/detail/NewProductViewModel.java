/*
 * Backs a product detail screen: it loads one product's detail, formats its fields into display
 * strings, and handles the screen's buy, rule and collect clicks. getProductDetail publishes the
 * bean into goodDetailBean, and every mapped string LiveData derives from it. The same success
 * callback caches the id, shop type, price, picture and title in fields, and the later click
 * handlers read those fields. A buy click asks the repository for the coupon URL, then opens it in
 * the JD Kepler web view or, for other shop types, in WebViewActivity. dismissDialog is set to
 * false when a request starts and to true when it ends.
 */
package com.zendaren.rights.home.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginService;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.jd.kepler.res.ApkResources;
import com.zendaren.rights.R;
import com.zendaren.rights.repository.CommonRepository;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.bean.GoodsDetailBean;
import com.bridario.lib_common.bean.MaterialUrlBean;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;

import java.util.HashMap;
import java.util.List;

public class NewProductViewModel extends ViewModel {
    private final CommonRepository repository;
    private Handler mHandler;
    private long bindTime = 0;

    public NewProductViewModel(CommonRepository repository) {
        this.repository = repository;
        // The no-argument Handler binds to the Looper of the thread that constructs this
        // ViewModel, so mOpenAppAction's toasts are posted to that thread.
        mHandler = new Handler();
    }


    private final MutableLiveData<GoodsDetailBean> _goodDetailBean = new MutableLiveData<>();
    public LiveData<GoodsDetailBean> goodDetailBean = _goodDetailBean;
    /**
     * Starts at false. Each request path sets it to true in both its success and failure
     * callbacks, so the observer can close a loading dialog either way.
     */
    private final MutableLiveData<Boolean> _dismissDialog = new MutableLiveData<>(false);
    public LiveData<Boolean> dismissDialog = _dismissDialog;


    /*商品详情、收藏相关 start*/
    public LiveData<String> mCouponPrice = Transformations.map(goodDetailBean, bean -> bean.getDetail().getCouponPrice() + "元优惠券");
    /**
     * None of these mappings runs until goodDetailBean holds a value. Each one reads getDetail()
     * from the bean directly. Example: a start of 2024-01-01 and an end of 2024-01-31 give
     * "2024-01-01~2024-01-31".
     */
    public LiveData<String> mCouponTime = Transformations.map(goodDetailBean, bean -> bean.getDetail().getCouponStartTime() + "~" + bean.getDetail().getCouponEndTime());
    public LiveData<String> mCommissionAmount2 = Transformations.map(goodDetailBean, bean -> "再返" + bean.getDetail().getCommission_amount() + "元");
    public LiveData<String> mOriginalTag = Transformations.map(goodDetailBean, bean -> {
        // Only shop type 2 selects the JD label here; every other value, including 0 or 3, selects
        // the Taobao label.
        if (bean.getDetail().getShopType() != 2)
            return "淘宝参考价";
        else
            return "京东参考价";
    });
    public LiveData<String> mZeroOriginalPrice = Transformations.map(goodDetailBean, bean -> "¥" + bean.getDetail().getOriginalPrice());
    public LiveData<String> mZeroSales = Transformations.map(goodDetailBean, bean -> "已售" + bean.getDetail().getMonthSales());

    public LiveData<String> mCurrentPrice = Transformations.map(goodDetailBean, bean -> bean.getDetail().getCurrent_price());
    /**
     * This test is the reverse of mOriginalTag's: only shop type 1 gets the Taobao suffix and
     * every other value gets the JD one. Example: a price of "99.00" with type 1 gives
     * "¥99.00淘宝参考价".
     */
    public LiveData<String> mOriginalPrice = Transformations.map(goodDetailBean, bean -> "¥" + bean.getDetail().getOriginalPrice() + (bean.getDetail().getShopType() == 1 ? "淘宝参考价" : "京东参考价"));
    public LiveData<String> mSales = Transformations.map(goodDetailBean, bean -> bean.getDetail().getMonthSales());
    public LiveData<String> mCommissionAmount = Transformations.map(goodDetailBean, bean -> "下单返¥" + bean.getDetail().getCommission_amount());
    /**
     * Prefixes the title with a fixed run of spaces, so the bound text starts indented.
     */
    public LiveData<String> mTitle = Transformations.map(goodDetailBean, bean -> "       " + bean.getDetail().getTitle());
    public LiveData<String> mThrift = Transformations.map(goodDetailBean, bean -> "再返¥" + bean.getDetail().getCommission_amount());
    private final MutableLiveData<Boolean> _isCollect = new MutableLiveData<>();

    public LiveData<Boolean> isCollect = _isCollect;

    private final MutableLiveData<Boolean> _showRule = new MutableLiveData<>();

    public LiveData<Boolean> showRule = _showRule;
    /*商品详情、收藏相关 end*/

    /**
     * 商品详情、收藏相关
     */
    public void getProductDetail(String goodId, String type) {
        // onRefresh repeats the request with the same goodId and type, so a refresh reloads the
        // same product.
        repository.getNewProductDetail(goodId, type).subscribe(new BaseObserver<GoodsDetailBean>() {
            @Override
            protected void onSuccess(@NonNull GoodsDetailBean goodsDetailBean) {
                // Closes the dialog before the bean is published, so the mapped strings update
                // after the dialog is gone.
                _dismissDialog.setValue(true);
                _goodDetailBean.setValue(goodsDetailBean);
                // The ll_collect click and the star read this value; a detail without the flag
                // counts as not collected.
                _isCollect.setValue(Boolean.TRUE.equals(goodsDetailBean.getDetail().getIsCollect()));
                // These cached fields feed the buy and collect clicks and collectGoods, so
                // those actions use the last detail loaded.
                mGoodsId = goodsDetailBean.getDetail().getGoodsId();
                // Kept as an int and turned into a string at each use. The buy click passes it as
                // typeId, where "2" selects the JD path.
                mShopType = goodsDetailBean.getDetail().getShopType();
                mPrice = goodsDetailBean.getDetail().getOriginalPrice();
                mMainPic = goodsDetailBean.getDetail().getMainPic();
                mProductTitle = goodsDetailBean.getDetail().getTitle();
            }

            @Override
            protected void onFailed(int code, String message) {
                // A failed load only closes the dialog. goodDetailBean, isCollect and the cached
                // fields keep their earlier values, which are null on a first load, so a later
                // collect click does nothing.
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                getProductDetail(goodId, type);
            }
        });
    }

    /**
     * 获取跳转到商品的url（淘宝商品在h5页面中打开）
     */
    public void getGoodToUrl(String goodsId, String typeId, Context context) {
        // typeId is concatenated with "" before it is sent. The success branch calls
        // typeId.equals, so typeId must not be null. The buy click always passes a non-null
        // string.
        repository.getGoodToUrl(goodsId, "" + typeId).subscribe(new BaseObserver<MaterialUrlBean>() {
            @Override
            protected void onSuccess(@NonNull MaterialUrlBean materialUrlBean) {
                L.i("wwb", typeId + materialUrlBean.getCouponClickUrl());
                // Example: shop type 2 arrives as "2" and takes the JD path. Any other value,
                // including "0" before a detail has loaded, falls through to the Taobao path.
                if (typeId.equals("2")) { //京东
                    skipJDShop(materialUrlBean.getCouponClickUrl(), context);
                } else {
                    // The coupon URL is opened in the app's own WebViewActivity under the key
                    // "EXTRA_URL", and only when the Taobao package is present. Otherwise the user
                    // only gets a toast.
                    if (isTaobaoInstalled(context)) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("EXTRA_URL", materialUrlBean.getCouponClickUrl());
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showLong("请您先安装淘宝软件");
                    }
                }
            }

            @Override
            protected void onRefresh() {
                getGoodToUrl(goodsId, typeId, context);
            }
        });
    }

    //--------------------------------------我的淘宝跳转---------------------------------------------
    /**
     * 判断手机是否安装淘宝app
     */
    public boolean isTaobaoInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        // Lists the installed packages with no extra flags and compares each name
        // case-insensitively. It returns true at the first match and false after a full scan with
        // no match.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.taobao.taobao"))
                return true;
        }

        return false;
    }

    /**
     * 京东
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    private void skipJDShop(String skuId, Context context) {
        // The skuId parameter receives the coupon click URL from getGoodToUrl. That URL is handed
        // to Kepler's web view service, which reports its outcome to mOpenAppAction.
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, skuId, mKeplerAttachParameter, mOpenAppAction);
    }

    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            // The status is handled inside a Runnable posted to mHandler, so the toasts run on the
            // Handler's thread rather than on the thread that called onStatus.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Every status except 1 clears mKelperTask.
                    if (status != 1) {
                        mKelperTask = null;
                    }
                    // Statuses 3, 4, 2 and -1100 each show a toast with the status code, and 3, 4
                    // and -1100 also include the URL. Status 0 and any other value show nothing.
                    if (status == 3) {
                        ToastUtils.showLong("您未安装京东app，你可以手动打开以下链接地址：" + url + " ,code=" + status);
                    } else if (status == 4) {
                        ToastUtils.showLong("url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status);
                    } else if (status == 2) {
                        ToastUtils.showLong("呼起协议异常 ,code=" + status);
                    } else if (status == 0) {

                    } else if (status == -1100) {
                        ToastUtils.showLong(ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url);
                    }
                }
            });


        }
    };

    //----------------------------------------淘宝跳转-----------------------------------------------
    private void setAuthorization() {
        bindTime = System.currentTimeMillis();
        SPStaticUtils.put("bindTime", bindTime);
        LoginService mLoginService = MemberSDK.getService(LoginService.class);
        if (mLoginService != null) {
            mLoginService.auth(new LoginCallback() {
                @Override
                public void onSuccess(Session session) {
                    ToastUtils.showLong("授权成功");
                    upSSSId(session.topAuthCode);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    if (AppUtils.isAppDebug()) {
                        ToastUtils.showLong(errorMessage);
                    } else {
                        ToastUtils.showLong("授权取消");
                    }
                }
            });
        }
    }


    private void skipTBShop(String skuId, String sid, Context context) {
        //基本参数
        AlibcShowParams mAlibcShowParams = new AlibcShowParams();
        mAlibcShowParams.setOpenType(OpenType.Auto);
        mAlibcShowParams.setClientType("taobao");
        mAlibcShowParams.setBackUrl("");
        mAlibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        //淘客参数
        AlibcTaokeParams mAlibcTaokeParams = new AlibcTaokeParams("", "", "");
        mAlibcTaokeParams.setPid(sid);

        HashMap<String, String> mExParams = new HashMap<>();

        AlibcTrade.openByUrl((Activity) context, "", skuId, null, new WebViewClient(), new WebChromeClient(), mAlibcShowParams, mAlibcTaokeParams, mExParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                L.d("request success");
            }

            @Override
            public void onFailure(int code, String msg) {
                L.d("code=" + code + ", msg=" + msg);
                if (code == -1) {
                    ToastUtils.showLong(msg);
                }
            }
        });
    }

    private void upSSSId(String sid) {
        _dismissDialog.setValue(false);
        repository.bindTbId(sid).subscribe(new BaseObserver<JsonObject>() {
            @Override
            protected void onSuccess(@NonNull JsonObject jsonObject) {
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onFailed(int code, String message) {
                _dismissDialog.setValue(true);
            }
        });
    }

    private boolean isBindTime() {
        long now = System.currentTimeMillis();
        long seconds = (now - bindTime) / 1000;
        if (seconds < 60) {
            ToastUtils.showLong("登录授权失败，请" + (60 - seconds) + "秒后再试");
            return false;
        }

        return true;
    }

    public View.OnClickListener viewClick = view -> {
        // When singleClick returns false the click is dropped before any branch runs, so rapid
        // repeat taps cannot start duplicate requests.
        if (!ViewClickUtil.singleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_ticket_right:
            case R.id.ll_buy:
                // Both the ticket area and the buy button use the cached mGoodsId and mShopType.
                // Before a detail has loaded these are null and 0, so the request goes out with a
                // null id and typeId "0".
                getGoodToUrl(this.mGoodsId, this.mShopType + "", view.getContext());
                break;
            case R.id.tv_rule:
                // Sets true on every tap. setValue dispatches again to active observers even when
                // the value is unchanged, so the rule display is triggered on each tap.
                _showRule.setValue(true);
                break;

            case R.id.ll_collect:
                // Nothing is known to collect until the detail has loaded.
                if (_isCollect.getValue() == null) {
                    break;
                }
                // Shows the dialog before branching; removeCollect and collectGoods each close it
                // in both of their callbacks.
                _dismissDialog.setValue(false);
                // Unboxing is valid here because the null case has already left the switch. The
                // current flag decides the action: true removes the product from the collection,
                // false adds it.
                if (_isCollect.getValue()) {
                    removeCollect();
                } else {
                    collectGoods();
                }
                break;
        }
    };

    private void removeCollect() {
        // Uses the goods id from the last detail that loaded successfully. On success the flag
        // flips to false; on failure it keeps its old value, so the star stays unchanged.
        repository.removeCollect(mGoodsId).subscribe(new BaseObserver<JsonObject>() {
            @Override
            protected void onSuccess(@NonNull JsonObject jsonObject) {
                _dismissDialog.setValue(true);
                ToastUtils.showLong("收藏已取消");
                _isCollect.setValue(false);
            }

            @Override
            protected void onFailed(int code, String message) {
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                // Repeats the same removal, reading mGoodsId again at the time of the retry.
                removeCollect();
            }
        });
    }

    /**
     * Set only in getProductDetail's onSuccess, and sent together by collectGoods.
     */
    private String mPrice;
    private String mMainPic;
    private String mProductTitle;
    private String mGoodsId;
    private int mShopType;
    private void collectGoods() {
        // The shop type is sent as a string, for example 1 becomes "1". On success the flag flips
        // to true; on failure the dialog closes and the flag is unchanged.
        repository.collectGoods(mGoodsId, mPrice, mMainPic, mProductTitle, "" + mShopType).subscribe(new BaseObserver<JsonObject>() {
            @Override
            protected void onSuccess(@NonNull JsonObject jsonObject) {
                _dismissDialog.setValue(true);
                ToastUtils.showLong("商品已收藏");
                _isCollect.setValue(true);
            }

            @Override
            protected void onFailed(int code, String message) {
                _dismissDialog.setValue(true);
            }

            @Override
            protected void onRefresh() {
                // Repeats the request with the cached fields as they stand at retry time, so a
                // detail that loaded in the meantime changes what gets collected.
                collectGoods();
            }
        });
    }

    private KelperTask mKelperTask;
}
