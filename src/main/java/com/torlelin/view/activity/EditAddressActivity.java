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
            detailPresenter.deleteAddress2();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCountryLoad(CountryInfo countryInfo) {
        if (countryInfo != null) getViewModel().setCountry(countryInfo);
    }

    /** Fills the fields in the order AddAddressActivity's save reads them. */
    @Override
    public void onAddressLoad(Address address) {
        getViewModel().setAddressId(address.getId());
        binding.etName.setText(address.getStreet1());
        binding.etEmail.setText(address.getStreet2());
        binding.etCity.setText(address.getCity());
        binding.etAddress.setText(address.getSp());
        binding.etZipCode.setText(address.getPc());
        binding.etStreet.setText(address.getName());
        binding.etPhone.setText(detailPresenter.formatPhone(address));
    }

    @Override
    public void onAddressUserByDomain(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new Event(9));
        setResult(RESULT_OK);
        finish();
    }
}
