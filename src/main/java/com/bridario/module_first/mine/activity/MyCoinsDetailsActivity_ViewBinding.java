/*
 * Connects MyCoinsDetailsActivity to its layout. It looks up fourteen views by id and assigns them
 * to the activity's fields. Four of them, iv_exchange, mll_tab, mll_tab1 and tv_withdrawal, get
 * debouncing listeners that forward to the activity's single onClick. Those four views are also
 * kept here so unbind can detach their listeners. unbind clears every field and the stored
 * activity, and it throws if called a second time.
 */
package com.bridario.module_first.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bridario.module_first.R;

public class MyCoinsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null to detect repeated calls.
   */
  private MyCoinsDetailsActivity target;

  /**
   * Only the four clickable views are kept, because only they carry listeners that unbind must
   * remove.
   */
  private View ivExchangeClickView;

  private View mllTabClickView;

  private View mllTab1ClickView;

  private View tvWithdrawalClickView;

  /**
   * Uses the window's decor view as the root, so the whole activity content is searched.
   */
  public MyCoinsDetailsActivity_ViewBinding(MyCoinsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCoinsDetailsActivity_ViewBinding(final MyCoinsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views that are not clickable are looked up and type-checked in one call. A missing id or a
    // wrong view type throws here, naming the field.
    target.mTvConins = Utils.findRequiredViewAsType(source, R.id.tv_conins, "field 'mTvConins'", TextView.class);
    // Clickable views are found first, then cast, so the same view can be stored in both the field
    // and the click-view slot.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onClick'");
    target.mIvExchange = Utils.castView(view, R.id.iv_exchange, "field 'mIvExchange'", ImageView.class);
    ivExchangeClickView = view;
    // All four listeners call the same onClick, which branches on the view id. Adding a clickable
    // view needs both a listener here and a branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTodayNum = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'mTvTodayNum'", TextView.class);
    target.mTvEumulativeNum = Utils.findRequiredViewAsType(source, R.id.tv_eumulative_num, "field 'mTvEumulativeNum'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TextView.class);
    target.mTabLine = Utils.findRequiredViewAsType(source, R.id.tab_line, "field 'mTabLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mll_tab, "field 'mMllTab' and method 'onClick'");
    target.mMllTab = Utils.castView(view, R.id.mll_tab, "field 'mMllTab'", RelativeLayout.class);
    mllTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'mTab1'", TextView.class);
    target.mTab1Line = Utils.findRequiredViewAsType(source, R.id.tab1_line, "field 'mTab1Line'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mll_tab1, "field 'mMllTab1' and method 'onClick'");
    target.mMllTab1 = Utils.castView(view, R.id.mll_tab1, "field 'mMllTab1'", RelativeLayout.class);
    mllTab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView and the refresh layout are bound here, before the activity's onCreate goes
    // on to initDefaultData, whose request callbacks use them.
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    tvWithdrawalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local, then nulls it, so the check and the clearing work on one
    // reference.
    MyCoinsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes later use of the views fail with a null reference instead of
    // reaching views that are no longer bound.
    target.mTvConins = null;
    target.mIvExchange = null;
    target.mTvTodayNum = null;
    target.mTvEumulativeNum = null;
    target.mTab = null;
    target.mTabLine = null;
    target.mMllTab = null;
    target.mTab1 = null;
    target.mTab1Line = null;
    target.mMllTab1 = null;
    target.mRvDetails = null;
    target.mTvWithdrawal = null;
    target.mLlEmpty = null;
    target.mSmartRefresh = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    ivExchangeClickView.setOnClickListener(null);
    ivExchangeClickView = null;
    mllTabClickView.setOnClickListener(null);
    mllTabClickView = null;
    mllTab1ClickView.setOnClickListener(null);
    mllTab1ClickView = null;
    tvWithdrawalClickView.setOnClickListener(null);
    tvWithdrawalClickView = null;
  }
}
