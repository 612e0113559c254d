/*
 * Binds one marketplace row from a ValidateDomainResultItem: the domain's display name goes into a
 * text, its price into an editable field and its for-sale state into a switch. setViewModel
 * registers the item as observed field 0. Any change the item reports then marks bit 0x1 dirty
 * through onFieldChange, so the row refreshes without a new setViewModel call. executeBindings
 * writes the three values only when the bit is set and the item is non-null.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout adapter_domain_price_market to SwitchInputBinding. Slot 0 is the root; the views of
 * the base take slots 1 to 5 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterDomainPriceMarketBinding extends SwitchInputBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.TextView domainText;

    public AdapterDomainPriceMarketBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root at 0, then input field, switch, input layout, domain text and hint
        // text at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdapterDomainPriceMarketBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1,
                (com.google.android.material.textfield.TextInputEditText) bindings[1],
                (androidx.appcompat.widget.SwitchCompat) bindings[2],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        // Slot 4 is also passed to the base as a TextView; this field is the view the display name
        // is written to.
        this.domainText = (android.widget.TextView) bindings[4];
        this.inputField.setTag(null);
        this.toggle.setTag(null);
        this.domainText.setTag(null);
        this.hintText.setTag(null);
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
            setViewModel((com.torlelin.f.q1.market.ValidateDomainResultItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.f.q1.market.ValidateDomainResultItem viewModel) {
        // Registering first swaps the observed item in local field 0, so callbacks from a replaced
        // item stop marking this row dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any field id is accepted for local field 0, so a change to a single property as well as
        // a whole-object change leads to a full pass over all three views.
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
        com.torlelin.f.q1.market.ValidateDomainResultItem viewModel = this.viewModel;
        // the row shows the domain's name, its price and whether it is for sale
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.domainText, viewModel.getDisplayName());
            // TextViewBindingAdapter.setText leaves the field untouched when its text already
            // equals the price, so a rebind with an unchanged value does not reset what is in the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModel.getPriceText());
            // The adapter writes the switch only when its state differs, so a rebind with the same
            // value does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, viewModel.isForSale());
        }
    }
}
