/*
 * Fills an order history row from an InvoiceViewModel kept in the base class's mViewModel field.
 * Two dirty bits are used: 0x2 from invalidateAll and 0x1 from setViewModel, and executeBindings
 * runs when either is set, as mask 0x3 checks. The model is not observed (field count 0), so a
 * pass happens only after setViewModel or invalidateAll. With a null model that pass writes
 * nothing.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_order_history to InvoiceBinding. Slot 0 is the root; the views of the base take slots 1 to 3
 * in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag); slots 4
 * and 5 are the row's date and status.
 */
public class AdapterOrderHistoryBinding extends InvoiceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    public AdapterOrderHistoryBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root, the three base views in slots 1 to 3, and the two extra text views
        // in slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterOrderHistoryBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        this.layoutRoot.setTag(null);
        this.textInvoice.setTag(null);
        this.textPrice.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after construction the flags are 0x2; a later setViewModel makes them 0x3,
            // and one pass clears both.
            mDirtyFlags = 0x2L;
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
        // Refuses every id, including 88, so callers must use setViewModel to give this row its
        // model.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a setViewModel during the pass sets bit 0x1 again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.InvoiceViewModel viewModel = mViewModel;
        // the row shows the document's number, total, date and status, and a tap opens its receipt
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInvoice, viewModel.getDocumentTitle());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrice, viewModel.getTotalText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModel.getCompletedDateText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModel.getStatus());
            this.mboundView5.setTextColor(viewModel.getStatusColor());
            // The click reference is bound to the model of this pass; a new model takes over
            // clicks only after its own pass runs.
            this.layoutRoot.setOnClickListener(viewModel::onOpenDocument);
        }
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.InvoiceViewModel value) {
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
