/*
 * Binds a layout given as an array of root views, containing a Toolbar and a line view, to
 * ToolbarBinding3's fields. Views are searched across the whole roots array, the first root
 * becomes the superclass root, and every root is tagged. Nothing is data-bound afterwards.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding4 extends ToolbarBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ToolbarBinding4(DataBindingComponent bindingComponent, View[] roots) {
        // Two slots and no id map, so the toolbar (0) and the line (1) are found by binding tags
        // across the roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding4(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the single root the superclass needs; the line is passed first to
        // match the superclass parameter order.
        super(bindingComponent, roots[0], 0
            , (View) bindings[1]
            , (Toolbar) bindings[0]
            );
        this.line.setTag(null);
        this.toolbar.setTag(null);
        // The array form of setRootTag tags each root, so this binding can be found from any of
        // them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and schedules a pass that just clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
