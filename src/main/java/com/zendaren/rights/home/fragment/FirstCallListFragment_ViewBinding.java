/*
 * Looks up FirstCallListFragment's rv_call list in the view tree passed in as source, and unbind
 * clears that field again.
 */
package com.zendaren.rights.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

/**
 * Binds FirstCallListFragment's list from its inflated root; unbind clears it.
 */
public class FirstCallListFragment_ViewBinding implements Unbinder {
  private FirstCallListFragment target;

  @UiThread
  public FirstCallListFragment_ViewBinding(FirstCallListFragment target, View source) {
    this.target = target;

    // Throws if rv_call is missing or is not a RecyclerView, naming the field in the message.
    target.rvCall = Utils.findRequiredViewAsType(source, R.id.rv_call, "field 'rvCall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstCallListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCall = null;
  }
}
