/*
 * Holds typed references to the views of the fragment_third_mine layout and a nullable
 * MineViewModel variable, and creates bindings either by inflating that layout or by binding a
 * view that is already inflated. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_third_mine. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views to the protected constructor and implements setVm. getVm only reads the mVm field that the
 * subclass writes.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zendaren.rights.R;
import com.zendaren.rights.mine.fragment.MineViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.youth.banner.Banner;

public abstract class FragmentThirdMineBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout csNotification;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView icNotification1;

  @NonNull
  public final QMUIRadiusImageView imgIcon;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final QMUIRoundLinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final RelativeLayout rlMine;

  @NonNull
  public final RecyclerView rlMineGood;

  @NonNull
  public final RecyclerView rlMineOperation;

  @NonNull
  public final RelativeLayout rlOpenVip;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvEverySign;

  @NonNull
  public final AppCompatTextView tvHasVip;

  @NonNull
  public final AppCompatTextView tvIncome;

  @NonNull
  public final AppCompatTextView tvMyCollect;

  @NonNull
  public final AppCompatTextView tvMyOrder;

  @NonNull
  public final AppCompatTextView tvNoVip;

  @NonNull
  public final AppCompatTextView tvOnlineService;

  @NonNull
  public final AppCompatTextView tvOpenNotification;

  @NonNull
  public final AppCompatTextView tvReturn;

  @NonNull
  public final AppCompatTextView tvToOpenVip;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  @NonNull
  public final QMUIRoundButton tvUserVip;

  @NonNull
  public final AppCompatTextView tvVipContent;

  @NonNull
  public final AppCompatTextView tvVipTips;

  @Bindable
  protected MineViewModel mVm;

  /**
   * Views are matched to fields purely by parameter position. Many parameters share the type
   * AppCompatTextView, so passing them in a different order would compile and silently attach one
   * field to the wrong view. _localFieldCount is handed to the superclass unchanged.
   */
  protected FragmentThirdMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ConstraintLayout csNotification, AppCompatImageView icClose,
      AppCompatImageView icNotification1, QMUIRadiusImageView imgIcon,
      AppCompatImageView ivSetting, AppCompatImageView ivSign, LinearLayout ll1, LinearLayout ll2,
      LinearLayout llFooter, QMUIRoundLinearLayout llOpenVip, LinearLayout llOperation,
      RelativeLayout rlMine, RecyclerView rlMineGood, RecyclerView rlMineOperation,
      RelativeLayout rlOpenVip, AppCompatTextView tvAboutUs, AppCompatTextView tvCoins,
      AppCompatTextView tvEverySign, AppCompatTextView tvHasVip, AppCompatTextView tvIncome,
      AppCompatTextView tvMyCollect, AppCompatTextView tvMyOrder, AppCompatTextView tvNoVip,
      AppCompatTextView tvOnlineService, AppCompatTextView tvOpenNotification,
      AppCompatTextView tvReturn, AppCompatTextView tvToOpenVip, AppCompatTextView tvUserPhone,
      QMUIRoundButton tvUserVip, AppCompatTextView tvVipContent, AppCompatTextView tvVipTips) {
    // Java requires the superclass constructor to run first, so the root view and field count are
    // registered before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.csNotification = csNotification;
    this.icClose = icClose;
    this.icNotification1 = icNotification1;
    this.imgIcon = imgIcon;
    this.ivSetting = ivSetting;
    this.ivSign = ivSign;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llFooter = llFooter;
    this.llOpenVip = llOpenVip;
    this.llOperation = llOperation;
    this.rlMine = rlMine;
    this.rlMineGood = rlMineGood;
    this.rlMineOperation = rlMineOperation;
    this.rlOpenVip = rlOpenVip;
    this.tvAboutUs = tvAboutUs;
    this.tvCoins = tvCoins;
    this.tvEverySign = tvEverySign;
    this.tvHasVip = tvHasVip;
    this.tvIncome = tvIncome;
    this.tvMyCollect = tvMyCollect;
    this.tvMyOrder = tvMyOrder;
    this.tvNoVip = tvNoVip;
    this.tvOnlineService = tvOnlineService;
    this.tvOpenNotification = tvOpenNotification;
    this.tvReturn = tvReturn;
    this.tvToOpenVip = tvToOpenVip;
    this.tvUserPhone = tvUserPhone;
    this.tvUserVip = tvUserVip;
    this.tvVipContent = tvVipContent;
    this.tvVipTips = tvVipTips;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind, so the views pick up the new
   * model on the next binding pass rather than immediately.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  /**
   * Returns null before setVm has been called, or after it has been called with null.
   */
  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default component. root and attachToRoot follow LayoutInflater: when attachToRoot is
   * true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentThirdMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit component that is passed through to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentThirdMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdMineBinding>inflateInternal(inflater, R.layout.fragment_third_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentThirdMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThirdMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, which keeps the new view detached.
    return ViewDataBinding.<FragmentThirdMineBinding>inflateInternal(inflater, R.layout.fragment_third_mine, null, false, component);
  }

  /**
   * view is expected to be the root of a layout inflated from fragment_third_mine, because bind is
   * called with that layout id.
   */
  public static FragmentThirdMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the general binding type, so the result is cast to this class.
    return (FragmentThirdMineBinding)bind(component, view, R.layout.fragment_third_mine);
  }
}
