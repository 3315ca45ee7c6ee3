/*
 * Builds and caches one Retrofit client whose interceptor stamps the token and appCode headers on
 * each request, and hands out ApiService proxies from it. getRequest() returns the shared proxy,
 * while getRequest(params) derives a one-off client that also adds a sign header computed from
 * those params and the token.
 */
package com.bridario.lib_common.http;

import com.blankj.utilcode.util.EncryptUtils;
import com.bridario.lib_common.UserInfoManager;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server API (Retrofit + Gson + RxJava2 over OkHttp) at HttpConfig.BASE_URL. Every
 * request carries the user's token ("token") and the app code ("appCode") as headers.
 */
public class NetWorkManager {

    private static Retrofit sRetrofit;
    private static ApiService sRequest;

    private static synchronized Retrofit retrofit() {
        if (sRetrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // Headers are read from UserInfoManager on every request, not when the
                        // client is built, so a token stored after sign-in is used by the next
                        // call without a rebuild.
                        Request request = chain.request().newBuilder()
                                .header("token", UserInfoManager.getUserToken())
                                .header("appCode", UserInfoManager.getAppCode())
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }

    public static synchronized ApiService getRequest() {
        if (sRequest == null) {
            sRequest = retrofit().create(ApiService.class);
        }
        return sRequest;
    }

    /**
     * The API for one request whose body holds params: it also carries the header "sign", the MD5
     * (upper-case hex) of "k1=v1&k2=v2&...&token=<token>" with the keys sorted.
     */
    public static ApiService getRequest(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts the keys, so the signed text does not depend on the caller's map order:
        // {b=2, a=1} with token T gives a=1&b=2&token=T.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("token=").append(UserInfoManager.getUserToken());
        // This signs params but does not send them; the body comes from HttpUtil.getRequestBody,
        // so the caller must pass the same map there or the sign covers other values.
        String sign = EncryptUtils.encryptMD5ToString(text.toString());
        Retrofit base = retrofit();
        OkHttpClient client = ((OkHttpClient) base.callFactory()).newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("sign", sign).build()))
                .build();
        // Builds a new Retrofit and proxy on each call because the sign is fixed into this
        // client's interceptor; reusing the returned ApiService with other params would send a
        // stale sign.
        return base.newBuilder().client(client).build().create(ApiService.class);
    }
}
