/*
 * Binds the sales settings layout: a scroll view with a minimum-offer field and three rows (sales
 * method, auto-respond and landing page), each with a label, an icon and a spinner, plus a
 * toolbar, a loading frame and a save button. The constructor maps 21 views into an array and
 * passes them to SpinnerFormBinding5 in that class's parameter order. There are no variables or
 * observables, so the dirty-flag cycle only involves bit 0x1 from invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SalesSettingsBinding2 extends SpinnerFormBinding5  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.tilMinOffer, 3);
        sViewsWithIds.put(R.id.etMinOffer, 4);
        sViewsWithIds.put(R.id.rlSalesMethod, 5);
        sViewsWithIds.put(R.id.tvSalesMethod, 6);
        sViewsWithIds.put(R.id.ivSalesMethod, 7);
        sViewsWithIds.put(R.id.spinnerSalesMethod, 8);
        sViewsWithIds.put(R.id.rlAutoRespond, 9);
        sViewsWithIds.put(R.id.tvAutoRespond, 10);
        sViewsWithIds.put(R.id.ivAutoRespond, 11);
        sViewsWithIds.put(R.id.spinnerAutoRespond, 12);
        sViewsWithIds.put(R.id.rlLandingPage, 13);
        sViewsWithIds.put(R.id.tvLandingPage, 14);
        sViewsWithIds.put(R.id.ivLandingPage, 15);
        sViewsWithIds.put(R.id.spinnerLandingPage, 16);
        sViewsWithIds.put(R.id.appBar, 17);
        sViewsWithIds.put(R.id.pbLoadingExtra, 18);
        sViewsWithIds.put(R.id.llBottomContainer, 19);
        sViewsWithIds.put(R.id.btSave, 20);
    }

    public SalesSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Twenty-one slots: index 0 is the root RelativeLayout, and 1 to 20 come from the ID
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SalesSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of ID order to follow the superclass's parameter order. For
        // example, the toolbar at slot 17 goes first and the save button at slot 20 second, so
        // each slot number and its cast type must agree with the ID table or a ClassCastException
        // follows.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[17]
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // headerLayout is a superclass field, so it can be used only after super() has stored the
        // views; its data-binding tag is cleared here once mapping is done.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 and requests the first executeBindings.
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
        // The layout accepts no variables, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observable slots, so every field change is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock so that a concurrent
            // invalidation is not lost.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
