/*
 * Holds the views of a checkable plan row that has no bound variables. Views are looked up by id
 * into fixed slots and handed to the parent binding, and each binding pass only clears the pending
 * flag. setVariable and onFieldChange always return false, so no model change ever marks this
 * binding dirty; only invalidateAll does.
 */
package com.torlelin.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.CheckableRelativeLayout;

public class CheckablePlanBinding extends ItemCheckableTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array built by mapBindings. Slot 0 is the root, so ids
        // start at 1, and the count passed to mapBindings (7) must be one more than the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkableLayout, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvCurrency, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(R.id.tvPeriod, 5);
        sViewsWithIds.put(R.id.tvSavings, 6);
    }

    // views
    @NonNull
    private final CheckableRelativeLayout planLayout;
    // status bits
    private long dirtyFlags = -1L;

    @SuppressLint("RestrictedApi")
    public CheckablePlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; hasPendingBindings reports it until the next executeBindings
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        // nothing to bind; only clear the pending flags
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private CheckablePlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the slot table: slot 1 is the checkable
        // layout, 3 the currency, 5 the period, 4 the price, 6 the savings and 2 the title. A view
        // whose type no longer matches its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.CheckableConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]);
        // The root at slot 0 is a CheckableRelativeLayout held only in this class; its mapping tag
        // is cleared once it is stored.
        this.planLayout = (com.torlelin.view.custom.CheckableRelativeLayout) bindings[0];
        this.planLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
