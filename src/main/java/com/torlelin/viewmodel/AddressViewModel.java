/*
 * Exposes one possibly-null Address as null-safe strings and View visibility values for data
 * binding, and turns a row click into a selection reported through AddressSelectListener. The
 * address is the state every getter reads. setAddress swaps it and raises change notifications so
 * bound views re-read the getters. The editable flag affects only the verify prompt.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;

import java.util.Locale;

public class AddressViewModel extends ApiViewModel {

    private Address address;
    private AddressSelectListener listener;
    private boolean editable = false;

    public AddressViewModel(Address address, AddressSelectListener l) {
        this.address = address;
        this.listener = l;
    }

    public boolean isAddressSelected(){
        if (address == null) {
            return false;
        }else {
            return address.isSelected();
        }
    }

    public void openAddAddress(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForAddAddress(context));
    }

    /**
     * Clicking an already selected address does nothing, so a click can only select. The flag
     * flips from false to true, and then the listener receives the same Address object.
     */
    public void onItemClick(View v) {
        if (this.address.isSelected()){
            return;
        }
        address.setSelected(!address.isSelected());
        listener.onItemSelected(this.address);
    }

    public interface AddressSelectListener {
        void onItemSelected(Address address);
    }

    public void setAddress(Address address) {
        this.address = address;
        notifyPropertyChanged(59);
        notifyPropertyChanged(24);
        notifyPropertyChanged(27);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Address getAddress() {
        return address;
    }

    public String getStreet1() {
        if (address == null) {
            return "";
        }
        return address.getStreet1();
    }

    public String getStreet2() {
        if (address == null) {
            return "";
        }
        return address.getStreet2();
    }

    public int getStreet2Visibility() {
        if (address == null) {
            return View.GONE;
        }
        return TextUtils.isEmpty(address.getStreet2()) ? View.GONE : View.VISIBLE;
    }

    public int getAddressVisibility() {
        return this.address != null ? View.VISIBLE : View.GONE;
    }

    public int getEmptyVisibility() {
        return this.address == null ? View.GONE : View.VISIBLE;
    }

    public String getCityState() {
        if (address == null) {
            return "";
        }
        // Joins getCity() and getSp() with a comma and a space, so "Lyon" and "ARA" give "Lyon,
        // ARA".
        return address.getCity() + ", " + address.getSp();
    }

    public String getCountryName() {
        if (address == null) {
            return "";
        }
        if (TextUtils.isEmpty(address.getCc())) {
            return "";
        }
        // A Locale built from only the country code yields that country's name in the device's
        // default language, so "FR" gives "France" under an English locale.
        return new Locale("", address.getCc()).getDisplayCountry();
    }

    public String getEmail() {
        if (address == null) {
            return "";
        }
        return this.address.getEmail();
    }

    public int getEmptyStateVisibility() {
        return this.address == null ? View.VISIBLE : View.GONE;
    }

    public String getName() {
        if (address == null) {
            return "";
        }
        return this.address.getName();
    }

    public String getPhone() {
        if (address == null) {
            return "";
        }
        // Calling code and number are joined with no separator, so code 44 and voice "1234567"
        // give "+441234567".
        String code = String.valueOf(address.getVoiceCallingCode());
        String phone = code + address.getVoice();
        return "+" + phone;
    }

    public int getVerifyVisibility() {
        // The verify prompt shows only for an existing address that is not editable and not
        // verified. In edit mode it is always hidden.
        if (address != null && !editable) {
            return address.isVerified() ? View.GONE : View.VISIBLE;
        } else {
            return View.GONE;
        }
    }
}
