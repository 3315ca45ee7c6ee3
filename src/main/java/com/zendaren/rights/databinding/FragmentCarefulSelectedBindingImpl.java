/*
 * Concrete binding for the careful-selected layout. Construction maps three tagged views and eight
 * id-listed views into an eleven-slot array and casts each into its base field. It then clears the
 * tags on the tagged views, registers on the root and schedules a first pass. setVm raises bit 0x1
 * and requests a rebind. The next pass reads viewClick from the model and sets it on ivHomeBanner
 * and ivHomeGetBike, or sets null when there is no model. The dirty word is read and written only
 * under the instance lock.
 */
package com.zendaren.rights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendaren.rights.BR;
import com.zendaren.rights.R;

public class FragmentCarefulSelectedBindingImpl extends FragmentCarefulSelectedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 hold views with ids but no expressions; tagged slots 0 to 2 come first.
        sViewsWithIds.put(R.id.cs_zero_good, 3);
        sViewsWithIds.put(R.id.iv_zero_animator, 4);
        sViewsWithIds.put(R.id.rl_zero_product, 5);
        sViewsWithIds.put(R.id.home_banner, 6);
        sViewsWithIds.put(R.id.tab_home, 7);
        sViewsWithIds.put(R.id.topicIndicator, 8);
        sViewsWithIds.put(R.id.vg_home, 9);
        sViewsWithIds.put(R.id.rv_goods, 10);
    }
    // views

    public FragmentCarefulSelectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the array length. The private constructor casts by these slot numbers, so they
        // must agree with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCarefulSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The refresh layout sits in slot 0 because it is the root; there is no separate root
        // field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.youth.banner.Banner) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the binding markers on the three tagged views once their slots are filled.
        this.homeRefresh.setTag(null);
        this.ivHomeBanner.setTag(null);
        this.ivHomeGetBike.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, so a fresh binding reports pending work until its
                // first pass.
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
        // Only BR.vm is accepted; other ids return false, and a value of another type fails the
        // cast.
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
            // Example: the flags are 0x2 before any pass, setVm makes them 0x3, and they are 0
            // after the pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the binding's own vm property before the view update is scheduled.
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
            // Swapping out and zeroing the flags under the lock means a setVm during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zendaren.rights.home.fragment.HomeViewModel Vm = mVm;
        android.view.View.OnClickListener vmViewClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // With no model the listener stays null, so the pass removes any listener set
                    // earlier.
                    if (Vm != null) {
                        // read vm.viewClick
                        vmViewClick = Vm.viewClick;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images share one listener, which receives whichever image was clicked as its
            // argument.
            this.ivHomeBanner.setOnClickListener(vmViewClick);
            this.ivHomeGetBike.setOnClickListener(vmViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
