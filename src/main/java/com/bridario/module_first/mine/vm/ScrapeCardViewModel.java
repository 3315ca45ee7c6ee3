/*
 * Runs a scratch-card screen: it loads the card's limits and coin balance, turns them into display
 * strings, and performs a draw either paid with coins or after a watched video. getScrapeData
 * fills scrapeCardLimitData, which feeds every mapped LiveData and must hold a value before the
 * draw dialog will open. Every draw goes through afterReward, which posts the draw result to
 * scrapeCardDataLiveData and then reloads the limits so the balance and the remaining count
 * update. The type field is set by the dialog buttons or by afterVideo and decides the kind of
 * draw sent with the next request, and showReward tells the view to start a video.
 */
package com.bridario.module_first.mine.vm;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.ScrapeCardData;
import com.bridario.lib_common.bean.ScrapeCardLimitData;
import com.bridario.lib_common.http.observer.BaseMergeObserver;
import com.bridario.lib_common.http.observer.BaseObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.module_first.R;
import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.zendaren.rights.mine.activity.ScrapeCardDetailsActivity;
import com.zendaren.rights.mine.repository.ScrapeCardRepository;

import java.util.Map;

public class ScrapeCardViewModel extends ViewModel {

    private final ScrapeCardRepository repository;

    public ScrapeCardViewModel(ScrapeCardRepository repository) {
        this.repository = repository;
    }

    /**
     * Draw kind sent as "type" by afterReward: "1" is set by the coin button and "2" by the video
     * button or afterVideo. It keeps its last value until one of these changes it.
     */
    private String type = "1";

    /**
     * Starts as true, so the loading dialog stays up until getScrapeData either succeeds or fails.
     */
    private final MutableLiveData<Boolean> _showDialog = new MutableLiveData<>(true);
    public LiveData<Boolean> showDialog = _showDialog;

    private final MutableLiveData<ScrapeCardLimitData> _scrapeCardLimitData = new MutableLiveData<>();
    public LiveData<ScrapeCardLimitData> scrapeCardLimitData = _scrapeCardLimitData;

    /**
     * Each mapped value is recomputed whenever new limits are posted. totalCoins maps the private
     * source and the others map the public alias, which refers to the same object.
     */
    public LiveData<String> totalCoins = Transformations.map(_scrapeCardLimitData, input -> input.getCoin() + "");
    public LiveData<String> canJoinCount = Transformations.map(scrapeCardLimitData, input -> input.getCanJoinCount() + "");
    public LiveData<String> bigPrizeName = Transformations.map(scrapeCardLimitData, input -> input.getBigPrizeName());
    /**
     * tvCoins1 to tvCoins5 read getCanGetCoinNum backwards, from index 4 down to 0, so the list
     * must have at least five entries. With amounts [1,2,5,10,50], tvCoins1 shows "+50" and
     * tvCoins5 shows "+1".
     */
    public LiveData<String> tvCoins1 = Transformations.map(scrapeCardLimitData, input -> "+" + input.getCanGetCoinNum().get(4));
    public LiveData<String> tvCoins2 = Transformations.map(scrapeCardLimitData, input -> "+" + input.getCanGetCoinNum().get(3));
    public LiveData<String> tvCoins3 = Transformations.map(scrapeCardLimitData, input -> "+" + input.getCanGetCoinNum().get(2));
    public LiveData<String> tvCoins4 = Transformations.map(scrapeCardLimitData, input -> "+" + input.getCanGetCoinNum().get(1));
    public LiveData<String> tvCoins5 = Transformations.map(scrapeCardLimitData, input -> "+" + input.getCanGetCoinNum().get(0));

    /**
     * Rules text from the last successful getScrapeData, handed to the rule screen by
     * goToSkillRule. It is empty until that call succeeds.
     */
    private String mRule = "";


    private final MutableLiveData<ScrapeCardData> _scrapeCardData = new MutableLiveData<>();
    public LiveData<ScrapeCardData> scrapeCardDataLiveData = _scrapeCardData;

    private final MutableLiveData<Boolean> _showReward = new MutableLiveData<>(false);
    public LiveData<Boolean> showReward = _showReward;

    /**
     * One click handler shared by several views. It branches on the view id and does nothing for
     * any other id.
     */
    public View.OnClickListener viewClick = (view)->{
        int id = view.getId();
        if(id == R.id.rb_scrape_card){
            showScrapeDialog(view.getContext());
        }else if(id == R.id.iv_gifts){
            view.getContext().startActivity(new Intent(view.getContext(), ScrapeCardDetailsActivity.class));
        }else if(id == R.id.tv_rule){
            goToSkillRule(view.getContext());
        }
    };

    private void goToSkillRule(Context context){
        Intent intent = new Intent(context, SeckillRuleActivity.class);
        intent.putExtra("rule_content",mRule);
        intent.putExtra("title","活动规则");
        context.startActivity(intent);
    }

    public void getScrapeData(){
        repository.getScrapeCardLimitData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseObserver<ScrapeCardLimitData>() {
                    @Override
                    protected void onSuccess(ScrapeCardLimitData data) {
                        UserInfoManager.setSplashAdFlag(data.selectedAdPlatform);
                        mRule = data.getRules();
                        // Hides the loading dialog and publishes the limits that the mapped
                        // LiveData and showScrapeDialog read.
                        _showDialog.setValue(false);
                        _scrapeCardLimitData.postValue(data);
                    }

                    @Override
                    protected void onFailed(int code,String message) {
                        _showDialog.setValue(false);
                    }

                    @Override
                    protected void onRefresh() {
                        // Repeats the whole load whenever BaseObserver calls onRefresh.
                        getScrapeData();
                    }
                });
    }

    /**
     * Transaction id from the most recent afterReward call. The coin button reuses it, so a coin
     * draw sends the id of the last draw, or null if no draw has happened yet.
     */
    private String mTransId;

    public void afterReward(String transId){
        mTransId = transId;
        Map<String,String> map = new ArrayMap<>();
        map.put("type",type);
        map.put("transId",transId);

        repository.getScrapeCardRes(map)
                .flatMap(model -> {
                    _scrapeCardData.postValue(model.getData());
                    return repository.getScrapeCardLimitData();
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new BaseMergeObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        if(o instanceof ScrapeCardLimitData){
                            _scrapeCardLimitData.postValue(((ScrapeCardLimitData) o));
                        }
                    }

                    @Override
                    protected void onRefresh() {
                        // A retry repeats the whole draw with the same transId and the type that
                        // is current at that moment.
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

    private AlertDialog mDialog;
    /**
     * Needs scrapeCardLimitData to hold a value, because every read here calls getValue() on it.
     * Until getScrapeData has succeeded, it shows nothing.
     */
    private void showScrapeDialog(Context context){
        if (_scrapeCardLimitData.getValue() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_scrape_card,null);
        builder.setView(rootView);
        mDialog = builder.create();
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView coin = rootView.findViewById(R.id.tv_coins_num);
        coin.setText(_scrapeCardLimitData.getValue().getEachJoinCost()+"金币");
        TextView tvScrape = rootView.findViewById(R.id.tv_pay);
        LinearLayout llPlay = rootView.findViewById(R.id.ll_paly_video);
        TextView tvNum = rootView.findViewById(R.id.tv_coins_num1);
        tvNum.setText("看视频刮卡");
        ImageView ivDismiss = rootView.findViewById(R.id.iv_dismiss);
        tvScrape.setOnClickListener(view -> {
            type = "1";
            // Coin draw example: with 30 coins and a cost of 50 per draw, 30 < 50, so only the
            // toast appears and no request is sent. With 50 coins or more, afterReward runs. The
            // dialog closes in both cases.
            if(_scrapeCardLimitData.getValue().getCoin() < _scrapeCardLimitData.getValue().getEachJoinCost()){
                ToastUtils.showLong("金币不够，快去看视频吧！");
            }else {
                afterReward(mTransId);
            }
            mDialog.dismiss();
        });
        llPlay.setOnClickListener((view)->{
            type = "2";
            mDialog.dismiss();
            //检查是否有奖励次数
            if(_scrapeCardLimitData.getValue().getCanJoinCount()>0){
                _showReward.postValue(true);
            }else {
                ToastUtils.showLong("刮奖次数没有了，请明天再来吧");
            }
        });
        ivDismiss.setOnClickListener(view -> mDialog.dismiss());
        mDialog.show();
    }
}
