/*
 * Holds the views of a layout with a switch and a save button. It has no variables and no observed
 * fields, so binding only clears the dirty flags. The constructor maps eight slots, passes them to
 * the superclass and schedules one rebind. executeBindings then resets mDirtyFlags, and after that
 * hasPendingBindings reports false.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torlelin.R;

public class BrokeredSettingsBindingImpl extends SettingsBinding8  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot except 0, the coordinator root, is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.rlBrokered, 2);
        sViewsWithIds.put(R.id.tvBrokeredDescription, 3);
        sViewsWithIds.put(R.id.switchBrokered, 4);
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.llBottomContainer, 6);
        sViewsWithIds.put(R.id.btSave, 7);
    }

    /**
     * All bits are set at first. The constructor's invalidateAll reduces this to 1, and
     * executeBindings reduces it to 0.
     */
    private long mDirtyFlags = -1L;

    public BrokeredSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BrokeredSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's lookup tag now that a field holds it.
        this.coordinatorLayout.setTag(null);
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
            // Bit 0x1 is the only flag, and it only records that a pass is pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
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
        // There are no expressions to evaluate. The pass just clears the flags under the lock that
        // the writers also take.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
