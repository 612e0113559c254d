/*
 * Shows a single styled domain name from a DomainPriceViewModel in one TextView. Setting the model
 * marks bit 0x1 dirty, and executeBindings copies getDomainNameSpan into the label; the span is
 * passed as a CharSequence, so any styling it carries reaches the view.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain_expand_item to TextBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 1 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterDomainExpandItemBinding extends TextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterDomainExpandItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: the root at 0 and the label at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdapterDomainExpandItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        this.label.setTag(null);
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
        if (88 == variableId) {
            // Only id 88 is handled; the cast throws ClassCastException if that id is given
            // anything but a DomainPriceViewModel.
            setTextModel((com.torlelin.viewmodel.DomainPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextModel(@Nullable com.torlelin.viewmodel.DomainPriceViewModel textModel) {
        this.textModel = textModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(88) lets observers of this binding see the variable change, and
        // requestRebind then schedules the pass that reads it.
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
            // Reading and clearing in one locked step keeps a concurrent setTextModel from being
            // lost, because its bit is set again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torlelin.viewmodel.DomainPriceViewModel textModel = this.textModel;
        CharSequence domainNameSpan = null;

        // A null model still runs the write below with null, which empties the label rather than
        // leaving the last domain shown.
        if ((dirtyFlags & 0x1L) != 0 && textModel != null) {
            domainNameSpan = textModel.getDomainNameSpan();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, domainNameSpan);
        }
    }
}
