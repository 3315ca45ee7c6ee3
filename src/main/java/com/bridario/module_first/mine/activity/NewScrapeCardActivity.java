/*
 * Runs the scratch card screen. It asks the view model for card data, lays the six-box grid under
 * a scratch layer, and shows a prize dialog once the layer reports it is fully shown. The
 * visibility of llScrapecard, rvCards and cardScratch is driven by scrapeCardDataLiveData and by
 * EraseViewEvent messages from EventBus, which lock or unlock scView, show a success dialog, reset
 * the card or draw again after a video. The rewarded video dialog passes its transaction id to
 * afterVideo. Back goes through backActivity, which offers that video while chances remain. A
 * CountDownTimer shows the time left until midnight and starts again for the next day.
 */
package com.bridario.module_first.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.dialogFragment.SignAndBannerAdDialogFragment;
import com.bridario.lib_common.event.EraseViewEvent;
import com.bridario.lib_common.view.MyScratchAwardView;
import com.bridario.module_first.R;
import com.zendaren.rights.mine.adapter.ScrapeCardAdapter;
import com.zendaren.rights.mine.dialog.ExitScapeCardDialog;
import com.bridario.module_first.mine.vm.ScrapeCardViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 刮卡重做
 */
@Route(path = "/first/NewScrapeCardActivity")
public class NewScrapeCardActivity extends Hilt_NewScrapeCardActivity {

    /**
     * Rebuilt each time new card data arrives.
     */
    private ScrapeCardAdapter mScrapeCardAdapter;
    private ExitScapeCardDialog.Builder mExitDialog;//退出刮卡弹框
    private CountDownTimer timer;
    private RewardVideoDialog.Builder mRewardVideoDialog;
    /**
     * Remaining chances parsed from canJoinCount. It starts at 0, so before that value arrives,
     * back closes the screen directly.
     */
    private int count;
    /**
     * Updated with each card data, and both success dialogs show it after a leading "+".
     */
    private String mPrizeName;

    /**
     * Starts empty. The statuses themselves are handed to the adapter through setList.
     */
    private final List<Integer> sixBoxStatus = new ArrayList<>();

    @Override
    public ScrapeCardViewModel initViewModel() {
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        return new ViewModelProvider(this).get(ScrapeCardViewModel.class);
    }

    @Override
    public void initRequest() {
        mViewModel.getScrapeData();
    }

    @Override
    public void initView() {
        // Needed to receive EraseViewEvent, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mBindView.setVm(mViewModel);
        setBaseTitle("幸运刮刮卡");
        initTime();
        initCardScratch();
        //注册激励视频
        mRewardVideoDialog = new RewardVideoDialog.Builder(NewScrapeCardActivity.this, UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog, String transId) {
                        // The id of the watched video goes to the view model, which requests the
                        // next card.
                        mViewModel.afterVideo(transId);
                    }
                });
        //注册退出刮卡提示
        mExitDialog = new ExitScapeCardDialog.Builder(this)
                .setListener(new ExitScapeCardDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        //观看激励视频
                        mRewardVideoDialog.showAndPlay();
                    }

                });
    }

    @Override
    public void initBack() {
        // The title back button takes the same path as the hardware back key.
        mBaseBinding.commonTitle.btnBack.setOnClickListener(v -> backActivity());
    }


    /**
     * 刮刮卡滑动到一半显示全部内容
     */
    private void initCardScratch() {
        mBindView.cardScratch.setStrokeWidth(80);
        mBindView.cardScratch.setShowAllPictureListener(new MyScratchAwardView.ShowAllPictureListener() {
            @Override
            public void showView(boolean showAll) {
                // Only true reports act, and false leaves the card as it is.
                if (showAll) {
                    SignAndBannerAdDialogFragment fragment = new SignAndBannerAdDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "刮卡成功");
                    bundle.putString("coins", "+" + mPrizeName);
                    bundle.putString("content", "看视频再刮一次");
                    // Type 1 is set only on this dialog, and the "2" event's dialog sends none.
                    bundle.putInt("type", 1);
                    fragment.setArguments(bundle);
                    fragment.show(getFragmentManager(), "");
                    //内容显示  卡片隐藏
                    setViewIsVisible(mBindView.rvCards, View.VISIBLE);
                    // The scratch layer is hidden, then refreshed, so it is ready when the next
                    // card data shows it again.
                    setViewIsVisible(mBindView.cardScratch, View.GONE);
                    //重新刷新UI
                    mBindView.cardScratch.refresh();
                }
            }
        });

    }


    /**
     * 获取当前系统时间距离下次刷新时间
     */
    private void initTime() {
        // Counts down what is left of the day. At 14:25:10, localTime = ((24 - 14) * 60 - 25) * 60
        // * 1000 - 10 * 1000 ms, which is 9:34:50.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        SimpleDateFormat sdf1 = new SimpleDateFormat("mm");
        Calendar calendar = Calendar.getInstance();
        String hour = sdf.format(calendar.getTime());
        String m = sdf1.format(calendar.getTime());
        int minute = Integer.valueOf(m);
        // At most 24 * 3600 * 1000 = 86,400,000 ms (at 00:00:00), which fits in an int.
        int localTime = ((24 - Integer.valueOf(hour)) * 60 - minute) * 60 * 1000 - calendar.get(Calendar.SECOND) * 1000;


        // One timer at a time: a new one only when the day ends, and onDestroy cancels it.
        if (timer == null) {
            // Ticks once per second.
            timer = new CountDownTimer(localTime, 1000) {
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
    }


    @Override
    public int initLayout() {
        return R.layout.activity_new_scrape_card;
    }


    @Override
    public void initLiveData() {

        // Drives the base class's loading dialog.
        mViewModel.showDialog.observe(this, isShowing -> {
            if (isShowing) {
                showDialog();
            } else {
                dismissDialog();
            }
        });

        mViewModel.scrapeCardDataLiveData.observe(this, scrapeCardData -> {
            // Null data is read as an unfinished video, and only a toast is shown.
            if (scrapeCardData != null) {
                mPrizeName = scrapeCardData.getPrizeName();
                //卡片显示  刮刮卡隐藏
                setViewIsVisible(mBindView.llScrapecard, View.GONE);
                setViewIsVisible(mBindView.rvCards, View.VISIBLE);
                setViewIsVisible(mBindView.cardScratch, View.VISIBLE);
                mScrapeCardAdapter = new ScrapeCardAdapter(this, R.layout.item_scrape_card, sixBoxStatus);
                // Three columns, so six boxes make two rows.
                mBindView.rvCards.setLayoutManager(new GridLayoutManager(this, 3));
                mBindView.rvCards.setAdapter(mScrapeCardAdapter);
                mScrapeCardAdapter.setList(scrapeCardData.getSixBoxStatus());
            } else {
                ToastUtils.showLong("未完成观看激励视频");
            }
        });

        mViewModel.showReward.observe(this, flag -> {
            if (flag) {
                // The view model asks for the video, and the same dialog as the exit path is used.
                mRewardVideoDialog.showAndPlay();
            }
        });
        mViewModel.canJoinCount.observe(this, canJoinCount -> {
            // The value must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            count = Integer.parseInt(canJoinCount);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EraseViewEvent(EraseViewEvent event) {
        // "1" locks scView, "2" shows a success dialog, "3" reloads and restores the scratch card,
        // and any other type draws a new card and shows the cards.
        if (event.getType().equals("1")) {
            // Returning true consumes every touch, so scView no longer scrolls while the card is
            // being scratched.
            mBindView.scView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else if (event.getType().equals("2")) {
            SignAndBannerAdDialogFragment fragment = new SignAndBannerAdDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", "刮卡成功");
            bundle.putString("coins", "+" + mPrizeName);
            bundle.putString("content", "看视频再赚100金币");
            fragment.setArguments(bundle);
            fragment.show(getFragmentManager(), "");
        } else if (event.getType().equals("3")) {
            // Fetches fresh card data, and the scratch layer stays hidden until
            // scrapeCardDataLiveData shows it again.
            mViewModel.getScrapeData();
            // Returning false hands touches back to scView, undoing the lock set by type "1".
            mBindView.scView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            //刮刮卡显示  卡片隐藏
            setViewIsVisible(mBindView.llScrapecard, View.VISIBLE);
            setViewIsVisible(mBindView.cardScratch, View.GONE);
            //重新刷新UI
            mBindView.cardScratch.refresh();
            setViewIsVisible(mBindView.rvCards, View.GONE);
        } else {
            // After the prize dialog's video: the next card is drawn as a video draw.
            mViewModel.afterVideo(event.getTransId());
            //卡片显示  刮刮卡隐藏
            setViewIsVisible(mBindView.rvCards, View.VISIBLE);
            setViewIsVisible(mBindView.cardScratch, View.VISIBLE);
            setViewIsVisible(mBindView.llScrapecard, View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops ticks that would write to tvTime after the screen is gone, and onFinish no longer
        // restarts the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * Formats the part under one hour as mm:ss with both fields padded, e.g. 65,000 ms gives 65 s,
     * so "01:05". Hours are added unpadded by onTick, e.g. 9 h 34 m 50 s gives "9:34:50".
     */
    private String formatTime(long millis) {
        int seconds = (int) (millis / 1000);
        int minute = seconds / 60;
        int second = seconds % 60;

        //如果分钟是一位数的话
        if (minute < 10) {
            if (second < 10) {
                return "0" + minute + ":0" + second;
            } else {
                return "0" + minute + ":" + second;
            }
        }
        if (second < 10) {
            return minute + ":0" + second;
        } else {
            return minute + ":" + second;
        }
    }


    /**
     * 添加返回监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the default finish only happens through backActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backActivity() {
        // While chances remain, the exit dialog offers a video instead of leaving.
        if (count > 0) {
            mExitDialog.show();
        } else {
            finish();
        }
    }
}
