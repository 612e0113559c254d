/*
 * Exposes one address for display: its name, a multi-line text block built from the address
 * fields, and whether the unverified indicator should show.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.model.Address;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressViewModel extends ApiViewModel {
    private Address address;

    public AddressViewModel(Context context, Address address) {
        this.address = address;
    }

    private String getCountryName() {
        // An empty code gives an empty country line. Otherwise the country name is in the device's
        // default locale, so code "DE" shows as "Germany" under an English locale.
        return TextUtils.isEmpty(address.getCc()) ? "" : new Locale("", address.getCc()).getDisplayCountry();
    }

    private String getPhoneNumber() {
        // Puts "+" before the calling code and then the number, so code 1 and number "5551234"
        // give "+15551234".
        return "+".concat(String.valueOf(address.getVoiceCallingCode()) + address.getVoice());
    }

    public String getName() {
        return address.getName();
    }

    public String getAddressText() {
        List<String> addressLines = new ArrayList<>();
        addressLines.add(address.getEmail());
        addressLines.add(address.getStreet1());

        if (!TextUtils.isEmpty(address.getStreet2())) {
            addressLines.add(address.getStreet2());
        }

        addressLines.add(address.getCity() + ", " + address.getSp());
        addressLines.add(getCountryName());
        addressLines.add(getPhoneNumber());

        return TextUtils.join("\n", addressLines);
    }

    public int getUnverifiedVisibility() {
        // The indicator shows only for unverified addresses.
        return address.isVerified() ? View.GONE : View.VISIBLE;
    }
}
