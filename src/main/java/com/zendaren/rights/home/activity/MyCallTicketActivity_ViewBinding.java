/*
 * Wires MyCallTicketActivity by looking up four views by id and assigning them to its fields. It
 * also sends clicks on tv_rule to target.onClick through a debouncing listener. unbind nulls those
 * fields and removes the listener. It can run once per instance, because a second call finds
 * target already cleared and throws.
 */
package com.zendaren.rights.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendaren.rights.R;

/**
 * Binds MyCallTicketActivity's views by id and routes tv_rule to its onClick; unbind() undoes both.
 */
public class MyCallTicketActivity_ViewBinding implements Unbinder {
  private MyCallTicketActivity target;

  /**
   * Kept only so unbind() can detach its listener.
   */
  private View viewTvRule;

  @UiThread
  public MyCallTicketActivity_ViewBinding(MyCallTicketActivity target) {
    // Searches the whole window from the decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCallTicketActivity_ViewBinding(final MyCallTicketActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.myTicket = Utils.findRequiredViewAsType(source, R.id.my_ticket, "field 'myTicket'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tlCall = Utils.findRequiredViewAsType(source, R.id.tl_call, "field 'tlCall'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    viewTvRule = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run the reset it
    // posts, so a fast double tap calls onClick once.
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
    MyCallTicketActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled viewTvRule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTicket = null;
    target.tvAmount = null;
    target.tlCall = null;
    target.mViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
  }
}
