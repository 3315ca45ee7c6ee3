/*
 * Looks up the views of a CashFragment layout by id, stores them in the fragment's fields and
 * attaches click listeners that all forward to the fragment's single onClick(View). The
 * constructor does all of the binding at once from a root view. unbind() later nulls those fields,
 * detaches every listener and clears the target, so it can run only once per binding. Sixteen
 * clickable views are kept in private fields so that unbind() can reach them again; views bound
 * only as fields need no such copy.
 */
package com.bridario.module_first.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.bridario.module_first.R;

/**
 * Implements butterknife's Unbinder; whoever holds this object calls unbind() to release the
 * fragment's view references.
 */
public class CashFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private CashFragment target;
    /**
     * Each of these sixteen fields holds one clicked view so that unbind() can remove its
     * listener. Each is assigned once in the constructor and cleared in unbind().
     */
    private View view5f2;
    private View view5f3;
    private View view5f4;
    private View view5f5;
    private View view6d8;
    private View view6a8;
    private View view6ea;
    private View view4b8;
    private View view5f0;
    private View view5f6;
    private View view5f7;
    private View view5f8;
    private View view401;
    private View view480;
    private View view406;
    private View view62d;

    /**
     * Views are bound in the order of the calls below. If a required view is absent from source,
     * the lookup fails at once, and the quoted description names the field or method in the error.
     * A layout change that drops an id therefore breaks here rather than at first use.
     */
    public CashFragment_ViewBinding(final CashFragment target, View source) {
        this.target = target;

        // Finds and casts in one step, so a view of a type other than TitleBar also fails here.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        // A view that is both a field and a click target is first found as a plain View and then
        // cast for the field. The same uncast reference is kept for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_red_bag1, "field 'mIvRedBag1' and method 'onClick'");
        target.mIvRedBag1 = Utils.castView(view, R.id.iv_red_bag1, "field 'mIvRedBag1'", ImageView.class);
        view5f2 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // handling the previous one. That gate is shared across such listeners, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All sixteen listeners call the same target.onClick with the tapped view, so the
                // fragment tells the sources apart from p0 itself.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_bag2, "field 'mIvRedBag2' and method 'onClick'");
        target.mIvRedBag2 = Utils.castView(view, R.id.iv_red_bag2, "field 'mIvRedBag2'", ImageView.class);
        view5f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_bag3, "field 'mIvRedBag3' and method 'onClick'");
        target.mIvRedBag3 = Utils.castView(view, R.id.iv_red_bag3, "field 'mIvRedBag3'", ImageView.class);
        view5f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_red_bag4, "field 'mIvRedBag4' and method 'onClick'");
        target.mIvRedBag4 = Utils.castView(view, R.id.iv_red_bag4, "field 'mIvRedBag4'", ImageView.class);
        view5f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The eight red-bag text views are fields only: they get no listener and so no view copy
        // here.
        target.mTvRedBagContent1 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content1, "field 'mTvRedBagContent1'", TextView.class);
        target.mTvRedBagWithdraw1 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw1, "field 'mTvRedBagWithdraw1'", TextView.class);
        target.mTvRedBagContent2 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content2, "field 'mTvRedBagContent2'", TextView.class);
        target.mTvRedBagWithdraw2 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw2, "field 'mTvRedBagWithdraw2'", TextView.class);
        target.mTvRedBagContent3 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content3, "field 'mTvRedBagContent3'", TextView.class);
        target.mTvRedBagWithdraw3 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw3, "field 'mTvRedBagWithdraw3'", TextView.class);
        target.mTvRedBagContent4 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_content4, "field 'mTvRedBagContent4'", TextView.class);
        target.mTvRedBagWithdraw4 = Utils.findRequiredViewAsType(source, R.id.tv_red_bag_withdraw4, "field 'mTvRedBagWithdraw4'", TextView.class);
        // ivSign, ivLucky, ivPacket and ivCard are AppCompatImageView. Like the red-bag images,
        // each is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onClick'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", AppCompatImageView.class);
        view5f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lucky, "field 'ivLucky' and method 'onClick'");
        target.ivLucky = Utils.castView(view, R.id.iv_lucky, "field 'ivLucky'", AppCompatImageView.class);
        view5f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_packet, "field 'ivPacket' and method 'onClick'");
        target.ivPacket = Utils.castView(view, R.id.iv_packet, "field 'ivPacket'", AppCompatImageView.class);
        view5f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card, "field 'ivCard' and method 'onClick'");
        target.ivCard = Utils.castView(view, R.id.iv_card, "field 'ivCard'", AppCompatImageView.class);
        view6d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlCash and tvGold are plain fields. rlCashTop and rlCashMiddle are RecyclerViews despite
        // the rl prefix.
        target.rlCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", AppCompatTextView.class);
        target.rlCashTop = Utils.findRequiredViewAsType(source, R.id.rl_cash_top, "field 'rlCashTop'", RecyclerView.class);
        target.rlCashMiddle = Utils.findRequiredViewAsType(source, R.id.rl_cash_middle, "field 'rlCashMiddle'", RecyclerView.class);
        // The four banners and the four text entries below are click-only. The fragment has no
        // field for them, so the kept view copy is the only reference this binding has.
        view = Utils.findRequiredView(source, R.id.iv_banner1, "method 'onClick'");
        view6a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner2, "method 'onClick'");
        view6ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner3, "method 'onClick'");
        view4b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_banner4, "method 'onClick'");
        view5f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
        view401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bicycle, "method 'onClick'");
        view480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
        view406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zero, "method 'onClick'");
        view62d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Call at most once. It nulls the fragment fields first and then detaches every listener.
     */
    @Override
    public void unbind() {
        CashFragment target = this.target;
        // A second call finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields set in the constructor are cleared here; the click-only views never had
        // fields.
        target.mTitleBar = null;
        target.mIvRedBag1 = null;
        target.mIvRedBag2 = null;
        target.mIvRedBag3 = null;
        target.mIvRedBag4 = null;
        target.mTvRedBagContent1 = null;
        target.mTvRedBagWithdraw1 = null;
        target.mTvRedBagContent2 = null;
        target.mTvRedBagWithdraw2 = null;
        target.mTvRedBagContent3 = null;
        target.mTvRedBagWithdraw3 = null;
        target.mTvRedBagContent4 = null;
        target.mTvRedBagWithdraw4 = null;
        target.ivSign = null;
        target.ivLucky = null;
        target.ivPacket = null;
        target.ivCard = null;
        target.rlCash = null;
        target.tvGold = null;
        target.rlCashTop = null;
        target.rlCashMiddle = null;

        // Setting the listener to null removes the anonymous listener, which refers to the
        // fragment, so the view no longer keeps the fragment reachable through it.
        view5f2.setOnClickListener(null);
        view5f2 = null;
        view5f3.setOnClickListener(null);
        view5f3 = null;
        view5f4.setOnClickListener(null);
        view5f4 = null;
        view5f5.setOnClickListener(null);
        view5f5 = null;
        view6d8.setOnClickListener(null);
        view6d8 = null;
        view6a8.setOnClickListener(null);
        view6a8 = null;
        view6ea.setOnClickListener(null);
        view6ea = null;
        view4b8.setOnClickListener(null);
        view4b8 = null;
        view5f0.setOnClickListener(null);
        view5f0 = null;
        view5f6.setOnClickListener(null);
        view5f6 = null;
        view5f7.setOnClickListener(null);
        view5f7 = null;
        view5f8.setOnClickListener(null);
        view5f8 = null;
        view401.setOnClickListener(null);
        view401 = null;
        view480.setOnClickListener(null);
        view480 = null;
        view406.setOnClickListener(null);
        view406 = null;
        // Each view copy is nulled right after its listener is removed, so after unbind() this
        // object holds no views at all.
        view62d.setOnClickListener(null);
        view62d = null;
    }
}
