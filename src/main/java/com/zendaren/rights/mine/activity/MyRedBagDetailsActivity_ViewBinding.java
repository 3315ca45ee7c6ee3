/*
 * Connects the red-packet detail layout to its activity. The amount and withdrawal texts get both
 * a field and a debounced click listener that forwards to onClick. The empty-state views, the list
 * and the refresh layout are only looked up and cast. unbind clears every field it set and
 * detaches both listeners.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRedBagDetailsActivity_ViewBinding implements Unbinder {
  private MyRedBagDetailsActivity target;

  /**
   * Only the two clickable views are kept, because they alone carry listeners that unbind must
   * remove.
   */
  private View view234d;

  private View view24bd;

  public MyRedBagDetailsActivity_ViewBinding(MyRedBagDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRedBagDetailsActivity_ViewBinding(final MyRedBagDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if tv_amount is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount' and method 'onClick'");
    target.mTvAmount = Utils.castView(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view234d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'mTvWithdrawal' and method 'onClick'");
    target.mTvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'mTvWithdrawal'", TextView.class);
    view24bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are found and cast in one call with no
    // listener kept.
    target.mTvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'mTvEmptyContent'", TextView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRedBagDetailsActivity target = this.target;
    // Unbinding twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAmount = null;
    target.mTvWithdrawal = null;
    target.mTvEmptyContent = null;
    target.mLlEmpty = null;
    target.mRvDetails = null;
    target.mSmartRefresh = null;

    // Detaching the listeners drops the references they hold to the activity.
    view234d.setOnClickListener(null);
    view234d = null;
    view24bd.setOnClickListener(null);
    view24bd = null;
  }
}
