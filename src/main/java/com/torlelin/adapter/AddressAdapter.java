/*
 * Lists addresses as radio rows in which one address at a time is selected and preferred. Each
 * bind creates an AddressViewModel that reports taps back through onItemSelected. That method
 * moves both flags from the old index to the tapped address, tells the listener and redraws every
 * row. The selected index is a static field, so it is shared by all instances and can be read
 * without one.
 */
package com.torlelin.adapter;

import com.torlelin.R;
import com.torlelin.binding.RadioListBinding;
import com.torlelin.listener.OnItemClickListener;
import com.torlelin.model.Address;
import com.torlelin.viewmodel.AddressViewModel;

import java.util.List;

public class AddressAdapter extends BaseBindingAdapter<Address, RadioListBinding> implements AddressViewModel.AddressSelectListener {

    private AddressViewModel addressViewModel;
    /**
     * Reset to 0 by each constructor, then overwritten by any bound row whose model reports
     * selected, so it follows the last selected row bound.
     */
    private static int selectedPosition;
    private final boolean editable;
    private OnItemClickListener<Address> listener;

    public AddressAdapter(List<Address> data, boolean editable, OnItemClickListener<Address> listener) {
        super(data);
        this.editable = editable;
        this.listener = listener;
        selectedPosition = 0;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, RadioListBinding binding, int position, Address model) {
        // The field holds only the most recently bound row's view model.
        addressViewModel = new AddressViewModel(model, this);
        addressViewModel.setEditable(editable);
        ((RadioListBinding) holder.getBinding()).setViewModel(addressViewModel);
        holder.getBinding().executePendingBindings();
        binding.itemLayout.setChecked(addressViewModel.isAddressSelected());

        if (addressViewModel.isAddressSelected()) {
            AddressAdapter.selectedPosition = position;
        }
    }

    public Address getSelectedAddress() {
        return getItems().get(selectedPosition);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_address_item;
    }

    @Override
    public void onItemSelected(Address address) {
        // Clears the flags on the old item before looking up the new index. indexOfItem uses the
        // list's equals, so an address not in the list gives -1 and getItem throws.
        getItem(selectedPosition).setSelected(false);
        getItem(selectedPosition).setPreferred(false);
        selectedPosition = indexOfItem(address);
        getItem(selectedPosition).setSelected(true);
        getItem(selectedPosition).setPreferred(true);
        listener.onItemClick(address);
        notifyDataSetChanged();
    }
}
