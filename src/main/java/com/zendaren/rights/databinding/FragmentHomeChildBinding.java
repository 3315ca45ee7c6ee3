/*
 * Gives typed access to the fragment_home_child view tree: a root SmartRefreshLayout and the
 * RecyclerView inside it, with no bound variables. Instances come from an inflate overload or from
 * bind on an existing root. Both routes reach ViewDataBinding with the fragment_home_child layout
 * id, and the concrete subclass it returns hands both views to the constructor, which stores them
 * once.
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
 * Base binding for R.layout.fragment_home_child. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentHomeChildBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout homeRefresh;

  @NonNull
  public final RecyclerView rlChildHome;

  /**
   * The subclass passes 0 for _localFieldCount and supplies both views already cast from its
   * bindings array.
   */
  protected FragmentHomeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout homeRefresh,
      RecyclerView rlChildHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefresh = homeRefresh;
    this.rlChildHome = rlChildHome;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree joins root; if it is false, root only provides
    // layout params.
    return ViewDataBinding.<FragmentHomeChildBinding>inflateInternal(inflater, R.layout.fragment_home_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeChildBinding>inflateInternal(inflater, R.layout.fragment_home_child, null, false, component);
  }

  public static FragmentHomeChildBinding bind(@NonNull View view) {
    // For a root already inflated from fragment_home_child, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeChildBinding)bind(component, view, R.layout.fragment_home_child);
  }
}
