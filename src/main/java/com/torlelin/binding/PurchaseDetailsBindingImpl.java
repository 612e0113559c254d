/*
 * Binds the purchase details form layout to SettingsFormBinding2. mapBindings fills a sixteen-slot
 * view array, and every slot, including the CoordinatorLayout root at slot 0, goes to the
 * superclass, so this class keeps no root field of its own. No variables or observed fields are
 * bound, so the dirty flag only tracks the pass that invalidateAll schedules.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlelin.view.custom.UniToolbarView;

public class PurchaseDetailsBindingImpl extends SettingsFormBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this map with view IDs and their slots at class load, before any
     * constructor passes it to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces it with 1, and executeBindings
     * resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public PurchaseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Sixteen slots: the root at 0 plus the fifteen IDs mapped below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private PurchaseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slot 0 is passed to the superclass as the CoordinatorLayout argument. That is why its
        // layout tag is cleared through the rootCoordinator field rather than a local root field.
        super(bindingComponent, view, 0, (UniToolbarView) os[13], (Button) os[15], (CoordinatorLayout) os[0], (TextInputEditText) os[6], (TextInputEditText) os[4], (TextInputEditText) os[8], (ImageView) os[11], (LinearLayout) os[14], (LinearLayout) os[2], (RelativeLayout) os[9], (NestedScrollView) os[1], (SwitchCompat) os[12], (TextInputLayout) os[5], (TextInputLayout) os[3], (TextInputLayout) os[7], (TextView) os[10]);
        this.rootCoordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so every ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole pass.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sViewsWithIds.put(com.torlelin.R.id.scrollView, 1);
        sViewsWithIds.put(com.torlelin.R.id.llMainContainer, 2);
        sViewsWithIds.put(com.torlelin.R.id.tilPurchasePrice, 3);
        sViewsWithIds.put(com.torlelin.R.id.etPurchasePrice, 4);
        sViewsWithIds.put(com.torlelin.R.id.tilPurchaseDate, 5);
        sViewsWithIds.put(com.torlelin.R.id.etPurchaseDate, 6);
        sViewsWithIds.put(com.torlelin.R.id.tilPurchaseSource, 7);
        sViewsWithIds.put(com.torlelin.R.id.etPurchaseSource, 8);
        sViewsWithIds.put(com.torlelin.R.id.rlBrandable, 9);
        sViewsWithIds.put(com.torlelin.R.id.tvBrandableDescription, 10);
        sViewsWithIds.put(com.torlelin.R.id.ivBrandable, 11);
        sViewsWithIds.put(com.torlelin.R.id.switchBrandable, 12);
        sViewsWithIds.put(com.torlelin.R.id.appBar, 13);
        sViewsWithIds.put(com.torlelin.R.id.llBottomContainer, 14);
        sViewsWithIds.put(com.torlelin.R.id.btSave, 15);
    }
}
