/*
 * Wraps a contact for display, handing its current address to the inherited address view model and
 * keeping the contact itself for the type label and click handling. The address and label colors
 * switch to the warning color when the address held by the parent has a different id from the
 * contact's own address. Clicks pass the contact to an optional selection listener.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Contact;
import com.torlelin.viewmodel.AddressViewModel;
import com.torlelin.viewmodel.AddressViewModel.AddressSelectListener;

public class ContactViewModel extends AddressViewModel {

    /**
     * Stays null when the single-argument constructor is used, so onContactClick then does
     * nothing.
     */
    private ContactSelectListener contactListener;

    public interface ContactSelectListener {
        void onContactSelected(Contact contact);
    }

    private Contact contact;

    public ContactViewModel(Contact contact) {
        // No address listener is given here, so this form suits read-only display.
        super(contact.getCurrentAddress(), null);
        this.contact = contact;
    }

    public ContactViewModel(Contact contact, AddressSelectListener listener, ContactSelectListener contactListener) {
        super(contact.getCurrentAddress(), listener);
        this.contact = contact;
        this.contactListener = contactListener;
    }

    /**
     * True when the address given to the parent (the contact's current address) and the contact's
     * own address carry different ids; both color getters depend on it.
     */
    private boolean hasAddressMismatch() {
        return this.getAddress().getId() != contact.getAddress().getId();
    }

    /**
     * If there is an address mismatch we return a warning color instead of default ones
     */

    public int getAddressColor() {
        // The application context is used, so colors can be resolved without a view or an
        // activity.
        Context context = TorlelinApplication.getContext();

        int defColor = ContextCompat.getColor(context, R.color.main);
        int warining = ContextCompat.getColor(context, R.color.warning);

        return hasAddressMismatch() ? warining : defColor;
    }

    public int getLabelColor() {
        Context context = TorlelinApplication.getContext();

        int defColor = ContextCompat.getColor(context, R.color.content);
        int warining = ContextCompat.getColor(context, R.color.warning);

        return hasAddressMismatch() ? warining : defColor;
    }

    public String getTypeLabel() {
        return contact.getTypeLabelDescription();
    }

    public void onContactClick(View view) {
        // Guards both fields, so a model built without a contact listener ignores clicks.
        if (contact == null || contactListener == null) return;
        contactListener.onContactSelected(contact);
    }
}
