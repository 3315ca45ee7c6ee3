/*
 * Wires activity_search_result to a SearchResultViewModel. The constructor maps the layout's views
 * into a six-slot array, hands them to the base class and queues a first pass. setVm and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings then takes and
 * clears those bits under the lock and, if any is set, copies the model's viewClick and
 * mSearchTextWatcher onto the back button, the search text and the EditText. No observable fields
 * are watched, so model changes reach the views only through a new setVm or invalidateAll.
 */
package com.bridario.module_first.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bridario.module_first.BR;
import com.bridario.module_first.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold views with ids but no expressions; tagged slots 0 to 3 come first.
        sViewsWithIds.put(R.id.tab_search, 4);
        sViewsWithIds.put(R.id.view_pager_search, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the slots, with tagged views at 0 to 3 and the ids
        // in sViewsWithIds at 4 and 5, so the array length must be 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // These calls clear the binding tags that mapBindings used to find the views; setRootTag
        // then tags the root with this binding.
        this.btnBack.setTag(null);
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings pass so the listeners are applied even before any
        // setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping the initial all-ones value; 0x2 alone still
                // passes the 0x3 check in executeBindings.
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
        // Any other id returns false, so generic callers know this layout has no such variable; an
        // object of another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.bridario.module_first.home.search.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.bridario.module_first.home.search.SearchResultViewModel Vm) {
        // mVm is written before the flag is set, so the next executeBindings pass reads the new
        // model.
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
        // Flags are read and cleared in one locked step; a setVm arriving during the pass sets
        // them again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bridario.module_first.home.search.SearchResultViewModel Vm = mVm;
        android.text.TextWatcher vmSearchTextWatcher = null;
        android.view.View.OnClickListener vmViewClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both locals stay null, so the setOnClickListener calls below
                // remove any earlier listener.
                if (Vm != null) {
                    // read vm.mSearchTextWatcher
                    vmSearchTextWatcher = Vm.mSearchTextWatcher;
                    // read vm.viewClick
                    vmViewClick = Vm.viewClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(vmViewClick);
            // Unlike setOnClickListener, which replaces the earlier listener,
            // addTextChangedListener adds to the EditText's list of watchers.
            this.etSearch.addTextChangedListener(vmSearchTextWatcher);
            this.tvSearch.setOnClickListener(vmViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
