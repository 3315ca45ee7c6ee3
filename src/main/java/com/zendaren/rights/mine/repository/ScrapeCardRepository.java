/*
 * Exposes the two scrape-card network calls as Observables and leaves threading and subscription
 * to the caller. The view model chains them, so a draw result is followed by a fresh load of the
 * limit data.
 */
package com.zendaren.rights.mine.repository;

import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.bean.ScrapeCardData;
import com.bridario.lib_common.bean.ScrapeCardLimitData;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class ScrapeCardRepository {
    @Inject
    public ScrapeCardRepository() {

    }

    public Observable<ResponseModel<ScrapeCardLimitData>> getScrapeCardLimitData() {
        return NetWorkManager.getRequest().getScrapeCardLimitData();
    }

    public Observable<ResponseModel<ScrapeCardData>> getScrapeCardRes(Map<String, String> params) {
        // HttpUtil turns the params map into the request body. The view model fills in the type
        // and transId keys.
        return NetWorkManager.getRequest().getScrapeCardRes(HttpUtil.getRequestBody(params));
    }
}
