package com.bridario.module_first.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bridario.module_first.R;
import com.zendaren.rights.home.detail.NewProductViewModel;
import com.bridario.lib_common.view.GoodsBanner;

/**
 * Binding for R.layout.activity_new_product_detail. It keeps one final reference to each view with
 * an id in that layout, plus the bindable NewProductViewModel variable vm.
 */
public abstract class ActivityNewProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final GoodsBanner banner;

  @NonNull
  public final AppCompatImageView ivShopIcon;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBuy;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlTicket;

  @NonNull
  public final RelativeLayout rlTicketLeft;

  @NonNull
  public final RelativeLayout rlTicketRight;

  @NonNull
  public final RelativeLayout rlZeroPrice;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvGoodsImg;

  @NonNull
  public final AppCompatTextView tvCommissionAmount;

  @NonNull
  public final AppCompatTextView tvCommissionAmount2;

  @NonNull
  public final AppCompatTextView tvCouponPrice;

  @NonNull
  public final AppCompatTextView tvCouponTime;

  @NonNull
  public final AppCompatTextView tvCurrentPrice;

  @NonNull
  public final AppCompatTextView tvFx;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvPage;

  @NonNull
  public final AppCompatTextView tvReceive;

  @NonNull
  public final AppCompatTextView tvRecommend;

  @NonNull
  public final AppCompatTextView tvRmb;

  @NonNull
  public final AppCompatTextView tvRule;

  @NonNull
  public final AppCompatTextView tvSales;

  /**
   * Declared as an AppCompatImageView despite the tv prefix, so text calls do not apply.
   */
  @NonNull
  public final AppCompatImageView tvStar;

  @NonNull
  public final AppCompatTextView tvThrift;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZeroCurrentPrice;

  @NonNull
  public final AppCompatTextView tvZeroOriginalPrice;

  @NonNull
  public final AppCompatTextView tvZeroOriginalTag;

  @NonNull
  public final AppCompatTextView tvZeroRmb;

  @NonNull
  public final AppCompatTextView tvZeroSales;

  /**
   * Stays null until setVm is called. Subclasses write it from their setVm.
   */
  @Bindable
  protected NewProductViewModel mVm;

  /**
   * Arguments must arrive in exactly this order. Several neighbours share a type, such as the many
   * AppCompatTextView and RelativeLayout parameters. Swapping two of them still compiles but wires
   * a field to the wrong view. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityNewProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GoodsBanner banner, AppCompatImageView ivShopIcon,
      AppCompatImageView ivVip, LinearLayout llBuy, LinearLayout llCollect, LinearLayout llImg,
      LinearLayout llVip, RelativeLayout rl, RelativeLayout rlBuy, RelativeLayout rlPrice,
      RelativeLayout rlTicket, RelativeLayout rlTicketLeft, RelativeLayout rlTicketRight,
      RelativeLayout rlZeroPrice, RecyclerView rvGoods, RecyclerView rvGoodsImg,
      AppCompatTextView tvCommissionAmount, AppCompatTextView tvCommissionAmount2,
      AppCompatTextView tvCouponPrice, AppCompatTextView tvCouponTime,
      AppCompatTextView tvCurrentPrice, AppCompatTextView tvFx, AppCompatTextView tvOriginalPrice,
      AppCompatTextView tvPage, AppCompatTextView tvReceive, AppCompatTextView tvRecommend,
      AppCompatTextView tvRmb, AppCompatTextView tvRule, AppCompatTextView tvSales,
      AppCompatImageView tvStar, AppCompatTextView tvThrift, AppCompatTextView tvTitle,
      AppCompatTextView tvZeroCurrentPrice, AppCompatTextView tvZeroOriginalPrice,
      AppCompatTextView tvZeroOriginalTag, AppCompatTextView tvZeroRmb,
      AppCompatTextView tvZeroSales) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivShopIcon = ivShopIcon;
    this.ivVip = ivVip;
    this.llBuy = llBuy;
    this.llCollect = llCollect;
    this.llImg = llImg;
    this.llVip = llVip;
    this.rl = rl;
    this.rlBuy = rlBuy;
    this.rlPrice = rlPrice;
    this.rlTicket = rlTicket;
    this.rlTicketLeft = rlTicketLeft;
    this.rlTicketRight = rlTicketRight;
    this.rlZeroPrice = rlZeroPrice;
    this.rvGoods = rvGoods;
    this.rvGoodsImg = rvGoodsImg;
    this.tvCommissionAmount = tvCommissionAmount;
    this.tvCommissionAmount2 = tvCommissionAmount2;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTime = tvCouponTime;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvFx = tvFx;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPage = tvPage;
    this.tvReceive = tvReceive;
    this.tvRecommend = tvRecommend;
    this.tvRmb = tvRmb;
    this.tvRule = tvRule;
    this.tvSales = tvSales;
    this.tvStar = tvStar;
    this.tvThrift = tvThrift;
    this.tvTitle = tvTitle;
    this.tvZeroCurrentPrice = tvZeroCurrentPrice;
    this.tvZeroOriginalPrice = tvZeroOriginalPrice;
    this.tvZeroOriginalTag = tvZeroOriginalTag;
    this.tvZeroRmb = tvZeroRmb;
    this.tvZeroSales = tvZeroSales;
  }

  /**
   * Accepts null, which clears the model from the binding.
   */
  public abstract void setVm(@Nullable NewProductViewModel vm);

  @Nullable
  public NewProductViewModel getVm() {
    // May return null if setVm was never called or was called with null.
    return mVm;
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so changing the layout name means
    // changing only this and the other internal calls.
    return ViewDataBinding.<ActivityNewProductDetailBinding>inflateInternal(inflater, R.layout.activity_new_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root is not attached and root layout params from a
    // parent are not applied.
    return ViewDataBinding.<ActivityNewProductDetailBinding>inflateInternal(inflater, R.layout.activity_new_product_detail, null, false, component);
  }

  public static ActivityNewProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_new_product_detail layout. Any other view
    // fails to bind before the cast.
    return (ActivityNewProductDetailBinding)bind(component, view, R.layout.activity_new_product_detail);
  }
}
