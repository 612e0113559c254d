/*
 * Binds activity_transfer_cancelled to CoordinatorActionBinding. mapBindings fills a 9-slot array,
 * and the private constructor casts slots 1 to 8 into the base in the order of its parameters.
 * setVariable accepts one id and hands the value to setData. setData sets the dirty bit, notifies
 * observers and requests a rebind. executeBindings only clears the bit and writes nothing to the
 * views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_transfer_cancelled to CoordinatorActionBinding. Slot 0 is the root; the
 * views of the base take slots 1 to 8 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class CancelDateBinding extends CoordinatorActionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CancelDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, then the toolbar, button, coordinator, two LinearLayouts and
        // three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CancelDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.Button) bindings[2],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8]);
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
        boolean variableSet = true;
        // Only id 88 is accepted; a value of another type throws ClassCastException, and other ids
        // return false.
        if (88 == variableId) {
            setData((com.torlelin.presenter.CancelTransferPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.torlelin.presenter.CancelTransferPresenter data) {
        // The lock makes the read-modify-write of the flags atomic against executeBindings
        // clearing them on another thread.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 88 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit makes hasPendingBindings false until the next setData or invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
