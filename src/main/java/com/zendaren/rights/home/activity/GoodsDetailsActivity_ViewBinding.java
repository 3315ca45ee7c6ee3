/*
 * Connects GoodsDetailsActivity's view fields and click handling to its layout, and later undoes
 * that link. The constructor looks up each view by id inside a root view and assigns it straight
 * into the activity's fields. It also attaches debounced listeners to four views, all of which
 * forward to the activity's single onClick, which tells them apart by view id. The four clickable
 * views are kept in this object's own fields so unbind can detach their listeners later. unbind
 * may run only once, and it clears every field set here.
 */
package com.zendaren.rights.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendaren.rights.R;
import com.bridario.lib_common.view.GoodsBanner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private GoodsDetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; the activity never reads
     * them.
     */
    private View view146f;
    private View view12e4;
    private View view12e0;
    private View view1642;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window; the layout must already be set on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting the given field description when the id is
        // absent or the view is not of the requested class, so a layout missing any of these ids
        // stops binding here.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", GoodsBanner.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", AppCompatTextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", AppCompatTextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", AppCompatTextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", AppCompatTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'", AppCompatTextView.class);
        target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", AppCompatImageView.class);
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
        target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", AppCompatTextView.class);
        target.tvCommissionAmount2 = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount2, "field 'tvCommissionAmount2'", AppCompatTextView.class);
        target.rvGoodsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'rvGoodsImg'", RecyclerView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.rlTicket = Utils.findRequiredViewAsType(source, R.id.rl_ticket, "field 'rlTicket'", RelativeLayout.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", AppCompatImageView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.rlZeroPrice = Utils.findRequiredViewAsType(source, R.id.rl_zero_price, "field 'rlZeroPrice'", RelativeLayout.class);
        target.tvZeroOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_original_price, "field 'tvZeroOriginalPrice'", AppCompatTextView.class);
        target.tvZeroSales = Utils.findRequiredViewAsType(source, R.id.tv_zero_sales, "field 'tvZeroSales'", AppCompatTextView.class);
        target.tvZeroOriginalTag = Utils.findRequiredViewAsType(source, R.id.tv_zero_original_tag, "field 'tvZeroOriginalTag'", AppCompatTextView.class);
        target.tvThrift = Utils.findRequiredViewAsType(source, R.id.tv_thrift, "field 'tvThrift'", AppCompatTextView.class);
        // One local is reused for all four click targets; each view is copied into its own field
        // before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_ticket_right, "method 'onClick'");
        view146f = view;
        // After one click is handled, the debouncing listener drops further clicks until the main
        // thread has run again, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
        view12e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
        view12e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view1642 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second unbind finds target already nulled and throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the binding counts as released, while the local copy
        // is still used below.
        this.target = null;

        target.mBanner = null;
        target.tvPage = null;
        target.tvCurrentPrice = null;
        target.tvOriginalPrice = null;
        target.tvSales = null;
        target.tvTitle = null;
        target.tvCommissionAmount = null;
        target.ivShopIcon = null;
        target.tvCouponPrice = null;
        target.tvCouponTime = null;
        target.tvCommissionAmount2 = null;
        target.rvGoodsImg = null;
        target.llImg = null;
        target.rvGoods = null;
        target.rlTicket = null;
        target.tvStar = null;
        target.rlPrice = null;
        target.rlZeroPrice = null;
        target.tvZeroOriginalPrice = null;
        target.tvZeroSales = null;
        target.tvZeroOriginalTag = null;
        target.tvThrift = null;

        // Listeners are removed as well as references, so the views no longer hold the anonymous
        // listeners, which capture the activity.
        view146f.setOnClickListener(null);
        view146f = null;
        view12e4.setOnClickListener(null);
        view12e4 = null;
        view12e0.setOnClickListener(null);
        view12e0 = null;
        view1642.setOnClickListener(null);
        view1642 = null;
    }
}
