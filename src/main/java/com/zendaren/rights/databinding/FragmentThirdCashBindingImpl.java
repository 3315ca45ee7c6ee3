/*
 * Binds fragment_third_cash to a ThirdCashViewModel and keeps the views in step with it through a
 * three-bit dirty mask. The constructor maps views into slots, hands them to the base class and
 * marks everything dirty. setVm, a change in the observed cashProgressAmount LiveData and
 * invalidateAll each set one bit and ask for a rebind. executeBindings then takes and clears the
 * mask under the object lock. It re-points the LiveData observer, copies its value into
 * tvCashAmount and, when the model itself changed, installs vm.viewClick on two views.
 */
package com.zendaren.rights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class FragmentThirdCashBindingImpl extends FragmentThirdCashBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 14 hold views with ids but no expressions; tagged slots 0 to 3 come first.
        sViewsWithIds.put(R.id.cash_progress_bar, 4);
        sViewsWithIds.put(R.id.rl_cash_top, 5);
        sViewsWithIds.put(R.id.cs_every_day_count, 6);
        sViewsWithIds.put(R.id.tv_every_reward_counts, 7);
        sViewsWithIds.put(R.id.every_progress_bar, 8);
        sViewsWithIds.put(R.id.cs_whole_time, 9);
        sViewsWithIds.put(R.id.tv_whole_time, 10);
        sViewsWithIds.put(R.id.cs_four_red, 11);
        sViewsWithIds.put(R.id.tv_quick_withdrawal_counts, 12);
        sViewsWithIds.put(R.id.quick_withdrawal_progress_bar, 13);
        sViewsWithIds.put(R.id.rl_cash_middle, 14);
    }
    // views

    public FragmentThirdCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills 15 slots: 4 views found by their binding tags in
        // slots 0 to 3, plus the 11 id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentThirdCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which holds vm.cashProgressAmount. The casts must
        // match the super parameter order; for example, csLuckWheel is tagged slot 3 and the root
        // rlCash is slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The four tagged views get their tags cleared now that mapBindings has found them;
        // setRootTag then ties the root to this binding.
        this.csLuckWheel.setTag(null);
        this.ivWithdrawalCoins.setTag(null);
        this.rlCash.setTag(null);
        this.tvCashAmount.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which is harmless because 0x4 alone passes both the 0x7
                // and 0x6 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id but BR.vm, telling the caller that this layout has no such
        // variable.
        if (BR.vm == variableId) {
            setVm((com.zendaren.rights.cash.ThirdCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.cash.ThirdCashViewModel Vm) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered with updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeVmCashProgressAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCashProgressAmount(androidx.lifecycle.LiveData<java.lang.String> VmCashProgressAmount, int fieldId) {
        // Only BR._all, which signals a new LiveData value, marks bit 0; for any other id it
        // returns false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together means a change that lands mid-pass sets a
            // fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zendaren.rights.cash.ThirdCashViewModel Vm = mVm;
        java.lang.String VmCashProgressAmountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> VmCashProgressAmount = null;
        android.view.View.OnClickListener vmViewClick = null;

        // 0x7 is any of the three bits: LiveData value, model, or full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (Vm != null) {
                        // read vm.cashProgressAmount
                        VmCashProgressAmount = Vm.cashProgressAmount;
                    }
                    // Moves the observer onto the current model's LiveData; with a null model it
                    // passes null, so a replaced model's LiveData stops causing rebinds.
                    updateLiveDataRegistration(0, VmCashProgressAmount);

                    if (VmCashProgressAmount != null) {
                        // read vm.cashProgressAmount.getValue()
                        VmCashProgressAmountGetValue = VmCashProgressAmount.getValue();
                    }
            }
            // Listeners depend only on the model (0x2) or full invalidation (0x4); if only 0x1 is
            // set, just the text is refreshed and the listeners are left alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (Vm != null) {
                        // read vm.viewClick
                        vmViewClick = Vm.viewClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model yields a null listener, which removes the click handling from both
            // views.
            this.ivWithdrawalCoins.setOnClickListener(vmViewClick);
            this.csLuckWheel.setOnClickListener(vmViewClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when the model, its LiveData or the LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCashAmount, VmCashProgressAmountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cashProgressAmount
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
