/*
 * Holds a root layout, a Lottie animation view and a text view, with nothing bound to them. The
 * constructor schedules a rebind, and executeBindings just clears the dirty flags.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class PlaneLoadingBindingImpl extends ActivityMagicBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the animation view and the text view are found by id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plane, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    /**
     * All bits are set until invalidateAll sets 1; a pass sets 0.
     */
    private long mDirtyFlags = -1L;

    public PlaneLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlaneLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are passed, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's lookup tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 0x1 only marks that a pass is due.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it stops hasPendingBindings from returning
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
