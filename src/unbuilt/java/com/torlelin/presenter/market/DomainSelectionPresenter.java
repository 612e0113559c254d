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

import k.f_2;
import k.l;
import k.n.c.a_2;
import k.o.e_2;
import k.u.b_2;

import rx.schedulers.Schedulers;

/**
 * Loads the user's domains page by page for selection. It tracks which ones are checked, filters
 * them by search text and validates the checked names.
 */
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
     * Collects results across pages. Updates change this list in place, so the list given to
     * onDomains is always this same instance.
     */
    private List<DomainChip> domains = new ArrayList<>();
    private int page = 1;
    /**
     * Null until an unsearched response arrives. It is only updated while searchQuery is empty, so
     * a search result never shrinks it.
     */
    private Integer totalCount;
    private String searchQuery;
    private boolean selectAll;
    private int selectedCount;

    public DomainSelectionPresenter(Context context, DomainSelectionView view) {
        this.context = context;
        this.view = view;
        compositeSubscription = new b_2();
        subscribeAddDomainsFinished();
    }

    /**
     * Compares against loaded domains only. It is false for an empty list because selectedCount
     * must be above zero.
     */
    public boolean allDomainsSelected() {
        return selectedCount > 0 && selectedCount == domains.size();
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * True when no loaded domain has the same name. Used to drop duplicates when a fetched page is
     * merged in.
     */
    private Boolean isDomainAbsent(DomainChip domain) {
        return f_2.x(domains)
                .D(DomainChip::getName)
                .e0()
                .D(names -> !names.contains(domain.getName()))
                .d0()
                .c();
    }

    private Boolean isDomainUnselected(DomainChip domain) {
        return f_2.x(domains)
                .D(DomainChip::getName)
                .e0()
                .D(names -> !names.contains(domain.getName()))
                .d0()
                .c();
    }

    private JsonArray toJsonArray(List data) {
        return gsonApi.z(data).r();
    }

    /**
     * Only the query is lowercased; names are compared as stored. searchQuery must be non-null
     * here.
     */
    private Boolean matchesSearch(DomainChip domain) {
        return domain.getName().contains(searchQuery.toLowerCase());
    }

    /**
     * Once the loaded count equals the server total, for example 45 after pages of 30 and 15,
     * fetchDomains stops calling the API and reuses the loaded list.
     */
    private boolean isAllLoaded() {
        return totalCount != null && totalCount == domains.size();
    }

    /**
     * Shows only the domains that match. The empty-search state appears only for a non-empty query
     * that matches nothing.
     */
    private void filterDomains() {
        compositeSubscription.a(f_2.x(domains)
                .Y(Schedulers.io())
                .F(a_2.b())
                .r(domain -> matchesSearch(domain))
                .e0()
                .T(new l<List<DomainChip>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<DomainChip> filteredDomains) {
                        view.onEmptySearch(!TextUtils.isEmpty(searchQuery) && filteredDomains.isEmpty());
                        view.onDomains(filteredDomains);
                    }
                })
        );
    }

    /**
     * With a query, it filters the loaded domains at once, then fetches server matches and filters
     * again when they arrive. Without a query, it shows the full list and makes no request.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
        if (!TextUtils.isEmpty(searchQuery)) {
            filterDomains();
            fetchPage(false, true);
        } else {
            view.onEmptySearch(false);
            view.onDomains(domains);
        }
    }

    public void loadNextPage() {
        page++;
        fetchPage(false, false);
    }

    //doesn't support pagination, sets all flag to true
    public void toggleSelectAll() {
        // If every loaded domain is checked, this unchecks them all. Otherwise it fetches every
        // domain in one request and checks each one.
        if (allDomainsSelected()) {
            deselectAll();
        } else {
            fetchPage(true, false);
        }

    }

    /**
     * Unchecks every loaded domain, resets selectedCount and clears the select-all flag. The list
     * keeps the same items, refilled in place.
     */
    public void deselectAll() {
        selectAll = false;
        compositeSubscription.a(f_2.x(domains)
                .Y(Schedulers.io())
                .F(a_2.b())
                .n(domain -> domain.setChecked(false))
                .e0()
                .T(new l<List<DomainChip>>() {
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
                        domains.clear();
                        domains.addAll(reset);
                        view.onDomains(domains);
                        view.onDeselectAll();
                    }
                })
        );
    }

    /**
     * Once all domains are loaded, this reuses the loaded list. Otherwise it calls the API,
     * updates totalCount when no search is active, reads only the first registered-domains entry,
     * wraps each domain as a DomainChip and skips names that are already loaded.
     */
    private f_2<DomainChip> fetchDomains(String apiKey, PaginationHeader paginationHeader) {
        f_2<DomainChip> nextDomains;
        if (isAllLoaded()) {
            nextDomains = f_2.x(domains)
                    .Y(Schedulers.io())
                    .F(a_2.b())
                    .r(domain -> isDomainUnselected(domain));
        } else {
           nextDomains = service.globalDomainsRx(apiKey, paginationHeader)
                   .Y(Schedulers.io())
                   .F(a_2.b())
                   .n(new k.o.b_2<PaginatedGlobalDomainsResponse>() {
                       @Override
                       public void call(PaginatedGlobalDomainsResponse response) {
                           if (TextUtils.isEmpty(searchQuery)) {
                               //update total count only when there is no search
                               totalCount = response.getGlobalDomains().getPaginationHeader().getTotalEntries();
                           }
                       }
            })
                    .u(response -> f_2.x(response.getGlobalDomains().getRegisteredDomains().get(0)))
                    .D(domain -> new DomainChip(domain))
                    .e0()
                    .u(domains -> f_2.x(domains))
                    .r(domain -> isDomainAbsent(domain)); //skip domains already in the list
        }
        return nextDomains;
    }

    public void fetchPage(boolean all, boolean filtering) {
        view.onNextPage(true);
        String apiKey = sessionManager.getSession().getToken();
        int rows = 30;
        // Select-all asks for page 1 with 1,000,000 rows so one response covers every domain.
        // Normal paging asks for 30 rows of the current page, most recent registration update
        // first.
        PaginationHeader paginationHeader = new PaginationHeader("reg_update_date", all ? 1 : page, all ? 1000*1000 : rows, "desc");
        paginationHeader.setQuery(searchQuery);
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> excludedTypes = new ArrayList<>();
        // Both modes leave out entries whose resource_type is proxied_domain.
        excludedTypes.add("proxied_domain");
        filterValues.add(new FilterValue("not_equal", excludedTypes));
        paginationHeader.getAdvancedFilters().getGlobalFilters().add(new AdvancedFilters.GlobalFilter("resource_type", filterValues));
        // Adds the fetched domains to the list, checks every domain, and then treats the whole
        // list as selected.
        if (all) {
            selectAll = true;
            compositeSubscription.a(fetchDomains(apiKey, paginationHeader)
                    .e0()
                    .u(new e_2<List<DomainChip>, f_2<DomainChip>>() {
                        @Override
                        public f_2<DomainChip> call(List<DomainChip> update) {
                            // The list is extended here, before onNext replaces its contents with
                            // the same checked items.
                            domains.addAll(update);
                            return f_2.x(domains);
                        }
                    })
                    .n(domain -> domain.setChecked(true))
                    .e0()
                    .T(new l<List<DomainChip>>() {
                        @Override
                        public void onCompleted() {
                            // selectedCount equals the list size, so allDomainsSelected is true
                            // whenever the list is not empty.
                            selectedCount = domains.size();
                            view.onAllDomainsSelected(true, domains.size(), allDomainsSelected());
                            view.onNextPage(false);

                            view.onDomains(domains);
                            view.onEmptySearch(!TextUtils.isEmpty(searchQuery) && domains.isEmpty());

                            // If there is no search and the list is still empty after a full
                            // fetch, the view is told onAllDomainsAdded.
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
                            domains.clear();
                            domains.addAll(list);
                        }
                    })
            );
        } else {
            // Paging mode: new domains arrive unchecked and are appended, and checks already made
            // are kept.
            compositeSubscription.a(fetchDomains(apiKey, paginationHeader)
                    .D(new e_2<DomainChip, DomainChip>() {
                        @Override
                        public DomainChip call(DomainChip domain) {
                            return uncheck(domain);
                        }

                        public DomainChip uncheck(DomainChip domain) {
                            domain.setChecked(false);
                            return domain;
                        }
                    })
                    .e0()
                    .T(new l<List<DomainChip>>() {
                        @Override
                        public void onCompleted() {
                            view.onNextPage(false);
                            // During a search the view is refreshed through filterDomains, so only
                            // matching domains are shown.
                            if (filtering) {
                                filterDomains();
                            } else {
                                if (TextUtils.isEmpty(searchQuery) && domains.isEmpty()) {
                                    view.onAllDomainsAdded();
                                }
                                view.onDomains(domains);
                                view.onInitLoading(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // In paging mode a failure only turns off the loading indicators; no
                            // error message reaches the view.
                            view.onInitLoading(false);
                            view.onNextPage(false);
                        }

                        @Override
                        public void onNext(List<DomainChip> list) {
                            domains.addAll(list);
                        }
                    })
            );
        }
    }

    /**
     * Sends the names of checked domains to "validate_domains". When none is checked, no request
     * is made.
     */
    public void validateDomains() {
        view.onLoading(true);
        compositeSubscription.a(f_2.x(domains)
                .Y(Schedulers.io())
                .F(a_2.b())
                .r(DomainChip::isChecked)
                .D(DomainChip::getName)
                .e0()
                .D(list -> toJsonArray(list))
                .u(new e_2<JsonArray, f_2<ValidateDomainsResponse>>() {
                    private ValidateDomainsResponse toValidateResponse(BaseDnsEndpointResponseObject response) {
                        return gsonApi.g(response.getData(), ValidateDomainsResponse.class);
                    }

                    @Override
                    public f_2<ValidateDomainsResponse> call(JsonArray domainArray) {
                        if (domainArray.size() == 0) {
                            return f_2.p();
                        } else {
                            JsonObject payload = new JsonObject();
                            payload.add("domains", domainArray);
                            String apiKey = sessionManager.getSession().getToken();
                            return service.dnsEndpoint(apiKey, "validate_domains", new DnsEndpointRequest(payload, "validate_domains"))
                                    .Y(Schedulers.io())
                                    .D(response -> toValidateResponse(response))
                                    .F(a_2.b());
                        }
                    }
                }).T(new l<ValidateDomainsResponse>() {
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
                        // The view receives the validated domains as JSON together with the
                        // conflict flag.
                        view.onDomainsValidate(gsonApi.t(validateDomainsResponse.getDomains()), validateDomainsResponse.hasConflict());
                    }
                })
        );
    }

    /***
     * RxBus
     */
    private void subscribeAddDomainsFinished() {
        // Forwards events of type 78 to the view as onAddDomainsFinished.
        compositeSubscription.a(RxBus.getDefault().toObservable()
                .r(event -> event.getType() == 78)
                .Y(Schedulers.io())
                .F(a_2.b())
                .T(new l<Event>() {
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
        // Matches by label, ignoring case, and flips only the first match. It then recounts from
        // zero so selectedCount stays right after any mix of toggles. The selectAll flag is
        // reported unchanged.
        for (DomainChip domain: domains) {
            if (domain.getLabel().equalsIgnoreCase(domainChip.getLabel())) {
                domain.setChecked(!domain.isChecked());
                break;
            }
        }
        selectedCount = 0;
        for (DomainChip domain: domains) {
            if (domain.isChecked()) {
                selectedCount++;
            }
        }
        view.onAllDomainsSelected(selectAll, selectedCount, allDomainsSelected());
    }
}
