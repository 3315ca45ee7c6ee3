/*
 * Holds typed references to the views of the fragment_third_cash layout and the ThirdCashViewModel
 * variable that the layout binds. Callers get an instance through inflate or bind, which pass the
 * layout id to ViewDataBinding or DataBindingUtil and return the concrete binding.
 * FragmentThirdCashBindingImpl then fills the view fields through this constructor and stores the
 * model in setVm. After setVm, the binding refreshes the cash text and click listeners on its next
 * rebind, so the model should be set before the fragment relies on those views.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaren.rights.R;
import com.zendaren.rights.cash.ThirdCashViewModel;

/**
 * Base binding for R.layout.fragment_third_cash. It exposes the views that have ids as final
 * fields, filled once through the constructor.
 */
public abstract class FragmentThirdCashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cashProgressBar;

  @NonNull
  public final ConstraintLayout csEveryDayCount;

  @NonNull
  public final ConstraintLayout csFourRed;

  @NonNull
  public final ConstraintLayout csLuckWheel;

  @NonNull
  public final ConstraintLayout csWholeTime;

  @NonNull
  public final ProgressBar everyProgressBar;

  @NonNull
  public final AppCompatTextView ivWithdrawalCoins;

  @NonNull
  public final ProgressBar quickWithdrawalProgressBar;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final RecyclerView rlCashMiddle;

  @NonNull
  public final RecyclerView rlCashTop;

  @NonNull
  public final AppCompatTextView tvCashAmount;

  @NonNull
  public final AppCompatTextView tvEveryRewardCounts;

  @NonNull
  public final AppCompatTextView tvQuickWithdrawalCounts;

  @NonNull
  public final AppCompatTextView tvWholeTime;

  @Bindable
  protected ThirdCashViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots ViewDataBinding keeps for this binding; the
   * Impl passes 1 because it observes one LiveData. The view arguments must arrive in exactly this
   * order, since each is assigned by position to the field of the same name.
   */
  protected FragmentThirdCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar cashProgressBar,
      ConstraintLayout csEveryDayCount,
      ConstraintLayout csFourRed,
      ConstraintLayout csLuckWheel,
      ConstraintLayout csWholeTime,
      ProgressBar everyProgressBar,
      AppCompatTextView ivWithdrawalCoins,
      ProgressBar quickWithdrawalProgressBar,
      RelativeLayout rlCash,
      RecyclerView rlCashMiddle,
      RecyclerView rlCashTop,
      AppCompatTextView tvCashAmount,
      AppCompatTextView tvEveryRewardCounts,
      AppCompatTextView tvQuickWithdrawalCounts,
      AppCompatTextView tvWholeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashProgressBar = cashProgressBar;
    this.csEveryDayCount = csEveryDayCount;
    this.csFourRed = csFourRed;
    this.csLuckWheel = csLuckWheel;
    this.csWholeTime = csWholeTime;
    this.everyProgressBar = everyProgressBar;
    this.ivWithdrawalCoins = ivWithdrawalCoins;
    this.quickWithdrawalProgressBar = quickWithdrawalProgressBar;
    this.rlCash = rlCash;
    this.rlCashMiddle = rlCashMiddle;
    this.rlCashTop = rlCashTop;
    this.tvCashAmount = tvCashAmount;
    this.tvEveryRewardCounts = tvEveryRewardCounts;
    this.tvQuickWithdrawalCounts = tvQuickWithdrawalCounts;
    this.tvWholeTime = tvWholeTime;
  }

  /**
   * Abstract here because the rebind bookkeeping that must follow the assignment lives in the
   * subclass.
   */
  public abstract void setVm(@Nullable ThirdCashViewModel vm);

  @Nullable
  public ThirdCashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentThirdCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_third_cash into root, attaching it only when attachToRoot is true, and
    // returns the binding created for that view tree.
    return ViewDataBinding.<FragmentThirdCashBinding>inflateInternal(inflater, R.layout.fragment_third_cash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above but with no parent, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added anywhere, so the
    // caller must attach it, for example by returning it from onCreateView.
    return ViewDataBinding.<FragmentThirdCashBinding>inflateInternal(inflater, R.layout.fragment_third_cash, null, false, component);
  }

  public static FragmentThirdCashBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from fragment_third_cash instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdCashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is safe only when the view's layout is fragment_third_cash, because the lookup is
    // keyed by that layout id.
    return (FragmentThirdCashBinding)bind(component, view, R.layout.fragment_third_cash);
  }
}
