/*
 * Holds the views of a domain list screen under a ConstraintLayout root, all found by id, and
 * accepts a DomainSelectionPresenter as variable 88 without binding any view to it. Dirty bits
 * come from invalidateAll (0x2) and from slot-0 field changes (0x1). executeBindings only clears
 * them, so a rebind changes no view.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class DomainsBinding extends SearchListBinding2  {

    /**
     * There are no included layouts, so mapBindings relies only on the id map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are filled by id, and the root in slot 0 brings the count passed to
        // mapBindings to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.lineTop, 3);
        sViewsWithIds.put(R.id.swipeContainer, 4);
        sViewsWithIds.put(R.id.rvDomains, 5);
        sViewsWithIds.put(R.id.viewError, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.pbLoadingPage, 8);
        sViewsWithIds.put(R.id.llInfo, 9);
    }
    /**
     * 0x2 marks a full invalidate and 0x1 a presenter field change. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DomainsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DomainsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, handled in onFieldChange as a DomainSelectionPresenter.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.torlelin.view.custom.SearchBarView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.torlelin.view.custom.ViewError) bindings[6]
            );
        // Clears the tag that was used to locate the root container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // A value under id 88 must be a DomainSelectionPresenter or the cast throws; other ids
        // return false.
        if (88 == variableId) {
            setViewModel((com.torlelin.cart.DomainSelectionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing reads the flags, so clearing them is the whole pass, and hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // The view model is not bound by this layout.
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.torlelin.cart.DomainSelectionPresenter ViewModel) {
        // Stores the presenter only: no observation is registered and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result lets the base class request a rebind, although executeBindings then
        // updates no view.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.torlelin.cart.DomainSelectionPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(com.torlelin.cart.DomainSelectionPresenter ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
