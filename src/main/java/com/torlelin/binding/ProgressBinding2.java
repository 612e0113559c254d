/*
 * Binds a layout that holds a single ContentLoadingProgressBar inside a root RelativeLayout. It
 * declares no variables and observes nothing, so it only exposes the progress bar to its
 * superclass, and a rebind pass just clears the dirty flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class ProgressBinding2 extends ProgressBarBinding {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds;

    public ProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root and slot 1 is the progress bar, which is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, mIncludes, mViewsWithIds));
    }

    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0, kept here because the superclass constructor takes only the progress bar.
     */
    private final android.widget.RelativeLayout mRoot;

    private ProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; the only view handed to the superclass is the progress
        // bar.
        super(bindingComponent, root, 0
                , (ContentLoadingProgressBar) bindings[1]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Bit 0x1 schedules one pass, after which hasPendingBindings returns false.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so any call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because there are no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    static {
        mViewsWithIds = new SparseIntArray();
        // pbLoading maps to slot 1, matching the cast passed to the superclass.
        mViewsWithIds.put(R.id.pbLoading, 1);
    }
}
