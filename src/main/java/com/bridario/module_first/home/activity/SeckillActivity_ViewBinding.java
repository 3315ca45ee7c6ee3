/*
 * Fills SeckillActivity's bound fields from a source view and gives the three tappable views, the
 * seckill button, the my-goods text and the rules text, debounced listeners that all call the same
 * onClick(View), which tells them apart by id. unbind clears every field and listener and may run
 * only once per binding.
 */
package com.bridario.module_first.home.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.bridario.module_first.R;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity target;

  /**
   * Each click view is kept apart from the target field so unbind can detach its listener after
   * the target's references are nulled.
   */
  private View btSeckillClickView;

  private View tvMyGoodsClickView;

  private View tvRuleClickView;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // Defaults the source to the window's decor view, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast into the field and given the listener; the description
    // string names both uses so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.bt_seckill, "field 'btSeckill' and method 'onClick'");
    target.btSeckill = Utils.castView(view, R.id.bt_seckill, "field 'btSeckill'", AppCompatButton.class);
    btSeckillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_goods, "field 'tvMyGoods' and method 'onClick'");
    target.tvMyGoods = Utils.castView(view, R.id.tv_my_goods, "field 'tvMyGoods'", AppCompatTextView.class);
    tvMyGoodsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
    tvRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSeckillTime = Utils.findRequiredViewAsType(source, R.id.rv_seckill_time, "field 'rvSeckillTime'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", VerticalTextview.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity target = this.target;
    // Nulling target before anything else turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSeckill = null;
    target.ivTop = null;
    target.tvMyGoods = null;
    target.tvRule = null;
    target.rvSeckillTime = null;
    target.rvGoods = null;
    target.tvTop = null;
    target.rlTop = null;

    // Listeners are removed through the views kept for this purpose, since the target's fields are
    // already null at this point.
    btSeckillClickView.setOnClickListener(null);
    btSeckillClickView = null;
    tvMyGoodsClickView.setOnClickListener(null);
    tvMyGoodsClickView = null;
    tvRuleClickView.setOnClickListener(null);
    tvRuleClickView = null;
  }
}
