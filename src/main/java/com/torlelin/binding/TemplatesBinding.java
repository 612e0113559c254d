/*
 * Maps rvTemplates to slot 1 and keeps the RelativeLayout root from slot 0 in a private field; the
 * parent receives only the RecyclerView. The constructor clears the root's tag, registers the
 * binding on the root and calls invalidateAll. Its flag of 1 makes hasPendingBindings true until
 * executeBindings runs.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlelin.R;

/**
 * Binds a layout holding one RecyclerView. Nothing is observed, so executeBindings only clears the
 * flag.
 */
public class TemplatesBinding extends RecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Kept here because the parent constructor takes only the RecyclerView.
     */
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.rvTemplates, 1);
    }

    public TemplatesBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any layout variable on this binding has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private TemplatesBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (RecyclerView) views[1]);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
