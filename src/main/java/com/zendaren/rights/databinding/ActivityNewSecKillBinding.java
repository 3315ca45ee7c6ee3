/*
 * Holds typed references to the six id-bearing views of the seckill activity layout, plus a
 * nullable NewSecKillViewModel variable. Callers get an instance from one of the static inflate
 * methods or from bind on an existing root view. Each route ends in the data binding runtime,
 * which builds the concrete subclass and passes the views to the protected constructor. setVm is
 * abstract so that the subclass can mark itself dirty when the model changes.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zendaren.rights.R;
import com.zendaren.rights.home.seckill.NewSecKillViewModel;

/**
 * Base binding for R.layout.activity_new_sec_kill. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class ActivityNewSecKillBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSeckill;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSeckillTime;

  @NonNull
  public final VerticalTextview tvTop;

  @Bindable
  protected NewSecKillViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * arrive already cast from the mapped bindings array, and each is stored once in a final field.
   */
  protected ActivityNewSecKillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSeckill,
      AppCompatImageView ivTop,
      RelativeLayout rlTop,
      RecyclerView rvGoods,
      RecyclerView rvSeckillTime,
      VerticalTextview tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSeckill = btSeckill;
    this.ivTop = ivTop;
    this.rlTop = rlTop;
    this.rvGoods = rvGoods;
    this.rvSeckillTime = rvSeckillTime;
    this.tvTop = tvTop;
  }

  public abstract void setVm(@Nullable NewSecKillViewModel vm);

  @Nullable
  public NewSecKillViewModel getVm() {
    return mVm;
  }

  /**
   * root and attachToRoot follow LayoutInflater rules: with a non-null root and attachToRoot
   * false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityNewSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSecKillBinding>inflateInternal(inflater, R.layout.activity_new_sec_kill, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static ActivityNewSecKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSecKillBinding>inflateInternal(inflater, R.layout.activity_new_sec_kill, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_new_sec_kill layout; the cast assumes the
   * runtime returns a binding for that layout.
   */
  public static ActivityNewSecKillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSecKillBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewSecKillBinding)bind(component, view, R.layout.activity_new_sec_kill);
  }
}
