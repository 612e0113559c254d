/*
 * Binds the inquiries list layout to SearchListBinding3. mapBindings collects twelve views into an
 * array, eleven of them go to the superclass, and the RelativeLayout at index 0 is kept as the
 * root. No variables or observable fields are bound, so the dirty flag only records whether the
 * pass after invalidateAll has run yet.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlelin.R;
import com.torlelin.view.custom.SearchBarView;
import com.torlelin.view.custom.UniToolbarView;

public class InquiriesBindingImpl extends SearchListBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the view array, filled by the static block when the class loads
     * and so before any constructor uses it. For example R.id.rvInquiries maps to 6, which the
     * constructor casts to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public InquiriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 12 is the array size: slot 0 for the root plus slots 1 to 11 from the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private InquiriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The casts follow the superclass constructor's parameters, not slot order. lineTop in
        // slot 4 is passed as a plain View, and the 0 means no observable fields.
        super(bindingComponent, view, 0, (UniToolbarView) os[1], (Button) os[9], (Button) os[11], (View) os[4], (LinearLayout) os[3], (LinearLayout) os[7], (LinearLayout) os[10], (RecyclerView) os[6], (SearchBarView) os[2], (SwipeRefreshLayout) os[5], (TextView) os[8]);
        this.mRoot = (RelativeLayout) os[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any value other than 0 keeps hasPendingBindings true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ID is accepted, so setting any variable returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.llEmpty, 3);
        sViewsWithIds.put(R.id.lineTop, 4);
        sViewsWithIds.put(R.id.swipeContainer, 5);
        sViewsWithIds.put(R.id.rvInquiries, 6);
        sViewsWithIds.put(R.id.llEmptyList, 7);
        sViewsWithIds.put(R.id.tvEmptyListDescription, 8);
        sViewsWithIds.put(R.id.btManageMarketDomains, 9);
        sViewsWithIds.put(R.id.llEmptySearch, 10);
        sViewsWithIds.put(R.id.btClearFilters, 11);
    }
}
