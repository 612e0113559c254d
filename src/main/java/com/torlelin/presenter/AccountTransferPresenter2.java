/*
 * Drives a screen where the user reviews an incoming domain transfer and can reject it.
 * loadTransfer picks one of two sources: with no criteria JSON it fetches the transfer by id and
 * then its domains through loadTransferDomains; with criteria JSON it parses them and fetches the
 * matching active domains directly. Both paths fill the shared domains list and push title,
 * description and status text to the view. loadPricing, rejectTransfer and getOverflowDomainsJson
 * then read that list, and accountTransfer, criteria and registrantLockOptOut are also set during
 * loading, so those calls should follow a completed load.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.AccountTransfer;
import com.torlelin.model.AccountTransferDomains;
import com.torlelin.model.AccountTransferDomainsResponse;
import com.torlelin.model.BaseTransferModel;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.model.Domain;
import com.torlelin.model.TransferCancelRequest;
import com.torlelin.model.TransferListDomainsResponse;
import com.torlelin.model.TransferPricingRequest;
import com.torlelin.model.TransferPricingResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * loadGenericError, service and sessionManager are not declared here and come from ApiViewModel;
 * every request reports its result only through the view callbacks.
 */
public class AccountTransferPresenter2 extends ApiViewModel {
    /**
     * JSON for a CriteriaDetail; an empty or null value selects the fetch-by-id path in
     * loadTransfer.
     */
    private String criteriaJson;
    /**
     * -1 means there is no transfer id; hasTransferId and rejectTransfer use this to pick the
     * request form.
     */
    private int transferId;
    private Context context;
    private AccountTransferView view;
    /**
     * Every domain of the transfer, cleared and refilled on each successful domain load; only the
     * first maxVisibleDomains are shown in the collapsed list.
     */
    private List<Domain> domains = new ArrayList<>();
    /**
     * Collapsed-list size; with 8 domains, 5 are shown and onExpandDomain gets 3.
     */
    private int maxVisibleDomains = 5;
    private AccountTransfer accountTransfer;
    private CriteriaDetail criteria;
    /**
     * Passed to onAdditionalInformation; replaced from the criteria when loadTransfer takes the
     * criteria path.
     */
    private boolean registrantLockOptOut;

    public AccountTransferPresenter2(Context context, String criteriaJson, int transferId, boolean registrantLockOptOut, AccountTransferView view) {
        this.context = context;
        this.criteriaJson = criteriaJson;
        this.transferId = transferId;
        this.registrantLockOptOut = registrantLockOptOut;
        this.view = view;
    }

    /**
     * Chooses singular or plural wording and whether the title is the name itself; an empty list
     * also counts as not multiple.
     */
    private boolean hasMultipleDomains() {
        return domains.size() > 1;
    }

    private boolean hasTransferId() {
        return transferId != -1;
    }

    /**
     * A March 5, 14:30 date renders as "Mar 05, 02:30PM"; the English locale keeps the month and
     * AM/PM text fixed whatever the device language.
     */
    private String formatDate(Date date) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM dd, hh:mma").withLocale(Locale.ENGLISH);
        return new DateTime(date).toString(formatter);
    }

    /**
     * Maps the server status string to a localized label; any value other than the three known
     * ones gets the unknown-status text.
     */
    private String getStatusLabel(String status) {
        switch (status) {
            case "submitted":
                return context.getString(R.string.submitted);
            case "completed":
                return context.getString(R.string.completed);
            case "failed":
                return context.getString(R.string.failed);
        }
        return context.getString(R.string.unknown_status);
    }

    /**
     * Requests pricing information for the domains currently held, so it depends on an earlier
     * load having filled the domains list; an empty list sends an empty id list.
     */
    public void loadPricing() {
        // A signed-in user who is not verified is routed to onUnverifiedAccount, and no request is
        // sent.
        if (sessionManager.refreshUser() != null && !sessionManager.refreshUser().isVerified()) {
            view.onUnverifiedAccount();
            return;
        }
        view.onLoading(true);
        List<String> ids = new ArrayList<>();
        for (Domain domain : domains) {
            ids.add(domain.getId());
        }
        final String accessToken = SessionManager.getInstance().refreshUser().getToken();
        // The ids come from every held domain, not only the visible ones.
        TransferPricingRequest request = new TransferPricingRequest("account_transfer", ids);
        service.transferPricing(accessToken, request).enqueue(new Callback<TransferPricingResponse>() {
            @Override
            public void onResponse(Call<TransferPricingResponse> call, Response<TransferPricingResponse> response) {
                view.onLoading(false);
                if (response.isSuccessful()) {
                    // The information is shown together with the current opt-out flag, which the
                    // criteria path may have replaced.
                    String body = response.body().getInformation();
                    view.onAdditionalInformation(body, registrantLockOptOut);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<TransferPricingResponse> call, Throwable t) {
                view.onLoading(false);
                AppLogger.reportError(AccountTransferPresenter2.this.getClass().getSimpleName(), t, call.request().toString());
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    /**
     * Starts the screen's data load; the branch taken depends only on whether criteriaJson is
     * empty.
     */
    public void loadTransfer() {
        final String accessToken = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        if (TextUtils.isEmpty(criteriaJson)) {
            // Fetch-by-id path: the transfer record first, then its domain list in a second
            // request.
            endpoint.accountTransfer(accessToken, transferId).enqueue(new Callback<AccountTransfer>() {
                @Override
                public void onResponse(Call<AccountTransfer> call, Response<AccountTransfer> response) {
                    // Stop loading progress
                    view.onLoading(false);
                    if (response.isSuccessful()) {
                        // We have the data loaded
                        accountTransfer = response.body();
                        // Status and start date are shown before the domains arrive;
                        // loadTransferDomains must run after accountTransfer is set, because it
                        // reads the transfer's email from it.
                        view.onStatus(getStatusLabel(accountTransfer.getStatus()));
                        view.onStartDate(formatDate(accountTransfer.getCreatedDate()));
                        loadTransferDomains();
                    } else {
                        loadGenericError(response, call.request().toString(), view);
                    }
                }

                @Override
                public void onFailure(Call<AccountTransfer> call, Throwable t) {
                    view.onLoading(false);
                    AppLogger.reportError(AccountTransferPresenter2.this.getClass().getSimpleName(), t, call.request().toString());
                    loadGenericError(null, call.request().toString(), t, view);
                }
            });
        } else {
            // Criteria path: no transfer record is fetched, so accountTransfer stays unset and the
            // criteria's entity takes its place in the texts.
            criteria = TorlelinApi.getGson().fromJson(criteriaJson, CriteriaDetail.class);
            registrantLockOptOut = criteria.isRegistrantTransferLockOptOut();
            // The criteria, "in" and the entity are sent to select the matching active domains.
            endpoint.accountTransfersActiveDomainsList(accessToken, criteria.getCriteria(), "in", criteria.getEntity())
                    .enqueue(new Callback<TransferListDomainsResponse>() {
                        @Override
                        public void onResponse(Call<TransferListDomainsResponse> call, Response<TransferListDomainsResponse> response) {
                            view.onLoading(false);
                            if (response.isSuccessful()) {
                                // We have the data loaded
                                domains.clear();
                                // Lets the view switch to its layout for transfers started from
                                // criteria.
                                view.onTransferFromResolutionCenter();
                                // The criteria string itself, with its words capitalized, serves
                                // as the status label.
                                view.onStatus(AppUtils.capitalizeWords(criteria.getCriteria()));
                                List<String> resultDomains = response.body().getTransferDomains();
                                int totalEntries = resultDomains.size();
                                // device is true when more names arrived than fit the collapsed
                                // list; for example, 7 names give transferList 5 and
                                // onExpandDomain(2).
                                boolean device = resultDomains.size() > maxVisibleDomains;
                                int transferList = device ? maxVisibleDomains : totalEntries;
                                // Unlike loadTransferDomains, this joins every name, not just the
                                // visible ones, and the list is always appended to the
                                // description.
                                String joinedDomains = TextUtils.join("\n", resultDomains);
                                for (String domainName : resultDomains) {
                                    domains.add(new Domain(domainName));
                                }
                                if (device) {
                                    view.onExpandDomain(totalEntries - transferList);
                                }
                                // The application context is used for resources here, shadowing
                                // the field inside this block.
                                Context context = TorlelinApplication.getContext();
                                // The count plural uses the total as both quantity and format
                                // argument; the status plural uses domains.size() as quantity and
                                // the entity as its argument.
                                String numericalValue = context.getResources().getQuantityString(R.plurals.numberOfNames, totalEntries, totalEntries);
                                String titleText = context.getString(R.string.to_transfer, numericalValue);
                                String statusText = context.getResources().getQuantityString(R.plurals.wantsHaveThisNames, domains.size(), criteria.getEntity());
                                statusText = statusText + "\n\n" + joinedDomains;
                                // With one name the title is that name itself; with several it is
                                // the counted "to transfer" text.
                                view.onTitle(hasMultipleDomains() ? titleText : joinedDomains);
                                view.onDescription(statusText);
                                view.onStatusDescription(hasMultipleDomains() ? context.getString(R.string.accepting_these_names_will_have_it_instantly_move_ninto_your_account) : context.getString(R.string.accepting_this_name_will_have_it_instantly_move_ninto_your_account));
                                view.onInitViews();
                            } else {
                                loadGenericError(response, call.request().toString(), view);
                            }
                        }

                        @Override
                        public void onFailure(Call<TransferListDomainsResponse> call, Throwable t) {
                            view.onLoading(false);
                            loadGenericError(null, call.request().toString(), t, view);
                        }
                    });
        }
    }

    /**
     * Rejects the pending transfer. It assumes transferId is -1 exactly when criteria were given,
     * because accountTransfer is only set on the fetch-by-id path and criteria only on the other
     * path, and whichever is read here must have been set.
     */
    public void rejectTransfer() {
        // Start loading bar on reject button
        view.onRejectLoading(true);

        String accessToken = SessionManager.getInstance().refreshUser().getToken();
        // The email sent in the reject request is the transfer's email when an id exists,
        // otherwise the criteria entity.
        String email = hasTransferId() ? accountTransfer.getEmail() : criteria.getEntity();
        // Create request
        TransferCancelRequest request = new TransferCancelRequest("rejected", email);
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        // Both request forms are built, but only requiredCall is enqueued below, so the other one
        // is never sent.
        Call<JsonElement> call = endpoint.accountTransferReject(accessToken, request);
        Call<JsonElement> transferIdCall = endpoint.accountTransferReject(accessToken, transferId, request);
        Call<JsonElement> requiredCall = hasTransferId() ? transferIdCall : call;
        final String transferEmail = email;
        requiredCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                view.onRejectLoading(false);
                if (response.isSuccessful()) {
                    // On success the view receives every held domain id joined by newlines,
                    // together with the email used in the request.
                    List<String> ids = new ArrayList<>();
                    for (Domain domain : domains) {
                        ids.add(domain.getId());
                    }
                    String joined = TextUtils.join("\n", ids);
                    view.onTransferCancelled(joined, transferEmail);
                } else {
                    loadGenericError(response, call.request().toString(), view);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                view.onRejectLoading(false);
                AppLogger.reportError(AccountTransferPresenter2.this.getClass().getSimpleName(), t, call.request().toString());
                // We had a error making a request
                loadGenericError(null, call.request().toString(), t, view);
            }
        });
    }

    /**
     * Second step of the fetch-by-id path. It builds the same title and description texts as the
     * criteria path, but stores only the domains in this one response, while totalEntries comes
     * from the pagination header, so the counts can exceed domains.size().
     */
    public void loadTransferDomains() {
        String accessToken = SessionManager.getInstance().refreshUser().getToken();
        TorlelinApi.EndpointInterface endpoint = TorlelinApi.getInstance().createEndpoint();
        endpoint.accountTransferDomains(accessToken, transferId, "asc", 1, 10, "domain")
                .enqueue(new Callback<AccountTransferDomainsResponse>() {
                    @Override
                    public void onResponse(Call<AccountTransferDomainsResponse> call, Response<AccountTransferDomainsResponse> response) {
                        if (response.isSuccessful()) {
                            domains.clear();
                            List<AccountTransferDomains> allDomains = response.body().getAccountTransferDomains();
                            boolean device = allDomains.size() > maxVisibleDomains;
                            int transferList = device ? maxVisibleDomains : allDomains.size();
                            String joinedDomains = "";
                            // The collapsed text holds the first transferList names separated by
                            // newlines, with none after the last; for example, three names give
                            // "a\nb\nc".
                            for (int i = 0; i < transferList; i++) {
                                BaseTransferModel model = allDomains.get(i);
                                if (i < transferList - 1) {
                                    joinedDomains += model.getDomain() + "\n";
                                } else {
                                    joinedDomains += model.getDomain();
                                }
                            }
                            for (BaseTransferModel model : allDomains) {
                                domains.add(new Domain(model.getDomain()));
                            }
                            // With 23 total entries and at least 6 names in the response, the
                            // expand count is 23 - 5 = 18.
                            int totalEntries = response.body().getPaginationHeader().getTotalEntries();
                            if (device) {
                                view.onExpandDomain(totalEntries - transferList);
                            }
                            Context context = TorlelinApplication.getContext();
                            String numericalValue = context.getResources().getQuantityString(R.plurals.numberOfNames, totalEntries, totalEntries);
                            String titleText = context.getString(R.string.to_transfer, numericalValue);
                            // The plural form follows the number of domains held from this
                            // response, and the transfer's email is the format argument.
                            String statusText = context.getResources().getQuantityString(R.plurals.wantsHaveThisNames, domains.size(), accountTransfer.getEmail());
                            // The name list is appended only when there are several, because a
                            // single name already appears as the title.
                            if (hasMultipleDomains()) {
                                statusText = statusText + "\n\n" + joinedDomains;
                            }
                            // If only one domain, set the title to the domain name
                            view.onTitle(hasMultipleDomains() ? titleText : joinedDomains);
                            view.onDescription(statusText);
                            view.onStatusDescription(hasMultipleDomains() ? context.getString(R.string.accepting_these_names_will_have_it_instantly_move_ninto_your_account) : context.getString(R.string.accepting_this_name_will_have_it_instantly_move_ninto_your_account));
                            view.onInitViews();
                        } else {
                            loadGenericError(response, call.request().toString(), view);
                        }

                    }

                    @Override
                    public void onFailure(Call<AccountTransferDomainsResponse> call, Throwable t) {
                        AppLogger.reportError(AccountTransferPresenter2.this.getClass().getSimpleName(), t, call.request().toString());
                        loadGenericError(null, call.request().toString(), t, view);
                    }
                });
    }

    /**
     * Returns the domains beyond the collapsed list as JSON for the expanded view. subList needs
     * at least maxVisibleDomains entries to be held; with exactly 5 it yields an empty array.
     */
    public String getOverflowDomainsJson() {
        return TorlelinApi.getGson().toJson(domains.subList(maxVisibleDomains, domains.size()));
    }

    /**
     * Callbacks through which the presenter delivers every result; apart from
     * getOverflowDomainsJson, no data is returned to the caller directly.
     */
    public interface AccountTransferView extends BaseView {
        void onUnverifiedAccount();

        void onTitle(String title);

        void onAdditionalInformation(String info, boolean registrantLockOptOut);

        void onStatusDescription(String info);

        void onDescription(String description);

        /**
         * count is the number of names hidden beyond the collapsed list.
         */
        void onExpandDomain(int count);

        void onLoading(boolean visibility);

        void onInitViews();

        /**
         * domains is the newline-joined list of domain ids; entity is the email used in the reject
         * request.
         */
        void onTransferCancelled(String domains, String entity);

        void onRejectLoading(boolean visibility);

        void onTransferFromResolutionCenter();

        void onStatus(String label);

        void onStartDate(String date);
    }
}
