/*
 * Exposes the RecyclerView that forms the whole careful-child fragment layout; there are no data
 * variables. Callers obtain the binding through the static inflate or bind methods, which delegate
 * to the data binding runtime to build the concrete subclass.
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

import com.zendaren.rights.R;

/**
 * Base binding for R.layout.fragment_careful_child. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentCarefulChildBinding extends ViewDataBinding {
  /**
   * This is the only view field. The concrete subclass fills it from slot 0, which is the layout
   * root.
   */
  @NonNull
  public final RecyclerView rvNavigation;

  /**
   * Receives the single view after the runtime has mapped the layout.
   */
  protected FragmentCarefulChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNavigation = rvNavigation;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules; root may be null when attachToRoot is
   * false.
   */
  @NonNull
  public static FragmentCarefulChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefulChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarefulChildBinding>inflateInternal(inflater, R.layout.fragment_careful_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static FragmentCarefulChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarefulChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarefulChildBinding>inflateInternal(inflater, R.layout.fragment_careful_child, null, false, component);
  }

  /**
   * The view must be the root of a fragment_careful_child layout for the returned binding to match
   * the cast.
   */
  public static FragmentCarefulChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarefulChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCarefulChildBinding)bind(component, view, R.layout.fragment_careful_child);
  }
}
