/*
 * Loads the contacts shared by a set of registered domains so they can be handled together. The
 * domain list comes from JSON at construction, can be trimmed by suffix, and its ids form the
 * request body for loadCommonContacts. The response is merged into four default contact slots that
 * share a placeholder multiple-address record. A label-only entry is placed first, and the view
 * then gets the list and the server's total domain count.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Address;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RegisteredDomainCommonAttributes;
import com.torlelin.network.TorlelinApi;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonContactsPresenter extends ApiViewModel {
    private CommonContactsView view;
    /**
     * Mutable list parsed from the constructor's JSON; removeDomainsWithSuffix deletes from it in
     * place, and getDomainIds reads it.
     */
    private List<RegisteredDomain> domains;

    public CommonContactsPresenter(String json, CommonContactsView view) {
        this.view = view;
        Type type = new TypeToken<List<RegisteredDomain>>() {
        }.getType();
        domains = TorlelinApi.getGson().fromJson(json, type);
    }

    /**
     * Ids are converted to strings, one per domain, in list order.
     */
    public List<String> getDomainIds() {
        List<String> ids = new ArrayList<>();

        for (RegisteredDomain domain : domains) {
            ids.add(String.valueOf(domain.getRegDomainId()));
        }

        return ids;
    }

    /**
     * Removes each domain whose name suffix equals any given suffix, ignoring case. The iterator's
     * remove avoids a ConcurrentModificationException, and break stops checking further suffixes
     * once a domain is removed. If nothing remains, the view is told the list is empty.
     */
    public void removeDomainsWithSuffix(List<String> domainsSuffix) {
        Iterator<RegisteredDomain> iterator = domains.iterator();

        while (iterator.hasNext()) {
            RegisteredDomain domain = iterator.next();
            for (String suffix : domainsSuffix) {
                if (domain.getNameSuffix().equalsIgnoreCase(suffix)) {
                    iterator.remove();
                    break;
                }
            }
        }

        if (domains.isEmpty()) {
            view.onEmptyDomains();
        }
    }

    public void loadCommonContacts() {
        view.onLoading(true);


        JsonObject jsonParameter = new JsonObject();
        // The flag is sent as false alongside the explicit id list built by getDomainIds.
        jsonParameter.addProperty("all_reg_domains", false);

        String token = SessionManager.getInstance().refreshUser().getToken();
        BulkRegDomainsChange bulkChanges = new BulkRegDomainsChange(jsonParameter, getDomainIds());
        TorlelinApi.getInstance().getService().commonAttributes(token, bulkChanges)
                .enqueue(new Callback<RegisteredDomainCommonAttributes>() {
                    @Override
                    public void onResponse(Call<RegisteredDomainCommonAttributes> call, Response<RegisteredDomainCommonAttributes> response) {
                        view.onLoading(false);

                        if (response.isSuccessful()) {
                            RegisteredDomainCommonAttributes commonAttributes = response.body();
                            Contacts contacts = commonAttributes.getCommonAttributes().getContacts();

                            List<Contact> result = new ArrayList<>();
                            List<Contact> defaultContacts = defaultContacts();
                            Context context = TorlelinApplication.getContext();

                            // A contact with only a type label is placed first, ahead of the four
                            // default slots.
                            Contact displayInfo = new Contact();
                            displayInfo.setTypeLabelDescription(context.getString(R.string.contact_information));
                            result.add(displayInfo);

                            // Each server contact replaces the default slot whose type label
                            // matches it, ignoring case, and server contacts with no matching
                            // label are dropped. For example, a server contact labelled the same
                            // as the billing string replaces that slot, while the other three keep
                            // the placeholder address.
                            if (contacts != null) {
                                for (int i = 0; i < contacts.getContactList().size(); i++) {
                                    Contact serverContact = contacts.getContactList().get(i);
                                    for (int j = 0; j < defaultContacts.size(); j++) {
                                        Contact defaultContact = defaultContacts.get(j);
                                        if (serverContact.getTypeLabelDescription().equalsIgnoreCase(defaultContact.getTypeLabelDescription())) {
                                            defaultContacts.set(j, serverContact);
                                        }
                                    }
                                }

                                result.addAll(defaultContacts);
                            } else {
                                result.addAll(defaultContacts);
                            }

                            view.onCommonContactsLoad(result, commonAttributes.getTotalRegDomains());
                        } else {
                            // Non-success responses go to the shared error handling together with
                            // the request description.
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisteredDomainCommonAttributes> call, Throwable t) {
                        view.onLoading(false);
                        // Failures are reported to AppLogger with the request text before the
                        // shared error handling shows them.
                        AppLogger.reportError(CommonContactsPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }

    /**
     * Builds four fresh contacts labelled from the tech, admin, billing and registrant strings,
     * each with a numeric type. All four share one Address object carrying MULTIPLE_ADDRESS_ID, so
     * changing that object changes it for every slot. A new list is built on each call, so
     * replacements made in one load never carry into the next.
     */
    private List<Contact> defaultContacts() {
        Context context = TorlelinApplication.getContext();
        List<Contact> contacts = new ArrayList<>();
        Contact admin = new Contact(context.getString(R.string.tech), 2);
        Contact tech = new Contact(context.getString(R.string.admin), 3);
        Contact billing = new Contact(context.getString(R.string.billing), 4);
        Contact registrant = new Contact(context.getString(R.string.registrant), 1);

        Address address = new Address(Address.MULTIPLE_ADDRESS_ID);
        admin.setCurrentAddress(address);
        admin.setAddress(address);
        tech.setCurrentAddress(address);
        tech.setAddress(address);
        billing.setCurrentAddress(address);
        billing.setAddress(address);
        registrant.setCurrentAddress(address);
        registrant.setAddress(address);

        contacts.add(tech);
        contacts.add(admin);
        contacts.add(registrant);
        contacts.add(billing);

        return contacts;
    }

    public interface CommonContactsView extends BaseView {
        void onLoading(boolean loading);

        /**
         * totalDomains comes from the server response, not from the size of the local list.
         */
        void onCommonContactsLoad(List<Contact> lists, int totalDomains);

        void onEmptyDomains();
    }
}
