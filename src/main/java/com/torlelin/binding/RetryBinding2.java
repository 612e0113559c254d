/*
 * Binds a retry layout: a LinearLayout root holding a message TextView and a retry Button, both
 * handed to ButtonTextBinding. There are no variables or observed fields, so each rebind only
 * resets the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class RetryBinding2 extends ButtonTextBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final android.widget.LinearLayout llRoot;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        // Slot 2 is the button and slot 1 the message. The super call takes the button first, so
        // these indexes and the casts there must stay in step.
        sViewsWithIds.put(R.id.btRetry, 2);
    }

    public RetryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RetryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (android.widget.TextView) bindings[1]);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);

        setRootTag(root);
        // invalidateAll sets bit 0x1 and schedules executeBindings. That pass resets the flag to
        // 0, after which hasPendingBindings returns false.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
