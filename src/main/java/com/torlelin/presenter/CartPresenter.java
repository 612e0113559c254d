/*
 * Drives the cart screen: it holds the cart's domains, makes sure each has pricing and requirement
 * data, and pushes totals, currencies and checkout state to the view. loadCart is the entry point.
 * When any domain lacks pricings it asks the server through loadDomainInfo, rewrites the stored
 * Realm records and then calls refreshCart; otherwise it refreshes at once. One Realm instance,
 * opened in the constructor, is shared by all methods and is released by close. A pricing change
 * or a successful currency change ends in loadCart, and Rx subscriptions are gathered in
 * compositeSubscription.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.model.AccountDefaults;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainCreateResponse;
import com.torlelin.model.DomainPricingEvent;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.Information;
import com.torlelin.model.Pricing;
import com.torlelin.model.RxBus;
import com.torlelin.model.SystemSettings;
import com.torlelin.model.UserProfileUpdate;
import com.torlelin.network.TorlelinApi;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CartPresenter extends ApiViewModel {

    private CartView view;
    private SystemSettingsManager currencyManager;
    /**
     * Opened once per presenter with Realm.getDefaultInstance; every write below goes through it,
     * and close releases it.
     */
    private Realm realm;
    private Context context;
    /**
     * The cart shown by this presenter, either parsed from the JSON given to the constructor or
     * taken from CartManager.
     */
    private List<Domain> domains;
    /**
     * Time in milliseconds of the previous changeCurrency call; null until the first call.
     */
    private Long lastChangeTime = null;
    /**
     * Counts currency changes the server accepted; together with lastChangeTime it throttles rapid
     * repeated changes.
     */
    private int changeCount;

    public CartPresenter(Context context, String json, CartView view) {
        currencyManager = SystemSettingsManager.getInstance();
        this.context = context;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        realm = Realm.getDefaultInstance();

        // A non-empty JSON array overrides the stored cart; an empty or null string falls back to
        // CartManager's domains.
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeToken subclass keeps the generic List<Domain> type, which a plain
            // class literal would lose to erasure.
            Type type = new TypeToken<List<Domain>>() {
            }.getType();
            domains = TorlelinApi.getGson().fromJson(json, type);
        } else {
            domains = CartManager.getDomains();
        }
    }

    /**
     * Hands the supported currencies and the cart's currency code to the view, fetching system
     * settings from the server only when no currency list is cached.
     */
    private void loadCurrencies() {
        List<SystemSettings.SupportedCurrencies> list = currencyManager.getSettings().getSupportedCurrencies();
        if (list == null) {
            String token = sessionManager.refreshUser().getToken();

            Subscription subscription = service.systemSettingsRx(token)
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<SystemSettings, List<SystemSettings.SupportedCurrencies>>() {
                        @Override
                        public List<SystemSettings.SupportedCurrencies> call(SystemSettings systemSettings) {
                            // This runs on the io thread and caches the settings, so later calls
                            // take the cached branch without a request.
                            SystemSettingsManager.getInstance().setSettings(systemSettings);
                            return systemSettings.getSupportedCurrencies();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<SystemSettings.SupportedCurrencies>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(List<SystemSettings.SupportedCurrencies> list) {
                            view.onCurrencies(list, CartManager.getCurrencyCode(domains));
                        }
                    });

            compositeSubscription.add(subscription);
        } else {
            view.onCurrencies(list, CartManager.getCurrencyCode(domains));
        }
    }

    /**
     * Recomputes what is shown around the list from the current domains: currency picker, total
     * label and checkout button text. It does not reload pricing from the server.
     */
    private void refreshCart() {
        loadCurrencies();

        String total = CartManager.getFormattedTotal(domains);
        view.onCartTotalPriceChange(context.getString(R.string.total_value, total));
        view.onCheckoutButtonDescription(getCheckoutButtonText());
    }

    /**
     * Fetches pricing and requirements for the domains in jsonBodyList and merges them into the
     * stored cart records. The checkout button stays disabled until onNext enables it again.
     */
    private void loadDomainInfo(JsonObject jsonBodyList) {
        view.onCheckoutButtonEnable(false);

        // Because observeOn precedes map, the merge below runs on the Android main thread rather
        // than the io thread.
        final Observable<List<Domain>> observable = service.domainCreateInfoRx(jsonBodyList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<DomainCreateResponse, List<Domain>>() {
                    @Override
                    public List<Domain> call(DomainCreateResponse domainCreateResponse) {

                        Information information = domainCreateResponse.getInformation();
                        List<Domain> domainsListCreate = domainCreateResponse.getDomainPricingList();
                        // The loop walks CartManager's stored domains, not the domains field, and
                        // that list is what reaches onNext.
                        List<Domain> domainsList = CartManager.getDomains();

                        for (int x = 0; x < domainsList.size(); x++) {
                            Domain domainSave = domainsList.get(x);
                            // Remembers the pricing the user had selected, copied out of Realm so
                            // it survives the deletion of the stored pricings below; if several
                            // are selected, the last one wins.
                            Pricing pricingSave = null;

                            for (Domain d : CartManager.getDomains()) {
                                if (d.getId().equals(domainSave.getId())) {
                                    for (Pricing pricing : d.getPricings()) {
                                        if (pricing.isSelected()) {
                                            pricingSave = realm.copyFromRealm(pricing);
                                        }
                                    }
                                }
                            }

                            // Drops any write transaction left open by an earlier pass before this
                            // domain is handled.
                            if (realm.isInTransaction()) {
                                realm.cancelTransaction();
                            }

                            for (Domain domain : domainsListCreate) {
                                if (domainSave.getId().equals(domain.getId())) {
                                    // Old pricings are deleted from Realm and unlinked inside the
                                    // write transaction that closeRealm opens; the list is
                                    // refilled from the server's response further down.
                                    if (!domainSave.getPricings().isEmpty()) {
                                        closeRealm(realm);
                                        domainSave.getPricings().deleteAllFromRealm();
                                        domainSave.getPricings().clear();
                                        realm.commitTransaction();
                                    }

                                    if (!domainSave.getRequirementsInformation().isEmpty()) {
                                        closeRealm(realm);
                                        domainSave.getRequirementsInformation().deleteAllFromRealm();
                                        domainSave.getRequirementsInformation().clear();
                                        realm.commitTransaction();
                                    }

                                    closeRealm(realm);

                                    // The response's information lists the stored keys per domain;
                                    // the entry with the same id has its keys copied onto the cart
                                    // record.
                                    for (Domain domainStored : information.getDomainNamesKey()) {
                                        if (domainStored.getId().equals(domainSave.getId())) {
                                            domainSave.setKeysStored(domainStored.getKeysStored());
                                        }
                                    }

                                    realm.commitTransaction();

                                    closeRealm(realm);

                                    // Saves the requirement definitions from the response,
                                    // replacing stored entries that have the same primary key.
                                    realm.copyToRealmOrUpdate(information.getDomainRequirementsList());
                                    realm.commitTransaction();

                                    // Reads back every stored requirement, including those saved
                                    // for other domains, so they can be matched by key.
                                    RealmResults<DomainRequirements> requirementsInstances = realm
                                            .where(DomainRequirements.class)
                                            .findAll();

                                    closeRealm(realm);

                                    // For each key of the domain, attaches the stored requirements
                                    // whose key equals it; a key with no match adds nothing.
                                    for (int i = 0; i < domainSave.getKeys().size(); i++) {
                                        String key = domainSave.getKeys().get(i);
                                        RealmList<DomainRequirements> requirements = new RealmList<>();

                                        for (int j = 0; j < requirementsInstances.size(); j++) {
                                            DomainRequirements requirement = requirementsInstances.get(j);

                                            if (key.equals(requirement.getKey())) {
                                                requirements.add(requirement);
                                            }
                                        }

                                        domainSave.getRequirementsInformation().addAll(requirements);
                                    }

                                    // Fresh pricings come from the server's matching domain and
                                    // replace the ones deleted above.
                                    domainSave.getPricings().addAll(domain.getPricings());

                                    if (!domainSave.getPricings().isEmpty()) {
                                        // The account's default period index, stored by the
                                        // flatMap below before this map runs, or 0 when there are
                                        // no defaults.
                                        int defaultPeriod = 0;

                                        if (sessionManager.getAccountDefaults() != null) {
                                            defaultPeriod = sessionManager.getAccountDefaults().getPeriodIndex();
                                        }

                                        Pricing pricing = null;

                                        // A previously selected term is selected again by term
                                        // quantity. If no new pricing has that term, none is
                                        // selected and pricing stays null.
                                        if (pricingSave != null) {
                                            for (Pricing p : domainSave.getPricings()) {
                                                if (p.getTermQty() == pricingSave.getTermQty()) {
                                                    p.setSelected(true);
                                                    pricing = p;
                                                }
                                            }
                                        } else {
                                            // Otherwise the default index picks the pricing,
                                            // falling back to the first when out of range: with
                                            // defaultPeriod 3 and two pricings, index 0 is chosen.
                                            pricing = domainSave.getPricings()
                                                    .get(defaultPeriod >= domainSave.getPricings().size() ? 0 : defaultPeriod);
                                            pricing.setSelected(true);
                                        }

                                        // Renewal price and term are filled only when no renew
                                        // price is set yet, taken from the chosen pricing, and the
                                        // domain is then marked checked.
                                        if (domainSave.getRenewPrice() == null && pricing != null) {
                                            domainSave.setRenewPrice((int) pricing.getRenewPrice());
                                            domainSave.setRenewTerm((int) pricing.getTermQty());
                                            domainSave.setChecked(true);
                                        }
                                    }

                                    // Commits the pricing, key and requirement links added since
                                    // the last closeRealm.
                                    realm.commitTransaction();
                                }
                            }
                        }

                        return domainsList;
                    }
                });

        // Account defaults are loaded and stored in the session first, so the merge above reads
        // the current default period.
        Subscription subscription = getAccountDefaults()
                .flatMap(new Func1<AccountDefaults, Observable<List<Domain>>>() {
                    @Override
                    public Observable<List<Domain>> call(AccountDefaults accountDefaults) {
                        sessionManager.setAccountDefaults(accountDefaults);
                        return observable;
                    }
                })
                .subscribe(new Subscriber<List<Domain>>() {

                    @Override
                    public void onCompleted() {
                        // Tells both event buses that the cart total changed once the stream
                        // finishes, so listeners on either bus can react.
                        EventBus.getDefault().post(new Event(Event.CART_TOTAL_PRICE_UPDATE, false));
                        RxBus.getDefault().send(new Event(Event.CART_TOTAL_PRICE_UPDATE));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure midway through the merge can leave a write transaction open;
                        // cancelling it discards that domain's partial changes before the error is
                        // shown.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }

                        view.onLoading(false);
                        view.onSessionResponse(false, throwable.toString());
                        loadGenericError(context, throwable, view);
                    }

                    @Override
                    public void onNext(List<Domain> list) {
                        // Shows the merged list, warns about domains still missing requirements
                        // and recomputes totals before checkout is allowed.
                        view.onLoading(false);
                        view.onCartDomainsLoad(list);
                        checkUnsupportedTlds(list);
                        refreshCart();
                        view.onCheckoutButtonEnable(true);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Cancels any open write transaction, discarding its uncommitted changes, then begins a new
     * one. Every caller must end it with commitTransaction or cancelTransaction.
     */
    private static void closeRealm(Realm realm) {
        if (realm.isInTransaction()) {
            realm.cancelTransaction();
        }

        realm.beginTransaction();
    }

    /**
     * Counts CartManager's domains, not the domains field. The plural resource picks the word form
     * for that count and formats the number into it, and the result is appended after the checkout
     * label with a space.
     */
    public String getCheckoutButtonText() {
        int total = CartManager.getDomainCount();
        String plural = context.getResources()
                .getQuantityString(R.plurals.numberOfItems, total, total);
        return context.getString(R.string.checkout) + " " + plural;
    }

    /**
     * Shows a copy of the cart at once, then either refreshes from the data already present or
     * asks the server when any domain has no pricings. An empty cart counts as filled, so no
     * request is made.
     */
    public void loadCart() {
        view.onLoading(true);

        List<Domain> cart = new ArrayList<>();
        cart.addAll(domains);

        view.onCartDomainsLoad(cart);

        boolean isFilled = true;
        for (Domain domain : domains) {
            if (domain.getPricings().isEmpty()) {
                isFilled = false;
                break;
            }
        }

        if (isFilled) {
            checkUnsupportedTlds(domains);
            refreshCart();
            view.onCheckoutButtonEnable(true);
            view.onLoading(false);
        } else {
            // The request body is built from the cart list under the domain_names key.
            JsonObject domainsJson = AppUtils.buildDomainIdsJson("domain_names", cart);
            loadDomainInfo(domainsJson);
        }
    }

    public void setAutoRefresh(boolean autoRefresh) {

    }

    public List<Domain> getDomains() {
        return domains;
    }

    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }

    /**
     * Delegates to AppUtils.getDomainsMissingRequirements; a non-empty result makes
     * checkUnsupportedTlds warn the view.
     */
    public List<Domain> getUnsupportedDomains(List<Domain> domains) {
        return AppUtils.getDomainsMissingRequirements(domains);
    }

    /**
     * Recomputes totals and currencies from the current data without asking the server for
     * pricing.
     */
    public void reload() {
        refreshCart();
    }

    /**
     * For the domain whose id matches the event's domain name, ignoring case, this marks as
     * selected exactly the pricings whose price and term both equal the event's. It then
     * redisplays the cart through loadCart, which calls the server only if some domain lacks
     * pricings.
     */
    public void onPricingChanged(DomainPricingEvent event) {
        for (Domain domain : domains) {
            if (domain.getId().equalsIgnoreCase(event.getDomainName())) {
                closeRealm(realm);

                for (Pricing price : domain.getPricings()) {
                    price.setSelected(price.getPrice() == event.getPricing().getPrice()
                            && price.getTermQty() == event.getPricing().getTermQty());
                }

                realm.commitTransaction();
            }
        }

        loadCart();
    }

    public boolean isCartEmpty() {
        return domains.isEmpty();
    }

    /**
     * Sends the new currency to the user's profile and reloads the cart on success. Once more than
     * two changes have succeeded, a call made under two whole seconds after the previous one is
     * only reported through AppLogger and dropped.
     */
    public void changeCurrency(String code) {
        long currentTime = System.currentTimeMillis();

        // On the first call the measured interval is zero.
        if (lastChangeTime == null) {
            lastChangeTime = currentTime;
        }

        // toSeconds truncates, so 1999 ms counts as 1 second and is still throttled. The timestamp
        // moves forward even for dropped calls, so steady rapid calls keep being dropped.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(currentTime - lastChangeTime);
        lastChangeTime = currentTime;

        if (seconds < 2 && changeCount > 2) {
            JsonElement domainsJson = AppUtils.buildDomainIdsJson("domain_names", domains);
            AppLogger.reportError("changeCurrency",
                    new Throwable(domainsJson.toString()),
                    "currency code => " + code + " domains in cart => " + domains.size()
            );
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("currency_code", code);

        view.onLoadingCurrency(true);
        // If refreshUser returns null, an empty token is sent.
        String token = sessionManager.refreshUser() != null
                ? sessionManager.refreshUser().getToken()
                : "";

        Subscription subscription = service.updateProfileRx(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserProfileUpdate>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the cart is redrawn from its existing data before the error
                        // is shown.
                        view.onLoadingCurrency(false);
                        refreshCart();
                        loadGenericError(context, throwable, view);
                    }

                    @Override
                    public void onNext(UserProfileUpdate userProfileUpdate) {
                        changeCount++;
                        view.onLoadingCurrency(false);
                        // Pricing is cleared through CartManager before loadCart decides again
                        // whether the cart needs a server request.
                        CartManager.clearPricing();
                        loadCart();
                        RxBus.getDefault().send(new Event(Event.CURRENCY_CHANGE));
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Prepares the checkout step. It records a begin-checkout analytics event off the main thread,
     * then stores CartManager's required-information list in dataHolder and passes the view only
     * the key to look it up.
     */
    public void loadContactTypes() {
        view.onLoading(true);

        Subscription subscription = Observable.just(0)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Integer, ArrayList<String>>() {
                    @Override
                    public ArrayList<String> call(Integer i) {
                        AnalyticsTracker.getInstance().trackBeginCheckout(CartManager.getNoPriceValue(), CartManager.getAllDomains());

                        // The contact list is built only when the sole requirement has the key
                        // contacts, ignoring case; otherwise null is emitted, which RxJava 1
                        // delivers to onNext.
                        if (CartManager.getRequiredInformation().size() == 1
                                && CartManager.getRequiredInformation()
                                .get(0).getRequirements()
                                .getKey().equalsIgnoreCase("contacts")) {
                            DomainRequiredInformation reqInfo = CartManager.getRequiredInformation().get(0);
                            ArrayList<String> contactList = new ArrayList<>();
                            if (reqInfo.getRequirements().getContactTypes() != null) {
                                contactList.addAll(reqInfo.getRequirements().getContactTypes());
                            }

                            return contactList;
                        } else {
                            return null;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onLoading(false);
                        loadGenericError(context, throwable, view);
                    }

                    @Override
                    public void onNext(ArrayList<String> contactList) {
                        view.onLoading(false);

                        List<DomainRequiredInformation> lists = CartManager.getRequiredInformation();
                        // Inside the anonymous Subscriber, super.hashCode() is the subscriber
                        // object's own hash code, so the key is tied to this checkout attempt.
                        String key = String.valueOf(super.hashCode());
                        dataHolder.put(key, lists);
                        view.onDomainInformation(key);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Notifies the view only when at least one domain is unsupported.
     */
    public void checkUnsupportedTlds(List<Domain> domains) {
        if (!getUnsupportedDomains(domains).isEmpty()) {
            view.onUnsupportedTlds(getUnsupportedDomains(domains));
        }
    }

    public void clearCart() {
        CartManager.clearCart();
    }

    /**
     * Call this when the presenter is finished; methods that touch realm afterwards would fail,
     * since Realm rejects use of a closed instance.
     */
    public void close() {
        realm.close();
    }

    /**
     * Subscriber callbacks reach the view on the main thread through observeOn; the other calls
     * run on the thread that called the presenter method.
     */
    public interface CartView extends BaseView {
        void onCartTotalPriceChange(String total);

        void onCurrencies(List<SystemSettings.SupportedCurrencies> currencies, String selected);

        void onCheckoutButtonDescription(String text);

        /**
         * Receives a dataHolder key, not the data itself.
         */
        void onDomainInformation(String dataKey);

        void onCheckoutButtonEnable(boolean enable);

        void onSessionResponse(boolean status, String message);

        void onCartDomainsLoad(List<Domain> list);

        void onLoading(boolean loading);

        void onLoadingCurrency(boolean loading);

        void onUnsupportedTlds(List<Domain> unsupportedDomains);
    }
}
