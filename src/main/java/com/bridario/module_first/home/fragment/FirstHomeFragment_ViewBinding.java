/*
 * Connects FirstHomeFragment to its inflated layout: the constructor looks up each view by id,
 * casts it to the field's type and stores it on the fragment. It also wires seven views so that a
 * click calls the fragment's onClick. Those views are kept in this object's own fields so that
 * unbind can remove their listeners. unbind may run only once; it clears the fragment's view
 * fields and every listener.
 */
package com.bridario.module_first.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.module_first.R;

public class FirstHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FirstHomeFragment target;

  /**
   * Each of these is kept only so that unbind can detach the click listener set on that view.
   */
  private View ivGetView;
  private View ivBigGetView;
  private View mIvHbView;
  private View ivMagnifyingView;
  private View tvGoodsView;
  private View ivNewsView;
  private View rlSearchView;

  public FirstHomeFragment_ViewBinding(final FirstHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks the id, so a
    // missing view shows up at bind time and not as a null later.
    view = Utils.findRequiredView(source, R.id.iv_get, "field 'ivGet' and method 'onClick'");
    target.ivGet = Utils.castView(view, R.id.iv_get, "field 'ivGet'", AppCompatImageView.class);
    ivGetView = view;
    // DebouncingOnClickListener drops a click that follows a handled one too quickly, then passes
    // the view to onClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_big_get, "field 'ivBigGet' and method 'onClick'");
    target.ivBigGet = Utils.castView(view, R.id.iv_big_get, "field 'ivBigGet'", AppCompatImageView.class);
    ivBigGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.clHome = Utils.findRequiredViewAsType(source, R.id.cl_home, "field 'clHome'", CoordinatorLayout.class);
    target.ablHome = Utils.findRequiredViewAsType(source, R.id.abl_home, "field 'ablHome'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hb, "field 'mIvHb' and method 'onClick'");
    target.mIvHb = Utils.castView(view, R.id.iv_hb, "field 'mIvHb'", AppCompatImageView.class);
    mIvHbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlGet = Utils.findRequiredViewAsType(source, R.id.rl_get, "field 'mRlGet'", RelativeLayout.class);
    target.mRlHome = Utils.findRequiredViewAsType(source, R.id.rl_home, "field 'mRlHome'", RelativeLayout.class);
    // iv_magnifying, tv_goods, iv_news and rl_search get listeners but have no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_magnifying, "method 'onClick'");
    ivMagnifyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods, "method 'onClick'");
    tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'onClick'");
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstHomeFragment target = this.target;
    // A second unbind throws here instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old views be released while the fragment instance
    // lives on.
    target.ivGet = null;
    target.ivBigGet = null;
    target.tlHome = null;
    target.mViewPager = null;
    target.mSmartRefresh = null;
    target.clHome = null;
    target.ablHome = null;
    target.mIvHb = null;
    target.mRlGet = null;
    target.mRlHome = null;

    // Each listener is removed before its reference is dropped, so these views no longer point
    // back at the fragment.
    ivGetView.setOnClickListener(null);
    ivGetView = null;
    ivBigGetView.setOnClickListener(null);
    ivBigGetView = null;
    mIvHbView.setOnClickListener(null);
    mIvHbView = null;
    ivMagnifyingView.setOnClickListener(null);
    ivMagnifyingView = null;
    tvGoodsView.setOnClickListener(null);
    tvGoodsView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
