/*
 * Wires FirstPrerogativeFragment's views. The constructor looks up each required view in the
 * inflated source and stores it in the target's fields. tv_hb, rl_search and tv_news get debounced
 * click listeners that forward to target.onClick, and those three views are kept in fields so
 * unbind can detach them. unbind clears every field and listener, and a second call throws.
 */
package com.zendaren.rights.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zendaren.rights.R;
import com.youth.banner.Banner;

public class FirstPrerogativeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private FirstPrerogativeFragment target;

  private View view7f090231;

  private View view7f0902b6;

  private View view7f0902bb;

  @UiThread
  public FirstPrerogativeFragment_ViewBinding(final FirstPrerogativeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.rvNavigation = Utils.findRequiredViewAsType(source, R.id.rv_navigation, "field 'rvNavigation'", RecyclerView.class);
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.ablPre = Utils.findRequiredViewAsType(source, R.id.abl_pre, "field 'ablPre'", AppBarLayout.class);
    target.rvPre = Utils.findRequiredViewAsType(source, R.id.rv_pre, "field 'rvPre'", RecyclerView.class);
    // tv_hb is both a field and a click target, so it is looked up once and then cast to the field
    // type.
    view = Utils.findRequiredView(source, R.id.tv_hb, "field 'mTvHb' and method 'onClick'");
    target.mTvHb = Utils.castView(view, R.id.tv_hb, "field 'mTvHb'", AppCompatImageView.class);
    view7f0902b6 = view;
    // The debouncing listener ignores a click that arrives right after another, so quick double
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPre = Utils.findRequiredViewAsType(source, R.id.rl_pre, "field 'mRlPre'", RelativeLayout.class);
    target.llBannerBg = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBannerBg'", LinearLayout.class);
    // rl_search and tv_news are not fields of the fragment; they are found only to carry click
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    view7f090231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "method 'onClick'");
    view7f0902bb = view;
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
    FirstPrerogativeFragment target = this.target;
    // A second unbind fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNavigation = null;
    target.rvClassify = null;
    target.mBanner = null;
    target.ablPre = null;
    target.rvPre = null;
    target.mTvHb = null;
    target.mRlPre = null;
    target.llBannerBg = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // callbacks that call target.onClick.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090231.setOnClickListener(null);
    view7f090231 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
  }
}
