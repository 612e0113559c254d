/*
 * Holds the views of a search layout with chip input, a result list, loading indicators and a
 * bottom button area. The layout has no variables or observed fields. The constructor maps 18
 * slots, keeps the root and one text view in fields of its own, and schedules a full rebind. The
 * only binding work is setting a custom font on that text view. executeBindings does this when it
 * sees bit 0x1, which invalidateAll sets.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class SearchDomainsBindingImpl extends ChipsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 17. The constructor reads slot 0, the root, and slot 1, the
        // font-styled text view, without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMainContainer, 2);
        sViewsWithIds.put(R.id.chips_input, 3);
        sViewsWithIds.put(R.id.rlHeader, 4);
        sViewsWithIds.put(R.id.tvSelectAll, 5);
        sViewsWithIds.put(R.id.rvDomains, 6);
        sViewsWithIds.put(R.id.viewShadow, 7);
        sViewsWithIds.put(R.id.pbLoadingNextPage, 8);
        sViewsWithIds.put(R.id.tvEmptySearch, 9);
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(R.id.llBottomContainer, 11);
        sViewsWithIds.put(R.id.btContinue, 12);
        sViewsWithIds.put(R.id.llAllDomainsInMarket, 13);
        sViewsWithIds.put(R.id.ivIcon, 14);
        sViewsWithIds.put(R.id.btSearchForDomain, 15);
        sViewsWithIds.put(R.id.rlLoading, 16);
        sViewsWithIds.put(R.id.pbLoading, 17);
    }
    /**
     * The root and the text view are held only here, because the superclass constructor gets slots
     * 2 to 17.
     */
    private final RelativeLayout rootLayout;
    private final TextView titleView2;

    /**
     * All bits are set at the start; invalidateAll narrows this to 1 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public SearchDomainsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SearchDomainsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange returns false for any id.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (com.pchmn.materialchips.ChipsInput) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[1];
        // Clears the text view's lookup tag now that titleView2 holds it.
        this.titleView2.setTag(null);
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
            // Bit 0x1 is the only flag, and it means full rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because there are no variables.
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a call to invalidateAll during the pass
        // sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1: full rebind
        if ((dirtyFlags & 0x1L) != 0) {
                // Applied on each full rebind. With flags 0 nothing runs; with flags 1, 1 & 0x1 =
                // 1, so the call is made.
                com.torlelin.manager.ViewBindings.setCustomFont(this.titleView2, "Roboto-Medium");
        }
    }
}
