/*
 * Drives a domain checkout screen. start() launches two independent loads: the domain's
 * requirements, found by parsing the constructor's domain string as JSON, and the user's
 * addresses. Bus subscriptions made at construction deliver address choices, TLD contact results
 * and checkout completion. Each path writes the shared fields address, tldResult, hasDomainInfo
 * and requirementsLoaded, then calls updateContinueButton, so the button is enabled once the last
 * needed piece arrives, whatever the order. continueCheckout reads those fields and passes them,
 * with the chosen privacy option, to the view.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AddressManager;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Address;
import com.torlelin.model.AddressesResponse;
import com.torlelin.model.DomainRequiredInformation;
import com.torlelin.model.Event;
import com.torlelin.model.Information;
import com.torlelin.model.RxBus;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DomainCheckoutPresenter extends ApiViewModel {

    private Context context;

    private DomainCheckoutView view;

    /**
     * Chosen address. It stays null until a load or bus event supplies one, and while it is null
     * the continue button is never enabled.
     */
    private Address address;

    /**
     * String form of the last JSON object from a CONTACT_INFORMATION_TLD_SUCCESS event. It is null
     * until one arrives and is passed unchanged to onContinueCheckout.
     */
    private String tldResult;

    private String domain;

    private final String checkoutSource;

    /**
     * Set once any requirement other than the contacts one reaches the subscriber, even when it is
     * reported as unsupported. From then on a non-empty TLD result is needed to continue.
     */
    private boolean hasDomainInfo;

    /**
     * Set only when the requirements stream completes without error.
     */
    private boolean requirementsLoaded;

    /**
     * Overwritten for each requirement in turn, so after loading it holds the value of the last
     * one processed.
     */
    private boolean whoisPrivacySupported;
    /**
     * class constructor
     *
     * @param context: Local Context
     */
    public DomainCheckoutPresenter(final Context context, final String checkoutSource, final String domain, DomainCheckoutView view) {
        this.context = context;
        this.checkoutSource = checkoutSource;
        this.domain = domain;
        this.view = view;
        // Must exist before subscribeToBus runs, because that method adds its three subscriptions
        // to it.
        compositeSubscription = new CompositeSubscription();

        // Subscribing here rather than in start() means address and TLD events that arrive before
        // start() still update the state.
        subscribeToBus();
    }

    /**
     * Runs for every requirement, including the contacts one, before filtering. Each call wraps
     * only that requirement in a one-item list and sends a fresh model with privacy on, so the
     * view ends with the last requirement's model.
     */
    private void showWhoisPrivacy(DomainRequiredInformation domainRequirement) {
        List<DomainRequiredInformation> domainRequiredInformationList = new ArrayList<>();

        domainRequiredInformationList.add(domainRequirement);

        whoisPrivacySupported = domainRequirement.getRequirements().isWhoisPrivacySupported();

        DomainPrivacyViewModel privacyViewModel = new DomainPrivacyViewModel(
                context,
                DomainPrivacyViewModel.PrivacyOption.PRIVACY_ON,
                domainRequiredInformationList);

        view.onWhoIs(whoisPrivacySupported, privacyViewModel);
    }

    private void onAddressSelected(Address address) {
        // A null address falls back to the first stored address when the store has any. With an
        // empty store the address stays null and the view is told to hide it.
        if(address == null && !AddressManager.getInstance().getAddresses().isEmpty()) {
            address = AddressManager.getInstance().getAddresses().get(0);
        }

        this.address = address;

        view.onAddress(this.address != null, this.address);

        updateContinueButton();
    }

    private void onTldInput(JsonObject tld) {
        tldResult = tld.toString();

        view.onTldChecked();

        updateContinueButton();
    }

    private void loadAddresses() {
        // Snapshot of the stored addresses taken before the request. Only its first item is used,
        // as the default when the response has no preferred address.
        List<Address> addresses = AddressManager.getInstance().getAddresses();

        // Example: a response of [A, B] where only B is preferred emits B. If neither is preferred
        // and the snapshot was empty, null is emitted, and onAddressSelected then picks A from the
        // newly stored list.
        Subscription aq = service.addressesRx()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                // Save addresses
                .flatMap(new Func1<AddressesResponse, Observable<Address>>() {
                    @Override
                    public Observable<Address> call(AddressesResponse response) {
                        // The stored list is replaced before the addresses are emitted, so
                        // onAddressSelected's null fallback sees the fresh list.
                        AddressManager.getInstance().setAddresses(response.getAddresses());

                        return Observable.from(response.getAddresses());
                    }
                })

                // First preferred address, or the first stored one
                .filter(Address::isPreferred)

                .firstOrDefault(addresses.isEmpty() ? null : addresses.get(0))

                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {
                        // onAddressLoaded is sent on both completion and error, so the view leaves
                        // its loading state either way.
                        view.onAddressLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAddressLoaded();

                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Address address) {
                        onAddressSelected(address);
                    }
                });
        compositeSubscription.add(aq);
    }

    private void loadDomainRequirements() {

        // Each requirement of the parsed Information is wrapped, shown through showWhoisPrivacy,
        // collected and re-emitted. Only after that is the contacts requirement dropped.
        Subscription aq = Observable.just(domain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                // Parse domain information
                .map(this::parseInformation)

                // Flatten the domain requirements
                .flatMap(information -> Observable.from(information.getDomainRequirementsList()))

                // Map each requirement as a DomainRequiredInformation
                .map(DomainRequiredInformation::new)
                .doOnNext(domainRequiredInformation -> showWhoisPrivacy(domainRequiredInformation))

                // Join all domain requirements in to a list
                .toList()

                // Set the domain requirements array into a flat stream
                .flatMap(new Func1<List<DomainRequiredInformation>, Observable<DomainRequiredInformation>>() {
                    @Override
                    public Observable<DomainRequiredInformation> call(List<DomainRequiredInformation> domainRequiredInformationList) {
                        return Observable.from(domainRequiredInformationList);
                    }
                })

                // Filter out the contacts requirement

                .filter(new Func1<DomainRequiredInformation, Boolean>() {
                    @Override
                    public Boolean call(DomainRequiredInformation domainRequiredInformation) {
                        // Calling equalsIgnoreCase on the literal means a requirement with a null
                        // key is kept rather than throwing.
                        return !"contacts".equalsIgnoreCase(domainRequiredInformation.getRequirements().getKey());
                    }
                })

                .subscribe(new Subscriber<DomainRequiredInformation>() {
                    @Override
                    public void onCompleted() {
                        // Completion can follow zero onNext calls, when there are no requirements
                        // or only the contacts one. In that case hasDomainInfo stays false and no
                        // TLD result is needed.
                        requirementsLoaded = true;

                        updateContinueButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(DomainRequiredInformation domainRequiredInformation) {
                        hasDomainInfo = true;

                        List<DomainRequiredInformation> domainRequiredInformationList = new ArrayList<>();

                        domainRequiredInformationList.add(domainRequiredInformation);

                        // Only this one requirement is checked. If AppUtils.getRequiredLabels
                        // returns any labels, they are joined one per line for onUnsupportedTld
                        // and onDomainInformation is skipped for this requirement.
                        List<String> unsupportedTlds = AppUtils.getRequiredLabels(domainRequiredInformationList);

                        if (!unsupportedTlds.isEmpty()) {
                            String message = TextUtils.join("\n", unsupportedTlds);

                            view.onUnsupportedTld(message);

                            return;
                        }

                        view.onDomainInformation(domainRequiredInformation);
                    }
                });
        compositeSubscription.add(aq);
    }

    /**
     * Continue needs an address and the loaded requirements. When requirements exist it also
     * needs a non-empty TLD result.
     * This method only ever enables the button.
     */
    private void updateContinueButton() {
        if (address == null || !requirementsLoaded) {
            return;
        }

        // When tld requirement is used
        if (!hasDomainInfo || !TextUtils.isEmpty(tldResult)) {
            view.onContinueButtonEnable();
        }
    }

    /**
     * Each stream filters the shared bus by event type, moves to the main thread before touching
     * state or the view, and casts the event data to the type its handler expects.
     */
    private void subscribeToBus() {
        // Address selected
        Subscription aq = RxBus.getDefault().toObservable()
                .filter(event -> Event.ADDRESS == event.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .map(event -> (Address)event.getData())
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Address address) {
                        onAddressSelected(address);
                    }
                });

        Subscription tq = RxBus.getDefault().toObservable()
                .filter(event -> Event.CONTACT_INFORMATION_TLD_SUCCESS == event.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .map(event -> (JsonObject)event.getData())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(JsonObject tldReq) {
                        onTldInput(tldReq);
                    }
                });

        Subscription rq = RxBus.getDefault().toObservable()
                // checkout complete
                .filter(event -> Event.CHECKOUT_MARKET_COMPLETE == event.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        view.onCheckoutComplete();
                    }
                });

        compositeSubscription.add(aq);
        compositeSubscription.add(tq);
        compositeSubscription.add(rq);
    }

    private Information parseInformation(String response) {
        return gsonApi.fromJson(response, Information.class);
    }

    public void continueCheckout(DomainPrivacyViewModel.PrivacyOption privacyOption) {
        boolean isWhois = privacyOption.isEnabled();
        String privacyValue = privacyOption.getDisplayType();

        // The address is serialized with gsonApi, and Gson writes a null address as the string
        // "null". tldResult may still be null if no TLD event came.
        view.onContinueCheckout(checkoutSource, gsonApi.toJson(address), tldResult, isWhois, privacyValue);
    }

    /**
     * Both loads run concurrently and may finish in either order. updateContinueButton tests the
     * flags each one sets, so the order does not matter.
     */
    public void start() {
        loadDomainRequirements();
        loadAddresses();
    }


    /**
     * onContinueButtonEnable may be called more than once, because every state update re-checks
     * the conditions once they hold.
     */
    public interface DomainCheckoutView extends BaseView {

        void onAddress(boolean visible, Address address);

        void onAddressLoaded();

        void onCheckoutComplete();

        void onTldChecked();

        void onContinueButtonEnable();

        void onUnsupportedTld(String message);

        void onWhoIs(boolean enable, DomainPrivacyViewModel privacyViewModel);

        void onContinueCheckout(String source, String addressStr, final String tld, boolean whois, String whoisProtection);

        void onDomainInformation(DomainRequiredInformation domainInfo);
    }
}
