/*
 * Binds the make-offer form, made of a buyer/seller radio group, a quote price field and a note
 * field, by locating its views and passing them to the parent binding. The root RelativeLayout is
 * kept in this class's own field. No variables or observed fields exist, so a binding pass only
 * clears the dirty flags, and the views get no values from here.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class MakeOfferBinding2 extends RadioFormBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 9; with root slot 0 that makes the 10 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgContact, 1);
        sViewsWithIds.put(R.id.rbBuyer, 2);
        sViewsWithIds.put(R.id.rbSeller, 3);
        sViewsWithIds.put(R.id.tilQuotePrice, 4);
        sViewsWithIds.put(R.id.etQuotePrice, 5);
        sViewsWithIds.put(R.id.etNote, 6);
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(R.id.llBottomContainer, 8);
        sViewsWithIds.put(R.id.btSave, 9);
    }

    /**
     * All bits stay set until invalidateAll in the constructor sets the value to 1;
     * hasPendingBindings reports any nonzero value.
     */
    private long mDirtyFlags = -1;
    public MakeOfferBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MakeOfferBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The cast order must match the parent's parameter order; a slot holding another view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[7]
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioGroup) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        );
        // Slot 0 is the root, reached by its binding tag, which the next line clears.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; until it runs, hasPendingBindings returns true.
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
        // No variables exist, so every id is refused.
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
            // Nothing is pushed to views; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    //endregion
}
