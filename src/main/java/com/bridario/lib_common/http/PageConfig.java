package com.bridario.lib_common.http;

/**
 * In-app links ("rights://<page>[?params]") that ActivityUtil.startActivity dispatches with
 * contains(), in its order; no link contains a key tested before its own.
 */
public class PageConfig {

    public static final String RIGHT_MY_SIGN_IN = "rights://mySignIn";
    public static final String RIGHT_MY_SCRAPE_CARD = "rights://myScrapeCard";
    /** ?type=0|1 */
    public static final String RIGHT_HOME_SECKILL = "rights://homeSeckill";
    /** ?type=.. (default 0) */
    public static final String RIGHT_HOME_PRIZE = "rights://homePrize";
    public static final String RIGHT_HOME_COUPON = "rights://homeCoupon";
    /** ?type=1 (rebate) | 2 (discount) */
    public static final String RIGHT_HOME_CALL_TICKET = "rights://homeCallTicket";
    /** ?searchName=.. */
    public static final String RIGHT_HOME_SEARCH = "rights://homeSearch";
    public static final String RIGHT_HOME_LUCKY_WHEEL = "rights://homeLuckyWheel";
    /** ?returnType=.. */
    public static final String RIGHT_MY_TAKE_RED_BAG = "rights://myTakeRedBag";
    public static final String RIGHT_MY_INCOME = "rights://myIncome";
    public static final String RIGHT_MY_NEWS = "rights://myNews";
    public static final String RIGHT_MY_SHOP_ORDER = "rights://myShopOrder";
    public static final String RIGHT_MY_COINS = "rights://myCoins";
    public static final String RIGHT_MY_COLLECTION = "rights://myCollection";
    /** ?withdrawaltype=shoppingAmount|redBagAmount|phoneFeeAmount */
    public static final String RIGHT_MY_WITHDRAW = "rights://myWithdraw";
    /** The main screen; ?tab=<one digit>[&convert=..] */
    public static final String RIGHT_HOME = "rights://main";
    /** ?goodsId=..[&shopType=..] */
    public static final String RIGHT_GOODS_DETAILS = "rights://goodsDetails";

    /** Animated sign-in entry icons, served by the app's server. */
    public static final String SIGN_URL_GIF = HttpConfig.BASE_URL + "static/sign.gif";
    public static final String Third_SIGN_URL_GIF = HttpConfig.BASE_URL + "static/third_sign.gif";
}
