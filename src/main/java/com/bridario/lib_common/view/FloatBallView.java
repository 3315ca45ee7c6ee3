/*
 * Floating overlay with three image slots: top, middle and bottom. It is built for a given scene
 * name. The constructor inflates the layout, wires the click listeners and requests the popup
 * configuration for that scene. A successful response makes each slot whose entry is flagged to
 * show visible and loads its picture. A click on a slot opens that entry's target through
 * ActivityUtil, using the stored response. The request is tied to the hosting activity's
 * lifecycle, so it is dropped once the activity is destroyed.
 */
package com.bridario.lib_common.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;

import com.bridario.lib_common.R;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.AlertViewInfo;
import com.bridario.lib_common.http.HttpUtil;
import com.bridario.lib_common.http.NetWorkManager;
import com.bridario.lib_common.http.observer.HttpObserver;
import com.bridario.lib_common.http.schedulers.SchedulerProvider;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ImageloaderUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.Map;

/**
 * 悬浮球
 */
public class FloatBallView extends RelativeLayout implements View.OnClickListener {
    private ImageView mFloatTop, mFloatMiddle, mFloatBottom;
    private AppCompatActivity mContext;
    /**
     * Scene name sent as the "scene" field of the popup request, and reused when the request is
     * retried.
     */
    private String sceneType;


    /**
     * Null until the request succeeds; onClick reads it without a check.
     */
    private AlertViewInfo mAlertViewInfo;

    public FloatBallView(Context context, String sceneType) {
        super(context);
        this.sceneType = sceneType;
        // The context must be a BaseActivity, or this cast throws ClassCastException. It is kept
        // as AppCompatActivity so it can serve as the lifecycle owner for the request.
        this.mContext = (BaseActivity) context;
        inflate(context, R.layout.view_float_ball, this);
        init();

    }

    private void init() {
        mFloatTop = findViewById(R.id.float_top);
        mFloatMiddle = findViewById(R.id.float_middle);
        mFloatBottom = findViewById(R.id.float_bottom);
        mFloatBottom.setOnClickListener(this);
        mFloatTop.setOnClickListener(this);
        mFloatMiddle.setOnClickListener(this);
        // The request starts only after all three views are found. The success callback writes to
        // those fields and must not see them null.
        getPopupData(mContext, sceneType);
    }

    /**
     * 获取悬浮球接口
     */
    private void getPopupData(AppCompatActivity context, String value) {
        // The single "scene" entry is turned into the request body by HttpUtil.getRequestBody.
        Map map = new ArrayMap();
        map.put("scene", value);
        NetWorkManager.getRequest().getPopupData(HttpUtil.getRequestBody(map))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new HttpObserver<AlertViewInfo>(context) {
                    @Override
                    protected void onSuccess(AlertViewInfo alertViewInfo) {
                        mAlertViewInfo=alertViewInfo;
                        // There is no else branch. A slot whose entry has isShow false keeps
                        // whatever visibility the inflated layout gave it.
                        if (alertViewInfo.getFloatTop().isShow()) {
                            mFloatTop.setVisibility(VISIBLE);
                            ImageloaderUtil.load(mFloatTop,alertViewInfo.getFloatTop().getPicUrl());
                        }
                        if (alertViewInfo.getFloatMiddle().isShow()) {
                            mFloatMiddle.setVisibility(VISIBLE);
                            ImageloaderUtil.load(mFloatMiddle, alertViewInfo.getFloatMiddle().getPicUrl());
                        }
                        if (alertViewInfo.getFloatBottom().isShow()) {
                            mFloatBottom.setVisibility(VISIBLE);
                            ImageloaderUtil.load(mFloatBottom, alertViewInfo.getFloatBottom().getPicUrl());
                        }

                    }


                    @Override
                    protected void onRefresh() {
                        // A refresh re-issues the same request with the same activity and scene.
                        // The lifecycle binding is therefore applied again.
                        getPopupData(context, value);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the entry. Each branch passes that entry's open type, link
        // URL and title to ActivityUtil.startAppActivity.
        int id = v.getId();
        if (id == R.id.float_top) {
            ActivityUtil.startAppActivity(mContext, mAlertViewInfo.getFloatTop().getOpenType(), mAlertViewInfo.getFloatTop().getLinkUrl(), mAlertViewInfo.getFloatTop().getTitle());
        } else if (id == R.id.float_middle) {
            ActivityUtil.startAppActivity(mContext, mAlertViewInfo.getFloatMiddle().getOpenType(), mAlertViewInfo.getFloatMiddle().getLinkUrl(), mAlertViewInfo.getFloatMiddle().getTitle());
        } else if (id == R.id.float_bottom) {
            ActivityUtil.startAppActivity(mContext, mAlertViewInfo.getFloatBottom().getOpenType(), mAlertViewInfo.getFloatBottom().getLinkUrl(), mAlertViewInfo.getFloatBottom().getTitle());
        }

    }
}
