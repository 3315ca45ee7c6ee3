/*
 * Maps the inflated views into a 32-slot array, hands them positionally to the base class, and
 * wires one click listener, read from the view model, onto twelve views. mDirtyFlags records
 * pending work: setVm sets bit 0x1 and invalidateAll sets bit 0x2, and both then request a rebind.
 * executeBindings takes and clears the flags under the lock. If either bit was set, it reads
 * vm.viewClick (or null when there is no model) and assigns it to every clickable view. No
 * observable fields are tracked, so field changes never trigger a rebind.
 */
package com.zendaren.rights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class FragmentThirdMineBindingImpl extends FragmentThirdMineBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, for slots 13 to 31. Slots 0 to 12 are not
        // listed here; those views are the ones whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_1, 13);
        sViewsWithIds.put(R.id.img_icon, 14);
        sViewsWithIds.put(R.id.tv_user_phone, 15);
        sViewsWithIds.put(R.id.tv_no_vip, 16);
        sViewsWithIds.put(R.id.tv_has_vip, 17);
        sViewsWithIds.put(R.id.tv_vip_content, 18);
        sViewsWithIds.put(R.id.tv_vip_tips, 19);
        sViewsWithIds.put(R.id.tv_to_open_vip, 20);
        sViewsWithIds.put(R.id.tv_user_vip, 21);
        sViewsWithIds.put(R.id.ll_2, 22);
        sViewsWithIds.put(R.id.cs_notification, 23);
        sViewsWithIds.put(R.id.ic_close, 24);
        sViewsWithIds.put(R.id.ic_notification_1, 25);
        sViewsWithIds.put(R.id.tv_open_notification, 26);
        sViewsWithIds.put(R.id.banner, 27);
        sViewsWithIds.put(R.id.ll_operation, 28);
        sViewsWithIds.put(R.id.rl_mine_operation, 29);
        sViewsWithIds.put(R.id.rl_mine_good, 30);
        sViewsWithIds.put(R.id.ll_footer, 31);
    }

    /**
     * mapBindings fills an array of 32 slots (indices 0 to 31), indexed as in sViewsWithIds and
     * the tagged views.
     */
    public FragmentThirdMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in its parameter order. For
     * example, bindings[27] is the view with id banner and becomes the banner field, and
     * bindings[0] becomes rlMine. Passing 0 local fields means no observable values are watched.
     */
    private FragmentThirdMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tag on each of the thirteen views in slots 0 to 12 once mapping has located
        // them.
        this.ivSetting.setTag(null);
        this.ivSign.setTag(null);
        this.llOpenVip.setTag(null);
        this.rlMine.setTag(null);
        this.rlOpenVip.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvCoins.setTag(null);
        this.tvEverySign.setTag(null);
        this.tvIncome.setTag(null);
        this.tvMyCollect.setTag(null);
        this.tvMyOrder.setTag(null);
        this.tvOnlineService.setTag(null);
        this.tvReturn.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first binding pass, so the click listener (or null) is applied even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone is enough to pass the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setVm, invalidateAll and executeBindings all touch,
        // possibly from different threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.vm; any other id changes nothing and returns false. A value
        // that is not a MineViewModel makes the cast throw a ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zendaren.rights.mine.fragment.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.mine.fragment.MineViewModel Vm) {
        // The field is written before the flag is set, so the binding pass that the flag triggers
        // reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for the vm property before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields were registered, with the local field
        // count set to 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setVm that arrives during this pass
        // then sets a fresh bit and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmViewClickAndroidViewViewOnClickListener = null;
        com.zendaren.rights.mine.fragment.MineViewModel vm = mVm;

        // Example: after setVm, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, which is nonzero. After
        // invalidateAll it is 0x2, which also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the listener stays null, so the assignments below remove any
                // earlier listeners from the views.
                if (vm != null) {
                    // read vm.viewClick
                    vmViewClickAndroidViewViewOnClickListener = vm.viewClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All twelve views receive the same listener instance; it gets the clicked View as its
            // onClick argument.
            this.ivSetting.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.ivSign.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.llOpenVip.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.rlOpenVip.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvAboutUs.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvCoins.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvEverySign.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvIncome.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvMyCollect.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvMyOrder.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvOnlineService.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.tvReturn.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with 0x2
     * before any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
