/*
 * Runs a scratch-card draw. A view model fetches a card, the screen shows a grid of box statuses
 * with a scratch layer, and scratching the layer away opens a prize dialog. Further draws go
 * through rewarded videos, whose transaction ids are passed to the view model's afterVideo.
 * EventBus events drive the later stages, from blocking touches to resetting the layout, while a
 * CountDownTimer shows the time left until midnight. The count of draws still open, fed by
 * canJoinCount, decides whether leaving shows an exit prompt or closes the screen.
 */
package com.zendaren.rights.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.databinding.ActivityNewScrapeCardBinding;
import com.zendaren.rights.mine.adapter.ScrapeCardAdapter;
import com.zendaren.rights.mine.dialog.ExitScapeCardDialog;
import com.zendaren.rights.mine.vm.ScrapeCardViewModel;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.event.EraseViewEvent;
import com.bridario.lib_common.view.MyScratchAwardView;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//幸运刮刮卡
@Route(path = "/third/NewScrapeCardActivity")
@AndroidEntryPoint
public class NewScrapeCardActivity extends Hilt_NewScrapeCardActivity {
    private String mPrizeName;//奖品名称
    private int count;//可参加的次数
    private CountDownTimer timer;//倒计时
    private final List<Integer> sixBoxStatus = new ArrayList<>();
    /**
     * Fed by scrapeCardDataLiveData with the card's box statuses.
     */
    private ScrapeCardAdapter mScrapeCardAdapter;
    /**
     * Built once in initView and reused both by the exit dialog and by the showReward observer.
     */
    private RewardVideoDialog.Builder mRewardVideoDialog;
    private ExitScapeCardDialog.Builder mExitDialog;//退出提示

    @Override
    public ScrapeCardViewModel initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        return new ViewModelProvider(this).get(ScrapeCardViewModel.class);
    }

    @Override
    public void initRequest() {
        // Results arrive through scrapeCardDataLiveData, observed in initLiveData.
        mViewModel.getScrapeData();
    }

    @Override
    public void initView() {
        // Must be matched by the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);

        mBindView.setVm(mViewModel);
        setBaseTitle("幸运刮刮卡");
        initTime();

        mScrapeCardAdapter = new ScrapeCardAdapter(this, R.layout.item_scrape_card);
        // Three columns, and the rows grow with the size of the status list.
        mBindView.rvCards.setLayoutManager(new GridLayoutManager(this, 3));
        mBindView.rvCards.setAdapter(mScrapeCardAdapter);

        initCardScratch();

        // When the video is watched, the transaction id it yields is handed to afterVideo, which
        // requests the next card.
        mRewardVideoDialog = new RewardVideoDialog.Builder(this, UserInfoManager.getKeyGromoreRewardAdCode()).setListener(new RewardVideoDialog.Builder.OnListener() {
            @Override
            public void onLook(BaseDialog dialog, String transId) {
                mViewModel.afterVideo(transId);
            }
        });
        // Confirming the exit prompt plays the reward video rather than leaving.
        mExitDialog = new ExitScapeCardDialog.Builder(this).setListener(new ExitScapeCardDialog.Builder.OnListener() {
            @Override
            public void onLook(BaseDialog dialog) {
                mRewardVideoDialog.showAndPlay();
            }
        });
    }

    @Override
    public void initBack() {
        // Sends the title bar's back button through the same check as the hardware back key.
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> {
            backActivity();
        });
    }

    private void initCardScratch() {
        mBindView.cardScratch.setStrokeWidth(80);
        // Once the whole picture is uncovered, the prize dialog opens with type 1 and the "scratch
        // again" text. Then the grid is shown, and the scratch layer is hidden and reset so the
        // next card starts covered.
        mBindView.cardScratch.setShowAllPictureListener(new MyScratchAwardView.ShowAllPictureListener() {
            @Override
            public void showView(boolean isShow) {
                if (isShow) {
                    SignAndBannerAdDialogFragment mSignAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "刮卡成功");
                    bundle.putString("coins", "+" + mPrizeName);
                    bundle.putString("content", "看视频再刮一次");
                    bundle.putInt("type", 1);
                    mSignAndBannerAdDialogFragment.setArguments(bundle);
                    mSignAndBannerAdDialogFragment.show(getFragmentManager(), "");
                    setViewIsVisible(mBindView.rvCards, View.VISIBLE);
                    setViewIsVisible(mBindView.cardScratch, View.GONE);
                    mBindView.cardScratch.refresh();
                }
            }
        });
    }

    private void initTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("mm");
        Calendar calendar = Calendar.getInstance();
        // Hour, minute and the later SECOND field all come from the same Calendar instant, so the
        // three parts agree. With "HH" the hour runs 0 to 23, so at 00:00:00 the countdown is a
        // full 86,400,000 ms.
        String format = simpleDateFormat.format(calendar.getTime());
        String format2 = simpleDateFormat2.format(calendar.getTime());
        // One at a time. It counts down what is left of the day, ticking each second. At
        // 14:25:10 the duration is ((24 - 14) * 60 - 25) * 60 * 1000 - 10 * 1000 ms, and the first
        // tick reads 9:34:50.
        if (timer == null)
            timer = new CountDownTimer(((24 - Integer.valueOf(format)) * 60 - Integer.valueOf(format2)) * 60 * 1000
                    - calendar.get(Calendar.SECOND) * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // The hours left, then the minutes and seconds of the hour under way.
                    mBindView.tvTime.setText("距离本轮结束还剩:" + l / 3600000 + ":" + formatTime(l % 3600000));
                }

                @Override
                public void onFinish() {
                    // A new day: its countdown starts.
                    timer = null;
                    initTime();
                }
            }.start();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_scrape_card;
    }

    @Override
    public void initLiveData() {
        // Shows or dismisses the base class's loading dialog, following the view model's request
        // state.
        mViewModel.showDialog.observe(this, b -> {
            if (b) {
                showDialog();
            } else {
                dismissDialog();
            }
        });
        // A non-null card stores the prize name for later prize dialogs, hides the start layout,
        // and shows the grid and the scratch layer. A null card means no card came back, and a
        // toast says the video was not finished.
        mViewModel.scrapeCardDataLiveData.observe(this, data -> {
            if (data != null) {
                mPrizeName = data.getPrizeName();
                setViewIsVisible(mBindView.llScrapecard, View.GONE);
                setViewIsVisible(mBindView.rvCards, View.VISIBLE);
                setViewIsVisible(mBindView.cardScratch, View.VISIBLE);
                mScrapeCardAdapter.setList(data.getSixBoxStatus());
            } else {
                ToastUtils.showLong("未完成观看激励视频");
            }
        });
        mViewModel.showReward.observe(this, b -> {
            if (b) {
                // Triggered by the view model, and it plays the same dialog built in initView.
                mRewardVideoDialog.showAndPlay();
            }
        });
        mViewModel.canJoinCount.observe(this, s -> {
            // Integer.parseInt throws NumberFormatException for null or non-numeric text. count
            // stays 0 until this first fires.
            count = Integer.parseInt(s);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EraseViewEvent(EraseViewEvent eraseViewEvent) {
        // Type "1" blocks touches, "2" shows the prize dialog, and "3" resets to the start layout.
        // Any other type draws a new card and shows the cards.
        if (eraseViewEvent.getType().equals("1")) {
            // A listener that returns true consumes every touch on scView, which freezes scrolling
            // while scratching. Type "3" swaps in one that returns false, which restores normal
            // handling.
            mBindView.scView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else if (eraseViewEvent.getType().equals("2")) {
            // Unlike the scratch listener's dialog, no "type" is put in this bundle.
            SignAndBannerAdDialogFragment mSignAndBannerAdDialogFragment = new SignAndBannerAdDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "刮卡成功");
            bundle.putString("coins", "+" + mPrizeName);
            bundle.putString("content", "看视频再赚100金币");
            mSignAndBannerAdDialogFragment.setArguments(bundle);
            mSignAndBannerAdDialogFragment.show(getFragmentManager(), "");
        } else if (eraseViewEvent.getType().equals("3")) {
            // Fetches a fresh card, then returns the screen to its start layout with a reset,
            // hidden scratch layer.
            mViewModel.getScrapeData();
            mBindView.scView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            setViewIsVisible(mBindView.llScrapecard, View.VISIBLE);
            setViewIsVisible(mBindView.cardScratch, View.GONE);
            mBindView.cardScratch.refresh();
            setViewIsVisible(mBindView.rvCards, View.GONE);
        } else {
            // After the prize dialog's video: the next card is drawn as a video draw.
            mViewModel.afterVideo(eraseViewEvent.getTransId());
            setViewIsVisible(mBindView.rvCards, View.VISIBLE);
            setViewIsVisible(mBindView.cardScratch, View.VISIBLE);
            setViewIsVisible(mBindView.llScrapecard, View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from writing to a destroyed view, and nulling it keeps
        // initTime from being blocked by a stale instance.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // 转换时间
    private String formatTime(long l) {
        // Receives the remainder within an hour, so minutes fall in 0 to 59, and both parts are
        // padded to two digits. For example, with 34,490,000 ms left, onTick shows 9 hours, and
        // the remainder 2,090,000 gives 2090 s, that is 34 min 50 s, or "34:50".
        long totalSeconds = l / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) (totalSeconds / 60);


        if (minutes < 10) {
            if (seconds < 10)
                return "0" + minutes + ":0" + seconds;
            else
                return "0" + minutes + ":" + seconds;
        } else {
            if (seconds < 10)
                return minutes + ":0" + seconds;
            else
                return minutes + ":" + seconds;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and routed to backActivity, so the activity never finishes without
        // that check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //返回和关闭
    private void backActivity() {
        // While draws remain, leaving is replaced by the exit prompt, whose confirm plays the
        // reward video. When none remain, or before canJoinCount has reported, the screen simply
        // closes.
        if (count > 0) {
            mExitDialog.show();
        } else {
            finish();
        }

    }

}
