/*
 * Drives a domain management list screen: it builds paged, filtered and sorted domain queries,
 * loads portfolios and a payment-profile flag, runs bulk flag changes and validations, exports
 * lists, and reports every result through the DomainListView callbacks. Paging and sort state live
 * in the paginationHeader field, which loadDomains sends to the server and then fills with the
 * server's totals. resetPaging, applySort, setPortfolio and onFilterChanged only change that
 * state, so a loadDomains call must follow before the list changes. Rx requests run on the io
 * scheduler and are observed on the Android main thread, with their subscriptions kept in two
 * CompositeSubscription fields that the owner tears down through unsubscribeDomainLoads and
 * disposeRequests. Bulk changes start a JobStatusFetcher whose onJobsCollected callback polls
 * again on a Timer until the list it gets is empty or the rounds pass ten, and then it hands the
 * jobs to a background service.
 */
package com.torlelin.cart.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.DomainFilterStore;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.ManageFilterStore;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.AdvancedFilters;
import com.torlelin.model.ApiError;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.Extension;
import com.torlelin.model.Job;
import com.torlelin.model.ManageDomainFilter;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.PaymentsResponse;
import com.torlelin.model.Portfolio;
import com.torlelin.model.PortfoliosResponse;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.RxBus;
import com.torlelin.model.SupportedTLDs;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Each JobStatusFetcher created here gets this presenter as its listener, so the fetcher calls
 * back into onJobsCollected and onRetryLimitReached.
 */
public class DomainListPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    private DomainListView view;
    private ManageDomainFilter filter;
    private Context context;
    /**
     * The current job fetcher, replaced on every bulk request and on every poll round; its job
     * list is what goes to the jobs service once polling runs long.
     */
    private JobStatusFetcher jobPoller;
    /**
     * Number of poll rounds since the last cancelPolling; isLongBulkAction compares it against
     * ten.
     */
    private int pollCount;
    /**
     * Schedules the next poll round; at most one round is pending, because each new schedule
     * cancels the previous timer first.
     */
    private Timer pollTimer;

    /**
     * Search text, set directly by the view; read by filterDomains and by the empty-view checks in
     * loadDomains.
     */
    public String searchQuery;
    /**
     * 1-based page counter kept in step with paginationHeader; loadNextPage increments it and
     * resetPaging sets it back to 1.
     */
    private int page = 1;
    /**
     * Request state sent with every domain load: page, page size, sort and the advanced global
     * filters; loadDomains also writes the server's total pages and entries back into it.
     */
    public PaginationHeader paginationHeader;
    /**
     * Holds domain-list loads; unsubscribeDomainLoads cancels and nulls it, and the load methods
     * recreate it lazily.
     */
    private CompositeSubscription domainSubscriptions;
    /**
     * Holds the portfolio, payment-profile and validation requests that disposeRequests cancels.
     */
    private CompositeSubscription requestSubscriptions;

    /**
     * Takes the manage filter and a header for page 1 with 60 entries per page from
     * ManageFilterStore; both subscription sets start empty.
     */
    public DomainListPresenter(Context context, DomainListView view) {
        this.context = context;
        this.view = view;
        this.filter = ManageFilterStore.getInstance().getManageFilter();
        this.paginationHeader = ManageFilterStore.getInstance().getPaginationHeader(page, 60);
        this.requestSubscriptions = new CompositeSubscription();
        this.domainSubscriptions = new CompositeSubscription();
    }

    /**
     * Maps each selected position to its item's getId() string, in selection order; a position at
     * or past items.size() throws from items.get.
     */
    public List<String> getDomainNames(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<String> selectedItemIds = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItemIds.add(String.valueOf(items.get(selectedPosition).getId()));
        }
        return selectedItemIds;
    }

    /**
     * Same id list as getDomainNames, serialized with the shared Gson into a JSON array of
     * strings, e.g. positions [0,2] over ids a, b, c give ["a","c"].
     */
    public String getSelectedIdsAsJson(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<String> selectedItemIds = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItemIds.add(String.valueOf(items.get(selectedPosition).getId()));
        }
        return TorlelinApi.getGson().toJson(selectedItemIds);
    }

    /**
     * Collects the numeric reg domain ids of the selected items as strings, the List<String> form
     * that the bulk update methods take.
     */
    public List<String> getSelectedRegDomainIds(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<String> selectedItemIds = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItemIds.add(String.valueOf(items.get(selectedPosition).getRegDomainId()));
        }
        return selectedItemIds;
    }

    /**
     * Copies only regDomainId and nameSuffix of each selected item into a fresh RegisteredDomain,
     * so no other value of the listed items is carried into the JSON.
     */
    public String getSelectedDomainsAsJson(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<RegisteredDomain> selectedItemIds = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            RegisteredDomain domain = new RegisteredDomain();
            domain.setRegDomainId(items.get(selectedPosition).getRegDomainId());
            domain.setNameSuffix(items.get(selectedPosition).getNameSuffix());
            selectedItemIds.add(domain);
        }
        return TorlelinApi.getGson().toJson(selectedItemIds);
    }

    /**
     * JSON form of getSelectedRegDomainIds: numeric ids become an array of strings, e.g. ids 12
     * and 40 give ["12","40"].
     */
    public String getSelectedRegDomainIdsAsJson(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<String> selectedItemIds = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItemIds.add(String.valueOf(items.get(selectedPosition).getRegDomainId()));
        }
        return TorlelinApi.getGson().toJson(selectedItemIds);
    }

    /**
     * Puts a comma before every id, so the result starts with one: ids a and b give ",a,b", and no
     * selection gives an empty string. exportTextList turns these commas into line breaks.
     */
    public String getSelectedIdsCsv(Integer[] selectedPositions, List<RegisteredDomain> items) {
        StringBuilder domains = new StringBuilder();
        for (Integer selectedPosition : selectedPositions) {
            domains.append(",").append(items.get(selectedPosition).getId());
        }
        return domains.toString();
    }

    /**
     * Unlike the other selection helpers, this one skips positions at or past items.size() instead
     * of throwing, so a stale selection still yields a JSON array of Domain objects for the valid
     * positions.
     */
    public String getSelectedDomainsById(Integer[] selectedPositions, List<RegisteredDomain> items) {
        List<Domain> domains = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            if (selectedPosition < items.size()) {
                domains.add(new Domain(items.get(selectedPosition).getId()));
            }
        }
        return TorlelinApi.getGson().toJson(domains);
    }

    /**
     * Labels come in the order plain text, CSV, CSV with auth codes, so an index chosen from this
     * array maps to that order.
     */
    public CharSequence[] getExportOptions() {
        List<CharSequence> exportOptions = new ArrayList<>();
        exportOptions.add(context.getString(R.string.plan_text));
        exportOptions.add(context.getString(R.string.csv));
        exportOptions.add(context.getString(R.string.csv_with_authcodes));
        return exportOptions.toArray(new CharSequence[exportOptions.size()]);
    }

    public ManageDomainFilter getFilter() {
        return filter;
    }

    /**
     * For each selected position, adds the position once for every entry of selectedDomains whose
     * id matches, ignoring case, so duplicate entries in selectedDomains yield duplicate indexes;
     * the work grows as positions times domains.
     */
    public List<Integer> getMatchingSelectedIndexes(Integer[] selectedPositions, List<RegisteredDomain> items,
                                   List<Domain> selectedDomains) {
        List<Integer> matchingSelectedIndexes = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            for (Domain selectedDomain : selectedDomains) {
                RegisteredDomain registeredDomain = items.get(selectedPosition);
                if (registeredDomain.getId().equalsIgnoreCase(selectedDomain.getId())) {
                    matchingSelectedIndexes.add(selectedPosition);
                }
            }
        }
        return matchingSelectedIndexes;
    }

    /**
     * Any value other than autorenew or transfer_locked falls through to the privacy label.
     */
    public String getTurnOnLabel(String value) {
        switch (value) {
            case "autorenew":
                return context.getString(R.string.turn_auto_renew);
            case "transfer_locked":
                return context.getString(R.string.turn_transfer_lock);
        }
        return context.getString(R.string.turn_privacy_link);
    }

    /**
     * On is at index 0 and Off at index 1.
     */
    public CharSequence[] getOnOffOptions() {
        List<CharSequence> options = new ArrayList<>();
        options.add(context.getString(R.string.on));
        options.add(context.getString(R.string.off));
        return options.toArray(new CharSequence[options.size()]);
    }

    /**
     * Does nothing when logged out; otherwise starts the domain load in append mode, then
     * portfolios, the payment banner check and the label refresh, without waiting for one to
     * finish before starting the next.
     */
    public void refreshAll() {
        if (!sessionManager.isLoggedIn()) return;
        loadDomains(false, false, true);
        loadPortfolios();
        loadPaymentProfile();
        updateFilterLabels();
    }

    public void onDomainsMoved(Pair<?, ?> result) {
        // result.first is passed on as a string and result.second is parsed from its string form
        // to an int, so a second that isn't numeric throws NumberFormatException.
        view.onDomainsPortfolioMove(String.valueOf(result.first), Integer.valueOf(String.valueOf(result.second)));
        //refresh portfolio labels
        resetPaging();
        // Restores the normal page size of 60, which selectAllDomainsPaged may have raised to the
        // total entry count.
        paginationHeader.setPerPage(60);
        loadPortfolios();
    }

    /**
     * Finds the first item whose regDomainId equals details.getId() parsed as an int, copies the
     * five flags onto that item in place and tells the view which position changed; with no match
     * the list is left untouched.
     */
    public void updateDomainDetails(RegisteredDomainDetails details, List<RegisteredDomain> items) {
        for (int i = 0; i < items.size(); i++) {
            RegisteredDomain item = items.get(i);
            // details.getId() is parsed with Integer.valueOf, so a non-numeric id throws before
            // any comparison.
            if (item.getRegDomainId() == Integer.valueOf(details.getId()).intValue()) {
                item.setAutorenew(details.isAutorenew());
                item.setTransferLocked(details.isTransferLocked());
                item.setWhoisPrivacy(details.isWhoisPrivacy());
                item.setMarketListed(details.getRegisteredDomain().getMarketListed());
                item.setRegistrantNameVerified(details.getRegisteredDomain().getRegistrantNameVerified());
                view.onRegisteredItemUpdate(item, i);
                break;
            }
        }
    }

    /**
     * Matches by regDomainId like updateDomainDetails, but copies only the account transfer job id
     * and the target email.
     */
    public void updateTransferJob(RegisteredDomain domain, List<RegisteredDomain> items) {
        for (int i = 0; i < items.size(); i++) {
            RegisteredDomain item = items.get(i);
            if (item.getRegDomainId() == domain.getRegDomainId()) {
                item.setAccountTransferJobId(domain.getAccountTransferJobId());
                item.setAccountTransferToEmail(domain.getAccountTransferToEmail());
                view.onRegisteredItemUpdate(item, i);
                break;
            }
        }
    }

    /**
     * Called by JobStatusFetcher after each fetch. An empty completed list ends polling and posts
     * BULK_FINISHED on both EventBus and RxBus; otherwise the completed jobs are fetched again
     * after 400 ms, until the eleventh round moves the work to a background service.
     */
    @Override
    public void onJobsCollected(List<Job> pending, List<Job> queued, final List<Job> completed) {
        // Counted before any check, so the first callback makes pollCount 1 and isLongBulkAction
        // first returns true on the 11th callback.
        pollCount++;
        if (completed.isEmpty()) {
            cancelPolling();
            EventBus.getDefault().post(new Event(Event.BULK_FINISHED));
            RxBus.getDefault().send(new Event(Event.BULK_FINISHED));
            view.onLoading(false);
            return;
        }
        if (isLongBulkAction()) {
            cancelPolling();
            view.onLoading(false);
            // The view gets the id of the last job in the completed list.
            view.onLongBulkActionMessage(completed.get(completed.size() - 1).getId());
            // The current fetcher's jobs are serialized so the service can go on polling them.
            final String jobsJson = gsonApi.toJson(jobPoller.getJobs());
            final Intent i = IntentFactory.intentForJobsService(context, jobsJson, "bulk", -1);
            // From Android O on, a service started while the app may be in the background has to
            // be started with startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(i);
            } else {
                context.startService(i);
            }
            return;
        }
        // Cancelling the previous timer keeps a single pending round; a cancelled Timer can't
        // schedule again, so a new instance is made.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        pollTimer = new Timer();
        // java.util.Timer runs this task on its own background thread, not on the main thread.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                jobPoller = new JobStatusFetcher(completed, DomainListPresenter.this);
                jobPoller.fetchJobs();
            }
        }, 400);
    }

    /**
     * If every entry is already loaded, selection happens locally; otherwise paging restarts with
     * the page size set to the total entry count, so one request returns the whole list. E.g. 60
     * of 150 loaded gives page 1 with 150 per page, delivered through
     * onSelectAllRegisteredDomainsLoad.
     */
    public void selectAllDomainsPaged(List<RegisteredDomain> items) {
        if (items.size() == paginationHeader.getTotalEntries()) {
            view.onSelectAllDomains();
        } else {
            resetPaging();
            paginationHeader.setPerPage(paginationHeader.getTotalEntries());
            loadDomains(true, false, true);
        }
    }

    /**
     * Requests a CSV export for the given columns and order, with a fixed filter asking for rows
     * whose reg_domain_id is not null, and writes the returned body to a file named from the
     * Content-Disposition header.
     */
    public void exportCsv(String columns, String order) {
        Call<ResponseBody> responseBodyCall = TorlelinApi.getInstance().createEndpoint().exportCSV(
                columns, order,
                "{\"global_domain\":{\"reg_domain_id\":[{\"comparison\":\"not_equal\",\"values\":[null]}]}}");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                AppLogger.reportError(getClass().getSimpleName(),
                        throwable, throwable.getMessage());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Takes the file name of Content-Disposition, quoted or not, e.g.
                    // attachment; filename="list.csv" gives list.csv. find() has to run
                    // before group(1) can be read.
                    String disposition = response.raw().header("Content-Disposition");
                    Pattern pattern = Pattern.compile("filename=\"?([^\";]+)\"?");
                    Matcher matcher = pattern.matcher(disposition != null ? disposition : "");
                    if (!matcher.find()) {
                        AppLogger.reportError(getClass().getSimpleName(),
                                new Throwable(), "Error to export csv");
                        return;
                    }
                    // writeBodyToFile returns null on any write error, and then the view gets no
                    // file.
                    File file = writeBodyToFile(response.body(), matcher.group(1).trim());
                    if (file != null) {
                        view.onExportedFile(file);
                    }
                } else {
                    AppLogger.reportError(getClass().getSimpleName(),
                            new Throwable(), "Error to export csv");
                }
            }
        });
    }

    /**
     * Puts each comma-separated id on its own line, e.g. ",a,b" from getSelectedIdsCsv becomes an
     * empty first line followed by a and b.
     */
    public void exportTextList(String domains) {
        String formattedDomains = domains.replace(",", "\n");
        view.onExportedText(formattedDomains);
    }

    /**
     * The counter goes up even when no further page exists, so calls past the end keep raising it
     * until resetPaging. E.g. with 3 total pages, a call on page 3 moves the counter to 4 and
     * loads nothing.
     */
    public void loadNextPage() {
        page++;
        if (page <= paginationHeader.getTotalPages()) {
            paginationHeader.setPage(page);
            loadDomains(false, false, false);
        }
    }

    /**
     * Skips the request if the banner was marked as shown today: a stored date of today gives 0
     * days between, which is below 1, while yesterday gives 1 and lets the request through. The
     * view gets true when the profile has no payments.
     */
    public void loadPaymentProfile() {
        String date = pref.getString("payment_banner");
        if (!sessionManager.isLoggedIn()) return;
        if (!TextUtils.isEmpty(date)) {
            LocalDate shown = new LocalDate(date);
            LocalDate today = new LocalDate();
            if (Days.daysBetween(shown, today).getDays() < 1) {
                return;
            }
        }
        // Errors are swallowed, so the view hears nothing when this request fails.
        requestSubscriptions.add(service.paymentProfileRx(false, false)
                .subscribeOn(Schedulers.io()).map(new Func1<PaymentsResponse, Boolean>() {
                    @Override
                    public Boolean call(PaymentsResponse paymentsResponse) {
                        return paymentsResponse.getPayments().isEmpty();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onPaymentProfile(aBoolean);
                    }
                }));
    }

    /**
     * Builds the portfolio menu list: an all entry and an uncategorized entry, each only when its
     * count is above zero, then each top-level portfolio with its children right after it.
     */
    public void loadPortfolios() {
        if (!sessionManager.isLoggedIn()) return;
        if (domainSubscriptions == null) {
            domainSubscriptions = new CompositeSubscription();
        }
        final String token = sessionManager.getUser().getToken();
        final Subscription s = service.portfoliosRx(token, false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PortfoliosResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(PortfoliosResponse portfoliosResponse) {
                        List<Portfolio> items = new ArrayList<>();
                        List<Portfolio> portfolios = portfoliosResponse.getPortfolios();
                        int allDomains = portfoliosResponse.getTotalRegDomains();
                        int uncategorized = portfoliosResponse.getTotalRegDomainsNotInPortfolios();

                        // MANAGE_ALL and UNCATEGORIZED are made-up ids for "all" and
                        // "uncategorized"; they reach setPortfolio like real ids.
                        Portfolio manageAll = new Portfolio(context.getString(R.string.manage_all), Portfolio.MANAGE_ALL, allDomains);
                        Portfolio uncategorizedDomains = new Portfolio(context.getString(R.string.uncategorized), Portfolio.UNCATEGORIZED, uncategorized);
                        //we only want to add uncategorized/all if they had domains for that portfolio.
                        if (allDomains > 0) {
                            items.add(manageAll);
                        }
                        if (uncategorized > 0) {
                            items.add(uncategorizedDomains);
                        }

                        // Only direct children are flattened into the list; children of a child
                        // are not added.
                        for (Portfolio portfolio : portfolios) {
                            items.add(portfolio);

                            for (Portfolio child : portfolio.getChildren()) {
                                items.add(child);
                            }
                        }

                        view.onPortfoliosLoad(items);
                    }
                });

        requestSubscriptions.add(s);
    }

    /**
     * Sends paginationHeader with the current filters and passes each returned domain list to the
     * view. selectAll routes results to onSelectAllRegisteredDomainsLoad, append is forwarded to
     * onRegisteredDomainsLoad, and loadSilently skips only the starting loading indicator, since
     * completion and errors still turn it off.
     */
    public void loadDomains(final boolean selectAll, final boolean loadSilently, final boolean append) {
        if (!sessionManager.isLoggedIn()) return;
        if (!loadSilently) view.onLoading(true);
        String token = sessionManager.getUser().getToken();
        //keep only the first global filter before adding the current ones.
        if (paginationHeader.getAdvancedFilters().getGlobalFilters().size() > 1) {
            AdvancedFilters.GlobalFilter originalOrder = paginationHeader.getAdvancedFilters().getGlobalFilters().get(0);
            paginationHeader.getAdvancedFilters().getGlobalFilters().clear();
            paginationHeader.getAdvancedFilters().getGlobalFilters().add(originalOrder);
        }
        paginationHeader.getAdvancedFilters().getGlobalFilters().addAll(filter.getGlobalFilterList());
        if (domainSubscriptions == null) {
            domainSubscriptions = new CompositeSubscription();
        }
        Subscription s = service.globalDomainsRx(token, paginationHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PaginatedGlobalDomainsResponse>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericErrorRetryable(context, e, view);
                    }

                    @Override
                    public void onNext(PaginatedGlobalDomainsResponse paginatedGlobalDomainsResponse) {
                        // The server's totals are copied back so that loadNextPage and
                        // selectAllDomainsPaged can compare against them.
                        PaginationHeader pHeader = paginatedGlobalDomainsResponse.getGlobalDomains().getPaginationHeader();
                        paginationHeader.setTotalPages(pHeader.getTotalPages());
                        paginationHeader.setTotalEntries(pHeader.getTotalEntries());

                        // The response carries a list of lists; each inner list is checked and
                        // sent to the view on its own.
                        for (List<RegisteredDomain> domains : paginatedGlobalDomainsResponse.getGlobalDomains().getRegisteredDomains()) {
                            // Cases: an empty list with no filters and no search shows the general
                            // empty view; an empty list with filters set or with a search query
                            // shows the search empty view instead; a non-empty list hides both.
                            boolean allFilteredResultsAreEmpty = filter.getFiltersCount() == 0 && TextUtils.isEmpty(searchQuery);
                            boolean noFilteredResults = domains.isEmpty() && !TextUtils.isEmpty(searchQuery);

                            boolean showEmptyView = domains.isEmpty() && allFilteredResultsAreEmpty;
                            view.onEmptyViewVisibility(showEmptyView);

                            if (!showEmptyView) {
                                // && binds before ||, so this reads as (empty and filtered) or
                                // (empty with a search query).
                                view.onEmptyViewSearchVisibility(
                                        domains.isEmpty() && filter.getFiltersCount() > 0 || noFilteredResults);
                            }

                            if (selectAll) {
                                view.onSelectAllRegisteredDomainsLoad(domains);
                            } else {
                                view.onRegisteredDomainsLoad(domains, append);
                            }
                        }
                    }
                });

        domainSubscriptions.add(s);
    }

    /**
     * Sends the ids of the selected items to the validate_domains DNS endpoint in one request and
     * passes the parsed domains, serialized again as JSON, and the conflict flag to the view. An
     * empty selection completes without a request, which only turns the loading indicator off.
     */
    public void validateDomains(final Integer[] positions, final List<RegisteredDomain> items) {
        view.onLoading(true);
        // toList gathers every id into one list, so a single JSON array goes out in one request.
        Subscription s = Observable.from(getDomainNames(positions, items))
                .subscribeOn(Schedulers.io())
                .toList()
                .map(new Func1<List<String>, JsonArray>() {
                    @Override
                    public JsonArray call(List<String> strings) {
                        return toJsonArray(strings);
                    }
                })
                .flatMap(new Func1<JsonArray, Observable<ValidateDomainsResponse>>() {
                    private ValidateDomainsResponse parseValidation(BaseDnsEndpointResponseObject response) {
                        // The endpoint's data payload is parsed into ValidateDomainsResponse with
                        // gsonApi.
                        return gsonApi.fromJson(response.getData(), ValidateDomainsResponse.class);
                    }

                    @Override
                    public Observable<ValidateDomainsResponse> call(JsonArray jsonArray) {

                        if (jsonArray.size() == 0) return Observable.empty(); //no domain(s) selected
                        JsonObject params = new JsonObject();
                        params.add("domains", jsonArray);
                        final String token = sessionManager.getUser().getToken();
                        return service.dnsEndpoint(token, "validate_domains",
                                new DnsEndpointRequest(params, "validate_domains"))
                                .subscribeOn(Schedulers.io())
                                .map(new Func1<BaseDnsEndpointResponseObject, ValidateDomainsResponse>() {
                                    @Override
                                    public ValidateDomainsResponse call(BaseDnsEndpointResponseObject response) {
                                        return parseValidation(response);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateDomainsResponse>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(ValidateDomainsResponse result) {
                        view.onDomainsValidate(gsonApi.toJson(result.getDomains()), result.hasConflict());
                    }
                });

        requestSubscriptions.add(s);
    }

    /**
     * Saves a fresh default filter to the store; applyOrderBy then reads it back, so the filter
     * field and the sort follow the reset. Nothing is reloaded here.
     */
    public void resetFilters() {
        ManageFilterStore.getInstance().saveManageFilter(new ManageDomainFilter());
        applyOrderBy();
    }

    /**
     * The local counter and the header's page go back to 1 together; loadNextPage relies on the
     * two matching.
     */
    public void resetPaging() {
        this.page = 1;
        paginationHeader.setPage(1);
    }

    /**
     * Filters the given items in memory by searchQuery, with no request, and hands the matches to
     * the view in append mode; errors are swallowed.
     */
    public void filterDomains(List<RegisteredDomain> items) {
        if (domainSubscriptions == null) {
            domainSubscriptions = new CompositeSubscription();
        }
        Subscription s = Observable.from(items)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<RegisteredDomain, Boolean>() {
                    @Override
                    public Boolean call(final RegisteredDomain item) {
                        return matchesSearchQuery(item);
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<RegisteredDomain>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<RegisteredDomain> registeredDomains) {
                        view.onRegisteredDomainsLoad(registeredDomains, true);
                    }
                });
        domainSubscriptions.add(s);
    }

    /**
     * Restarts paging and refreshes the filter label; the caller still has to reload the domains.
     */
    public void onFilterChanged() {
        resetPaging();
        view.onFilterCountChanged(getFilterCountText(), filter.getFiltersCount());
    }

    /**
     * Stores today's date as LocalDate text, which loadPaymentProfile parses back to skip the
     * request for the rest of that day.
     */
    public void markPaymentBannerShown() {
        pref.putString("payment_banner", LocalDate.now().toString());
    }

    /**
     * Copies only the sort field and direction from header; its page and page size are ignored,
     * and the filters already on paginationHeader stay.
     */
    public void applySort(PaginationHeader header) {
        resetPaging();
        paginationHeader.setOrder(header.getOrder());
        paginationHeader.setSortBy(header.getSortBy());
    }

    /**
     * Changes the filter object in place and restarts paging without loading; onPortfolioSelected
     * follows this with a load.
     */
    public void setPortfolio(int portfolio) {
        filter.setPortfolioId(portfolio);
        resetPaging();
    }

    /**
     * Resetting pollCount makes the next bulk action count its rounds from zero; purge drops
     * cancelled tasks from the timer's queue, and onJobsCollected replaces the cancelled timer
     * before it schedules again.
     */
    public void cancelPolling() {
        pollCount = 0;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
    }

    /**
     * Any count above zero turns multi-selection mode on; zero turns it off.
     */
    public void onSelectionCountChanged(int count) {
        view.onMultiSelectionModeChange(count > 0);
        view.onMultiItemSelected(count);
    }

    /**
     * Sends one bulk change that sets attributeName to isChecked on the given reg domain ids, then
     * polls the returned jobs through JobStatusFetcher. If an error response lists urc, it checks
     * the selected domains against the supported extensions instead of showing the error.
     */
    public void bulkUpdateFlag(final List<String> selectedDomains, List<String> selectedRegDomainIds, final String attributeName, final boolean isChecked) {
        view.onLoading(true);
        final JsonObject data = new JsonObject();
        data.addProperty(attributeName, isChecked);
        String token = sessionManager.getUser().getToken();
        BulkRegDomainsChange changeRequest = new BulkRegDomainsChange(data, selectedRegDomainIds);
        service.bulkRegDomains(token, changeRequest).enqueue(new Callback<BulkRegDomainsResponse>() {
            @Override
            public void onFailure(Call<BulkRegDomainsResponse> call, Throwable throwable) {
                view.onLoading(false);
                AppLogger.reportError(DomainListPresenter.this.getClass().getSimpleName(), throwable, call.request().toString());
                loadGenericError(null, call.request().toString(), throwable, view);
            }

            @Override
            public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                if (response.isSuccessful()) {
                    // The fetcher reports to onJobsCollected on this presenter, which keeps the
                    // loading indicator on until polling ends.
                    List<Job> jobs = response.body().getJobs();
                    jobPoller = new JobStatusFetcher(jobs, DomainListPresenter.this);
                    jobPoller.fetchJobs();
                } else {
                    ApiError error = AppUtils.parseApiError(response);
                    // Parsing the error body can fail in several ways; any exception falls back to
                    // the HTTP status message.
                    try {
                        String errorStr = error.getErrors().toString();
                        String message = ViewUtils.getErrorMessage(errorStr);
                        List<?> errorList = AppUtils.extractStrings(errorStr);
                        for (int i = 0; i < errorList.size(); i++) {
                            // Returns without turning loading off; validateExtensions turns it off
                            // when its own request completes or fails.
                            if ("urc".equalsIgnoreCase(errorList.get(i).toString())) {
                                validateExtensions(selectedDomains);
                                return;
                            }
                        }
                        view.onGenericError(message);
                    } catch (Exception e) {
                        view.onGenericError(response.message());
                    }
                    view.onLoading(false);
                }
            }
        });
    }

    /**
     * A CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
     * later, so the field is set to null and the load methods create a fresh one on next use.
     */
    public void unsubscribeDomainLoads() {
        if (domainSubscriptions != null) {
            domainSubscriptions.unsubscribe();
            domainSubscriptions.clear();
            domainSubscriptions = null;
        }
    }

    /**
     * Same flow as bulkUpdateFlag, but the change carries both whois_privacy and
     * whois_display_type from the chosen option, so both are updated in one bulk request.
     */
    public void bulkUpdateWhoisPrivacy(final List<String> selectedDomains, List<String> selectedRegDomainIds,
                                       DomainPrivacyViewModel.PrivacyOption option) {
        view.onLoading(true);
        final JsonObject data = new JsonObject();
        data.addProperty("whois_privacy", option.isEnabled());
        data.addProperty("whois_display_type", option.getDisplayType());
        String token = sessionManager.getUser().getToken();
        BulkRegDomainsChange changeRequest = new BulkRegDomainsChange(data, selectedRegDomainIds);
        service.bulkRegDomains(token, changeRequest).enqueue(new Callback<BulkRegDomainsResponse>() {
            @Override
            public void onFailure(Call<BulkRegDomainsResponse> call, Throwable throwable) {
                view.onLoading(false);
                AppLogger.reportError(DomainListPresenter.this.getClass().getSimpleName(), throwable, call.request().toString());
                loadGenericError(null, call.request().toString(), throwable, view);
            }

            @Override
            public void onResponse(Call<BulkRegDomainsResponse> call, Response<BulkRegDomainsResponse> response) {
                if (response.isSuccessful()) {
                    List<Job> jobs = response.body().getJobs();
                    jobPoller = new JobStatusFetcher(jobs, DomainListPresenter.this);
                    jobPoller.fetchJobs();
                } else {
                    ApiError error = AppUtils.parseApiError(response);
                    try {
                        String errorStr = error.getErrors().toString();
                        String message = ViewUtils.getErrorMessage(errorStr);
                        List<?> errorList = AppUtils.extractStrings(errorStr);
                        for (int i = 0; i < errorList.size(); i++) {
                            if ("urc".equalsIgnoreCase(errorList.get(i).toString())) {
                                validateExtensions(selectedDomains);
                                return;
                            }
                        }
                        view.onGenericError(message);
                    } catch (Exception e) {
                        view.onGenericError(response.message());
                    }
                    view.onLoading(false);
                }
            }
        });
    }

    /**
     * A portfolio with domains changes the filter and reloads; an empty one only shows the
     * empty-portfolio state and keeps the current list and filter.
     */
    public void onPortfolioSelected(Portfolio portfolio) {
        if (portfolio.getRegDomainCount() > 0) {
            view.onEmptyPortfolio(false);
            setPortfolio(portfolio.getId());
            loadDomains(false, false, true);
            return;
        }
        view.onEmptyPortfolio(true);
    }

    @Override
    public void onRetryLimitReached() {

    }

    /**
     * Refreshes both header labels from the stored order and the current filter count.
     */
    private void updateFilterLabels() {
        view.onOrderByChanged(getOrderByLabel());
        view.onFilterCountChanged(getFilterCountText(), filter.getFiltersCount());
    }

    /**
     * The plural string is looked up even for zero and then replaced, so a count of 0 shows the
     * no_filter text while 3 shows the numberOfFilters plural for 3.
     */
    private String getFilterCountText() {
        int quantity = filter.getFiltersCount();
        String filtersCountValue = context.getResources().getQuantityString(R.plurals.numberOfFilters,
                quantity, quantity);
        if (quantity == 0) {
            filtersCountValue = context.getString(R.string.no_filter);
        }
        return filtersCountValue;
    }

    /**
     * Reads the order from DomainFilterStore, while applyOrderBy reads it from the
     * ManageDomainFilter; any id not listed, rlExpirySoon included, gets the expiring-soon label.
     */
    private String getOrderByLabel() {
        switch (DomainFilterStore.getInstance().getManageOrderBy()) {
            case R.id.rlDateAdded:
                return context.getString(R.string.date_added_value, context.getString(R.string.recent_first));
            case R.id.rlDateAddedOF:
                return context.getString(R.string.date_added_value, context.getString(R.string.oldest_first));
            case R.id.rlNameAZ:
                return context.getString(R.string.name_filter, context.getString(R.string.filter_order_a_z));
            case R.id.rlNameZA:
                return context.getString(R.string.name_filter, context.getString(R.string.filter_order_z_a));
            case R.id.rlNameLS:
                return context.getString(R.string.filter_longest_shortest);
            case R.id.rlNameSL:
                return context.getString(R.string.filter_shortest_longest);
            default:
                return context.getString(R.string.expiring_soon);
        }
    }

    /**
     * Case-sensitive substring test on the item id; an empty query matches every item.
     */
    private boolean matchesSearchQuery(RegisteredDomain domain) {
        return domain.getId().contains(searchQuery);
    }

    /**
     * Returns the first selected domain whose part after the first dot equals the extension's
     * description, ignoring case, so each extension yields at most one domain.
     */
    private Domain findDomainByExtension(Extension extension, List<String> domains) {
        for (String d : domains) {
            String tld = stripLeadingLabel(d);
            if (extension.getDescription().equalsIgnoreCase(tld)) {
                return new Domain(d);
            }
        }
        return null;
    }

    /**
     * Drops everything up to and including the first dot: a.com gives com, shop.example.co.uk
     * gives example.co.uk, and a name with no dot comes back whole, because indexOf returns -1 and
     * the substring starts at 0.
     */
    private String stripLeadingLabel(String domain) {
        return domain.substring(domain.indexOf(".") + 1, domain.length());
    }

    /**
     * Fetches the available extensions, maps each to the first selected domain that carries it,
     * drops the extensions with no match, and sends the matches as one JSON array to
     * onRegistrantCentricError. Completion and error both end the loading indicator that the bulk
     * update left on.
     */
    private void validateExtensions(final List<String> selectedDomains) {
        service.extensions().subscribeOn(Schedulers.io())
                .flatMap(new Func1<SupportedTLDs, Observable<Extension>>() {
                    @Override
                    public Observable<Extension> call(SupportedTLDs supportedTLDs) {
                        return Observable.from(supportedTLDs.getAvailableTlds());
                    }
                })
                .map(new Func1<Extension, Domain>() {
                    @Override
                    public Domain call(Extension extension) {
                        return findDomainForExtension(selectedDomains, extension);
                    }
                })
                .filter(new Func1<Domain, Boolean>() {
                    @Override
                    public Boolean call(Domain domain) {
                        return domain != null;
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<Domain>, String>() {
                    @Override
                    public String call(List<Domain> domains) {
                        return TorlelinApi.getGson().toJson(domains);
                    }
                })
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        unsubscribe();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.onLoading(false);
                        loadGenericError(context, throwable, view);
                    }

                    @Override
                    public void onNext(String s) {
                        view.onRegistrantCentricError(s);
                    }
                });
    }

    private Domain findDomainForExtension(List<String> selectedDomains, Extension extension) {
        return findDomainByExtension(extension, selectedDomains);
    }

    private JsonArray toJsonArray(List<String> strings) {
        return gsonApi.toJsonTree(strings).getAsJsonArray();
    }

    /**
     * Colons become dashes, then getName keeps only the last path segment, so a header name like
     * dir/list.csv becomes list.csv and the file lands directly in the export directory.
     */
    private File writeBodyToFile(ResponseBody body, String fileName)  {
        fileName = new File(fileName.replace(":", "-")).getName();
        File file = new File(getExportDirectory() , fileName);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Copies the body in 4 KB chunks until read returns -1 at the end of the stream.
            byte[] fileReader = new byte[4096];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
            }

            outputStream.flush();

        } catch (FileNotFoundException e) {
            AppLogger.reportError(getClass().getSimpleName(), e, e.getMessage());
            return null;
        } catch (IOException e) {
            AppLogger.reportError(getClass().getSimpleName(), e, e.getMessage());
            return null;
        } finally {
            // Both streams are closed on every path, the early null returns included; an error
            // while closing is ignored and doesn't change the return value.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // ignored
            }
        }

        return file;
    }

    /**
     * Every export empties a fixed subfolder of the app's external files directory: an existing
     * folder is deleted with its contents and made again, so only the newest export remains.
     */
    private File getExportDirectory() {
        File rootDirectory = new File(context.getExternalFilesDir(null) + File.separator + "Acmedomains");
        if (!rootDirectory.exists()) {
            rootDirectory.mkdir();
        } else {
            deleteRecursively(rootDirectory);
            rootDirectory.mkdir();
        }
        return rootDirectory;
    }

    /**
     * Cancels pending portfolio, payment and validation requests and drops the set.
     */
    public void disposeRequests() {
        if (this.requestSubscriptions != null) {
            this.requestSubscriptions.clear();
            this.requestSubscriptions.unsubscribe();
            this.requestSubscriptions = null;
        }
    }

    /**
     * Maps the stored order id to a sort field and direction, e.g. rlNameZA gives name descending
     * and rlNameLS gives name_prefix_length descending; unknown ids fall back to reg_create_date,
     * newest first. Only the order and sort field reach the live header, through applySort.
     */
    public void applyOrderBy() {
        // This local header hides the field of the same name; its page 1 and size 60 are not
        // copied over.
        PaginationHeader paginationHeader;
        // Reads the filter again from the store, so a filter saved by resetFilters replaces the
        // one held here.
        filter = ManageFilterStore.getInstance().getManageFilter();

        switch (filter.getOrderBy()){
            case R.id.rlDateAdded:
                paginationHeader = new PaginationHeader("reg_create_date", 1, 60, "desc");
                break;
            case R.id.rlDateAddedOF:
                paginationHeader = new PaginationHeader("reg_create_date", 1, 60, "asc");
                break;
            case R.id.rlNameAZ:
                paginationHeader = new PaginationHeader("name", 1, 60, "asc");
                break;
            case R.id.rlNameZA:
                paginationHeader = new PaginationHeader("name", 1, 60, "desc");
                break;
            case R.id.rlNameLS:
                paginationHeader = new PaginationHeader("name_prefix_length", 1, 60, "desc");
                break;
            case R.id.rlNameSL:
                paginationHeader = new PaginationHeader("name_prefix_length", 1, 60, "asc");
                break;
            case R.id.rlExpirySoon:
                paginationHeader = new PaginationHeader("expiry_date", 1, 60, "asc");
                break;
            default:
                paginationHeader = new PaginationHeader("reg_create_date", 1, 60, "desc");
                break;
        }

        applySort(paginationHeader);
    }

    /**
     * Depth-first: children are deleted before their directory, since File.delete can't remove a
     * directory that still has entries.
     */
    void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursively(child);

        fileOrDirectory.delete();
    }

    /**
     * True from the eleventh onJobsCollected round on; cancelPolling resets the count.
     */
    public boolean isLongBulkAction() {
        return pollCount > 10;
    }

    /**
     * Screen-side callbacks through which every result of this presenter is reported.
     */
    public interface DomainListView extends BaseView {

        void onEmptyPortfolio(boolean visible);
        void onEmptyViewVisibility(boolean visible);
        /**
         * append comes straight from loadDomains; filterDomains always passes true.
         */
        void onRegisteredDomainsLoad(List<RegisteredDomain> items, Boolean append);
        void onSelectAllRegisteredDomainsLoad(List<RegisteredDomain> items);
        void onPortfoliosLoad(List<Portfolio> items);
        void onRegisteredItemUpdate(RegisteredDomain item, int position);
        void onOrderByChanged(String orderByText);
        /**
         * Receives true when the payment profile has no payments.
         */
        void onPaymentProfile(Boolean emptyProfile);
        void onSelectAllDomains();
        void onDomainsPortfolioMove(String domains, int portfolioId);
        void onMultiSelectionModeChange(boolean visible);
        void onMultiItemSelected(int count);
        void onLoading(boolean loading);
        /**
         * domains is the validated list serialized again as JSON; conflict is the response's
         * hasConflict flag.
         */
        void onDomainsValidate(String domains, boolean conflict);
        /**
         * Receives a JSON array of Domain objects: the selected domains whose extension matched an
         * available extension.
         */
        void onRegistrantCentricError(String domains);
        void onFilterCountChanged(String filterLabel, int count);
        /**
         * Receives the id of the last completed job when polling moves to the jobs service.
         */
        void onLongBulkActionMessage(int primaryKey);
        void onExportedFile(File file);
        void onExportedText(String domains);
        void onEmptyViewSearchVisibility(boolean visible);

    }

}
