/*
 * Runs a prize wheel where each spin is paid for by watching a reward video. initData loads the
 * spins left, the rules and the products. setWheelView then builds slot names, colors and
 * downloaded icons on a worker thread, and the handler applies them to the wheel on the thread
 * that created it. A draw tap shows the video only while spins remain. The video's transaction id
 * goes to the server, whose chosen product decides the stop slot, and the stop opens the result
 * dialog. While spins remain, back shows an exit dialog instead of closing.
 */
package com.bridario.module_first.home.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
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
import com.bridario.module_first.R;
import com.bridario.module_first.R2;
import com.zendaren.rights.mine.dialog.ExitLuckyWheelDialog;
import com.zendaren.rights.wheel.RotateListener;
import com.zendaren.rights.wheel.WheelSurfView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/first/LuckyWheelActivity")
public class LuckyWheelActivity extends MyActivity {

    @BindView(R2.id.wsv_lucky)
    WheelSurfView wsvLucky;

    @BindView(R2.id.tv_tips)
    AppCompatTextView tvTips;

    /**
     * Starts at 8 and is replaced by tempProducts.size() in setWheelView.
     */
    private int luckyNum=8;

    private AlertDialog.Builder builder;


    /**
     * Created in initView without a Looper argument, so it handles messages on the thread that ran
     * initView. It carries the loaded wheel data back from the worker thread.
     */
    private Handler handler;

    private WheelSurfView.Builder build;

    /**
     * Filled by the worker thread, then replaced in the handler with the list that
     * WheelSurfView.rotateBitmaps returns.
     */
    private List<Bitmap> mListBitmap = new ArrayList<>();

    private String[] des;

    private Integer[] colors;

    /**
     * Kept in server order. Spin results and result pictures are looked up in this list, not in
     * tempProducts.
     */
    private List<TurnBean.ProductsBean> products;

    /**
     * The order in which the wheel slots are drawn; initData derives it from products.
     */
    private List<TurnBean.ProductsBean> tempProducts=new ArrayList<>();

    /**
     * Set from the server on each load and only decremented locally after that. It gates draw,
     * continue and the exit prompt.
     */
    private int count;//剩余次数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_wheel;
    }

    @Override
    protected void initView() {
        // One shared builder. Text color and type are fixed here, and the handler adds colors,
        // icons, names and slot count once they are loaded.
        build = new WheelSurfView.Builder()
                .setmTextColor(getResources().getColor(R.color.white))
                .setmType(1);

        wsvLucky.setRotateListener(new RotateListener() {
            @Override
            public void rotating(ValueAnimator valueAnimator) {

            }

            @Override
            public void rotateEnd(int position, String des) {
                // position is one-based, matching the i + 1 passed to startRotate, hence the minus
                // one.
                mWheelResultDialog.setInfo(products.get(position-1).getCoverPic(),des);
                mWheelResultDialog.show();
            }

            @Override
            public void rotateBefore(ImageView goImg) {

            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    // Runs only after the worker thread has filled des, colors and mListBitmap and
                    // sent message 0, so the wheel is configured with complete data.
                    mListBitmap = WheelSurfView.rotateBitmaps(mListBitmap);
                    build.setmColors(colors)
                            .setmIcons(mListBitmap)
                            .setmDeses(des)
                            .setmTypeNum(luckyNum)
                            .build();
                    wsvLucky.setConfig(build);
                } else {
                    super.handleMessage(msg);
                }
            }
        };

        //激励视频弹窗
        mRewardVideoDialog = new RewardVideoDialog.Builder(getActivity(), UserInfoManager.getKeyGromoreRewardAdCode())
                .setListener(new RewardVideoDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog,String transId) {
                        // The server needs the watched video's transaction id to grant a spin, so
                        // every spin starts from this callback.
                        getTurnTableResAfterWatch(transId);
                    }
                });

        //抽奖结果
        mWheelResultDialog = new WheelResultDialog.Builder(getActivity())
                .setListener(new WheelResultDialog.Builder.OnListener() {
                    @Override
                    public void onNext(BaseDialog dialog) {
                        // Continuing after a result starts another video instead of spinning again
                        // directly, as tv_draw does only while spins are left.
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

        //规则弹窗
        mWheelRuleDialog = new WheelRuleDialog.Builder(getActivity());

        //奖品弹窗
        mWheelPrizeDialog = new WheelPrizeDialog.Builder(getActivity());

        //退出弹窗
        mExitDialog = new ExitLuckyWheelDialog.Builder(getActivity())
                .setListener(new ExitLuckyWheelDialog.Builder.OnListener() {
                    @Override
                    public void onLook(BaseDialog dialog) {
                        // Choosing to keep playing from the exit dialog starts another reward
                        // video, the same path a draw tap takes.
                        mRewardVideoDialog.showAndPlay();
                    }
                });
    }

    @Override
    public void onLeftClick(View v) {
       // Both back paths go through backActivity, so leaving while spins remain always shows the
       // exit dialog first.
       backActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK){
            backActivity();
            // Returning true consumes the back key, so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        NetWorkManager
                .getRequest()
                .getTurnData()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<TurnBean>(getActivity()) {
                    @Override
                    protected void onSuccess(TurnBean bean) {
                        UserInfoManager.setSplashAdFlag(bean.selectedAdPlatform);
                        // The number of spins left, as the server reports it.
                        count=bean.getRestJoinCount();
                        tvTips.setText("今日可转动次数剩余"+count+"次");
                        rules=bean.getRules();
                        products=bean.getProducts();
                        // Cleared first so that a retry through onRefresh does not append a second
                        // copy.
                        tempProducts.clear();
                        // The first product stays at index 0 and each later one is inserted at
                        // index 1. So products [A, B, C, D] become [A, D, C, B]: the first item is
                        // kept and the rest are reversed.
                        for (TurnBean.ProductsBean p:bean.getProducts()){
                            if (tempProducts.size()>0){
                                tempProducts.add(1, p);
                            }else {
                                tempProducts.add(p);
                            }
                        }
                        setWheelView();
                    }

                    @Override
                    protected void onRefresh() {
                       // A retry repeats the whole load, including the wheel rebuild.
                       initData();
                    }
                });
    }

    //奖品信息
    private void getMyPrizeData(){
        NetWorkManager
                .getRequest()
                .getMyPrizeList()
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<List<WheelPrizeBean>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<WheelPrizeBean> bean) {
                        mWheelPrizeDialog.setPrizeData(bean);
                        mWheelPrizeDialog.show();
                    }

                    @Override
                    protected void onRefresh() {
                    getMyPrizeData();
                    }
                });
    }
    //看完视频后获取转动结果
    private void getTurnTableResAfterWatch(String transId) {
        // The request body carries only the video's transaction id.
        Map<String, String> map=new ArrayMap<>();
        map.put("transId",transId);
        NetWorkManager
                .getRequest()
                .getTurnResult(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new LoadingObserver<TurnResultBean>(getActivity()) {
                    @Override
                    protected void onSuccess(TurnResultBean bean) {
                        // Reduced locally as soon as a result arrives, even when no slot matches,
                        // and not reloaded from the server.
                        count--;
                        for (int i=0;i<luckyNum;i++){
                            // Compares the server's product id against products in server order.
                            // Once setWheelView has run, luckyNum equals the product count. If no
                            // id matches, the wheel does not turn and no result dialog appears.
                            if (bean.getGetProductId()==products.get(i).getId()){
                                wsvLucky.startRotate(i+1);
                                break;
                            }
                        }
                        tvTips.setText("今日可转动次数剩余"+count+"次");
                    }

                    @Override
                    protected void onRefresh() {
                        getTurnTableResAfterWatch(transId);
                    }
                });
    }

    //设置转盘
    private void setWheelView(){
        mListBitmap.clear();
        // The slot count follows the products, and des and colors are sized to it before the
        // thread fills them.
        luckyNum=tempProducts.size();
        des = new String[luckyNum];
        colors=new Integer[luckyNum];
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 0;
                // Reads luckyNum and tempProducts on the worker thread. Each icon is fetched from
                // its cover URL here, in slot order, so mListBitmap lines up with des and colors.
                for (int i = 0; i < luckyNum; i++) {
                    des[i] = tempProducts.get(i).getName();
                    // Colors come from mColors by slot index, and mColors holds ten entries, so
                    // the wheel takes up to ten products.
                    colors[i]=mColors[i];
                    Bitmap bitmap=FileUtil.urlToBitmap(tempProducts.get(i).getCoverPic());
                    mListBitmap.add(bitmap);
                }
                // Message code 0 is the only one the handler acts on.
                handler.sendMessage(msg);
            }
        }.start();
    }

    private WheelRuleDialog.Builder mWheelRuleDialog;
    private WheelPrizeDialog.Builder mWheelPrizeDialog;
    private ExitLuckyWheelDialog.Builder mExitDialog;
    RewardVideoDialog.Builder mRewardVideoDialog;
    WheelResultDialog.Builder mWheelResultDialog;
    private String rules;

    @OnClick({R2.id.tv_rule, R2.id.tv_prize, R2.id.tv_draw})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_rule) {
            //规则
            mWheelRuleDialog.setRuleData(rules);
            mWheelRuleDialog.show();
        } else if (id == R.id.tv_prize) {
            //奖品
            getMyPrizeData();
        } else if (id == R.id.tv_draw) {
            //抽奖
          if (count>0){
              // A draw never spins the wheel directly: the video's callback asks the server for
              // the result.
              mRewardVideoDialog.showAndPlay();
          }else {
              ToastUtils.showLong("今日转盘次数已用尽,请明日再来哦~");
          }
        }
    }

    private void backActivity(){
        // While spins remain, the exit dialog is shown instead of closing.
        if (count>0){
            mExitDialog.show();
        }else {
            finish();
        }
    }
    /**
     * Picked by slot index. With products [A, D, C, B], the four slots take the first four entries
     * in order.
     */
    private Integer[]  mColors = new Integer[]{Color.parseColor("#E91C47"), Color.parseColor("#FDD74D"),
            Color.parseColor("#E729BD"), Color.parseColor("#1AB2FC"), Color.parseColor("#FDD74D"), Color.parseColor("#7529EB"), Color.parseColor("#1AB2FC"),
            Color.parseColor("#FDD74D"), Color.parseColor("#E91C47"), Color.parseColor("#1AB2FC")};
}
