/*
 * Looks up the five id-bearing views of activity_email_extra_info once with mapBindings and passes
 * them to the base. With no variables, setVariable rejects every id and executeBindings only
 * clears the dirty flag, so a rebind changes no view. invalidateAll and hasPendingBindings just
 * set and read that single flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

/**
 * Binds layout activity_email_extra_info to ActivityEmailExtraInfoBinding: slot 0 is the root, and each
 * view with an id takes the slot that sViewsWithIds gives it.
 */
public class ActivityEmailExtraInfoBindingImpl extends ActivityEmailExtraInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 is cast to
        // UniToolbarView, slots 2 to 4 to TextInputLayout, and slot 5 to Button.
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.tilMiddleName, 2);
        sViewsWithIds.put(R.id.tilNickname, 3);
        sViewsWithIds.put(R.id.tilFreeField, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1;

    public ActivityEmailExtraInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five ids mapped above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEmailExtraInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[4],
                (android.widget.Button) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the same root
        // finds it instead of binding again.
        setRootTag(root);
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
        // Returns false for every id, which tells the caller that this layout has no such
        // variable.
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
