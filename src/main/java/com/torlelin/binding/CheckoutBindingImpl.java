/*
 * Wraps the review-order screen's views in SmartSwitchBinding without binding any data.
 * mapBindings collects 13 slots from the tree, and the constructor casts slots 1 to 12 to the
 * base's views in order. invalidateAll sets the single flag and requests a rebind. executeBindings
 * then only clears the flag, because no variable is accepted and no field is observed.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_review_order to SmartSwitchBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 12 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class CheckoutBindingImpl extends SmartSwitchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public CheckoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 13 slots: the root at 0 and the base's twelve views at 1 to 12; each cast must match the
        // view type in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 observed fields, so onFieldChange is never reached with work to do.
        super(bindingComponent, root, 0, (com.torlelin.view.custom.UniToolbarView) bindings[1],
                (com.torlelin.view.custom.SmartButton) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.RelativeLayout) bindings[6],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[7],
                (android.widget.ScrollView) bindings[8],
                (androidx.appcompat.widget.SwitchCompat) bindings[9],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used; it is set here and cleared in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call reports that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass writes nothing, so hasPendingBindings turns false without any view changing.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
