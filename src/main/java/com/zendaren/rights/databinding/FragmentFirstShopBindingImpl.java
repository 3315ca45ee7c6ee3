/*
 * Turns a ThirdShopViewModel into the click listener of the sign icon and the search bar. setVm
 * stores the model and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both ask the base class
 * for a rebind. executeBindings later takes the bits and, if either is set, reads vm.viewClick and
 * installs it on both views. Every read and write of mDirtyFlags is inside synchronized(this), so
 * a bit set during a rebind is kept for the next one.
 */
package com.zendaren.rights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

/**
 * Concrete binding of fragment_first_shop. Its only bound expression is vm.viewClick, set as the click listener on ivSign and llShopSearch.
 */
public class FragmentFirstShopBindingImpl extends FragmentFirstShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no bound expression, with their slots in the bindings
        // array. The root (slot 0) and the two clickable views (slots 1 and 2) are found by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_shop, 3);
        sViewsWithIds.put(R.id.view_pager_shop, 4);
    }

    public FragmentFirstShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of 5 entries, one per slot numbered 0 to 4,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFirstShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 0 is the root RelativeLayout, slots 1 and
        // 2 are the icon and the search bar, and slots 3 and 4 are the tabs and the pager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivSign.setTag(null);
        this.llShopSearch.setTag(null);
        this.rlFirstShop.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first executeBindings, so both listeners are assigned even if setVm is
        // never called; with no model they are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough here because the 0x3 mask in executeBindings treats bit 0x1
                // and bit 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any setVm, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets code that knows only the BR id set the model. A value of another type fails the
        // cast with ClassCastException, and any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.zendaren.rights.shop.ThirdShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zendaren.rights.shop.ThirdShopViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's vm property first, then schedules a rebind instead
        // of touching the views now.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change for any field.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setVm that runs after this point sets a fresh bit
            // and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmViewClickAndroidViewViewOnClickListener = null;
        com.zendaren.rights.shop.ThirdShopViewModel vm = mVm;

        // Example: after only setVm, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listener is
        // read. After only the constructor it is 0x2, and 0x2 & 0x3 is 2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With vm null the local stays null.
                if (vm != null) {
                    // read vm.viewClick
                    vmViewClickAndroidViewViewOnClickListener = vm.viewClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener replaces whatever listener the views had before.
            this.ivSign.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
            this.llShopSearch.setOnClickListener(vmViewClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
