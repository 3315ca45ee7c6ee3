/*
 * Gives typed access to the fragment_first_shop view tree and to its ThirdShopViewModel variable.
 * A caller gets an instance from an inflate overload, or from bind on a root that is already
 * inflated. Each route ends in ViewDataBinding, which builds the concrete subclass; its
 * constructor then fills the five view fields once. The model is written only through the abstract
 * setVm and read back through getVm.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendaren.rights.R;
import com.zendaren.rights.shop.ThirdShopViewModel;

/**
 * Binding for the fragment_first_shop layout. Each final field is a view from that layout that has
 * an id, and mVm holds the view model whose viewClick the search bar and the sign icon call.
 */
public abstract class FragmentFirstShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llShopSearch;

  @NonNull
  public final RelativeLayout rlFirstShop;

  @NonNull
  public final TabLayout tabShop;

  @NonNull
  public final ViewPager viewPagerShop;

  /**
   * Null until setVm runs. The subclass writes it and marks it dirty so that the next rebind reads
   * it.
   */
  @Bindable
  protected ThirdShopViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast by the subclass from its bindings array.
   */
  protected FragmentFirstShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSign, LinearLayout llShopSearch, RelativeLayout rlFirstShop, TabLayout tabShop, ViewPager viewPagerShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSign = ivSign;
    this.llShopSearch = llShopSearch;
    this.rlFirstShop = rlFirstShop;
    this.tabShop = tabShop;
    this.viewPagerShop = viewPagerShop;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the click listeners follow the new
   * model on the next frame rather than at once.
   */
  public abstract void setVm(@Nullable ThirdShopViewModel vm);

  @Nullable
  public ThirdShopViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentFirstShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, so callers need not supply one. With
    // attachToRoot false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstShopBinding>inflateInternal(inflater, R.layout.fragment_first_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFirstShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirstShopBinding>inflateInternal(inflater, R.layout.fragment_first_shop, null, false, component);
  }

  public static FragmentFirstShopBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_first_shop. The lookup in the overload
    // below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFirstShopBinding)bind(component, view, R.layout.fragment_first_shop);
  }
}
