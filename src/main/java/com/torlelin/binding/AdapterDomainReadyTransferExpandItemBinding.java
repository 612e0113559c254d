/*
 * Binds one row's title text from a DomainTitleViewModel. A view model set through setViewModel or
 * setVariable marks dirty bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2.
 * executeBindings later takes and clears those bits under the object's lock and, if either is set,
 * copies getDomainTitle into the title view.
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
 * Binds layout adapter_domain_ready_transfer_expand_item: slot 0 is the root and slot 1 the
 * domain's title, tagged "binding_1" in the layout. The variable is a DomainTitleViewModel.
 */
public class AdapterDomainReadyTransferExpandItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, so the
     * first pass always runs.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final TextView domainTitle;
    @Nullable
    protected com.torlelin.model.detail.DomainTitleViewModel mViewModel;

    public AdapterDomainReadyTransferExpandItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 for the root and 1 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterDomainReadyTransferExpandItemBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.domainTitle = (TextView) bindings[1];
        // Clearing the tag drops the "binding_1" marker that mapBindings used to find the view.
        this.domainTitle.setTag(null);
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
        // Only variable id 88 is recognised. Any other id returns false, so the caller knows the
        // value was not taken.
        if (88 == variableId) {
            setViewModel((com.torlelin.model.detail.DomainTitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.torlelin.model.detail.DomainTitleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The id notified matches the one accepted by setVariable.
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
            // Flags are taken and reset in one locked step, so a setViewModel that runs during
            // binding sets a fresh bit and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.model.detail.DomainTitleViewModel viewModel = mViewModel;
        // Mask 0x3 covers both the view-model bit and the full-invalidation bit. With a null view
        // model nothing is written, so the title keeps the text it last showed.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainTitle, viewModel.getDomainTitle());
        }
    }
}
