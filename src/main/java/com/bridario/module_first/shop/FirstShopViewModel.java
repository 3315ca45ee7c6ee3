/*
 * Holds one click listener for the shop layout, which routes each tap by view id.
 */
package com.bridario.module_first.shop;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.module_first.R;

import javax.inject.Singleton;

@Singleton
public class FirstShopViewModel extends ViewModel {

    /**
     * ViewClickUtil.singleClick gates repeated taps. Both search views open the search page with
     * RIGHT_HOME_SEARCH and an empty searchName query, and the top image opens the sign page.
     */
    public View.OnClickListener viewClick = view -> {
        if (!ViewClickUtil.singleClick()) return;
        int id = view.getId();
        if (id == R.id.tv_search_good || id == R.id.tv_search_goods) {
            ActivityUtil.toSearchActivity(PageConfig.RIGHT_HOME_SEARCH + "?searchName=");
        } else if (id == R.id.iv_top) {
            ActivityUtil.toMySignActivity();
        }
    };

    private FirstShopRepository repository;


    public FirstShopViewModel(FirstShopRepository repository) {
        this.repository = repository;
    }

    public void getShopTabData(){

    }
}
