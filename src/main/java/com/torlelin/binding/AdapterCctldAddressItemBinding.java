/*
 * Drives the address row of a registration form from an AddressListViewModel. setItem registers
 * the model as observable field 0 and stores it, so both a new model and its later change
 * notifications set the single dirty bit and schedule executeBindings. That pass uses the model's
 * visibility getters to switch between the filled address container and the empty-state button
 * area, and it fills the address text. It wires both areas to onChangeClick and the button to
 * onAddAddressClick.
 */
package com.torlelin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout adapter_cctld_address_item to ItemSummaryBinding, the address row of a registration
 * form (RegistrationFormView's addressBinding). Slot 0 is the root; the views of the base take
 * slots 1 to 9 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterCctldAddressItemBinding extends ItemSummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    /**
     * Refers to the same slot-2 LinearLayout that is passed to ItemSummaryBinding; this class
     * keeps its own typed reference to it.
     */
    @NonNull
    private final android.widget.LinearLayout buttonContainer;

    public AdapterCctldAddressItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots: the root plus the nine base views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AdapterCctldAddressItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.Button) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[3],
                (android.widget.RelativeLayout) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
        // Must be read from bindings inside the constructor, because the array is not kept after
        // it returns.
        this.buttonContainer = (android.widget.LinearLayout) bindings[2];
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
            setItem((com.torlelin.viewmodel.AddressListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torlelin.viewmodel.AddressListViewModel item) {
        // Local field 0 ties the model's notifications to onFieldChange; without it, a newly
        // chosen address would not redraw the row.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the address chosen once the addresses load (or picked later) redraws the row
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true lets the framework schedule the rebind for the bit just set.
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
        com.torlelin.viewmodel.AddressListViewModel item = this.item;
        // A null item writes nothing, leaving the previous state on screen.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            // The container, the empty-state area and the add button each take their own
            // visibility getter, so the model alone decides which combination shows.
            this.container.setVisibility(item.getAddressViewVisibility());
            TextViewBindingAdapter.setText(this.title, item.getFullName());
            TextViewBindingAdapter.setText(this.subtitle, item.getStreet1());
            TextViewBindingAdapter.setText(this.amount, item.getCityState());
            TextViewBindingAdapter.setText(this.status, item.getCountryName());
            // The filled row and the empty-state area both route to onChangeClick; only the button
            // starts adding an address.
            this.container.setOnClickListener(item::onChangeClick);
            this.buttonContainer.setVisibility(item.getEmptyViewVisibility());
            this.buttonContainer.setOnClickListener(item::onChangeClick);
            this.button.setVisibility(item.getAddButtonVisibility());
            this.button.setOnClickListener(item::onAddAddressClick);
        }
    }
}
