/*
 * Concrete binding for the seckill activity layout: it locates the views, records pending work in
 * a dirty-flag word and clears that word on each binding pass. The public constructor walks the
 * inflated tree once through mapBindings. The private constructor then casts the resulting slots
 * into the base fields, clears the root's tag, registers itself on the root and schedules a first
 * pass. setVm and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings later takes the bits and resets the word to zero.
 */
package com.zendaren.rights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class ActivityNewSecKillBindingImpl extends ActivityNewSecKillBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the tagged root,
        // so the ids fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.tv_top, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.bt_seckill, 4);
        sViewsWithIds.put(R.id.rv_seckill_time, 5);
        sViewsWithIds.put(R.id.rv_goods, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewSecKillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewSecKillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.paradoxie.autoscrolltextview.VerticalTextview) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find the root,
        // which frees the view's tag for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field starts as all ones, but this call sets it to 0x2. A fresh binding therefore
        // reports pending work until its first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setVm((com.zendaren.rights.home.seckill.NewSecKillViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.home.seckill.NewSecKillViewModel Vm) {
        // The field is written before bit 0x1 is set under the lock, so a pass that sees the bit
        // also reads the new model. Example: flags are 0x2 after construction, and setVm makes
        // them 0x3.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed inside one lock. A setVm that arrives during the pass
            // sets a fresh bit and triggers another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        com.zendaren.rights.home.seckill.NewSecKillViewModel Vm = mVm;

        // The mask 0x3 covers both the vm bit and the invalidate-all bit. No view in this layout
        // reads from vm, so the pass only consumes the flags.
        if ((dirtyFlags & 0x3L) != 0) {

        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
