/*
 * Wraps a layout whose single view, the root, is an AppCompatRadioButton, and keeps a reference to
 * it. No values are bound, so executeBindings only resets the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioButtonBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final AppCompatRadioButton radioButton;

    public RadioButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0, the radio button itself as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RadioButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // BaseBinding receives no view arguments and zero local fields.
        super(bindingComponent, root, 0
            );
        this.radioButton = (AppCompatRadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and schedules a pass that just clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
