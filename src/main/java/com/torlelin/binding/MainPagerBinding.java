/*
 * Maps a root layout, a pager, a bottom navigation view and an image into a four-slot array for
 * the superclass; nothing is bound from data. The bind pass only clears the dirty flags, so the
 * constructor's invalidateAll leaves one pending pass that does no view work.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class MainPagerBinding extends PagerNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by id, while slot 0 is the root, found by its binding tag and
        // cleared in the constructor.
        viewsWithIds.put(R.id.pager, 1);
        viewsWithIds.put(R.id.navigation, 2);
        viewsWithIds.put(R.id.ivBeach, 3);
    }

    public MainPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, onFieldChange has no cases and setVariable rejects every id.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (com.torlelin.view.custom.LockedViewPager) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
