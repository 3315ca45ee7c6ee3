/*
 * Runs the cash exchange tab of the home screen: it shows the coin balance, four shaking red
 * envelope bags, two grids of server-driven entries and a chain of dialogs. onCreateView binds the
 * views, builds the dialogs and starts the animations. onResume and onHiddenChanged then fetch the
 * balance and the red envelope data. Each data response is stored in mQuickWithdrawLimitData,
 * handed to the obtain dialog and drawn by initView. Taps on a bag, on the page or in the dialog,
 * go through setRedView and setInitClick, which either open withdrawal or play a reward video
 * whose token is posted back, followed by a reload.
 */
package com.bridario.module_first.home.fragment;

import android.animation.AnimatorSet;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.BaseFragment;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.BaseInfoBean;
import com.bridario.lib_common.bean.NewRegBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.dialog.ConvertDialog;
import com.bridario.lib_common.dialog.ConvertDialogFragment;
import com.bridario.lib_common.dialog.ConvertLeaveDialog;
import com.bridario.lib_common.dialog.ConvertObtainDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.DisplayUtils;
import com.bridario.lib_common.view.FloatBallView;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.home.adapter.CashOperationAdapter;
import com.zendaren.rights.mine.adapter.OperationAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *    desc   : 首页兑换页面
 */
public class CashFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; these four entry icons are only click targets,
     * and onClick opens the matching screen for each.
     */
    @BindView(R2.id.iv_packet)
    AppCompatImageView ivPacket;
    @BindView(R2.id.iv_card)
    AppCompatImageView ivCard;
    @BindView(R2.id.iv_sign)
    AppCompatImageView ivSign;
    @BindView(R2.id.iv_lucky)
    AppCompatImageView ivLucky;
    /**
     * Filled with the coin value from baseInfo on every onResume and whenever the fragment becomes
     * visible again.
     */
    @BindView(R2.id.tv_gold)
    AppCompatTextView tvGold;
    /**
     * Bag n shows entry n-1 of the detail list and is shaken by animatorSetn; the same 1..4
     * numbering is used by setRedView.
     */
    @BindView(R2.id.iv_red_bag1)
    ImageView mIvRedBag1;
    @BindView(R2.id.iv_red_bag2)
    ImageView mIvRedBag2;
    @BindView(R2.id.iv_red_bag3)
    ImageView mIvRedBag3;
    @BindView(R2.id.iv_red_bag4)
    ImageView mIvRedBag4;

    /**
     * Each content label is hidden for status 0, shown as it is for status 1, and filled with the
     * amount for status 2; the withdraw label is shown only for status 2.
     */
    @BindView(R2.id.tv_red_bag_content1)
    TextView mTvRedBagContent1;
    @BindView(R2.id.tv_red_bag_withdraw1)
    TextView mTvRedBagWithdraw1;
    @BindView(R2.id.tv_red_bag_content2)
    TextView mTvRedBagContent2;
    @BindView(R2.id.tv_red_bag_withdraw2)
    TextView mTvRedBagWithdraw2;
    @BindView(R2.id.tv_red_bag_content3)
    TextView mTvRedBagContent3;
    @BindView(R2.id.tv_red_bag_withdraw3)
    TextView mTvRedBagWithdraw3;
    @BindView(R2.id.tv_red_bag_content4)
    TextView mTvRedBagContent4;
    @BindView(R2.id.tv_red_bag_withdraw4)
    TextView mTvRedBagWithdraw4;


    /**
     * Each of the first four sets is bound to one bag in initAnimator, cancelled by initView once
     * that bag's status is no longer 0, and cancelled again in onDestroy.
     */
    AnimatorSet animatorSet1 = new AnimatorSet();
    AnimatorSet animatorSet2 = new AnimatorSet();
    AnimatorSet animatorSet3 = new AnimatorSet();
    AnimatorSet animatorSet4 = new AnimatorSet();
    AnimatorSet animatorSet5 = new AnimatorSet();

    /**
     * Adapter of the two-column top grid, which getOpSiteData limits to four entries.
     */
    private CashOperationAdapter cashOperationAdapter;
    private OperationAdapter operationAdapter;

    /**
     * Top grid of operation entries; the middle grid below it has four columns and no size limit.
     */
    @BindView(R2.id.rl_cash_top)
    RecyclerView rlCashTop;
    @BindView(R2.id.rl_cash_middle)
    RecyclerView rlCashMiddle;

    /**
     * Last successful server response, null until the first one arrives and replaced on each
     * reload; setRedView, setInitClick and the obtain dialog's dismiss listener all read it.
     */
    private QuickWithdrawLimitData mQuickWithdrawLimitData;


    /**
     * Its left view is hidden, and its height is grown by the status bar height in onCreateView.
     */
    @BindView(5344)
    TitleBar mTitleBar;  //TitleBar

    /**
     * Parent that receives the floating ball view added in onCreateView.
     */
    @BindView(5078)
    RelativeLayout rlCash;//Load the root view of cash fragment page

    private String type = "1";   //Marks the clicked red envelope: 2 for the first, 3 for the second, 4 for the third, 5 for the fourth


    private ConvertDialog.Builder mConvertDialog;//Conversion reward dialog box
    /**
     * Root inflated in onCreateView and returned as the fragment's view; ButterKnife binds against
     * it.
     */
    private View mView;

    private ConvertObtainDialog.Builder mConvertObtainDialog; //Red envelope has been obtained

    private ConvertLeaveDialog.Builder mConvertLeaveDialog;//Unlock Red Envelope Dialog Box

    /**
     * Stays null until getRedBagForNewReg returns a non-zero amount; it is shown only from the
     * conversion dialog's onLook.
     */
    private ConvertDialogFragment mNewRegDialog; //New-user reward dialog, built from the server response

    /**
     * Read from the "convert" preference in onCreateView; onLook writes true there, so the
     * conversion dialog opens once per install rather than once per view.
     */
    private boolean isConvertSeen = false;//Whether the conversion dialog has already been shown

    /**
     * Starts true, so only the null check on mNewRegDialog keeps onLook from showing a dialog
     * before the new-user response arrives.
     */
    private boolean isShowReg = true;  //Whether to display the new reward dialog

    /**
     * Built in initData; setInitClick plays it for unopened bags, and its onLook token drives
     * getQuickWithdrawResAfterWatch.
     */
    RewardVideoDialog.Builder mRewardVideoDialog;

    public static CashFragment newInstance() {
        return new CashFragment();
    }


    /**
     * The order matters: views are bound first, the three dialog builders are created before
     * initData because initData may show the obtain dialog, and initAnimator runs before any data
     * so the bags shake until initView cancels opened ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_first_cash, container, false);
        // Every @BindView field is null until this bind, so nothing above it may touch them.
        ButterKnife.bind(this, mView);
        mTitleBar.getLeftView().setVisibility(View.GONE);
        //Set the height of TitleBar to 50dp plus the status bar height
        mTitleBar.setPadding(0,DisplayUtils.getStatusHeight(getBaseActivity()),0,0);
        // The cast assumes the title bar's parent in the layout is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleBar.getLayoutParams();
        // For example, if dip2px gives 150 and the status bar is 72 px, the bar becomes 222 px
        // tall, and its 72 px top padding keeps the 150 px content below the status bar.
        layoutParams.height = (DisplayUtils.dip2px(getBaseActivity(),50.0F)+DisplayUtils.getStatusHeight(getBaseActivity()));
        mTitleBar.setLayoutParams(layoutParams);
        // The floating ball is added on top of the page content each time the view is created.
        FloatBallView v = new FloatBallView(getBaseActivity(), "taskTab");  //Add the floating ball
        rlCash.addView(v);

        //Initialize it.
        isConvertSeen = SPStaticUtils.getBoolean("convert",false);
        // If the new-user response has not arrived when the user taps here, mNewRegDialog is still
        // null and that dialog is not offered again from this path.
        mConvertDialog = new ConvertDialog.Builder(getBaseActivity(), 1).setListener(new ConvertDialog.Builder.OnListener() {
            @Override
            public void onLook() {
                mConvertDialog.dismiss();
                //Show the new-user reward dialog if there is one
                if (isShowReg && mNewRegDialog != null){
                    mNewRegDialog.show(requireActivity().getFragmentManager(),"");
                }
                // Saved only after the tap, so closing the dialog by other means leaves it to
                // appear again on the next view creation.
                SPStaticUtils.put("convert", true);
            }
        });
        mConvertObtainDialog = new ConvertObtainDialog.Builder(getBaseActivity());
        mConvertLeaveDialog = new ConvertLeaveDialog.Builder(getBaseActivity());


        //Click on a red envelope in the dialog
        mConvertObtainDialog.setListener(new ConvertObtainDialog.Builder.OnListener() {
            @Override
            public void onLook(int tag) {
                setRedView(tag);
            }
        });
        //When the interface is closed, determine whether the number of red envelope opening times has been exhausted. If it has been exhausted, open the unlocking dialog box
        mConvertObtainDialog.addOnDismissListener(dialog -> {

            // This listener reads the data from the last completed getQuickWithdrawLimitData call
            // (none yet when the dialog was opened with the page and closed at once).
            // An open count of exactly 0 brings up the unlock dialog every time the red envelope
            // dialog closes, including after the unlock dialog itself reopened it.
            if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getOpenNum() == 0) {
                // Shown on top of the obtain dialog's dismissal; its own onLook reopens the obtain
                // dialog.
                mConvertLeaveDialog.show();
            }
        });
        //Unlock dialog: reopen the red envelope dialog
        mConvertLeaveDialog.setListener(new ConvertLeaveDialog.Builder.OnListener() {
            @Override
            public void onLook() {
                mConvertLeaveDialog.dismiss();
                mConvertObtainDialog.show();
            }
        });

        // Only shown when the "convert" preference has not yet been set by onLook.
        if (!isConvertSeen) {
            mConvertDialog.show();
        }

        initAnimator();
        initData();

        return mView;
    }
    //Add shaking animation to all red envelopes
    private void initAnimator() {
        AnimatorUtils.setSeckill(mIvRedBag1, animatorSet1);
        AnimatorUtils.setSeckill(mIvRedBag2, animatorSet2);
        AnimatorUtils.setSeckill(mIvRedBag3, animatorSet3);
        AnimatorUtils.setSeckill(mIvRedBag4, animatorSet4);
        animatorSet1.start();
        animatorSet2.start();
        animatorSet3.start();
        animatorSet4.start();
    }

    /**
     * Must only run after mQuickWithdrawLimitData is set, which onSuccess of
     * getQuickWithdrawLimitData guarantees. Only the first four detail entries are drawn; bags
     * with no entry keep their previous look. Any status other than 0 or 1 is drawn like 2.
     * Example: statuses [2,0,1] give bag 1 the amount text and the withdraw label, bag 2 the
     * closed image, bag 3 the opened image, and leave bag 4 untouched.
     */
    private void initView() {
        /**
         * status  The current status of the red envelope, 0-not opened, 1-opened, 2-can be withdrawn
         */
        for (int i = 0; i < mQuickWithdrawLimitData.getDetail().size(); i++) {
            if (i == 0) {
                if (mQuickWithdrawLimitData.getDetail().get(0).getStatus() == 0) {
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent1.setVisibility(View.GONE);
                    mTvRedBagWithdraw1.setVisibility(View.GONE);

                } else if (mQuickWithdrawLimitData.getDetail().get(0).getStatus() == 1) {
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent1.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw1.setVisibility(View.GONE);
                    animatorSet1.cancel(); //Stop shaking animation
                } else {
                    mIvRedBag1.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent1.setVisibility(View.VISIBLE);
                    // Shows the amount followed by a fixed three-line caption; the amount is
                    // concatenated as text without formatting.
                    mTvRedBagContent1.setText(mQuickWithdrawLimitData.getDetail().get(0).getAmount()+"元\n无门槛\n提现机会");
                    mTvRedBagWithdraw1.setVisibility(View.VISIBLE);
                    animatorSet1.cancel(); //Stop shaking animation
                }
            } else if (i == 1) {
                if (mQuickWithdrawLimitData.getDetail().get(1).getStatus() == 0) {
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent2.setVisibility(View.GONE);
                    mTvRedBagWithdraw2.setVisibility(View.GONE);

                } else if (mQuickWithdrawLimitData.getDetail().get(1).getStatus() == 1) {
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent2.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw2.setVisibility(View.GONE);
                    animatorSet2.cancel();
                } else {
                    mIvRedBag2.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent2.setVisibility(View.VISIBLE);
                    mTvRedBagContent2.setText(mQuickWithdrawLimitData.getDetail().get(1).getAmount()+"元\n无门槛\n提现机会");
                    mTvRedBagWithdraw2.setVisibility(View.VISIBLE);
                    animatorSet2.cancel();
                }
            } else if (i == 2) {
                if (mQuickWithdrawLimitData.getDetail().get(2).getStatus() == 0) {
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent3.setVisibility(View.GONE);
                    mTvRedBagWithdraw3.setVisibility(View.GONE);

                } else if (mQuickWithdrawLimitData.getDetail().get(2).getStatus() == 1) {
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent3.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw3.setVisibility(View.GONE);
                    animatorSet3.cancel();
                } else {
                    mIvRedBag3.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent3.setVisibility(View.VISIBLE);
                    mTvRedBagContent3.setText(mQuickWithdrawLimitData.getDetail().get(2).getAmount()+"元\n无门槛\n提现机会");
                    mTvRedBagWithdraw3.setVisibility(View.VISIBLE);
                    animatorSet3.cancel();
                }

            } else if (i == 3) {
                if (mQuickWithdrawLimitData.getDetail().get(3).getStatus() == 0) {
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg));
                    mTvRedBagContent4.setVisibility(View.GONE);
                    mTvRedBagWithdraw4.setVisibility(View.GONE);

                } else if (mQuickWithdrawLimitData.getDetail().get(3).getStatus() == 1) {
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg2));
                    mTvRedBagContent4.setVisibility(View.VISIBLE);
                    mTvRedBagWithdraw4.setVisibility(View.GONE);
                    animatorSet4.cancel();
                } else {
                    mIvRedBag4.setImageDrawable(getResources().getDrawable(R.drawable.img_my_income_red_bag_bg1));
                    mTvRedBagContent4.setVisibility(View.VISIBLE);
                    mTvRedBagContent4.setText(mQuickWithdrawLimitData.getDetail().get(3).getAmount()+"元\n无门槛\n提现机会");
                    mTvRedBagWithdraw4.setVisibility(View.VISIBLE);
                    animatorSet4.cancel();
                }
            }
        }
    }

    /**
     * Assigned here and in setInitClick; the video dialog built below takes its key straight from
     * UserInfoManager, not from this field.
     */
    private String rewardAdCode;

    /**
     * Runs once per view creation from onCreateView, after the dialogs exist.
     */
    private void initData() {

        //Show the red envelope dialog once if it was requested
        if (SPStaticUtils.getBoolean("convert_red", false)) {
            mConvertObtainDialog.show();
            SPStaticUtils.put("convert_red", false);
        }
        rewardAdCode = UserInfoManager.getKeyGromoreRewardAdCode(); // Video advertisement key
        //Claim the red envelope after the reward video has been watched
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {

                    @Override
                    public void onLook(BaseDialog dialog, String token) {
                        //Claim the red envelope after the reward video has been watched
                        getQuickWithdrawResAfterWatch(token);
                    }
                });

        //Check for the new-user red envelope reward
        getRedBagForNewReg();

        rlCashTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        cashOperationAdapter = new CashOperationAdapter(R.layout.item_cash_operation_top);
        rlCashTop.setAdapter(cashOperationAdapter);
        cashOperationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // position is looked up in mCashTopBean, which getOpSiteData fills with the
                    // same entries it gives the adapter, so the indices match.
                    ActivityUtil.startAppActivity(getBaseActivity(), mCashTopBean.get(position).getOpenType(), mCashTopBean.get(position).getLinkUrl(), mCashTopBean.get(position).getTitle());
                }
        );
        rlCashMiddle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        operationAdapter = new OperationAdapter(R.layout.item_mine_operation);
        rlCashMiddle.setAdapter(operationAdapter);
        operationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The middle list holds the same entries passed to operationAdapter.setList,
                    // so the positions line up here too.
                    ActivityUtil.startAppActivity(getBaseActivity(), mCashMiddleBean.get(position).getOpenType(), mCashMiddleBean.get(position).getLinkUrl(), mCashMiddleBean.get(position).getTitle());
                }
        );

    }

    /**
     * Refreshes the balance, the bag data and both entry grids each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserBaseInfo();
        getQuickWithdrawLimitData();
        getOpSiteData("moneyTabTop");
        getOpSiteData("moneyTabMiddle");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Always remember to stop the animation;
        animatorSet1.cancel();
        animatorSet2.cancel();
        animatorSet3.cancel();
        animatorSet4.cancel();

        // cashOperationAdapter is created in initData, so this relies on onCreateView having run.
        cashOperationAdapter.closeAnimate();
    }

    /**
     * Showing a hidden fragment does not trigger onResume, so the balance and bag data are
     * refreshed here; the entry grids are not.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserBaseInfo();  //Refresh coins and red envelope data
            getQuickWithdrawLimitData();
        }
    }


    private List<BannerBean> mCashTopBean = new ArrayList<>();
    private List<BannerBean> mCashMiddleBean = new ArrayList<>();

    /**
     * Fetches entries for one scene and routes the result by that scene name; other scene names
     * are requested but ignored. The top list is capped at four: 6 entries keep the first 4, 3
     * entries keep all 3. onRefresh repeats the request with the same scene.
     */
    private void getOpSiteData(String scene) {
        Map<String, String> map = new ArrayMap<>();
        map.put("scene", scene);
        NetWorkManager.getRequest().getOpSiteData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<List<BannerBean>>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(List<BannerBean> bean) {

                        if (scene.equals("moneyTabTop")) {
                            // Cleared before refilling so repeated onResume calls do not pile up
                            // duplicates.
                            mCashTopBean.clear();
                            if (bean.size() > 4) {
                                for (int i = 0; i < 4; i++) {
                                    mCashTopBean.add(bean.get(i));
                                }
                            } else {
                                mCashTopBean.addAll(bean);
                            }
                            cashOperationAdapter.setList(mCashTopBean);
                        } else if (scene.equals("moneyTabMiddle")) {
                            mCashMiddleBean.clear();
                            mCashMiddleBean.addAll(bean);
                            operationAdapter.setList(bean);
                        }

                    }


                    @Override
                    protected void onRefresh() {
                        getOpSiteData(scene);
                    }
                });
    }

    // Load the user's coin balance
    private void getUserBaseInfo() {
        NetWorkManager.getRequest().baseInfo()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<BaseInfoBean>(getBaseActivity()) {

                    @Override
                    protected void onSuccess(BaseInfoBean bean) {

                        tvGold.setText(bean.getCoin());
                    }
                    @Override
                    protected void onRefresh() {
                        getUserBaseInfo();
                    }
                });
    }

    //Check whether a new-user cash reward is available
    private void getRedBagForNewReg() {
        NetWorkManager.getRequest().getRedBagForNewReg()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<NewRegBean>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(NewRegBean bean) {
                        //If the value is 0, it will not be displayed. If it is greater than 0, it will be displayed.
                        isShowReg = bean.getGetAmount() > 0;
                        if (bean.getGetAmount() ==0){
                            return;
                        }

                        mNewRegDialog = new ConvertDialogFragment();
                        Bundle args = new Bundle();
                        // ConvertDialogFragment reads these three argument keys; the coins text
                        // comes from the server's description, not from the numeric amount.
                        args.putString("title", "恭喜获得新人专属现金");
                        args.putString("coins", bean.getGetAmountDesc()+"");
                        args.putString("content", "去提现");

                        mNewRegDialog.setArguments(args);
                    }
                    @Override
                    protected void onRefresh() {
                        getRedBagForNewReg();
                    }
                });
    }




    /**
     * Called from onResume, onHiddenChanged and after a rewarded video. Each success updates the
     * ad platform flag, replaces the stored data, gives the same detail list to the obtain dialog
     * and redraws the page bags, so the dialog and the page show the same state.
     */
    private void getQuickWithdrawLimitData() {
        NetWorkManager.getRequest().getQuickWithdrawLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<QuickWithdrawLimitData>(getBaseActivity()) {
                    @Override
                    protected void onSuccess(QuickWithdrawLimitData bean) {
                        UserInfoManager.setSplashAdFlag(bean.selectedAdPlatform);
                        mQuickWithdrawLimitData = bean;
                        mConvertObtainDialog.setRedView(bean.getDetail());

                        initView();
                    }

                    @Override
                    protected void onRefresh() {
                        getQuickWithdrawLimitData();
                    }
                });
    }


    /**
     * Posts the video token as "transId"; success only triggers a full reload of the bag data, so
     * the new status shows through initView. Like getOpSiteData, it is tied to the activity's
     * lifecycle.
     */
    private void getQuickWithdrawResAfterWatch(String transId) {

        Map<String, String> map = new ArrayMap<>();
        map.put("transId", transId);
        NetWorkManager.getRequest().getQuickWithdrawResAfterWatch(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<JsonObject>(getActivity()) {
                    @Override
                    protected void onSuccess(JsonObject bean) {
                        //Reload the interface
                        getQuickWithdrawLimitData();

                    }

                    @Override
                    protected void onRefresh() {
                        getQuickWithdrawResAfterWatch(transId);
                    }
                });
    }




    /**
     * A disabled view does not fire its click listener, so a bag disabled here no longer reaches
     * onClick from the page, though the dialog path can still call setRedView for it.
     */
    private void setMyImageViewClick(Boolean isEnabled, View view) {
        view.setEnabled(isEnabled);
    }

    /**
     * The annotation uses R2 ids as ButterKnife needs in a library module, while the body compares
     * against R ids, which hold the same values at runtime.
     */
    @OnClick({R2.id.iv_banner1, R2.id.iv_banner2, R2.id.iv_red_bag1, R2.id.iv_red_bag2, R2.id.iv_red_bag3, R2.id.iv_red_bag4, R2.id.iv_banner3, R2.id.iv_banner4, R2.id.iv_sign, R2.id.iv_lucky, R2.id.iv_packet, R2.id.iv_card, R2.id.tv_exchange, R2.id.tv_bicycle, R2.id.tv_phone, R2.id.tv_zero})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_banner1) {
            ActivityUtil.toTakeRedBagActivity(PageConfig.RIGHT_MY_TAKE_RED_BAG);
        } else if (view.getId() == R.id.iv_banner2) {
            ActivityUtil.toNewScrapeCardActivity();

        } else if (view.getId() == R.id.iv_red_bag1) {
            // Page bags 1..4 go through the same setRedView as the dialog's bags.
            setRedView(1);

        } else if (view.getId() == R.id.iv_red_bag2) {

            setRedView(2);

        } else if (view.getId() == R.id.iv_red_bag3) {
            setRedView(3);

        } else if (view.getId() == R.id.iv_red_bag4) {

            setRedView(4);
        } else if (view.getId() == R.id.iv_banner4) {
            ActivityUtil.toLuckyWheelActivity();
        } else if (view.getId() == R.id.iv_sign) {
            ActivityUtil.toMySignActivity();

        } else if (view.getId() == R.id.iv_lucky) {
            ActivityUtil.toLuckyWheelActivity();
        } else if (view.getId() == R.id.iv_packet) {
            ActivityUtil.toTakeRedBagActivity(PageConfig.RIGHT_MY_TAKE_RED_BAG);
        } else if (view.getId() == R.id.iv_card) {
            ActivityUtil.toNewScrapeCardActivity();
        } else if (view.getId() == R.id.tv_exchange) {
            ActivityUtil.toMyCoinsDetailsActivity();
        } else if (view.getId() == R.id.tv_bicycle) {
            // Both seckill buttons open the same page and differ only in the type query value.
            ActivityUtil.toSecKillActivity(PageConfig.RIGHT_HOME_SECKILL + "?type=1");
        } else if (view.getId() == R.id.tv_phone) {
            ActivityUtil.toSecKillActivity(PageConfig.RIGHT_HOME_SECKILL + "?type=0");
        } else if (view.getId() == R.id.tv_zero) {
            ActivityUtil.startUrlActivity(getActivity(), PageConfig.RIGHT_HOME, "");
        }
    }

    /**
     * position 1..4 maps to detail index 0..3 and to type "2".."5". Any other value does nothing.
     * Before mQuickWithdrawLimitData is loaded it does nothing.
     * It needs mQuickWithdrawLimitData to be loaded with at least position entries in its detail
     * list. A non-null tag on the bag view sends the user straight to withdrawal without checking
     * status.
     */
    private void setRedView(int position) {
        if (mQuickWithdrawLimitData == null) {
            return;   // the bags are not loaded yet
        }
        if (position == 1) {
            if (mIvRedBag1.getTag() != null) {
                toMyWithdrawalActivity();
                mConvertObtainDialog.dismiss();
            } else {
                type = "2";
                // Uses detail index position-1: position 3 reads getDetail().get(2) and records
                // type "4".
                setInitClick(mQuickWithdrawLimitData.getDetail().get(0).getStatus(), mIvRedBag1);
            }
        } else if (position == 2) {
            if (mIvRedBag2.getTag() != null) {
                toMyWithdrawalActivity();
                mConvertObtainDialog.dismiss();
            } else {
                type = "3";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(1).getStatus(), mIvRedBag2);
            }
        } else if (position == 3) {
            if (mIvRedBag3.getTag() != null) {
                toMyWithdrawalActivity();
                mConvertObtainDialog.dismiss();
            } else {
                type = "4";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(2).getStatus(), mIvRedBag3);
            }
        } else if (position == 4) {
            if (mIvRedBag4.getTag() != null) {
                toMyWithdrawalActivity();
                mConvertObtainDialog.dismiss();
            } else {
                type = "5";
                setInitClick(mQuickWithdrawLimitData.getDetail().get(3).getStatus(), mIvRedBag4);
            }
        }
    }
    //Page jump withdrawal page
    private void toMyWithdrawalActivity() {
        ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
    }

    /**
     * Status 2 opens withdrawal and closes the obtain dialog. Status 0 plays the reward video,
     * whose token later leads to getQuickWithdrawResAfterWatch and a reload. Any other status
     * disables the tapped view.
     */
    private void setInitClick(int status, View view) {
        //  Status: 0-not opened, 1-opened, 2-can be withdrawn
        if (status == 2) {
            setMyImageViewClick(true, view);
            toMyWithdrawalActivity();
            mConvertObtainDialog.dismiss();
        } else if (status == 0) {
            setMyImageViewClick(true, view);
            // Copied from the loaded data before playing, which is why mQuickWithdrawLimitData
            // must be non-null here.
            rewardAdCode = mQuickWithdrawLimitData.toponRewardAdCode; //Video advertising key
            mRewardVideoDialog.showAndPlay();
        }else {
            setMyImageViewClick(false, view);
        }

    }

    /**
     * Before onCreateView has created the builder, the "convert_red" flag makes initData open it.
     */
    public void setShowObtain() {
        if (mConvertObtainDialog != null) {
            mConvertObtainDialog.show();
        } else {
            SPStaticUtils.put("convert_red", true);
        }
    }

}
