/*
 * Binds a list screen layout to AppBarListBinding, including a nested filter-header layout whose
 * binding is handed to the superclass as a SearchEditBinding and read back as pullRefreshHeader.
 * The outer and nested bindings are kept in step: invalidateAll, hasPendingBindings and
 * executeBindings each forward to pullRefreshHeader after handling this binding's own mDirtyFlags.
 * The constructor registers the nested binding through setContainedBinding, and a change reported
 * for it on local field 0 sets bit 0x1 here.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class InquiriesBinding extends AppBarListBinding {
    // variables
    private long mDirtyFlags = -1;

    // views
    private final RelativeLayout root;

    public InquiriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the layout list_header_filters is included inside the view in slot 1 and
        // that its binding goes to slot 2 of the mapped array. Slot 2 is where the constructor
        // reads the SearchEditBinding from.
        sIncludes.setIncludes(1
                , new String[]{"list_header_filters"}
                , new int[]{2}
                , new int[]{R.layout.list_header_filters});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.rlFakeBackground, 4);
        sViewsWithIds.put(R.id.llEmptySearch, 5);
        sViewsWithIds.put(R.id.toolbar_shadow, 6);
        sViewsWithIds.put(R.id.llEmptyList, 7);
        sViewsWithIds.put(R.id.tvEmptyListDescription, 8);
        sViewsWithIds.put(R.id.swipeContainer, 9);
        sViewsWithIds.put(R.id.rvInquiries, 10);
        sViewsWithIds.put(R.id.pbLoadingPage, 11);
    }

    private boolean onChangeFilterHeader(SearchEditBinding filterHeader, int fieldId) {
        // Field id 0 stands for a change to the whole observed object. It sets bit 0x1 and returns
        // true so a rebind is scheduled; any other field id is ignored.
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
        // The outer binding counts as pending whenever the included header still has unbound
        // changes, even when its own flags are clear.
        if (pullRefreshHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        pullRefreshHeader.invalidateAll();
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
                return onChangeFilterHeader((SearchEditBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included header's pending bindings after this binding's flags are cleared, so
        // one executePendingBindings call on the outer binding also updates the header.
        executeBindingsOn(pullRefreshHeader);
    }

    private InquiriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.torlelin.view.custom.UniToolbarView) bindings[3]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
                , (android.widget.RelativeLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (SearchEditBinding) bindings[2]
        );
        this.appBar.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.pullRefreshHeader);
        setRootTag(root);
        invalidateAll();
    }
}
