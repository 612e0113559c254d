/*
 * Drives the checkout screen for either a cart purchase or a renewal of given domains. An empty
 * domain list selects purchase, which reads its domains and payment from CartManager. loadPayments
 * fetches the payment profile, chooses a payment, then loads renewal pricing and reports the
 * domains and total to the listener. submit posts the checkout and hands the returned jobs to a
 * JobStatusFetcher. The fetcher calls back onJobsCollected each round, a new poll is scheduled a
 * second later until nothing is pending, and onRetryLimitReached passes the remaining jobs to a
 * background service. stepIndex counts poll rounds across the whole checkout.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.ApiError;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.CartCheckout;
import com.torlelin.model.CheckoutResponse;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.Payment;
import com.torlelin.model.PaymentsResponse;
import com.torlelin.model.PerformanceTrace;
import com.torlelin.model.Pricing;
import com.torlelin.model.RegDomainsRenewRequest;
import com.torlelin.model.RenewCheckoutRequest;
import com.torlelin.model.RenewDomainPricingResponse;
import com.torlelin.model.RxBus;
import com.torlelin.network.RetrofitException;
import com.torlelin.network.TorlelinApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RenewCheckoutPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    private List<Domain> domains = new ArrayList<>();
    /**
     * -1 means no invoice yet. The purchase response sets it; otherwise it is taken from the last
     * finished job.
     */
    private int invoiceId = -1;

    private Timer timer;
    private Context context;
    private CheckoutListener listener;
    private List<Payment> payments;
    private JobStatusFetcher jobPoller;
    /**
     * Number of jobs the checkout returned, used as the total in the step-progress text.
     */
    private int jobCount;
    private int stepIndex;

    public interface CheckoutListener extends BaseView {
        void onDomainsLoad(List<Domain> domains);
        void onPaymentProfileLoad(boolean emptyPaymentProfile, int domainCount, String total);
        void onEditPeriodClick(Bundle data);
        void onCheckoutComplete(boolean complete, String text);
        void onJobsStepsLoadingChange(String text);
        void onLongJob();
        void onRequireWhoisRegistration();
        void onEmptyRenewPricing(String name);
    }

    public RenewCheckoutPresenter(Context context, List<Domain> domains, CheckoutListener listener) {
        this.context = context;
        this.domains = domains;
        this.listener = listener;
        compositeSubscription = new CompositeSubscription();
    }

    private List<RenewCheckoutRequest.RegDomains> toRegDomainsRequest() {
        List<RenewCheckoutRequest.RegDomains> regDomains = new ArrayList<>();

        // Copies the selected pricing's price and term onto each domain object itself, so the
        // request carries the chosen period. If several pricings are selected, the last one wins;
        // with none selected, the domain keeps its previous values.
        for (Domain domain: getDomains()) {
            for (Pricing pricing : domain.getPricings())
                if (pricing.isSelected()) {
                    domain.setPrice(pricing.getPrice());
                    domain.setTermQty(pricing.getTermQty());
                }

            regDomains.add(new RenewCheckoutRequest.RegDomains(domain));
        }

        return regDomains;
    }

    public void submit() {
        if (isPurchase())
            startCheckout();
        else
            submitRenewCheckout();
    }

    private void handleCheckoutError(Throwable throwable) {
        if (throwable instanceof RetrofitException) {

            RetrofitException networkError = (RetrofitException) throwable;
            ApiError error;

            switch (networkError.getKind()) {
                case NETWORK:
                    listener.onCheckoutComplete(false, context.getString(R.string.internet_connection_error));
                    break;
                case HTTP:
                    error = AppUtils.parseApiError(networkError.getResponse());
                    String errorMsg = "";

                    // Parsing expects "errors" to be an object whose values are arrays of strings.
                    // For example, {"errors":{"name":["a","b"]}} gives "a" and "b", each followed
                    // by a line break.
                    if (error.getJsonObjectError().has("errors")) {

                        try {
                            for (Map.Entry<String, JsonElement> item : error.getJsonObjectError().get("errors").getAsJsonObject().entrySet()) {

                                // A "urc" key anywhere stops parsing and calls
                                // onRequireWhoisRegistration instead of reporting an error.
                                if (item.getKey().equals("urc")) {
                                    listener.onRequireWhoisRegistration();
                                    return;
                                }

                                for (JsonElement message : item.getValue().getAsJsonArray())
                                    errorMsg = errorMsg + message.getAsString() + "\n";
                            }
                        } catch (Exception e) {
                            // When the shape differs, the raw "errors" JSON becomes the message if
                            // the parsed error list is null. Otherwise the list is shown as a
                            // toast, and the message keeps whatever was collected before the
                            // exception.
                            try {
                                if (error.getErrors() == null)
                                    errorMsg = error.getJsonObjectError().get("errors").toString();
                                else
                                    ViewUtils.showToast(error.getErrors().toString());

                            } catch (Exception ex) {
                                errorMsg = ex.toString();
                            }
                        }
                    }

                    // Without an "errors" key, the listener gets an empty message.
                    listener.onCheckoutComplete(false, errorMsg);
                    break;
                case UNEXPECTED:
                    listener.onCheckoutComplete(false, context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
                    break;
            }
        } else {
            listener.onCheckoutComplete(false, context.getString(R.string.we_had_trouble_loading_the_data_please_try_again));
        }
    }


    private void startCheckout() {
        // Uses the cart's payment, so CartManager must hold one before submitting.
        CartCheckout checkout = new CartCheckout(CartManager.getPayment().getId(), getDomains(), true);
        String sesToken = sessionManager.refreshUser().getToken();

        PerformanceTrace performanceTrace = new PerformanceTrace("Checkout");
        performanceTrace.start();

        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // listener calls made from onNext and onError happen there.
        Subscription requestCall = service.checkoutRx(sesToken, checkout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckoutResponse>() {
                    @Override
                    public void onCompleted() {
                        performanceTrace.stop();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        performanceTrace.stop();
                        handleCheckoutError(throwable);
                    }

                    @Override
                    public void onNext(CheckoutResponse checkoutResponse) {
                        invoiceId = checkoutResponse.getInvoiceId();
                        List<Job> jobs = checkoutResponse.getJobs();
                        jobCount = jobs.size();
                        jobPoller = new JobStatusFetcher(5, jobs, RenewCheckoutPresenter.this);
                        // stepIndex++ passes the current round, then advances the counter for the
                        // next one.
                        jobPoller.retryFetch(stepIndex++);
                    }
                });

        // Kept in compositeSubscription along with the presenter's other subscriptions.
        compositeSubscription.add(requestCall);
    }

    private void loadRenewPricing() {

        List<String> domainIds = new ArrayList<>();
        for (Domain d : domains) domainIds.add(d.getId());

        String sesToken = SessionManager.getInstance().refreshUser().getToken();

        TorlelinApi.getInstance().createEndpoint().renewDomain(sesToken, new RegDomainsRenewRequest(domainIds)).enqueue(new Callback<RenewDomainPricingResponse>() {
            @Override
            public void onResponse(Call<RenewDomainPricingResponse> call, Response<RenewDomainPricingResponse> response) {
                // An unsuccessful response here is reported as a generic error.
                if (response.isSuccessful()) {
                    RenewDomainPricingResponse renewDomainPricingResponse = response.body();
                    List<Domain> newDomains = new ArrayList<>();
                    List<RenewDomainPricingResponse.RegDomain> regDomainList = renewDomainPricingResponse.getRegDomain();

                    for (RenewDomainPricingResponse.RegDomain regDomain : regDomainList) {
                        // A domain with no renew pricing is dropped, so three domains with one
                        // such gives two. Only when it is the sole domain is onEmptyRenewPricing
                        // called, and nothing else is reported.
                        if (regDomain.getPricing().getRenew().isEmpty()) {
                            if (regDomainList.size() == 1) {
                                listener.onEmptyRenewPricing(regDomain.getName());
                                return;
                            }
                        } else {
                            newDomains.add(new Domain(regDomain));
                        }
                    }

                    listener.onDomainsLoad(newDomains);
                    // Reads payments, which loadPaymentProfile assigns before it starts this
                    // request.
                    listener.onPaymentProfileLoad(payments.isEmpty(), newDomains.size(), CartManager.getFormattedTotal(newDomains));
                } else
                    loadGenericError(response, call.request().toString(), listener);
            }

            @Override
            public void onFailure(Call<RenewDomainPricingResponse> call, Throwable t) {
                loadGenericError(context, t, listener);
            }
        });
    }

    private void loadPaymentProfile() {

        TorlelinApi.getInstance().createEndpoint().paymentProfile().enqueue(new Callback<PaymentsResponse>() {
            @Override
            public void onResponse(Call<PaymentsResponse> call, Response<PaymentsResponse> response) {
                if (response.isSuccessful()) {
                    payments = response.body().getPayments();

                    // Each non-primary payment is set in turn until a primary one is found. So [A,
                    // B primary, C] leaves B, and [A, C] leaves C. An empty list sets nothing.
                    for (Payment p : payments) {
                        if (p.getIsPrimary()) {
                            CartManager.setPayment(p);
                            break;
                        } else CartManager.setPayment(p);
                    }
                    loadRenewPricing();
                } else
                    loadGenericError(response, call.request().toString(), listener);
            }

            @Override
            public void onFailure(Call<PaymentsResponse> call, Throwable t) {
                AppLogger.reportError(RenewCheckoutPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, listener);
            }
        });
    }

    private void reportStepsProgress(int stepsCompleted) {
        // A single job gets no steps text.
        if (jobCount > 1)
            listener.onJobsStepsLoadingChange(TorlelinApplication.getContext().getString(R.string.steps_status, stepsCompleted, jobCount));
    }

    /**
     * Purchase clears the cart. Renewal posts Event(LONG_BULK_ACTION) on both EventBus and RxBus when
     * the work moves to the background, otherwise Event(REGISTERED_DOMAIN_UPDATE) with the renewal message.
     */
    private void showResultEvent(boolean background) {

        if (isPurchase()) {
            CartManager.clearCart();
        } else if (background) {
            EventBus.getDefault().post(new Event(Event.LONG_BULK_ACTION));
            RxBus.getDefault().send(new Event(Event.LONG_BULK_ACTION));
        } else {
            EventBus.getDefault().post(new Event(Event.REGISTERED_DOMAIN_UPDATE, TorlelinApplication.getContext().getString(R.string.registration_renew_set)));
        }
    }

    @Override
    public void onJobsCollected(List<Job> jobs, List<Job> failedJobs, final List<Job> pendingJobs) {

        // Results are final only once nothing is pending, and at that point any failure takes
        // precedence over success.
        if (pendingJobs.isEmpty()) {
            if (!failedJobs.isEmpty()) {
                String errorText = "";

                for (Job errorJob : failedJobs) {
                    try {
                        // Each failed job adds the first item AppUtils.extractStrings returns for
                        // its error JSON, plus a line break. If an extraction throws, the text is
                        // replaced by the generic message, and later jobs append to that.
                        errorText += AppUtils.extractStrings(errorJob.getResponse().getJsonError().toString()).get(0).toString() + "\n";
                    } catch (Exception e) {
                        errorText = context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
                        AppLogger.reportError(RenewCheckoutPresenter.class.getSimpleName(), e, "");
                    }

                }

                listener.onCheckoutComplete(false, errorText);
                return;
            }

            // The renewal path does not set invoiceId, so the last job's response supplies it.
            if (invoiceId == -1 && !jobs.isEmpty())
                invoiceId = jobs.get(jobs.size() - 1).getResponse().getInvoiceId();

            showResultEvent(false);

            listener.onCheckoutComplete(true, "");
            return;
        }

        // report steps status
        reportStepsProgress(pendingJobs.size());

        // delay job execution
        cancelTimer();
        // The steps text above is given the pending count. With 3 jobs and 2 still pending, it is
        // filled with 2 and 3.
        timer = new Timer();
        // Timer runs the task on its own thread, so the next round starts off the main thread. The
        // previous round's timer is cancelled before the field is replaced.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each round polls only the jobs still pending, with the same first argument as
                // the initial fetch.
                jobPoller = new JobStatusFetcher(5, pendingJobs, RenewCheckoutPresenter.this);
                jobPoller.retryFetch(stepIndex++);
            }
        }, 1000L);
    }

    @Override
    public void onRetryLimitReached() {
        //stop timer
        cancelTimer();
        showResultEvent(true);

        // The jobs come from the latest fetcher, so they are the ones still pending in the last
        // round.
        String jsonJobs = gsonApi.toJson(jobPoller.getJobs());
        Intent serviceIntent = IntentFactory.intentForJobsService(context, jsonJobs, "checkout", invoiceId);


        // From Android O on, a service started while the app may be in the background has to be
        // started as a foreground service.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(serviceIntent);
        else
            context.startService(serviceIntent);

        listener.onLongJob();
    }

    public void cancelTimer() {
        if (timer != null) {
            // cancel stops any scheduled run, and purge drops the cancelled tasks. The field stays
            // set, and calling this again does no harm.
            timer.cancel();
            timer.purge();
        }
    }

    public String getActionMessage() {
        if (isPurchase())
            return context.getString(R.string.you_are_about_to_purchase);
        else
            return context.getString(R.string.you_are_about_to_renew);
    }

    public String getDomainsJson() {
        // Serializes the same list getDomains chooses, either the cart or the renewal domains.
        return TorlelinApi.getGson().toJson(getDomains());
    }

    public List<Domain> getDomains() {
        if (isPurchase())
            return CartManager.getAllDomains();
        else
            return domains;
    }

    public void setDomains(List<Domain> domains) {
        this.domains = domains;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public Payment getPayment() {
        return CartManager.getPayment();
    }

    public boolean isPurchase() {
        // Assumes domains is never null. An empty list means purchase.
        return domains.isEmpty();
    }

    public void loadPayments() {
        loadPaymentProfile();
    }

    /**
     * Only the first domain is passed to the period editor, which finds it in DataHolder under the
     * "class_caller_id" it is handed. A renewal takes the editor's answer in selectPricing.
     */
    public void onEditPeriodClick(View v) {
        // get(0) needs at least one domain.
        Domain domain = getDomains().get(0);
        dataHolder.put(domain.getId(), domain);
        Bundle in = new Bundle();
        in.putString("class_caller_id", domain.getId());
        listener.onEditPeriodClick(in);
    }

    /**
     * The editor's answer (event 6): the picked pricing becomes the domain's selected one, so the
     * summary shows its price and total and the renewal is for its term.
     */
    public void selectPricing(Pricing picked) {
        // Pricings are compared by identity, so picked must be one of the first domain's own
        // pricing objects. Any other object clears every selection.
        for (Pricing pricing : getDomains().get(0).getPricings()) pricing.setSelected(pricing == picked);
        refreshDomains();
    }

    public void refreshDomains() {
        listener.onDomainsLoad(domains);
        // Needs payments loaded first, since it reads payments.isEmpty().
        listener.onPaymentProfileLoad(payments.isEmpty(), domains.size(), CartManager.getFormattedTotal(domains));
    }

    /**
     * Renewal checkout, which also changes the domains through toRegDomainsRequest. An
     * unsuccessful HTTP response is reported as a cart checkout error is (handleCheckoutError); a
     * transport failure reports the throwable's text.
     */
    public void submitRenewCheckout() {

        String sesToken = SessionManager.getInstance().refreshUser().getToken();

        // Builds the request from CartManager's payment and from toRegDomainsRequest, which
        // changes the domains before sending.
        TorlelinApi.getInstance().createEndpoint().renewCheckout(sesToken, new RenewCheckoutRequest(true, CartManager.getPayment().getId(), toRegDomainsRequest())).enqueue(new Callback<BulkRegDomainsResponse>() {
            @Override
            public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                if (response.isSuccessful()) {
                    List<Job> jobs = response.body().getJobs();
                    jobCount = jobs.size();
                    jobPoller = new JobStatusFetcher(5, jobs, RenewCheckoutPresenter.this);
                    // Same hand-off to polling as the purchase path, with jobCount set for the
                    // progress text.
                    jobPoller.retryFetch(stepIndex++);
                } else
                    handleCheckoutError(RetrofitException.httpError(call.request().url().toString(), response, null));
            }

            @Override
            public void onFailure(Call<BulkRegDomainsResponse> call, Throwable t) {
                listener.onCheckoutComplete(false, t.toString());
            }
        });
    }
}
