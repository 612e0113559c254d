/*
 * Completes a seller-side checkout. createSseTransaction submits the checkout JSON as a
 * transaction job and polls it through JobStatusFetcher, which reports back via onJobsCollected.
 * While jobs are pending, the presenter waits one second and polls the pending ones again. Once
 * none are pending, it shows the first failed job's message, or, with no failures, sends the
 * inquiry response in dnsRequestJson or reports success directly. The loading indicator stays on
 * through these steps and is cleared only at an end point, while loadReceipt separately parses the
 * contact and checkout JSON to fill the receipt and record an analytics event.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.model.Job;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.JobsResponse;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.checkout.CheckoutPayload;
import com.torlelin.model.market.checkout.CheckoutReceiptWrap;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

public class SellerActionPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {
    private SellerReceiptView view;
    private Context context;
    private final String contactJson;
    private final String checkoutJson;
    private final String dnsRequestJson;
    /**
     * Holds the most recent fetcher so that unsubscribeAll can stop its polling. Each new polling
     * round replaces it.
     */
    private JobStatusFetcher jobRunner;

    public SellerActionPresenter(Context context, String checkoutJson, String contactJson, String dnsRequestJson, SellerReceiptView view) {
        this.context = context;
        this.checkoutJson = checkoutJson;
        this.contactJson = contactJson;
        this.dnsRequestJson = dnsRequestJson;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Reads the response data as a JSON boolean.
     */
    private Boolean parseBooleanResponse(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), Boolean.class);
    }

    @Override
    public void onJobsCollected(final List<Job> successJobs, final List<Job> failedJobs, final List<Job> pendingJobs) {
        // The empty observable emits nothing and just completes on the main thread, so all the
        // final handling runs there in onCompleted.
        if (pendingJobs.isEmpty()) {
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            if (!failedJobs.isEmpty()) {
                                view.onLoading(false);
                                // Only the first failed job is reported. Its error field is used
                                // first, then non-empty details, and otherwise the response's text
                                // goes to the generic error handler.
                                if (failedJobs.get(0).getResponse().getError() != null) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getError());
                                } else if (!TextUtils.isEmpty(failedJobs.get(0).getResponse().getDetails())) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getDetails());
                                } else {
                                    loadGenericError(context, new Throwable(failedJobs.get(0).getResponse().toString()), view);
                                }
                                return;
                            }

                            // When an inquiry request is present, loading stays on and
                            // respondToInquiry reports success instead.
                            if (!TextUtils.isEmpty(dnsRequestJson)) {
                                respondToInquiry();
                            } else {
                                view.onLoading(false);
                                view.onSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Object aVoid) {

                        }
                    });

            return;
        }

        // Check the pending jobs again after a short delay
        Subscription subscription = Observable.from(pendingJobs)
                .take(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Only the first pending job is emitted; it builds one fetcher over the
                        // whole pending list. The field keeps that one, and that is the one
                        // unsubscribeAll cancels.
                        jobRunner = new JobStatusFetcher(pendingJobs, SellerActionPresenter.this);
                        jobRunner.pollJobs();
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Both JSON strings are parsed on IO threads, and zip pairs the two results into one wrap. The
     * receipt is therefore filled only once both parses have produced a value.
     */
    public void loadReceipt() {
        Subscription subscription = Observable.zip(
                Observable.just(contactJson)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, ContactBundle>() {
                    @Override
                    public ContactBundle call(String contactJson) {
                        return gsonApi.fromJson(contactJson, ContactBundle.class);
                    }
                }),
                Observable.just(checkoutJson)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, CheckoutPayload>() {
                    @Override
                    public CheckoutPayload call(String checkoutJson) {
                        return gsonApi.fromJson(checkoutJson, CheckoutPayload.class);
                    }
                }),
                new Func2<ContactBundle, CheckoutPayload, CheckoutReceiptWrap>() {
                    @Override
                    public CheckoutReceiptWrap call(ContactBundle contactBundle, CheckoutPayload checkoutPayload) {
                        return new CheckoutReceiptWrap(contactBundle, checkoutPayload);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckoutReceiptWrap>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CheckoutReceiptWrap checkoutReceiptWrap) {
                        ContactBundle contactBundle = checkoutReceiptWrap.getContactBundle();
                        CheckoutPayload checkoutPayload = checkoutReceiptWrap.getCheckoutPayload();

                        view.onBuyer(contactBundle.getBuyerAvatar(), contactBundle.getName(), contactBundle.getEmail());
                        String totalPrice = AppUtils.getUsCurrencyFormat().format(CurrencyTextWatcher.toDollar(checkoutPayload.getTotalPrice()));
                        view.onDomain(contactBundle.getDomain(), totalPrice);
                        // The receipt date is the current device time, not a value from the
                        // checkout.
                        view.onReceiptDate(AppUtils.formatDateTime(new Date()));

                        analyticsManager.trackEvent("checkout_complete_seller", "", String.valueOf(totalPrice), contactBundle.getDomain());
                    }
                });

        compositeSubscription.add(subscription);
    }

    public void createSseTransaction() {
        view.onLoading(true);
        // checkoutJson has to parse as a JSON object, which becomes the payload of an
        // sse_transaction_create job.
        JobCreateRequest jobCreateRequest = new JobCreateRequest(new JsonParser().parse(checkoutJson).getAsJsonObject(), "sse_transaction_create");

        Subscription subscription = service.jobsRx(sessionManager.getUser().getToken(), "create", jobCreateRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JobsResponse>() {
                    @Override
                    public void onNext(JobsResponse jobsResponse) {
                        // The job list from the create call seeds the first polling round, and its
                        // results come back through onJobsCollected.
                        jobRunner = new JobStatusFetcher(jobsResponse.getJobs(), SellerActionPresenter.this);
                        jobRunner.pollJobs();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }
                });

        compositeSubscription.add(subscription);
    }

    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();

        if (jobRunner != null) {
            jobRunner.cancelPolling();
        }
    }

    /**
     * Sends the inquiry response from dnsRequestJson. The parsed boolean is not used, so
     * completing without an error counts as success.
     */
    public void respondToInquiry() {
        String token = sessionManager.getUser().getToken();
        Subscription subscription = service.dnsEndpoint(token, "inquiry_action_seller_respond",
                gsonApi.fromJson(dnsRequestJson, DnsEndpointRequest.class))
                .subscribeOn(Schedulers.io())
                .map(response -> parseBooleanResponse(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onSuccess();
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean response) {

                    }
                });

        compositeSubscription.add(subscription);
    }

    @Override
    public void onRetryLimitReached() {

    }

    public interface SellerReceiptView extends BaseView {
        void onLoading(boolean isLoading);
        void onSuccess();
        void onBuyer(String buyerAvatar, String name, String email);
        void onDomain(String domain, String totalPrice);
        void onReceiptDate(String receiptDate);
    }
}
