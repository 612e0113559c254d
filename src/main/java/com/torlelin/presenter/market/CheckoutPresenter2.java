/*
 * Drives a domain checkout screen. It parses the checkout, address and payment JSON it is given,
 * renders the header, payment method and address on the main thread, and turns the order into a
 * job-creation request whose jobs are polled until none are pending. The header step computes the
 * fee for the current payment type and caches the fee-inclusive total in total, which submitOrder
 * later sends, so loadHeader (through loadAll or onPaymentChanged) must run before submitOrder.
 * Address picks arrive over the app-wide event bus and replace both the parsed address and its
 * JSON. Subscriptions share one composite that unsubscribeAll tears down together with the current
 * job poller.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.model.Address;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Event;
import com.torlelin.model.InformationPayload;
import com.torlelin.model.Job;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.JobsResponse;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileEscrow;
import com.torlelin.model.ProfileWireTransfer;
import com.torlelin.model.RxBus;
import com.torlelin.model.SharedContactInformation;
import com.torlelin.model.market.WireTransferFunding;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.model.market.checkout.WireTransferDetail;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the listener for its own JobStatusFetcher instances, so every poll result comes back
 * through onJobsCollected.
 */
public class CheckoutPresenter2 extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    private Context context;
    private final String checkoutJson;
    private final String domainName;
    private String addressJson;
    private boolean whoisPrivacy;
    private String whoisType;
    private String paymentJson;
    private Payment payment;
    private SseCheckoutResponse checkoutResponse;
    private CheckoutView view;
    private Address address;
    /**
     * Fee-inclusive total in dollars, set only by loadHeader; it is 0.0 until the header has
     * loaded, and both submitOrder and the completion analytics event read it.
     */
    private double total;
    /**
     * Replaced each time a poll round starts; only the latest instance is cancelled in
     * unsubscribeAll.
     */
    private JobStatusFetcher jobPoller;

    public interface CheckoutView extends BaseView {
        void onHeader(String domain, String purchasePrice, String wireTransferFee, String estimatedTotal, String renewalPrice);
        void onAddress(Address address);
        void onPaymentMethod(Payment payment);
        void onLoading(boolean flag);
        void onWireFunding(String checkoutJson);
        void onReceipt();
        void onEscrow();
        void onEditPaymentClick(String checkoutJson, String addressJson, String domainName, boolean whoisFlag, String whoisType);
    }

    /**
     * All three JSON strings are parsed eagerly so the fee methods, completeCheckout and
     * submitOrder have objects to read, and the composite is created before subscribeAddressEvents
     * because that method adds to it.
     */
    public CheckoutPresenter2(Context context, String checkoutJson, String addressJson, boolean whoisPrivacy, String whoisType, String paymentJson, String domain, CheckoutView view) {
        this.context = context;
        this.checkoutJson = checkoutJson;
        this.addressJson = addressJson;
        this.whoisPrivacy = whoisPrivacy;
        this.whoisType = whoisType;
        this.paymentJson = paymentJson;
        this.domainName = domain;
        this.view = view;
        checkoutResponse = parseCheckout(checkoutJson);
        address = parseAddress(addressJson);
        payment = parsePayment(paymentJson);
        compositeSubscription = new CompositeSubscription();

        subscribeAddressEvents();
    }

    /**
     * The cast in map assumes ADDRESS events carry an Address; setAddress runs in doOnNext before
     * the view update, so the stored JSON is already current when editPayment reads it and the id
     * is current for submitOrder.
     */
    private void subscribeAddressEvents() {
        Subscription subscription = RxBus.getDefault()
                .toObservable()
                // event type ADDRESS carries a selected address
                .filter(event -> {
                    return Event.ADDRESS == event.getType();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(object -> {
                    return (Address) object.getData();
                })
                .doOnNext(address -> setAddress(address))
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Address address) {
                        view.onAddress(address);
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void setAddress(Address address) {
        this.address = address;
        // Re-serialised so editPayment passes the newly chosen address rather than the one given
        // to the constructor.
        this.addressJson = gsonApi.toJson(address);
    }

    private Address parseAddress(String json) {
        return gsonApi.fromJson(json, Address.class);
    }

    private SseCheckoutResponse parseCheckout(String checkoutJson) {
        return gsonApi.fromJson(checkoutJson, SseCheckoutResponse.class);
    }

    private Payment parsePayment(String paymentJson) {
        return gsonApi.fromJson(paymentJson, Payment.class);
    }

    /**
     * Re-parses addressJson instead of reusing the address field; setAddress keeps both in step,
     * so this still shows the latest selection.
     */
    private void loadAddress() {
        Subscription subscription = Observable.just(addressJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseAddress)
                .subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e,view);
                    }

                    @Override
                    public void onNext(Address address) {
                        view.onAddress(address);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Besides rendering the header, this sets the total field as a side effect, so it is rerun
     * whenever the payment type changes.
     */
    private void loadHeader() {
        Subscription subscription = Observable.just(checkoutJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseCheckout)
                .map(SseCheckoutResponse::getSseCheckout)
                .subscribe(new Subscriber<SseCheckoutResponse.SseCheckout>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(SseCheckoutResponse.SseCheckout checkout) {
                        // Only the first domain's name, renewal price and renewal term feed the
                        // header.
                        SseCheckoutResponse.SseCheckout.Domains domain = checkout.getDomains().get(0);

                        Double renewPrice = CurrencyTextWatcher.toDollar(domain.getRenewPrice());
                        String price = AppUtils.getUsCurrencyFormat().format(renewPrice);
                        // The term picks the plural form and also fills the count; the due date is
                        // read in UTC and formatted month-day-year into the renewal label.
                        final String years = context.getResources().getQuantityString(R.plurals.numberOfYears, domain.getRenewTerm(), domain.getRenewTerm());

                        DateTimeFormatter fmt = AppUtils.getMonthDayYearFormatter();
                        final String date = new DateTime(checkout.getDueDate(), DateTimeZone.UTC).toString(fmt);

                        String label = context.getString(R.string.renewal_price_valid_label, price, years, date);

                        // The fee follows the current payment type. For example,
                        // a 1000.00 checkout with a fee rate of 0.03 gives a fee of 30.00 and a
                        // total of 1030.00.
                        Double wireFee = calculateFee(payment.getType(),checkout.getTotalAmount());
                        // Cached for submitOrder, which sends it as the payment amount or in the
                        // wire detail, and for the completion analytics event.
                        total = checkout.getTotalAmount() + wireFee;
                        String estimatedTotal = AppUtils.getUsCurrencyFormat().format(total);
                        String wireTotal; //if we will show it or not
                        // Only a strictly positive fee is formatted; a zero rate, or a type
                        // calculateFee does not list, yields 0 and so passes null to onHeader.
                        if (wireFee > 0) {
                            wireTotal = AppUtils.getUsCurrencyFormat().format(wireFee);
                        } else {
                            wireTotal = null;
                        }

                        // The pre-fee checkout amount, so with the 1000.00 and 0.03 case above the
                        // header shows 1000.00 here and 1030.00 as the estimate.
                        String purchasePrice = AppUtils.getUsCurrencyFormat().format(checkout.getTotalAmount());
                        view.onHeader(domain.getUname(), purchasePrice, wireTotal, estimatedTotal, label);
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void loadPayment() {
        Subscription subscription = Observable.just(paymentJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parsePayment)
                .subscribe(new Subscriber<Payment>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Payment payment) {
                        view.onPaymentMethod(payment);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Runs once all jobs finish with none failed: it tracks the purchase with the cached total,
     * announces completion on the bus, then routes by type. A wire transfer gets a serialised
     * funding payload built from the checkout and the signed-in user's email, escrow opens the
     * escrow step, and every other type goes to the receipt.
     */
    private void completeCheckout() {
        // This local shadows the field and comes from the checkout's first domain, not from the
        // constructor argument.
        String domainName = checkoutResponse.getSseCheckout().getDomains().get(0).getName();
        analyticsManager.trackEvent("checkout_complete_buyer","",String.valueOf(total),domainName);
        // event type CHECKOUT_MARKET_COMPLETE announces a finished checkout
        RxBus.getDefault().send(new Event(Event.CHECKOUT_MARKET_COMPLETE));
        if (payment.getType().equals(BaseProfilePayment.TYPE_WIRE_TRANSFER)) {
            WireTransferFunding transferFunding = new WireTransferFunding(checkoutResponse.getSseCheckout(), sessionManager.getUser().getEmail());
            String json = gsonApi.toJson(transferFunding);
            view.onWireFunding(json);

        } else {
            if (payment.getType().equals(BaseProfilePayment.TYPE_ESCROW)) {
                view.onEscrow();
            } else {
                view.onReceipt();
            }
        }
    }

    /**
     * Each listed type reads its own rate from the parsed checkout response; any other string
     * returns 0, and a null type throws NullPointerException from the String switch.
     */
    public Double calculateFee(String paymentType, double purchasePrice) {
        switch (paymentType) {
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return accountBalanceFee(purchasePrice);
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return wireTransferFee(purchasePrice);
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                return creditcardFee(purchasePrice);
            case BaseProfilePayment.TYPE_PAY_PAL:
                return paypalFee(purchasePrice);
            case BaseProfilePayment.TYPE_ESCROW:
                return escrowFee(purchasePrice);
            default:
                return 0.;
        }
    }

    /**
     * Each fee is price times that method's rate, passed to roundDouble with two decimals; for
     * example 49.99 at a rate of 0.029 is 1.44971 before rounding.
     */
    public Double paypalFee(double purchasePrice) {
        return AppUtils.roundDouble(purchasePrice * checkoutResponse.getCheckoutMethods().getPaypal().getFeeRate(), 2);
    }

    public Double wireTransferFee(double purchasePrice) {
        return AppUtils.roundDouble(purchasePrice * checkoutResponse.getCheckoutMethods().getWireTransfer().getFeeRate(), 2);
    }

    public Double accountBalanceFee(double purchasePrice) {
        return AppUtils.roundDouble(purchasePrice * checkoutResponse.getCheckoutMethods().getAccountBalance().getFeeRate(), 2);
    }

    public Double creditcardFee(double purchasePrice) {
        return AppUtils.roundDouble(purchasePrice * checkoutResponse.getCheckoutMethods().getCreditcard().getFeeRate(), 2);
    }

    public Double escrowFee(double purchasePrice) {
        // Escrow reads the rate stored under the escrowcom method entry.
        return AppUtils.roundDouble(purchasePrice * checkoutResponse.getCheckoutMethods().getEscrowcom().getFeeRate(), 2);
    }

    /**
     * Passes the current state back to the view; addressJson includes any address picked since
     * construction.
     */
    public void editPayment(){
        view.onEditPaymentClick(checkoutJson,addressJson,domainName,whoisPrivacy,whoisType);
    }

    /**
     * The three loads are independent streams that each post to the main thread; the header one
     * also prepares total for submitOrder.
     */
    public void loadAll(){
        loadHeader();
        loadPayment();
        loadAddress();
    }

    /**
     * Builds a sse_transaction_payment job from the selected address, the payment part for the
     * current type, the contact payload and the checkout's transaction id. It needs address,
     * payment and total set, and it leaves the loading state on until polling finishes or the
     * request fails.
     */
    public void submitOrder() {
        view.onLoading(true);

        // The one selected address id fills the admin, tech, registrant and billing roles.
        int registrantContact = address.getId();
        SharedContactInformation information = new SharedContactInformation.Builder()
                .withAdmin(registrantContact)
                .withTech(registrantContact)
                .withRegistrant(registrantContact)
                .withBilling(registrantContact)
                .withWhoisType(whoisType)
                .withWhoisPrivacy(whoisPrivacy)
                .withVerified(true)
                .group("shared")
                .accepted(true)
                .build();
        InformationPayload payload = new InformationPayload(domainName,information.getContacts());
        JsonObject data = new JsonObject();

        // Listing default first does not change matching: the wire-transfer and escrow cases still
        // win, and every other type sends the profile id with the total converted by toCents.
        switch (payment.getType()) {
            default:
                JsonObject paymentObj = new JsonObject();
                paymentObj.addProperty("payment_profile_id", payment.getId());
                paymentObj.addProperty("amount", CurrencyTextWatcher.toCents(total));

                JsonArray paymentArr = new JsonArray();
                paymentArr .add(paymentObj);
                data.add("payment",paymentArr );
                break;
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                // The cast expects a wire-transfer payment to hold a ProfileWireTransfer; the
                // detail carries the registrant contact and the fee-inclusive total.
                ProfileWireTransfer wireTransferProfile = (ProfileWireTransfer) payment.getProfile();
                WireTransferDetail detail = new WireTransferDetail(wireTransferProfile, registrantContact, total);
                data.add("wire_detail",gsonApi.toJsonTree(detail));
                break;
            case BaseProfilePayment.TYPE_ESCROW:
                // Escrow sends only the buyer email from the escrow profile; no amount goes with
                // it.
                ProfileEscrow escrowProfile = (ProfileEscrow) payment.getProfile();
                JsonObject escrow = new JsonObject();
                escrow. addProperty("buyer_email",escrowProfile.getEmail());
                data.add("escrowcom",escrow);
                break;
        }

        data.add("information",gsonApi.toJsonTree(payload));
        data.addProperty("transaction_id", checkoutResponse.getSseCheckout().getTransactionId());
        JobCreateRequest request = new JobCreateRequest(data,"sse_transaction_payment");
        Subscription subscription = service.jobsRx(sessionManager.getUser().getToken(),"create",request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JobsResponse>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(JobsResponse jobsResponse) {
                        // Polling the returned jobs reports back through onJobsCollected, which
                        // keeps the loading state until the jobs settle.
                        jobPoller = new JobStatusFetcher(jobsResponse.getJobs(), CheckoutPresenter2.this);
                        jobPoller.pollJobs();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Rerunning the header recomputes the fee and total for the new type; the address is left as
     * it is.
     */
    public void onPaymentChanged(String paymentJson) {
        this.paymentJson = paymentJson;
        this.payment = parsePayment(paymentJson);
        loadHeader();
        loadPayment();
    }

    /**
     * Each poll round reports three lists. With nothing pending, the outcome runs on the main
     * thread: no failures completes checkout, otherwise the first failed job's error, then its
     * non-empty details, then its whole response text becomes the message. With jobs pending it
     * waits one second and starts a new poller on that list, which calls back here again.
     */
    @Override
    public void onJobsCollected(List<Job> completedJobs, List<Job> failedJobs, List<Job> pendingJobs) {
        if(pendingJobs.isEmpty()) {
            // An empty Observable only completes, so the outcome lives in onCompleted; the chain
            // serves to run it on the main thread.
            Subscription subscription = Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            if(failedJobs.isEmpty()) {
                                view.onLoading(false);
                                completeCheckout();
                            } else {
                                view.onLoading(false);
                                if(failedJobs.get(0).getResponse().getError()!=null) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getError());
                                } else if(!TextUtils.isEmpty(failedJobs.get(0).getResponse().getDetails())) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getDetails());
                                } else {
                                    loadGenericError(context,new Throwable(failedJobs.get(0).getResponse().toString()),view);
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Object o) {
                        }
                    });
            compositeSubscription.add(subscription);
        } else {
            // take(1) turns the list into a single delayed tick; the job it emits is ignored and
            // the whole pendingJobs list is polled again, off the main thread.
            Subscription subscription = Observable.from(pendingJobs)
                    .take(1)
                    .delay(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<Job>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Job job) {
                            jobPoller = new JobStatusFetcher(pendingJobs, CheckoutPresenter2.this);
                            jobPoller.pollJobs();
                        }
                    });
            compositeSubscription.add(subscription);
        }
    }

    @Override
    public void onRetryLimitReached() {

    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        // The poller's own polling is not held in the composite, so it is cancelled separately
        // here.
        if(jobPoller!=null) {
            jobPoller.cancelPolling();
        }
    }
}
