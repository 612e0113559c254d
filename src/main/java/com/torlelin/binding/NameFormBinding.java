/*
 * Binds the name entry form. It locates twelve views by index, passes eleven of them to
 * InputFormBinding4 and keeps the root ConstraintLayout as rootLayout. Nothing is observed and no
 * variable is accepted, so the dirty flag only records that a rebind is pending. invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NameFormBinding extends com.torlelin.binding.InputFormBinding4  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill indexes 1 to 11 and index 0 is the root, so mapBindings is asked for 12
        // slots. The constructor then passes them to the base class in its own parameter order,
        // not index order; for example, bindings[11] goes second and bindings[9] third.
        sViewsWithIds.put(com.torlelin.R.id.appBar, 1);
        sViewsWithIds.put(com.torlelin.R.id.scrollView, 2);
        sViewsWithIds.put(com.torlelin.R.id.tvTitle, 3);
        sViewsWithIds.put(com.torlelin.R.id.tilName, 4);
        sViewsWithIds.put(com.torlelin.R.id.etName, 5);
        sViewsWithIds.put(com.torlelin.R.id.tilLastName, 6);
        sViewsWithIds.put(com.torlelin.R.id.etLastName, 7);
        sViewsWithIds.put(com.torlelin.R.id.tilFreeField, 8);
        sViewsWithIds.put(com.torlelin.R.id.etFreeField, 9);
        sViewsWithIds.put(com.torlelin.R.id.llBottom, 10);
        sViewsWithIds.put(com.torlelin.R.id.btNext, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NameFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NameFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slot is reserved, and onFieldChange returns false for any call.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (com.torlelin.view.custom.SmartButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after it is stored, as done for bound views in the other bindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and schedules the first pass.
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable and reports false, so a setVariable call here has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the pass does. hasPendingBindings then returns false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
