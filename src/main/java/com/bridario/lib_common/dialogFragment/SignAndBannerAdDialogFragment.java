/*
 * Shows a non-cancellable dialog with a title, coin amount, action button and banner ad, and on
 * the reward path plays a rewarded video and asks the server to credit coins. Bundle arguments set
 * the text plus two numbers: type picks what follows a watched video, and goSignType picks what
 * the action button does. After coins are credited, it dismisses itself and opens a fresh instance
 * of this class as a success dialog, whose arguments decide its button. Cancel, outside touch and
 * the back key are blocked, so only the action button or the close icon closes it.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.gson.JsonObject;
import com.bridario.lib_common.R;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.event.ChangeAccount;
import com.bridario.lib_common.event.EraseViewEvent;
import com.bridario.lib_common.gromore.GroMoreBannerUtils;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SignAndBannerAdDialogFragment
        extends DialogFragment
        implements View.OnClickListener {

    private static final String TAG = SignAndBannerAdDialogFragment.class.getName();
    /**
     * Set in onAttach and used in onCreateView for the inflater and the banner ad, so it must be
     * set before the view is built.
     */
    private Activity mContext;
    private TextView mTvTitle;
    private TextView mTvCoinsNum;
    private ImageView mIvDismiss;
    private Button mCreativeButton;
    private FrameLayout mBannerContainer;
    private TextView mTvLockRewardVideo;

    private String title;
    private String coins;
    private String content;
    /**
     * Both read 0 when the bundle lacks them, since Bundle.getInt defaults to 0, and 0 falls into
     * the else branches of onLook and onClick.
     */
    private int type;
    private int goSignType;
    private TTAdNative mTTAdNative;
    private GMBannerAd mTTBannerViewAd;
    private String rewardCoins;
    RewardVideoDialog.Builder mRewardVideoDialog;
    String placementId = UserInfoManager.getTopOnBannerAdCode();
    /**
     * Starts empty and is filled by the video callback before rewardCoinAfterWatch reads it; an
     * empty value leaves transId out of the request.
     */
    private String mTransId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_dialog_banner_ad, container);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvCoinsNum = view.findViewById(R.id.tv_coins_num);
        mTvLockRewardVideo = view.findViewById(R.id.tv_lock_reward_video);
        mBannerContainer = view.findViewById(R.id.banner_container);
        mIvDismiss = view.findViewById(R.id.iv_dismiss);

        mIvDismiss.setOnClickListener(this);
        mTvLockRewardVideo.setOnClickListener(this);
        // The banner ad object is created before initGroMore hands it, with the container, to the
        // shared banner helper; onDestroy destroys this same object.
        mTTBannerViewAd = new GMBannerAd(mContext, UserInfoManager.getKeyGromoreBannerAdCode());
        initGroMore();
        // initData builds the reward video dialog, whose constructor already loads the rewarded ad
        // outside audit mode, so the ad loads when this view is created rather than on tap.
        initData();


        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for KEYCODE_BACK consumes both its down and up events, so back never
        // reaches the dialog's default handling; other keys pass through.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //拦截返回键
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    private void initData() {

        Bundle bundle = getArguments();
        // Without arguments the strings stay null and both ints stay 0, so the views show empty
        // text and the action button plays a video.
        if (bundle != null) {
            title = bundle.getString("title");
            coins = bundle.getString("coins");
            content = bundle.getString("content");
            type = bundle.getInt("type");
            goSignType = bundle.getInt("goSignType");
            rewardCoins = bundle.getString("rewardCoins");
        }
        mTvTitle.setText(title);
        mTvCoinsNum.setText(coins);
        mTvLockRewardVideo.setText(content);

        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog, String transId) {
                        // The transId is saved before branching so that rewardCoinAfterWatch can
                        // send it.
                        SignAndBannerAdDialogFragment.this.mTransId = transId;
                        // type 1 only posts erase event "4" with the video's transId and closes, with
                        // no coin request. All other types credit coins on the server.
                        if (type == 1) {
                            EventBus.getDefault().post(new EraseViewEvent("4", transId));
                            dismissDialog();
                        } else {
                            rewardCoinAfterWatch();
                        }
                    }
                });
    }

    private void initGroMore() {
        GroMoreBannerUtils.getInstance().initGroMoreBanner(mTTBannerViewAd, mBannerContainer);
        GroMoreBannerUtils.getInstance().loadAdWithCallback();
    }


    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }


    /**
     * Posts rewardCoins and, when present, the video's transId to the server; on success it
     * refreshes the account and replaces this dialog with a success dialog.
     */
    private void rewardCoinAfterWatch() {
        Map<String, String> map = new ArrayMap<>();

        map.put("rewardCoinNum", rewardCoins);

        // TextUtils.isEmpty is true for both null and an empty string, so either one leaves
        // transId out.
        if (!TextUtils.isEmpty(mTransId)) {
            map.put("transId",mTransId);
        }

        NetWorkManager.getRequest()
                .rewardCoinAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new HttpObserver<JsonObject>(getActivity()) {
                    // onRefresh calls this method again, rebuilding the map from the current
                    // fields, so a retry sends the same rewardCoins and transId.
                    @Override
                    protected void onRefresh() {
                        rewardCoinAfterWatch();
                    }

                    @Override
                    protected void onSuccess(JsonObject object) {

                        // ChangeAccount is posted before dismissal; dismissDialog returns without
                        // closing when the activity is gone or finishing.
                        EventBus.getDefault().post(new ChangeAccount());
                        L.i("wwb", type + "");
                        dismissDialog();

                        // The success dialog's button follows the type. For example, type 3 with
                        // rewardCoin "50" gives coins "50金币", button "继续赚金币" and goSignType 3, so
                        // a tap opens the sign-in page. Every branch reads rewardCoin from the
                        // response as a string, so the response must contain it.
                        if (type == 2) {
                            SignAndBannerAdDialogFragment signAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "金币领取成功");
                            bundle.putString("coins", object.get("rewardCoin").getAsString() + "金币");
                            bundle.putString("content", "确定");
                            bundle.putInt("goSignType", 2);
                            signAndBannerAdDialogFragment.setArguments(bundle);
                            signAndBannerAdDialogFragment.show(getFragmentManager(), "");
                        } else if (type == 3) {
                            SignAndBannerAdDialogFragment signAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "金币领取成功");
                            bundle.putString("coins", object.get("rewardCoin").getAsString() + "金币");
                            bundle.putString("content", "继续赚金币");
                            bundle.putInt("goSignType", 3);
                            signAndBannerAdDialogFragment.setArguments(bundle);
                            signAndBannerAdDialogFragment.show(getFragmentManager(), "");
                        } else {
                            // No goSignType, type or rewardCoins go into this bundle, so the new
                            // instance reads 0, 0 and null and its button plays another video.
                            // With rewardCoin "50" it shows "+50金币".
                            SignAndBannerAdDialogFragment signAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "金币领取成功");
                            bundle.putString("coins", "+" + object.get("rewardCoin").getAsString() + "金币");
                            bundle.putString("content", "看视频再赚100金币");
                            signAndBannerAdDialogFragment.setArguments(bundle);
                            if (getFragmentManager() != null) {
                                signAndBannerAdDialogFragment.show(getFragmentManager(), "");
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_lock_reward_video) {
            // goSignType 2 only closes, 3 opens the sign-in page and then closes, and any other
            // value, including the default 0, plays the rewarded video without closing this
            // dialog.
            if (goSignType == 2) {
                dismissDialog();

            } else if (goSignType == 3) {
                ActivityUtil.startUrlActivity(getActivity(), PageConfig.RIGHT_MY_SIGN_IN, "");
                this.dismissDialog();
            } else {
                mRewardVideoDialog.showAndPlay(); //赚钱任务 看激励视频
            }
        } else if (id == R.id.iv_dismiss) {
            //关闭
            EventBus.getDefault().post(new EraseViewEvent("3"));
            dismissDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTBannerViewAd != null) {
            mTTBannerViewAd.destroy();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show commits a fragment transaction, which throws IllegalStateException once the
        // activity has saved its state; the exception is swallowed and the dialog simply does not
        // appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {

        }
    }

    public void dismissDialog() {

        // Skips dismissal when the fragment has no activity or the activity is finishing;
        // otherwise dismissAllowingStateLoss closes the dialog even after state was saved, without
        // throwing.
        if (getActivity() == null || getActivity().isFinishing()) {

            return;
        }

        super.dismissAllowingStateLoss();
    }
}
