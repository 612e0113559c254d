/*
 * Binds a two-field new-password form: the constructor maps the view tree into nine slots and
 * passes the coordinator root, toolbar, save button, containers and text inputs to
 * TwoInputBinding. No data is bound, so the single dirty bit only records that a pass is due.
 * executeBindings just clears it, and setVariable refuses every id.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class NewPasswordBinding extends TwoInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llMainContainer, 1);
        sViewsWithIds.put(R.id.tilNewPassword, 2);
        sViewsWithIds.put(R.id.etNewPassword, 3);
        sViewsWithIds.put(R.id.tilRetypePassword, 4);
        sViewsWithIds.put(R.id.etRetypePassword, 5);
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.llBottomContainer, 7);
        sViewsWithIds.put(R.id.btSave, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll reduces the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public NewPasswordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the next executeBindings, false afterwards, since nothing
        // else here sets bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // Clearing the flags under the lock is the whole pass; no views are updated.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private NewPasswordBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
                            final Object[] bindings) {
        // Zero observable fields. Arguments follow the superclass parameter order, not slot order,
        // e.g. etNewPassword from slot 3 comes before etRetypePassword from slot 5.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[6]
                , (android.widget.Button) bindings[8]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
        // rootCoordinator is the superclass field filled from slot 0; its tag is reset after
        // mapping.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
