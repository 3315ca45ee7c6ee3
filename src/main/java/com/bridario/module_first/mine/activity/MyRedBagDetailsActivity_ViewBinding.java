/*
 * Binds MyRedBagDetailsActivity's six view fields. The amount and withdrawal texts are wired to
 * the activity's onClick through debouncing listeners, and the empty view, list and refresh layout
 * are only looked up. Just the two clickable views are kept in private fields, because unbind
 * needs them to remove their listeners; the other fields are simply nulled on the activity.
 */
package com.bridario.module_first.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.module_first.R;

public class MyRedBagDetailsActivity_ViewBinding implements Unbinder {
  private MyRedBagDetailsActivity target;

  private View mTvAmountView;

  private View mTvWithdrawalView;

  @UiThread
  public MyRedBagDetailsActivity_ViewBinding(MyRedBagDetailsActivity target) {
    // Searches the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRedBagDetailsActivity_ViewBinding(final MyRedBagDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are done separately here because the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount' and method 'onClick'");
    target.mTvAmount = Utils.castView(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    mTvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    mTvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no listener, so no reference is stored for unbind.
    target.mTvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'mTvEmptyContent'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRedBagDetailsActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvWithdrawal = null;
    target.mTvEmptyContent = null;
    target.mLlEmpty = null;
    target.mRvDetails = null;
    target.mSmartRefresh = null;

    // Removing the listeners drops the anonymous classes that captured target.
    mTvAmountView.setOnClickListener(null);
    mTvAmountView = null;
    mTvWithdrawalView.setOnClickListener(null);
    mTvWithdrawalView = null;
  }
}
