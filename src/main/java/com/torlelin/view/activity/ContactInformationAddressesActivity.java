/*
 * Address picker for contact information. It states how many domains need contact details and, on
 * continue, builds a form that gives the selected address to every requested contact type,
 * publishes it and closes.
 */
package com.torlelin.view.activity;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ContactInformationAddressesActivity extends AddressesActivity {

    ArrayList<String> contactTypes = new ArrayList<>();
    String formKey = "contacts";

    @Override
    protected void doOnCreated() {
        super.doOnCreated();


        // The intent gives the domain count (0 when absent), the form key and the contact types.
        // The form key overwrites the field's initial value with whatever the extra holds.
        int domainsAssignedCount = getIntent().getIntExtra("domains_count", 0);
        formKey = getIntent().getStringExtra("form_key");
        contactTypes = getIntent().getStringArrayListExtra("contact_types");

        // A count of 3 picks the numberOfDomains plural for 3. String.format then inserts it into
        // the domain_require_contact_information plural chosen for the same count.
        String totalCount = getResources().getQuantityString(R.plurals.numberOfDomains, domainsAssignedCount, domainsAssignedCount);
        String descriptions = getResources().getQuantityString(R.plurals.domain_require_contact_information, domainsAssignedCount);

        binding.descriptionText.setText(String.format(descriptions, totalCount));
        binding.continueButton.setText(R.string.use_this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        getSupportActionBar().setTitle(R.string.addresses_contact_information_toolbar_title);
    }

    /**
     * With contact types t1 and t2 and address id 7, the form is {formKey: {"contacts": {"t1":
     * {"address_id": 7}, "t2": {"address_id": 7}}}}. An empty type list gives an empty contacts
     * object.
     */
    @Override
    public void onContinueClick() {
        JsonObject form = new JsonObject();
        JsonObject contacts = new JsonObject();
        contacts.add("contacts", new JsonObject());
        // every requested contact type points to the selected address
        for (String contact : contactTypes) {
            JsonObject contactValue = new JsonObject();
            contactValue.addProperty("address_id", getSelectedAddress().getId());
            contacts.get("contacts").getAsJsonObject().add(contact, contactValue);
        }
        form.add(formKey, contacts);
        // The type ADDRESS_ID event carries only the address id and goes to EventBus only. The type CONTACT_INFORMATION_TLD_SUCCESS
        // form goes to both buses.
        EventBus.getDefault().post(new Event(Event.ADDRESS_ID, getSelectedAddress().getId()));
        EventBus.getDefault().post(new Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, form));
        RxBus.getDefault().send(new Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, form));
        finish();

    }
}
