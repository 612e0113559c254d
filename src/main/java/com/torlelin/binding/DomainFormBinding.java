/*
 * Wires the 33 views that mapBindings finds into the FormBinding3 fields, and keeps a one-bit
 * dirty flag so data binding knows whether a rebind is pending. The constructor maps the views,
 * tags the root with this binding and calls invalidateAll, which sets the flag and asks for a
 * rebind. executeBindings later only clears the flag, because the layout binds no variables or
 * expressions.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_sales_settings to FormBinding3. Slot 0 is the root; the views of the base
 * take slots 1 to 33 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class DomainFormBinding extends FormBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Holds -1 (all bits set) only until the constructor's invalidateAll narrows it to 1. A value
     * of 0 means there is nothing to rebind.
     */
    private long mDirtyFlags = -1;

    public DomainFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 34 is the root slot plus the 33 view slots, so index 33 is the highest
        // cast below. A smaller size would make those casts go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private DomainFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[5],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[7],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[10],
                (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[12],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[14],
                (android.widget.RelativeLayout) bindings[15],
                (android.widget.RelativeLayout) bindings[16],
                (android.widget.RelativeLayout) bindings[17],
                (android.widget.RelativeLayout) bindings[18],
                (androidx.core.widget.NestedScrollView) bindings[19],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[20],
                (androidx.appcompat.widget.AppCompatSpinner) bindings[21],
                (androidx.appcompat.widget.SwitchCompat) bindings[22],
                (androidx.appcompat.widget.SwitchCompat) bindings[23],
                (com.google.android.material.textfield.TextInputLayout) bindings[24],
                (com.google.android.material.textfield.TextInputLayout) bindings[25],
                (com.google.android.material.textfield.TextInputLayout) bindings[26],
                (com.google.android.material.textfield.TextInputLayout) bindings[27],
                (com.google.android.material.textfield.TextInputLayout) bindings[28],
                (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30],
                (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[32],
                (android.widget.TextView) bindings[33]);
        // Stores this binding as the root's tag, so the binding can later be found from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so that hasPendingBindings on another thread sees the change.
            // requestRebind runs only after the lock is released.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag: there are no expressions to evaluate, so a rebind never
            // touches the views.
            mDirtyFlags = 0;
        }
    }
}
