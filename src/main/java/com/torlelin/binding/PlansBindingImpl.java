/*
 * Binds the plans list layout to ListBinding. mapBindings fills a seven-slot view array, six views
 * go to the superclass and the RelativeLayout at slot 0 stays as the root. With no variables or
 * observed fields, each pass only clears the dirty flag set by invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;
import com.torlelin.view.custom.UniToolbarView;
import com.torlelin.view.custom.ViewError;

public class PlansBindingImpl extends ListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this map with view IDs and their slots before any constructor passes
     * it to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRoot;

    public PlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root at 0 and six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PlansBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] os) {
        // The 0 means no observable fields. The casts follow the superclass parameters; for
        // example slot 2, from R.id.viewError, becomes the ViewError argument.
        super(bindingComponent, view, 0, (UniToolbarView) os[4], (Button) os[6], (LinearLayout) os[5], (ContentLoadingProgressBar) os[3], (RecyclerView) os[1], (ViewError) os[2]);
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
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable, so every ID returns false.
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
        // There is nothing to bind, so clearing the flag is the whole pass and hasPendingBindings
        // turns false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

    }

    static {
        sViewsWithIds.put(R.id.rvPlans, 1);
        sViewsWithIds.put(R.id.viewError, 2);
        sViewsWithIds.put(R.id.pbLoading, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.llBottomContainer, 5);
        sViewsWithIds.put(R.id.btUpdate, 6);
    }
}
