/*
 * Connects MyWithdrawalListActivity's annotated fields to views in its layout and routes row
 * clicks to its onClick. The constructor looks up each text and row view under a root view and
 * stores them in the activity. It also keeps its own reference to each row so that unbind can
 * later remove the click listeners. unbind clears both the activity's fields and these listeners,
 * and it may run only once.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

public class MyWithdrawalListActivity_ViewBinding implements Unbinder {
  private MyWithdrawalListActivity target;

  private View shopWithdrawalView;

  private View redBagWithdrawalView;

  private View phoneFreeWithdrawalView;

  public MyWithdrawalListActivity_ViewBinding(MyWithdrawalListActivity target) {
    // Uses the window's decor view as root, so the whole window is searched. setContentView must
    // have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public MyWithdrawalListActivity_ViewBinding(final MyWithdrawalListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type, so layout and fields must stay in step.
    target.mTvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_withdrawal, "field 'mRlShopWithdrawal' and method 'onClick'");
    target.mRlShopWithdrawal = Utils.castView(view, R.id.rl_shop_withdrawal, "field 'mRlShopWithdrawal'", RelativeLayout.class);
    shopWithdrawalView = view;
    // Debounced listener: repeated clicks in quick succession are collapsed before they reach the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRedBagWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdrawal, "field 'mTvRedBagWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_red_bag_withdrawal, "field 'mRlRedBagWithdrawal' and method 'onClick'");
    target.mRlRedBagWithdrawal = Utils.castView(view, R.id.rl_red_bag_withdrawal, "field 'mRlRedBagWithdrawal'", RelativeLayout.class);
    redBagWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPhoneFreeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_phone_free_withdrawal, "field 'mTvPhoneFreeWithdrawal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_free_withdrawal, "field 'mRlPhoneFreeWithdrawal' and method 'onClick'");
    target.mRlPhoneFreeWithdrawal = Utils.castView(view, R.id.rl_phone_free_withdrawal, "field 'mRlPhoneFreeWithdrawal'", RelativeLayout.class);
    phoneFreeWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWithdrawalListActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so they no longer hold the views.
    target.mTvWithdrawal = null;
    target.mRlShopWithdrawal = null;
    target.mTvRedBagWithdrawal = null;
    target.mRlRedBagWithdrawal = null;
    target.mTvPhoneFreeWithdrawal = null;
    target.mRlPhoneFreeWithdrawal = null;

    // The row references saved in the constructor exist so these listeners can be detached here.
    shopWithdrawalView.setOnClickListener(null);
    shopWithdrawalView = null;
    redBagWithdrawalView.setOnClickListener(null);
    redBagWithdrawalView = null;
    phoneFreeWithdrawalView.setOnClickListener(null);
    phoneFreeWithdrawalView = null;
  }
}
