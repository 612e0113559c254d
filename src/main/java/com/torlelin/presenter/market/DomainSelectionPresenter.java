/*
 * Keeps a checkable list of global domains for the market. It pages domains from the API 30 at a
 * time, narrows them by a search string, supports select-all and deselect-all, and sends the
 * checked names for validation. The domains list is state shared by every pipeline, which read and
 * rewrite it, while selectedCount, selectAll and totalCount track selection and load progress.
 * loadDomains is the central path: fetchDomains supplies new items, calling the API while the list
 * is incomplete, and they are merged into domains before the view is told. An RxBus listener
 * forwards the add-domains-finished event to the view.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.model.AdvancedFilters;
import com.torlelin.model.Event;
import com.torlelin.model.FilterValue;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.DomainChip;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.functions.Action1;

public class DomainSelectionPresenter extends ApiViewModel {

    public interface DomainSelectionView extends BaseView {
        void onInitLoading(boolean loading);
        void onNextPage(boolean loading);
        void onDomains(List<DomainChip> domains);
        void onDomainsValidate(String domainsJson, boolean hasConflict);
        void onLoading(boolean loading);
        void onEmptySearch(boolean empty);
        void onDeselectAll();
        void onAllDomainsAdded();
        void onAllDomainsSelected(boolean manualSelectAll, int selectedCount, boolean allDomainsSelected);
        void onAddDomainsFinished();
    }
    private Context context;
    private DomainSelectionView view;
    /**
     * Every domain loaded so far, in load order. The view is handed this same list when no search
     * is active, and a filtered copy during a search.
     */
    private List<DomainChip> domains = new ArrayList<>();
    /**
     * Page number for paging mode, counted from 1; select-all and search requests always ask for
     * page 1.
     */
    private int page = 1;
    /**
     * Null until an unsearched API response reports its total. isAllLoaded compares it with the
     * list size.
     */
    private Integer totalCount;
    private String searchQuery;
    /**
     * Set while a select-all request is in effect and cleared by deselectAll; toggleDomain passes
     * it on to the view.
     */
    private boolean selectAll;
    /**
     * Number of checked domains in the list. It is recomputed after select-all and after each
     * toggle, and zeroed by deselectAll.
     */
    private int selectedCount;

    public DomainSelectionPresenter(Context context, DomainSelectionView view) {
        this.context = context;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        subscribeAddDomainsFinished();
    }

    /**
     * Example: 5 domains with 5 checked gives true. An empty list gives false because
     * selectedCount is then 0.
     */
    public boolean allDomainsSelected() {
        return selectedCount > 0 && selectedCount == domains.size();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * True when no loaded domain has the same name. Paging uses it to skip names already in the
     * list; it rebuilds the name list for each candidate.
     */
    private Boolean isDomainAbsent(DomainChip domain) {
        return Observable.from(domains)
                .map(DomainChip::getName)
                .toList()
                .map(names -> !names.contains(domain.getName()))
                .toBlocking()
                .single();
    }

    private Boolean isDomainUnselected(DomainChip domain) {
        return Observable.from(domains)
                .map(DomainChip::getName)
                .toList()
                .map(names -> !names.contains(domain.getName()))
                .toBlocking()
                .single();
    }

    /**
     * Serializes the list with the API Gson instance. The tree must be a JSON array or
     * getAsJsonArray throws.
     */
    private JsonArray toJsonArray(List data) {
        return gsonApi.toJsonTree(data).getAsJsonArray();
    }

    /**
     * Only the query is lower-cased. Example: query "Shop" becomes "shop" and matches
     * "myshop.com". Callers reach this only with a non-empty query, since a null one would throw.
     */
    private Boolean matchesSearch(DomainChip domain) {
        return domain.getName().contains(searchQuery.toLowerCase());
    }

    /**
     * The Integer is unboxed for the comparison. Example: totalCount 42 with 42 domains loaded
     * means nothing is left to page.
     */
    private boolean isAllLoaded() {
        return totalCount != null && totalCount == domains.size();
    }

    private void filterDomains() {
        // Filters a copy, so changes to domains during the pass do not affect it. The matches go
        // to the view but never replace domains.
        compositeSubscription.add(Observable.from(new ArrayList<>(domains))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(domain -> matchesSearch(domain))
                .toList()
                .subscribe(new Subscriber<List<DomainChip>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<DomainChip> filteredDomains) {
                        // The empty-search state shows only when a query is set and nothing loaded
                        // matches it.
                        view.onEmptySearch(!TextUtils.isEmpty(searchQuery) && filteredDomains.isEmpty());
                        view.onDomains(filteredDomains);
                    }
                })
        );
    }

    /**
     * A non-empty query first filters what is loaded, then requests page 1 of matches so that new
     * hits join the list. Clearing the query shows the full list again without any request.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        if (!TextUtils.isEmpty(searchQuery)) {
            filterDomains();
            loadDomains(false, true);
        } else {
            view.onEmptySearch(false);
            view.onDomains(domains);
        }
    }

    public void loadNextPage() {
        // Paging mode: loadDomains appends the next 30 rows.
        page++;
        loadDomains(false, false);
    }

    //doesn't support pagination, sets all flag to true
    public void toggleSelectAll() {
        // If every loaded domain is checked, this unchecks them all. Otherwise it fetches every
        // domain in one request and checks each one that matches the search query.
        if (allDomainsSelected()) {
            deselectAll();
        } else {
            loadDomains(true, false);
        }

    }

    /**
     * Unchecks every domain and refills the list with the same items. onNext runs before
     * onCompleted, so selectedCount is already 0 when the view is told.
     */
    public void deselectAll() {
        selectAll = false;
        compositeSubscription.add(Observable.from(domains)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(domain -> domain.setChecked(false))
                .toList()
                .subscribe(new Subscriber<List<DomainChip>>() {
                    @Override
                    public void onCompleted() {
                        view.onAllDomainsSelected(false, 0, allDomainsSelected());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DomainChip> reset) {
                        selectedCount = 0;
                        // toList has already gathered the references into its own list, so
                        // clearing domains first does not lose them.
                        domains.clear();
                        domains.addAll(reset);
                        view.onDomains(domains);
                        view.onDeselectAll();
                    }
                })
        );
    }

    /**
     * Supplies the domains a load should add. While the list is incomplete, it requests the API
     * page and keeps only names not already present. The total is recorded only when no search is
     * active.
     */
    private Observable<DomainChip> fetchDomains(String apiKey, PaginationHeader paginationHeader) {
        Observable<DomainChip> nextDomains;
        if (isAllLoaded()) {
            nextDomains = Observable.from(domains)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(domain -> isDomainUnselected(domain));
        } else {
           nextDomains = service.globalDomainsRx(apiKey, paginationHeader)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .doOnNext(new Action1<PaginatedGlobalDomainsResponse>() {
                       @Override
                       public void call(PaginatedGlobalDomainsResponse response) {
                           if (TextUtils.isEmpty(searchQuery)) {
                               //update total count only when there is no search
                               totalCount = response.getGlobalDomains().getPaginationHeader().getTotalEntries();
                           }
                       }
            })
                    .flatMap(response -> Observable.from(response.getGlobalDomains().getRegisteredDomains().get(0)))
                    .map(domain -> new DomainChip(domain))
                    .toList()
                    .flatMap(domains -> Observable.from(domains))
                    .filter(domain -> isDomainAbsent(domain)); //skip domains already in the list
        }
        return nextDomains;
    }

    /**
     * all=true fetches every domain in one request and checks them. filtering=true asks for page 1
     * of search matches. With both false, the current page is loaded. Example: page 3 in paging
     * mode sends page 3 with 30 rows, while all sends page 1 with 1,000,000 rows.
     */
    public void loadDomains(boolean all, boolean filtering) {
        view.onNextPage(true);
        String apiKey = sessionManager.getUser().getToken();
        int rows = 30;
        PaginationHeader paginationHeader = new PaginationHeader("reg_update_date", all || filtering ? 1 : page, all ? 1000*1000 : rows, "desc");
        paginationHeader.setQuery(searchQuery);
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> excludedTypes = new ArrayList<>();
        // Every request excludes domains whose resource_type is proxied_domain.
        excludedTypes.add("proxied_domain");
        filterValues.add(new FilterValue(FilterValue.COMPARISON_NOT_EQUAL, excludedTypes));
        paginationHeader.getAdvancedFilters().getGlobalFilters().add(new AdvancedFilters.GlobalFilter("resource_type", filterValues));
        // Adds the fetched domains to the list and checks every domain that matches the search
        // query, keeping the checks already made.
        if (all) {
            selectAll = true;
            compositeSubscription.add(fetchDomains(apiKey, paginationHeader)
                    .toList()
                    .flatMap(new Func1<List<DomainChip>, Observable<DomainChip>>() {
                        @Override
                        public Observable<DomainChip> call(List<DomainChip> update) {
                            // New domains are appended first, and then the whole list is
                            // re-emitted so that earlier items get checked too.
                            domains.addAll(update);
                            return Observable.from(domains);
                        }
                    })
                    .doOnNext(domain -> domain.setChecked(domain.isChecked() || TextUtils.isEmpty(searchQuery) || matchesSearch(domain)))
                    .toList()
                    .subscribe(new Subscriber<List<DomainChip>>() {
                        @Override
                        public void onCompleted() {
                            // selectedCount counts the checked domains; without a query it equals
                            // the list size, so allDomainsSelected is true whenever the list is not
                            // empty.
                            selectedCount = Observable.from(domains).filter(DomainChip::isChecked).count().toBlocking().single();
                            view.onAllDomainsSelected(true, selectedCount, allDomainsSelected());
                            view.onNextPage(false);

                            // During a search only the matching domains are shown, through
                            // filterDomains.
                            if (!TextUtils.isEmpty(searchQuery)) {
                                filterDomains();
                            } else {
                                view.onDomains(domains);
                                view.onEmptySearch(false);
                            }

                            if (TextUtils.isEmpty(searchQuery) && domains.isEmpty()) {
                                view.onAllDomainsAdded();
                            }

                            view.onInitLoading(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onInitLoading(false);
                            view.onNextPage(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(List<DomainChip> list) {
                            // Replaces the contents with the same objects, now checked. The
                            // emitted list was collected separately, so clearing domains is
                            // harmless.
                            domains.clear();
                            domains.addAll(list);
                        }
                    })
            );
        } else {
            compositeSubscription.add(fetchDomains(apiKey, paginationHeader)
                    .map(new Func1<DomainChip, DomainChip>() {
                        @Override
                        public DomainChip call(DomainChip domain) {
                            // New items are explicitly unchecked before they join the list.
                            return uncheck(domain);
                        }

                        public DomainChip uncheck(DomainChip domain) {
                            domain.setChecked(false);
                            return domain;
                        }
                    })
                    .toList()
                    .subscribe(new Subscriber<List<DomainChip>>() {
                        @Override
                        public void onCompleted() {
                            view.onNextPage(false);
                            if (filtering || !TextUtils.isEmpty(searchQuery)) {
                                filterDomains();
                            } else {
                                // An unsearched load that leaves the list empty is reported as all
                                // domains added.
                                if (TextUtils.isEmpty(searchQuery) && domains.isEmpty()) {
                                    view.onAllDomainsAdded();
                                }
                                view.onDomains(domains);
                                view.onInitLoading(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In paging mode a failure turns off the loading indicators and steps
                            // the page back so it is requested again; no error message reaches the view.
                            if (!filtering && page > 1) {
                                page--;
                            }
                            view.onInitLoading(false);
                            view.onNextPage(false);
                        }

                        @Override
                        public void onNext(List<DomainChip> list) {
                            // Only new, unchecked domains are appended, so existing checks stay as
                            // they are.
                            domains.addAll(list);
                        }
                    })
            );
        }
    }

    /**
     * Sends the names of the checked domains to the validate_domains endpoint. The returned
     * domains, as JSON, and the conflict flag go to the view.
     */
    public void validateDomains() {
        view.onLoading(true);
        compositeSubscription.add(Observable.from(domains)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(DomainChip::isChecked)
                .map(DomainChip::getName)
                .toList()
                .map(list -> toJsonArray(list))
                .flatMap(new Func1<JsonArray, Observable<ValidateDomainsResponse>>() {
                    private ValidateDomainsResponse toValidateResponse(BaseDnsEndpointResponseObject response) {
                        return gsonApi.fromJson(response.getData(), ValidateDomainsResponse.class);
                    }

                    @Override
                    public Observable<ValidateDomainsResponse> call(JsonArray domainArray) {
                        // With nothing checked, no request is made. The stream completes empty, so
                        // onCompleted clears loading and onDomainsValidate is not called.
                        if (domainArray.size() == 0) {
                            return Observable.empty();
                        } else {
                            JsonObject payload = new JsonObject();
                            payload.add("domains", domainArray);
                            String apiKey = sessionManager.getUser().getToken();
                            // The request runs on io, and its data is parsed into
                            // ValidateDomainsResponse before the result returns to the main
                            // thread.
                            return service.dnsEndpoint(apiKey, "validate_domains", new DnsEndpointRequest(payload, "validate_domains"))
                                    .subscribeOn(Schedulers.io())
                                    .map(response -> toValidateResponse(response))
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    }
                }).subscribe(new Subscriber<ValidateDomainsResponse>() {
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
                    public void onNext(ValidateDomainsResponse validateDomainsResponse) {
                        view.onDomainsValidate(gsonApi.toJson(validateDomainsResponse.getDomains()), validateDomainsResponse.hasConflict());
                    }
                })
        );
    }

    /***
     * RxBus
     */
    private void subscribeAddDomainsFinished() {
        // Forwards events of type ADD_DOMAINS_MARKET_FINISHED to the view as onAddDomainsFinished.
        compositeSubscription.add(RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.ADD_DOMAINS_MARKET_FINISHED)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        view.onAddDomainsFinished();
                    }
                })
        );
    }

    /**
     * item toggle in list
     */
    public void toggleDomain(final DomainChip domainChip, int position) {
        // Matches by label ignoring case, and flips only the first match.
        for (DomainChip domain: domains) {
            if (domain.getLabel().equalsIgnoreCase(domainChip.getLabel())) {
                domain.setChecked(!domain.isChecked());
                break;
            }
        }
        // The count is rebuilt from scratch rather than adjusted, so it stays right even when no
        // label matched.
        selectedCount = 0;
        for (DomainChip domain: domains) {
            if (domain.isChecked()) {
                selectedCount++;
            }
        }
        view.onAllDomainsSelected(selectAll, selectedCount, allDomainsSelected());
    }
}
