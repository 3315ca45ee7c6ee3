package com.zendaren.rights.home.seckill;

import android.util.ArrayMap;

import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.bean.SeckillBean;
import com.bridario.lib_common.bean.WatchBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class NewSecKillRepository {
    @Inject
    public NewSecKillRepository() {
    }

    /**
     * productId and transId are always sent. adLastTime is added under the key "adLaseTime", spelled
     * exactly so, only when it is greater than 0.
     */
    public Observable<ResponseModel<WatchBean>> getDebrisAfterWatch(int productId, int adLastTime, String transId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("productId", Integer.toString(productId));
        if (adLastTime > 0) {
            params.put("adLaseTime", adLastTime + "");
        }
        params.put("transId", transId);
        return NetWorkManager.getRequest().getDebrisAfterWatch(HttpUtil.getRequestBody(params));
    }

    /**
     * The type is sent as a string: the activity's "type" extra, or "1" without one.
     */
    public Observable<ResponseModel<SeckillBean>> getSecKillData(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        return NetWorkManager.getRequest().getSeckillData(HttpUtil.getRequestBody(params));
    }
}
