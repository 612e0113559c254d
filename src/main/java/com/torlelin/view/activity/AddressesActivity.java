package com.torlelin.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.adapter.AddressAdapter;
import com.torlelin.binding.AddressListBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Event;
import com.torlelin.viewmodel.AddressSelectionViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the address pickers: lists the user's addresses with the preferred one selected, opens
 * the add-address form, and leaves to the subclass what the continue button does with the
 * selected address. An address saved elsewhere (event type NEW_ADDRESS) or verified through its mailed link
 * (type VERIFICATION_EVENT) reloads the list.
 */
public abstract class AddressesActivity extends BaseActivity implements AddressSelectionViewModel.ViewListener {

    protected AddressListBinding binding;
    protected AddressSelectionViewModel viewModel;
    private AddressAdapter adapter;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_addresses;
    }

    @Override
    protected void doOnCreated() {
        binding = (AddressListBinding) getDataBinding();
        viewModel = new AddressSelectionViewModel(this, getIntent().getStringArrayListExtra("contact_types"), this);
        adapter = new AddressAdapter(new ArrayList<>(), false, address -> { });
        viewModel.setAdapter(adapter);
        binding.rvAddresses.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAddresses.setAdapter(adapter);
        binding.btNewAddress.setOnClickListener(view -> viewModel.onAddButtonClick(view));
        binding.continueButton.setOnClickListener(view -> viewModel.onContinueButtonClick(view));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewModel.loadAddresses();
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        viewModel.unsubscribeAll();
    }

    public AddressAdapter getAdapter() {
        return adapter;
    }

    public Address getSelectedAddress() {
        return adapter.getSelectedAddress();
    }

    @Subscribe
    public void onEventBusReceive(Event event) {
        if (event.getType() == Event.NEW_ADDRESS || event.getType() == Event.VERIFICATION_EVENT) {
            viewModel.loadAddresses();
        }
    }

    @Override
    public void onAddClick() {
        startActivity(IntentFactory.intentForAddAddress(this));
    }

    /** Screens that pick an address hand it on here; by default the screen just closes. */
    @Override
    public void onContinueClick() {
        finish();
    }

    @Override
    public void onUnverifiedAddressSelected(int id, String email) {
        startActivity(IntentFactory.intentForUnverifiedAddress(this, id, email));
    }

    @Override
    public void onAddressesLoad(List<Address> addresses) {
        adapter.clearItems();
        adapter.addAllItems(addresses);
    }

    @Override
    public void onEmptyAddressList(boolean empty) {
        binding.rvAddresses.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.continueButton.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadChange(boolean loading) {
        binding.pbLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSnackBarMessage(String message) {
        Snackbar.make(binding.getRoot(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }
}
