/*
 * Shows a list of call coupons fetched by type and couponType and lets the user act on each one.
 * Tapping a coupon with status 2 stores its position and id and opens NewCallCreditDialog. That
 * dialog's button starts a reward video, whose transId is posted back to record the watch; the
 * item is then marked as watched and the dialog reappears with new content. Status 1 or 5 opens
 * the coupon's use URL instead. callPosition, couponId and isFinish carry state from the tap to
 * the server reply.
 */
package com.bridario.module_first.home.fragment;

import android.os.Bundle;
import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.MyFragment;
import com.bridario.lib_common.bean.PhoneFeeBean;
import com.bridario.lib_common.dialog.NewCallCreditDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.LoadingObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.bridario.module_first.home.activity.MyCallTicketActivity;
import com.zendaren.rights.home.adapter.PhoneFeeAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

/**
 * Typed on MyCallTicketActivity so that getAttachActivity() can call setTopData directly.
 */
public class FirstCallListFragment extends MyFragment<MyCallTicketActivity> {


    @BindView(R2.id.rv_call)
    RecyclerView rvCall;

    PhoneFeeAdapter mPhoneFeeAdapter;
    NewCallCreditDialog.Builder mNewCallCreditDialog;
    RewardVideoDialog.Builder mRewardVideoDialog;
    /**
     * Last count returned by the watch request; it is copied onto the tapped item.
     */
    private int watchDayCount;
    private int type;
    private String couponType;
    private String couponId;
    /**
     * Adapter index of the coupon whose video is in progress. It is read again when the watch
     * reply arrives.
     */
    private int callPosition;
    private boolean isFinish = true;


    /**
     * The system recreates fragments through this no-argument constructor, restoring the arguments
     * saved by the other constructor.
     */
    public FirstCallListFragment() {
    }

    public FirstCallListFragment(int type, String couponType) {
        // Kept in the arguments, so a fragment that the system recreates has them too.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("couponType", couponType);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_call_list;
    }

    @Override
    protected void initView() {
        // The arguments are read here rather than kept from the constructor, so a recreated
        // fragment gets the same values.
        type = getArguments().getInt("type");
        couponType = getArguments().getString("couponType");
        //通话券列表
        rvCall.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPhoneFeeAdapter = new PhoneFeeAdapter(R.layout.item_first_call, getActivity(), couponType);
        rvCall.setAdapter(mPhoneFeeAdapter);
        mPhoneFeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The status picks the action: 2 offers the video, 1 and 5 open the use URL, and any
            // other status ignores the tap.
            switch (mPhoneFeeAdapter.getItem(position).getStatus()) {
                case 2:
                    // isLook marks a coupon whose video the server has already counted. The toast
                    // says that today's video is done.
                    if (mPhoneFeeAdapter.getItem(position).isLook()) {
                        ToastUtils.showLong("今日视频已完成");
                        return;
                    }
                    // Saved before the dialog opens, because the watch request and its reply run
                    // later and need both values.
                    callPosition = position;
                    couponId = mPhoneFeeAdapter.getItem(position).getId();
                    isFinish = true;
                    // Nothing plays yet: the video starts only from this dialog's onLook button.
                    mNewCallCreditDialog.setPrompt().showBannerVideo();
                    break;
                case 1:
                case 5:
                    ActivityUtil.startUrlActivity(getActivity(), mPhoneFeeAdapter.getItem(position).getUseUrl(), "");
                    break;
            }
        });

        // The reward dialog is built with the ad code from UserInfoManager. Once a video finishes,
        // onLook hands over its transId.
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode()).setListener(new RewardVideoDialog.Builder.OnListener() {
            @Override
            public void onLook(BaseDialog dialog, String transId) {
                getPhoneFeeWatch(transId);
            }
        });

        mNewCallCreditDialog = new NewCallCreditDialog.Builder(getAttachActivity()).setListener(new NewCallCreditDialog.Builder.OnListener() {
            @Override
            public void onLook() {
                mNewCallCreditDialog.dismiss();
                // isFinish is true while the dialog offers a coupon's video and false once that
                // video is counted; then this button only closes the dialog.
                if (isFinish) {
                    mRewardVideoDialog.showAndPlay();
                }
            }
        });
    }

    /**
     * Posts the saved couponId with the video's transId. On success, the item at callPosition is
     * updated in place rather than the whole list being reloaded.
     */
    private void getPhoneFeeWatch(String transId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("couponId", couponId);
        map.put("transId", transId);
        NetWorkManager.getRequest()
                .getPhoneFeeWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getAttachActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<JsonObject>(getAttachActivity()) {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        watchDayCount = data.get("watchDayCount").getAsInt();
                        mPhoneFeeAdapter.getItem(callPosition).setWatchDayCount(watchDayCount);
                        mPhoneFeeAdapter.getItem(callPosition).setLook(true);
                        mPhoneFeeAdapter.notifyItemChanged(callPosition);
                        // Cleared before the dialog shows again, so its button now only dismisses
                        // it.
                        isFinish = false;
                        mNewCallCreditDialog.setContent();
                        mNewCallCreditDialog.showBannerVideo();
                    }

                    @Override
                    protected void onRefresh() {
                        // Resends the request with the same transId.
                        getPhoneFeeWatch(transId);
                    }
                });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new ArrayMap<>();
        map.put("type", Integer.toString(type));
        map.put("couponType", couponType);
        NetWorkManager.getRequest()
                .getPhoneFeeCouponData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<PhoneFeeBean>(getAttachActivity()) {
                    @Override
                    protected void onSuccess(PhoneFeeBean phoneFeeBean) {
                        // selectedAdPlatform from the reply is stored through
                        // UserInfoManager.setSplashAdFlag.
                        UserInfoManager.setSplashAdFlag(phoneFeeBean.selectedAdPlatform);
                        mPhoneFeeAdapter.setList(phoneFeeBean.getRows());
                        // Only the type 1 page pushes the total amount and rules to the activity,
                        // so pages of other types do not overwrite them.
                        if (type == 1)
                            getAttachActivity().setTopData(phoneFeeBean.getTotalAmount(), phoneFeeBean.getRules());
                    }

                    @Override
                    protected void onRefresh() {
                        // Repeats the whole list request.
                        initData();
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page that the system restored and never showed has no dialog.
        if (mNewCallCreditDialog != null) {
            mNewCallCreditDialog.onDestroy();
        }

    }
}
