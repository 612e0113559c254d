/*
 * Drives a marketplace transfer checkout screen from a checkout response passed in as JSON. The
 * constructor parses that response and subscribes to RxBus so that a CHECKOUT_MARKET_COMPLETE
 * event tells the view the checkout finished. loadCheckout shows the total, then for each domain
 * zips a transfer-pricing request, a formatted renewal label and the domain name into a
 * RenewalInfo and hands it to the view. continueCheckout sends the response back out as JSON with
 * the domainName field last set by loadCheckout.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.model.TransferToTorlelinPricingResponse;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

import rx.schedulers.Schedulers;

public class TransferCheckoutPresenter extends ApiViewModel {
    private Context context;
    private CheckoutView view;
    /**
     * Parsed checkout response; continueCheckout serializes it again with gsonApi.
     */
    private SseCheckoutResponse response;
    private SseCheckoutResponse.SseCheckout checkout;
    /**
     * Holds the pricing-information text of the last RenewalInfo; stays null until loadCheckout
     * emits one.
     */
    private String domainName;

    public TransferCheckoutPresenter(Context context, String response, CheckoutView view) {
        this.context = context;
        this.response = gsonApi.fromJson(response, SseCheckoutResponse.class);
        this.checkout = this.response.getSseCheckout();
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        this.subscribeCheckoutEvents();
    }

    private Observable<String> formatRenewalLabel(SseCheckoutResponse.SseCheckout.Domains checkoutDomain) {
        Double renewalPrice = CurrencyTextWatcher.toDollar(checkoutDomain.getRenewPrice());
        String renewalPriceFormatted = AppUtils.getUsCurrencyFormat().format(renewalPrice);
        // The term is passed twice: once to pick the plural form and once as the format argument,
        // so 1 picks the singular.
        String renewalTerm = context.getResources().getQuantityString(R.plurals.numberOfYears,
                checkoutDomain.getRenewTerm(), checkoutDomain.getRenewTerm());
        DateTimeFormatter formatter = AppUtils.getMonthDayYearFormatter();
        String expirationDate = new DateTime(checkout.getDueDate(), DateTimeZone.UTC)
                .toString(formatter);
        String renewalLabel = context.getString(R.string.renewal_price_valid_label,
                renewalPriceFormatted,
                renewalTerm,
                expirationDate);
        return Observable.just(renewalLabel);
    }

    /**
     * Asks for domain_transfer pricing for a one-element domain list on the io scheduler and maps
     * the response to its information string on the main thread.
     */
    private Observable<String> fetchPricingInformation(String domainName) {
        String token = sessionManager.refreshUser().getToken();
        List<String> domainNames = new ArrayList<>();
        domainNames.add(domainName);
        return service.transferPricingRx(token, new TransferPricingRequest("domain_transfer",
                domainNames))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(TransferToTorlelinPricingResponse::getInformation);
    }

    private void subscribeCheckoutEvents() {
        Subscription sub = RxBus.getDefault()
                .toObservable()
                .filter(checkoutEvent -> Event.CHECKOUT_MARKET_COMPLETE == checkoutEvent.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onNext(Event checkoutEvent) {
                        view.onCheckoutComplete();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        compositeSubscription.add(sub);
    }

    /**
     * zip emits one RenewalInfo once every source has a value; the two just observables emit at
     * once, so the result waits on the pricing request, and an error from it ends the stream.
     */
    private Observable buildRenewalInfo(SseCheckoutResponse.SseCheckout.Domains checkoutDomain) {
        Observable<String> pricingInformation = fetchPricingInformation(checkoutDomain.getName());
        Observable<String> checkoutPriceLabel = formatRenewalLabel(checkoutDomain);
        Observable<String> nameObs = Observable.just(checkoutDomain.getName());
        // Sources are zipped in the order pricing, label, name, matching createRenewalInfo's
        // parameters.
        return Observable.zip(pricingInformation, checkoutPriceLabel, nameObs, this::createRenewalInfo);
    }

    private RenewalInfo createRenewalInfo(String pricingInfo, String renewalDescription, String domainName) {
        // The RenewalInfo constructor takes domainName before the description, so the arguments
        // are reordered here.
        return new RenewalInfo(pricingInfo, domainName, renewalDescription);
    }

    public void continueCheckout() {
        view.onContinueCheckout(gsonApi.toJson(response), this.domainName);
    }

    public void loadCheckout() {
        view.onTotalAmount(AppUtils.getUsCurrencyFormat().format(checkout.getTotalAmount()));
        // flatMap merges the per-domain streams, so with several domains the RenewalInfo values
        // arrive in the order their pricing requests finish, and each one overwrites domainName
        // and the view's fields.
        Subscription sub = Observable.from(checkout.getDomains())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(checkoutDomain -> buildRenewalInfo(checkoutDomain))
                .subscribe(new Subscriber<RenewalInfo>() {
                    @Override
                    public void onNext(RenewalInfo renewalInfo) {
                        // domainName takes the pricing information string, which continueCheckout
                        // later passes to the view.
                        domainName = renewalInfo.pricingInfo;
                        view.onRenewalDescription(renewalInfo.renewalDescription);
                        view.onDomainName(renewalInfo.domainName);
                    }

                    @Override
                    public void onCompleted() {
                        // Runs after every domain has emitted; an error skips it and goes to
                        // loadGenericError instead.
                        view.onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }
                });

        compositeSubscription.add(sub);
    }

    public interface CheckoutView extends BaseView {
        void onTotalAmount(String total);

        void onRenewalDescription(String description);

        void onContinueCheckout(String sseCheckout, String domainName);

        void onDomainName(String domainName);

        void onCheckoutComplete();

        void onLoadComplete();
    }

    /**
     * Holds the three zipped strings for one checkout domain.
     */
    private class RenewalInfo {
        private String pricingInfo;
        private String domainName;
        private String renewalDescription;

        RenewalInfo(String pricingInfo, String domainName, String renewalDescription) {
            this.pricingInfo = pricingInfo;
            this.domainName = domainName;
            this.renewalDescription = renewalDescription;
        }
    }
}
