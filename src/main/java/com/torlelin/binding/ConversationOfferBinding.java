/*
 * Attaches a contact form layout to its base binding by filling 27 slots under the root and
 * casting each to the type that the base constructor expects, in the order of its parameters. It
 * keeps no variables and observes nothing, so its binding cycle only tracks whether a pass is
 * pending: invalidateAll marks it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_contact to AbstractProfileBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 27 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ConversationOfferBinding extends AbstractProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the views here are found by their tags, not by their ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to one bit; in
     * both states a pass counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public ConversationOfferBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 28 slots: the root at 0 plus the entries at 1 to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ConversationOfferBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts run in slot order, and a slot holding an object of another type throws a
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[3],
                (android.widget.EditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.RelativeLayout) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[15],
                (androidx.core.widget.NestedScrollView) bindings[16],
                (androidx.appcompat.widget.SwitchCompat) bindings[17],
                (com.google.android.material.textfield.TextInputLayout) bindings[18],
                (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20],
                (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[25],
                (com.torlelin.view.custom.EmailView) bindings[26],
                (com.torlelin.binding.ImageTextBinding2) bindings[27]);
        setRootTag(root);
        // Marks the new binding stale and schedules its first binding pass.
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
        // No variables exist here, so every id is reported as not handled.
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
