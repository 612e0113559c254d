/*
 * Holds the views of a list layout with pull-to-refresh, a switch row, two loading frames and an
 * empty state. The layout has no variables or observed fields. The constructor maps ten slots into
 * the superclass and schedules a rebind. executeBindings only clears mDirtyFlags, so this class
 * never writes to any view.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class InquiriesBindingImpl2 extends SwipeListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from ids. Slot 0 is the root RelativeLayout, passed straight to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 1);
        sViewsWithIds.put(R.id.rvInquiries, 2);
        sViewsWithIds.put(R.id.rlShowOffer, 3);
        sViewsWithIds.put(R.id.switchShowOffer, 4);
        sViewsWithIds.put(R.id.pbLoading, 5);
        sViewsWithIds.put(R.id.llEmptySearch, 6);
        sViewsWithIds.put(R.id.tvErrorMessage, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.pbLoadingNextPage, 9);
    }

    /**
     * All bits are set at the start. The constructor's invalidateAll sets 1, and the first pass
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public InquiriesBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InquiriesBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has only a default branch.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root's lookup tag.
        this.headerLayout.setTag(null);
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
            // The single bit 0x1 means a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id returns false.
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
        // There are no expressions to apply. Clearing the flags under the lock ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
