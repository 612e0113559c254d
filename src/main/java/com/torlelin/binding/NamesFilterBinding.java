/*
 * Holds the views of a name filter screen under a RelativeLayout root, and setVariable rejects
 * every variable id. One observable slot is handled as a NameServerSelectPresenter, and its
 * fieldId-0 changes set bit 0x1. executeBindings only clears the flags, so no view is updated by a
 * rebind.
 */
package com.torlelin.binding;

import android.view.View;

import com.torlelin.R;

public class NamesFilterBinding extends ToolbarActionsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are found by id, and slot 0 is the root, so mapBindings gets 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llBottomContainer, 2);
        sViewsWithIds.put(R.id.btBigApply, 3);
        sViewsWithIds.put(R.id.btReset, 4);
        sViewsWithIds.put(R.id.btApply, 5);
        sViewsWithIds.put(R.id.rvNames, 6);
        sViewsWithIds.put(R.id.viewError, 7);
        sViewsWithIds.put(R.id.pbLoading, 8);
    }
    /**
     * 0x2 marks a full invalidate and 0x1 a presenter change; the -1 lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NamesFilterBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NamesFilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: the button in slot
        // 5 comes before those in slots 3 and 4.
        super(bindingComponent, root, 1
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.torlelin.view.custom.ViewError) bindings[7]
            );
        // The root is passed to the superclass as emptyContainer, and this clears the tag used to
        // locate it.
        this.emptyContainer.setTag(null);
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
        // Every id is rejected, so setting any variable on this binding returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bit selects any work, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only handled slot; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onFilterStateChanged((com.torlelin.presenter.NameServerSelectPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onFilterStateChanged(com.torlelin.presenter.NameServerSelectPresenter presenter, int fieldId) {
        // fieldId 0 sets 0x1 and returns true so a rebind is scheduled; other ids are ignored.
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
