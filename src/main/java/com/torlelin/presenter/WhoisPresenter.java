package com.torlelin.presenter;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Address;
import com.torlelin.model.Contacts;
import com.torlelin.network.TorlelinApi;

/**
 * @see ContactUpdatePresenter
 */
public class WhoisPresenter extends ContactUpdatePresenter {

    private WhoisView whoisView;
    private String addressJson;

    /**
     * Constructor
     *
     * @param context The context
     * @param name The name of the domain
     * @param domainName The WHOIS address as JSON
     * @param contacts The domain contacts
     * @param view The view
     */
    public WhoisPresenter(Context context, String name, String domainName, Contacts contacts, ContactUpdateView view) {
        // The domainName argument goes both to the parent and to the WHOIS address parsing below;
        // name is only used for the header text.
        super(context, domainName, contacts);

        // The view must implement WhoisView; any other ContactUpdateView throws ClassCastException
        // here.
        this.whoisView =  (WhoisView) view;
        this.addressJson = domainName;

        // Both loads call the view from inside the constructor, so the view must accept callbacks
        // before construction returns.
        loadWhoisAddress();
        loadHeaderDescription(name);
    }

    //  Load WHOIS address from JSON
    private void loadWhoisAddress() {
        Address address = TorlelinApi.getGson().fromJson(addressJson, Address.class);
        whoisView.onWhoisAddressLoad(address);
    }

    //  Load the contact card header description
    private void loadHeaderDescription(String name) {

        final Context context = TorlelinApplication.getAppContext();
        whoisView.onHeaderDescriptionLoad(context.getString(R.string.whois_is_currently_enabled_for, name));
    }

    public interface WhoisView extends ContactUpdateView {
        void onWhoisAddressLoad(Address address);
        void onHeaderDescriptionLoad(String description);
    }
}
