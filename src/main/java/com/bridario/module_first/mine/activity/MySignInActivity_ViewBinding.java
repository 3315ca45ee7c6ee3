/*
 * Wires MySignInActivity's views into its fields and connects its click handlers. The constructor
 * finds each view by id under source and stores it on the target. The ten clickable views are
 * looked up once, cast to their field type and given a debouncing listener that calls
 * target.onClick, and each is also kept in a *ClickView field. unbind runs in reverse: it nulls
 * every target field, then removes and forgets each listener. target is cleared first so that a
 * second unbind fails fast.
 */
package com.bridario.module_first.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

/**
 * Binds MySignInActivity's views by id and routes the red bags, banners, exchange and sign views to onClick.
 */
public class MySignInActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. While it is null the binding counts as unbound.
   */
  private MySignInActivity target;

  /**
   * The ten *ClickView fields keep the views that got a listener, so unbind can remove each
   * listener without another lookup.
   */
  private View ivRedBag1ClickView;

  private View ivRedBag2ClickView;

  private View ivRedBag3ClickView;

  private View ivRedBag4ClickView;

  private View ivBanner1ClickView;

  private View ivBanner2ClickView;

  private View ivBanner3ClickView;

  private View ivBanner4ClickView;

  private View ivExchangeClickView;

  private View tvSignClickView;

  @UiThread
  public MySignInActivity_ViewBinding(MySignInActivity target) {
    // Searches the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignInActivity_ViewBinding(final MySignInActivity target, View source) {
    // target must be stored before any listener is set, because unbind reads it back from this
    // field.
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    // The quoted text names the field and the method, and appears only in the error thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_red_bag1, "field 'mIvRedBag1' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if it is
    // another type.
    target.mIvRedBag1 = Utils.castView(view, R.id.iv_red_bag1, "field 'mIvRedBag1'", ImageView.class);
    ivRedBag1ClickView = view;
    // Every clickable view forwards to the same target.onClick, so onClick must tell the views
    // apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener as for iv_red_bag1. Only the id and the stored field change.
    view = Utils.findRequiredView(source, R.id.iv_red_bag2, "field 'mIvRedBag2' and method 'onClick'");
    target.mIvRedBag2 = Utils.castView(view, R.id.iv_red_bag2, "field 'mIvRedBag2'", ImageView.class);
    ivRedBag2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third of the four red-bag images, wired the same way.
    view = Utils.findRequiredView(source, R.id.iv_red_bag3, "field 'mIvRedBag3' and method 'onClick'");
    target.mIvRedBag3 = Utils.castView(view, R.id.iv_red_bag3, "field 'mIvRedBag3'", ImageView.class);
    ivRedBag3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last red-bag image. All four share the one onClick.
    view = Utils.findRequiredView(source, R.id.iv_red_bag4, "field 'mIvRedBag4' and method 'onClick'");
    target.mIvRedBag4 = Utils.castView(view, R.id.iv_red_bag4, "field 'mIvRedBag4'", ImageView.class);
    ivRedBag4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These eight texts have no listener and are only looked up and stored. Each throws if its id
    // is missing or is not a TextView.
    target.mTvRedBagContent1 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content1, "field 'mTvRedBagContent1'", TextView.class);
    target.mTvRedBagContent2 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content2, "field 'mTvRedBagContent2'", TextView.class);
    target.mTvRedBagContent3 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content3, "field 'mTvRedBagContent3'", TextView.class);
    target.mTvRedBagContent4 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content4, "field 'mTvRedBagContent4'", TextView.class);
    target.mTvRedBagWithdraw1 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw1, "field 'mTvRedBagWithdraw1'", TextView.class);
    target.mTvRedBagWithdraw2 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw2, "field 'mTvRedBagWithdraw2'", TextView.class);
    target.mTvRedBagWithdraw3 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw3, "field 'mTvRedBagWithdraw3'", TextView.class);
    target.mTvRedBagWithdraw4 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw4, "field 'mTvRedBagWithdraw4'", TextView.class);
    // Plain containers with no click handling.
    target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
    target.mLlData2 = Utils.findRequiredViewAsType(source, R.id.ll_data2, "field 'mLlData2'", LinearLayout.class);
    // All seven VIP rows must be QMUIRelativeLayout, or the lookup throws.
    target.mRlVip1 = Utils.findRequiredViewAsType(source, R.id.rl_vip1, "field 'mRlVip1'", QMUIRelativeLayout.class);
    target.mRlVip2 = Utils.findRequiredViewAsType(source, R.id.rl_vip2, "field 'mRlVip2'", QMUIRelativeLayout.class);
    target.mRlVip3 = Utils.findRequiredViewAsType(source, R.id.rl_vip3, "field 'mRlVip3'", QMUIRelativeLayout.class);
    target.mRlVip4 = Utils.findRequiredViewAsType(source, R.id.rl_vip4, "field 'mRlVip4'", QMUIRelativeLayout.class);
    target.mRlVip5 = Utils.findRequiredViewAsType(source, R.id.rl_vip5, "field 'mRlVip5'", QMUIRelativeLayout.class);
    target.mRlVip6 = Utils.findRequiredViewAsType(source, R.id.rl_vip6, "field 'mRlVip6'", QMUIRelativeLayout.class);
    target.mRlVip7 = Utils.findRequiredViewAsType(source, R.id.rl_vip7, "field 'mRlVip7'", QMUIRelativeLayout.class);
    // One diamond-count text for each of the seven VIP rows above, found the same way.
    target.mTvDiamondNum1 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num1, "field 'mTvDiamondNum1'", TextView.class);
    target.mTvDiamondNum2 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num2, "field 'mTvDiamondNum2'", TextView.class);
    target.mTvDiamondNum3 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num3, "field 'mTvDiamondNum3'", TextView.class);
    target.mTvDiamondNum4 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num4, "field 'mTvDiamondNum4'", TextView.class);
    target.mTvDiamondNum5 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num5, "field 'mTvDiamondNum5'", TextView.class);
    target.mTvDiamondNum6 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num6, "field 'mTvDiamondNum6'", TextView.class);
    target.mTvDiamondNum7 = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num7, "field 'mTvDiamondNum7'", TextView.class);
    // The banner views are clickable and use the same pattern as the red bags.
    view = Utils.findRequiredView(source, R.id.iv_banner1, "field 'mIvBanner1' and method 'onClick'");
    target.mIvBanner1 = Utils.castView(view, R.id.iv_banner1, "field 'mIvBanner1'", ImageView.class);
    ivBanner1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner2, "field 'mIvBanner2' and method 'onClick'");
    target.mIvBanner2 = Utils.castView(view, R.id.iv_banner2, "field 'mIvBanner2'", ImageView.class);
    ivBanner2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_banner3, "field 'mIvBanner3' and method 'onClick'");
    // iv_banner3 is cast to RelativeLayout, not ImageView, so the layout must use a RelativeLayout
    // for that id.
    target.mIvBanner3 = Utils.castView(view, R.id.iv_banner3, "field 'mIvBanner3'", RelativeLayout.class);
    ivBanner3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth banner, an ImageView again.
    view = Utils.findRequiredView(source, R.id.iv_banner4, "field 'mIvBanner4' and method 'onClick'");
    target.mIvBanner4 = Utils.castView(view, R.id.iv_banner4, "field 'mIvBanner4'", ImageView.class);
    ivBanner4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign-in list and the first-day container are stored only.
    target.mRvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'mRvSign'", RecyclerView.class);
    target.mLlFirstDay = Utils.findRequiredViewAsType(source, R.id.ll_first_day, "field 'mLlFirstDay'", LinearLayout.class);
    // Seven icons found by id. Each must be an ImageView.
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'mIvIcon1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'mIvIcon2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'mIvIcon3'", ImageView.class);
    target.mIvIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'mIvIcon4'", ImageView.class);
    target.mIvIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon5, "field 'mIvIcon5'", ImageView.class);
    target.mIvIcon6 = Utils.findRequiredViewAsType(source, R.id.iv_icon6, "field 'mIvIcon6'", ImageView.class);
    target.mIvIcon7 = Utils.findRequiredViewAsType(source, R.id.iv_icon7, "field 'mIvIcon7'", ImageView.class);
    // Seven data texts, numbered 1 to 7 like the icons and VIP rows.
    target.mTvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'mTvData1'", TextView.class);
    target.mTvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'mTvData2'", TextView.class);
    target.mTvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'mTvData3'", TextView.class);
    target.mTvData4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'mTvData4'", TextView.class);
    target.mTvData5 = Utils.findRequiredViewAsType(source, R.id.tv_data5, "field 'mTvData5'", TextView.class);
    target.mTvData6 = Utils.findRequiredViewAsType(source, R.id.tv_data6, "field 'mTvData6'", TextView.class);
    target.mTvData7 = Utils.findRequiredViewAsType(source, R.id.tv_data7, "field 'mTvData7'", TextView.class);
    // Stored only. It has no click handling.
    target.mTvConins = Utils.findRequiredViewAsType(source, R.id.tv_conins, "field 'mTvConins'", TextView.class);
    // The exchange image is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onClick'");
    target.mIvExchange = Utils.castView(view, R.id.iv_exchange, "field 'mIvExchange'", ImageView.class);
    ivExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign text is the tenth and last clickable view. It is a TextView field that also goes to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
    target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    tvSignClickView = view;
    // DebouncingOnClickListener drops a click that comes before it has re-enabled itself on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignInActivity target = this.target;
    // A second call fails here with IllegalStateException, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even while the rest of unbind is
    // still running.
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no view references after
    // unbind.
    target.mIvRedBag1 = null;
    target.mIvRedBag2 = null;
    target.mIvRedBag3 = null;
    target.mIvRedBag4 = null;
    target.mTvRedBagContent1 = null;
    target.mTvRedBagContent2 = null;
    target.mTvRedBagContent3 = null;
    target.mTvRedBagContent4 = null;
    target.mTvRedBagWithdraw1 = null;
    target.mTvRedBagWithdraw2 = null;
    target.mTvRedBagWithdraw3 = null;
    target.mTvRedBagWithdraw4 = null;
    target.mLlData = null;
    target.mLlData2 = null;
    target.mRlVip1 = null;
    target.mRlVip2 = null;
    target.mRlVip3 = null;
    target.mRlVip4 = null;
    target.mRlVip5 = null;
    target.mRlVip6 = null;
    target.mRlVip7 = null;
    target.mTvDiamondNum1 = null;
    target.mTvDiamondNum2 = null;
    target.mTvDiamondNum3 = null;
    target.mTvDiamondNum4 = null;
    target.mTvDiamondNum5 = null;
    target.mTvDiamondNum6 = null;
    target.mTvDiamondNum7 = null;
    target.mIvBanner1 = null;
    target.mIvBanner2 = null;
    target.mIvBanner3 = null;
    target.mIvBanner4 = null;
    target.mRvSign = null;
    target.mLlFirstDay = null;
    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
    target.mIvIcon4 = null;
    target.mIvIcon5 = null;
    target.mIvIcon6 = null;
    target.mIvIcon7 = null;
    target.mTvData1 = null;
    target.mTvData2 = null;
    target.mTvData3 = null;
    target.mTvData4 = null;
    target.mTvData5 = null;
    target.mTvData6 = null;
    target.mTvData7 = null;
    target.mTvConins = null;
    target.mIvExchange = null;
    target.mTvSign = null;

    // Each anonymous listener holds target. Removing it keeps the views from holding the activity,
    // and nulling the field lets the view go.
    ivRedBag1ClickView.setOnClickListener(null);
    ivRedBag1ClickView = null;
    ivRedBag2ClickView.setOnClickListener(null);
    ivRedBag2ClickView = null;
    ivRedBag3ClickView.setOnClickListener(null);
    ivRedBag3ClickView = null;
    ivRedBag4ClickView.setOnClickListener(null);
    ivRedBag4ClickView = null;
    ivBanner1ClickView.setOnClickListener(null);
    ivBanner1ClickView = null;
    ivBanner2ClickView.setOnClickListener(null);
    ivBanner2ClickView = null;
    ivBanner3ClickView.setOnClickListener(null);
    ivBanner3ClickView = null;
    ivBanner4ClickView.setOnClickListener(null);
    ivBanner4ClickView = null;
    ivExchangeClickView.setOnClickListener(null);
    ivExchangeClickView = null;
    // Last of the ten listeners set in the constructor. Each one set there is removed here.
    tvSignClickView.setOnClickListener(null);
    tvSignClickView = null;
  }
}
