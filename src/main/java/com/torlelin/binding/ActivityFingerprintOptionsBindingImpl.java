/*
 * Builds the fingerprint options binding from an inflated view tree and runs the data-binding
 * cycle with no variables. The public constructor has mapBindings collect the views into a
 * four-slot array. The private one casts slots 1 to 3 into the base fields and calls invalidateAll
 * to schedule one pass. Every pass only clears mDirtyFlags, because executeBindings writes nothing
 * to the views.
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
 * Binds layout activity_fingerprint_options to ActivityFingerprintOptionsBinding: slot 0 is the root, and each
 * view with an id takes the slot that sViewsWithIds gives it.
 */
public class ActivityFingerprintOptionsBindingImpl extends ActivityFingerprintOptionsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array from mapBindings; these slots must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.rlFingerprint, 2);
        sViewsWithIds.put(R.id.switchFingerprint, 3);
    }
    /**
     * Starts at -1 with all bits set, so the binding reports pending work until invalidateAll
     * narrows it to 0x1 and a pass clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ActivityFingerprintOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 4 covers the root in slot 0 plus the three slots listed in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityFingerprintOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (android.widget.RelativeLayout) bindings[2],
                (androidx.appcompat.widget.SwitchCompat) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first so that setRootTag can store this binding on the root,
        // where it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a flag write from interleaving with the clear in executeBindings on
        // another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id because this binding declares no variables.
     */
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
        // Clearing the flags is the whole pass, so hasPendingBindings turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
