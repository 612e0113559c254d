/*
 * Picks one address to show, based on contact data and the app's saved addresses. The constructor
 * calls loadAddresses. That method reads the first contact's address id from the JSON, then
 * chooses from the cached addresses right away, or fetches them and chooses when they arrive. The
 * chosen address feeds three visibility getters, and each selection raises change notifications so
 * bound views refresh.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;
import com.torlelin.manager.AddressManager;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;

import java.util.List;

public class AddressListViewModel extends AddressItemViewModel {
    private JsonObject contactsJson;
    /**
     * -1 means the contacts JSON named no address, so selection falls back to the preferred or
     * first address.
     */
    private int selectedAddressId = -1;
    /**
     * Set from the cached list at load time only; a fetch started by requestAddresses does not
     * change it.
     */
    private boolean hasNoAddresses;

    public AddressListViewModel(Address address, JsonObject jsonObject, AddressSelectListener listener, AddressChangeListener changeListener) {
        super(address, listener, changeListener);
        this.contactsJson = jsonObject;
        loadAddresses();
    }

    private boolean hasSelectedAddress(){
        // An id of -1 on the current address means nothing is selected.
        return getAddress().getId() != -1;
    }

    private void requestAddresses(){
        // The callback is registered before the fetch starts, so it is in place when the results
        // come back.
        AddressManager.getInstance().setListener(this::onAddressesLoaded);
        AddressManager.getInstance().fetchAddresses();
    }

    private void onAddressesLoaded(List<Address> addresses){
        //once there's an address, go for the preferred or selected one
        Address result = new Address();
        boolean foundPrefered = false;

        // For example, with addresses of ids 4 and 7: if selectedAddressId is 7, address 7 is
        // selected and the method returns. If it is 9, nothing matches, the loop finishes, and
        // address 4 is chosen as the first. Preferred flags are checked only when no id was
        // selected.
        for (Address address : addresses) {
            if (selectedAddressId != -1){
                //if selected, pick that (if exists in the returned addresses)
                if(selectedAddressId == address.getId()){
                    selectAddress(address);
                    return;
                }
            }else{
                //else, set the preferred one as the result (will break as soon as possible)
                if(address.isPreferred()){
                    result = address;
                    foundPrefered = true;
                    break;
                }
            }
        }

        //if none of the above matched, return the first one
        if(!foundPrefered && !addresses.isEmpty()){
            // Also reached when a selected id was not found in the list, since foundPrefered stays
            // false on that path. An empty list keeps the blank Address created above.
            result = addresses.get(0);
        }
        selectAddress(result);
    }

    private void selectAddress(Address address){
        super.setAddress(address);
        notifyAllChanged();
    }

    public int getEmptyViewVisibility() {
        return hasSelectedAddress() ? View.GONE : View.VISIBLE;
    }

    public int getAddressViewVisibility() {
        return hasSelectedAddress() ? View.VISIBLE : View.GONE;
    }

    public int getAddButtonVisibility(){
        // The add button appears only when nothing is selected and the cache was empty when the
        // addresses were loaded.
        return (!hasSelectedAddress() && hasNoAddresses) ? View.VISIBLE : View.GONE;
    }

    public void loadAddresses(){
        // the address id of the first contact, if any, is the one to select
        if (contactsJson != null && contactsJson.has("contacts") && !contactsJson.get("contacts").getAsJsonObject().entrySet().isEmpty()) {
            // Takes the first entry of the contacts object in JSON order and reads its address_id
            // as an int. Gson throws here if that entry is not an object or has no usable
            // address_id.
            selectedAddressId = contactsJson.get("contacts").getAsJsonObject().entrySet().iterator().next().getValue().getAsJsonObject().get("address_id").getAsInt();
        }

        hasNoAddresses = AddressManager.getInstance().getAddresses().isEmpty();
        if(!hasNoAddresses) onAddressesLoaded(AddressManager.getInstance().getAddresses());
        else requestAddresses();

        // Notifies even when a fetch is still pending, so the views show the empty state until the
        // callback selects an address.
        notifyAllChanged();
    }

    public void onAddAddressClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForAddAddress(context));
    }

    public void notifyAllChanged() {
        // Raw binding property ids are used as they stand. They must match the generated ids of
        // the bound getters for those getters to be re-read.
        notifyPropertyChanged(57);
        notifyPropertyChanged(8);
        notifyPropertyChanged(1);
    }
}
