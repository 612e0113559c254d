/*
 * Shows a domain name and its price text from a DomainCheckoutViewModel in the base's two text
 * views. The view model comes in through setViewModel, which sets the single dirty bit and queues
 * a rebind. executeBindings reads and clears the bit under the lock and writes both texts.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_review_order_item to TwoTextBinding3. Slot 0 is the root; the views of the
 * base take slots 1 to 2 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterReviewOrderItemBinding extends TwoTextBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One bit, 0x1, covers both a new view model and a full invalidation.
     */
    private long mDirtyFlags = -1;

    public AdapterReviewOrderItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root and the two text views handed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterReviewOrderItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // The root's slot-0 tag is cleared as well as the tags of the two texts.
        root.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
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
        // No variable id is accepted here, so setViewModel is the only way to supply the model.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.ui.domain.DomainCheckoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No property-change notice is sent; only a rebind is requested.
        requestRebind();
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
            // Reading and resetting under one lock keeps a concurrent setViewModel's bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.torlelin.ui.domain.DomainCheckoutViewModel viewModel = mViewModel;
        CharSequence domainName = null;
        CharSequence priceText = null;

        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            domainName = viewModel.getDomainName();
            priceText = viewModel.getPriceText();
        }
        // This runs whatever the model is, so a null model sets both texts to null.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, domainName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, priceText);
        }
    }
}
