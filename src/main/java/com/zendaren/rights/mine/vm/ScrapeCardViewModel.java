/*
 * Drives the scrape-card screen. It loads limit data (coins, remaining count, prizes, rules) from
 * the repository and exposes it through LiveData fields that the layout binds to. It also opens a
 * dialog in which the user pays coins or chooses a video. Each draw posts its result and then
 * reloads the limit data in one chain. The type and mTransId fields are shared between the
 * dialog's click handlers and afterReward, so whichever handler or afterVideo call ran last
 * decides the draw type that gets sent.
 */
package com.zendaren.rights.mine.vm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.zendaren.rights.mine.activity.ScrapeCardDetailsActivity;
import com.zendaren.rights.mine.repository.ScrapeCardRepository;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.ScrapeCardData;
import com.bridario.lib_common.bean.ScrapeCardLimitData;
import com.bridario.lib_common.http.observer.BaseMergeObserver;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;

import java.util.Map;

public class ScrapeCardViewModel extends ViewModel {
    private final ScrapeCardRepository repository;
    private AlertDialog mDialog;
    /**
     * Holds the last transId passed to afterReward. The coin-payment button reuses it, so it is
     * null until afterReward has run once.
     */
    private String  mTransId;

    // "1": pay with coins, "2": watch a video
    private String type = "1";

    /**
     * Loading flag. It starts true and is cleared on the first limit load, whether that load
     * succeeds or fails.
     */
    private final MutableLiveData<Boolean> _showDialog = new MutableLiveData<>(true);
    public LiveData<Boolean> showDialog = _showDialog;


    private final MutableLiveData<ScrapeCardLimitData> _scrapeCardLimitData = new MutableLiveData<>();
    public LiveData<ScrapeCardLimitData> scrapeCardLimitData = _scrapeCardLimitData;

    /**
     * Each mapping below reruns whenever new limit data is posted. Numbers are turned into strings
     * by concatenating them with "".
     */
    public LiveData<String> totalCoins = Transformations.map(_scrapeCardLimitData, data -> "" + data.getCoin());
    public LiveData<String> canJoinCount = Transformations.map(scrapeCardLimitData, data -> "" + data.getCanJoinCount());
    public LiveData<String> bigPrizeName = Transformations.map(scrapeCardLimitData,ScrapeCardLimitData::getBigPrizeName);
    /**
     * The five coin labels read the list in reverse: tvCoins1 shows index 4 and tvCoins5 shows
     * index 0. The list therefore needs at least five entries, or the mapping throws.
     */
    public LiveData<String> tvCoins1 = Transformations.map(scrapeCardLimitData, data -> "+" + data.getCanGetCoinNum().get(4));
    public LiveData<String> tvCoins2 = Transformations.map(scrapeCardLimitData, data -> "+" + data.getCanGetCoinNum().get(3));
    public LiveData<String> tvCoins3 = Transformations.map(scrapeCardLimitData, data -> "+" + data.getCanGetCoinNum().get(2));
    public LiveData<String> tvCoins4 = Transformations.map(scrapeCardLimitData, data -> "+" + data.getCanGetCoinNum().get(1));
    public LiveData<String> tvCoins5 = Transformations.map(scrapeCardLimitData, data -> "+" + data.getCanGetCoinNum().get(0));

    /**
     * Filled on each successful limit load. Before that, the rule screen receives an empty string.
     */
    private String mRule = "";


    private final MutableLiveData<ScrapeCardData> _scrapeCardData = new MutableLiveData<>();
    public LiveData<ScrapeCardData> scrapeCardDataLiveData = _scrapeCardData;

    /**
     * Set to true when the user picks the video option and still has draws left. Observers decide
     * what to do with it.
     */
    private final MutableLiveData<Boolean> _showReward = new MutableLiveData<>(false);
    public LiveData<Boolean> showReward = _showReward;

    public ScrapeCardViewModel(ScrapeCardRepository repository) {
        this.repository = repository;
    }

    /**
     * Opens the rule screen. It passes the stored rules text and a fixed title as extras.
     */
    private void goToSkillRule(Context context) {
        Intent intent = new Intent(context, SeckillRuleActivity.class);
        intent.putExtra("rule_content",mRule);
        intent.putExtra("title", "活动规则");
        context.startActivity(intent);
    }

    /**
     * Subscribes on the schedulers from SchedulerProvider. The BaseObserver callbacks therefore
     * run in the order: success, failure, or refresh.
     */
    public void getScrapeData() {
        repository.getScrapeCardLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<ScrapeCardLimitData>() {
                    @Override
                    protected void onSuccess(ScrapeCardLimitData scrapeCardLimitData) {
                        // Stores the ad platform chosen by the server through UserInfoManager,
                        // before the screen state is updated.
                        UserInfoManager.setSplashAdFlag(scrapeCardLimitData.selectedAdPlatform);
                        mRule = scrapeCardLimitData.getRules();
                        // setValue is used for the loading flag and postValue for the data. Both
                        // paths clear the flag, so a failed load does not leave the loading state
                        // showing.
                        _showDialog.setValue(false);
                        _scrapeCardLimitData.postValue(scrapeCardLimitData);
                    }

                    @Override
                    protected void onFailed(int code, String msg) {
                        _showDialog.setValue(false);
                    }

                    // Retries by issuing the whole limit request again. This has no attempt limit
                    // of its own.
                    @Override
                    protected void onRefresh() {
                        getScrapeData();
                    }
                });
    }

    /**
     * Sends the current type together with this transId. After the draw, it reloads the limit data
     * so the coin and count labels show the new balance.
     */
    public void afterReward(String transId) {
        mTransId = transId;
        Map<String,String> map = new ArrayMap<>();
        map.put("type",type);
        map.put("transId",transId);
        repository.getScrapeCardRes(map)
                .flatMap(res -> {
                    _scrapeCardData.postValue(res.getData());
                    return repository.getScrapeCardLimitData();
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseMergeObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Only limit data is published. Any other value that reaches the observer
                        // is ignored.
                        if (o instanceof ScrapeCardLimitData) {
                            _scrapeCardLimitData.postValue((ScrapeCardLimitData) o);
                        }
                    }

                    // A retry repeats the draw with the same transId and whatever type is current
                    // at that moment.
                    @Override
                    protected void onRefresh() {
                        afterReward(transId);
                    }
                });
    }

    /**
     * A watched video draws as a video ("2") with that video's transId.
     */
    public void afterVideo(String transId) {
        type = "2";
        afterReward(transId);
    }

    /**
     * Reads the current limit data directly, so it shows nothing until a limit load has succeeded.
     * Each call builds a new dialog and replaces mDialog.
     */
    private void showScrapeDialog(Context context) {
        if (_scrapeCardLimitData.getValue() == null) {
            return;
        }
        View vDialog = LayoutInflater.from(context).inflate(R.layout.view_scrape_card, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(vDialog);
        mDialog = builder.create();
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvCoins = vDialog.findViewById(R.id.tv_coins_num);
        // The cost label reads straight from the current limit data, so it reflects the most
        // recent load.
        tvCoins.setText(_scrapeCardLimitData.getValue().getEachJoinCost() + "金币");
        TextView tvPay = vDialog.findViewById(R.id.tv_pay);
        LinearLayout llPlayVideo = vDialog.findViewById(R.id.ll_paly_video);
        TextView tvPlayVideo = vDialog.findViewById(R.id.tv_coins_num1);
        tvPlayVideo.setText("看视频刮卡");
        ImageView ivDismiss = vDialog.findViewById(R.id.iv_dismiss);

        tvPay.setOnClickListener(v -> {
            type = "1";
            // The draw goes ahead only when coins are at least the cost. For example, 30 coins
            // against a cost of 50 shows the toast, while 50 against 50 calls afterReward with the
            // stored transId.
            if (_scrapeCardLimitData.getValue().getCoin() < _scrapeCardLimitData.getValue().getEachJoinCost()) {
                ToastUtils.showLong("金币不够，快去看视频吧！");
            }else {
                afterReward(mTransId);
            }
            // The dialog closes after either branch, so a rejected payment still needs a new tap
            // on the card to try again.
            mDialog.dismiss();
        });
        llPlayVideo.setOnClickListener(v -> {
            type = "2";
            mDialog.dismiss();
            // The video path checks the remaining draw count instead of coins. At a count of zero
            // it only shows the toast.
            if (_scrapeCardLimitData.getValue().getCanJoinCount() > 0) {
                _showReward.postValue(true);
            }else {
                ToastUtils.showLong("刮奖次数没有了，请明天再来吧");
            }
        });
        ivDismiss.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }

    /**
     * One listener is shared by several views. It dispatches on the view id, and clicks on any
     * other id do nothing.
     */
    public View.OnClickListener viewClick = v -> {
        int id = v.getId();
        if (id == R.id.rb_scrape_card) {
            showScrapeDialog(v.getContext());
        } else if (id == R.id.iv_gifts) {
            v.getContext().startActivity(new Intent(v.getContext(), ScrapeCardDetailsActivity.class));
        } else if (id == R.id.tv_rule) {
            goToSkillRule(v.getContext());
        }
    };
}
