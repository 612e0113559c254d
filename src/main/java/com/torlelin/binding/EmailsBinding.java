/*
 * Maps six views of a list screen into ErrorListBinding2: a toolbar, a layout, a progress bar, a
 * RecyclerView, a scroll view and an error view. It also tracks whether a rebind is pending. The
 * constructor maps seven slots, tags the root and invalidates. With no variables or observed
 * fields, executeBindings only resets the flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_subscriptions to ErrorListBinding2. Slot 0 is the root; the views of the
 * base take slots 1 to 6 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class EmailsBinding extends ErrorListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public EmailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus view slots 1 to 6. Each index cast below must match its tag in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EmailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (androidx.core.widget.NestedScrollView) bindings[5],
                (com.torlelin.view.custom.ViewError) bindings[6]);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending. setVariable and onFieldChange never set bits, so only
            // invalidateAll does.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
