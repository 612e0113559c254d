/*
 * Lists addresses for editing, with each row backed by an AddressItemViewModel that talks to the
 * given AddressBookEditListener directly. Rows whose view model reports selected get the main_soft
 * color as background. The others have their background cleared, because a recycled row could
 * otherwise keep an earlier one. onItemSelected is empty, so the adapter itself reacts to no
 * selection.
 */
package com.torlelin.adapter;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.binding.DetailsBinding;
import com.torlelin.model.Address;
import com.torlelin.viewmodel.AddressViewModel;
import com.torlelin.model.detail.AddressItemViewModel;

import java.util.List;

public class AddressBookEditAdapter extends BaseBindingAdapter<Address, DetailsBinding> implements AddressViewModel.AddressSelectListener {

    private AddressBookEditListener listener;

    /**
     * Public and replaced on each bind, so it holds the last bound row's view model, which is not
     * necessarily a selected one.
     */
    public AddressItemViewModel selectedViewModel;

    public AddressBookEditAdapter(List<Address> data, AddressBookEditListener listener) {
        super(data);
        this.listener = listener;
    }

    @Override
    protected void bindItem(BindingViewHolder holder, DetailsBinding binding, int position, Address model) {
        binding.setViewModel(selectedViewModel = new AddressItemViewModel(model, listener));
        binding.getRoot().setBackground(selectedViewModel.isSelected() ? ContextCompat.getDrawable(binding.getRoot().getContext(), R.color.main_soft) : null);
        binding.executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_address_book_edit;
    }

    @Override
    public void onItemSelected(Address address) {

    }

    public interface AddressBookEditListener extends AddressViewModel.AddressSelectListener {
        void onLoading(boolean checked);

        void onGenericError(String genericError);

        void onSuccess();
    }
}
