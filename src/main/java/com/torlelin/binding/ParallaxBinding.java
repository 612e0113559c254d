/*
 * Gathers the tagged views of the privacy consent layout into a 12-slot array in the public
 * constructor, hands them to ConstraintPanelBinding in the private one, and tags the root with
 * this binding. No variables or observed fields exist here, so each rebind pass only clears the
 * dirty word.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_privacy_consent to ConstraintPanelBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 11 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ParallaxBinding extends ConstraintPanelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the single bit, and
     * executeBindings resets it to zero, which is the state hasPendingBindings reports.
     */
    private long mDirtyFlags = -1;

    public ParallaxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be one more than the highest slot read below, 11, or reading bindings[11]
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ParallaxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.Button) bindings[3],
                (android.widget.Button) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (android.widget.ImageView) bindings[7], (android.widget.LinearLayout) bindings[8],
                (android.widget.HorizontalScrollView) bindings[9],
                (androidx.core.widget.NestedScrollView) bindings[10],
                (android.widget.TextView) bindings[11]);
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass, so executeBindings runs once after
        // construction.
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
