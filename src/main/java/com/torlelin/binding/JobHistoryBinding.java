/*
 * Resolves a five-slot coordinator layout holding a toolbar, recycler, progress bar and error view
 * into RecyclerErrorBinding. No values are bound: executeBindings only clears the dirty flags. The
 * binding therefore serves for view lookup and for reporting pending state through
 * hasPendingBindings.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.presenter.ErrorViewModel;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public class JobHistoryBinding extends RecyclerErrorBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are found by id, and slot 0 is the root coordinator.
        sViewsWithIds.put(R.id.rvJobHistory, 1);
        sViewsWithIds.put(R.id.pbLoading, 2);
        sViewsWithIds.put(R.id.viewError, 3);
        sViewsWithIds.put(R.id.appBar, 4);
    }

    private long mDirtyFlags = -1L;

    public JobHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private JobHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the one case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (UniToolbarView) bindings[4], (CoordinatorLayout) bindings[0], (ContentLoadingProgressBar) bindings[2], (RecyclerView) bindings[1]
            , (ViewError) bindings[3]);
        // The root is the only tagged view, so it is the only one whose tag is cleared here.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value would do, since executeBindings tests no bits; it keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 2;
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
    public void setViewModel(ErrorViewModel ViewModel) {
    }
    private boolean onChangeJobField(ErrorViewModel JobField, int fieldId) {
        // Field id 0 sets bit 0x1; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 is routed to setViewModel; others return false.
        if (88 == variableId) {
            setViewModel((ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeJobField((ErrorViewModel) object, fieldId);
        }
        return false ;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
