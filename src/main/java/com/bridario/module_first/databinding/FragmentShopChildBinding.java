/*
 * Holds the shop-child layout's views that have ids and its bindable view model, and offers every
 * way to get a binding for that layout. The inflate and bind overloads all end in ViewDataBinding
 * with R.layout.fragment_shop_child; those without a component use DataBindingUtil's default
 * component. The view fields are final and set once by the constructor. mVm is the only mutable
 * state. getVm reads mVm directly, while setVm is left to the concrete class, which also marks the
 * binding dirty and reports the change.
 */
package com.bridario.module_first.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.module_first.R;
import com.zendaren.rights.shop.child.ShopChildViewModel;

/**
 * Binding for the fragment_shop_child layout. Each final field is a view from that layout that has
 * an id, and mVm holds the view model of the page.
 */
public abstract class FragmentShopChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlShopProduct;

  @NonNull
  public final RecyclerView ryShopMiddle;

  @NonNull
  public final RecyclerView ryShopMiddle1;

  @NonNull
  public final RecyclerView ryShopTop;

  @NonNull
  public final SmartRefreshLayout shopRefresh;

  /**
   * Written only through setVm in the concrete class. It stays null until a view model is set.
   */
  @Bindable
  protected ShopChildViewModel mVm;

  /**
   * The parameter order is what the concrete class must follow when it passes the mapped views.
   */
  protected FragmentShopChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlShopProduct, RecyclerView ryShopMiddle, RecyclerView ryShopMiddle1, RecyclerView ryShopTop, SmartRefreshLayout shopRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlShopProduct = rlShopProduct;
    this.ryShopMiddle = ryShopMiddle;
    this.ryShopMiddle1 = ryShopMiddle1;
    this.ryShopTop = ryShopTop;
    this.shopRefresh = shopRefresh;
  }

  /**
   * Implementations must store vm in mVm, because getVm returns that field.
   */
  public abstract void setVm(@Nullable ShopChildViewModel vm);

  @Nullable
  public ShopChildViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. Otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated in favour of the overloads without a component.
    return ViewDataBinding.<FragmentShopChildBinding>inflateInternal(inflater, R.layout.fragment_shop_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is left detached.
    return ViewDataBinding.<FragmentShopChildBinding>inflateInternal(inflater, R.layout.fragment_shop_child, null, false, component);
  }

  public static FragmentShopChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_shop_child layout.
    return (FragmentShopChildBinding)bind(component, view, R.layout.fragment_shop_child);
  }
}
