/*
 * Connects MyCoinsDetailsActivity's fourteen view fields to its layout and routes taps on the
 * exchange icon, the two tab containers and the withdrawal text to the activity's onClick. Views
 * with no click handling are found and cast in one step, and each clickable one is also kept in a
 * field here so unbind can remove its listener. unbind nulls all the activity's view fields,
 * clears the four listeners, and throws if it is called twice.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCoinsDetailsActivity_ViewBinding implements Unbinder {
  private MyCoinsDetailsActivity target;

  /**
   * One field per clickable view, held only so unbind can detach the listener set on it.
   */
  private View mIvExchangeView;

  private View mMllTabView;

  private View mMllTab1View;

  private View mTvWithdrawalView;

  @UiThread
  public MyCoinsDetailsActivity_ViewBinding(MyCoinsDetailsActivity target) {
    // Binds against the window's decor view, which holds the layout set by setContentView in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinsDetailsActivity_ViewBinding(final MyCoinsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view is not a TextView.
    target.mTvConins = Utils.findRequiredViewAsType(source, R.id.tv_conins, "field 'mTvConins'", TextView.class);
    // Clickable views take two steps, find and then cast, so the same view can be stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onClick'");
    target.mIvExchange = Utils.castView(view, R.id.iv_exchange, "field 'mIvExchange'", ImageView.class);
    mIvExchangeView = view;
    // Taps pass through ButterKnife's debouncing listener before reaching target.onClick, so rapid
    // repeats are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'mTvTodayNum'", TextView.class);
    target.mTvEumulativeNum = Utils.findRequiredViewAsType(source, R.id.tv_eumulative_num, "field 'mTvEumulativeNum'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TextView.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'mTabLine'", ImageView.class);
    // The tab containers receive the taps; mTab and mTab1 are bound for display only.
    view = Utils.findRequiredView(source, R.id.mll_tab, "field 'mMllTab' and method 'onClick'");
    target.mMllTab = Utils.castView(view, R.id.mll_tab, "field 'mMllTab'", RelativeLayout.class);
    mMllTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TextView.class);
    target.mTab1Line = Utils.findRequiredViewAsType(source, R.id.tab1_line, "field 'mTab1Line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mll_tab1, "field 'mMllTab1' and method 'onClick'");
    target.mMllTab1 = Utils.castView(view, R.id.mll_tab1, "field 'mMllTab1'", RelativeLayout.class);
    mMllTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    mTvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's log callbacks switch visibility between mLlEmpty and mSmartRefresh, so both
    // must be present in the layout.
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinsDetailsActivity target = this.target;
    // A second call fails here, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConins = null;
    target.mIvExchange = null;
    target.mTvTodayNum = null;
    target.mTvEumulativeNum = null;
    target.mTab = null;
    target.mTabLine = null;
    target.mMllTab = null;
    target.mTab1 = null;
    target.mTab1Line = null;
    target.mMllTab1 = null;
    target.mRvDetails = null;
    target.mTvWithdrawal = null;
    target.mLlEmpty = null;
    target.mSmartRefresh = null;

    // Each kept view loses its listener before its reference is dropped, so no view keeps the
    // activity reachable through a listener.
    mIvExchangeView.setOnClickListener(null);
    mIvExchangeView = null;
    mMllTabView.setOnClickListener(null);
    mMllTabView = null;
    mMllTab1View.setOnClickListener(null);
    mMllTab1View = null;
    mTvWithdrawalView.setOnClickListener(null);
    mTvWithdrawalView = null;
  }
}
