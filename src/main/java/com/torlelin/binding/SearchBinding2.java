/*
 * Binds a search header: an edit field with a clear icon, order and filter rows, a loading bar and
 * several TextViews, all passed to SearchEditBinding. Its only dynamic step is styling.
 * invalidateAll raises bit 0x1, and executeBindings then passes the Roboto-Medium font name to
 * ViewBindings.setCustomFont for titleText and subtitleText. Nothing else marks the binding dirty.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;
import com.torlelin.manager.ViewBindings;

public class SearchBinding2 extends SearchEditBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-mapped children take slots 3 to 9. Slots 0 to 2 are left out of the table, and the
     * constructor clears the tags of three superclass views after mapping, for 10 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This class has no view fields of its own: the root and every child live in
     * SearchEditBinding.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.rlOrder, 6);
        sViewsWithIds.put(R.id.tvOrderByValue, 7);
        sViewsWithIds.put(R.id.rlFilter, 8);
        sViewsWithIds.put(R.id.pbLoadingDomains, 9);
    }

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the parent like any child rather than kept in a field
        // here.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.CustomEditText) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[3], (androidx.core.widget.ContentLoadingProgressBar) bindings[9], (android.widget.RelativeLayout) bindings[8], (android.widget.RelativeLayout) bindings[0], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7]);
        this.firstPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Fonts are applied only when invalidateAll has run since the last pass. With flags of 0
        // the method does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setCustomFont(this.titleText, "Roboto-Medium");
            ViewBindings.setCustomFont(this.subtitleText, "Roboto-Medium");
        }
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

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
