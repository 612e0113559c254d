/*
 * Maps a search screen of nine views, with a ConstraintLayout at slot 0, into SearchListBinding
 * fields. No data is bound because there are no variables or observed fields. invalidateAll sets
 * the one full-rebind bit, and executeBindings merely clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SearchBinding extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 8; slot 0 is the root, passed to the base class as a ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.searchResult, 3);
        sViewsWithIds.put(R.id.rvDomains, 4);
        sViewsWithIds.put(R.id.viewError, 5);
        sViewsWithIds.put(R.id.llSuggestions, 6);
        sViewsWithIds.put(R.id.rvSuggestions, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8; the casts in the private constructor rely on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.torlelin.view.custom.SearchBarView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.torlelin.view.custom.ViewError) bindings[5]
        );
        // Clears the tag left on footerLayout after mapping.
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules the first pass.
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): full rebind
    */
}
