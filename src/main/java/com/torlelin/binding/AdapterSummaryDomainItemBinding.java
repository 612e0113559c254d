/*
 * Shows a domain's name and price text in a summary row and keeps them current by observing the
 * DomainPriceViewModel. setViewModel registers the model in observable slot 0, so its property
 * changes reach onFieldChange, which marks bit 0x1 dirty. invalidateAll uses bit 0x2 instead, and
 * executeBindings reacts to either bit. The base receives 1 as its count of observed locals, which
 * sizes the registration array that updateRegistration(0, ...) writes into.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_summary_domain_item to RelativeBinding. Slot 0 is the root; the views of the
 * base take slots 1 to 3 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterSummaryDomainItemBinding extends RelativeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterSummaryDomainItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: the root and the three views the base takes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterSummaryDomainItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        // Only the title and subtitle tags are cleared here; the layout in slot 1 is not touched.
        this.itemTitle.setTag(null);
        this.itemSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a bit distinct from the view-model bit 0x1, and the 0x3 test in
            // executeBindings still picks up a full refresh.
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
            setViewModel((com.torlelin.viewmodel.DomainPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.DomainPriceViewModel viewModel) {
        // Moves the change listener from the previous model to the new one before the field is
        // replaced.
        updateRegistration(0, viewModel);
        this.selectedItem = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change from slot 0 counts, whatever its fieldId, and returning true tells the base
        // that a rebind is needed.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model neither view is written, so the row keeps the texts of the previous
        // domain.
        com.torlelin.viewmodel.DomainPriceViewModel viewModel = this.selectedItem;
        // the row shows the domain's name and the price of its selected renewal term
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, viewModel.getDomainNameSpan());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtitle, viewModel.getPriceText());
        }
    }
}
