/*
 * Holds one shared list of addresses and a preferred address, refreshed from the API
 * asynchronously. fetchAddresses first replays any cached list to the listener, then enqueues a
 * request. A successful, changed response replaces the list contents in place and picks a
 * preferred address. A failed request empties the list. reset swaps in a fresh instance, so a new
 * session starts with an empty list and a blank preferred address.
 */
package com.torlelin.manager;

import com.torlelin.model.Address;
import com.torlelin.model.AddressesResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressManager extends ApiViewModel {


    /**
     * Created on the first getInstance call and replaced by reset.
     */
    private static AddressManager instance;
    public List<Address> addresses = new ArrayList<>();

    private AddressListener listener;

    private Address preferredAddress = new Address();

    public static AddressManager getInstance() {
        if (instance == null) {
            instance = new AddressManager();
        }

        return instance;
    }

    public static void reset() {
        instance = new AddressManager();
    }

    /**
     * Returns the same live list object as getAddresses.
     */
    public List<Address> getAddresses3() {
        return addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public Address getPreferredAddress() {
        return preferredAddress;
    }

    public void fetchAddresses() {
        // Gives the listener the cached list at once, before the network result arrives.
        if (!addresses.isEmpty() && listener != null) {
            listener.onAddressesChanged(addresses);
        }
        TorlelinApi.getInstance().createEndpoint().addresses().enqueue(new Callback<AddressesResponse>() {
            @Override
            public void onResponse(Call<AddressesResponse> call, Response<AddressesResponse> response) {
                // A non-success response changes nothing and does not call the listener.
                if (response.isSuccessful()) {
                    List<Address> newAddresses = response.body().getAddresses();
                    // List.equals compares element by element, so an identical response returns
                    // without notifying and keeps the current preferred address.
                    if (addresses.equals(newAddresses)) {
                        return;
                    }
                    // Clearing and refilling keeps the same list object, so callers holding it
                    // through getAddresses see the new contents.
                    addresses.clear();
                    addresses.addAll(newAddresses);
                    // The first preferred address wins; if none is marked preferred, the previous
                    // preferredAddress is kept.
                    for (Address address : newAddresses) {
                        if (address.isPreferred()) {
                            preferredAddress = address;
                            break;
                        }
                    }

                    if (listener != null) {
                        listener.onAddressesChanged(addresses);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressesResponse> call, Throwable t) {
                // A failure empties the list and notifies the listener, but does not reset
                // preferredAddress.
                addresses.clear();
                if (listener != null) {
                    listener.onAddressesChanged(addresses);
                }
            }
        });
    }

    public void setAddresses(List<Address> addresses) {
        // Replaces the reference, so later fetches clear and refill the list passed in here.
        this.addresses = addresses;
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public interface AddressListener {
        void onAddressesChanged(List<Address> addresses);
    }
}
