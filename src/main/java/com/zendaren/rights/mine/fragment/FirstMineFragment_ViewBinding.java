/*
 * Binds the views of a FirstMineFragment layout to the fragment's fields, wires their clicks, and
 * later tears both down. The constructor looks up each view by id inside the given source view,
 * casts it to the field's type and assigns it to the fragment. For clickable views it also keeps
 * the View in a private field and installs a debouncing listener that forwards to the fragment's
 * single onClick method. unbind must come after the constructor and only once: it nulls the
 * fragment's bound fields, removes each stored listener and drops the stored views, with target
 * serving as the bound/unbound marker.
 */
package com.zendaren.rights.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.bridario.lib_common.view.MineCommonRelayout;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder, so whoever holds this object can release the bindings
 * through that interface; it keeps the fragment plus one reference per clickable view.
 */
public class FirstMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is set in the constructor and cleared by unbind,
   * and its null value afterwards is what rejects a second unbind.
   */
  private FirstMineFragment target;

  /**
   * Each ...ClickView field keeps the same View object that received a click listener in the
   * constructor. unbind nulls the fragment's own fields before it clears listeners, so it needs
   * these separate references to remove them.
   */
  private View imgIconClickView;

  private View ivSettingClickView;

  private View llWithdrawalClickView;

  private View llRebateClickView;

  private View llCumulativeClickView;

  private View rlBuyVipClickView;

  private View tvOrderClickView;

  private View tvCoinsClickView;

  private View tvServicesClickView;

  private View tvCollectionClickView;

  private View tvFreesClickView;

  private View bannerClickView;

  private View tvVipCenterClickView;

  private View tvSignDataClickView;

  private View tvAftermarketClickView;

  private View tvServiceClickView;

  private View llConinsClickView;

  private View llRobCoinsClickView;

  private View llRedBagClickView;

  private View llRobCardClickView;

  private View ivSignClickView;

  private View llBigRunnerClickView;

  private View rlncomeClickView;

  /**
   * Fills the fragment's fields from source, which must be the inflated layout containing every
   * listed id. Lookups run top to bottom, so the first missing or mistyped view throws out of the
   * constructor, and the fields after it stay unassigned.
   */
  public FirstMineFragment_ViewBinding(FirstMineFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment; the anonymous listeners below
    // capture the constructor parameter target directly.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it in one step. The quoted string
    // names the field in the IllegalStateException thrown when the id is absent from source or the
    // view has another class.
    target.mRlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'mRlMine'", RelativeLayout.class);
    // Reused for every clickable view: it holds the uncast View long enough to cast it into the
    // fragment field, save it for unbind and attach the listener.
    View view;
    // Clickable views are looked up with findRequiredView and cast separately, because the plain
    // View is also needed for the listener. The message names both the field and onClick, so a
    // missing id points at both bindings.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onClick'");
    // castView checks the looked-up view against the field's declared type, here
    // QMUIRadiusImageView, and throws with the given field name if it does not match.
    target.mImgIcon = Utils.castView(view, R.id.img_icon, "field 'mImgIcon'", QMUIRadiusImageView.class);
    imgIconClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view here forwards to the same fragment method with the clicked view, so
        // the fragment tells them apart by the view's id.
        target.onClick(clicked);
      }
    });
    // Display-only views like this one get no listener and no stored View; unbind only nulls their
    // fragment field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each clickable block repeats the same four steps: look up, cast into the fragment field,
    // remember the View, attach a debounced listener. Adding a clickable view needs the fragment
    // field, a ...ClickView field, both null steps in unbind, and the id present in the layout.
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'mLlWithdrawal' and method 'onClick'");
    target.mLlWithdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'mLlWithdrawal'", LinearLayout.class);
    llWithdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate, "field 'mLlRebate' and method 'onClick'");
    target.mLlRebate = Utils.castView(view, R.id.ll_rebate, "field 'mLlRebate'", LinearLayout.class);
    llRebateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cumulative, "field 'mLlCumulative' and method 'onClick'");
    target.mLlCumulative = Utils.castView(view, R.id.ll_cumulative, "field 'mLlCumulative'", LinearLayout.class);
    llCumulativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    // The cast class must match the fragment field's declared type; this row is bound as a
    // QMUIRoundRelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_buy_vip, "field 'mRlBuyVip' and method 'onClick'");
    target.mRlBuyVip = Utils.castView(view, R.id.rl_buy_vip, "field 'mRlBuyVip'", QMUIRoundRelativeLayout.class);
    rlBuyVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coins, "field 'mTvCoins' and method 'onClick'");
    // Cast to ConstraintLayout, so the layout element with this id and the fragment field must
    // both be that class or a subclass, or castView throws.
    target.mTvCoins = Utils.castView(view, R.id.tv_coins, "field 'mTvCoins'", ConstraintLayout.class);
    tvCoinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services, "field 'mTvServices' and method 'onClick'");
    target.mTvServices = Utils.castView(view, R.id.tv_services, "field 'mTvServices'", TextView.class);
    tvServicesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClick'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", ConstraintLayout.class);
    tvCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frees, "field 'mTvFrees' and method 'onClick'");
    target.mTvFrees = Utils.castView(view, R.id.tv_frees, "field 'mTvFrees'", ConstraintLayout.class);
    tvFreesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The Banner widget is bound both as a field and as a click source; onClick receives the
    // Banner itself as the clicked view.
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onClick'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'mTvVipCenter' and method 'onClick'");
    target.mTvVipCenter = Utils.castView(view, R.id.tv_vip_center, "field 'mTvVipCenter'", ConstraintLayout.class);
    tvVipCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_data, "field 'mTvSignData' and method 'onClick'");
    target.mTvSignData = Utils.castView(view, R.id.tv_sign_data, "field 'mTvSignData'", TextView.class);
    tvSignDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aftermarket, "field 'mTvAftermarket' and method 'onClick'");
    target.mTvAftermarket = Utils.castView(view, R.id.tv_aftermarket, "field 'mTvAftermarket'", TextView.class);
    tvAftermarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onClick'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // A run of display-only lookups. Each id must exist in source with the stated class, or
    // construction stops at that line.
    target.mIvLookVideo = Utils.findRequiredViewAsType(source, R.id.iv_look_video, "field 'mIvLookVideo'", ImageView.class);
    target.mTvIvLookVideo = Utils.findRequiredViewAsType(source, R.id.tv_iv_look_video, "field 'mTvIvLookVideo'", TextView.class);
    target.mTvIvLookVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_iv_look_video_desc, "field 'mTvIvLookVideoDesc'", TextView.class);
    target.mTvConins = Utils.findRequiredViewAsType(source, R.id.tv_conins, "field 'mTvConins'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_conins, "field 'mLlConins' and method 'onClick'");
    target.mLlConins = Utils.castView(view, R.id.ll_conins, "field 'mLlConins'", LinearLayout.class);
    llConinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIvRobCoins = Utils.findRequiredViewAsType(source, R.id.iv_rob_coins, "field 'mIvRobCoins'", ImageView.class);
    target.mTvRobCoins = Utils.findRequiredViewAsType(source, R.id.tv_rob_coins, "field 'mTvRobCoins'", TextView.class);
    target.mTvIvRobCoinsDesc = Utils.findRequiredViewAsType(source, R.id.tv_iv_rob_coins_desc, "field 'mTvIvRobCoinsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rob_coins, "field 'mLlRobCoins' and method 'onClick'");
    target.mLlRobCoins = Utils.castView(view, R.id.ll_rob_coins, "field 'mLlRobCoins'", LinearLayout.class);
    llRobCoinsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_bag, "field 'mLlRedBag' and method 'onClick'");
    // castView accepts a MineCommonRelayout or any subclass of it for this field; the same class
    // is used for the two rows bound after it.
    target.mLlRedBag = Utils.castView(view, R.id.ll_red_bag, "field 'mLlRedBag'", MineCommonRelayout.class);
    llRedBagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rob_card, "field 'mLlRobCard' and method 'onClick'");
    target.mLlRobCard = Utils.castView(view, R.id.ll_rob_card, "field 'mLlRobCard'", MineCommonRelayout.class);
    llRobCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
    target.mTvCumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'mTvCumulative'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    // iv_sign forwards to the fragment's onClick like the others. The same id also appears in
    // MineViewModel's click handler, so both sides key on this resource id.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mIvSign' and method 'onClick'");
    target.mIvSign = Utils.castView(view, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    ivSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_runner, "field 'mLlBigRunner' and method 'onClick'");
    target.mLlBigRunner = Utils.castView(view, R.id.ll_big_runner, "field 'mLlBigRunner'", MineCommonRelayout.class);
    llBigRunnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The progress bar, the time text and the details RecyclerView are bound without listeners.
    target.mPrBar = Utils.findRequiredViewAsType(source, R.id.pr_bar, "field 'mPrBar'", ProgressBar.class);
    target.mTvRobCoinsTime = Utils.findRequiredViewAsType(source, R.id.tv_rob_coins_time, "field 'mTvRobCoinsTime'", TextView.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    // The id rl_lncome, the quoted name mRlncome and rlncomeClickView are spelled alike. Change
    // them together with the unbind lines, or the lookup or cast fails at runtime.
    view = Utils.findRequiredView(source, R.id.rl_lncome, "field 'mRlncome' and method 'onClick'");
    target.mRlncome = Utils.castView(view, R.id.rl_lncome, "field 'mRlncome'", RelativeLayout.class);
    rlncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last display-only bindings. Once the constructor returns, every field assigned above is
    // non-null on the fragment.
    target.mLlTast = Utils.findRequiredViewAsType(source, R.id.ll_tast, "field 'mLlTast'", LinearLayout.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.rlMineOperation = Utils.findRequiredViewAsType(source, R.id.rl_mine_operation, "field 'rlMineOperation'", RecyclerView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.mTvOpenVipTips = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tips, "field 'mTvOpenVipTips'", TextView.class);
  }

  /**
   * Releases what the constructor set up, in two passes: first the fragment's view fields, then
   * the listeners on the saved click views. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the fragment's fields are nulled
    // through the local.
    FirstMineFragment target = this.target;
    // Rejects a double unbind with a clear message; otherwise the second pass would reach
    // ...ClickView fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer references the fragment once unbind finishes.
    this.target = null;

    // Dropping these references means the fragment no longer holds the detached views. Fragment
    // code that touches these fields after unbind sees null.
    target.mRlMine = null;
    target.mImgIcon = null;
    target.mTvName = null;
    target.mIvSetting = null;
    target.mTvTitle = null;
    target.mLlWithdrawal = null;
    target.mLlRebate = null;
    target.mLlCumulative = null;
    target.mIvVip = null;
    target.mRlBuyVip = null;
    target.mTvOrder = null;
    target.mTvCoins = null;
    target.mTvServices = null;
    target.mTvCollection = null;
    target.mTvFrees = null;
    target.mBanner = null;
    target.mTvVipCenter = null;
    target.mTvSignData = null;
    target.mTvAftermarket = null;
    target.mTvService = null;
    target.mIvLookVideo = null;
    target.mTvIvLookVideo = null;
    target.mTvIvLookVideoDesc = null;
    target.mTvConins = null;
    target.mTvNum = null;
    target.mLlConins = null;
    target.mIvRobCoins = null;
    target.mTvRobCoins = null;
    target.mTvIvRobCoinsDesc = null;
    target.mLlRobCoins = null;
    target.mLlRedBag = null;
    target.mLlRobCard = null;
    target.mTvWithdrawal = null;
    target.mTvRebate = null;
    target.mTvCumulative = null;
    target.mTvVip = null;
    target.mIvSign = null;
    target.mLlBigRunner = null;
    target.mPrBar = null;
    target.mTvRobCoinsTime = null;
    target.mRvDetails = null;
    target.mRlncome = null;
    target.mLlTast = null;
    target.mLlCenter = null;
    target.rlMineOperation = null;
    target.llOperation = null;
    target.mTvOpenVipTips = null;

    // Each anonymous listener holds the fragment through the captured target and this binding as
    // its enclosing instance. Setting the listener to null cuts that link from the view, and the
    // stored View is dropped next.
    imgIconClickView.setOnClickListener(null);
    imgIconClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    llWithdrawalClickView.setOnClickListener(null);
    llWithdrawalClickView = null;
    llRebateClickView.setOnClickListener(null);
    llRebateClickView = null;
    llCumulativeClickView.setOnClickListener(null);
    llCumulativeClickView = null;
    rlBuyVipClickView.setOnClickListener(null);
    rlBuyVipClickView = null;
    tvOrderClickView.setOnClickListener(null);
    tvOrderClickView = null;
    tvCoinsClickView.setOnClickListener(null);
    tvCoinsClickView = null;
    tvServicesClickView.setOnClickListener(null);
    tvServicesClickView = null;
    tvCollectionClickView.setOnClickListener(null);
    tvCollectionClickView = null;
    tvFreesClickView.setOnClickListener(null);
    tvFreesClickView = null;
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    tvVipCenterClickView.setOnClickListener(null);
    tvVipCenterClickView = null;
    tvSignDataClickView.setOnClickListener(null);
    tvSignDataClickView = null;
    tvAftermarketClickView.setOnClickListener(null);
    tvAftermarketClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
    llConinsClickView.setOnClickListener(null);
    llConinsClickView = null;
    llRobCoinsClickView.setOnClickListener(null);
    llRobCoinsClickView = null;
    llRedBagClickView.setOnClickListener(null);
    llRedBagClickView = null;
    llRobCardClickView.setOnClickListener(null);
    llRobCardClickView = null;
    ivSignClickView.setOnClickListener(null);
    ivSignClickView = null;
    llBigRunnerClickView.setOnClickListener(null);
    llBigRunnerClickView = null;
    // Last stored click view. Every ...ClickView field set in the constructor has a matching pair
    // of lines here, and they must be kept in step when bindings change.
    rlncomeClickView.setOnClickListener(null);
    rlncomeClickView = null;
  }
}
