/*
 * Runs a cash-rewards tab that shows progress counters, two operation grids and a chain of
 * dialogs, and plays reward videos whose results go to ThirdCashViewModel. initView reads the
 * daily watch count, builds the dialogs and shows the intro dialog if it has not been seen.
 * initLiveData observers fill the grids, prepare the new-user cash dialog and count quick
 * withdrawals. onResume and onHiddenChanged reload data and refresh the hour label. One
 * reward-video dialog serves three parts, and the flags set before each video decide which request
 * its callback makes. The preference keys "convert" and "convert_red" carry dialog state between
 * runs.
 */
package com.zendaren.rights.cash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.databinding.FragmentThirdCashBinding;
import com.zendaren.rights.home.adapter.CashOperationAdapter;
import com.zendaren.rights.mine.adapter.OperationAdapter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.bean.QuickWithdrawLimitData;
import com.bridario.lib_common.dialog.ConvertDialog;
import com.bridario.lib_common.dialog.ConvertDialogFragment;
import com.bridario.lib_common.dialog.ConvertLeaveDialog;
import com.bridario.lib_common.dialog.ConvertObtainDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.bridario.lib_common.util.ViewClickUtil;
import com.bridario.lib_common.view.FloatBallView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ThirdCashFragment extends Hilt_ThirdCashFragment<ThirdCashViewModel, FragmentThirdCashBinding> {


    private ConvertDialog.Builder mConvertDialog;
    private ConvertObtainDialog.Builder mConvertObtainDialog;
    private ConvertLeaveDialog.Builder mConvertLeaveDialog;
    private RewardVideoDialog.Builder mRewardVideoDialog;

    private boolean isEverySeeReward; //当前点击的部分是每日观看视频获取  和 快捷提现部分
    private boolean isWholePoint;  //当前点击的部分是不是在限时部分点击
    private String rewardAdCode;
    /**
     * Mirrors the "convert" preference, which is set once the intro dialog's look action has run.
     */
    private boolean isConvertSeen = false;

    private OperationAdapter operationAdapter;
    private CashOperationAdapter cashOperationAdapter;

    /**
     * Built by the newRegBean observer when the amount is non-zero, and null until then.
     */
    private ConvertDialogFragment mNewRegDialog;
    private boolean isShowReg = true;
    /**
     * Copies of the latest lists, kept so that item clicks can read the bean at the tapped
     * position. The top list holds at most four entries.
     */
    private final List<BannerBean> mCashTopBean = new ArrayList<>();
    private final List<BannerBean> mCashMiddleBean = new ArrayList<>();
    private int everySeeRewardNumber = 0; //每天看广告获取金币
    private QuickWithdrawLimitData mQuickWithdrawLimitData;
    /**
     * The number of quick-withdraw detail entries whose status is non-zero, shown out of 4.
     */
    private int everyQuickNum = 0; //快捷提现


    public static ThirdCashFragment newInstance() {
        return new ThirdCashFragment();
    }

    @Override
    public ThirdCashViewModel initViewModel() {
        // ViewModelProvider(this) scopes the model to this fragment, not to its activity.
        return new ViewModelProvider(this).get(ThirdCashViewModel.class);
    }

    @Override
    public void initRequest() {
        // Only the new-user cash request starts here; the other loads run in onResume.
        mViewModel.getRedBagForNewReg();
    }

    @Override
    public void initView() {
        mBindView.setVm(mViewModel);
        FloatBallView floatBallView = new FloatBallView(requireActivity(), "taskTab");
        mBindView.rlCash.addView(floatBallView);


        // This count is stored per day (see everyDayRewardKey) and only increases here, in the
        // reward callback, so it starts again from 0 each day.
        everySeeRewardNumber = SPStaticUtils.getInt(everyDayRewardKey(), 0);//已经观看了几次广告
        // Draws the stored count before any click, so 3 watches today shows "(3/10)".
        addEveryDayRewardNumber();



        // A false value here means the intro dialog is shown further down.
        isConvertSeen = SPStaticUtils.getBoolean("convert", false);
        mConvertDialog = new ConvertDialog.Builder(requireActivity(),1)
                .setListener(new ConvertDialog.Builder.OnListener() {
                    @Override
                    public void onLook() {
                        mConvertDialog.dismiss();
                        // The new-user cash dialog follows only when the latest reported amount
                        // was positive. isShowReg starts as true before that result arrives, when
                        // there is no dialog yet.
                        if (isShowReg && mNewRegDialog != null){
                            mNewRegDialog.show(requireActivity().getFragmentManager(), "");
                        }
                        // Only the look action stores this flag, so the intro dialog keeps
                        // appearing until the user takes that action.
                        SPStaticUtils.put("convert", true);
                    }
                });

        mConvertObtainDialog = new ConvertObtainDialog.Builder(requireActivity());
        mConvertLeaveDialog = new ConvertLeaveDialog.Builder(requireActivity());
        mConvertObtainDialog.setListener(new ConvertObtainDialog.Builder.OnListener() {
            @Override
            public void onLook(int position) {
                // The dialog reports a 1-based position, so subtracting one gives the index into
                // getDetail: position 1 reads detail 0.
                setRedView(position-1);
            }
        });
        mConvertObtainDialog.addOnDismissListener(dialog -> {
            // Reads the quick-withdraw data loaded in initLiveData (none yet when the dialog was
            // opened with the view and closed at once). When getOpenNum is 0, the leave dialog
            // appears, and its look action reopens this dialog, so the two can alternate.
            if (mQuickWithdrawLimitData != null && mQuickWithdrawLimitData.getOpenNum() == 0) {
                mConvertLeaveDialog.show();
            }});
        mConvertLeaveDialog.setListener(new ConvertLeaveDialog.Builder.OnListener() {
            @Override
            public void onLook() {
                mConvertLeaveDialog.dismiss();
                mConvertObtainDialog.show();
            }
        });

        if(!isConvertSeen) {
            mConvertDialog.show();
        }

        // "convert_red" is written by setShowObtain when it runs before this point. It is used
        // once here and then cleared, so the dialog opens a single time.
        if(SPStaticUtils.getBoolean("convert_red", false)){
            mConvertObtainDialog.show();
            SPStaticUtils.put("convert_red", false);
        }

        //广告配置
        rewardAdCode = UserInfoManager.getKeyGromoreRewardAdCode();
        //初始化视频广告对话框
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(),
                UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog, String message) {
                        // The flags are checked in order: daily reward, then on-the-hour, then
                        // quick withdrawal. Each part sets its own flag and clears the others
                        // before its video, so a watch with neither flag set counts as quick
                        // withdrawal.
                        if (isEverySeeReward) {
                            everySeeRewardNumber++;
                            // Saved under today's key, so the 10th watch stores 10 and the click
                            // handler then refuses further videos because 10 > 9.
                            SPStaticUtils.put(everyDayRewardKey(), everySeeRewardNumber);
                            isEverySeeReward = false;
                            addEveryDayRewardNumber();
                            mViewModel.rewardCoinAfterWatch(requireActivity(), message);
                        } else if (isWholePoint) {
                            isWholePoint = false;
                            mViewModel.rewardCoinAfterWatch(requireActivity(), message);
                        } else {
                            // 快速提现获取货币
                            mViewModel.getQuickWithdrawResAfterWatch(message);
                        }
                    }
                });
        // The grids and click listeners are set up after the reward-video dialog they rely on
        // exists.
        initRecyclerView();
        initListener();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_third_cash;
    }

    @Override
    public void initLiveData() {
        //根据金币数量设置累积进度条数值
        mViewModel.cashAmount.observe(this, s -> mBindView.cashProgressBar.setProgress(Integer.parseInt(s)));
        mViewModel.cashTopBean.observe(this, it -> {
            mCashTopBean.clear();
            // The top grid keeps at most four entries, so six incoming beans become the first
            // four.
            if (it.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    mCashTopBean.add(it.get(i));
                }
            } else {
                mCashTopBean.addAll(it);
            }
            cashOperationAdapter.setList(mCashTopBean);
        });
        mViewModel.cashMiddleBean.observe(this, it -> {
            mCashMiddleBean.clear();
            mCashMiddleBean.addAll(it);
            // The adapter gets the incoming list while clicks read the copy, and both hold the
            // same entries in the same order.
            operationAdapter.setList(it);
        });
        //获取新人现金
        mViewModel.newRegBean.observe(this, data -> {
            // A zero amount sets isShowReg to false and returns before any dialog is built.
            // Otherwise the dialog gets title, coins and content arguments.
            isShowReg = data.getGetAmount() > 0.0;
            if (data.getGetAmount() == 0) return;
            mNewRegDialog = new ConvertDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "恭喜获得新人专属现金");
            bundle.putString("coins", data.getGetAmountDesc() + "");
            bundle.putString("content", "去提现");
            mNewRegDialog.setArguments(bundle);
        });
        mViewModel.quickWithdrawLimitData.observe(this, quickWithdrawLimitData -> {
                // The count resets before each new result, so statuses [2, 0, 1, 0] give 2, shown
                // as "(2/4)".
                everyQuickNum = 0;
                mQuickWithdrawLimitData = quickWithdrawLimitData;
                for (int i = 0; i < quickWithdrawLimitData.getDetail().size(); i++) {
                    if (quickWithdrawLimitData.getDetail().get(i).getStatus() != 0) {
                        everyQuickNum++;
                    }
                }
                addEveryQuickNumber();
                // The same details feed the obtain dialog's red-packet views, which setRedView
                // later indexes.
                mConvertObtainDialog.setRedView(quickWithdrawLimitData.getDetail());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads user info, the quick-withdraw limits and both op-site lists.
        // onHiddenChanged repeats all of these except the op-site lists.
        mViewModel.getUserInfo();
        //获取快捷提现数据
        mViewModel.getQuickWithdrawLimitData();
        mViewModel.getOpSiteData("moneyTabTop");
        mViewModel.getOpSiteData("moneyTabMiddle");
        setWholeTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions don't run onResume again, so becoming visible triggers the
        // same refresh here.
        if (!hidden) {
            mViewModel.getUserInfo();
            //获取快捷提现数据
            mViewModel.getQuickWithdrawLimitData();
            setWholeTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the top grid adapter's animation when the fragment is destroyed.
        cashOperationAdapter.closeAnimate();

    }

    /**
     * Opens the quick-withdraw dialog. If initView has not built it yet, the request is stored in
     * "convert_red" and replayed there.
     */
    public void setShowObtain() {
        if (mConvertObtainDialog != null) mConvertObtainDialog.show();
        else SPStaticUtils.put("convert_red", true); // no view yet: initView opens it
    }

    private static String everyDayRewardKey() {
        // The key ends with the current date as yyyy-MM-dd, so on a new day the lookup misses and
        // the count reads 0.
        return "everyDayReward" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private void initRecyclerView() {

        // The top grid has 2 columns and the middle grid has 4.
        mBindView.rlCashTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        cashOperationAdapter = new CashOperationAdapter(R.layout.item_cash_operation_top);
        mBindView.rlCashTop.setAdapter(cashOperationAdapter);
        cashOperationAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click reads mCashTopBean, the same trimmed list given to the adapter, so the
            // positions match.
            ActivityUtil.startAppActivity(requireActivity(), mCashTopBean.get(position).getOpenType(),mCashTopBean.get(position).getLinkUrl(),mCashTopBean.get(position).getTitle());
        });

        mBindView.rlCashMiddle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        operationAdapter = new OperationAdapter(R.layout.item_mine_operation);
        mBindView.rlCashMiddle.setAdapter(operationAdapter);
        operationAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActivityUtil.startAppActivity(requireActivity(), mCashMiddleBean.get(position).getOpenType(), mCashMiddleBean.get(position).getLinkUrl(), mCashMiddleBean.get(position).getTitle());

        });
    }

    private void initListener() {
        //点击每人看广告
        mBindView.csEveryDayCount.setOnClickListener(v -> {
            if (!ViewClickUtil.singleClick()) {
                return;
            }
            // Ten watches are allowed per day: counts 0 to 9 play a video, and 10 or more shows
            // the used-up toast.
            if (everySeeRewardNumber > 9) {
                ToastUtils.showLong("每日观看次数已使用完毕，请明天再来观看");
            } else {
                // Setting this flag and clearing the other tells the reward callback to count the
                // video toward the daily total.
                isEverySeeReward = true;
                isWholePoint = false;
                mRewardVideoDialog.showAndPlay();
            }
        });
        //点击快捷提现
        mBindView.csFourRed.setOnClickListener(v -> {
            if (!ViewClickUtil.singleClick()) {
                return;
            }
            setShowObtain();
        });
        //点击 限时
        mBindView.csWholeTime.setOnClickListener(v -> {
            if (!ViewClickUtil.singleClick()) {
                return;
            }
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            // The on-the-hour reward is open in minutes 0 to 4 of each hour, so a click at 10:04
            // plays a video and one at 10:05 shows the toast.
            if (minute < 5) {
                isWholePoint = true;
                isEverySeeReward = false;
                mRewardVideoDialog.showAndPlay();
            } else {
                ToastUtils.showLong("已经超出此次整点时间，请下一整点再来");
            }
        });
    }

    /**
     * 增加每日看广告获取金币的个数
     */
    private void addEveryDayRewardNumber() {
        mBindView.tvEveryRewardCounts.setText("(" + everySeeRewardNumber + "/10)");
        // The bar takes the raw count, while the label assumes a maximum of 10.
        mBindView.everyProgressBar.setProgress(everySeeRewardNumber);
    }

    /**
     * 增加快捷提现
     */
    private void addEveryQuickNumber() {
        mBindView.tvQuickWithdrawalCounts.setText("(" + everyQuickNum + "/4)");
        // The bar takes the raw count, while the label assumes a maximum of 4.
        mBindView.quickWithdrawalProgressBar.setProgress(everyQuickNum);
    }

    private void setRedView(int index) {
        // Status 0 plays an ad, and the callback treats it as quick withdrawal because both flags
        // are cleared first (a video of the other parts that never reported back may have left
        // one set). Status 2 opens the withdrawal page. Any other status does nothing, and so
        // does a tap before the data has loaded.
        if (mQuickWithdrawLimitData == null) {
            return;
        }
        // The index comes from the dialog's position minus one and must be within the detail list.
        if (mQuickWithdrawLimitData.getDetail().get(index).getStatus() == 0) {
            isEverySeeReward = isWholePoint = false;
            mRewardVideoDialog.showAndPlay();
        } else if (mQuickWithdrawLimitData.getDetail().get(index).getStatus() == 2) {
            mConvertObtainDialog.dismiss();
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
        }
    }

    /**
     * 设置限时
     */
    private void setWholeTime() {
        Calendar calendar = Calendar.getInstance();
        L.i("wwb_time", "小时" + calendar.get(Calendar.HOUR_OF_DAY) + "分钟" + calendar.get(Calendar.MINUTE));
        // Shows the next hour of the 24-hour clock, so at 14:30 the label reads 15.
        int val = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        mBindView.tvWholeTime.setText("" + val);

    }
}
