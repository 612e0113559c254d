/*
 * Shows one transfer job, decoded from JSON once in the constructor, and pages through its
 * domains. bindJobInfo fills the header fields from the job. nextPage advances the page counter
 * and loads the next batch, choosing the account-transfer endpoint or the plain transfer endpoint
 * from the job type. Both branches turn the spinner on and off around the call, wrap the results
 * as BaseTransferModel, and step the counter back on any failure.
 */
package com.torlelin.presenter;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.model.BaseTransferModel;
import com.torlelin.model.TransferDomainsResponse;
import com.torlelin.model.TransferJob;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferJobPresenter extends ApiViewModel {
    /**
     * Held for string lookups in bindJobInfo.
     */
    Context context;
    private TransferJobView view;
    /**
     * Fixed for the presenter's whole life; every load uses its ids and type.
     */
    private TransferJob job;

    //region Paginate variable
    private int page = 0;
    //endregion

    public TransferJobPresenter(Context context, String jsonJob, TransferJobView view) {
        this.context = context;
        JsonParser jsonParser = new JsonParser();
        // JsonParser.parse throws on malformed text, so bad input fails during construction.
        JsonElement jsonElement = jsonParser.parse(jsonJob);
        job = TorlelinApi.getGson().fromJson(jsonElement, TransferJob.class);
        this.view = view;
    }

    public void bindJobInfo() {
        view.onAccountTransferJobName(job.getJobName());
        // The last-updated time wins when present; the creation time is shown only for a job that
        // was never updated.
        view.onDateCreated(AppUtils.formatDateTime(job.getUpdatedDate() != null
                ? job.getUpdatedDate() : job.getCreatedDate()));
        // "has_issues" gets its own text. Other statuses go through AppUtils.capitalizeWords. The status must
        // not be null.
        view.onStatus(job.getStatus().equalsIgnoreCase(TransferJob.HAS_ISSUES) ?
                context.getString(R.string.outstanding_issues) : AppUtils.capitalizeWords(job.getStatus()));
    }

    //Pagination
    public void nextPage() {
        // page starts at 0 and is increased before each load, so the first call asks for page 1
        // and every call moves one page further; a failed load moves it back.
        page++;
        loadDomains();
    }

    /**
     * Reads page as nextPage has just set it, so the view calls nextPage rather than this method.
     */
    private void loadDomains() {
        view.onLoading(true);
        String token = SessionManager.getInstance().refreshUser().getToken();
        // Any type other than account_transfer, compared without case, takes the second branch and
        // uses getTransferId.
        if (job.getType().equalsIgnoreCase("account_transfer")) {

            TorlelinApi.getInstance().createEndpoint().accountTransferDomains(
                    token, job.getAccountTransferId(), "asc", page, 10
                    , "domain").enqueue(new Callback<AccountTransferDomainsResponse>() {
                @Override
                public void onResponse(Call<AccountTransferDomainsResponse> call,
                                       Response<AccountTransferDomainsResponse> response) {
                    view.onLoading(false);
                    if (response.isSuccessful()) {
                        List<BaseTransferModel> modelList = new ArrayList<>();
                        // Copied into a BaseTransferModel list so that the view gets one type from
                        // either endpoint.
                        modelList.addAll(response.body().getAccountTransferDomains());
                        view.onDomainsList(modelList);
                    } else {
                        // Undoing the increment lets the next nextPage ask for the same page
                        // again: a failed load of page 2 leaves page at 1, and the retry requests
                        // page 2.
                        page--;
                        loadGenericError(response, call.request().toString(), view);
                    }
                }

                @Override
                public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                    // Network failures also undo the increment, and unlike HTTP errors they are
                    // logged to AppLogger as well.
                    view.onLoading(false);
                    page--;
                    AppLogger.reportError(TransferJobPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                    loadGenericError(null, call.request().toString(), t, view);
                }
            });
        } else {
            TorlelinApi.getInstance().createEndpoint().transferDomains(
                    token, job.getTransferId(), null, "asc", page, 10
                    , "domain").enqueue(new Callback<TransferDomainsResponse>() {
                @Override
                public void onResponse(Call<TransferDomainsResponse> call,
                                       Response<TransferDomainsResponse> response) {
                    view.onLoading(false);
                    if (response.isSuccessful()) {
                        List<BaseTransferModel> modelList = new ArrayList<>();
                        modelList.addAll(response.body().getTransferDomains());
                        view.onDomainsList(modelList);
                    } else {
                        page--;
                        loadGenericError(response, call.request().toString(), view);
                    }
                }

                @Override
                public void onFailure(Call<TransferDomainsResponse> call, Throwable t) {
                    view.onLoading(false);
                    page--;
                    AppLogger.reportError(TransferJobPresenter.this.getClass().getSimpleName(), t, call.request().toString());
                    loadGenericError(null, call.request().toString(), t, view);
                }
            });
        }
    }

    /**
     * Receives the job header and each page of domains; onDomainsList is called once per
     * successful page, with only that page's items.
     */
    public interface TransferJobView extends BaseView {
        void onLoading(boolean show);

        void onDomainsList(List<BaseTransferModel> domains);

        void onAccountTransferJobName(String name);

        void onDateCreated(String date);

        void onStatus(String date);
    }
}
