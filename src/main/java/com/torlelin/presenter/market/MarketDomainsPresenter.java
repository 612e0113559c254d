/*
 * Loads the signed-in user's market domains page by page, building each query from fixed ownership
 * and status criteria plus the current filter, sort and search text kept in fields. The
 * constructor subscribes to bus events and sets the toolbar title, first fetching the total count
 * when -1 is passed. refresh resets paging, fetches page 1 and then the pending-domain count.
 * While domains are pending it starts a two-second polling loop, which refreshes again once none
 * remain. loadNextPage appends further pages while the last response reported more. Filter and
 * reload bus events, search(), clearFilters() and the end of polling all call refresh.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.ManageFilterStore;
import com.torlelin.model.Event;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.MarketDomainsFilter;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketPager;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the user's market domain list: paging, search, filters, total count and polling of
 * pending domains. Views are updated on the main thread, except in the type MARKET_DOMAIN_LIST_POSITION bus handler, which
 * calls the view on whatever thread the event arrives on.
 */
public class MarketDomainsPresenter extends ApiViewModel {

    private Context context;

    private MarketDomainsView view;

    /**
     * Rows of the last first page loaded by refresh. It is assigned on the IO thread inside
     * refresh's flatMap and read by main-thread handlers. It is null until a refresh succeeds, and
     * polling only starts after it is set.
     */
    private List<MarketDomain> marketDomains;

    /**
     * -1 means unknown and triggers a count query. 0 leads to the empty-list state. A value above
     * 0 is appended to the toolbar title.
     */
    private int totalCount;

    /**
     * Null means no filter, and it also selects newest-created-first ordering in buildOrderList.
     */
    private MarketDomainsFilter domainsFilter;

    /**
     * Generic type used to deserialize page results, because a class literal cannot carry
     * MarketDomain as a type argument.
     */
    private Type responseType;

    /**
     * Page sent in the next list query. refresh resets it to 1, and loadNextPage advances it
     * before building its query.
     */
    private int page = 1;

    private String searchQuery = "";

    /**
     * Rewritten from each page response's pager. loadNextPage does nothing while it is false.
     */
    private boolean hasMorePages = true;
    /**
     * class constructor
     *  @param context: Local Context
     * @param totalCount: number of market domains, -1 to load it
     * @param view
     */
    public MarketDomainsPresenter(final Context context, int totalCount, final MarketDomainsView view) {
        this.totalCount = totalCount;
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        responseType = new TypeToken<MarketQueryResponse<MarketDomain>>() {
        }.getType();

        // The bus is subscribed first, then the title and count are set up. The list itself loads
        // only when refresh or loadDomains(boolean) is called, or a bus event triggers a refresh.
        subscribeToBus();
        loadDomains();
    }

    private void loadDomains() {
        // Each call repeats the global-domains check. The view hears the result only if the user
        // can use the market, and the empty-list state is shown only when the totalCount read at
        // that moment is 0.
        Subscription dq = hasGlobalDomains(sessionManager.getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean hasDomains) {
                        if(!sessionManager.getUser().canUseMarket()) {
                            return;
                        }

                        view.onRegisteredDomains(hasDomains);

                        if(totalCount == 0) {
                            view.onEmptyList(hasDomains);

                            view.onSearchVisibility(false);
                        }
                    }
                });
        compositeSubscription.add(dq);

        // This branch runs at once, before the check above returns. Example: with -1, the count is
        // fetched and loadTotalCount's completion calls this method again. A count of 12 then
        // gives the title with " (12)" appended and shows search.
        if(totalCount > 0) {
            view.onCounterToolbar(context.getString(R.string.market_domains) + " (" + totalCount + ")");
            view.onSearchVisibility(true);
        } else if(totalCount == -1) {
            loadTotalCount();
        } else {
            view.onCounterToolbar(context.getString(R.string.market_domains));
        }
    }


    private Observable<List<MarketDomain>> fetchMarketDomains(final String token, final String queryName, final MarketQuery marketQuery) {
        // Runs on the IO thread and leaves observeOn to the caller. For each response the user is
        // saved and hasMorePages updated before the data list is emitted.
        return service
                .marketGeneric(token, queryName, marketQuery)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> saveUser(response))

                .map(response -> parseMarketResult(queryName, response))
                .doOnNext(response -> updatePagination(response))
                .map(MarketQueryResponse::getData);
    }

    /**
     * Builds the domains query according to filters
     *
     * @return the JSON object with the built query
     */
    private MarketQuery buildQuery(final String queryName, boolean count) {
        // Every query keeps only domains whose is_current_owner equals 1 and whose status equals
        // available. Each criterion is an operator object such as {"=":[1]}.
        JsonObject opCurrentOwner = new JsonObject();
        JsonObject opStatus = new JsonObject();

        JsonArray ownerFields = new JsonArray();

        ownerFields.add(1);

        opCurrentOwner.add("=", ownerFields);

        JsonArray statusOpFields = new JsonArray();

        statusOpFields.add("available");

        opStatus.add("=", statusOpFields);

        QueryOptions.Builder optionsBuilder = buildQueryOptions(count);

        MarketQuery.Builder qBuilder = new MarketQuery.Builder(queryName)
                .withSearch("me.is_current_owner", opCurrentOwner)
                .withSearch("me.status", opStatus)
                .withQueryOptions(optionsBuilder.build());

        // The filter's own query is nested under a -and key, so it is added to the fixed criteria.
        if (hasActiveFilters()) {
            qBuilder.withSearch("-and", domainsFilter.toMarketQuery());
        }

        // Each term from AppUtils.splitToList becomes a lowercase prefix pattern. For example, the
        // terms Shop and web give ["shop%","web%"] under -like on me.domain. withAll() is added
        // only when searching.
        if (!TextUtils.isEmpty(searchQuery)) {
            qBuilder.withAll();

            JsonObject opLike = new JsonObject();
            JsonArray likeOperator = new JsonArray();

            for (String q : AppUtils.splitToList(searchQuery)) {
                likeOperator.add(q.toLowerCase().concat("%"));
            }

            opLike.add("-like", likeOperator);

            qBuilder.withSearch("me.domain", opLike);
        }

        return qBuilder.build();
    }

    private OrderList buildOrderList() {
        OrderList.Builder builder = new OrderList.Builder();

        if (domainsFilter != null) {
            // Maps the selected sort row's view id to a field and direction. An unmatched id
            // leaves the order list empty.
            switch (domainsFilter.getOrderById()) {
                // Name ZA
                case R.id.rlNameZA:
                    builder.withDescValue("me.display_domain");
                    break;
                // Price LH
                case R.id.rlNameLP:
                    builder.withAscValue("me.list_price");
                    break;
                // Price HL
                case R.id.rlNameHP:
                    builder.withDescValue("me.list_price");
                    break;
                // Length HL
                case R.id.rlNameLS:
                    builder.withDescValue("me.label_length");
                    break;
                // Length SL
                case R.id.rlNameSL:
                    builder.withAscValue("me.label_length");
                    break;
                case R.id.rlMarketDomainCreatedOF:
                    builder.withAscValue("me.created");
                    break;
                case R.id.rlMarketDomainCreatedRF:
                    builder.withDescValue("me.created");
                    break;
                // Listed AZ
                case R.id.rlNameAZ:
                    builder.withAscValue("me.display_domain");
                    break;
                default:
                    break;
            }
        } else {
            builder.withDescValue("me.created");
        }

        return builder.build();
    }

    private Observable<Integer> fetchPendingCount() {
        // Asks for the count of the pending_domains folder only.
        JsonObject countAttributes = new JsonParser()
                .parse("{\"folders\":[\"pending_domains\"]}")
                .getAsJsonObject();

        String token = sessionManager.getUser().getToken();

        return service.domainCount(token, countAttributes)
                .subscribeOn(Schedulers.io())
                .map(new Func1<JsonObject, Integer>() {
                    @Override
                    public Integer call(JsonObject counts) {
                        // Null is returned when the response or its pending_domains key is
                        // missing. Both refresh and the polling loop treat null as having nothing
                        // to poll for.
                        Integer pendingCount = null;

                        if (counts != null && counts.has("pending_domains")) {
                            pendingCount = counts.get("pending_domains").getAsInt();
                        }

                        return pendingCount;
                    }
                });
    }

    private QueryOptions.Builder buildQueryOptions(boolean count) {
        QueryOptions.Builder builder = new QueryOptions.Builder();

        // A count query selects count(*) as total_entries, with no paging or order. A list query
        // asks for 40 rows of the current page with the chosen order.
        if (count) {
            builder.withSelect(new JsonParser().parse("{ \"count\": \"*\" }").getAsJsonObject())
                    .withSelectAs("total_entries");
        } else {
            builder.withRows(40)
                    .withPage(page)
                    .withOrderList(buildOrderList());
        }

        return builder;
    }

    private boolean hasActiveFilters() {
        return domainsFilter != null && domainsFilter.filtersCount() > 0;
    }

    private Observable<Boolean> hasGlobalDomains(String t) {
        // The header is built by ManageFilterStore from the arguments 1 and 1. The result is true
        // when the reported total entries exceed 0.
        PaginationHeader paginationHeader = ManageFilterStore
                .getInstance().getPaginationHeader(1, 1);

        return service.globalDomainsRx(t, paginationHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PaginatedGlobalDomainsResponse, Boolean>() {
                    @Override
                    public Boolean call(PaginatedGlobalDomainsResponse response) {
                        return response.getGlobalDomains().getPaginationHeader().getTotalEntries() > 0;
                    }
                });
    }

    private void subscribeToBus() {
        // subscribe to fragment events
        Subscription mdf = RxBus.getDefault().toObservable()
                .filter(event -> Event.MARKET_DOMAIN_LIST_POSITION == event.getType())
                .map(event -> (Pair<Integer, MarketDomain>) event.getData())
                .filter(selectedInfo -> selectedInfo.first != -1)

                .subscribe(new Subscriber<Pair<Integer, MarketDomain>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Pair<Integer, MarketDomain> typeIntegerSelectedInfo) {
                        view.onMarketDomainRefresh(typeIntegerSelectedInfo.first, typeIntegerSelectedInfo.second);
                    }
                });
        // launch search tab
        Subscription s = RxBus.getDefault().toObservable()
                .filter(event -> Event.SEARCH_FRAGMENT == event.getType())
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
                        view.onSearchDomainFragment();
                    }
                });
        // reload listings
        Subscription rdf = RxBus.getDefault().toObservable()
                .filter(event -> Event.ADD_DOMAINS_MARKET_FINISHED == event.getType())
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
                        // A type ADD_DOMAINS_MARKET_FINISHED event reloads from page 1 with isFirstLoading set, so
                        // onLoading(false) is sent instead of showing the loading indicator.
                        refresh(true);
                    }
                });

        Subscription fil = RxBus
                .getDefault()
                .toObservable()
                .filter(event -> Event.MARKET_DOMAINS_FILTER == event.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(event -> (MarketDomainsFilter) event.getData())
                .subscribe(new Subscriber<MarketDomainsFilter>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MarketDomainsFilter filter) {
                        // A filter from the bus replaces the current one entirely. The view's
                        // filter indicator is updated before the reload, which shows the loading
                        // indicator.
                        domainsFilter = filter;

                        notifyFilters();

                        refresh(false);
                    }
                });

        compositeSubscription.add(rdf);
        compositeSubscription.add(s);
        compositeSubscription.add(mdf);
        compositeSubscription.add(fil);
    }

    private void saveUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse parseMarketResult(final String queryName, MarketGenericResponse response) {
        JsonObject marketResult = response.getMarketResult(queryName);
        // The result is looked up by query name, so the name must match the one sent in the query.
        return (MarketQueryResponse) gsonApi.fromJson(marketResult, responseType);
    }

    private void updatePagination(MarketQueryResponse response) {
        // Written on the IO thread inside fetchMarketDomains and read by loadNextPage on the
        // caller's thread.
        hasMorePages = response.getPager().hasMorePages();
    }

    private void saveSessionUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    /**
     * Same lookup as parseMarketResult but with a caller-chosen type, used by the count query,
     * whose rows are MarketPager objects.
     */
    private MarketQueryResponse parseMarketResultWithType(final String queryName, Type type, MarketGenericResponse response) {
        JsonObject marketResult = response.getMarketResult(queryName);
        return (MarketQueryResponse) gsonApi.fromJson(marketResult, type);
    }

    private void notifyFilters() {
        // Uses the same test as hasActiveFilters: true only when a filter is set and it has at
        // least one active entry.
        view.onFilters(domainsFilter != null && domainsFilter.filtersCount() > 0);
    }

    private void loadTotalCount() {
        final Type totalCountType = new TypeToken<MarketQueryResponse<MarketPager>>() {
        }.getType();
        final String queryName = "market_domains";
        String token = sessionManager.getUser().getToken();
        // A count query: the total is read from the first data row's total entries. An empty data
        // list raises an error here, and that error is reported by onError.
        MarketQuery marketQuery = buildQuery(queryName, true);
        Subscription tc = service.marketGeneric(token, queryName, marketQuery)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> saveSessionUser(response))

                .map(response -> parseMarketResultWithType(queryName, totalCountType, response))
                .map(response -> ((MarketPager) response.getData().get(0)).getTotalEntries())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // loadDomains runs only after a successful count. On error, totalCount
                        // stays -1 and only the plain title is set.
                        loadDomains();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onCounterToolbar(context.getString(R.string.market_domains));
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Integer count) {
                        // Example: a first row reporting 12 total entries sets totalCount to 12
                        // before onCompleted reruns loadDomains.
                        totalCount = count;
                    }
                });

        compositeSubscription.add(tc);
    }

    private void pollPendingDomains() {
        final String POLLING_TAG = "requestPollingPendingDomains";

        // Each cycle fetches the pending count, emits it, and after completion waits two seconds
        // before subscribing again. takeUntil passes the stopping value to onNext and then
        // completes. Example: counts 3, 3, 0 give three onNext calls, then onCompleted hides the
        // label and refreshes, and that refresh starts a new poll if domains are pending again.
        Subscription poll = fetchPendingCount()
                .subscribeOn(Schedulers.io())

                // Repeat two seconds after each completion
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> completions) {
                        return completions.delay(2, TimeUnit.SECONDS);
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer pendingCount) {
                        // Task is done when pendingCount == null || pendingCount == 0, otherwise keep polling
                        return pendingCount == null || pendingCount == 0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Hide pending domains label
                        view.onPendingDomains(marketDomains.isEmpty(), 0, "");

                        refresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the loop without a refresh and is only logged, together
                        // with the current list size.
                        AppLogger.reportError(POLLING_TAG, e,  "marketDomainsList.size " + marketDomains.size());

                    }

                    @Override
                    public void onNext(Integer pendingCount) {
                        // A null count leaves the text empty. A count of 0, the final value, still
                        // builds a message, which onCompleted then replaces with empty text.
                        String pendingDomainsInfoText = "";

                        if (pendingCount != null) {
                            // Update count
                            String numberOfDomains = context.getResources()
                                    .getQuantityString(R.plurals.numberOfDomains, pendingCount, pendingCount);

                            pendingDomainsInfoText = context.getString(R.string.pending_domains_market_message, numberOfDomains);
                        }

                        view.onPendingDomains(marketDomains.isEmpty(), pendingCount, pendingDomainsInfoText);
                    }
                });
        compositeSubscription.add(poll);

    }

    public void clearFilters() {
        // Setting the filter to null also restores the default newest-first order.
        domainsFilter = null;

        notifyFilters();

        refresh(false);
    }

    public void clearSearch() {
        // Does not reload, so the empty query takes effect at the next refresh or page load.
        searchQuery = "";
    }

    public void openFilters() {
        // The key is the value of the superclass's hashCode. The current filter, possibly null, is
        // stored under it in dataHolder, and the key is handed to the view.
        String key = String.valueOf(super.hashCode());

        dataHolder.put(key, domainsFilter);

        view.onFilterClick(key);
    }

    public void loadNextPage() {
        if (!hasMorePages) {
            return;
        }

        // The page must advance before buildQuery, because buildQueryOptions reads this field.
        // requestedPage remembers which page this call asked for.
        page += 1;
        final int requestedPage = page;

        view.onNextPage(true);

        final String queryName = "market_domains";
        String token = sessionManager.getUser().getToken();
        MarketQuery marketQuery = buildQuery(queryName, false);

        Subscription tc = fetchMarketDomains(token, queryName, marketQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MarketDomain>>() {
                    @Override
                    public void onCompleted() {
                        view.onNextPage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNextPage(false);

                        // Rolls back only if page has not changed since the request. Example: page
                        // goes from 2 to 3 and the request fails, so page returns to 2. If a
                        // refresh had reset it to 1 in the meantime, it stays 1.
                        if (page == requestedPage) {
                            page -= 1;
                        }

                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<MarketDomain> marketDomains) {
                        // false marks these rows as additions to the list rather than a first
                        // page.
                        view.onMarketDomains(marketDomains, false);
                    }
                });

        compositeSubscription.add(tc);
    }

    public void loadDomains(boolean isFirstLoading) {
        refresh(isFirstLoading);
    }

    public void refresh(boolean isFirstLoading) {
        // Put page to first value
        page = 1;
        hasMorePages = true;
        // Clears any empty-search state before loading.
        view.onEmptySearch(false, false);

        // The loading indicator is shown only when this is not the first load.
        view.onLoading(!isFirstLoading);

        final String queryName = "market_domains";
        String apiToken = sessionManager.getUser().getToken();
        MarketQuery marketQuery = buildQuery(queryName, false);

        // The page fetch and the pending count run one after the other on the IO thread.
        // marketDomains is set inside flatMap, before the main-thread onNext reads it.
        Subscription tc = fetchMarketDomains(apiToken, queryName, marketQuery)
                .flatMap(new Func1<List<MarketDomain>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(List<MarketDomain> domains) {

                        marketDomains = domains;

                        return fetchPendingCount();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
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
                    public void onNext(Integer totalPendingDomains) {
                        // Recomputes the toolbar title and registered-domain state on every
                        // refresh, using the current totalCount.
                        loadDomains();

                        // The empty-search state appears only when a search or filter is active
                        // and this first page is empty.
                        boolean onEmptySearch = (!TextUtils.isEmpty(searchQuery) || hasActiveFilters()) && marketDomains.isEmpty();

                        view.onEmptySearch(onEmptySearch, hasActiveFilters());

                        view.onMarketDomains(marketDomains, true);

                        String numberOfDomains;
                        String pendingDomainsInfoText = "";

                        // Polling starts only for a positive count. With null or 0 it is skipped,
                        // and onPendingDomains receives the count unchanged with empty text.
                        if (totalPendingDomains != null && totalPendingDomains > 0) {
                            pollPendingDomains();

                            numberOfDomains = context.getResources()
                                    .getQuantityString(R.plurals.numberOfDomains, totalPendingDomains, totalPendingDomains);

                            pendingDomainsInfoText = context.getString(R.string.pending_domains_market_message, numberOfDomains);
                        }

                        // Pending domains
                        view.onPendingDomains(marketDomains.isEmpty(),
                                totalPendingDomains,
                                pendingDomainsInfoText);
                    }
                });

        compositeSubscription.add(tc);
    }

    public void search(String query) {
        // The query is stored as given. buildQuery tests it with TextUtils.isEmpty, so null and
        // empty both mean no search.
        searchQuery = query;

        refresh(false);
    }

    /**
     * onPendingDomains may receive a null count when the count response has no pending_domains
     * key.
     */
    public interface MarketDomainsView extends BaseView {

        void onCounterToolbar(String text);

        void onSearchDomainFragment();

        void onRegisteredDomains(boolean hasRegisteredDomains);

        void onMarketDomainRefresh(int index, MarketDomain domain);

        void onPendingDomains(boolean isEmpty, Integer pendingDomains, String text);

        void onEmptySearch(boolean visible, boolean isSearch);

        void onLoading(boolean visible);

        void onMarketDomains(List<MarketDomain> domains, boolean isFirstPage);

        void onFilterClick(String id);

        void onFilters(boolean hasFilters);

        void onNextPage(boolean visible);

        void onSearchVisibility(boolean visible);

        void onEmptyList(Boolean show);
    }
}
