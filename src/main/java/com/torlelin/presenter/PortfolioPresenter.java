/*
 * Moves a set of domains into a portfolio, either an existing one or one created first, and lists
 * the available portfolios. The domain names arrive as a JSON array string, parsed once in the
 * constructor and reused by every move. createPortfolio chains into movePortfolio on success, so
 * loading stays on across both calls until an error or the end of the move. Each request gets a
 * fresh token from SessionManager. Network failures are reported through AppLogger, and both
 * failures and unsuccessful responses go to loadGenericError.
 */
package com.torlelin.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.Portfolio;
import com.torlelin.model.PortfolioRequest;
import com.torlelin.model.PortfoliosResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortfolioPresenter extends ApiViewModel {
    private PortfolioView view;
    private List<String> domains;

    public interface PortfolioView extends BaseView {
        void onLoading(boolean isLoading);
        void onPortfoliosLoad(List<Portfolio> portfolios);
        void onMoveSuccess(String label, int id);
    }

    public PortfolioPresenter(String domainsList, PortfolioView view) {
        Type typeList = new TypeToken<List<String>>() {}.getType();
        // The TypeToken keeps the List<String> element type that erasure would drop. The input
        // must be a JSON array of strings, such as ["first","second"].
        domains = TorlelinApi.getGson().fromJson(domainsList, typeList);
        this.view = view;
    }

    // Creates the portfolio and then moves the domains into it
    public void createPortfolio(String label) {
        view.onLoading(true);
        TorlelinApi.clearResponseCache();
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi
                .getInstance()
                .createEndpoint()
                .createPortfolio(token, new PortfolioRequest(label, ""))
                .enqueue(new Callback<Portfolio>() {
                    @Override
                    public void onResponse(Call<Portfolio> call, Response<Portfolio> response) {
                        if (response.isSuccessful()) {
                            Portfolio port = response.body();
                            // Loading is not turned off here; movePortfolio keeps it on and clears
                            // it when the move ends, using the new portfolio's label and id.
                            movePortfolio(port.getLabel(), port.getId());
                        } else {
                            view.onLoading(false);
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override
                    public void onFailure(Call<Portfolio> call, Throwable t) {
                        view.onLoading(false);
                        AppLogger.reportError(PortfolioPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }

    public void movePortfolio(String label, int id) {
        view.onLoading(true);
        String token = SessionManager.getInstance().refreshUser().getToken();
        JsonObject data = new JsonObject();
        // The move body pairs this object, which holds only the target portfolio_id, with the
        // domain list parsed in the constructor.
        data.addProperty("portfolio_id", id);
        TorlelinApi
                .getInstance()
                .createEndpoint()
                .bulkRegDomainsMovePortfolio(token, new BulkRegDomainsChange(data, domains))
                .enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {
                        view.onLoading(false);
                        if (response.isSuccessful()) {
                            // The label passed in is echoed back together with the integer the
                            // move call returns.
                            view.onMoveSuccess(label, response.body());
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {
                        view.onLoading(false);
                        AppLogger.reportError(PortfolioPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }


    // Flattens top-level portfolios and their children into one list
    public void loadPortfolios() {
        view.onLoading(true);
        String token = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi
                .getInstance()
                .createEndpoint()
                .portfolios(token)
                .enqueue(new Callback<PortfoliosResponse>() {
                    @Override
                    public void onResponse(Call<PortfoliosResponse> call, Response<PortfoliosResponse> response) {
                        view.onLoading(false);
                        if (response.isSuccessful()) {
                            List<Portfolio> list = new ArrayList<>();
                            // Flattens only one level: each parent is followed by its direct
                            // children, so parent A with children B and C, then D, gives [A, B, C,
                            // D]. Grandchildren are not added.
                            for (Portfolio port : response.body().getPortfolios()) {
                                list.add(port);
                                for (Portfolio child : port.getChildren()) {
                                    list.add(child);
                                }
                            }
                            view.onPortfoliosLoad(list);
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }
                    }

                    @Override
                    public void onFailure(Call<PortfoliosResponse> call, Throwable t) {
                        view.onLoading(false);
                        AppLogger.reportError(PortfolioPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }
}
