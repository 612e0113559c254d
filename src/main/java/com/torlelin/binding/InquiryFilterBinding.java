/*
 * Binds the inquiry filter screen by passing its id-mapped views to ConfirmDialogBinding; it has
 * no variables, no observed fields and nothing to update, so each pass only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class InquiryFilterBinding extends ConfirmDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1, full invalidation, is used; starting at -1L keeps hasPendingBindings true
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llOrderBy, 2);
        sViewsWithIds.put(R.id.tvOrder, 3);
        sViewsWithIds.put(R.id.llInquiryStatus, 4);
        sViewsWithIds.put(R.id.tvInquiryStatus, 5);
        sViewsWithIds.put(R.id.llApplyFilter, 6);
        sViewsWithIds.put(R.id.btApply, 7);
    }

    public InquiryFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InquiryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange is never given a registered object to
        // handle.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1], (android.widget.Button) bindings[7], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[3]);
        // Slot 0 is the root CoordinatorLayout; clearing its binding tag frees that tag slot for
        // other use.
        this.coordinator.setTag(null);
        super.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
        }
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
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
