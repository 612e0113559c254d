/*
 * Gathers the registration requirements for the cart's domains, marks those that already have
 * saved form answers, and turns the answers into contacts for the next step. loadInformation
 * parses the JSON given to the constructor and passes the result, or null, to
 * onRequestDomainInformation. processInformation accepts either, then reports the list, submits
 * contacts and reports unsupported labels. Saved answers reach it through addFormResponse, which
 * must come before processInformation for them to be matched, and setAddress must come before
 * submitContacts for contacts to get an address. Parsing and processing run on new threads, and
 * the view callbacks they make come from those threads.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Address;
import com.torlelin.model.Contact;
import com.torlelin.model.Contacts;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Information;
import com.torlelin.network.TorlelinApi;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DomainInformationPresenter {

    private DomainInformationView view;
    /**
     * Assigned on processInformation's worker thread and pruned by removeDomains; it is null until
     * that assignment has run.
     */
    private List<DomainRequiredInformation> requiredInformation;
    private String nextLabel;
    private Address address;
    private Contacts contacts;
    /**
     * Each entry is a whole form answer serialized as a JSON string; addFormResponse keeps the
     * entries unique, and processInformation parses them back to match requirements.
     */
    private ArrayList<String> contactTypes = new ArrayList<>();
    /**
     * Filled by saveResponse, which keeps at most one object per last top-level key.
     */
    private List<JsonObject> responses = new ArrayList<>();
    private String informationJson;
    /**
     * Set by either loadInformation's worker or buildRequirements; addDomainsWithRequirements
     * reads it, so one of them must have run first.
     */
    private Information information;
    /**
     * Grows on every addDomainsWithRequirements call; getDomains returns this same list.
     */
    private List<Domain> domains = new ArrayList<>();

    public interface DomainInformationView extends BaseView {
        void onLoading(boolean isLoading);

        void onDomainsLoad(List<DomainRequiredInformation> domains);

        void onNextButtonClick();

        void onNextButtonEnable();

        void onUnsupportedTld(List<String> domains);

        void onRequestDomainInformation(Information information);

        void onOnlyContactAddress(int domainCount, ArrayList<String> types);
    }

    public DomainInformationPresenter(String informationJson, String nextLabel, DomainInformationView view) {
        this.informationJson = informationJson;
        this.nextLabel = nextLabel;
        this.view = view;
    }

    public void loadInformation() {
        // A null or empty JSON string skips parsing and reports null at once on the caller's
        // thread. processInformation treats null as a request for the requirements held by
        // CartManager.
        if (!TextUtils.isEmpty(informationJson)) {
            view.onLoading(true);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    JsonObject jsonObject = new JsonParser().parse(informationJson).getAsJsonObject();
                    information = TorlelinApi.getGson().fromJson(jsonObject, Information.class);
                    view.onRequestDomainInformation(information);
                }
            }).start();
        } else {
            view.onRequestDomainInformation(null);
        }
    }

    public void processInformation(@Nullable final Information information) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // With no Information the list comes from CartManager; otherwise it is built fresh
                // from the server's requirement and domain lists.
                requiredInformation = information == null ? CartManager.getRequiredInformation() : buildRequirements(information);

                // mark requirements that already have a saved form response
                for (DomainRequiredInformation domain : requiredInformation) {
                    for (String key : contactTypes) {
                        JsonObject json = new JsonParser().parse(key).getAsJsonObject();
                        String name = domain.getRequirements().getKey();
                        String type = domain.getRequirements().getGroup();
                        // The nested match looks under the requirement's type, then its group, for
                        // the key. For example, key "contacts" with type "registrant" and group
                        // "owner" matches {"registrant":{"owner":{"contacts":...}}}. A missing
                        // type member yields null, which the check below guards.
                        JsonObject object = json.getAsJsonObject(domain.getRequirements().getType());

                        if (json.has(name) || (object != null && object.has(type) && object.getAsJsonObject(type).has(name))
                                ) {
                            // The whole saved JSON becomes the form response. When several saved
                            // entries match, the last one in contactTypes wins.
                            domain.getRequirements().setFormResponse(
                                    json.toString()
                            );

                            domain.setChecked(true);
                        }

                    }
                }

                // A single requirement keyed "contacts", in any case, also tells the view how many
                // domains share it and which contact types it lists. A null type list is sent as
                // an empty one.
                if (requiredInformation.size() == 1 &&
                        "contacts".equalsIgnoreCase(requiredInformation.get(0).getRequirements().getKey())) {
                    int domainsCount = requiredInformation.get(0).getDomains().size();
                    ArrayList<String> types = new ArrayList<>();
                    if (requiredInformation.get(0).getRequirements().getContactTypes() != null) {
                        for (String type : requiredInformation.get(0).getRequirements().getContactTypes()) {
                            types.add(type);
                        }
                    }
                    view.onOnlyContactAddress(domainsCount, types);
                }
                view.onDomainsLoad(requiredInformation);

                view.onLoading(false);

                // Runs after the view has the list, so it reads the checked flags set above.
                submitContacts(requiredInformation);

                List<String> unsupportedTlds = AppUtils.getRequiredLabels(requiredInformation);

                // Whatever labels AppUtils.getRequiredLabels returns are reported as unsupported,
                // and only when there is at least one.
                if (!unsupportedTlds.isEmpty()) {
                    view.onUnsupportedTld(unsupportedTlds);
                }
            }
        }).start();
    }

    /**
     * Also stores information in the field that addDomainsWithRequirements reads. Each requirement collects the
     * domains that list its key, compared ignoring case, with no domain added twice.
     */
    private List<DomainRequiredInformation> buildRequirements(@NonNull Information information) {
        List<DomainRequiredInformation> requiredInformation = new ArrayList<>();

        this.information = information;

        for (DomainRequirements requirements : information.getDomainRequirementsList()) {
            requiredInformation.add(new DomainRequiredInformation(requirements));
        }

        for (DomainRequiredInformation required : requiredInformation) {
            for (Domain domain : information.getDomainNamesKey()) {
                for (String key : domain.getKeys()) {

                    // For example, a requirement keyed "contacts" picks up a domain whose keys
                    // include "Contacts".
                    if (!required.getDomains().contains(domain) && required.getRequirements().getKey().equalsIgnoreCase(key)) {
                        required.getDomains().add(domain);
                    }
                }
            }
        }

        return requiredInformation;
    }

    public void saveResponse(JsonObject response) {
        String responseKey = "";

        // Only the last top-level key is kept: for {"a":1,"b":2} it is "b". Gson's JsonObject
        // keeps insertion order, which makes "last" well defined.
        for (Map.Entry<String, JsonElement> item : response.entrySet()) {
            responseKey = item.getKey();
        }

        // replace a stored response that has the same key
        for (int i = 0; i < responses.size(); i++) {
            // A stored object matches if it has that key anywhere at its top level, not only as
            // its own last key.
            if (responses.get(i).has(responseKey)) {
                responses.set(i, response);
                return;
            }
        }

        responses.add(response);
    }

    public void addFormResponse(JsonObject response) {
        String form = response.toString();

        // Removing first and then re-adding moves an identical answer to the end. Each string then
        // appears once, with the newest last, where processInformation's last-match rule favors
        // it.
        if (contactTypes.contains(form)) {
            contactTypes.remove(form);
        }

        contactTypes.add(form);
    }

    public void submitContacts(List<DomainRequiredInformation> domains) {
        JsonObject jsonObject = new JsonObject();

        for (DomainRequiredInformation info : domains) {
            // Processing stops at the first unchecked requirement: the method returns before
            // saving requirements, building contacts or enabling the next button.
            if (!info.isChecked()) return;

            String response = info.getRequirements().getFormResponse();
            String key = info.getRequirements().getKey();
            JsonObject json = new JsonParser().parse(response).getAsJsonObject();

            // Takes the "contacts" object nested under the requirement's own key. A later checked
            // requirement with such an object replaces an earlier one; with none found, the empty
            // object built above is deserialized.
            if (json.has(key) && json.getAsJsonObject(key).has("contacts")) {
                jsonObject = json.getAsJsonObject(key).getAsJsonObject("contacts");
            }
        }

        CartManager.saveRequirements(domains);

        contacts = TorlelinApi.getGson().fromJson(jsonObject, Contacts.class);

        // Every contact gets the same Address from setAddress; if setAddress has not been called
        // yet, that Address is null.
        for (Contact contact : contacts.getContactList()) {
            contact.setAddress(address);
        }

        view.onNextButtonEnable();
    }

    public void clearSavedForms() {
        CartManager.resetFormResponses();
    }

    public Contacts getContacts() {
        return contacts;
    }

    /**
     * Precondition: information is set. For each domain, a new Domain with the same id gets every
     * requirement whose key equals one of its keys. The comparison is case-sensitive here, unlike
     * in buildRequirements, and a key listed twice adds its requirement twice.
     */
    public List<Domain> addDomainsWithRequirements() {
        for (Domain domain : information.getDomainNamesKey()) {
            Domain newDomain = new Domain(domain.getId());

            for (String key : domain.getKeys()) {
                for (DomainRequirements requirements : information.getDomainRequirementsList()) {
                    if (requirements.getKey().equals(key)) {
                        newDomain.getRequirementsInformationNoRealm().add(requirements);
                    }
                }
            }

            domains.add(newDomain);
        }

        return domains;
    }

    public List<DomainRequiredInformation> getRequiredInformation() {
        return requiredInformation;
    }

    public String getNextLabel() {
        Context context = TorlelinApplication.getContext();

        // A null or empty label falls back to the app's next string resource.
        return TextUtils.isEmpty(nextLabel) ? context.getString(R.string.next) : nextLabel;
    }

    public List<JsonObject> getResponses() {
        return responses;
    }

    public void onNextClick(View view) {
        this.view.onNextButtonClick();
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void removeDomains(List<String> domains) {
        Iterator<DomainRequiredInformation> iterator = requiredInformation.iterator();

        while (iterator.hasNext()) {
            DomainRequiredInformation requiredInformation = iterator.next();

            // A requirement is dropped when its label equals one of the given strings, ignoring
            // case; the rest keep their order.
            for (String domain : domains) {
                if (requiredInformation.getRequirements().getLabel().equalsIgnoreCase(domain)) {
                    iterator.remove();
                    break;
                }
            }
        }

        List<String> selectedDomains = new ArrayList<>();

        for (String domain : domains) {
            // Each string loses its first character before being posted, so ".com" becomes "com".
            // The labels above were compared with the unstripped strings.
            selectedDomains.add(domain.substring(1, domain.length()));
        }

        EventBus.getDefault().post(new Event(Event.UNSUPPORTED_TLDS, selectedDomains));

        // The view gets the pruned list on the caller's thread.
        this.view.onDomainsLoad(requiredInformation);
    }

    public List<Domain> getDomains() {
        return domains;
    }
}
