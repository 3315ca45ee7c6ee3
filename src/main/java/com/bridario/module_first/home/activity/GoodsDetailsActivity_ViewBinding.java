/*
 * Takes the goods details screen's views from a root view, stores them in the activity's fields,
 * and sends taps on four views to the activity's onClick. unbind later undoes both. Every lookup
 * is required, so a missing id or a view of the wrong class throws inside the constructor and
 * leaves the activity half bound. The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set. unbind clears fields and listeners once, and a
 * second call throws.
 */
package com.bridario.module_first.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridario.lib_common.view.GoodsBanner;
import com.bridario.module_first.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind runs. A null value here is what marks the bindings as cleared.
     */
    private GoodsDetailsActivity target;

    /**
     * The four clickable views are kept only so unbind can detach their listeners. They are not
     * written into the activity.
     */
    private View view1400;

    private View view1280;

    private View view127c;

    private View view15b5;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Works with any root view that holds these ids, not only the activity's window.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        this.target = target;

        // The quoted string only names the member in the exception thrown when the id is missing
        // or the view is not a GoodsBanner.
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
        // tvStar is looked up as an AppCompatImageView, so the view with id tv_star must be an
        // image view whatever its field prefix suggests.
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", AppCompatImageView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.rlZeroPrice = Utils.findRequiredViewAsType(source, R.id.rl_zero_price, "field 'rlZeroPrice'", RelativeLayout.class);
        target.tvZeroOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_zero_original_price, "field 'tvZeroOriginalPrice'", AppCompatTextView.class);
        target.tvZeroSales = Utils.findRequiredViewAsType(source, R.id.tv_zero_sales, "field 'tvZeroSales'", AppCompatTextView.class);
        target.tvZeroOriginalTag = Utils.findRequiredViewAsType(source, R.id.tv_zero_original_tag, "field 'tvZeroOriginalTag'", AppCompatTextView.class);
        target.tvThrift = Utils.findRequiredViewAsType(source, R.id.tv_thrift, "field 'tvThrift'", AppCompatTextView.class);
        view1400 = Utils.findRequiredView(source, R.id.rl_ticket_right, "method 'onClick'");
        // The debouncing listener ignores a tap that arrives before the previous click has
        // finished being handled, so a quick double tap reaches onClick once.
        view1400.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same onClick, which has to tell the views apart by
                // their id.
                target.onClick(p0);
            }
        });
        view1280 = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
        view1280.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view127c = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
        view127c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view15b5 = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        view15b5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        // A second unbind ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released even if the activity object stays
        // alive.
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

        // Removing each listener also removes the views' references to listeners that capture the
        // target.
        view1400.setOnClickListener(null);
        view1400 = null;
        view1280.setOnClickListener(null);
        view1280 = null;
        view127c.setOnClickListener(null);
        view127c = null;
        view15b5.setOnClickListener(null);
        view15b5 = null;
    }
}
