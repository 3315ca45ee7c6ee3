/*
 * Gives typed access to the id-bearing views of the activity_new_scrape_card layout and holds the
 * ScrapeCardViewModel that the layout reads. The static inflate and bind methods create a binding
 * or attach one to existing views. Each overload without a component argument passes
 * DataBindingUtil's default component to its component-taking form. setVm is abstract, so the
 * concrete binding decides how a new view model is stored and which views it refreshes, while
 * getVm only returns the stored field.
 */
package com.zendaren.rights.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.lib_common.view.EraseView;
import com.bridario.lib_common.view.MyScratchAwardView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zendaren.rights.R;
import com.zendaren.rights.mine.vm.ScrapeCardViewModel;

/**
 * Binding for the activity_new_scrape_card layout. Each final field is a view from that layout
 * that has an id, and mVm holds the view model the layout reads.
 */
public abstract class ActivityNewScrapeCardBinding extends ViewDataBinding {
  @NonNull
  public final MyScratchAwardView cardScratch;

  @NonNull
  public final EraseView eraseView;

  @NonNull
  public final ImageView ivBigPrize;

  @NonNull
  public final ImageView ivGifts;

  @NonNull
  public final LinearLayout llBigPrize;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llScrapecard;

  @NonNull
  public final QMUIRoundButton rbScrapeCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final NestedScrollView scView;

  @NonNull
  public final TextView tvBigPrize;

  @NonNull
  public final TextView tvBigPrizeName;

  @NonNull
  public final TextView tvCoins1;

  @NonNull
  public final TextView tvCoins2;

  @NonNull
  public final TextView tvCoins3;

  @NonNull
  public final TextView tvCoins4;

  @NonNull
  public final TextView tvCoins5;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ScrapeCardViewModel mVm;

  /**
   * The view parameters come in alphabetical order of field name and must line up with the
   * assignments below. The types alone would not catch a swap between two TextViews.
   */
  protected ActivityNewScrapeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyScratchAwardView cardScratch, EraseView eraseView, ImageView ivBigPrize, ImageView ivGifts,
      LinearLayout llBigPrize, LinearLayout llCenter, LinearLayout llScrapecard,
      QMUIRoundButton rbScrapeCard, RecyclerView rvCards, NestedScrollView scView,
      TextView tvBigPrize, TextView tvBigPrizeName, TextView tvCoins1, TextView tvCoins2,
      TextView tvCoins3, TextView tvCoins4, TextView tvCoins5, TextView tvCoinsNum,
      TextView tvGiftName, TextView tvJoinCount, AppCompatTextView tvRule, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardScratch = cardScratch;
    this.eraseView = eraseView;
    this.ivBigPrize = ivBigPrize;
    this.ivGifts = ivGifts;
    this.llBigPrize = llBigPrize;
    this.llCenter = llCenter;
    this.llScrapecard = llScrapecard;
    this.rbScrapeCard = rbScrapeCard;
    this.rvCards = rvCards;
    this.scView = scView;
    this.tvBigPrize = tvBigPrize;
    this.tvBigPrizeName = tvBigPrizeName;
    this.tvCoins1 = tvCoins1;
    this.tvCoins2 = tvCoins2;
    this.tvCoins3 = tvCoins3;
    this.tvCoins4 = tvCoins4;
    this.tvCoins5 = tvCoins5;
    this.tvCoinsNum = tvCoinsNum;
    this.tvGiftName = tvGiftName;
    this.tvJoinCount = tvJoinCount;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  /**
   * An implementation is expected to store vm in mVm and request a rebind, so the layout's
   * expressions read the new model.
   */
  public abstract void setVm(@Nullable ScrapeCardViewModel vm);

  @Nullable
  public ScrapeCardViewModel getVm() {
    // Returns whatever setVm last stored, or null before the first call.
    return mVm;
  }

  @NonNull
  public static ActivityNewScrapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewScrapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<ActivityNewScrapeCardBinding>inflateInternal(inflater, R.layout.activity_new_scrape_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewScrapeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewScrapeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ActivityNewScrapeCardBinding>inflateInternal(inflater, R.layout.activity_new_scrape_card, null, false, component);
  }

  public static ActivityNewScrapeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewScrapeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_new_scrape_card layout. The cast relies on
    // the runtime returning this layout's binding type.
    return (ActivityNewScrapeCardBinding)bind(component, view, R.layout.activity_new_scrape_card);
  }
}
