/*
 * Drives an address form: fills in the user's name and email, can prefill country, state, city and
 * postal code from the device's last known location, and saves the address to the server. When
 * location is used, requestLocation checks permissions and connects a Google API client,
 * onConnected reads the last location, and handleLocation geocodes it, pushes the fields to the
 * view and disconnects. saveAddress needs a chosen country. It strips accents from each field,
 * turns the country dial code into a number, and then calls the update or create endpoint
 * depending on editing. Both requests end in handleSaveResponse, which reports the result and
 * broadcasts a NEW_ADDRESS event.
 */
package com.torlelin.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.CreateEmail;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.User;
import com.torlelin.network.TorlelinApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;

public class AddressFormViewModel extends ApiViewModel implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{

    /**
     * View that receives every form update, loading state and error from this model.
     */
    private Callback2 callback;
    /**
     * Chooses both the endpoint (update or create) and the wording of the progress and success
     * messages, so set it before the add button is used.
     */
    private boolean editing;
    /**
     * Sent as the address id only when editing is true; set it through setAddressId before saving
     * an edit.
     */
    private int addressId;
    private CreateEmail email;
    /**
     * Country used for the saved address and its dial code, set from the picker or from a geocoded
     * location; saveAddress refuses to send while it is null.
     */
    private CountryInfo country;
    private boolean useLocation;
    private GoogleApiClient googleApiClient;
    /**
     * Lets the screen switch off automatic location lookup; requestLocation does nothing while it
     * is false.
     */
    private boolean locationEnabled = true;
    /**
     * Set once a location has been geocoded, so later requestLocation calls do not look the
     * location up again.
     */
    private boolean locationReceived;

    /**
     * The name and email are pushed to the callback parameter before the field is assigned. The
     * Google API client is built only when useLocation is true, so googleApiClient stays null
     * otherwise.
     */
    public AddressFormViewModel(Context context, boolean useLocation, String userIp, Callback2 callback) {
        User user = sessionManager.refreshUser();
        if (user != null) {
             callback.onName(user.getFirstName() + " " + user.getSecondName());
             callback.onEmail(user.getEmail());
        }
        this.callback = callback;
        this.useLocation = useLocation;
        if (useLocation) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            googleApiClient = builder.build();
        }
    }

    /**
     * locationReceived is set only when geocoding yields an address, so a failed lookup lets
     * requestLocation run again. googleApiClient.disconnect() is called in both cases.
     */
    private void handleLocation(Location location) {
        Address address = AppUtils.getAddressFromLocation(location.getLatitude(), location.getLongitude());
        if (address != null) {
            // The two empty strings fill CountryInfo fields that geocoding does not provide; the
            // dial code is looked up from the ISO country code the geocoder returns.
            country = new CountryInfo(address.getCountryName(),address.getCountryCode(),"","",AppUtils.getCountryCallingCode(TorlelinApplication.getContext(),address.getCountryCode()));
            callback.onLocationReceived(address.getCountryName(), address.getAdminArea(), address.getLocality(),address.getPostalCode());
            if (email == null){
                callback.onPhoneCodeSelected(country.getDialcode());
            }
            this.locationReceived = true;
        }
        googleApiClient.disconnect();
    }

    private void handleSaveResponse(Response<com.torlelin.model.Address> response, Call<com.torlelin.model.Address> data) {
        // Failed HTTP statuses go to the shared error handler together with a description of the
        // request, and no success message or event is sent.
        if (!response.isSuccessful()) {
            loadGenericError(response,data.request().toString(),callback);
            return;
        }
        Context context = TorlelinApplication.getContext();
        // The success text depends on editing, so it has to match the endpoint that was called.
        String message = editing ? context.getString(com.torlelin.R.string.address_updated) : context.getString(com.torlelin.R.string.new_address_added);
        callback.onSaveAddress(message);
        // Tells every RxBus subscriber that the address list changed.
        RxBus.getDefault().send(new Event(Event.NEW_ADDRESS));
    }

    private void sendAddressUpdate(String token, com.torlelin.model.Address address) {
        // Asynchronous PUT-style update keyed by the address id. Loading is switched off before
        // the response or the failure is handled.
        TorlelinApi.getInstance().createEndpoint().updateAddress(token, address.getId(), address).enqueue(new Callback<com.torlelin.model.Address>() {
            @Override
            public void onResponse(Call<com.torlelin.model.Address> call, Response<com.torlelin.model.Address> response) {
                callback.onLoading(false);
                handleSaveResponse(response, call);
            }

            @Override
            public void onFailure(Call<com.torlelin.model.Address> call, Throwable t) {
                callback.onLoading(false);
                // Network and conversion failures are logged with the request text and then shown
                // through the generic error path.
                AppLogger.reportError(AddressFormViewModel.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null,call.request().toString(),t,callback);
            }
        });
    }

    /**
     * Same handling as sendAddressUpdate, but it posts a new address without an id.
     */
    private void sendNewAddress(String token, com.torlelin.model.Address address) {
        TorlelinApi.getInstance().createEndpoint().addAddress(token, address).enqueue(new Callback<com.torlelin.model.Address>() {
            @Override
            public void onResponse(Call<com.torlelin.model.Address> call, Response<com.torlelin.model.Address> response) {
                callback.onLoading(false);
                handleSaveResponse(response, call);
            }

            @Override
            public void onFailure(Call<com.torlelin.model.Address> call, Throwable t) {
                callback.onLoading(false);
                AppLogger.reportError(AddressFormViewModel.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null,call.request().toString(),t,callback);
            }
        });
    }

    /**
     * Picking a country replaces any geocoded one and pushes both the country name and its dial
     * code to the view.
     */
    public void setCountry(CountryInfo mCountry) {
        this.country = mCountry;
        callback.onCountrySelected(mCountry.getName());
        callback.onPhoneCodeSelected(mCountry.getDialcode());
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    /**
     * Safe to call when location was never requested, because the client exists only when
     * useLocation was true.
     */
    public void disconnect(){
        if (googleApiClient != null){
            googleApiClient.disconnect();
        }
    }

    /**
     * Returns an empty string until a country has been picked or geocoded.
     */
    public String getSelectedCountryCode() {
        return country == null ? "" : country.getCountryCode();
    }

    public CountryInfo getCountry() {
        return country;
    }

    @Override
    public void onConnectionSuspended(int reason) {
        Log.e("LOCATION","onConnectionSuspended");
    }

    public void requestLocation() {
        // The useLocation check also keeps googleApiClient from being used when it was never
        // built.
        if (!locationReceived && locationEnabled && useLocation){
            // Permission is requested only when both coarse and fine location are denied; either
            // grant is enough to connect.
            if (ContextCompat.checkSelfPermission(TorlelinApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(TorlelinApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                callback.onRequestUserLocationPermission();
            }else {
                // The client reports back through onConnected or onConnectionFailed.
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("LOCATION","onConnectionFailed");
    }

    /**
     * Only asks the view to confirm the action, with a progress text that matches editing; nothing
     * is sent here.
     */
    public void onAddButtonClick(View view) {
        Context context = TorlelinApplication.getContext();
        String message = editing ? context.getString(com.torlelin.R.string.dialog_updating_address) : context.getString(com.torlelin.R.string.dialog_adding_address);
        callback.onAddClick(message);
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Only the last cached fix is read and no new update is requested, so a null location
        // leaves the form unchanged.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            handleLocation(location);
        }
    }

    /**
     * Turns loading on first. Every early return turns it off again before reporting an error.
     */
    public void saveAddress(String addressLine1, String addressLine2, String city, String state, String postalCode, String fullName, String phone) {
        callback.onLoading(true);

        String street = AppUtils.removeAccents(addressLine1);
        String street2 = AppUtils.removeAccents(addressLine2);
        String defaultCity = AppUtils.removeAccents(city);
        String defaultState = AppUtils.removeAccents(state);
        // With no country chosen, the save ends below before anything is sent.
        String defaultCountry = country != null ? country.getCountryCode() : "";
        String defaultPostalCode = AppUtils.removeAccents(postalCode);
        String defaultFullName = AppUtils.removeAccents(fullName);
        String defaultPhone = AppUtils.removeAccents(phone);
        // Checked after the fields are cleaned, and before the token or dial code is touched.
        if (country == null) {
            callback.onLoading(false);
            callback.onGenericError(TorlelinApplication.getContext().getString(com.torlelin.R.string.alert_invalid_fields));
            return;
        }
        String token;
        Integer code;
        try {
            token = SessionManager.getInstance().refreshUser().getToken();
            // The three specific codes are replaced before '+' is stripped, so "+1876" becomes 1
            // and not 1876. Other codes only lose their symbols: "+44" gives 44, and "+1-809"
            // gives 1809. Anything else that is not numeric, such as a space, throws and is
            // reported below.
            code =  Integer.valueOf(country.getDialcode()
                    .replace("+1345","1")
                    .replace("+1876","1")
                    .replace("+1721","1")
                    .replace("+","")
                    .replace("-","")
                    .replace(".","")
                    .replace(")","")
                    .replace("*","")
                    .replace("(",""));
        }catch (NumberFormatException e){
            // The parse error text is shown directly to the user.
            callback.onLoading(false);
            callback.onGenericError(e.getMessage());
            return;
        }
        // The phone number is saved without the raw dial code text: with dial code "+44" and phone
        // "+44 1234", the phone becomes " 1234".
        com.torlelin.model.Address address = new com.torlelin.model.Address(
                street,
                street2,
                defaultCity,
                defaultState,
                defaultCountry,
                defaultPostalCode,
                defaultFullName,
                code.intValue(),
                defaultPhone.replace(country.getDialcode(),""));
        // An edit reuses the stored addressId; a new address is created without an id.
        if (editing) {
            address.setId(addressId);
            sendAddressUpdate(token, address);
        } else {
            sendNewAddress(token, address);
        }
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    /**
     * Callbacks the view implements to show the form state and to be asked for location
     * permission.
     */
    public interface Callback2 extends BaseView {
        void onAddClick(String message);

        void onName(String name);

        void onSaveAddress(String message);

        void onCountrySelected(String text);

        void onLocationReceived(String country, String state, String city, String zipCode);

        void onPhoneCodeSelected(String phoneCode);

        void onEmail(String email);

        void onLoading(boolean loading);

        void onRequestUserLocationPermission();
    }

}
