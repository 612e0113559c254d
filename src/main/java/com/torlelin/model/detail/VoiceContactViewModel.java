/*
 * A contact view model whose phone is the voice number from the contact's address.
 */
package com.torlelin.model.detail;

import com.torlelin.model.Contact;

public class VoiceContactViewModel extends ContactViewModel {

    public VoiceContactViewModel(Contact contact) {
        super(contact);
    }

    @Override
    public String getPhone() {
        return getAddress().getVoice();
    }
}
