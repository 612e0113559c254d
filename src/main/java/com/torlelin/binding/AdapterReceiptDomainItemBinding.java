/*
 * Fills a receipt row with an invoice item's display name and price text. setItem, or setVariable
 * with id 88, stores the item and sets a dirty bit. executeBindings later takes and clears the
 * bits under the object's lock, then copies the item's two strings into the views.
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
 * Binds layout adapter_receipt_domain_item: slot 0 is the root and slots 1 and 2 the item's name and price, each tagged "binding_<slot>" in the layout.
 * The variable, set through setItem, is a InvoiceItemViewModel.
 */
public class AdapterReceiptDomainItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @Nullable
    protected com.torlelin.model.detail.InvoiceItemViewModel mItem;

    public AdapterReceiptDomainItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 3 sizes the mapped-view array: the root plus two tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterReceiptDomainItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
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
            setItem((com.torlelin.model.detail.InvoiceItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.torlelin.model.detail.InvoiceItemViewModel item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending invalidation bit, so right after construction the flags become
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only setItem and invalidateAll mark the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a setItem that lands after the snapshot
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.InvoiceItemViewModel item = mItem;
        // Mask 0x3 matches either bit. With a null item the block is skipped and the views keep
        // their last text.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, item.getDisplayName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, item.getPriceText());
        }
    }
}
