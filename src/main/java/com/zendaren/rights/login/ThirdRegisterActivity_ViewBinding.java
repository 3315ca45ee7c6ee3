/*
 * Wires ThirdRegisterActivity's fields to the views in its layout and forwards taps on the
 * one-key, login, user agreement and privacy policy views to its onClick. The constructor fills
 * the fields and keeps each clickable view so that unbind can detach its listener. unbind then
 * nulls every field and may run only once.
 */
package com.zendaren.rights.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;

public class ThirdRegisterActivity_ViewBinding implements Unbinder {
  private ThirdRegisterActivity target;

  private View mTvOneKeyView;

  private View mTvLogonView;

  private View mTvUserProtocolView;

  private View mTvUserPolicyView;

  @UiThread
  public ThirdRegisterActivity_ViewBinding(ThirdRegisterActivity target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdRegisterActivity_ViewBinding(final ThirdRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing,
    // so a layout change shows up at binding time.
    view = Utils.findRequiredView(source, R.id.tv_one_key, "field 'mTvOneKey' and method 'onClick'");
    target.mTvOneKey = Utils.castView(view, R.id.tv_one_key, "field 'mTvOneKey'", TextView.class);
    mTvOneKeyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated taps before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logon, "field 'mTvLogon' and method 'onClick'");
    target.mTvLogon = Utils.castView(view, R.id.tv_logon, "field 'mTvLogon'", TextView.class);
    mTvLogonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found and cast in one call; it gets no listener, matching its absence from the @OnClick
    // list.
    target.mTvAllowChoose = Utils.findRequiredViewAsType(source, R.id.tv_allow_choose, "field 'mTvAllowChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onClick'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    mTvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'mTvUserPolicy' and method 'onClick'");
    target.mTvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    mTvUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdRegisterActivity target = this.target;
    // A second unbind throws instead of passing silently, since the first one has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOneKey = null;
    target.mTvLogon = null;
    target.mTvAllowChoose = null;
    target.mTvUserProtocol = null;
    target.mTvUserPolicy = null;

    // Listeners are cleared before the view references go, so the views no longer point back at
    // the activity.
    mTvOneKeyView.setOnClickListener(null);
    mTvOneKeyView = null;
    mTvLogonView.setOnClickListener(null);
    mTvLogonView = null;
    mTvUserProtocolView.setOnClickListener(null);
    mTvUserProtocolView = null;
    mTvUserPolicyView.setOnClickListener(null);
    mTvUserPolicyView = null;
  }
}
