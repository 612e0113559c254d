/*
 * Shows an AddressViewModel as a selectable radio row of adapter_address_item. setViewModel
 * registers the model as observable field 0 and stores it in the inherited selectedItem. Either a
 * new model or a change notification from the model then sets the dirty bit and schedules
 * executeBindings. That pass copies name, phone, e-mail and address lines into the row, checks the
 * radio button from isAddressSelected, and routes row clicks to the model's onItemClick.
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
 * Binds layout adapter_address_item to RadioListBinding. Slot 0 is the root; the views of the base
 * take slots 1 to 11 in the order of its
 * constructor, each tagged "binding_<slot>" in the layout (includes carry their own layout tag).
 */
public class AdapterAddressItemBinding extends RadioListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public AdapterAddressItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twelve slots: the root plus the eleven views passed to RadioListBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AdapterAddressItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.view.View) bindings[1],
                (android.widget.LinearLayout) bindings[2], (android.widget.RadioButton) bindings[3],
                (com.torlelin.view.custom.CheckableRelativeLayout) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11]);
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
            setViewModel((com.torlelin.viewmodel.AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torlelin.viewmodel.AddressViewModel viewModel) {
        // Registering under local field 0 is what routes the model's change notifications to
        // onFieldChange below.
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
        // a swapped or changed address redraws the row
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that a rebind is needed for the bit just set.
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
        com.torlelin.viewmodel.AddressViewModel viewModel = this.selectedItem;
        // With a null model nothing is written, so the views keep whatever the previous model left
        // in them.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            TextViewBindingAdapter.setText(this.textNameCard, viewModel.getName());
            TextViewBindingAdapter.setText(this.textNumberCard, viewModel.getPhone());
            // The view names come from the shared base layout: the e-mail goes into the
            // expiry-date field and the city and state into textNumberCard1.
            TextViewBindingAdapter.setText(this.textExpiryDateCard, viewModel.getEmail());
            TextViewBindingAdapter.setText(this.textView17, viewModel.getStreet1());
            TextViewBindingAdapter.setText(this.textView8, viewModel.getStreet2());
            this.textView8.setVisibility(viewModel.getStreet2Visibility());
            TextViewBindingAdapter.setText(this.textNumberCard1, viewModel.getCityState());
            TextViewBindingAdapter.setText(this.textView9, viewModel.getCountryName());
            // The radio state is set from isAddressSelected on every pass, so it follows the model
            // rather than the last tap on the button.
            this.logoutRadio.setChecked(viewModel.isAddressSelected());
            // A method reference creates a new listener on each pass, bound to the model read at
            // that moment.
            this.itemLayout.setOnClickListener(viewModel::onItemClick);
        }
    }
}
