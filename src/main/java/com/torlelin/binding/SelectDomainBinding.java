/*
 * Gives SimpleScreenBinding the views of a domain selection screen: toolbar, header text, domain
 * list container and a continue button. It has no variables or observed fields. The constructor
 * maps seven slots and invalidates once, and executeBindings only clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class SelectDomainBinding extends SimpleScreenBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    // variables
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
            VIEW_IDS.put(R.id.appBar, 1);
            VIEW_IDS.put(R.id.llMainContainer, 2);
            VIEW_IDS.put(R.id.tvHeader, 3);
            VIEW_IDS.put(R.id.llDomains, 4);
            VIEW_IDS.put(R.id.llBottomContainer, 5);
            VIEW_IDS.put(R.id.btContinue, 6);
    }

    public SelectDomainBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                               View root) {
        // Seven slots, indices 0 to 6. Slot 0 is the CoordinatorLayout root, found by its tag.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SelectDomainBinding(androidx.databinding.DataBindingComponent dataBindingComponent,
                                View root, Object[] bindings) {
        // Local field count 0, and the casts follow SimpleScreenBinding's parameter order.
        super(dataBindingComponent, root, 0
            , (UniToolbarView) bindings[1]
            , (Button) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
        );
        // Clears the root's binding tag after mapping.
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
            // The single bit used here means "rebind requested".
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
            // Nothing is bound, so the pass only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

}
