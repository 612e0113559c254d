/*
 * Binds a quote price layout with a price input, its text input layout, a note field and a
 * toolbar, handing them to the parent and keeping the RelativeLayout root itself. No variables or
 * observed fields exist, so invalidateAll only schedules a pass that clears the dirty flags.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class QuotePriceBinding extends SearchInputBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four id lookups in slots 1 to 4, plus root slot 0, make the 5 given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilQuotePrice, 1);
        sViewsWithIds.put(R.id.etQuotePrice, 2);
        sViewsWithIds.put(R.id.etNote, 3);
        sViewsWithIds.put(R.id.appBar, 4);
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets the value to 1; zero means
     * clean.
     */
    private long mDirtyFlags = -1;
    public QuotePriceBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuotePriceBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 0 means no observable fields; the casts follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        // The root is kept here because the parent does not take it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region Instance Variables
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    //endregion

    //region General Methods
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused; there is nothing to set.
        return false;
    }

    //region Binding Methods
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //endregion

    //region Layout Methods
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    //endregion
}
