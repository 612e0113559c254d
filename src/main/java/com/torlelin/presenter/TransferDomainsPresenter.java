/*
 * Pages through domains offered for transfer, using either an account-scoped request or a
 * market-wide request depending on the flag fixed at construction. Callers drive it with
 * loadNextPage, which shares the page and totalPages counters across both request paths, and with
 * resetPagination, which restarts paging before a new search. Each request turns loading on and
 * off, passes a non-empty result to onDomainsLoad, signals a null or empty result with
 * onEmptySearch, and sends failures to loadGenericError.
 */
package com.torlelin.presenter;

import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.TransferDomain;
import com.torlelin.model.TransferDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import retrofit2.Call;

public class TransferDomainsPresenter extends ApiViewModel {

    private TransferDomainsView view;

    /**
     * Number of the page most recently requested; 0 means nothing has been requested yet.
     */
    private int page;
    private int accountId;
    /**
     * Starts at 1 so the first loadNextPage, which raises page from 0 to 1, passes the 1 <= 1
     * check before any response has arrived.
     */
    private int totalPages = 1;
    private boolean marketSearch;

    /**
     * Constructor
     *
     * @param marketSearch Is this a market search?
     * @param accountId The account ID.
     * @param view The transfer domains view.
     */
    public TransferDomainsPresenter(boolean marketSearch, int accountId, TransferDomainsView view) {

        this.marketSearch = marketSearch;
        this.accountId = accountId;
        this.view = view;
    }

    /**
     * Make a network call to retrieve transfer domains.
     *
     * @param searchValue Optional parameter to search for
     */
    private void loadTransferDomains(String searchValue) {

        view.onLoading(true);
        // Empty or null search text is normalized to null before it is passed to the endpoint, so
        // both cases are requested alike.
        searchValue = TextUtils.isEmpty(searchValue) ? null : searchValue;

        String token = sessionManager.getUser().getToken();
        // The account listing asks for 20 domains per page, sorted ascending by domain; the market
        // listing below asks for 10.
        TorlelinApi.getInstance().createEndpoint()
                .transferDomains(token, accountId, searchValue, "asc", page, 20, "domain")
                .enqueue(new retrofit2.Callback<TransferDomainsResponse>() {
                    @Override
                    public void onFailure(Call<TransferDomainsResponse> call, Throwable t) {

                        // A transport failure is both logged with the request description and
                        // shown to the user.
                        view.onLoading(false);

                        //  Log the connection issue.
                        AppLogger.reportError(TransferDomainsPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                    @Override
                    public void onResponse(Call<TransferDomainsResponse> call, retrofit2.Response<TransferDomainsResponse> response) {
                        view.onLoading(false);

                        if (response.isSuccessful()) {
                            TransferDomainsResponse serverResponse = response.body();
                            // Each successful response replaces totalPages from its pagination
                            // header, which bounds every later loadNextPage call.
                            totalPages = serverResponse.getPaginationHeader().getTotalPages();

                            final List<TransferDomain> domains = serverResponse.getTransferDomains();
                            // A null list and an empty list are treated the same.
                            if (domains == null || domains.isEmpty()) {
                                view.onEmptySearch();
                            } else {
                                view.onDomainsLoad(domains);
                            }

                        } else {
                            // A completed but unsuccessful response is handed to the error handler
                            // with the response itself, unlike the transport failure path.
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    /**
     * Load all market domains for available for transfer.
     *
     * @param searchValue Optional parameter to filter domains by
     */
    private void loadAllTransferDomains(String searchValue) {

        view.onLoading(true);
        searchValue = TextUtils.isEmpty(searchValue) ? null : searchValue;

        //this is also known as market search
        String token = SessionManager.getInstance().getUser().getToken();
        TorlelinApi.getInstance().createEndpoint()
                .allTransferDomains(token, searchValue, "asc", page, 10, "domain")
                .enqueue(new retrofit2.Callback<TransferDomainsResponse>() {
                    @Override
                    public void onFailure(Call<TransferDomainsResponse> call, Throwable t) {

                        view.onLoading(false);

                        //  Log the connection issue.
                        AppLogger.reportError(TransferDomainsPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                    @Override
                    public void onResponse(Call<TransferDomainsResponse> call, retrofit2.Response<TransferDomainsResponse> response) {
                        view.onLoading(false);

                        if (response.isSuccessful()) {
                            TransferDomainsResponse serverResponse = response.body();
                            // Same rule as the account path: the latest successful response
                            // decides how far loadNextPage may go.
                            totalPages = serverResponse.getPaginationHeader().getTotalPages();

                            final List<TransferDomain> domains = serverResponse.getTransferDomains();
                            if (domains == null || domains.isEmpty()) {
                                view.onEmptySearch();
                            } else {
                                view.onDomainsLoad(domains);
                            }

                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    /**
     * Skip to the next page of domains.
     *
     * @param searchValue Optional parameter to filter domains by.
     */
    public void loadNextPage(String searchValue) {

        // The counter is raised before the bound check and stays raised, so with totalPages 3 the
        // first three calls request pages 1, 2 and 3, and the fourth raises page to 4 and requests
        // nothing.
        page++;
        if (page <= totalPages) {

            // The flag chosen at construction decides which endpoint every page comes from.
            if (marketSearch) {
                loadAllTransferDomains(searchValue);
            } else {
                loadTransferDomains(searchValue);
            }
        }
    }

    /**
     * Reset domain pagination to page zero.
     */
    public void resetPagination() {

        // Restores the starting state, so the next loadNextPage requests page 1 again whatever
        // totalPages was before.
        page = 0;
        totalPages = 1;
    }

    public interface TransferDomainsView extends BaseView {
        void onLoading(boolean loading);
        void onDomainsLoad(List<TransferDomain> domains);
        void onEmptySearch();
    }
}
