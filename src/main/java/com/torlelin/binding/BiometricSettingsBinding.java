/*
 * Binds the biometric settings screen layout. It locates six views by index, hands five of them to
 * SwitchScreenBinding and keeps the root RelativeLayout itself. Bits in mDirtyFlags mark pending
 * work: invalidateAll and onChangeViewModel set them, hasPendingBindings reports them, and
 * executeBindings clears them without touching any view. setVariable accepts no variable, so
 * nothing here pushes data into the views.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BiometricSettingsBinding extends com.torlelin.binding.SwitchScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is left for the root layout, so the listed views take indexes 1 to 5. That is
        // why the array asked of mapBindings has size 6.
        sViewsWithIds.put(com.torlelin.R.id.appBar, 1);
        sViewsWithIds.put(com.torlelin.R.id.rlBiometric, 2);
        sViewsWithIds.put(com.torlelin.R.id.tvBiometric, 3);
        sViewsWithIds.put(com.torlelin.R.id.tvBiometricDescription, 4);
        sViewsWithIds.put(com.torlelin.R.id.switchBiometric, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BiometricSettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BiometricSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves one observable slot, the one onFieldChange
        // handles as local field 0.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Leaves only flag 0x2 set, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model slot. A change in any other slot is ignored and
                // returns false.
                return onChangeViewModel((com.torlelin.presenter.BiometricViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torlelin.presenter.BiometricViewModel ViewModel, int fieldId) {
        // Field id 0 is what data binding sends when all properties change, and it sets flag 0x1.
        // Any other field id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, under the same lock the setters use. No view is given a value
            // from the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
