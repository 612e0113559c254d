/*
 * Holds the views of a layout with a LinearLayout root and a tvTitle text view, and no binding
 * variables. mapBindings fills two slots, the root at 0 and tvTitle at slot 1 from sViewsWithIds.
 * Both views go to the superclass, as container and the text view. setVariable and onFieldChange
 * return false for every input, and executeBindings only clears the flag set by invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class TitleBinding2 extends LinearTextBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    private long mDirtyFlags = -1L;


    private static final ViewDataBinding.IncludedLayouts includes = null;
    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The root itself is passed as container, so there is no separate root field in this
        // class.
        super(bindingComponent, root, 0
                , (LinearLayout) varList[0]
                , (TextView) varList[1]
        );
        // Only the root had a layout tag; tvTitle was located by id.
        this.container.setTag(null);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
