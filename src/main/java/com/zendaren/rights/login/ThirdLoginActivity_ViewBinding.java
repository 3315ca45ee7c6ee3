/*
 * Connects ThirdLoginActivity's views to its fields and its click handler. The constructor looks
 * up each view by id and casts it to the field's type. For the five clickable views it installs a
 * DebouncingOnClickListener that forwards to target.onClick, and it keeps its own reference to
 * each of those views. unbind uses those references to null every field and detach every listener
 * it installed; it may run once, and a second call throws.
 */
package com.zendaren.rights.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ThirdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it has already
   * run.
   */
  private ThirdLoginActivity target;

  /**
   * Held apart from the activity's fields so the listener can still be removed after unbind has
   * nulled those fields.
   */
  private View viewImgReturn;

  private View viewSendCheckCode;

  private View viewButtonLogin;

  private View viewUserProtocol;

  private View viewUserPolicy;

  @UiThread
  public ThirdLoginActivity_ViewBinding(ThirdLoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginActivity_ViewBinding(final ThirdLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method that depend on it, for that error.
    view = Utils.findRequiredView(source, R.id.img_return, "field 'mImgReturn' and method 'onClick'");
    target.mImgReturn = Utils.castView(view, R.id.img_return, "field 'mImgReturn'", ImageView.class);
    viewImgReturn = view;
    // Every clickable view forwards to the same onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two inputs get no listener, so they need no saved view for unbind.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'mEtCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_check_code, "field 'mTvSendCheckCode' and method 'onClick'");
    target.mTvSendCheckCode = Utils.castView(view, R.id.tv_send_check_code, "field 'mTvSendCheckCode'", TextView.class);
    viewSendCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onClick'");
    target.mButtonLogin = Utils.castView(view, R.id.button_login, "field 'mButtonLogin'", QMUIRoundButton.class);
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'mTvUserProtocol' and method 'onClick'");
    target.mTvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'mTvUserProtocol'", TextView.class);
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'mTvUserPolicy' and method 'onClick'");
    target.mTvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    viewUserPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener that initDefaultData later puts on this view is not one this binding installed,
    // so unbind leaves it in place.
    target.mTvAllowChoose = Utils.findRequiredViewAsType(source, R.id.tv_allow_choose, "field 'mTvAllowChoose'", TextView.class);
    target.mTvThirdLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_third_login_tips, "field 'mTvThirdLoginTips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the activity reference is released even if a later step in this method
    // throws.
    this.target = null;

    target.mImgReturn = null;
    target.mEtPhone = null;
    target.mEtCheckCode = null;
    target.mTvSendCheckCode = null;
    target.mButtonLogin = null;
    target.mTvUserProtocol = null;
    target.mTvUserPolicy = null;
    target.mTvAllowChoose = null;
    target.mTvThirdLoginTips = null;

    // The saved view references are used here because the target's fields were already nulled
    // above.
    viewImgReturn.setOnClickListener(null);
    viewImgReturn = null;
    viewSendCheckCode.setOnClickListener(null);
    viewSendCheckCode = null;
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewUserPolicy.setOnClickListener(null);
    viewUserPolicy = null;
  }
}
