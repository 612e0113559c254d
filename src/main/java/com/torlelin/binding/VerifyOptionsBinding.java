/*
 * Gives the verification options screen typed references to its toolbar, header and bottom
 * containers, two switches with their text views, and a Verify button in a CoordinatorLayout root.
 * The constructor maps ten slots, passes all of them to SwitchSettingsBinding, clears the root tag
 * and queues one pass. No variables or observed fields exist, so that pass only clears the dirty
 * flag and never reads the switch states.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

public class VerifyOptionsBinding extends SwitchSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 come from ids, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.llHeader, 2);
        sViewsWithIds.put(R.id.llBottomContainer, 3);
        sViewsWithIds.put(R.id.tvOpt, 4);
        sViewsWithIds.put(R.id.tvLearnMore, 5);
        sViewsWithIds.put(R.id.switchOpt, 6);
        sViewsWithIds.put(R.id.tvTerms, 7);
        sViewsWithIds.put(R.id.switchTerms, 8);
        sViewsWithIds.put(R.id.btVerify, 9);
    }
    private long mDirtyFlags = -1L;

    public VerifyOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The length 10 covers the root plus nine mapped views. For example, switchTerms lands in
        // bindings[8] and is the second SwitchCompat argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VerifyOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the Verify button from slot 9 comes second,
        // and the root from slot 0 third.
        super(bindingComponent, root, 0
            , (com.torlelin.view.custom.UniToolbarView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // The root reached the superclass as coordinatorLayout, so its tag is cleared through that
        // field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has nothing to apply and just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
