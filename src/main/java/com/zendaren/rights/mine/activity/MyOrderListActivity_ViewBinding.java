/*
 * Connects the order menu's layout to its activity. It finds each of the five rows by id and
 * stores it in the activity's field. It also attaches a debounced click listener that forwards to
 * the activity's onClick. A private reference to each row is kept so that unbind can later detach
 * the listeners and clear every reference it set.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

public class MyOrderListActivity_ViewBinding implements Unbinder {
  private MyOrderListActivity target;

  /**
   * These hold the clicked rows only so unbind can remove their listeners. The activity's own
   * fields are nulled separately.
   */
  private View view2f83;

  private View view2fac;

  private View view2f4e;

  private View view309b;

  private View view2f86;

  public MyOrderListActivity_ViewBinding(MyOrderListActivity target) {
    // With no explicit root, views are searched from the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderListActivity_ViewBinding(final MyOrderListActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted field and method description if the layout lacks this id,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rl_phone_free_order, "field 'mRlPhoneFreeOrder' and method 'onClick'");
    target.mRlPhoneFreeOrder = Utils.castView(view, R.id.rl_phone_free_order, "field 'mRlPhoneFreeOrder'", RelativeLayout.class);
    view2f83 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top_up_order, "field 'mRlTopUpOrder' and method 'onClick'");
    target.mRlTopUpOrder = Utils.castView(view, R.id.rl_top_up_order, "field 'mRlTopUpOrder'", RelativeLayout.class);
    view2fac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_come_on_order, "field 'mRlComeOnOrder' and method 'onClick'");
    target.mRlComeOnOrder = Utils.castView(view, R.id.rl_come_on_order, "field 'mRlComeOnOrder'", RelativeLayout.class);
    view2f4e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupons_order, "field 'mRlCouponsOrder' and method 'onClick'");
    target.mRlCouponsOrder = Utils.castView(view, R.id.rl_coupons_order, "field 'mRlCouponsOrder'", RelativeLayout.class);
    view309b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_bill, "field 'mRlPhoneBill' and method 'onClick'");
    target.mRlPhoneBill = Utils.castView(view, R.id.rl_phone_bill, "field 'mRlPhoneBill'", RelativeLayout.class);
    view2f86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderListActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so this binder no longer refers to the activity even if
    // a later step fails.
    this.target = null;

    target.mRlPhoneFreeOrder = null;
    target.mRlTopUpOrder = null;
    target.mRlComeOnOrder = null;
    target.mRlCouponsOrder = null;
    target.mRlPhoneBill = null;

    // Removing each listener ends the reference that the anonymous listener holds to the activity.
    view2f83.setOnClickListener(null);
    view2f83 = null;
    view2fac.setOnClickListener(null);
    view2fac = null;
    view2f4e.setOnClickListener(null);
    view2f4e = null;
    view309b.setOnClickListener(null);
    view309b = null;
    view2f86.setOnClickListener(null);
    view2f86 = null;
  }
}
