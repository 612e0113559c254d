/*
 * Pages through the transfer domains of one account and passes each page to a view. Each request
 * asks for ten domains, sorted ascending by "domain". loadFirstPage requests the current page. On
 * success it also sends the first domain's job name as the transfer number, the current time as
 * the completed date, and onLoadViews. loadNextPage increments the shared page counter and calls
 * fetchDomains, which sends only the list. fetchDomains undoes that increment on any failure.
 * Errors go through loadGenericError, and network failures are also logged with AppLogger.
 */
package com.torlelin.presenter;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.AccountTransferDomains;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountTransferPresenter extends ApiViewModel {

    public interface AccountTransferView extends BaseView {
        void onDomainsList(List<AccountTransferDomains> accountTransferDomains);
        void onAccountTransferNumber(String number);
        void onDateCompleted(String dateCompleted);
        void onLoadViews();
    }

    private int accountId;
    private AccountTransferView view;
    /**
     * The page number starts at 1. As an example, the first load asks for page 1 and the next asks
     * for page 2. If page 2 fails, the counter drops back to 1, so the next call to loadNextPage
     * asks for page 2 again.
     */
    private int page = 1;

    public AccountTransferPresenter(int accountId, AccountTransferView view) {
        this.accountId = accountId;
        this.view = view;
    }

    private String formatDate(Date date) {
        // The English locale keeps month names and the AM/PM marker independent of device
        // language. hh gives the 12-hour hour, so 14:30 prints as "02:30PM".
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd, yyyy, hh:mma").withLocale(Locale.ENGLISH);
        DateTime dateTime = new DateTime(date);

        return dateTime.toString(formatter);
    }

    private void fetchDomains() {
        // The token is read on every call, so a signed-in user must be present in the session.
        String token = SessionManager.getInstance().getUser().getToken();

        TorlelinApi.getInstance().createEndpoint().accountTransferDomains(token, accountId, "asc", page, 10, "domain").enqueue(new Callback<AccountTransferDomainsResponse>() {
            @Override
            public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                // Undoes the increment made in loadNextPage, so a retry requests the same page.
                page--;
                AppLogger.reportError(AccountTransferPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);
            }

            @Override
            public void onResponse(Call<AccountTransferDomainsResponse> call, Response<AccountTransferDomainsResponse> response) {
                if (response.isSuccessful()) {
                    // The body is used without a null check, so a successful response is assumed
                    // to carry one.
                    List<AccountTransferDomains> accountTransferDomains = response.body().getAccountTransferDomains();
                    view.onDomainsList(accountTransferDomains);
                } else {
                    // A non-success HTTP response also rolls the page back, the same as a network
                    // failure.
                    page--;
                    loadGenericError(response, call.request().toString(), view);
                }
            }
        });
    }

    public void loadNextPage() {
        // The page is advanced before the request, and a failed request moves it back.
        page++;
        fetchDomains();
    }

    public void loadFirstPage() {
        String token = SessionManager.getInstance().getUser().getToken();

        // Uses page as it currently stands; the counter is not reset to 1 here.
        TorlelinApi.getInstance().createEndpoint().accountTransferDomains(token, accountId, "asc", page, 10, "domain").enqueue(new Callback<AccountTransferDomainsResponse>() {
            @Override
            public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                AppLogger.reportError(AccountTransferPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);
            }

            @Override
            public void onResponse(Call<AccountTransferDomainsResponse> call, Response<AccountTransferDomainsResponse> response) {
                if (response.isSuccessful()) {
                    List<AccountTransferDomains> accountTransferDomains = response.body().getAccountTransferDomains();
                    view.onDomainsList(accountTransferDomains);
                    // The transfer number is the job name of the first domain, so it is only set
                    // for a non-empty list.
                    if (!accountTransferDomains.isEmpty()) {
                        view.onAccountTransferNumber(accountTransferDomains.get(0).getJobName());
                    }
                    // The completed date is the device time at which the response arrived, not a
                    // value from the server.
                    String dateFormatted = formatDate(new DateTime().toDate());
                    view.onDateCompleted(dateFormatted);
                    view.onLoadViews();
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }
        });
    }
}
