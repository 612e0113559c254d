/*
 * Gives ErrorScreenBinding the transfers screen's views: toolbar, a RecyclerView for transfers,
 * and an error view. It has no variables or observed fields. The constructor maps four slots and
 * invalidates once, and executeBindings only resets the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public class TransfersBinding extends ErrorScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.rvTransfers, 1);
            VIEW_IDS.put(R.id.appBar, 2);
            VIEW_IDS.put(R.id.viewError, 3);
    }

    public TransfersBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                            View root) {
        // Four slots, indices 0 to 3. Slot 0, the CoordinatorLayout root, is found by its tag.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private TransfersBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                             View root, Object[] bindings) {
        // Local field count 0, with casts in ErrorScreenBinding's parameter order.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (ViewError) bindings[3]
        );
        // Clears the root's binding tag after it is mapped.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1, so one pass is pending after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit used here.
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag ends the pass.
            this.mDirtyFlags = 0;
        }
    }

}
