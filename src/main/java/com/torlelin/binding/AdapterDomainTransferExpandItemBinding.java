/*
 * Binds an expandable row's title from a DomainTitleViewModel held in the base's mDomain field.
 * setDomain, reached directly or through setVariable with id 88, stores the model, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits and writes the title text. Slot
 * 1 goes to the base constructor and slot 2 is the title view kept here.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain_transfer_expand_item to DomainTransferItemBinding. Slot 0 is the
 * root; the views of the base take slots 1 to 1 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag),
 * and slot 2 is the domain's title.
 */
public class AdapterDomainTransferExpandItemBinding extends DomainTransferItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Private, unlike the base's view, so only this class writes to it.
     */
    private final android.widget.TextView domainTitle;
    private long mDirtyFlags = -1;

    public AdapterDomainTransferExpandItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root, the base's view and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterDomainTransferExpandItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The third argument 0 means the base observes no fields, matching onFieldChange always
        // returning false.
        super(bindingComponent, root, 0, (android.view.View) bindings[1]);
        this.domainTitle = (android.widget.TextView) bindings[2];
        this.domainTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit serves both a full invalidation and a new domain.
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
        if (88 == variableId) {
            setDomain((com.torlelin.model.detail.DomainTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDomain(@Nullable com.torlelin.model.detail.DomainTitleViewModel domain) {
        this.mDomain = domain;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one domain even if setDomain runs meanwhile.
        com.torlelin.model.detail.DomainTitleViewModel domain = this.mDomain;
        CharSequence domainDomainTitle = null;
        // The title is written on every dirty pass. With a null domain it is set to null, which
        // clears it.
        if ((dirtyFlags & 0x1L) != 0) {
            if (domain != null) {
                domainDomainTitle = domain.getDomainTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainTitle, domainDomainTitle);
        }
    }
}
