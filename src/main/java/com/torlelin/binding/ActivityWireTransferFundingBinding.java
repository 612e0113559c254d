/*
 * Binds the wire-transfer funding layout directly on ViewDataBinding and declares its six view
 * fields itself. mapBindings fills a seven-slot array from views tagged "binding_<slot>". The
 * private constructor casts slots 1 to 6 into the fields, records the binding on the root and
 * schedules one pass. No variables or observable fields are bound, so each pass only clears
 * mDirtyFlags.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout activity_wire_transfer_funding. Slot 0 is the root; the views of the base take slots
 * 1 to 0 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class ActivityWireTransferFundingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    @NonNull
    public final android.widget.Button btExport;
    @NonNull
    public final android.widget.LinearLayout llWireData;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvReference;
    @NonNull
    public final android.widget.TextView tvHeader;

    public ActivityWireTransferFundingBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root at 0 plus the six views held in fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityWireTransferFundingBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 0 local fields means no observable is registered, so onFieldChange is never asked to
        // act.
        super(bindingComponent, root, 0);
        // The fields must be assigned here because they are final. tvAmount, tvReference and
        // tvHeader are all TextViews, so swapping slots 4 to 6 would compile but point each field
        // at another view.
        this.toolbar = (com.torlelin.view.custom.UniToolbarView) bindings[1];
        this.btExport = (android.widget.Button) bindings[2];
        this.llWireData = (android.widget.LinearLayout) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvReference = (android.widget.TextView) bindings[5];
        this.tvHeader = (android.widget.TextView) bindings[6];
        // Records this binding on the root view after the fields are set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running it, so the views are not touched on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag is set, starting with -1 and then 0x1, until a pass clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags; the views keep what the layout set.
            mDirtyFlags = 0;
        }
    }
}
