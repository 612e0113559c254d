/*
 * Holds typed references to a domain search screen's views, with no bound data. mapBindings fills
 * six slots: the coordinator root at 0 and five id-mapped views at 1 to 5. The private constructor
 * passes them to CoordinatorRecyclerBinding. The only dirty bit, 0x1, is set by invalidateAll and
 * cleared by executeBindings, which changes no view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class DomainSearchBinding extends CoordinatorRecyclerBinding {

    /**
     * The initial -1L keeps hasPendingBindings true until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    // static include information
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds; 
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        int i = 1;
        sViewsWithIds.put(R.id.rlMain, i);
        i = 2;
        sViewsWithIds.put(R.id.appBar, i);
        i = 3;
        sViewsWithIds.put(R.id.rvDomains, i);
        i = 4;
        sViewsWithIds.put(R.id.pbLoading, i);
        i = 5;
        sViewsWithIds.put(R.id.llEmptySearch, i);
    }

    //constructor

    public DomainSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(  bindingComponent,  root,  ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        // This binding has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the base gets a count of 0), so every field change is
        // ignored.
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    private DomainSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(UniToolbarView) bindings[2]
            ,(CoordinatorLayout) bindings[0]
            ,(LinearLayout) bindings[5]
            ,(ContentLoadingProgressBar) bindings[4]
            ,(RelativeLayout) bindings[1]
            ,(RecyclerView) bindings[3]
        );
        // Clears the root's tag, links the root to this binding and schedules the first pass.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
