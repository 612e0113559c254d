/*
 * Wraps a layout whose only view is a TextView that is also the root. sViewsWithIds is null, so
 * mapBindings fills one slot from the view's binding tag, and that view goes to the superclass as
 * textView. There are no variables or observed fields. invalidateAll sets one bit that keeps
 * hasPendingBindings true until executeBindings clears it.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding2 extends TextViewBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;


    private static final ViewDataBinding.IncludedLayouts includes = null;
    public SimpleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }

    private SimpleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] varList) {
        super(bindingComponent, root, 0
                , (TextView) varList[0]
        );
        // The root is the text view itself, so this clears the root's layout tag before setRootTag
        // attaches the binding to it.
        this.textView.setTag(null);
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
            mDirtyFlags = 0x1L;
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
        // Nothing is bound, so a pass only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
