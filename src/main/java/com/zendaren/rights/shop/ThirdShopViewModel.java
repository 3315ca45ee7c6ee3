/*
 * Handles clicks from the shop screen, bound through the layout's vm variable. A tap on the search
 * bar opens search, and a tap on the sign icon opens the sign page. Any other view id does
 * nothing.
 */
package com.zendaren.rights.shop;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.zendaren.rights.R;
import com.zendaren.rights.repository.CommonRepository;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;

import javax.inject.Singleton;

@Singleton
public class ThirdShopViewModel extends ViewModel {

  private CommonRepository repository;

  public ThirdShopViewModel(CommonRepository repository){
    this.repository = repository;
  }

  public void getShopTabData() {

  }

  public View.OnClickListener viewClick = v -> {
    // A false result from singleClick drops the tap, so rapid repeats don't open a page twice.
    if (!ViewClickUtil.singleClick()) {
      return;
    }
    int viewId = v.getId();
    if (viewId == R.id.ll_shop_search) {
      ActivityUtil.toSearchActivity(PageConfig.RIGHT_HOME_SEARCH +
              "?searchName=");
    } else if (viewId == R.id.iv_sign) {
      ActivityUtil.toMySignActivity();
    }
  };
}
