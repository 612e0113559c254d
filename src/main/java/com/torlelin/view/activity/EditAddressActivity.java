package com.torlelin.view.activity;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.torlelin.R;
import com.torlelin.model.Address;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Event;
import com.torlelin.presenter.AddressDetailPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * The address form of AddAddressActivity filled with an existing address (given as JSON under
 * "address"): saving updates that address, and the menu deletes it.
 */
public class EditAddressActivity extends AddAddressActivity implements AddressDetailPresenter.AddressDetailView {

    private AddressDetailPresenter detailPresenter;

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        detailPresenter = new AddressDetailPresenter(this, getIntent().getStringExtra("address"), this);
        getViewModel().setEditing(true);
        detailPresenter.loadAddress();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.item_delete, Menu.NONE, R.string.remove);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_delete) {
            detailPresenter.deleteLoadedAddress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCountryLoad(CountryInfo countryInfo) {
        if (countryInfo != null) getViewModel().setCountry(countryInfo);
    }

    /**
     * Fills each field with what AddAddressActivity's save puts into the address from it (through
     * the Address constructor: etName the name, etEmail the e-mail, etAddress street1, etStreet
     * the state).
     */
    @Override
    public void onAddressLoad(Address address) {
        getViewModel().setAddressId(address.getId());
        binding.etName.setText(address.getName());
        binding.etEmail.setText(address.getEmail());
        binding.etCity.setText(address.getCity());
        binding.etAddress.setText(address.getStreet1());
        binding.etZipCode.setText(address.getPc());
        binding.etStreet.setText(address.getSp());
        binding.etPhone.setText(detailPresenter.formatPhone(address));
    }

    @Override
    public void onAddressUserByDomain(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new Event(Event.NEW_ADDRESS));
        setResult(RESULT_OK);
        finish();
    }
}
