/*
 * Builds the two requests for a shop page. Each method puts its values into a map as strings, and
 * HttpUtil turns the map into a request body. The call from NetWorkManager's request interface
 * gets SchedulerProvider's scheduler transform applied. Results come back as an Observable of
 * ResponseModel.
 */
package com.zendaren.rights.shop.child;

import androidx.collection.ArrayMap;

import com.bridario.lib_common.bean.ResponseModel;
import com.bridario.lib_common.bean.ShopBannerConstBean;
import com.bridario.lib_common.bean.ShopGoodListBean;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;

import io.reactivex.Observable;

import java.util.Map;

public class ShopChildRepository {

  public Observable<ResponseModel<ShopGoodListBean>> getGoodList(int shopType, int page) {
    Map<String, String> params = new ArrayMap<>();
    // Both numbers are sent as decimal strings. For example, shopType 1 and page 3 become "1" and
    // "3".
    params.put("shopType", shopType+"");
    params.put("page", page+"");
    return NetWorkManager.getRequest()
            .getGoodList(HttpUtil.getRequestBody(params))
            .compose(SchedulerProvider.getInstance().applySchedulers());
  }

  public Observable<ResponseModel<ShopBannerConstBean>> getBannerConst(int shopType) {
    Map<String, String> params = new ArrayMap<>();
    params.put("shopType", shopType+"");
    return NetWorkManager.getRequest()
            .getBannerConst(HttpUtil.getRequestBody(params))
            .compose(SchedulerProvider.getInstance().applySchedulers());
  }

}
