/*
 * Binds fragment_third_home to a HomeViewModel using a two-bit dirty mask: bit 0 is set by setVm
 * and bit 1 by invalidateAll. Each path requests a rebind, and executeBindings takes and clears
 * the mask under the object lock. It then installs vm.viewClick as the click listener of the
 * search bar, the sign icon and the message view. No LiveData is observed, so only setVm or
 * invalidateAll cause a refresh.
 */
package com.zendaren.rights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class FragmentThirdHomeBindingImpl extends FragmentThirdHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 5 hold views with ids but no expressions; tagged slots 0 to 3 come first.
        sViewsWithIds.put(R.id.common_tab, 4);
        sViewsWithIds.put(R.id.view_pager_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentThirdHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: tagged views 0 to 3, where slot 0 is the root LinearLayout, then common_tab
        // and view_pager_content in slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentThirdHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing in this layout reads LiveData; that is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // The root has no public field in the base class, so it is kept here only so its binding
        // tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivMessage.setTag(null);
        this.ivSign.setTag(null);
        this.llHomeSearch.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first pass installs the listeners even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full invalidation reaches every branch.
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
            setVm((com.zendaren.rights.home.fragment.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.home.fragment.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The field is written before the bit is set, so the requested rebind reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zendaren.rights.home.fragment.HomeViewModel Vm = mVm;
        android.view.View.OnClickListener vmViewClick = null;

        // 0x3 covers both a new model and a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    if (Vm != null) {
                        // read vm.viewClick
                        vmViewClick = Vm.viewClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all three views; with a null model all three lose their click
            // handling.
            this.llHomeSearch.setOnClickListener(vmViewClick);
            this.ivSign.setOnClickListener(vmViewClick);
            this.ivMessage.setOnClickListener(vmViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
