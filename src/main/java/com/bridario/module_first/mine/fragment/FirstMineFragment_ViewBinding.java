/*
 * Connects a FirstMineFragment to the views of its inflated layout and sends clicks on 23 of those
 * views to the fragment's single onClick(View) method. The constructor finds each view by resource
 * id under the source view, checks it against the declared type and assigns it to a field on the
 * fragment. For a clickable view it also keeps its own reference to the view and attaches a
 * debouncing listener. unbind() undoes this in order: it drops the fragment reference, nulls all
 * 47 fragment fields it assigned, then detaches the 23 listeners and forgets the kept views. A
 * binding is built once per layout and can be unbound only once.
 */
package com.bridario.module_first.mine.fragment;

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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.bridario.lib_common.view.MineCommonRelayout;
import com.bridario.module_first.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment plus one View reference for each click-bound view, so unbind can remove
 * exactly the listeners this object attached and no others.
 */
public class FirstMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. The null it gets there is what marks the
   * bindings as cleared, so a second unbind call throws instead of running again.
   */
  private FirstMineFragment target;

  /**
   * Kept separately from target.mImgIcon because unbind nulls the fragment's fields before it
   * detaches listeners. Every View field below plays the same role for its own click-bound view.
   */
  private View imgIconView;

  private View ivSettingView;

  private View llWithdrawalView;

  private View llRebateView;

  private View llCumulativeView;

  private View rlBuyVipView;

  private View tvOrderView;

  private View tvCoinsView;

  private View tvServicesView;

  private View tvCollectionView;

  private View tvFreesView;

  private View bannerView;

  private View tvVipCenterView;

  private View tvSignDataView;

  private View tvAftermarketView;

  private View tvServiceView;

  private View llConinsView;

  private View llRobCoinsView;

  private View llRedBagView;

  private View llRobCardView;

  private View ivSignView;

  private View llBigRunnerView;

  private View rlIncomeView;

  /**
   * Every id looked up here must exist in source with a compatible type, or binding fails at once.
   * The string passed with each lookup names the field, and the method where there is one, for the
   * error raised when a view is missing or has another type.
   */
  public FirstMineFragment_ViewBinding(final FirstMineFragment target, View source) {
    this.target = target;

    // Display-only views use findRequiredViewAsType, which finds and casts in one call. No
    // reference is kept here because no listener has to be removed later.
    target.mRlMine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'mRlMine'", RelativeLayout.class);
    // Reused as scratch storage for each click-bound view between its lookup, its cast and its
    // listener setup.
    View view;
    // The lookup is split into find and then cast so that the same uncast View can be stored in
    // imgIconView and given the listener.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'mImgIcon' and method 'onClick'");
    target.mImgIcon = Utils.castView(view, R.id.img_icon, "field 'mImgIcon'", QMUIRadiusImageView.class);
    imgIconView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before doClick runs,
    // so a double tap should not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click-bound views forward to this one method, so onClick must tell them apart by the
        // view it receives. For example, a tap on the withdrawal row arrives with v.getId() ==
        // R.id.ll_withdrawal.
        target.onClick(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mTvTitle is display-only, so it is bound without a listener and without a kept reference,
    // like mTvName above.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "field 'mLlWithdrawal' and method 'onClick'");
    target.mLlWithdrawal = Utils.castView(view, R.id.ll_withdrawal, "field 'mLlWithdrawal'", LinearLayout.class);
    llWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rebate, "field 'mLlRebate' and method 'onClick'");
    target.mLlRebate = Utils.castView(view, R.id.ll_rebate, "field 'mLlRebate'", LinearLayout.class);
    llRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cumulative, "field 'mLlCumulative' and method 'onClick'");
    target.mLlCumulative = Utils.castView(view, R.id.ll_cumulative, "field 'mLlCumulative'", LinearLayout.class);
    llCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mIvVip is display-only and is bound without a listener.
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_buy_vip, "field 'mRlBuyVip' and method 'onClick'");
    target.mRlBuyVip = Utils.castView(view, R.id.rl_buy_vip, "field 'mRlBuyVip'", QMUIRoundRelativeLayout.class);
    rlBuyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coins, "field 'mTvCoins' and method 'onClick'");
    // Despite its Tv prefix, mTvCoins is cast to ConstraintLayout, and so are mTvCollection,
    // mTvFrees and mTvVipCenter below. The cast must match the real view in the layout, and a
    // mismatch fails here at bind time rather than later.
    target.mTvCoins = Utils.castView(view, R.id.tv_coins, "field 'mTvCoins'", ConstraintLayout.class);
    tvCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_services, "field 'mTvServices' and method 'onClick'");
    target.mTvServices = Utils.castView(view, R.id.tv_services, "field 'mTvServices'", TextView.class);
    tvServicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClick'");
    target.mTvCollection = Utils.castView(view, R.id.tv_collection, "field 'mTvCollection'", ConstraintLayout.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_frees, "field 'mTvFrees' and method 'onClick'");
    target.mTvFrees = Utils.castView(view, R.id.tv_frees, "field 'mTvFrees'", ConstraintLayout.class);
    tvFreesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The click listener goes on the Banner view itself and reaches the same target.onClick as
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.banner, "field 'mBanner' and method 'onClick'");
    target.mBanner = Utils.castView(view, R.id.banner, "field 'mBanner'", Banner.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'mTvVipCenter' and method 'onClick'");
    target.mTvVipCenter = Utils.castView(view, R.id.tv_vip_center, "field 'mTvVipCenter'", ConstraintLayout.class);
    tvVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The sign-data text and the sign icon bound further down are separate click targets with
    // separate ids, even though both forward to onClick.
    view = Utils.findRequiredView(source, R.id.tv_sign_data, "field 'mTvSignData' and method 'onClick'");
    target.mTvSignData = Utils.castView(view, R.id.tv_sign_data, "field 'mTvSignData'", TextView.class);
    tvSignDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aftermarket, "field 'mTvAftermarket' and method 'onClick'");
    target.mTvAftermarket = Utils.castView(view, R.id.tv_aftermarket, "field 'mTvAftermarket'", TextView.class);
    tvAftermarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onClick'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Five display-only views for the video and coin rows come next. Only their row container,
    // ll_conins, is click-bound.
    target.mIvLookVideo = Utils.findRequiredViewAsType(source, R.id.iv_look_video, "field 'mIvLookVideo'", ImageView.class);
    target.mTvIvLookVideo = Utils.findRequiredViewAsType(source, R.id.tv_iv_look_video, "field 'mTvIvLookVideo'", TextView.class);
    target.mTvIvLookVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_iv_look_video_desc, "field 'mTvIvLookVideoDesc'", TextView.class);
    // The ids tv_conins and ll_conins and their fields are spelled this way in the layout and the
    // fragment. The names must match exactly for the lookup and the field assignment to work.
    target.mTvConins = Utils.findRequiredViewAsType(source, R.id.tv_conins, "field 'mTvConins'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_conins, "field 'mLlConins' and method 'onClick'");
    target.mLlConins = Utils.castView(view, R.id.ll_conins, "field 'mLlConins'", LinearLayout.class);
    llConinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three rob-coins child views are display-only. Clicks are taken on their container
    // ll_rob_coins.
    target.mIvRobCoins = Utils.findRequiredViewAsType(source, R.id.iv_rob_coins, "field 'mIvRobCoins'", ImageView.class);
    target.mTvRobCoins = Utils.findRequiredViewAsType(source, R.id.tv_rob_coins, "field 'mTvRobCoins'", TextView.class);
    target.mTvIvRobCoinsDesc = Utils.findRequiredViewAsType(source, R.id.tv_iv_rob_coins_desc, "field 'mTvIvRobCoinsDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rob_coins, "field 'mLlRobCoins' and method 'onClick'");
    target.mLlRobCoins = Utils.castView(view, R.id.ll_rob_coins, "field 'mLlRobCoins'", LinearLayout.class);
    llRobCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_red_bag, "field 'mLlRedBag' and method 'onClick'");
    // mLlRedBag, mLlRobCard and mLlBigRunner are cast to MineCommonRelayout from lib_common, not
    // to LinearLayout, even though their ids start with ll_.
    target.mLlRedBag = Utils.castView(view, R.id.ll_red_bag, "field 'mLlRedBag'", MineCommonRelayout.class);
    llRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rob_card, "field 'mLlRobCard' and method 'onClick'");
    target.mLlRobCard = Utils.castView(view, R.id.ll_rob_card, "field 'mLlRobCard'", MineCommonRelayout.class);
    llRobCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four value labels come next, bound without listeners. The rows that contain them, such as
    // ll_withdrawal, were made clickable above.
    target.mTvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
    target.mTvCumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'mTvCumulative'", TextView.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    // The sign icon is clickable in its own right, so the fragment's onClick receives it with id
    // R.id.iv_sign.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'mIvSign' and method 'onClick'");
    target.mIvSign = Utils.castView(view, R.id.iv_sign, "field 'mIvSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_runner, "field 'mLlBigRunner' and method 'onClick'");
    target.mLlBigRunner = Utils.castView(view, R.id.ll_big_runner, "field 'mLlBigRunner'", MineCommonRelayout.class);
    llBigRunnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress bar, the rob-coins time label and the details list are display-only bindings.
    target.mPrBar = Utils.findRequiredViewAsType(source, R.id.pr_bar, "field 'mPrBar'", ProgressBar.class);
    target.mTvRobCoinsTime = Utils.findRequiredViewAsType(source, R.id.tv_rob_coins_time, "field 'mTvRobCoinsTime'", TextView.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    // The id rl_lncome and the field mRlncome are used as spelled, while the kept View is named
    // rlIncomeView. A search for one spelling will not find the others.
    view = Utils.findRequiredView(source, R.id.rl_lncome, "field 'mRlncome' and method 'onClick'");
    target.mRlncome = Utils.castView(view, R.id.rl_lncome, "field 'mRlncome'", RelativeLayout.class);
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last five bindings are display-only. rlMineOperation and llOperation lack the m prefix
    // but are bound the same way.
    target.mLlTast = Utils.findRequiredViewAsType(source, R.id.ll_tast, "field 'mLlTast'", LinearLayout.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.rlMineOperation = Utils.findRequiredViewAsType(source, R.id.rl_mine_operation, "field 'rlMineOperation'", RecyclerView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.mTvOpenVipTips = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tips, "field 'mTvOpenVipTips'", TextView.class);
  }

  /**
   * After this call the fragment's view fields are null, so fragment code that runs later must not
   * use them without checking.
   */
  @Override
  public void unbind() {
    // The fragment is copied to a local variable first so that the field can be cleared while the
    // remaining steps still reach the fragment.
    FirstMineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException with this message,
    // so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before any field is touched, so an exception partway
    // through still leaves the guard above in effect.
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds any view from
    // this layout once its view is gone.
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
    // This is the last of the 47 fragment fields. A field added to the constructor also needs a
    // line here, or the fragment keeps that view after unbinding.
    target.mTvOpenVipTips = null;

    // Detaching the listener breaks the link from the view back to the fragment, which each
    // anonymous listener captures through the final target parameter. Each kept View is non-null
    // here, because the constructor sets all 23 before it returns.
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llWithdrawalView.setOnClickListener(null);
    llWithdrawalView = null;
    llRebateView.setOnClickListener(null);
    llRebateView = null;
    llCumulativeView.setOnClickListener(null);
    llCumulativeView = null;
    rlBuyVipView.setOnClickListener(null);
    rlBuyVipView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvCoinsView.setOnClickListener(null);
    tvCoinsView = null;
    tvServicesView.setOnClickListener(null);
    tvServicesView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvFreesView.setOnClickListener(null);
    tvFreesView = null;
    // The banner's listener is cleared the same way as the others, and the Banner view itself is
    // left as it is.
    bannerView.setOnClickListener(null);
    bannerView = null;
    tvVipCenterView.setOnClickListener(null);
    tvVipCenterView = null;
    tvSignDataView.setOnClickListener(null);
    tvSignDataView = null;
    tvAftermarketView.setOnClickListener(null);
    tvAftermarketView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    llConinsView.setOnClickListener(null);
    llConinsView = null;
    llRobCoinsView.setOnClickListener(null);
    llRobCoinsView = null;
    llRedBagView.setOnClickListener(null);
    llRedBagView = null;
    llRobCardView.setOnClickListener(null);
    llRobCardView = null;
    // ivSignView and llBigRunnerView are cleared in the order they were bound, though any order
    // would work since the pairs do not depend on each other.
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    llBigRunnerView.setOnClickListener(null);
    llBigRunnerView = null;
    // The last pair is cleared here. Once it runs, this binding holds no references to the
    // fragment or its views.
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
  }
}
