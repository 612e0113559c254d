/*
 * Binds one transfer-history row to a TransferJobViewModel. setVariable routes id 88 to
 * setViewModel, which stores the model, sets the dirty bit, notifies id 88 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and, when the bit is set and a model
 * is present, writes the status label and its color, the job name, and a click listener on the row
 * root.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_account_transfer_history_item to SingleTextBinding2. Slot 0 is the root; the
 * views of the base take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class PriceItemBindingImpl extends SingleTextBinding2 {
    /**
     * A private handle on slot 1, the same view the base receives as its first TextView.
     */
    private final android.widget.TextView subtitleText;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public PriceItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PriceItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.subtitleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 88 is the only one taken; any other id returns false and leaves the stored model
        // untouched.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.TransferJobViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.model.detail.TransferJobViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.TransferJobViewModel viewModel = this.viewModel;
        // With a null model nothing is written, so the views keep whatever an earlier model set,
        // including the click listener.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            // the status above, the job's name below; the row opens the job's details
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModel.getStatusLabel());
            this.subtitleText.setTextColor(viewModel.getStatusColor());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel.getJobName());
            // The method reference is bound to the model read above, so a later setViewModel
            // replaces the listener on its own pass.
            getRoot().setOnClickListener(viewModel::onTransferClick);
        }
    }
}
