/*
 * Turns app link strings into screen navigation. The String startActivity dispatcher matches a
 * link against PageConfig route markers and hands it to a per-screen method. That method pulls its
 * query values out by plain substring search and opens an ARouter path from the /first or /third
 * family chosen by AppCodeUtils. startUrlActivity and startUrlSkip sit in front of the dispatcher:
 * they send shop links to the AlibcTrade or Kepler SDK, links containing http to WebViewActivity,
 * and anything else back to the dispatcher. No state is kept between calls, and every value comes
 * from the link passed in.
 */
package com.bridario.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.bridario.lib_common.base.WebViewActivity;
import com.bridario.lib_common.dialogFragment.UserVipDialogFragment;
import com.bridario.lib_common.http.PageConfig;

import java.util.HashMap;

public class ActivityUtil {
    public static final String INTENT_ACTION_CUSTOM = "rights.intent.action.custom";
    public static final String INTENT_CATEGORY_CUSTOM = "android.intent.category.DEFAULT";

    /**
     * Checks run top to bottom with contains(), so the first route marker found anywhere in the
     * URL decides the screen, even when a later marker also appears. Reordering the branches can
     * change where a link goes. A URL with no marker opens nothing, and a null URL throws
     * NullPointerException.
     */
    public static void startActivity(String rightUrl){
        if (rightUrl.contains(PageConfig.RIGHT_MY_SIGN_IN)){
            toMySignActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_SCRAPE_CARD)){
            toNewScrapeCardActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_SECKILL)){
            toSecKillActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_PRIZE)){
            toMyPrizeActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_COUPON)){
            toCallCouponActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_CALL_TICKET)){
            toMyCallTicketActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_SEARCH)){
            toSearchActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME_LUCKY_WHEEL)){
            toLuckyWheelActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_TAKE_RED_BAG)){
            toTakeRedBagActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_INCOME)){
            toMyIncomeActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_NEWS)){
            toMyNewsActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_SHOP_ORDER)){
            toMyOrderListActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_COINS)){
            toMyCoinsDetailsActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_COLLECTION)){
            toMyCollectionListActivity();
        }else if (rightUrl.contains(PageConfig.RIGHT_MY_WITHDRAW)){
            toMyWithdrawalActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_HOME)){
            startMainActivity(rightUrl);
        }else if (rightUrl.contains(PageConfig.RIGHT_GOODS_DETAILS)){
            toGoodDetailActivity(rightUrl);
        }
    }
    /**
     * When both AppCodeUtils checks hold, the /first path is used because it is tested first; when
     * neither holds, nothing opens. The other else-if routes below follow the same rule.
     */
    public static void startLoginActivity() {
        if (AppCodeUtils.isFirst()){
            ARouter.getInstance().build("/first/LoginActivity").navigation();
        }else if (AppCodeUtils.isThird()){
            ARouter.getInstance().build("/third/LoginActivity").navigation();
        }
    }
    /**
     * Both values go on as String extras and default to empty when the URL lacks them.
     */
    public static void startMainActivity(String rightUrl) {
        String tab = "";
        if (rightUrl.contains("tab=")){
            tab = rightUrl.substring(rightUrl.indexOf("tab="));
            // One character after "tab="; an empty value leaves tab "".
            tab = tab.length() > 4 && tab.charAt(4) != '&' ? tab.substring(4,5) : "";
            L.i("wwb_tab",tab);
        }
        String convert="";
        if (rightUrl.contains("convert")) {
            // Everything after the 8-character "convert=" up to the end of the URL is taken, so
            // convert must be the last parameter. For "main?tab=2&convert=abc", tab is "2" and
            // convert is "abc".
            convert = rightUrl.substring(rightUrl.indexOf("convert="));
            convert = convert.substring(8);
            L.i("wwb_tab", convert);
        }

        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/main/MainActivity")
                    .withString("tab", tab).withString("convert", convert).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MainActivity")
                    .withString("tab", tab).withString("convert", convert).navigation();
        }
    }
    public static void startRegisterActivity() {
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/FirstRegisterActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/ThirdRegisterActivity").navigation();
        }
    }

    /**
     * 签到
     */
    public static void toMySignActivity(){
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MySignInActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MySignInActivity").navigation();
        }
    }

    /**
     * 刮刮卡
     */
    public static void toNewScrapeCardActivity(){
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/NewScrapeCardActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/NewScrapeCardActivity").navigation();
        }
    }

    /**
     * 秒杀活动
     */
    public static void toSecKillActivity(String rightUrl){
        // The whole remainder after the 5-character "type=" is kept, so type must be the last
        // parameter; for "...?type=3" the extra is "3".
        String type = "0";
        if (rightUrl.contains("type=")){
            rightUrl = rightUrl.substring(rightUrl.indexOf("type="));
            rightUrl = rightUrl.substring(5);
            type = rightUrl;
        }
        L.i("wwbSec",type);
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/SeckillActivity")
                    .withString("type", type).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/SeckillActivity")
                    .withString("type", type).navigation();
        }
    }

    /**
     * 我的奖品
     */
    public static void toMyPrizeActivity(String rightUrl){
        // Defaults to "0", as the seckill screen does, when the URL has no type parameter.
        String type = "0";
        // The same remainder-of-URL rule as the seckill route applies here.
        if (rightUrl.contains("type=")) {
            type = rightUrl.substring(rightUrl.indexOf("type="));
            type = type.substring(5);
        }
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyPrizeActivity")
                    .withString("type", type).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyPrizeActivity")
                    .withString("type", type).navigation();
        }
    }
    /**
     * 我的优惠券
     */
    public static void toCallCouponActivity(){
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/CallCouponActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/CallCouponActivity").navigation();
        }
    }
    /**
     * 我的呼号券
     */
    public static void toMyCallTicketActivity(String rightUrl) {
        // The default here is "1", unlike the "0" used by the seckill and prize routes; the value
        // after "type=" runs to the end of the URL.
        String type = "1";
        if (rightUrl.contains("type=")) {
            rightUrl = rightUrl.substring(rightUrl.indexOf("type="));
            rightUrl = rightUrl.substring(5);
            type = rightUrl;
        }
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyCallTicketActivity")
                    .withString("type", type).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyCallTicketActivity")
                    .withString("type", type).navigation();
        }
    }
    /**
     * 导航栏相关商品
     */
    public static void toSearchActivity(String rightUrl){
        String searchName = "";
        // 11 is the length of "searchName=". The rest of the URL is passed as it stands with no
        // percent-decoding, so an encoded search term arrives encoded.
        if (rightUrl.contains("searchName=")) {
            rightUrl = rightUrl.substring(rightUrl.indexOf("searchName="));
            rightUrl = rightUrl.substring(11);
            searchName = rightUrl;
        }
        L.i("wwb_type",searchName+"---");
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/searchActivity")
                    .withString("searchName", searchName).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/searchActivity")
                    .withString("searchName", searchName).navigation();
        }
    }

    public static void toLuckyWheelActivity(){
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/LuckyWheelActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/LuckyWheelActivity").navigation();
        }
    }

    public static void toTakeRedBagActivity(String rightUrl){
        L.i("wwb_TakeRedBag",rightUrl);
        int returnType =-1;
        // 11 is the length of "returnType="; the value up to the next "&" must be a plain integer,
        // since parseInt throws NumberFormatException otherwise. -1 is sent when the parameter is absent.
        if (rightUrl.contains("returnType")) {
            rightUrl = rightUrl.substring(rightUrl.indexOf("returnType="));
            rightUrl = rightUrl.substring(11);
            returnType =Integer.parseInt(rightUrl.split("&")[0]);
        }
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/TakeRedBagActivity")
                    .withInt("returnType", returnType).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/TakeRedBagActivity")
                    .withInt("returnType", returnType).navigation();
        }
    }

    /**
     * 我的收益
     */
    public static void toMyIncomeActivity(){
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyIncomeActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyIncomeActivity").navigation();
        }
    }

    public static void toMyNewsActivity() {
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/NewsActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/NewsActivity").navigation();
        }
    }

    public static void toMyOrderListActivity() {
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyOrderListActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyOrderListActivity").navigation();
        }
    }

    public static void toMyCoinsDetailsActivity() {
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyCoinsDetailsActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyCoinsDetailsActivity").navigation();
        }
    }

    public static void toMyCollectionListActivity() {
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyCollectionListActivity").navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyCollectionListActivity").navigation();
        }
    }
    public static void toMyWithdrawalActivity(String rightUrl) {
        String withdrawaltype = "";
        // 15 is the length of "withdrawaltype=". The remainder up to the end of the URL becomes
        // the extra, which is empty when the parameter is absent.
        if (rightUrl.contains("withdrawaltype")) {
            rightUrl = rightUrl.substring(rightUrl.indexOf("withdrawaltype="));
            rightUrl = rightUrl.substring(15);
            withdrawaltype =rightUrl;
        }
        if (AppCodeUtils.isFirst()) {
            ARouter.getInstance().build("/first/MyWithdrawalActivity")
                    .withString("withdrawaltype", withdrawaltype).navigation();
        } else if (AppCodeUtils.isThird()) {
            ARouter.getInstance().build("/third/MyWithdrawalActivity")
                    .withString("withdrawaltype", withdrawaltype).navigation();
        }
    }
    public static void toGoodDetailActivity(String rightUrl){
        // The goods marker is checked again so the method can also be called directly; a URL
        // without it opens nothing.
        if (rightUrl.contains(PageConfig.RIGHT_GOODS_DETAILS)){
            // Parsing assumes goodsId comes first and "&shopType=" follows it. For
            // "goodsId=123&shopType=2" (22 chars), shopTypeTemp is "&shopType=2" (11 chars), so
            // goodId is characters 8 to 11, "123", and shopType is "2", taken after the
            // 10-character prefix. Without shopType the id runs to the end of the URL and shopType
            // stays "1".
            rightUrl = rightUrl.substring(rightUrl.indexOf("goodsId="));
            String goodId = "";
            String shopType = "1";
            if (rightUrl.contains("shopType")){
                String shopTypeTemp = rightUrl.substring(rightUrl.indexOf("&shopType="));
                goodId = rightUrl.substring(8,rightUrl.length() - shopTypeTemp.length());
                shopType = shopTypeTemp.substring(10);
            }else{
                goodId = rightUrl.substring(8);
            }
            // The first-family product screen sits under /rights, not /first.
            if (AppCodeUtils.isFirst()){
                ARouter.getInstance().build("/rights/NewProductDetailActivity").withString("goodsId",goodId)
                        .withString("shopType",shopType).navigation();
            }
            if (AppCodeUtils.isThird()){
                ARouter.getInstance().build("/third/NewProductDetailActivity").withString("goodsId",goodId)
                        .withString("shopType",shopType).navigation();
            }
        }
    }
    public static void startSettingActivity() {
        ARouter.getInstance().build("/common/SettingActivity").navigation();
    }

    public static void startEditMyInfoActivity() {
        ARouter.getInstance().build("/common/PersonInforActivity").navigation();
    }

    public static void startBuyVipActivity() {
    }

    public static void startComplainActivity() {
        startComplainActivity("");
    }

    public static void startComplainActivity(String yunxinAccid) {
        ARouter.getInstance().build("/common/ComplainActivity")
                .withString("yunxinAccid",yunxinAccid).navigation();
    }


    /**
     * Title and link are passed as String extras under the keys EXTRA_TITLE and EXTRA_URL.
     */
    public static void startUserWebViewActivity(String title, String linkUrl) {
        ARouter.getInstance().build("/common/UserWebViewActivity")
                .withString("EXTRA_TITLE", title)
                .withString("EXTRA_URL", linkUrl).navigation();
    }

    /**
     * 统一处理跳转
     *
     * @param context  上下文，一般是Activity
     * @param linkUrl  链接地址
     * @param linkType 未使用
     */
    public static void startUrlActivity(Context context, String linkUrl, String linkType) {
        // Null or empty links are ignored. Branch order matters: a link that contains both
        // toTaoBao and http goes to the shop SDK, not to the WebView.
        if (StringUtils.isEmpty(linkUrl))
            return;
        if (linkUrl.contains("toTaoBao")) {
            String toTaoBao = linkUrl.substring(linkUrl.indexOf("pid="));
            String toTaoBao2 = toTaoBao.substring(toTaoBao.indexOf("&clickUrl="));
            String pid = toTaoBao.substring(4, toTaoBao.length() - toTaoBao2.length());
            String clickUrl = toTaoBao2.substring(10);
            // The cast needs context to be an Activity; any other Context throws
            // ClassCastException here.
            skipShop((Activity) context, clickUrl, pid);
        } else if (linkUrl.contains("toJingDong")) {
            L.i("wwb", linkUrl);
            // 9 is the length of "clickUrl=". The rest of the link is passed to skipJd unchanged.
            String clickUrl = linkUrl.substring(linkUrl.indexOf("clickUrl="));
            clickUrl = clickUrl.substring(9);
            L.i("wwb", clickUrl);
            skipJd(context, clickUrl);
        } else if (linkUrl.contains("http")) {
            // Goes through the varargs helper, which puts linkUrl under EXTRA_URL.
            ActivityUtil.startActivity(context, WebViewActivity.class, "EXTRA_URL", linkUrl);
        } else {
            // Anything else is treated as an in-app route and goes through the marker dispatcher.
            ActivityUtil.startActivity(linkUrl);
        }
    }

    /**
     * Routing is the same as in startUrlActivity, but the caller supplies an Activity, so the shop
     * branch needs no cast; linkType is not read here either.
     */
    public static void startUrlSkip(Activity context, String linkUrl, String linkType) {
        if (StringUtils.isEmpty(linkUrl))
            return;
        if (linkUrl.contains("toTaoBao")) {
            String toTaoBao = linkUrl.substring(linkUrl.indexOf("pid="));
            String toTaoBao2 = toTaoBao.substring(toTaoBao.indexOf("&clickUrl="));
            String pid = toTaoBao.substring(4, toTaoBao.length() - toTaoBao2.length());
            String clickUrl = toTaoBao2.substring(10);
            skipShop(context, clickUrl, pid);
        } else if (linkUrl.contains("toJingDong")) {
            L.i("wwb", linkUrl);
            String clickUrl = linkUrl.substring(linkUrl.indexOf("clickUrl="));
            clickUrl = clickUrl.substring(9);
            L.i("wwb", clickUrl);
            skipJd(context, clickUrl);
        } else if (linkUrl.contains("http")) {
            ActivityUtil.startActivity(context, WebViewActivity.class, "EXTRA_URL", linkUrl);
        } else {
            ActivityUtil.startActivity(linkUrl);
        }
    }

    private static void skipJd(Context context, String clickUrl) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. Status callbacks are posted back to that thread
        // before any toast is shown.
        Handler mHandler = new Handler();
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String s) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Statuses 3, 4 and -1100 show a long toast that includes the returned
                        // string s, and status 2 shows one with only the code. Status 0 and any
                        // unlisted status show nothing.
                        if (status == 3) {
                            ToastUtils.showLong("您未安装京东app，你可以手动打开以下链接地址：" + s + " ,code=" + status);
                        } else if (status == 4) {
                            ToastUtils.showLong("url不在白名单，你可以手动打开以下链接地址：" + s + " ,code=" + status);
                        } else if (status == 2) {
                            ToastUtils.showLong("呼起协议异常" + " ,code=" + status);
                        } else if (status == 0) {
                            //成功,不管了，页面已经调走了
                        } else if (status == -1100) {
                            ToastUtils.showLong(ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + s);
                        }
                    }
                });
            }
        };
        // KeplerAttachParameter is left at its defaults.
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, clickUrl, keplerAttachParameter, openAppAction);
    }

    private static void skipShop(Activity context, String clickUrl, String pid) {

        // The show parameters pick OpenType.Auto, an empty back URL and AlibcNativeFailModeJumpH5
        // as the native-open failure mode.
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao");
        showParams.setBackUrl("");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        // The Taoke params start empty and only pid is set from the link; exParams is sent empty.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid(pid);
        HashMap<String, String> exParams = new HashMap<String, String>();
        AlibcTrade.openByUrl(context, "", clickUrl, null,
                new WebViewClient(), new WebChromeClient(), showParams, taokeParams, exParams,
                new AlibcTradeCallback() {
                    // Both trade callbacks only log, so the caller gets no result.
                    @Override
                    public void onTradeSuccess(AlibcTradeResult tradeResult) {
                        L.d("request success");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        L.d("code=" + code + ", msg=" + msg);
                    }
                });
    }

    public static void startOutUrlActivity(Activity context, String linkUrl) {
        if (StringUtils.isEmpty(linkUrl))
            return;
        // If no installed app resolves the ACTION_VIEW intent, the method returns without any
        // message.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        if (intent.resolveActivity(context.getPackageManager()) != null) { // 防止没有安装的情况
            context.startActivity(intent);
        }
    }

    /**
     * 根据linkType跳转
     *
     * @param context
     * @param linkType 0：应用内部链接，1：外部链接
     * @param linkUrl
     * @param linkTypeUrl
     */
    public static void startAppActivity(Activity context, int linkType, String linkUrl, String linkTypeUrl) {
        // Any linkType other than 0 or 1 does nothing. linkTypeUrl is handed to startUrlSkip,
        // which does not read it.
        if (linkType == 0) {//0：应用内部链接
            ActivityUtil.startUrlSkip(context, linkUrl, linkTypeUrl);
        }
        if (linkType == 1) {//1：外部链接
            ActivityUtil.startOutUrlActivity(context, linkUrl);
        }
    }

    public static void showVipDialog(Context context) {
        // getActivityByContext resolves the hosting Activity from the context. The dialog is then
        // shown on the framework android.app fragment manager with an empty tag.
        UserVipDialogFragment vipDialog = new UserVipDialogFragment();
        vipDialog.show(ActivityUtils.getActivityByContext(context).getFragmentManager(), "");
    }

    /**
     * Activity跳转辅助类
     *
     * @param context       上下文
     * @param targetClass   目标要跳转的activity
     * @param extraKeyValue 跳转后需要传递的参数，可不传，一旦传递个数要成对，key,value
     */
    public static void startActivity(Context context, Class<? extends Activity> targetClass, String... extraKeyValue) {
        // Extras are added only when the count is even; with an odd count every extra is skipped,
        // but the activity still starts. The loop advances two per pair, so ("EXTRA_URL", url)
        // adds one String extra.
        Intent intent = new Intent(context, targetClass);
        if (extraKeyValue != null && extraKeyValue.length % 2 == 0) {
            for (int i = 0; i < extraKeyValue.length; i++) {
                intent.putExtra(extraKeyValue[i], extraKeyValue[i + 1]);
                i++;
            }
        }
        context.startActivity(intent);
    }

    /*若是商品链接则跳转商品详情，否则按linkType跳转*/
    public static void toGoodDetailActivity(Activity activity, String rightUrl, int type) {
        // Parsing of goodsId and shopType matches the single-argument overload. Any other link
        // falls to startAppActivity with type as linkType (0 in-app, 1 external) and an empty
        // linkTypeUrl.
        if (rightUrl.contains(PageConfig.RIGHT_GOODS_DETAILS)) {
            rightUrl = rightUrl.substring(rightUrl.indexOf("goodsId="));
            String goodId = "";
            String shopType = "1";
            if (rightUrl.contains("shopType")) {
                String shopTypeTemp = rightUrl.substring(rightUrl.indexOf("&shopType="));
                goodId = rightUrl.substring(8, rightUrl.length() - shopTypeTemp.length());
                shopType = shopTypeTemp.substring(10);
            } else {
                goodId = rightUrl.substring(8);
            }
            if (AppCodeUtils.isFirst()) {
                ARouter.getInstance().build("/rights/NewProductDetailActivity").withString("goodsId", goodId)
                        .withString("shopType", shopType).navigation();
            }
            if (AppCodeUtils.isThird()) {
                ARouter.getInstance().build("/third/NewProductDetailActivity").withString("goodsId", goodId)
                        .withString("shopType", shopType).navigation();
            }
        } else {
            ActivityUtil.startAppActivity(activity, type, rightUrl, "");
        }
    }
}
