/*
 * Wires fifteen views of one layout into CheckableOptionsBinding and carries no variables or
 * expressions. The public constructor asks mapBindings for 16 slots, and the private one casts
 * slots 1 to 15 in the base constructor's order. A one-bit dirty flag, guarded by the binding's
 * own monitor, is raised by invalidateAll and cleared by the only bind pass, which has nothing
 * else to do.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_privacy_level to CheckableOptionsBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 15 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PrivacyOptionsBindingImpl extends CheckableOptionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PrivacyOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 16 means slot 0 for the root and slots 1 to 15 for tagged views. Raising the tag count
        // without changing this number would leave the extra slots null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PrivacyOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The types run toolbar, button, coordinator, three LinearLayouts, three RadioButtons,
        // checkable rows, a RelativeLayout, a scroll view and a TextView. Slots 10, 11 and 13 are
        // CheckableRelativeLayout, while slot 12 is a plain RelativeLayout between them.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6], (android.widget.RadioButton) bindings[7],
                (android.widget.RadioButton) bindings[8], (android.widget.RadioButton) bindings[9],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[10],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[12],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[13],
                (androidx.core.widget.NestedScrollView) bindings[14],
                (android.widget.TextView) bindings[15]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier value with the single dirty bit.
            mDirtyFlags = 0x1L;
        }
        // Defers the work to a scheduled pass, so this is cheap to call repeatedly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings; no later call sets the flag again except
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, because there is nothing to copy into the views.
            mDirtyFlags = 0;
        }
    }
}
