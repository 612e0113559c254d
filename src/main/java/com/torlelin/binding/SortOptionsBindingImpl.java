/*
 * Binds the sort options layout to RadioFilterBinding. mapBindings fills an eighteen-slot view
 * array, and every slot, including the CoordinatorLayout root at slot 0, goes to the superclass.
 * No variables or observed fields are bound, so a pass after invalidateAll only clears the dirty
 * flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class SortOptionsBindingImpl extends RadioFilterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this map with view IDs and slots 1 to 17 before any constructor
     * passes it to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public SortOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Eighteen slots: the root at 0 plus the seventeen mapped IDs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private SortOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The casts follow the superclass parameters, not slot order. For example the first
        // RadioButton argument is slot 16 from R.id.rbLS and the second is slot 13 from R.id.rbSL.
        super(bindingComponent, view, 0, (UniToolbarView) os[17], (CoordinatorLayout) os[0], (LinearLayout) os[1], (RadioButton) os[16], (RadioButton) os[13], (RelativeLayout) os[2], (RelativeLayout) os[4], (RelativeLayout) os[6], (RelativeLayout) os[7], (RelativeLayout) os[14], (RelativeLayout) os[11], (RelativeLayout) os[9], (TextView) os[5], (TextView) os[3], (TextView) os[8], (TextView) os[15], (TextView) os[12], (TextView) os[10]);
        // The root reaches this class only through the superclass field rootCoordinator, so its
        // tag is cleared there.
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
            // Nothing is bound, so the pass only clears the flag and hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sViewsWithIds.put(R.id.llOrderBy, 1);
        sViewsWithIds.put(R.id.rlDateAdded, 2);
        sViewsWithIds.put(R.id.tvDateAddedRF, 3);
        sViewsWithIds.put(R.id.rlDateAddedOF, 4);
        sViewsWithIds.put(R.id.tvDateAddedOf, 5);
        sViewsWithIds.put(R.id.rlExpirySoon, 6);
        sViewsWithIds.put(R.id.rlNameAZ, 7);
        sViewsWithIds.put(R.id.tvNameAZ, 8);
        sViewsWithIds.put(R.id.rlNameZA, 9);
        sViewsWithIds.put(R.id.tvNameZA, 10);
        sViewsWithIds.put(R.id.rlNameSL, 11);
        sViewsWithIds.put(R.id.tvNameSL, 12);
        sViewsWithIds.put(R.id.rbSL, 13);
        sViewsWithIds.put(R.id.rlNameLS, 14);
        sViewsWithIds.put(R.id.tvNameLS, 15);
        sViewsWithIds.put(R.id.rbLS, 16);
        sViewsWithIds.put(R.id.appBar, 17);
    }
}
