/*
 * Binds a search bar that has no variables. The constructor maps six slots, passes the five views
 * to the base, clears their tags and schedules one pass; every later pass only clears the dirty
 * flags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout search_bar to AbstractSearchBinding. Slot 0 is the root; the views of the base take
 * slots 1 to 5 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class SearchBarBinding2 extends AbstractSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public SearchBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, then an edit field, an image button, an image view, a second
        // image button and a relative layout at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.torlelin.view.custom.CustomEditText) bindings[1],
                (android.widget.ImageButton) bindings[2], (android.widget.ImageView) bindings[3],
                (android.widget.ImageButton) bindings[4],
                (android.widget.RelativeLayout) bindings[5]);
        // Clears the mapping tags from the root and all five captured views; setRootTag then
        // stores the binding itself on the root.
        root.setTag(null); etSearch.setTag(null); ivClean.setTag(null); searchIcon.setTag(null); ivFilter.setTag(null); searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only marks a first pass as pending; no data bit exists here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; there is nothing to write.
            mDirtyFlags = 0;
        }
    }
}
