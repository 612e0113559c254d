/*
 * Binds a card-wallet screen layout to WalletCardsBinding, including a nested detail layout whose
 * binding is passed on as a DoubleButtonBinding and reached afterwards through rlDetailView.
 * Invalidation, pending checks and execution each cover both the outer mDirtyFlags and the nested
 * binding. The constructor registers the nested binding as a contained binding.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class PostboardBinding extends WalletCardsBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The included layout view_postboard_detail sits directly in the root (slot 0), and its
        // binding takes slot 1. With ids in slots 2 to 8, the array needs 9 slots.
        sIncludes.setIncludes(0
                , new String[]{"view_postboard_detail"}
                , new int[]{1}
                , new int[]{R.layout.view_postboard_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cardWallet, 4);
        sViewsWithIds.put(R.id.viewAnchor, 5);
        sViewsWithIds.put(R.id.pbLoading, 6);
        sViewsWithIds.put(R.id.gestureViewBottom, 7);
        sViewsWithIds.put(R.id.gestureViewTop, 8);
    }

    // variables
    private long mDirtyFlags = -1;

    // views
    private final ConstraintLayout root;

    public PostboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private boolean onChangePostboard(DoubleButtonBinding postboardDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rlDetailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding as well means that a full rebind of this screen also
        // redraws the detail panel.
        rlDetailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePostboard((DoubleButtonBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlDetailView);
    }

    private PostboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[2]
                , (com.torlelin.view.custom.CardWalletView) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
                , (DoubleButtonBinding) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.Space) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registering the nested binding as contained means a rebind that the nested binding
        // requests is passed up to this outer binding.
        setContainedBinding(this.rlDetailView);
        setRootTag(root);
        invalidateAll();
    }
}
