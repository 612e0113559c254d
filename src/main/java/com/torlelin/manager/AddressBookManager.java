package com.torlelin.manager;

/**
 * The user's address book, which AddressManager holds.
 */
public class AddressBookManager {

    public static AddressManager getInstance() {
        return AddressManager.getInstance();
    }
}
