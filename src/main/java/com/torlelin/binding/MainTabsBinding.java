/*
 * Binds the main tabbed screen. It finds twelve views by index and passes all of them, the root
 * coordinator included, to CoordinatorTabsBinding. It observes nothing. mDirtyFlags only tracks
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it without changing any view. setVariable accepts no variable.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainTabsBinding extends com.torlelin.binding.CoordinatorTabsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is the root, reached as bindings[0]. These ids fill 1 to 11, and mapBindings
        // gets 12 slots for 0 to 11.
        sViewsWithIds.put(com.torlelin.R.id.appBar, 1);
        sViewsWithIds.put(com.torlelin.R.id.tabs, 2);
        sViewsWithIds.put(com.torlelin.R.id.pbLoading, 3);
        sViewsWithIds.put(com.torlelin.R.id.viewpager, 4);
        sViewsWithIds.put(com.torlelin.R.id.toolbar_shadow, 5);
        sViewsWithIds.put(com.torlelin.R.id.bottomShadow, 6);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 7);
        sViewsWithIds.put(com.torlelin.R.id.llActions, 8);
        sViewsWithIds.put(com.torlelin.R.id.ivReminder, 9);
        sViewsWithIds.put(com.torlelin.R.id.ivScheduledResponse, 10);
        sViewsWithIds.put(com.torlelin.R.id.btSend, 11);
    }

    public MainTabsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable slot exists and onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // bindings[0] is the root CoordinatorLayout, passed to the base class as its fourth view,
        // and its tag is cleared through the coordinator field.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only flag, so a full invalidation sets just it and leaves a
                // single pending pass.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any slot, so a change never requests a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: hasPendingBindings turns false and no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
