/*
 * Binds SearchActivity's views from a source view into its fields, using the library's
 * required-view lookups that fail when an id is absent, and wires the trash icon to the activity's
 * no-argument onClick. unbind reverses this and may run only once per binding.
 */
package com.bridario.module_first.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept apart from the target field so unbind can still remove the trash click listener after
   * ivTrash on the target has been nulled.
   */
  private View ivTrashClickView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without an explicit source the activity's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.tfSearchHistory = Utils.findRequiredViewAsType(source, R.id.tf_search_history, "field 'tfSearchHistory'", TagFlowLayout.class);
    // The trash view is looked up once and used twice: it is cast into ivTrash and given a
    // debounced listener that drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.iv_trash, "field 'ivTrash' and method 'onClick'");
    target.ivTrash = Utils.castView(view, R.id.iv_trash, "field 'ivTrash'", AppCompatImageView.class);
    ivTrashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.tfSearch = Utils.findRequiredViewAsType(source, R.id.tf_search, "field 'tfSearch'", TagFlowLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target first means a second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.rlHistory = null;
    target.tfSearchHistory = null;
    target.ivTrash = null;
    target.etSearch = null;
    target.tfSearch = null;
    target.rvGoods = null;

    ivTrashClickView.setOnClickListener(null);
    ivTrashClickView = null;
  }
}
