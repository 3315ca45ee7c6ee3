/*
 * Connects FirstRegisterActivity to its layout. It looks up five TextViews by id and stores them
 * in the activity's fields. The four clickable ones get a ButterKnife debouncing listener that
 * forwards to the activity's onClick. It keeps references to those four views so that unbind can
 * detach the listeners. unbind then clears every field, and it can run only once.
 */
package com.bridario.module_first.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.module_first.R;

public class FirstRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. It is null afterwards, and that null is what makes a
   * second unbind throw.
   */
  private FirstRegisterActivity target;

  /**
   * The click-view fields are kept only so unbind can remove the listeners it attached. They are
   * not exposed to the activity.
   */
  private View oneKeyClickView;

  private View logonClickView;

  private View userPolicyClickView;

  private View userProtocolClickView;

  /**
   * Searches the window's decor view, so any id anywhere in the activity's content can be found.
   */
  public FirstRegisterActivity_ViewBinding(FirstRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstRegisterActivity_ViewBinding(final FirstRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_one_key, "field 'mTvOneKey' and method 'onClick'");
    // castView checks that the found view is a TextView and throws if it is not, before the field
    // is assigned.
    target.mTvOneKey = Utils.castView(view, R.id.tv_one_key, "field 'mTvOneKey'", TextView.class);
    oneKeyClickView = view;
    // Every click goes through the shared onClick, so the activity decides what to do by the
    // view's id, not by which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "field 'mTvLogon' and method 'onClick'");
    target.mTvLogon = Utils.castView(view, R.id.tv_logon, "field 'mTvLogon'", TextView.class);
    logonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_allow_choose fills a field but gets no listener, because onClick does not list it.
    target.mTvAllowChoose = Utils.findRequiredViewAsType(source, R.id.tv_allow_choose, "field 'mTvAllowChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onClick'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    userProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'mTvUserPolicy' and method 'onClick'");
    target.mTvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    userPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstRegisterActivity target = this.target;
    // A second call throws instead of running again on null click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOneKey = null;
    target.mTvLogon = null;
    target.mTvAllowChoose = null;
    target.mTvUserProtocol = null;
    target.mTvUserPolicy = null;

    // Detaching each listener removes the anonymous listener's reference to the activity from
    // views that might outlive it.
    oneKeyClickView.setOnClickListener(null);
    oneKeyClickView = null;
    logonClickView.setOnClickListener(null);
    logonClickView = null;
    userProtocolClickView.setOnClickListener(null);
    userProtocolClickView = null;
    userPolicyClickView.setOnClickListener(null);
    userPolicyClickView = null;
  }
}
