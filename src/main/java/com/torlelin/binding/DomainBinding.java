/*
 * Holds the views of a layout with a root RelativeLayout and a tvDomain text view, and no binding
 * variables. mapBindings fills two slots: the root at 0 and tvDomain at slot 1, as set in
 * sViewsWithIds. The text view is passed to the superclass. setVariable and onFieldChange return
 * false for every input, and executeBindings only clears the flag set by invalidateAll, so nothing
 * in this class writes to the views.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class DomainBinding extends TextPlaceholderBinding {


    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDomain, 1);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    public DomainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private DomainBinding(DataBindingComponent bindingComponent, View root, Object[] varList) {
        // The 0 means no observable fields are tracked, which is why onFieldChange can return
        // false unconditionally.
        super(bindingComponent, root, 0
                , (TextView) varList[1]
        );
        this.mboundView0 = (RelativeLayout) varList[0];
        this.mboundView0.setTag(null);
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
            // Clearing the flag makes hasPendingBindings report false once the scheduled pass has
            // run.
            mDirtyFlags = 0;
        }
    }
}
