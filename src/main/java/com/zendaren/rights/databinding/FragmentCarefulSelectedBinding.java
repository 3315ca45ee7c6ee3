/*
 * Gives the careful-selected fragment typed access to its eleven id-bearing views, plus a nullable
 * HomeViewModel variable. The views run from the refresh container at the root through the banner,
 * tabs, indicator and pager to the product lists. The static inflate and bind methods route to the
 * data binding runtime, which builds the concrete subclass and feeds the views into the protected
 * constructor. The subclass implements setVm and attaches the model's click listener to two of the
 * image views.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zendaren.rights.R;
import com.zendaren.rights.home.fragment.HomeViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for R.layout.fragment_careful_selected. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentCarefulSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csZeroGood;

  @NonNull
  public final Banner homeBanner;

  /**
   * The root of the layout. The subclass takes it from slot 0 of the mapped bindings.
   */
  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final AppCompatImageView ivHomeBanner;

  @NonNull
  public final AppCompatImageView ivHomeGetBike;

  @NonNull
  public final AppCompatImageView ivZeroAnimator;

  @NonNull
  public final RecyclerView rlZeroProduct;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final MagicIndicator topicIndicator;

  @NonNull
  public final ViewPager vgHome;

  /**
   * Null until setVm is called. The subclass reads it during each binding pass to pick up the
   * click listener.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * Several parameters share a type: three image views and two recycler views. A swapped slot
   * would still compile and cast, so the order here and in the subclass's super call must agree.
   */
  protected FragmentCarefulSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csZeroGood,
      Banner homeBanner,
      SmartRefreshLayout homeRefresh,
      AppCompatImageView ivHomeBanner,
      AppCompatImageView ivHomeGetBike,
      AppCompatImageView ivZeroAnimator,
      RecyclerView rlZeroProduct,
      RecyclerView rvGoods,
      TabLayout tabHome,
      MagicIndicator topicIndicator,
      ViewPager vgHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csZeroGood = csZeroGood;
    this.homeBanner = homeBanner;
    this.homeRefresh = homeRefresh;
    this.ivHomeBanner = ivHomeBanner;
    this.ivHomeGetBike = ivHomeGetBike;
    this.ivZeroAnimator = ivZeroAnimator;
    this.rlZeroProduct = rlZeroProduct;
    this.rvGoods = rvGoods;
    this.tabHome = tabHome;
    this.topicIndicator = topicIndicator;
    this.vgHome = vgHome;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the
   * inflated view.
   */
  @NonNull
  public static FragmentCarefulSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefulSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarefulSelectedBinding>inflateInternal(inflater, R.layout.fragment_careful_selected, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default binding component.
   */
  @NonNull
  public static FragmentCarefulSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefulSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarefulSelectedBinding>inflateInternal(inflater, R.layout.fragment_careful_selected, null, false, component);
  }

  /**
   * The view must be the root of a fragment_careful_selected layout for the returned binding to
   * match the cast.
   */
  public static FragmentCarefulSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarefulSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCarefulSelectedBinding)bind(component, view, R.layout.fragment_careful_selected);
  }
}
