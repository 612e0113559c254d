/*
 * Wraps a five-slot list layout into ToolbarRecyclerBinding: a toolbar, a recycler, a progress bar
 * and a shadow view under a root relative layout. No data is bound, so the binding serves only for
 * view lookup, and each rebind just clears its flag.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;

public class TemplateListBinding extends ToolbarRecyclerBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are found by id; slot 0, the root, is the only tagged view.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rvTemplates, 2);
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.toolbar_shadow, 4);
    }
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TemplateListBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TemplateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UniToolbarView) bindings[1], (ContentLoadingProgressBar) bindings[3], (RecyclerView) bindings[2], (View) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work, since executeBindings tests no bits.
                mDirtyFlags = 1L;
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
        // No layout variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            // Resets the flag under the same lock as hasPendingBindings, so that check sees either
            // the old or the cleared value.
            mDirtyFlags = 0;
        }
    }

}
