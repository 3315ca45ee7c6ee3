package com.bridario.module_first.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridario.module_first.BR;
import com.bridario.module_first.R;

public class ActivityNewScrapeCardBindingImpl extends ActivityNewScrapeCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array. Slots 14 to 21 hold views
        // that have ids but no binding expressions, so the constructor's casts at those indexes
        // must agree with this table.
        sViewsWithIds.put(R.id.card_scratch, 21);
        sViewsWithIds.put(R.id.erase_view, 19);
        sViewsWithIds.put(R.id.ll_center, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.ll_big_prize, 16);
        sViewsWithIds.put(R.id.iv_big_prize, 17);
        sViewsWithIds.put(R.id.rv_cards, 18);
        sViewsWithIds.put(R.id.ll_scrapecard, 20);
    }

    public ActivityNewScrapeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the length of the bindings array: slots 0 to 21, the highest index used in the
        // table above and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityNewScrapeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields. It must match the ids 0 to 7 passed to
        // updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 8
            , (com.bridario.lib_common.view.MyScratchAwardView) bindings[21]
            , (com.bridario.lib_common.view.EraseView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // These views were located through their tags while mapping. Clearing the tags afterwards
        // leaves them free for other use.
        this.ivGifts.setTag(null);
        this.rbScrapeCard.setTag(null);
        this.scView.setTag(null);
        this.tvBigPrize.setTag(null);
        this.tvBigPrizeName.setTag(null);
        this.tvCoins1.setTag(null);
        this.tvCoins2.setTag(null);
        this.tvCoins3.setTag(null);
        this.tvCoins4.setTag(null);
        this.tvCoins5.setTag(null);
        this.tvCoinsNum.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvJoinCount.setTag(null);
        this.tvRule.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x200 (flag 9) alone is enough because every
                // mask tested in executeBindings includes it, so every block runs on the next
                // pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.bridario.module_first.mine.vm.ScrapeCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bridario.module_first.mine.vm.ScrapeCardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 is part of every mask in executeBindings. Replacing vm therefore re-reads
            // all eight LiveData fields and the click listener, and moves each observer to the new
            // LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Case n sets dirty bit 1<<n,
        // for example field 3 (tvCoins2) sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBigPrizeName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCanJoinCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTvCoins1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTvCoins2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmTvCoins3((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTvCoins4((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmTvCoins5((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmTotalCoins((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBigPrizeName(androidx.lifecycle.LiveData<java.lang.String> VmBigPrizeName, int fieldId) {
        // Only a BR._all notification marks the field dirty. Returning true is what asks for a
        // rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanJoinCount(androidx.lifecycle.LiveData<java.lang.String> VmCanJoinCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvCoins1(androidx.lifecycle.LiveData<java.lang.String> VmTvCoins1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvCoins2(androidx.lifecycle.LiveData<java.lang.String> VmTvCoins2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvCoins3(androidx.lifecycle.LiveData<java.lang.String> VmTvCoins3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvCoins4(androidx.lifecycle.LiveData<java.lang.String> VmTvCoins4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTvCoins5(androidx.lifecycle.LiveData<java.lang.String> VmTvCoins5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTotalCoins(androidx.lifecycle.LiveData<java.lang.String> VmTotalCoins, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while binding runs
        // then sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridario.module_first.mine.vm.ScrapeCardViewModel Vm = mVm;
        java.lang.String VmBigPrizeNameGetValue = null;
        java.lang.String VmCanJoinCountGetValue = null;
        java.lang.String VmTvCoins1GetValue = null;
        java.lang.String VmTvCoins2GetValue = null;
        java.lang.String VmTvCoins3GetValue = null;
        java.lang.String VmTvCoins4GetValue = null;
        java.lang.String VmTvCoins5GetValue = null;
        java.lang.String VmTotalCoinsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmBigPrizeName = null;
        androidx.lifecycle.LiveData<java.lang.String> VmCanJoinCount = null;
        android.view.View.OnClickListener vmViewClick = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTvCoins1 = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTvCoins2 = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTvCoins3 = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTvCoins4 = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTvCoins5 = null;
        androidx.lifecycle.LiveData<java.lang.String> VmTotalCoins = null;

        // 0x3ff covers flags 0 to 9. If none is set, every local below stays null and only
        // unconditioned work is skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is flag 0 (bigPrizeName) plus the vm and invalidate-all bits.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (Vm != null) {
                        // read vm.bigPrizeName
                        VmBigPrizeName = Vm.bigPrizeName;
                    }
                    // This runs even when Vm is null, so the observer for field 0 is moved to the
                    // current LiveData, or to none, and a previous vm's LiveData stops triggering
                    // this binding.
                    updateLiveDataRegistration(0, VmBigPrizeName);


                    // A null vm or a null LiveData leaves the text value null, and the views below
                    // are then set to null.
                    if (VmBigPrizeName != null) {
                        // read vm.bigPrizeName.getValue()
                        VmBigPrizeNameGetValue = VmBigPrizeName.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (Vm != null) {
                        // read vm.canJoinCount
                        VmCanJoinCount = Vm.canJoinCount;
                    }
                    updateLiveDataRegistration(1, VmCanJoinCount);


                    if (VmCanJoinCount != null) {
                        // read vm.canJoinCount.getValue()
                        VmCanJoinCountGetValue = VmCanJoinCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (Vm != null) {
                        // read vm.tvCoins1
                        VmTvCoins1 = Vm.tvCoins1;
                    }
                    updateLiveDataRegistration(2, VmTvCoins1);


                    if (VmTvCoins1 != null) {
                        // read vm.tvCoins1.getValue()
                        VmTvCoins1GetValue = VmTvCoins1.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (Vm != null) {
                        // read vm.tvCoins2
                        VmTvCoins2 = Vm.tvCoins2;
                    }
                    updateLiveDataRegistration(3, VmTvCoins2);


                    if (VmTvCoins2 != null) {
                        // read vm.tvCoins2.getValue()
                        VmTvCoins2GetValue = VmTvCoins2.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (Vm != null) {
                        // read vm.tvCoins3
                        VmTvCoins3 = Vm.tvCoins3;
                    }
                    updateLiveDataRegistration(4, VmTvCoins3);


                    if (VmTvCoins3 != null) {
                        // read vm.tvCoins3.getValue()
                        VmTvCoins3GetValue = VmTvCoins3.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (Vm != null) {
                        // read vm.tvCoins4
                        VmTvCoins4 = Vm.tvCoins4;
                    }
                    updateLiveDataRegistration(5, VmTvCoins4);


                    if (VmTvCoins4 != null) {
                        // read vm.tvCoins4.getValue()
                        VmTvCoins4GetValue = VmTvCoins4.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (Vm != null) {
                        // read vm.tvCoins5
                        VmTvCoins5 = Vm.tvCoins5;
                    }
                    updateLiveDataRegistration(6, VmTvCoins5);


                    if (VmTvCoins5 != null) {
                        // read vm.tvCoins5.getValue()
                        VmTvCoins5GetValue = VmTvCoins5.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (Vm != null) {
                        // read vm.totalCoins
                        VmTotalCoins = Vm.totalCoins;
                    }
                    updateLiveDataRegistration(7, VmTotalCoins);


                    if (VmTotalCoins != null) {
                        // read vm.totalCoins.getValue()
                        VmTotalCoinsGetValue = VmTotalCoins.getValue();
                    }
            }
            // viewClick is a plain field, not LiveData. It is re-read only when vm changes or
            // everything is invalidated, so reassigning it on the same vm is not picked up.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (Vm != null) {
                        // read vm.viewClick
                        vmViewClick = Vm.viewClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            // The three views share one listener. With a null vm the listener is null, which
            // clears any earlier one.
            this.ivGifts.setOnClickListener(vmViewClick);
            this.rbScrapeCard.setOnClickListener(vmViewClick);
            this.tvRule.setOnClickListener(vmViewClick);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The single bigPrizeName value fills three separate TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBigPrize, VmBigPrizeNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBigPrizeName, VmBigPrizeNameGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, VmBigPrizeNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins1, VmTvCoins1GetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins2, VmTvCoins2GetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins3, VmTvCoins3GetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins4, VmTvCoins4GetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins5, VmTvCoins5GetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinsNum, VmTotalCoinsGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinCount, VmCanJoinCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bigPrizeName
        flag 1 (0x2L): vm.canJoinCount
        flag 2 (0x4L): vm.tvCoins1
        flag 3 (0x8L): vm.tvCoins2
        flag 4 (0x10L): vm.tvCoins3
        flag 5 (0x20L): vm.tvCoins4
        flag 6 (0x40L): vm.tvCoins5
        flag 7 (0x80L): vm.totalCoins
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
