/*
 * Holds typed references to the views of the activity_new_search layout and the NewSearchViewModel
 * set on it, and offers static entry points that inflate that layout or attach to an existing view
 * of it. The inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and defer to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * Subclasses must implement setVm, and getVm reads back the model it stored.
 */
package com.bridario.module_first.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bridario.module_first.R;
import com.zendaren.rights.home.search.NewSearchViewModel;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Base binding for R.layout.activity_new_search. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class ActivityNewSearchBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout csSearchTop;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivTrash;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final TagFlowLayout tfSearch;

  @NonNull
  public final TagFlowLayout tfSearchHistory;

  @NonNull
  public final AppCompatTextView tvSearch;

  @Bindable
  protected NewSearchViewModel mVm;

  /**
   * _localFieldCount is the number of LiveData or observable fields this binding watches. The
   * matching implementation passes 0.
   */
  protected ActivityNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageButton btnBack, ConstraintLayout csSearchTop,
      AppCompatEditText etSearch, AppCompatImageView ivTrash, RelativeLayout rlHistory,
      TagFlowLayout tfSearch, TagFlowLayout tfSearchHistory, AppCompatTextView tvSearch) {
    // The local field count goes up first so ViewDataBinding knows how many observable fields this
    // binding may watch; the view fields are assigned only after that.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.csSearchTop = csSearchTop;
    this.etSearch = etSearch;
    this.ivTrash = ivTrash;
    this.rlHistory = rlHistory;
    this.tfSearch = tfSearch;
    this.tfSearchHistory = tfSearchHistory;
    this.tvSearch = tvSearch;
  }

  /**
   * Implementations store vm in mVm, mark it dirty and request a rebind; a null vm is accepted.
   */
  public abstract void setVm(@Nullable NewSearchViewModel vm);

  @Nullable
  public NewSearchViewModel getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root is not attached to anything and the caller must add it to a
   * window or container.
   */
  @NonNull
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityNewSearchBinding>inflateInternal(inflater, R.layout.activity_new_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_new_search layout for the cast to succeed.
   */
  public static ActivityNewSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for this view and layout id, and the cast
    // relies on the layout matching.
    return (ActivityNewSearchBinding)bind(component, view, R.layout.activity_new_search);
  }
}
