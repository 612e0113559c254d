/*
 * Binds dialog_email_reset_password to InputFieldBinding. mapBindings fills a 6-slot array, and
 * the private constructor casts two TextInputEditTexts, a FrameLayout and two TextInputLayouts
 * into the base in the order of its parameters. No variable is bound: setVariable refuses every
 * id, and executeBindings only clears the dirty bit that invalidateAll sets under the instance
 * lock.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout dialog_email_reset_password to InputFieldBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 5 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ChangePasswordBinding extends InputFieldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public ChangePasswordBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 slots: the root at 0 plus five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 and 2 share a type, as do 4 and 5, so a swapped tag would not fail here but
        // would put each field on the other view.
        super(bindingComponent, root, 0,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (android.widget.FrameLayout) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (com.google.android.material.textfield.TextInputLayout) bindings[5]);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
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
        // Every id is refused, so the dialog has no bound variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the bit so hasPendingBindings turns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
