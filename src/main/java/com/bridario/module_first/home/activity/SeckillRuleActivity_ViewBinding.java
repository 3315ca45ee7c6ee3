/*
 * Looks up SeckillRuleActivity's rules text by id and stores it in the tvRules field. unbind
 * clears it, and a second unbind throws.
 */
package com.bridario.module_first.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridario.module_first.R;

/**
 * Binds SeckillRuleActivity's rules text by id.
 */
public class SeckillRuleActivity_ViewBinding implements Unbinder {
  private SeckillRuleActivity target;

  @UiThread
  public SeckillRuleActivity_ViewBinding(SeckillRuleActivity target) {
    // Searches the activity's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillRuleActivity_ViewBinding(SeckillRuleActivity target, View source) {
    this.target = target;

    // Throws if tv_rules is missing or is not an AppCompatTextView.
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillRuleActivity target = this.target;
    // Guards against a second unbind: target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRules = null;
  }
}
