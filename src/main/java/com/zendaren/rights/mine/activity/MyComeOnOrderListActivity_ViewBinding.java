/*
 * Looks up the list, refresh layout, empty container and empty text by id under a root view and
 * stores them in the activity's fields, and unbind clears them. Called with only the activity, it
 * searches that activity's window decor view. The stored target lets unbind run once and then
 * refuse further calls.
 */
package com.zendaren.rights.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendaren.rights.R;

/**
 * Binds the four views of MyComeOnOrderListActivity by id, and unbind clears them again.
 */
public class MyComeOnOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and null after it.
   */
  private MyComeOnOrderListActivity target;

  @UiThread
  public MyComeOnOrderListActivity_ViewBinding(MyComeOnOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComeOnOrderListActivity_ViewBinding(MyComeOnOrderListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is absent under source
    // or the view has a different type.
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'mTvEmptyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyComeOnOrderListActivity target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDetails = null;
    target.mSmartRefresh = null;
    target.mLlEmpty = null;
    target.mTvEmptyContent = null;
  }
}
