/*
 * Wraps an inflated activity_initiate_checkout_buyer tree for ProfileLayoutBinding. mapBindings
 * fills an 18-slot array, and the private constructor casts slots 1 to 17 into the base in the
 * order of its parameters. It then clears the layout tags on the two ImageViews in slots 3 and 4
 * before tagging the root. No variable is bound, and executeBindings only clears the dirty bit
 * that invalidateAll sets.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_initiate_checkout_buyer to ProfileLayoutBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 17 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class BreakdownBinding extends ProfileLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public BreakdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root at 0 plus seventeen views, with the two ImageViews at 3 and 4 and the
        // five TextViews at 13 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private BreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so a reordered layout tag shows
        // up as a ClassCastException or as a view stored in the wrong field.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4], (android.widget.RelativeLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[11],
                (androidx.core.widget.NestedScrollView) bindings[12],
                (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17]);
        // The avatars are Glide targets, which keep their own tag.
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        // Tagging the root with this binding lets the library fetch the binding from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which writes nothing to the views.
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
        // Every id is refused, so no variable can be attached through the generic path.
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
