/*
 * Binds a settings layout with one switch row, a subtitle, a cancel button and a toolbar to
 * BaseSwitchBinding. Its executeBindings writes to a view: whenever bit 0x1 is dirty it applies a
 * custom font to labelView. The constructor's invalidateAll sets that bit, so the font is applied
 * on the first bind and again after any later invalidateAll.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class RemoveQuotedBinding extends BaseSwitchBinding {

    // variables
    private long mDirtyFlags = -1;

    public RemoveQuotedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is absent from this map because labelView, passed from slot 1, is found by its
        // binding tag in the layout, which is why the constructor clears that tag. Ids fill slots
        // 2 to 10, so mapBindings gets 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.llMainContainer, 3);
        sViewsWithIds.put(R.id.tvSubtitle, 4);
        sViewsWithIds.put(R.id.rlRemoveQuoted, 5);
        sViewsWithIds.put(R.id.tvRemoveQuoted, 6);
        sViewsWithIds.put(R.id.switchRemoveQuoted, 7);
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(R.id.llBottomContainer, 9);
        sViewsWithIds.put(R.id.btCancel, 10);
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
        // The flags are copied and reset under the lock, then acted on outside it, so a change
        // flagged while the views are being updated is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.torlelin.manager.ViewBindings.setCustomFont(this.labelView, "Roboto-Medium");
        }
    }


    private RemoveQuotedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torlelin.view.custom.UniToolbarView) bindings[8]
                , (android.widget.Button) bindings[10]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.coordinator.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
