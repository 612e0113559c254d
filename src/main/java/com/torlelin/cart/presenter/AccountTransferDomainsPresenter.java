/*
 * Loads an account's transfer domains from the API one page at a time and hands each page to a
 * DomainsView. fetchDomains reads the session token and requests the page held in the page field.
 * In an asynchronous Retrofit callback, it either turns the response into Domain objects for
 * onNextPageLoad or sends the failure to the inherited loadGenericError. loadNextPage advances the
 * shared page counter and fetches again, so a caller fetches page 1 first and then moves forward.
 */
package com.torlelin.cart.presenter;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.model.BaseTransferModel;
import com.torlelin.model.Domain;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountTransferDomainsPresenter extends ApiViewModel {

    private int accountId;
    private DomainsView view;
    /**
     * Page counter shared by both public methods; it starts at 1, so the first fetchDomains call
     * requests page 1.
     */
    private int page = 1;

    public AccountTransferDomainsPresenter(int accountId, DomainsView view) {
        this.accountId = accountId;
        this.view = view;
    }

    public void loadNextPage() {
        // The counter goes up before the request, so two calls after the first fetch request pages
        // 2 and then 3.
        ++page;
        fetchDomains();
    }

    public void fetchDomains() {
        String token = SessionManager.getInstance().getUser().getToken();
        TorlelinApi.getInstance().createEndpoint()
                .accountTransferDomains(token, accountId, "asc", page, 10, "domain")
                .enqueue(new Callback<AccountTransferDomainsResponse>() {
                    @Override public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                        AppLogger.reportError(AccountTransferDomainsPresenter.this.getClass().getSimpleName(), t, call.request().toString());

                        loadGenericError(null, call.request().toString(), t, view);
                    }

                    @Override public void onResponse(Call<AccountTransferDomainsResponse> call, Response<AccountTransferDomainsResponse> response) {
                        if (response.isSuccessful()) {
                            List<Domain> domains = new ArrayList<>();
                            // Only each item's domain name is kept when building the Domain list.
                            for (BaseTransferModel domain : response.body().getAccountTransferDomains()) {
                                domains.add(new Domain(domain.getDomain()));
                            }

                            view.onNextPageLoad(domains);
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }
                });
    }

    public interface DomainsView extends BaseView {
        void onNextPageLoad(List<Domain> domains);
    }
}
