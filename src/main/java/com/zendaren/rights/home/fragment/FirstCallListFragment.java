/*
 * Shows one page of phone-fee coupons for the type and couponType given to the constructor:
 * initData loads them into PhoneFeeAdapter, and when type is 1 it also fills the host activity's
 * top area. Tapping a status-2 coupon that is not yet watched records its id and position and
 * shows the credit dialog as a prompt. Pressing that dialog opens the reward video, whose
 * transaction id goes with the coupon id to getPhoneFeeWatch. On success that row is marked
 * watched and the dialog is shown again with result content. callPosition, couponId and isFinish
 * are shared by the click handler and these callbacks, so the click must set them before the
 * dialog opens.
 */
package com.zendaren.rights.home.fragment;

import android.os.Bundle;
import android.util.ArrayMap;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.zendaren.rights.R;
import com.zendaren.rights.R2;
import com.zendaren.rights.home.activity.MyCallTicketActivity;
import com.zendaren.rights.home.adapter.PhoneFeeAdapter;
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
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

/**
 * The generic argument makes getAttachActivity return MyCallTicketActivity, which initData relies
 * on to call setTopData.
 */
public class FirstCallListFragment extends MyFragment<MyCallTicketActivity> {

    @BindView(R2.id.rv_call)
    RecyclerView rvCall;

    PhoneFeeAdapter mPhoneFeeAdapter;

    private int type;

    private String couponType;

    private String couponId;

    /**
     * Adapter position of the coupon whose video is in progress; onSuccess updates that row.
     */
    private int callPosition;

    /**
     * Last watchDayCount the server returned; it is copied onto the watched coupon.
     */
    private int watchDayCount;

    private boolean isFinish = true;

    RewardVideoDialog.Builder mRewardVideoDialog;

    NewCallCreditDialog.Builder mNewCallCreditDialog;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them; the
     * arguments bundle carries the values.
     */
    public FirstCallListFragment() {
    }

    public FirstCallListFragment(int type,String couponType) {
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
        // getArguments must be non-null here, so the fragment has to be created through the
        // two-argument constructor (or have arguments set) before it is shown.
        type = getArguments().getInt("type");
        couponType = getArguments().getString("couponType");
        rvCall.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPhoneFeeAdapter = new PhoneFeeAdapter(R.layout.item_first_call, getActivity(),couponType);
        rvCall.setAdapter(mPhoneFeeAdapter);

        mPhoneFeeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Statuses 1 and 5 open the coupon's use URL with an empty title, 2 starts the video
            // flow, and 3, 4 or any other value do nothing.
            switch (mPhoneFeeAdapter.getItem(position).getStatus()){
                case 1:
                case 5:
                    ActivityUtil.startUrlActivity(getActivity(), mPhoneFeeAdapter.getItem(position).getUseUrl(),"");
                    break;
                case 2:
                    // isLook becomes true only after getPhoneFeeWatch succeeds for this row, so an
                    // item is offered its video once per load.
                    if(mPhoneFeeAdapter.getItem(position).isLook()){
                        ToastUtils.showLong("今日视频已完成");
                    }else{
                        callPosition = position;
                        couponId = mPhoneFeeAdapter.getItem(position).getId();
                        // A previous success leaves isFinish false, so it is reset here so that
                        // pressing the prompt plays the video.
                        isFinish = true;
                        mNewCallCreditDialog.setPrompt().showBannerVideo();
                    }
                    break;
                case 3:
                case 4:
                    break;
            }
        });

        // Built once and reused for every coupon; onLook hands back the transaction id, which
        // getPhoneFeeWatch sends with the stored couponId.
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog, String transId) {
                        getPhoneFeeWatch(transId);
                    }
                });

        // One credit dialog serves both as the prompt before the video and as the result after it.
        mNewCallCreditDialog = new NewCallCreditDialog.Builder(getAttachActivity())
                .setListener(new NewCallCreditDialog.Builder.OnListener() {
                    @Override
                    public void onLook() {
                        mNewCallCreditDialog.dismiss();
                        // isFinish is true while the dialog offers a coupon's video and false once
                        // that video is counted; then pressing the credit dialog only dismisses it.
                        if(isFinish){
                            mRewardVideoDialog.showAndPlay();
                        }
                    }
                });
    }

    /**
     * Posts couponId and transId as the request body; the subscription is tied to the host
     * activity's ON_DESTROY, and onRefresh re-sends the same transId.
     */
    private void getPhoneFeeWatch(String transId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("couponId",couponId);
        map.put("transId",transId);
        NetWorkManager.getRequest().getPhoneFeeWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getAttachActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<JsonObject>(getAttachActivity()) {
                    @Override
                    protected void onSuccess(JsonObject data) {
                        // The response must carry an integer watchDayCount, because the
                        // missing-key case yields null and the call would fail.
                        watchDayCount = data.get("watchDayCount").getAsInt();
                        mPhoneFeeAdapter.getItem(callPosition).setWatchDayCount(watchDayCount);
                        mPhoneFeeAdapter.getItem(callPosition).setLook(true);
                        mPhoneFeeAdapter.notifyItemChanged(callPosition);
                        // Cleared before the dialog is shown again, so pressing it now only
                        // dismisses it instead of replaying a video.
                        isFinish = false;
                        mNewCallCreditDialog.setContent();
                        mNewCallCreditDialog.showBannerVideo();
                    }

                    @Override
                    protected void onRefresh() {
                        getPhoneFeeWatch(transId);
                    }
                });
    }

    @Override
    protected void initData() {
        // type is sent as its decimal text, for example 1 becomes "1", with couponType beside it.
        Map<String, String> map = new ArrayMap<>();
        map.put("type",Integer.toString(type));
        map.put("couponType",couponType);
        NetWorkManager.getRequest().getPhoneFeeCouponData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<PhoneFeeBean>(getAttachActivity()) {
                    @Override
                    protected void onSuccess(PhoneFeeBean data) {
                        // Stores the ad platform chosen by the server in UserInfoManager before
                        // the list is shown.
                        UserInfoManager.setSplashAdFlag(data.selectedAdPlatform);
                        mPhoneFeeAdapter.setList(data.getRows());
                        // Only the type-1 page pushes totals and rules to the activity, so several
                        // pages can share one host without overwriting each other.
                        if(type == 1){
                            getAttachActivity().setTopData(data.getTotalAmount(),data.getRules());
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // onRefresh re-runs the whole load with the same type and couponType.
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
