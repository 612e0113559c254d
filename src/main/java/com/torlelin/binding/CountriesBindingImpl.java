/*
 * Holds a toolbar, a list and its fast scroller for a layout with no variables, and keeps the root
 * in a field of its own. Binding only clears the pending flag that the constructor's invalidateAll
 * sets.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class CountriesBindingImpl extends FastScrollListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 come from ids. Slot 0 is the root, which the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rvCountries, 2);
        sViewsWithIds.put(R.id.rvFastScroller, 3);
    }
    /**
     * Kept in this class because the superclass constructor receives only slots 1 to 3.
     */
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with all bits set; it becomes 1 after invalidateAll and 0 after a pass.
     */
    private long mDirtyFlags = -1L;

    public CountriesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.torlelin.view.custom.RecyclerViewFastScroller) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // The single bit 0x1 marks a pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
