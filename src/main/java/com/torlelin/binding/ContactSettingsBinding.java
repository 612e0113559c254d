/*
 * Binds the contact settings layout. At construction it finds the form views, hands them to the
 * parent binding and marks itself dirty, so a first binding pass is scheduled. It holds no
 * variables and observes nothing, so setVariable and onFieldChange always refuse, and
 * executeBindings only clears the dirty flags. The views reach the parent through one array filled
 * by mapBindings, whose slot numbers come from sViewsWithIds; slot 0 is the tagged root, the
 * coordinator layout.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ContactSettingsBinding extends RegisterFormBinding {
    //region Static Variables
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 16 plus root slot 0 make the
     * 17 passed to mapBindings, so a new id needs a free slot and a larger count.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.tilName, 3);
        sViewsWithIds.put(R.id.etName, 4);
        sViewsWithIds.put(R.id.tilEmail, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.tilPhone, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.spinnerTimezone, 9);
        sViewsWithIds.put(R.id.rlUnsubscribe, 10);
        sViewsWithIds.put(R.id.tvUnsubscribeDescription, 11);
        sViewsWithIds.put(R.id.ivUnsubscribe, 12);
        sViewsWithIds.put(R.id.switchUnsubscribe, 13);
        sViewsWithIds.put(R.id.appBar, 14);
        sViewsWithIds.put(R.id.llBottomContainer, 15);
        sViewsWithIds.put(R.id.btSave, 16);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 1; zero means
     * nothing is left to bind.
     */
    private long mDirtyFlags = -1;
    public ContactSettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and returns the 17-entry array that the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContactSettingsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to track. Each cast must match the
        // view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[14]
                , (android.widget.Button) bindings[16]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (com.torlelin.view.custom.CustomSpinner) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the root's binding tag after mapBindings has used it to find slot 0.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    //endregion

    //region General Methods
    @Override
    public boolean hasPendingBindings() {
        // Locks on this, as invalidateAll and executeBindings do, so reads and writes of the flags
        // don't race.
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
        // No variables are declared, so every id is reported as not set.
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
            // Nothing is bound to views; clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    //endregion
}
