/*
 * Gives typed access to the two id-bearing views of the activity_new_order_list layout: its
 * TabLayout and its ViewPager. The inflate overloads inflate that layout and bind it in one step,
 * while bind attaches to a view tree that is already inflated. Each overload without a component
 * argument forwards to its component-taking form with DataBindingUtil's default component. The
 * concrete binding in this package fills both final fields through the protected constructor.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zendaren.rights.R;

/**
 * Binding for the activity_new_order_list layout: the order tabs and their pager.
 */
public abstract class ActivityNewOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabOrder;

  @NonNull
  public final ViewPager viewPagerOrder;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks. The two views
   * are handed over already resolved from the layout.
   */
  protected ActivityNewOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabOrder, ViewPager viewPagerOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.viewPagerOrder = viewPagerOrder;
  }

  @NonNull
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityNewOrderListBinding>inflateInternal(inflater, R.layout.activity_new_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityNewOrderListBinding>inflateInternal(inflater, R.layout.activity_new_order_list, null, false, component);
  }

  public static ActivityNewOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_new_order_list layout. The cast relies on
    // the runtime returning this layout's binding type.
    return (ActivityNewOrderListBinding)bind(component, view, R.layout.activity_new_order_list);
  }
}
