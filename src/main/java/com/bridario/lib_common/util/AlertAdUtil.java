/*
 * Asks the server whether a popup should appear for a given scene and shows it.
 * showAlertAdWithActivity starts the request. On success, getPopupData bumps a per-scene counter
 * in HttpConfig and, when the popup is marked to show, opens either an image dialog or a coin
 * reward dialog. Values for either dialog are copied from the response into a Bundle. The
 * subscription is tied to the activity's lifecycle.
 */
package com.bridario.lib_common.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.AlertViewInfo;
import com.bridario.lib_common.dialogFragment.HomeDialogFragment;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.http.HttpConfig;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

public class AlertAdUtil {


    // 检查广告弹窗
    public static void showAlertAdWithActivity(BaseActivity context, String scene, int clickNum) {
        // 获取弹窗接口
        getPopupData(context, scene, clickNum);
    }

    private static void getPopupData(BaseActivity context, String scene, int clickNum) {
        // The body carries the scene name, and clickNum as a decimal string under
        // clickNumAfterOpen.
        Map<String, String> bodyMap = new ArrayMap<>();
        bodyMap.put("scene", scene);
        bodyMap.put("clickNumAfterOpen", clickNum + "");
        // AutoDispose ends the subscription on ON_DESTROY, so a response that arrives after the
        // activity is destroyed does not reach onSuccess.
        NetWorkManager.getRequest().getPopupData(HttpUtil.getRequestBody(bodyMap))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<AlertViewInfo>(context) {
                    @Override
                    protected void onSuccess(AlertViewInfo response) {
                        // Counters rise on every successful response, whether or not a popup is
                        // shown. Scenes other than the five listed change no counter.
                        switch (scene) {
                            case "mallTab":
                                HttpConfig.MALL_TAB_NUM++;
                                break;
                            case "myTab":
                                HttpConfig.MY_TAB_NUM++;
                                break;
                            case "recTab":
                                HttpConfig.REC_TAB_NUM++;
                                break;
                            case "rightsTab":
                                HttpConfig.RIGHTS_TAB_NUM++;
                                break;
                            case "taskTab":
                                HttpConfig.TASK_TAB_NUM++;
                                break;
                        }
                        if (response.getPopup().isShow()) {
                            // popType 0 opens the image dialog and 2 opens the coin dialog; other
                            // types show nothing.
                            switch (response.getPopup().popType) {
                                case 0://PopupBean类型
                                    showAlertImg(context, response);
                                    break;
                                case 2:
                                    showAccountDialog(response.getPopup().coinNum, context);
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // Re-sends the same request with the same scene and clickNum.
                        getPopupData(context, scene, clickNum);
                    }
                });
    }

    public static void showAlertImg(BaseActivity context, AlertViewInfo alertViewInfo) {
        // The popup's picture, link, title and openType go to HomeDialogFragment under matching
        // keys, and the dialog is shown with an empty tag.
        HomeDialogFragment dialog = new HomeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", alertViewInfo.getPopup().getPicUrl());
        bundle.putString("linkUrl", alertViewInfo.getPopup().getLinkUrl());
        bundle.putString("title", alertViewInfo.getPopup().getTitle());
        bundle.putInt("openType", alertViewInfo.getPopup().getOpenType());
        dialog.setArguments(bundle);
        dialog.show(context.getFragmentManager(), "");
    }
    // 展示金币对话框

    public static void showAccountDialog(int coinNum, Activity activity) {
        // coinNum is used twice: as display text and as the plain number string rewardCoins. For
        // example, 50 gives "+50金币" and "50"; type is fixed at 2.
        SignAndBannerAdDialogFragment dialog = new SignAndBannerAdDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "随机金币已经准备好");
        bundle.putString("coins", "+" + coinNum + "金币");
        bundle.putString("content", "点击领取");
        bundle.putString("rewardCoins", coinNum + "");
        bundle.putInt("type", 2);
        dialog.setArguments(bundle);
        dialog.show(activity.getFragmentManager(), "");
    }
}
