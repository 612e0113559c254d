/*
 * Builds the referral binding from an inflated view tree. mapBindings places the root in slot 0
 * and the ten id-bearing views in slots 1 to 10 of an eleven-slot array. The private constructor
 * casts those slots into the base fields, clears the root's tag, records the binding on the root
 * and schedules one pass with invalidateAll. The binding has no variables or observable fields, so
 * each pass only resets mDirtyFlags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlelin.R;

/**
 * Binds layout activity_referral to ActivityReferralBinding: slot 0 is the root, and each
 * view with an id takes the slot that sViewsWithIds gives it.
 */
public class ActivityReferralBindingImpl extends ActivityReferralBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run in the same order as the base constructor's parameters, from toolbar at
        // 1 to llMessage at 10.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewError, 2);
        sViewsWithIds.put(R.id.llText, 3);
        sViewsWithIds.put(R.id.tvRefTitle, 4);
        sViewsWithIds.put(R.id.tvRefText, 5);
        sViewsWithIds.put(R.id.tvRefCode, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.grid, 8);
        sViewsWithIds.put(R.id.llBottomContainer, 9);
        sViewsWithIds.put(R.id.llMessage, 10);
    }
    /**
     * Begins at -1, all bits set, so hasPendingBindings is true even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityReferralBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array size of 11 is one root slot plus ten id slots.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityReferralBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 4 to 7 are four TextViews in a row, so tvRefTitle, tvRefText, tvRefCode and
        // tvBalance are told apart only by slot index.
        super(bindingComponent, root, 0,
                (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (com.torlelin.view.custom.ViewError) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.GridLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks bit 0x1 and schedules the first pass, so the binding starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled after the lock is released, so the scheduled pass does not wait
        // on this method's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so callers get false for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets all flags; nothing else happens during a pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
