/*
 * Holds typed references to the views of the fragment_third_home layout and the HomeViewModel
 * variable it binds. A caller gets an instance from inflate or bind, which route through
 * ViewDataBinding and DataBindingUtil using that layout id. FragmentThirdHomeBindingImpl fills the
 * five view fields through the constructor and stores the model in setVm, after which its click
 * listeners follow the model.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.home.fragment.HomeViewModel;

/**
 * Base binding for R.layout.fragment_third_home. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentThirdHomeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout commonTab;

  @NonNull
  public final AppCompatTextView ivMessage;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final LinearLayout llHomeSearch;

  @NonNull
  public final ViewPager viewPagerContent;

  /**
   * Assigned by FragmentThirdHomeBindingImpl.setVm; getVm returns null until that call.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * The views are assigned by position, so callers must pass them in this declared order.
   */
  protected FragmentThirdHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout commonTab,
      AppCompatTextView ivMessage,
      AppCompatImageView ivSign,
      LinearLayout llHomeSearch,
      ViewPager viewPagerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTab = commonTab;
    this.ivMessage = ivMessage;
    this.ivSign = ivSign;
    this.llHomeSearch = llHomeSearch;
    this.viewPagerContent = viewPagerContent;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_third_home into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<FragmentThirdHomeBinding>inflateInternal(inflater, R.layout.fragment_third_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<FragmentThirdHomeBinding>inflateInternal(inflater, R.layout.fragment_third_home, null, false, component);
  }

  public static FragmentThirdHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from fragment_third_home, since the lookup uses that layout id.
    return (FragmentThirdHomeBinding)bind(component, view, R.layout.fragment_third_home);
  }
}
