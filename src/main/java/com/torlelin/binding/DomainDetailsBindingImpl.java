/*
 * Attaches a seller data fragment layout, six linear layouts followed by sixteen text views, to
 * its base binding by casting the mapped slots in the order of the base constructor. It binds no
 * data of its own: invalidateAll flags a pending pass, hasPendingBindings reports it and
 * executeBindings resets it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout fragment_domain_data_seller to SummaryBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 22 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DomainDetailsBindingImpl extends SummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public DomainDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 23 slots: the root at 0 and the 22 views at 1 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DomainDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 to 6 must hold LinearLayouts and slots 7 to 22 TextViews; a mismatch throws a
        // ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17],
                (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[22]);
        // Tags the root so that the binding can be retrieved from its view.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock that invalidateAll uses keeps the flag consistent
            // across threads.
            mDirtyFlags = 0;
        }
    }
}
