/*
 * Runs a prize wheel screen where each spin is unlocked by watching a reward video. initData loads
 * the wheel contents and today's remaining spin count. setWheelView then downloads the prize
 * images on a worker thread and hands off to the handler, which configures the wheel on the
 * handler's thread. A draw opens the video dialog, whose callback sends the transaction id to the
 * server; the reply's product id picks the sector the wheel stops on, and rotateEnd then shows the
 * result dialog. The field count is shared by the draw button, the result dialog, the back
 * handling and the tip text.
 */
package com.zendaren.rights.home.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.zendaren.rights.R;
import com.zendaren.rights.mine.dialog.ExitLuckyWheelDialog;
import com.zendaren.rights.wheel.RotateListener;
import com.zendaren.rights.wheel.WheelSurfView;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseDialog;
import com.bridario.lib_common.base.MyActivity;
import com.bridario.lib_common.bean.TurnBean;
import com.bridario.lib_common.bean.TurnResultBean;
import com.bridario.lib_common.bean.WheelPrizeBean;
import com.bridario.lib_common.dialog.WheelPrizeDialog;
import com.bridario.lib_common.dialog.WheelResultDialog;
import com.bridario.lib_common.dialog.WheelRuleDialog;
import com.bridario.lib_common.dialogFragment.RewardVideoDialog;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.LoadingObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.FileUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 大转盘抽奖
 */
@Route(path = "/third/LuckyWheelActivity")
public class LuckyWheelActivity extends MyActivity {

    @BindView(R.id.wsv_lucky)
    WheelSurfView wsvLucky;
    @BindView(R.id.tv_tips)
    AppCompatTextView tvTips;

    private WheelSurfView.Builder build;
    /**
     * Number of wheel sectors; setWheelView replaces it with the product count, and it bounds the
     * loop that matches a spin result.
     */
    private int luckyNum = 8;
    private String[] des;//区域上描述文字
    private Integer[] colors;//区域块的颜色
    private int count; // 今日剩余转盘次数
    private String rules; //转盘规则


    private Handler handler;
    private AlertDialog.Builder builder;
    /**
     * Filled by the worker thread in setWheelView, then replaced by its rotated copy in the
     * handler before being given to the builder.
     */
    private List<Bitmap> mListBitmap = new ArrayList<>();
    /**
     * Products in server order; rotateEnd and getTurnTableResAfterWatch index into this list,
     * while the wheel's labels, colors and images come from tempProducts.
     */
    private List<TurnBean.ProductsBean> products;
    private List<TurnBean.ProductsBean> tempProducts = new ArrayList<>();


    /**
     * Ten colors picked by sector index, which caps the sector count at ten, as the comment in
     * setWheelView states.
     */
    private Integer[] mColors = new Integer[]{
            Color.parseColor("#E91C47"),
            Color.parseColor("#FDD74D"),
            Color.parseColor("#E729BD"),
            Color.parseColor("#1AB2FC"),
            Color.parseColor("#FDD74D"),
            Color.parseColor("#7529EB"),
            Color.parseColor("#1AB2FC"),
            Color.parseColor("#FDD74D"),
            Color.parseColor("#E91C47"),
            Color.parseColor("#1AB2FC")
    };

    RewardVideoDialog.Builder mRewardVideoDialog;
    WheelResultDialog.Builder mWheelResultDialog;
    WheelRuleDialog.Builder mWheelRuleDialog;
    WheelPrizeDialog.Builder mWheelPrizeDialog;
    private ExitLuckyWheelDialog.Builder mExitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_wheel;
    }


    @Override
    protected void initView() {
        //设置构建器的字体颜色和类型
        build = new WheelSurfView.Builder()
                .setmTextColor(getResources().getColor(R.color.white))
                .setmType(1);

        wsvLucky.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }


            @Override
            public void rotateBefore(ImageView goImg) {

            }

            @Override
            public void rotateEnd(int position, String des) {
                // position is one-based, matching the i + 1 passed to startRotate, hence the minus
                // one.
                mWheelResultDialog.setInfo(products.get(position - 1).getCoverPic(), des);
                mWheelResultDialog.show();
            }
        });

        // A Handler built without a Looper binds to the looper of the thread that creates it, so
        // the wheel is configured there rather than on the worker thread started in setWheelView.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0://网络图片
                        //旋转图片
                        mListBitmap = WheelSurfView.rotateBitmaps(mListBitmap);
                        build.setmColors(colors)//区域背景色
                                .setmIcons(mListBitmap)//区域中的图片
                                .setmDeses(des)//区域描述
                                .setmTypeNum(luckyNum)//区域个数
                                .build();
                        wsvLucky.setConfig(build);

                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Used for every draw; its onLook callback carries the transaction id the server needs to
        // grant the spin.
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog, String transId) {
                        //看视频后回调接口
                        getTurnTableResAfterWatch(transId);
                    }
                });
        mWheelResultDialog = new WheelResultDialog.Builder(getActivity())
                .setListener(new WheelResultDialog.Builder.OnListener() {
                    @Override
                    public void onNext(BaseDialog dialog) {
                        // As tv_draw: another video only while draws remain today.
                        if (count > 0) {
                            mRewardVideoDialog.showAndPlay();
                        } else {
                            ToastUtils.showLong("今日转盘次数已用尽,请明日再来哦~");
                        }
                        // Dismissed in both branches, so the result dialog closes whether or not
                        // another video starts.
                        mWheelResultDialog.dismiss();

                    }
                });
        mWheelRuleDialog = new WheelRuleDialog.Builder(getActivity());

        mWheelPrizeDialog = new WheelPrizeDialog.Builder(getActivity());

        // Shown only from backActivity while count is positive, so its watch option goes straight
        // into the video flow without another check.
        mExitDialog = new ExitLuckyWheelDialog.Builder(getActivity())
                .setListener(new ExitLuckyWheelDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        mRewardVideoDialog.showAndPlay();
                    }
                });
    }

    @Override
    public void onLeftClick(View v) {
        backActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that leaving always goes through the check in backActivity
        // instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // AutoDispose ends the subscription at ON_DESTROY, so a late reply is not delivered to a
        // destroyed screen.
        NetWorkManager.getRequest().getTurnData().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<TurnBean>(getActivity()) {
                    @Override
                    protected void onSuccess(TurnBean data) {
                        UserInfoManager.setSplashAdFlag(data.selectedAdPlatform);

                        count = data.getRestJoinCount();
                        tvTips.setText("今日可转动次数剩余" + count + "次");
                        rules = data.getRules();
                        products = data.getProducts();
                        // Cleared first so that a retry or repeated load does not stack products
                        // from an earlier reply.
                        tempProducts.clear();
                        for (TurnBean.ProductsBean product : data.getProducts()) {
                            // The first product stays at index 0 and each later one is inserted at
                            // index 1, which reverses the rest: A, B, C, D becomes A, D, C, B.
                            if (tempProducts.size() > 0) {
                                tempProducts.add(1, product);
                            } else {
                                tempProducts.add(product);
                            }

                        }
                        setWheelView();
                    }

                    @Override
                    protected void onRefresh() {
                        // Retries by running the whole load again.
                        initData();
                    }
                });
    }

    private void getMyPrizeData() {
        NetWorkManager.getRequest().getMyPrizeList().compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<List<WheelPrizeBean>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<WheelPrizeBean> list) {
                        mWheelPrizeDialog.setPrizeData(list);
                        mWheelPrizeDialog.show();
                    }

                    @Override
                    protected void onRefresh() {
                        getMyPrizeData();
                    }
                });
    }

    private void getTurnTableResAfterWatch(String transId) {
        // A raw Map holding the single transId key, which HttpUtil turns into the request body.
        Map params = new ArrayMap<>();
        params.put("transId", transId);
        NetWorkManager.getRequest().getTurnResult(HttpUtil.getRequestBody(params)).compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<TurnResultBean>(getActivity()) {
                    @Override
                    protected void onSuccess(TurnResultBean data) {
                        // Decremented locally on each successful result instead of reloading the
                        // count from the server.
                        count--;
                        // Searches products for the returned product id and spins to that index
                        // plus one; if no product matches, the wheel does not rotate, but the
                        // count has already dropped.
                        for (int i = 0; i < luckyNum; i++) {
                            if (data.getGetProductId() == products.get(i).getId()) {
                                wsvLucky.startRotate(i + 1);
                                break;
                            }
                        }
                        tvTips.setText("今日可转动次数剩余" + count + "次");

                    }

                    @Override
                    protected void onRefresh() {
                        getTurnTableResAfterWatch(transId);
                    }
                });

    }


    private void setWheelView() {
        // Clears images from any earlier load before the worker thread appends new ones.
        mListBitmap.clear();
        //设置幸运转盘区块个数,不能超过10个区域
        luckyNum = tempProducts.size();

        // Sized here on the calling thread and filled by the worker; the handler reads them only
        // after the message arrives.
        des = new String[luckyNum];
        colors = new Integer[luckyNum];

        // Images download off the main thread, one urlToBitmap call per sector in index order, so
        // mListBitmap lines up with des and colors.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                //根据区域个数设置区域上显示的文字、颜色和图片
                for (int i = 0; i < luckyNum; i++) {
                    des[i] = tempProducts.get(i).getName();
                    colors[i] = mColors[i];
                    Bitmap bitmap = FileUtil.urlToBitmap(tempProducts.get(i).getCoverPic());
                    mListBitmap.add(bitmap);
                }
                // Sent only after every sector is filled, so the handler always sees complete
                // arrays.
                handler.sendMessage(msg);
            }
        }.start();
    }


    @Override
    @OnClick({R.id.tv_rule, R.id.tv_prize, R.id.tv_draw})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_rule) {
            mWheelRuleDialog.setRuleData(rules);
            mWheelRuleDialog.show();
        } else if (id == R.id.tv_prize) {
            getMyPrizeData();
        } else if (id == R.id.tv_draw) {
            // With no spins left the video is never offered, and only the toast is shown.
            if (count > 0) {
                mRewardVideoDialog.showAndPlay();

            } else {
                ToastUtils.showLong("今日转盘次数已用尽,请明日再来哦~");
            }
        }
    }


    private void backActivity() {
        // While spins remain, leaving is interrupted by the exit dialog; with none left, both the
        // back key and the title bar's left button close the screen directly.
        if (count > 0) {
            mExitDialog.show();
        } else {
            finish();
        }
    }
}
