/*
 * Adds a change-address action and a full-name getter to the address view model. The change click
 * is passed to the listener given at construction, and the full name is the base class's name.
 */
package com.torlelin.viewmodel;

import android.view.View;

import com.torlelin.listener.BaseView;
import com.torlelin.model.Address;

public class AddressItemViewModel extends AddressViewModel {

    private AddressChangeListener changeListener;

    public AddressItemViewModel(Address address, AddressSelectListener listener, AddressChangeListener changeListener) {
        super(address, listener);
        this.changeListener = changeListener;
    }

    public void onChangeClick(View view) {
        // changeListener is used without a null check, so it must be non-null whenever this click
        // can fire.
        changeListener.onChangeAddressClick();
    }

    public String getFullName() {
        return getName();
    }

    public interface AddressChangeListener extends BaseView {
        void onChangeAddressClick();
    }
}
