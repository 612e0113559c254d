/*
 * Shows one address that arrives as a JSON string and lets the user delete it. loadAddress parses
 * the JSON with the API's Gson instance and stores the result in the address field. It then looks
 * up country info for the address's country code and pushes the country, the address and, when
 * needed, a domain-usage message to the view. deleteLoadedAddress sends a delete request for that
 * stored address's id with the session token. It reports loading, success and errors through the
 * same AddressDetailView callbacks.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.manager.AddressManager;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Address;
import com.torlelin.model.CountryInfo;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressDetailPresenter {

    private Context context;
    private AddressDetailView view;
    private Address address;
    private String addressId;

    public AddressDetailPresenter(Context context, String addressJsonString,
                                  AddressDetailView view) {
        this.context = context;
        // Holds the raw JSON text passed as addressJsonString; it is parsed only in loadAddress.
        this.addressId = addressJsonString;
        this.view = view;
    }

    public String formatPhone(Address address) {
        // Puts a plus sign before the calling code and the number, with no separator: calling code
        // 44 and number 2071234567 give "+442071234567".
        return "+" + address.getVoiceCallingCode() + address.getVoice();
    }

    public void loadAddress() {
        // This must run before deleteLoadedAddress, which reads address.getId().
        address = TorlelinApi.getGson().fromJson(addressId, Address.class);

        CountryInfo countryInfo = AppUtils.getCountryInfo(context, address.getCc());

        view.onCountryLoad(countryInfo);

        view.onAddressLoad(address);

        // The usage message is produced only for a positive count; with zero domains the view
        // never receives onAddressUserByDomain.
        if (address.getRegDomainsCount() > 0) {
            // This local shadows the field, so the application-wide context supplies the resources
            // below.
            Context context = TorlelinApplication.getContext();
            // The count picks the plural form and is also formatted into it; the resulting phrase
            // is then inserted into this_address_is_used_by.
            String domainsCount = context.getResources().
                    getQuantityString(R.plurals.numberOfDomains,
                            address.getRegDomainsCount(), address.getRegDomainsCount());

            view.onAddressUserByDomain(context.getString(R.string.this_address_is_used_by,
                    domainsCount));
        }
    }

    public void deleteLoadedAddress() {
        view.onLoading(true);

        // The user is refreshed from the session for each delete, so the current token is sent.
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.getInstance().createEndpoint()
                .deleteAddress(token, address.getId())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        view.onLoading(false);
                        // Transport failures show the throwable's toString text.
                        view.onGenericError(t.toString());
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        view.onLoading(false);

                        // AddressManager.reset runs only after a successful delete, and only after
                        // the view has been told.
                        if (response.isSuccessful()) {
                            view.onSuccess();
                            AddressManager.reset();
                        } else {
                            // A non-2xx reply passes the HTTP status message to the view.
                            view.onGenericError(response.message());
                        }
                    }
                });
    }

    public interface AddressDetailView {
        void onLoading(boolean on);
        void onSuccess();
        void onCountryLoad(CountryInfo countryInfo);
        void onAddressLoad(Address address);
        void onAddressUserByDomain(String message);
        void onGenericError(String message);
    }
}
