/*
 * Binds the activity's view fields and click handling from a root view: each required view is
 * found by id and cast, the two coupon images get debounced listeners that forward to the
 * activity's onClick, and the empty layout is bound as a field only. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.zendaren.rights.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

public class CallCouponActivity_ViewBinding implements Unbinder {
  private CallCouponActivity target;

  private View ivCoupon1ClickView;

  private View ivCoupon2ClickView;

  public CallCouponActivity_ViewBinding(CallCouponActivity activity) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(activity, activity.getWindow().getDecorView());
  }

  public CallCouponActivity_ViewBinding(final CallCouponActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_coupon1, "field 'ivCoupon1' and method 'onClick'");
    target.ivCoupon1 = Utils.castView(view, R.id.iv_coupon1, "field 'ivCoupon1'", AppCompatImageView.class);
    // Kept so unbind can later detach the listener from this view.
    ivCoupon1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon2, "field 'ivCoupon2' and method 'onClick'");
    target.ivCoupon2 = Utils.castView(view, R.id.iv_coupon2, "field 'ivCoupon2'", AppCompatImageView.class);
    ivCoupon2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CallCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.ivCoupon1 = null;
    target.ivCoupon2 = null;
    target.llEmpty = null;

    // Removing the listeners drops the anonymous classes that hold a reference back to the
    // activity.
    ivCoupon1ClickView.setOnClickListener(null);
    ivCoupon1ClickView = null;
    ivCoupon2ClickView.setOnClickListener(null);
    ivCoupon2ClickView = null;
  }
}
