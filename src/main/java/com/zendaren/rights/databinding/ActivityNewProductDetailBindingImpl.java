/*
 * Keeps the product detail screen's views in step with a NewProductViewModel. setVm stores the
 * view model and sets flag 12. Each of its twelve registered LiveData string fields sets its own
 * flag through onFieldChange when it changes. Each of these change paths leads to requestRebind,
 * and executeBindings later takes and clears the accumulated mDirtyFlags under the lock. It reads
 * only the values whose flags are set and pushes them into the matching text views. The shared
 * click listener is reapplied only when the view model changes or everything is invalidated.
 */
package com.zendaren.rights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class ActivityNewProductDetailBindingImpl extends ActivityNewProductDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings fills. These views
        // are found by id only, so no expression in executeBindings touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 36 hold views with ids but no expressions; tagged slots 0 to 16 come first.
        sViewsWithIds.put(R.id.banner, 17);
        sViewsWithIds.put(R.id.tv_page, 18);
        sViewsWithIds.put(R.id.rl_price, 19);
        sViewsWithIds.put(R.id.tv_rmb, 20);
        sViewsWithIds.put(R.id.rl_zero_price, 21);
        sViewsWithIds.put(R.id.tv_zero_rmb, 22);
        sViewsWithIds.put(R.id.tv_zero_current_price, 23);
        sViewsWithIds.put(R.id.iv_shop_icon, 24);
        sViewsWithIds.put(R.id.rl_ticket, 25);
        sViewsWithIds.put(R.id.rl_ticket_left, 26);
        sViewsWithIds.put(R.id.tv_receive, 27);
        sViewsWithIds.put(R.id.ll_vip, 28);
        sViewsWithIds.put(R.id.iv_vip, 29);
        sViewsWithIds.put(R.id.tv_fx, 30);
        sViewsWithIds.put(R.id.ll_img, 31);
        sViewsWithIds.put(R.id.rv_goods_img, 32);
        sViewsWithIds.put(R.id.tv_recommend, 33);
        sViewsWithIds.put(R.id.rv_goods, 34);
        sViewsWithIds.put(R.id.rl_buy, 35);
        sViewsWithIds.put(R.id.tv_star, 36);
    }
    // views

    public ActivityNewProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: 17 tagged views (slots 0 to 16) plus 20 id-only views (slots 17 to
        // 36). Every index cast in the next constructor therefore falls inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityNewProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local observable fields, one per LiveData that executeBindings
        // registers through updateLiveDataRegistration (ids 0 to 11). These ids match the cases in
        // onFieldChange. The casts that follow must stay in the order of the superclass
        // constructor's parameters.
        super(bindingComponent, root, 12
            , (com.bridario.lib_common.view.GoodsBanner) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the 17 tagged views, so their tags read
        // null afterwards.
        this.llBuy.setTag(null);
        this.llCollect.setTag(null);
        this.rl.setTag(null);
        this.rlTicketRight.setTag(null);
        this.tvCommissionAmount.setTag(null);
        this.tvCommissionAmount2.setTag(null);
        this.tvCouponPrice.setTag(null);
        this.tvCouponTime.setTag(null);
        this.tvCurrentPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvRule.setTag(null);
        this.tvSales.setTag(null);
        this.tvThrift.setTag(null);
        this.tvTitle.setTag(null);
        this.tvZeroOriginalPrice.setTag(null);
        this.tvZeroOriginalTag.setTag(null);
        this.tvZeroSales.setTag(null);
        // Records this binding on the root view, which is how the binding for that view is found
        // later.
        setRootTag(root);
        // Schedules the first executeBindings so every bound view is filled even before setVm.
        // With vm still null, the texts receive null and the four click listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 13 (0x2000) is set, but every mask in executeBindings includes 0x2000.
                // A full invalidate therefore reruns all twelve text blocks and the listener
                // block. Assigning the value instead of OR-ing it loses nothing, because flag 13
                // already implies every other flag.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any flag is set until the next executeBindings resets
            // mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is recognised. Any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.zendaren.rights.home.detail.NewProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.home.detail.NewProductViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any bits already pending from LiveData changes. Flag 12 alone makes every
            // block in executeBindings run, since 0x1000 is part of every mask.
            mDirtyFlags |= 0x1000L;
        }
        // notifyPropertyChanged tells anything observing this binding that vm changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, so case n handles the
        // LiveData registered in slot n. An unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCurrentPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMOriginalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmMSales((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMOriginalTag((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMZeroOriginalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmMZeroSales((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMCommissionAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmMTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmMCouponPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMCouponTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmMCommissionAmount2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmMThrift((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCurrentPrice(androidx.lifecycle.LiveData<java.lang.String> VmMCurrentPrice, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Only then is flag 0 (0x1) set and true
        // returned, which asks the runtime to rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMOriginalPrice(androidx.lifecycle.LiveData<java.lang.String> VmMOriginalPrice, int fieldId) {
        // Same pattern for slot 1: sets flag 1 (0x2), which mask 0x3002 later matches to refresh
        // tvOriginalPrice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSales(androidx.lifecycle.LiveData<java.lang.String> VmMSales, int fieldId) {
        // Slot 2 sets flag 2 (0x4), which drives tvSales.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMOriginalTag(androidx.lifecycle.LiveData<java.lang.String> VmMOriginalTag, int fieldId) {
        // Slot 3 sets flag 3 (0x8), which drives tvZeroOriginalTag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMZeroOriginalPrice(androidx.lifecycle.LiveData<java.lang.String> VmMZeroOriginalPrice, int fieldId) {
        // Slot 4 sets flag 4 (0x10), which drives tvZeroOriginalPrice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMZeroSales(androidx.lifecycle.LiveData<java.lang.String> VmMZeroSales, int fieldId) {
        // Slot 5 sets flag 5 (0x20), which drives tvZeroSales.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCommissionAmount(androidx.lifecycle.LiveData<java.lang.String> VmMCommissionAmount, int fieldId) {
        // Slot 6 sets flag 6 (0x40), which drives tvCommissionAmount.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTitle(androidx.lifecycle.LiveData<java.lang.String> VmMTitle, int fieldId) {
        // Slot 7 sets flag 7 (0x80), which drives tvTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCouponPrice(androidx.lifecycle.LiveData<java.lang.String> VmMCouponPrice, int fieldId) {
        // Slot 8 sets flag 8 (0x100), which drives tvCouponPrice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCouponTime(androidx.lifecycle.LiveData<java.lang.String> VmMCouponTime, int fieldId) {
        // Slot 9 sets flag 9 (0x200), which drives tvCouponTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCommissionAmount2(androidx.lifecycle.LiveData<java.lang.String> VmMCommissionAmount2, int fieldId) {
        // Slot 10 sets flag 10 (0x400), which drives tvCommissionAmount2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMThrift(androidx.lifecycle.LiveData<java.lang.String> VmMThrift, int fieldId) {
        // Slot 11 sets flag 11 (0x800), which drives tvThrift, the highest LiveData flag before
        // the vm and invalidate flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives while
        // this method runs sets fresh bits and requests another pass, instead of being wiped by a
        // later reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works with the same instance
        // even if setVm is called meanwhile.
        com.zendaren.rights.home.detail.NewProductViewModel Vm = mVm;
        // Every local starts as null, and a skipped fetch block leaves its local null. The
        // matching setText block uses the same mask and is skipped too, so such a null never
        // reaches a view.
        java.lang.String VmMCurrentPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMCurrentPrice = null;
        java.lang.String VmMOriginalPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMOriginalPrice = null;
        java.lang.String VmMSalesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMSales = null;
        java.lang.String VmMOriginalTagGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMOriginalTag = null;
        java.lang.String VmMZeroOriginalPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMZeroOriginalPrice = null;
        java.lang.String VmMZeroSalesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMZeroSales = null;
        java.lang.String VmMCommissionAmountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMCommissionAmount = null;
        java.lang.String VmMTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMTitle = null;
        java.lang.String VmMCouponPriceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMCouponPrice = null;
        java.lang.String VmMCouponTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMCouponTime = null;
        java.lang.String VmMCommissionAmount2GetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMCommissionAmount2 = null;
        java.lang.String VmMThriftGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmMThrift = null;
        android.view.View.OnClickListener vmViewClick = null;

        // 0x3fff covers flags 0 to 13, so this test is false only when nothing is dirty.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Mask 0x3001 is flag 0 plus flags 12 and 13. Example: if only mCurrentPrice posts a
            // value, dirtyFlags is 0x1. This block and the tvCurrentPrice update run, while the
            // other eleven text blocks and the listener block are skipped.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (Vm != null) {
                        // read vm.mCurrentPrice
                        VmMCurrentPrice = Vm.mCurrentPrice;
                    }
                    // Registers slot 0 against the current LiveData, moving the observer when the
                    // view model has changed. With a null vm it is called with null, which drops
                    // any earlier observer for the slot.
                    updateLiveDataRegistration(0, VmMCurrentPrice);

                    // A LiveData that holds no value yet yields null here, and setText receives
                    // that null as it is.
                    if (VmMCurrentPrice != null) {
                        // read vm.mCurrentPrice.getValue()
                        VmMCurrentPriceGetValue = VmMCurrentPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (Vm != null) {
                        // read vm.mOriginalPrice
                        VmMOriginalPrice = Vm.mOriginalPrice;
                    }
                    // The registration is renewed on every pass through this block, not only the
                    // first. A new view model's LiveData therefore replaces the old one in slot 1.
                    updateLiveDataRegistration(1, VmMOriginalPrice);

                    if (VmMOriginalPrice != null) {
                        // read vm.mOriginalPrice.getValue()
                        VmMOriginalPriceGetValue = VmMOriginalPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (Vm != null) {
                        // read vm.mSales
                        VmMSales = Vm.mSales;
                    }
                    updateLiveDataRegistration(2, VmMSales);

                    if (VmMSales != null) {
                        // read vm.mSales.getValue()
                        VmMSalesGetValue = VmMSales.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (Vm != null) {
                        // read vm.mOriginalTag
                        VmMOriginalTag = Vm.mOriginalTag;
                    }
                    // Slot 3 observes mOriginalTag, and its value is shown in tvZeroOriginalTag
                    // below.
                    updateLiveDataRegistration(3, VmMOriginalTag);

                    if (VmMOriginalTag != null) {
                        // read vm.mOriginalTag.getValue()
                        VmMOriginalTagGetValue = VmMOriginalTag.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (Vm != null) {
                        // read vm.mZeroOriginalPrice
                        VmMZeroOriginalPrice = Vm.mZeroOriginalPrice;
                    }
                    updateLiveDataRegistration(4, VmMZeroOriginalPrice);

                    if (VmMZeroOriginalPrice != null) {
                        // read vm.mZeroOriginalPrice.getValue()
                        VmMZeroOriginalPriceGetValue = VmMZeroOriginalPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (Vm != null) {
                        // read vm.mZeroSales
                        VmMZeroSales = Vm.mZeroSales;
                    }
                    updateLiveDataRegistration(5, VmMZeroSales);

                    if (VmMZeroSales != null) {
                        // read vm.mZeroSales.getValue()
                        VmMZeroSalesGetValue = VmMZeroSales.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (Vm != null) {
                        // read vm.mCommissionAmount
                        VmMCommissionAmount = Vm.mCommissionAmount;
                    }
                    updateLiveDataRegistration(6, VmMCommissionAmount);

                    if (VmMCommissionAmount != null) {
                        // read vm.mCommissionAmount.getValue()
                        VmMCommissionAmountGetValue = VmMCommissionAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (Vm != null) {
                        // read vm.mTitle
                        VmMTitle = Vm.mTitle;
                    }
                    updateLiveDataRegistration(7, VmMTitle);

                    if (VmMTitle != null) {
                        // read vm.mTitle.getValue()
                        VmMTitleGetValue = VmMTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (Vm != null) {
                        // read vm.mCouponPrice
                        VmMCouponPrice = Vm.mCouponPrice;
                    }
                    updateLiveDataRegistration(8, VmMCouponPrice);

                    if (VmMCouponPrice != null) {
                        // read vm.mCouponPrice.getValue()
                        VmMCouponPriceGetValue = VmMCouponPrice.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (Vm != null) {
                        // read vm.mCouponTime
                        VmMCouponTime = Vm.mCouponTime;
                    }
                    updateLiveDataRegistration(9, VmMCouponTime);

                    if (VmMCouponTime != null) {
                        // read vm.mCouponTime.getValue()
                        VmMCouponTimeGetValue = VmMCouponTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (Vm != null) {
                        // read vm.mCommissionAmount2
                        VmMCommissionAmount2 = Vm.mCommissionAmount2;
                    }
                    updateLiveDataRegistration(10, VmMCommissionAmount2);

                    if (VmMCommissionAmount2 != null) {
                        // read vm.mCommissionAmount2.getValue()
                        VmMCommissionAmount2GetValue = VmMCommissionAmount2.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (Vm != null) {
                        // read vm.mThrift
                        VmMThrift = Vm.mThrift;
                    }
                    updateLiveDataRegistration(11, VmMThrift);

                    if (VmMThrift != null) {
                        // read vm.mThrift.getValue()
                        VmMThriftGetValue = VmMThrift.getValue();
                    }
            }
            // Only flags 12 and 13 reach this block. A LiveData change never rereads viewClick, so
            // the listener on the views changes only through setVm or a full invalidate.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (Vm != null) {
                        // read vm.viewClick
                        vmViewClick = Vm.viewClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {

            // All four views receive the same listener instance. A null vm or a null viewClick
            // clears the listeners of all four.
            this.rlTicketRight.setOnClickListener(vmViewClick);
            this.tvRule.setOnClickListener(vmViewClick);
            this.llCollect.setOnClickListener(vmViewClick);
            this.llBuy.setOnClickListener(vmViewClick);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // Each text update uses the same mask as its fetch block, so a view is written only in
            // passes that read its value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPrice, VmMCurrentPriceGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, VmMOriginalPriceGetValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSales, VmMSalesGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // tvZeroOriginalTag shows vm.mOriginalTag, the value from slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZeroOriginalTag, VmMOriginalTagGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZeroOriginalPrice, VmMZeroOriginalPriceGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZeroSales, VmMZeroSalesGetValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommissionAmount, VmMCommissionAmountGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, VmMTitleGetValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponPrice, VmMCouponPriceGetValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponTime, VmMCouponTimeGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommissionAmount2, VmMCommissionAmount2GetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // tvThrift is rewritten on flag 11 or when a new vm or a full invalidate sets flag 12
            // or 13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThrift, VmMThriftGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mCurrentPrice
        flag 1 (0x2L): vm.mOriginalPrice
        flag 2 (0x4L): vm.mSales
        flag 3 (0x8L): vm.mOriginalTag
        flag 4 (0x10L): vm.mZeroOriginalPrice
        flag 5 (0x20L): vm.mZeroSales
        flag 6 (0x40L): vm.mCommissionAmount
        flag 7 (0x80L): vm.mTitle
        flag 8 (0x100L): vm.mCouponPrice
        flag 9 (0x200L): vm.mCouponTime
        flag 10 (0x400L): vm.mCommissionAmount2
        flag 11 (0x800L): vm.mThrift
        flag 12 (0x1000L): vm
        flag 13 (0x2000L): null
    flag mapping end*/
}
