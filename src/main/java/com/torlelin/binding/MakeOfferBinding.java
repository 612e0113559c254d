/*
 * Binds the make offer form, a CoordinatorLayout with quote price and message inputs, a progress
 * bar and a save button, to typed view references. mapBindings fills 12 slots, with the root in
 * slot 0 and the rest placed by the ids in sViewsWithIds. The private constructor reorders those
 * slots into the superclass arguments. No variables or observable fields exist, so the dirty flag
 * is raised only by invalidateAll and cleared by executeBindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class MakeOfferBinding extends ScrollFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 11 are listed here; the size 12 passed to mapBindings covers them plus the
        // root in slot 0.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.llTargets, 3);
        sViewsWithIds.put(R.id.llMessage, 4);
        sViewsWithIds.put(R.id.tilQuotePrice, 5);
        sViewsWithIds.put(R.id.etQuotePrice, 6);
        sViewsWithIds.put(R.id.etMessage, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.pbLoading, 9);
        sViewsWithIds.put(R.id.llBottomContainer, 10);
        sViewsWithIds.put(R.id.btSave, 11);
    }

    /**
     * Every bit is set until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MakeOfferBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 12, sIncludes, sViewsWithIds));
    }

    private MakeOfferBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[8]
                , (android.widget.Button) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.EditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // Clears the tag mapBindings used on the root before setRootTag attaches this binding to
        // it.
        this.coordinatorLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing here depends on data, so the rebind only resets the flags, and
            // hasPendingBindings returns false again.
            mDirtyFlags = 0;
        }
    }
}
