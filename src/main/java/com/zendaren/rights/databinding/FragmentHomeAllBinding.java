/*
 * Gives typed access to the fragment_home_all view tree: a root SmartRefreshLayout and a
 * RecyclerView inside it, with no bound variables. Callers obtain it from an inflate overload or
 * from bind on an existing root. Each route reaches ViewDataBinding with the fragment_home_all
 * layout id, and the concrete subclass it returns passes both views to the constructor.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendaren.rights.R;

/**
 * Base binding for R.layout.fragment_home_all. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentHomeAllBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final RecyclerView rlHomeAll;

  /**
   * The subclass passes 0 for _localFieldCount, since it observes no fields, and supplies the
   * views already cast.
   */
  protected FragmentHomeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout homeRefresh,
      RecyclerView rlHomeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.rlHomeAll = rlHomeAll;
  }

  @NonNull
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only gives layout
    // params.
    return ViewDataBinding.<FragmentHomeAllBinding>inflateInternal(inflater, R.layout.fragment_home_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeAllBinding>inflateInternal(inflater, R.layout.fragment_home_all, null, false, component);
  }

  public static FragmentHomeAllBinding bind(@NonNull View view) {
    // For a root that was already inflated from fragment_home_all, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeAllBinding)bind(component, view, R.layout.fragment_home_all);
  }
}
