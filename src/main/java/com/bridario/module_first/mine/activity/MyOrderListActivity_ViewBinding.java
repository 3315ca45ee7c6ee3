/*
 * Binds MyOrderListActivity's five row fields and routes a tap on any of them to its onClick
 * method. Each view is also kept in a private field so that unbind can detach its listener. The
 * single-argument constructor resolves the views against the activity's decor view. Every row goes
 * through the same three steps: find the view as required, cast it to RelativeLayout into the
 * activity field, and install a DebouncingOnClickListener. unbind first nulls the activity fields,
 * then removes each listener and drops the stored view.
 */
package com.bridario.module_first.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  private View mPhoneFreeOrderView;

  private View mTopUpOrderView;

  private View mComeOnOrderView;

  private View mCouponsOrderView;

  private View mPhoneBillView;

  @UiThread
  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.rl_phone_free_order, "field 'mRlPhoneFreeOrder' and method 'onClick'");
    target.mRlPhoneFreeOrder = Utils.castView(view, R.id.rl_phone_free_order, "field 'mRlPhoneFreeOrder'", RelativeLayout.class);
    mPhoneFreeOrderView = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_up_order, "field 'mRlTopUpOrder' and method 'onClick'");
    target.mRlTopUpOrder = Utils.castView(view, R.id.rl_top_up_order, "field 'mRlTopUpOrder'", RelativeLayout.class);
    mTopUpOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_come_on_order, "field 'mRlComeOnOrder' and method 'onClick'");
    target.mRlComeOnOrder = Utils.castView(view, R.id.rl_come_on_order, "field 'mRlComeOnOrder'", RelativeLayout.class);
    mComeOnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupons_order, "field 'mRlCouponsOrder' and method 'onClick'");
    target.mRlCouponsOrder = Utils.castView(view, R.id.rl_coupons_order, "field 'mRlCouponsOrder'", RelativeLayout.class);
    mCouponsOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_bill, "field 'mRlPhoneBill' and method 'onClick'");
    target.mRlPhoneBill = Utils.castView(view, R.id.rl_phone_bill, "field 'mRlPhoneBill'", RelativeLayout.class);
    mPhoneBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListActivity target = this.target;
    // Guards against a second unbind, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPhoneFreeOrder = null;
    target.mRlTopUpOrder = null;
    target.mRlComeOnOrder = null;
    target.mRlCouponsOrder = null;
    target.mRlPhoneBill = null;

    // Clearing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the activity reachable.
    mPhoneFreeOrderView.setOnClickListener(null);
    mPhoneFreeOrderView = null;
    mTopUpOrderView.setOnClickListener(null);
    mTopUpOrderView = null;
    mComeOnOrderView.setOnClickListener(null);
    mComeOnOrderView = null;
    mCouponsOrderView.setOnClickListener(null);
    mCouponsOrderView = null;
    mPhoneBillView.setOnClickListener(null);
    mPhoneBillView = null;
  }
}
