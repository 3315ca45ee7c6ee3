/*
 * Shows the hourly flash-sale screen. It requests the sale data, builds six time tabs from the
 * server's current hour, fills the goods list, and lets goods be tapped only while the selected
 * slot is running. Tapping a good opens the collect dialog; its watch action records a start time
 * and plays a reward video, whose completion sends the product id and the video's content to the
 * ViewModel. The returned WatchBean reopens the collect dialog when nothing was earned, or else
 * shows the result dialog, and both dialogs can lead into another video.
 */
package com.zendaren.rights.home.seckill;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zendaren.rights.R;
import com.zendaren.rights.databinding.ActivityNewSecKillBinding;
import com.zendaren.rights.home.adapter.SeckillGoodsAdapter;
import com.zendaren.rights.home.adapter.SeckillTimeAdapter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.bean.SeckillTimeBean;
import com.bridario.lib_common.dialog.CollectDebrisDialog;
import com.bridario.lib_common.dialog.DebrisResultDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.util.AnimatorUtils;
import com.bridario.lib_common.util.L;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/third/SeckillActivity")
public class NewSecKillActivity extends Hilt_NewSecKillActivity<NewSecKillViewModel, ActivityNewSecKillBinding> {

    private CollectDebrisDialog.Builder mCollectDebrisDialog;
    private RewardVideoDialog.Builder mRewardVideoDialog;
    private DebrisResultDialog.Builder mDebrisResultDialog;
    private SeckillTimeAdapter mSeckillTimeAdapter;
    private SeckillGoodsAdapter mSeckillGoodsAdapter;
    private final AnimatorSet animatorSet = new AnimatorSet();
    /**
     * hour has one more entry than seckillTime. hour[i] and hour[i + 1] bound slot i, and the
     * final 24 closes the 22:00 slot so lookups at i = 5 stay in range.
     */
    private final String[] seckillTime = {"10:00", "12:00", "15:00", "17:00", "20:00", "22:00"};
    private final int[] hour = {10, 12, 15, 17, 20, 22, 24};
    List<SeckillTimeBean> mSeckillTimeBeans = new ArrayList<>();
    private String ruleContent = "", successRate = "";
    /**
     * Index of the selected time tab. It is set from the current hour when data arrives and
     * changed by tab taps.
     */
    private int tabPosition = 0;
    int mProductId, adLastTime = 0;
    /**
     * Goods tap state for the selected tab, mapped by getStatus: 0 running, 1 starting soon, 2
     * ended. It keeps its initial 0 until data arrives before 10:00 or a tab is tapped.
     */
    private int status;
    private String mShortName;
    /**
     * Holds the time in ms when a video starts, then is replaced by the elapsed ms when the video
     * reports back.
     */
    double currentTime = 0;
    private String iconUrl;

    @Override
    public int initLayout() {
        return R.layout.activity_new_sec_kill;
    }

    @Override
    public NewSecKillViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewSecKillViewModel.class);
    }

    @Override
    public void initRequest() {
        // The data observer appends six tab beans on every arrival, so the list is emptied before
        // requesting to keep tabs from doubling.
        mSeckillTimeBeans.clear();
        // ActivityUtil hands the link's type over as the "type" extra; without it, "1".
        String type = getIntent().getStringExtra("type");
        mViewModel.getSecKillData(type == null ? "1" : type);
    }

    @Override
    public void initView() {
        setBaseTitle("整点秒杀");
        mBindView.setVm(mViewModel);
        mBindView.tvTop.setText(13, 5, getResources().getColor(R.color.nineTextColor));
        mBindView.tvTop.setTextStillTime(3000);
        mBindView.tvTop.setAnimTime(300);
        initRecyclerView();
        initDialog();
        AnimatorUtils.setSeckill(mBindView.btSeckill, animatorSet);
        animatorSet.start();
    }

    @Override
    public void initLiveData() {
        mViewModel.seckillBean.observe(this, seckillBean -> {
            if (seckillBean.getBroadcast().size() > 0) {
                mBindView.tvTop.setTextList(seckillBean.getBroadcast());
                mBindView.tvTop.startAutoScroll();
            }
            mBindView.rlTop.setVisibility(seckillBean.getBroadcast().size() > 0 ? View.VISIBLE : View.GONE);
            //设置缓存广告平台
            UserInfoManager.setSplashAdFlag(seckillBean.selectedAdPlatform);
            // Rebuilt on each data arrival with the server's ad code. showLook relies on it, which
            // works because goods only appear after this same callback has run.
            mRewardVideoDialog = new RewardVideoDialog.Builder(NewSecKillActivity.this, seckillBean.gromoreRewardAdCode)
                    .setListener(new RewardVideoDialog.Builder.OnListener() {
                        @Override
                        public void onLook(BaseDialog dialog, String content) {
                            // Turns the start time set in showLook into elapsed ms. For example, a
                            // start of 1000 and a finish of 31000 gives 30000, logged as 30.0
                            // seconds.
                            currentTime = new Date().getTime() - currentTime;
                            L.i("wwb_current", currentTime / 1000.0 + "");
                            mViewModel.getDebrisAfterWatch(mProductId, adLastTime, content);
                        }
                    });
            Glide.with(NewSecKillActivity.this).load(seckillBean.getBgPic()).fitCenter().into(mBindView.ivTop);
            ruleContent = seckillBean.getRules();
            successRate = seckillBean.getSuccessRateDesc();
            // Example with nowHour 16: slot 2 (15 ≤ 16 < 17) is selected and reads 正在疯抢, slots 0
            // and 1 read 已结束, and slots 3 to 5 read 即将开始. Before 10:00 no slot's range matches, so
            // the i == 0 branch selects the first tab instead.
            for (int i = 0; i < seckillTime.length; i++) {
                if (seckillBean.getNowHour() >= hour[i] && seckillBean.getNowHour() < hour[i + 1]) {
                    tabPosition = i;
                    mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour()), true));
                } else if(i == 0 && seckillBean.getNowHour() < hour[0]) {
                    tabPosition = i;
                    mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour()), true));
                } else {
                    mSeckillTimeBeans.add(new SeckillTimeBean(seckillTime[i], setTabText(i, seckillBean.getNowHour())));
                }
            }
            mSeckillGoodsAdapter.setList(seckillBean.getProducts());
            mSeckillTimeAdapter.setList(mSeckillTimeBeans);
            // Tabs 0 to 2 fit at the start of the strip, so the list scrolls to the first tab for
            // them and to the last tab for later ones. The instant scroll is followed by a smooth
            // one to the same target.
            mBindView.rvSeckillTime.scrollToPosition(tabPosition <= 2 ? 0 : 5);
            mBindView.rvSeckillTime.smoothScrollToPosition(tabPosition <= 2 ? 0 : 5);
            // Only before 10:00 does the selected tab read 即将开始, so the goods are marked as not
            // yet running. Otherwise status keeps its current value.
            if (tabPosition == 0 && seckillBean.getNowHour() < hour[0]) {
                status = getStatus();

                for (int i = 0; i < mSeckillGoodsAdapter.getData().size(); i++) {
                    mSeckillGoodsAdapter.getItem(i).setStatus(status);
                }
                mSeckillGoodsAdapter.notifyDataSetChanged();
            }

        });

        mViewModel.watchBean.observe(this, watchBean -> {
            // Nothing was earned, so the collect dialog reopens with encouragement and the success
            // rate instead of the result dialog.
            if (watchBean.getRewardNum() == 0) {
                mCollectDebrisDialog.setProductId(mProductId);
                mCollectDebrisDialog.setContent("只差一点点,再努力一下!", "秒杀成功率" + watchBean.getSuccessRateDesc());
                mCollectDebrisDialog.show();
            } else {
                // Uses the name and icon saved when the good was tapped.
                mDebrisResultDialog.setInfo(mProductId, watchBean.getRewardNum(), watchBean.getExchangeNeedNum(),
                        mShortName, iconUrl, watchBean.getSuccessRateDesc(), watchBean.getRecentSuccessUserCount());
                mDebrisResultDialog.show();
            }
        });
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBindView.rvSeckillTime.setLayoutManager(linearLayoutManager);
        mSeckillTimeAdapter = new SeckillTimeAdapter(R.layout.item_first_seckill_time, this);
        mBindView.rvSeckillTime.setAdapter(mSeckillTimeAdapter);
        mBindView.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        mSeckillGoodsAdapter = new SeckillGoodsAdapter(R.layout.item_first_seckill_goods, this);
        mBindView.rvGoods.setAdapter(mSeckillGoodsAdapter);
        mSeckillGoodsAdapter.addChildClickViewIds(R.id.ll_price);
        mSeckillGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Goods respond only while status is 0, meaning the selected slot is running.
            if (status != 0) {//不是正在秒杀就不能点
                return;
            }
            // Product id, name and cover are kept for the later watch request and the result
            // dialog.
            mProductId = mSeckillGoodsAdapter.getItem(position).getId();
            mShortName = mSeckillGoodsAdapter.getItem(position).getShortName();
            iconUrl = mSeckillGoodsAdapter.getItem(position).getCoverPic();
            mCollectDebrisDialog.setProductId(mProductId);
            mCollectDebrisDialog.setContent(mSeckillGoodsAdapter.getItem(position).getRealPrice() + "元秒杀" + mSeckillGoodsAdapter.getItem(position).getShortName(), "看视频集碎片");
            mCollectDebrisDialog.show();

        });
        mSeckillTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the selected tab does nothing. Otherwise the select flag moves from the old
            // tab to the new one before tabPosition changes, since the old index is needed to
            // clear it.
            if (tabPosition == position) {
                return;
            }
            mSeckillTimeAdapter.getItem(position).setSelect(true);
            mSeckillTimeAdapter.getItem(tabPosition).setSelect(false);
            tabPosition = position;
            mSeckillTimeAdapter.notifyDataSetChanged();
            mBindView.rvSeckillTime.scrollToPosition(tabPosition <= 2 ? 0 : 5);
            mBindView.rvSeckillTime.smoothScrollToPosition(tabPosition <= 2 ? 0 : 5);
            // Recomputes status from the newly selected tab's text and writes it into every good,
            // so all items carry the new slot state.
            status = getStatus();
            for (int i = 0; i < mSeckillGoodsAdapter.getData().size(); i++) {
                mSeckillGoodsAdapter.getItem(i).setStatus(status);
            }
            mSeckillGoodsAdapter.notifyDataSetChanged();
        });
    }

    private void initDialog() {
        mCollectDebrisDialog = new CollectDebrisDialog.Builder(this)
                .setListener(new CollectDebrisDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        // Starts the video before dismissing, so the start time is taken at the
                        // moment the user chooses to watch.
                        showLook();
                        mCollectDebrisDialog.dismiss();
                    }
                });
        mDebrisResultDialog = new DebrisResultDialog.Builder(this)
                .setListener(new DebrisResultDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        showLook();
                        mDebrisResultDialog.dismiss();
                    }
                });
    }


    private void showLook() {
        // Start time in ms. The video listener's onLook subtracts it from the finish time.
        currentTime = new Date().getTime();
        L.i("wwb_current", currentTime + "");
        mRewardVideoDialog.showAndPlay();
    }

    private void seckillUp() {
    }

    /**
     * Maps the selected tab's text back to a status code. Any text other than the two named ones,
     * including 正在疯抢, counts as running.
     */
    private int getStatus() {//  0：正在秒杀  1：即将开始  2：已结束
        switch (mSeckillTimeAdapter.getItem(tabPosition).getTabText()) {
            case "即将开始":
                return 1;
            case "已结束":
                return 2;
            default:
                return 0;
        }


    }

    /**
     * Compares the server hour with the slot's bounds. For example, position 3 (17 to 20) gives
     * 即将开始 for hour 16, 正在疯抢 for 18 and 已结束 for 21.
     */
    private String setTabText(int position, int hour) {
        if (hour < this.hour[position]) {
            return "即将开始";
        } else if (hour >= this.hour[position] && hour < this.hour[position + 1]) {
            return "正在疯抢";
        } else {
            return "已结束";
        }

    }


}
