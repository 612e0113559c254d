/*
 * Shows a domain name in a removal row and wires the delete button to the item's onDeleteClick.
 * setViewModel, or setVariable with id 88, stores the ValidateDomainItem and sets a dirty bit.
 * executeBindings takes and clears the bits under the object's lock, then writes the name and the
 * listener.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_remove_domain: slot 0 is the root, slot 1 the domain's name and slot 2 the
 * delete button, each tagged "binding_<slot>" in the layout. The variable is a ValidateDomainItem.
 */
public class AdapterRemoveDomainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 marks a new item and 0x2 a full invalidation. The constructor's invalidateAll leaves
     * 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView domainText;
    @NonNull
    public final View deleteButton;
    @Nullable
    protected com.torlelin.f.q1.market.ValidateDomainItem mViewModel;

    public AdapterRemoveDomainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root, the domain text and the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterRemoveDomainBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.domainText = (TextView) bindings[1];
        this.domainText.setTag(null);
        // The cast is to plain View, so any view type tagged binding_2 serves as the button.
        this.deleteButton = (View) bindings[2];
        this.deleteButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((com.torlelin.f.q1.market.ValidateDomainItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.torlelin.f.q1.market.ValidateDomainItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding of property 88 before queueing the rebind.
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
            // The reset happens under the same lock as the read, so a concurrent setViewModel
            // keeps its bit.
            mDirtyFlags = 0;
        }
        com.torlelin.f.q1.market.ValidateDomainItem viewModel = mViewModel;
        // Runs on either bit. A null item skips the block, so the old name and delete listener
        // stay.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainText, viewModel.getDomain());
            // A new listener is built on each pass, bound to the current item's onDeleteClick.
            this.deleteButton.setOnClickListener(viewModel::onDeleteClick);
        }
    }
}
