/*
 * Loads one outgoing account transfer by id and drives its detail screen through
 * OutgoingTransferView. loadTransfer fetches the transfer and pushes its job name, status label,
 * formatted creation date and recipient email. It then chains into loadDomains, which shows up to
 * five domain names and reports how many more exist. cancelTransfer and resendEmail both send the
 * recipient email from the loaded transfer, so they need a successful loadTransfer first. The
 * Retrofit calls use enqueue callbacks, while resendEmail goes through the Rx service and keeps
 * its subscription in the CompositeSubscription.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.AccountTransfer;
import com.torlelin.model.AccountTransferDomains;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.model.Domain;
import com.torlelin.model.TransferCancelRequest;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;
import rx.Subscriber;

public class OutgoingTransferPresenter extends ApiViewModel {

    /**
     * Null until loadTransfer gets a successful response; cancelTransfer and resendEmail read its
     * email.
     */
    public AccountTransfer accountTransfer;
    /**
     * Starts as the constructor value, is replaced by the server's sample domain on a successful
     * load, and is echoed back in onTransferCancelled.
     */
    public String sampleDomain;
    private Context context;
    public int position;
    public int transferId;
    public OutgoingTransferView view;
    /**
     * Holds every domain from the last successful loadDomains response, not only the displayed
     * ones, and is cleared and refilled on each success.
     */
    private List<Domain> domains = new ArrayList<>();
    /**
     * Display cap: at most this many names are shown, and the rest are reported as a count.
     */
    private int maxDisplayedDomains = 5;

    public interface OutgoingTransferView extends BaseView {

        void onStartDate(String startDate);

        void onTransferCancelled(int transferId, int position, String sampleDomain, String recipient);

        void onRecipientEmail(String recipientEmail);

        void onDomainName(String domain);

        void onStatus(String status);

        void onJobName(String jobName);

        void onEmailResent();

        void onCancelOutgoingClick();

        void onLoading(boolean loading);

        void onLoadingCancel(boolean loading);

        void onExpandDomain(int count);
    }

    public OutgoingTransferPresenter(Context context, String sampleDomain, int position, int transferId, OutgoingTransferView view) {
        this.context = context;
        this.sampleDomain = sampleDomain;
        this.position = position;
        this.transferId = transferId;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    private String formatCreatedDate(Date createdDate) {
        // Renders an abbreviated English month, a two-digit day, then a 12-hour time with an AM/PM
        // marker, in the device's default time zone.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd, hh:mma").withLocale(Locale.ENGLISH);
        DateTime dt = new DateTime(createdDate);
        return dt.toString(formatter);
    }

    private String getStatusLabel(String status) {
        // Matches the three server values exactly and case-sensitively; anything else, such as
        // "Completed", shows the unknown-status label.
        switch (status) {
            case "submitted":
                return context.getString(R.string.submitted);
            case "completed":
                return context.getString(R.string.completed);
            case "failed":
                return context.getString(R.string.failed);
            default:
                return context.getString(R.string.unknown_status);
        }
    }

    public String getOverflowDomainsJson() {
        // Returns the domains past the first five as JSON. subList needs at least five stored
        // domains, which holds whenever onExpandDomain was reported, because that happens only
        // when more than five were loaded.
        return TorlelinApi.getGson().toJson(domains.subList(maxDisplayedDomains, domains.size()));
    }

    public void onCancelOutgoingButtonClick(View view) {
        this.view.onCancelOutgoingClick();
    }

    public void loadTransfer() {
        // After a successful fetch, loading stays on until loadDomains answers, so both requests
        // share one loading phase.
        view.onLoading(true);
        final String token = SessionManager.getInstance().getUser().getToken();
        TorlelinApi.getInstance().getApiService().accountTransfer(token, transferId).enqueue(new Callback<AccountTransfer>() {
            @Override
            public void onResponse(Call<AccountTransfer> call, Response<AccountTransfer> response) {
                if (response.isSuccessful()) {
                    accountTransfer = response.body();
                    // The sample domain given to the constructor is overwritten by the server's
                    // value.
                    sampleDomain = accountTransfer.getSampleDomain();
                    view.onJobName(accountTransfer.getJobName());
                    view.onStatus(getStatusLabel(accountTransfer.getStatus()));
                    view.onStartDate(formatCreatedDate(accountTransfer.getCreatedDate()));
                    view.onRecipientEmail(accountTransfer.getEmail());
                    loadDomains();
                } else {
                    view.onLoading(false);
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<AccountTransfer> call, Throwable t) {
                view.onLoading(false);
                AppLogger.reportError(OutgoingTransferPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);

            }
        });
    }

    public void cancelTransfer() {
        view.onLoadingCancel(true);
        final String token = SessionManager.getInstance().getUser().getToken();
        // Needs accountTransfer from a successful loadTransfer; the request carries the
        // "cancelled" action with the recipient email.
        TransferCancelRequest model = new TransferCancelRequest("cancelled", accountTransfer.getEmail());
        TorlelinApi.getInstance().getApiService().accountTransferReject(token, transferId, model).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Cancel has its own indicator, and it is turned off before the result is checked,
                // so it clears on success and on error alike.
                view.onLoadingCancel(false);
                if (response.isSuccessful()) {
                    view.onTransferCancelled(transferId, position, sampleDomain, accountTransfer.getEmail());
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                view.onLoadingCancel(false);
                AppLogger.reportError(OutgoingTransferPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);

            }
        });
    }

    public void loadDomains() {
        final String token = SessionManager.getInstance().getUser().getToken();
        TorlelinApi.getInstance().getApiService().accountTransferDomains(token, transferId, "asc", 1, 10, "domain").enqueue(new Callback<AccountTransferDomainsResponse>() {
            @Override
            public void onResponse(Call<AccountTransferDomainsResponse> call, Response<AccountTransferDomainsResponse> response) {
                // Ends the loading started in loadTransfer, whatever the outcome.
                view.onLoading(false);
                if (response.isSuccessful()) {
                    domains.clear();
                    List<AccountTransferDomains> list = response.body().getAccountTransferDomains();
                    // Only the first few domains are listed; the rest are reported as a count
                    boolean isExpanded = list.size() > maxDisplayedDomains;
                    // With 8 returned domains, isExpanded is true and max is 5; with 3, max is 3
                    // and no overflow is reported.
                    int max = isExpanded ? maxDisplayedDomains : list.size();
                    String s = "";
                    // Names are joined by newlines with none after the last, for example
                    // "a.com\nb.net\nc.org".
                    for (int i = 0; i < max; i++) {
                        AccountTransferDomains domain = list.get(i);
                        if (i < max - 1) {
                            s += domain.getDomain() + "\n";
                        } else {
                            s += domain.getDomain();
                        }
                    }
                    // All returned domains are stored, not only the displayed ones, so
                    // getOverflowDomainsJson can return the rest.
                    for (AccountTransferDomains domain : list) {
                        domains.add(new Domain(domain.getDomain()));
                    }
                    view.onDomainName(s);

                    // The overflow count comes from the server's total, not the returned list. A
                    // total of 23 gives onExpandDomain(18) even if fewer domains were returned and
                    // stored.
                    int totalEntries = response.body().getPaginationHeader().getTotalEntries();
                    if (isExpanded)
                        view.onExpandDomain(totalEntries - max);

                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                view.onLoading(false);
                AppLogger.reportError(OutgoingTransferPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    public void resendEmail(View v) {
        view.onLoading(true);
        // Has the same precondition as cancelTransfer, since the recipient email comes from the
        // loaded transfer. The action here is "resend_email", and no transfer id is sent with it.
        TransferCancelRequest model = new TransferCancelRequest("resend_email", accountTransfer.getEmail());
        Subscription subscription = service.accountTransferActions(sessionManager.getUser().getToken(), model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Success is signalled from onNext, when a response body arrives, not from
                        // onCompleted.
                        view.onLoading(false);
                        view.onEmailResent();
                    }
                });
        compositeSubscription.add(subscription);
    }
}
