package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.o;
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

import k.f_2;
import k.l;
import k.m;
import k.o.e_2;
import k.u.b_2;

import rx.schedulers.Schedulers;

/**
 * Presenter for the seller's checkout receipt. It fills the receipt from JSON passed in and
 * creates the sale job. It then polls that job until nothing is pending, and after that may answer
 * an inquiry.
 */
public class SellerActionPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {
    private SellerReceiptView view;
    private Context context;
    private final String contactJson;
    private final String checkoutJson;
    private final String dnsRequestJson;
    private JobStatusFetcher jobRunner;

    /**
     * checkoutJson and contactJson must parse as CheckoutPayload and ContactBundle. dnsRequestJson
     * may be empty, in which case no inquiry response is sent after the job succeeds.
     */
    public SellerActionPresenter(Context context, String checkoutJson, String contactJson, String dnsRequestJson, SellerReceiptView view) {
        this.context = context;
        this.checkoutJson = checkoutJson;
        this.contactJson = contactJson;
        this.dnsRequestJson = dnsRequestJson;
        this.view = view;
        this.compositeSubscription = new b_2();
    }

    private Boolean parseBooleanResponse(BaseDnsEndpointResponseObject response) {
        return gsonApi.g(response.getData(), Boolean.class);
    }

    /**
     * Called with the polled jobs split by outcome. The flow only finishes in a round where no job
     * is pending; any pending job leads to another poll.
     */
    @Override
    public void onJobsCollected(final List<Job> successJobs, final List<Job> failedJobs, final List<Job> pendingJobs) {
        if (pendingJobs.isEmpty()) {
            f_2.p()
                    .F(k.n.c.a_2.b())
                    .T(new l<Object>() {
                        @Override
                        public void onCompleted() {
                            // Only the first failed job is reported. Its error wins over its
                            // details, and blank details fall through to a generic message built
                            // from the whole response. Any failure stops the flow before the
                            // inquiry step.
                            if (!failedJobs.isEmpty()) {
                                view.onLoading(false);
                                if (failedJobs.get(0).getResponse().getError() != null) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getError());
                                } else if (!TextUtils.isEmpty(failedJobs.get(0).getResponse().getDetails())) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getDetails());
                                } else {
                                    loadGenericError(context, new Throwable(failedJobs.get(0).getResponse().toString()), view);
                                }
                                return;
                            }

                            // When there is an inquiry request, loading stays on here and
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
        m subscription = f_2.x(pendingJobs)
                .i(1000, TimeUnit.MILLISECONDS)
                .Y(Schedulers.io())
                .F(k.n.c.a_2.b())
                .T(new l<Job>() {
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
                        // Each emitted job builds a new fetcher over the whole pending list. The
                        // field keeps only the last one, and that is the one unsubscribeAll
                        // cancels.
                        jobRunner = new JobStatusFetcher(pendingJobs, SellerActionPresenter.this);
                        jobRunner.pollJobs();
                    }
                });

        // Registered so that unsubscribeAll also drops a re-poll that is still waiting.
        compositeSubscription.a(subscription);
    }

    public void loadReceipt() {
        m subscription = f_2.m0(
                f_2.z(contactJson)
                .Y(Schedulers.io())
                .D(new e_2<String, ContactBundle>() {
                    @Override
                    public ContactBundle call(String contactJson) {
                        return gsonApi.k(contactJson, ContactBundle.class);
                    }
                }),
                f_2.z(checkoutJson)
                .Y(Schedulers.io())
                .D(new e_2<String, CheckoutPayload>() {
                    @Override
                    public CheckoutPayload call(String checkoutJson) {
                        return gsonApi.k(checkoutJson, CheckoutPayload.class);
                    }
                }),
                new k.o.f_2<ContactBundle, CheckoutPayload, CheckoutReceiptWrap>() {
                    @Override
                    public CheckoutReceiptWrap call(ContactBundle contactBundle, CheckoutPayload checkoutPayload) {
                        return new CheckoutReceiptWrap(contactBundle, checkoutPayload);
                    }
                })
                .F(k.n.c.a_2.b())
                .T(new l<CheckoutReceiptWrap>() {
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
                        String totalPrice = AppUtils.getCurrencyFormat().format(CurrencyTextWatcher.toDollar(checkoutPayload.getTotalPrice()));
                        view.onDomain(contactBundle.getDomain(), totalPrice);
                        // The receipt date is the device's time when the receipt loads, not a time
                        // read from the payload.
                        view.onReceiptDate(AppUtils.formatDate(new Date()));

                        // The price is sent as the formatted display string, not as a raw number.
                        analyticsManager.trackEvent("checkout_complete_seller", "", String.valueOf(totalPrice), contactBundle.getDomain());
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * Starts the flow: it creates an "sse_transaction_create" job from the checkout JSON. Job
     * results come back through onJobsCollected. Loading is turned off here only on error; the
     * success paths turn it off later.
     */
    public void createSseTransaction() {
        view.onLoading(true);
        JobCreateRequest jobCreateRequest = new JobCreateRequest(new o().a(checkoutJson).s(), "sse_transaction_create");

        service.jobsRx(sessionManager.getUser().getToken(), "create", jobCreateRequest)
                .Y(Schedulers.io())
                .F(k.n.c.a_2.b())
                .T(new l<JobsResponse>() {
                    @Override
                    public void onNext(JobsResponse jobsResponse) {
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
    }

    /**
     * Polling also has to be stopped here, because the fetcher is not held in
     * compositeSubscription.
     */
    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();

        if (jobRunner != null) {
            jobRunner.cancelPolling();
        }
    }

    /**
     * Sends dnsRequestJson as the seller's inquiry response. The Boolean in the reply is not
     * checked: success is reported on completion whatever its value.
     */
    public void respondToInquiry() {
        String token = sessionManager.getUser().getToken();
        m subscription = service.dnsEndpoint(token, "inquiry_action_seller_respond",
                gsonApi.k(dnsRequestJson, DnsEndpointRequest.class))
                .Y(Schedulers.io())
                .D(response -> parseBooleanResponse(response))
                .F(k.n.c.a_2.b())
                .T(new l<Boolean>() {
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

        compositeSubscription.a(subscription);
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
