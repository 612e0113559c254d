/*
 * Prepares domains for a transfer into Torlelin and finds a default contact address for them,
 * reporting through DomainTransferView. loadDomainInformation reads the domain list serialized in
 * TransferToTorlelinActivity.DOMAINS_JSON, attaches matching requirement entries, publishes the
 * list through a static field and drops domains whose extension was given to setExtensions.
 * loadDefaultAddressForContacts fetches addresses, caches them in AddressManager and records the
 * address id and contact ids, and loadDefaultAddress only runs after that, reusing those values.
 * Both address paths post a contacts-to-address JSON event when the chosen address is verified.
 * changePrivacyLevel refreshes account defaults and gives the view a key to the chosen privacy
 * option.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AddressManager;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.Address;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.Event;
import com.torlelin.view.activity.TransferToTorlelinActivity;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DomainTransferPresenter extends ApiViewModel {

    DomainTransferView view;
    private Context context;
    /**
     * Extensions without a leading dot, such as "com"; a domain is dropped when its suffix equals
     * "." plus one of these, ignoring case. The list starts empty, so nothing is dropped until
     * setExtensions is called.
     */
    private List<String> extensions = new ArrayList<>();
    /**
     * These three are set together by loadDefaultAddressForContacts and read by
     * loadDefaultAddress; active stays false until that first call, so loadDefaultAddress returns
     * at once before it.
     */
    private ArrayList<String> contactIds;
    private int addressId;
    private boolean active;

    public DomainTransferPresenter(DomainTransferView view, Context context) {
        this.view = view;
        this.context = context;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Parses the static JSON with the presenter's Gson into a new list on each call; a null parse
     * result becomes an empty list, so callers never receive null.
     */
    private List<DomainTransferTorlelin> getStoredDomains() {
        List<DomainTransferTorlelin> storedDomains;
        // The anonymous TypeToken subclass keeps the generic element type, which List.class alone
        // would lose.
        Type type = new TypeToken<List<DomainTransferTorlelin>>() {
        }.getType();
        storedDomains = gsonApi.fromJson(TransferToTorlelinActivity.DOMAINS_JSON, type);

        if (storedDomains == null) {
            storedDomains = new ArrayList<>();
        }

        return storedDomains;
    }

    public void loadDomainInformation(final List<DomainRequiredInformation> information) {
        // Loading is switched on here on the caller's thread and switched off at the end of the
        // worker thread; the closing view callbacks run on that worker thread, not the main
        // thread.
        view.onLoadingTransfer(true);

        new Thread(new Runnable() {
            @Override
            public void run() {

                List<DomainTransferTorlelin> storedDomains = getStoredDomains();

                // Attach the matching requirements to each stored domain
                for (DomainTransferTorlelin domain : storedDomains) {

                    // A requirement matches when the domain name equals one of the entry's domain
                    // ids and one of that domain's keys equals the entry's requirement key, both
                    // ignoring case. For example, "a.de" collects an entry listing id "A.DE" with
                    // key "owner" when the requirement key is "owner". A matching key listed twice
                    // adds the requirement twice.
                    List<DomainRequirements> listReqs = new ArrayList<>();

                    for (DomainRequiredInformation r : information) {
                        for (Domain d : r.getDomains()) {
                            if (domain.getDomain().equalsIgnoreCase(d.getId())) {
                                for (String k : d.getKeys()) {
                                    if (k.equalsIgnoreCase(r.getRequirements().getKey())) {
                                        listReqs.add(r.getRequirements());

                                    }
                                }
                            }
                        }
                    }
                    // Every stored domain gets a list, which is empty when nothing matched.
                    domain.setInformation(listReqs);
                }

                // The static field refers to this same list object, so the removals below also
                // change what it holds; TransferDomainsLoader reads the list from there.
                TransferToTorlelinDomainInformationActivity.DOMAINS_TRANSFER_TORLELIN = storedDomains;

                // Remove domains whose extension is in the extension list
                for (Iterator<DomainTransferTorlelin> iterator = storedDomains.iterator(); iterator.hasNext(); ) {
                    DomainTransferTorlelin dtu = iterator.next();
                    for (String extension : extensions) {
                        // The extension is everything from the first dot onward, so
                        // "example.co.uk" yields ".co.uk" and matches the extension "co.uk", but
                        // not "uk".
                        int dotIndex = dtu.getDomain().indexOf(".");
                        String domainExt = dtu.getDomain().substring(dotIndex, dtu.getDomain().length());
                        if (domainExt.equalsIgnoreCase("." + extension)) {
                            iterator.remove();

                        }
                    }
                }

                view.onLoadingTransfer(false);
                // A name is passed only when exactly one domain remains; otherwise an empty string
                // is passed, including when none remain.
                view.onContinue(storedDomains.size(), storedDomains.size() == 1 ? storedDomains.get(0).getDomain() : "");
            }
        }).start();
    }


    /**
     * Copies the elements into the presenter's own list, so later changes to the caller's list do
     * not affect filtering.
     */
    public void setExtensions(List<String> extensions) {
        this.extensions.clear();
        this.extensions.addAll(extensions);
    }


    public void loadDefaultAddress(final int addressId) {
        if (!active) return;

        // Searches the addresses cached in AddressManager, as stored by
        // loadDefaultAddressForContacts, instead of fetching again, and takes the first address
        // whose id equals the argument.
        Observable.from(AddressManager.getInstance().getAddresses())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Address, Boolean>() {
                    @Override
                    public Boolean call(Address address) {
                        return addressId == address.getId();
                    }
                }).take(1)
                .doOnNext(new Action1<Address>() {
                    @Override
                    public void call(Address address) {
                        // Only a verified address is posted as event CONTACT_INFORMATION_TLD_SUCCESS, keyed by each stored
                        // contact id with that address id.
                        if (address.isVerified()) {
                            JsonObject addressesBodyJsonObject = new JsonObject();
                            addressesBodyJsonObject.add("contacts", new JsonObject());
                            for (String contactId : contactIds) {
                                JsonObject addressBodyJsonObject = new JsonObject();
                                addressBodyJsonObject.addProperty("address_id", address.getId());
                                addressesBodyJsonObject.get("contacts").getAsJsonObject().add(contactId, addressBodyJsonObject);
                            }
                            EventBus.getDefault().post(new com.torlelin.model.Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, addressesBodyJsonObject));
                        }
                    }
                })
                .defaultIfEmpty(null)
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingTransfer(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingTransfer(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Address address) {
                        // Reports the address id and contact ids stored by the earlier call, not
                        // this method's argument.
                        view.onDefaultAddressLoad(DomainTransferPresenter.this.addressId, DomainTransferPresenter.this.contactIds, address);
                    }
                });

    }


    public void changePrivacyLevel(final DomainPrivacyViewModel.PrivacyOption privacyOption) {
        Subscription subscription = getAccountDefaults()
                .subscribe(new Subscriber<AccountDefaults>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(AccountDefaults defaults) {
                        // Account defaults are stored in the session before the view callback
                        // runs.
                        SessionManager.getInstance().setAccountDefaults(defaults);
                        // The key is the decimal string of this subscriber object's hash code,
                        // reached through the Subscriber superclass. The view receives only the
                        // key and reads the option back from DataHolder with it.
                        String key = String.valueOf(super.hashCode());
                        DataHolder.INSTANCE.put(key, privacyOption);
                        view.onChangePrivacyLevelClick(key);
                    }
                });
        compositeSubscription.add(subscription);
    }


    public void loadDefaultAddressForContacts(final int addressId, final ArrayList<String> contacts) {
        // The fields are set before the request starts, so loadDefaultAddress works as soon as
        // this is called, even while the fetch is still pending.
        active = true;
        this.addressId = addressId;
        this.contactIds = contacts;
        view.onLoadingTransfer(true);
        Subscription subscription = this.service.addressesRx().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> AddressManager.getInstance().setAddresses(response.getAddresses()))
                .flatMap(response -> Observable.from(response.getAddresses()))
                .filter(address -> address.isPreferred()).toList()
                .flatMap(new Func1<List<Address>, Observable<Address>>() {
                    @Override
                    public Observable<Address> call(List<Address> addresses) {
                        if (addresses.isEmpty()) {
                            return Observable.from(AddressManager.getInstance().getAddresses());
                        } else {
                            return Observable.from(addresses);
                        }
                    }
                })
                .take(1)
                .doOnNext(new Action1<Address>() {
                    @Override
                    public void call(Address address) {
                        // Same rule as loadDefaultAddress: only a verified address is posted as
                        // event CONTACT_INFORMATION_TLD_SUCCESS for each contact id.
                        if (address.isVerified()) {
                            JsonObject addressesBodyJsonObject = new JsonObject();
                            // Body shape for contacts ["c1", "c2"] and address 7:
                            // {"contacts":{"c1":{"address_id":7},"c2":{"address_id":7}}}. A
                            // repeated contact id keeps a single entry, because JsonObject.add
                            // replaces the value of an existing key.
                            addressesBodyJsonObject.add("contacts", new JsonObject());
                            for (String contactId : contacts) {
                                JsonObject addressBodyJsonObject = new JsonObject();
                                addressBodyJsonObject.addProperty("address_id", address.getId());
                                addressesBodyJsonObject.get("contacts").getAsJsonObject().add(contactId, addressBodyJsonObject);
                            }
                            EventBus.getDefault().post(new com.torlelin.model.Event(Event.CONTACT_INFORMATION_TLD_SUCCESS, addressesBodyJsonObject));
                        }
                    }
                })
                .defaultIfEmpty(null)
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingTransfer(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingTransfer(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Address address) {
                        view.onDefaultAddressLoad(addressId, contacts, address);
                    }
                });
        compositeSubscription.add(subscription);
    }


    public interface DomainTransferView extends BaseView {

        /**
         * size is the count left after extension filtering, and domainName is non-empty only when
         * size is 1.
         */
        void onContinue(int size, String domainName);

        void onLoadingTransfer(boolean loading);

        void onDefaultAddressLoad(int addressId, ArrayList<String> contacts, Address address);

        /**
         * privacyKey is the DataHolder key under which the chosen privacy option was stored.
         */
        void onChangePrivacyLevelClick(String privacyKey);

    }
}
