/*
 * Drives a paged list of market inquiries, or of tickets that share an email or IP with one
 * contact, for an InquiryListView. Each load builds a MarketQuery from the folder, search text,
 * filter and sort order. It sends the query through service.marketGeneric on the io scheduler,
 * saves the returned market user, parses the named collection with Gson and hands rows to the view
 * on the main thread. loadInquiries restarts at page 1, loadNextPage fetches the next 30 rows, and
 * the toolbar counter comes from totalEntries, which is fetched from the server only when it is
 * -1. Two RxBus subscriptions refresh one row or swap the filter, and every subscription is kept
 * in compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.MarketSellingFilter;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketPager;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

import rx.schedulers.Schedulers;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import androidx.core.util.Pair;
import rx.functions.Action1;

/**
 * gsonApi, sessionManager, service, pref, dataHolder and compositeSubscription are not declared
 * here; they come from ApiViewModel.
 */
public class InquiryListPresenter2 extends ApiViewModel {

    /**
     * Receives every UI callback, from the main-thread subscribers below and directly from the
     * public methods.
     */
    private InquiryListView view;

    private Context context;

    /**
     * Holds the current first-page request so that loadInquiries can unsubscribe it before
     * starting another, and an older search's late reply cannot overwrite the newer list.
     */
    private Subscription listSubscription;

    /**
     * Base text for the toolbar; loadFolderCounter appends the count in parentheses.
     */
    private String title;

    /**
     * Sent as params.folder for inquiries, used to build a default MarketSellingFilter, and sent
     * by refreshInquiry as well.
     */
    private String folder;

    /**
     * Empty means no domain search clause; a non-empty value is turned into REGEXP patterns by
     * buildQuery.
     */
    private String searchText = "";

    /**
     * 1-based page sent with withPage; loadInquiries resets it to 1 and loadNextPage raises it
     * before building its query.
     */
    private int pageNumber = 1;

    /**
     * Copied from the server pager after each list response; loadNextPage returns at once while it
     * is false.
     */
    private boolean hasMorePages = true;

    /**
     * Collection name; every buildQuery call rewrites it, and the parse methods read the result
     * under this same key, so a request's query must be built before its response is parsed.
     */
    private String inquiryType = "inquiries";

    /**
     * Gson target for list and refresh responses, built once because the generic type cannot be
     * taken from a class literal.
     */
    private Type responseType;

    /**
     * Null until openFilters, buildOrderList or a bus event sets it; resetFilters sets it back to
     * null.
     */
    private MarketSellingFilter sellingFilter;

    /**
     * A value of -1 means the count is unknown, and loadFolderCounter then asks the server for
     * it.
     */
    private int totalEntries;

    /**
     * Either this or filterByIp switches the collection to tickets; when both are set, buildQuery
     * uses only the email match.
     */
    private boolean filterByEmail;

    private boolean filterByIp;

    /**
     * Stays null when the constructor gets empty JSON; the tickets query reads its hash, email and
     * IP.
     */
    private ContactBundle contact;

    /**
     * counter becomes totalEntries, so passing -1 makes the first loadFolderCounter ask the server
     * for the count.
     */
    public InquiryListPresenter2(int counter, String title, String folder, boolean filterByEmail, boolean filterByIP,
                                 String contactJson, Context context, InquiryListView view) {
        this.totalEntries = counter;
        this.title = title;
        this.folder = folder;
        this.context = context;
        this.view = view;
        this.filterByEmail = filterByEmail;
        this.filterByIp = filterByIP;
        if (!TextUtils.isEmpty(contactJson)) {
            this.contact = gsonApi.fromJson(contactJson, ContactBundle.class);
        }
        // Must be created before subscribeToBus, which adds both bus subscriptions to it.
        compositeSubscription = new CompositeSubscription();
        responseType = new TypeToken<MarketQueryResponse<InquiryNoRecursive>>() {
        }.getType();
        subscribeToBus();
        // Sets the initial sort label from two string resources joined by a space.
        view.onOrderByChange(context.getString(R.string.updated) + " " + context.getString(R.string.recent_first));
    }

    /**
     * Counts market_domains rows where the user is the current owner and the status is available,
     * emitting the total_entries of the first pager item on the main thread.
     */
    private Observable<Integer> countMarketDomains() {
        String token = sessionManager.getUser().getToken();
        MarketQuery query = buildAvailableDomainsQuery("market_domains");
        Type type = new TypeToken<MarketQueryResponse<MarketPager>>() {
        }.getType();

        return service.marketGeneric(token, "market_domains", query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::saveUserAfterCount)
                .map(genericResponse -> parseMarketResult("market_domains", type, genericResponse))
                .map(queryResponse -> ((MarketPager) queryResponse.getData().get(0)).getTotalEntries())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveUserAfterCount(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse parseMarketResult(String collection, Type type, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection), type);
    }

    /**
     * Builds either the count query or the paged list query; both share the same search, filter
     * and ticket clauses.
     */
    private MarketQuery buildQuery(boolean countQuery) {
        // Example: filterByIp true gives "tickets", so the folder param below is skipped and the
        // IP clauses are added.
        inquiryType = (filterByEmail || filterByIp) ? "tickets" : "inquiries";
        QueryOptions.Builder queryOptions = buildQueryOptions(countQuery);
        MarketQuery.Builder queryBuilder = new MarketQuery.Builder(inquiryType)
                .withQueryOptions(queryOptions.build());
        if (!TextUtils.isEmpty(searchText)) {
            JsonObject searchQuery = new JsonObject();
            JsonArray regExpArray = new JsonArray();
            // Each element from AppUtils.splitToList becomes one pattern, and all of them go in
            // one REGEXP array on me.domain.
            for (String word : AppUtils.splitToList(searchText)) {
                regExpArray.add(word);
            }
            searchQuery.add("REGEXP", regExpArray);
            queryBuilder
                    .withSearch("me.domain", searchQuery);
        }

        // The filter supplies its own clause, joined under "-and".
        if (hasActiveFilters()) {
            queryBuilder.withSearch("-and", sellingFilter.toMarketQuery());
        }

        if (inquiryType.equalsIgnoreCase("inquiries")) {
            JsonObject paramsQuery = new JsonObject();
            paramsQuery.addProperty("folder", folder);
            queryBuilder.withParams(paramsQuery);
        }

        // Ticket search drops the contact's own record by hash, allows only me.confidential null
        // or 0 through the "-or" clause, then matches the contact's lower-cased email or its IP.
        if (inquiryType.equalsIgnoreCase("tickets")) {
            JsonObject nullQueryOr = new JsonObject();
            JsonArray arrayOr = new JsonArray();
            arrayOr.add(JsonNull.INSTANCE);
            arrayOr.add(0);
            nullQueryOr.add("me.confidential", arrayOr);

            JsonObject query = new JsonObject();
            query.addProperty("!=", contact.getHash());
            queryBuilder.withSearch("me.hash", query);

            if (filterByEmail) {
                queryBuilder
                        .withSearch("-or", nullQueryOr)
                        .withSearch("me.email", new JsonPrimitive(contact.getEmail().toLowerCase()));

            } else if (filterByIp) {
                queryBuilder
                        .withSearch("-or", nullQueryOr)
                        .withSearch("me.ip", new JsonPrimitive(contact.getIp()));
            }
        }

        return queryBuilder.build();
    }

    /**
     * The "=" operators take one-element arrays, 1 for ownership and "available" for status;
     * count(*) is aliased total_entries so the reply parses as a MarketPager.
     */
    private MarketQuery buildAvailableDomainsQuery(String collection) {
        JsonObject query = new JsonObject();
        JsonObject queryStatus = new JsonObject();

        JsonArray arrayIsOwner = new JsonArray();
        arrayIsOwner.add(1);
        query.add("=", arrayIsOwner);

        JsonArray arrayStatus = new JsonArray();
        arrayStatus.add("available");
        queryStatus.add("=", arrayStatus);

        return new MarketQuery.Builder(collection)
                .withSearch("me.is_current_owner", query)
                .withSearch("me.status", queryStatus)
                .withQueryOptions(new QueryOptions
                        .Builder()
                        .withSelect(new JsonParser().parse("{ \"count\": \"*\" }").getAsJsonObject())
                        .withSelectAs("total_entries")
                        .build())
                .build();
    }

    /**
     * A count query selects only count(*) as total_entries, with no paging or order; a list query
     * asks for 30 rows at pageNumber, so page 3 covers rows 61 to 90.
     */
    private QueryOptions.Builder buildQueryOptions(boolean countQuery) {
        QueryOptions.Builder queryOptions = new QueryOptions.Builder();

        if (countQuery) {
            queryOptions
                    .withSelect(new JsonParser().parse("{ \"count\": \"*\" }").getAsJsonObject())
                    .withSelectAs("total_entries");


        } else {
            queryOptions
                    .withRows(30)
                    .withPage(pageNumber)
                    .withOrderList(buildOrderList());
        }

        return queryOptions;
    }

    /**
     * If no filter exists yet, it is created from the folder and given the saved sort id from the
     * "market_folder_sort_by_id" preference, parsed with Integer.valueOf, so that value must be
     * numeric text.
     */
    private OrderList buildOrderList() {
        OrderList.Builder order = new OrderList.Builder();

        if (sellingFilter == null) {
            sellingFilter = new MarketSellingFilter(folder);
            String orderSortId = pref.getString("market_folder_sort_by_id");
            if (!TextUtils.isEmpty(orderSortId)) {
                sellingFilter.setOrderById(Integer.valueOf(orderSortId));
            }
        }

        // Each sort option maps to one or more order keys; most add me.updated in the same
        // direction to break ties, and an id matching no case leaves the order list empty.
        switch (sellingFilter.getOrderById()) {
            case R.id.rlBuyerNameAZ:
                order.withAscValue("me.name");
                break;
            case R.id.rlBuyerNameZA:
                order.withDescValue("me.name");
                break;
            case R.id.rlBuyerOffer19:
                order.withAscValue("me.price");
                order.withAscValue("me.updated");
                break;
            case R.id.rlBuyerOffer91:
                order.withDescValue("me.price");
                order.withDescValue("me.updated");
                break;
            case R.id.rlCityAZ:
                order.withAscValue("me.geo_city");
                order.withAscValue("me.updated");
                break;
            case R.id.rlCityZA:
                order.withDescValue("me.geo_city");
                order.withDescValue("me.updated");
                break;
            case R.id.rlCountryAZ:
                order.withAscValue("me.geo_country_code");
                order.withAscValue("me.updated");
                break;
            case R.id.rlCountryZA:
                order.withDescValue("me.geo_country_code");
                order.withDescValue("me.updated");
                break;
            case R.id.rlCreatedRF:
                order.withDescValue("me.created");
                break;
            case R.id.rlCreatedOF:
                order.withAscValue("me.created");
                break;
            case R.id.rlIpAddress19:
                order.withAscValue("me.ip");
                break;
            case R.id.rlIpAddress91:
                order.withDescValue("me.ip");
                break;
            case R.id.rlQuoted19:
                order.withAscValue("me.quoted");
                order.withAscValue("me.updated");
                break;
            case R.id.rlQuoted91:
                order.withDescValue("me.quoted");
                order.withDescValue("me.updated");
                break;
            case R.id.rlSoldPrice19:
                order.withAscValue("me.sold_price");
                order.withAscValue("me.updated");
                break;
            case R.id.rlSoldPrice91:
                order.withDescValue("me.sold_price");
                order.withDescValue("me.updated");
                break;
            case R.id.rlStatusAZ:
                order.withAscValue("me.status");
                order.withAscValue("me.negotiation_state");
                order.withAscValue("me.updated");
                break;
            case R.id.rlStatusZA:
                order.withDescValue("me.status");
                order.withDescValue("me.negotiation_state");
                order.withDescValue("me.updated");
                break;
            case R.id.rlTimeZone19:
                order.withAscValue("me.client_offset");
                order.withAscValue("me.updated");
                break;
            case R.id.rlTimeZone91:
                order.withDescValue("me.client_offset");
                order.withDescValue("me.updated");
                break;
            case R.id.rlUpdateRF:
                order.withDescValue("me.updated");
                break;
            case R.id.rlUpdateOF:
                order.withAscValue("me.updated");
                break;

        }
        return order.build();
    }

    private boolean hasActiveFilters() {
        return sellingFilter != null && sellingFilter.filtersCount() > 0;
    }

    /**
     * Both bus streams deliver on the main thread; their onError handlers do nothing, so a failed
     * stream stops without notice.
     */
    private void subscribeToBus() {
        // event INQUIRY_REFRESH carries the position and hash of an updated inquiry
        Subscription inquiryUpdated = RxBus.getDefault().toObservable()
                .filter(eb -> Event.INQUIRY_REFRESH == eb.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Event eb) {
                        // INQUIRY_REFRESH data must be a Pair of an Integer position and a String
                        // hash for these casts.
                        Pair data = (Pair) eb.getData();
                        Integer position = (Integer) data.first;
                        String hash = (String) data.second;
                        refreshInquiry(position, hash);
                    }
                });

        // event MARKET_SELLING_FILTER carries a newly selected filter
        Subscription filtersUpdated = RxBus.getDefault().toObservable()
                .filter(eb -> Event.MARKET_SELLING_FILTER == eb.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(eb -> (MarketSellingFilter) eb.getData())
                .subscribe(new Subscriber<MarketSellingFilter>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MarketSellingFilter mxSellingFilter) {
                        // A new filter always restarts the list from page 1 through
                        // loadInquiries.
                        sellingFilter = mxSellingFilter;
                        // Updates the filter indicator before the reload starts.
                        notifyFiltersChanged();
                        loadInquiries(false);

                    }
                });

        compositeSubscription.add(inquiryUpdated);
        compositeSubscription.add(filtersUpdated);
    }

    private void saveUserAfterRefresh(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse<InquiryNoRecursive> parseRefreshResponse(MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(inquiryType), responseType);
    }

    /**
     * Indicator is on only when a filter exists and has at least one active entry.
     */
    private void notifyFiltersChanged() {
        if (sellingFilter == null) {
            view.onFilters(false);
        } else {
            view.onFilters(sellingFilter.filtersCount() > 0);
        }
    }

    /**
     * Only restores the indicator; it does not reload the list.
     */
    public void loadSavedFilters() {
        notifyFiltersChanged();
    }

    /**
     * buildQuery(true) also sets inquiryType, which both the service call and parseMarketResultAs
     * then use.
     */
    private void loadTotalCount() {
        Type type = new TypeToken<MarketQueryResponse<MarketPager>>() {
        }.getType();

        String token = sessionManager.getUser().getToken();
        MarketQuery query = buildQuery(true);

        Subscription subscription = service.marketGeneric(token, inquiryType, query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::saveUserAfterTotal)
                .map(response -> parseMarketResultAs(type, response))
                .map(queryResponse -> ((MarketPager) queryResponse.getData().get(0)).getTotalEntries())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    // Runs after onNext has stored the count, so loadFolderCounter shows it; a
                    // count of 12 shows "title (12)" and 0 shows the bare title.
                    @Override
                    public void onCompleted() {
                        loadFolderCounter();
                    }

                    // A failed count leaves totalEntries and the toolbar unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        totalEntries = count;
                    }
                });

        compositeSubscription.add(subscription);
    }

    private void saveUserAfterTotal(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse parseMarketResultAs(Type type, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(inquiryType), type);
    }

    /**
     * Fetches up to five rows matching the hash in the folder, using the inquiryType left by the
     * last buildQuery; the filter keeps only the exact hash, and defaultIfEmpty(null) makes an
     * empty reply emit null.
     */
    private void refreshInquiry(final int position, final String hash) {
        String token = sessionManager.getUser().getToken();
        int rows = 5, page = 1;

        JsonObject paramsQuery = new JsonObject();
        paramsQuery.addProperty("folder", folder);

        JsonObject isMe = new JsonObject();
        isMe.add("=", new JsonPrimitive(hash));

        MarketQuery query = new MarketQuery.Builder(inquiryType)
                .withParams(paramsQuery)
                .withQueryOptions(
                        new QueryOptions
                                .Builder()
                                .withRows(rows)
                                .withPage(page)
                                .build())
                .withSearch("me.hash", isMe)
                .build();

        Subscription subscription = service.marketGeneric(token, inquiryType, query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::saveUserAfterRefresh)
                .map(this::parseRefreshResponse)
                .flatMap(queryResponse -> Observable.from(queryResponse.getData()))
                .filter(inquiryNoRecursive -> hash.equals(inquiryNoRecursive.getHash()))
                .defaultIfEmpty(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryNoRecursive>() {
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
                    public void onNext(InquiryNoRecursive inquiry) {
                        // A null means the inquiry no longer matches this folder, so the whole
                        // list is reloaded instead of one row.
                        if (inquiry != null) {
                            view.onInquiryRefresh(position, inquiry);
                        } else {
                            loadInquiries(false);
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Stores the current filter in dataHolder under this presenter's hashCode as a string, such as
     * "12345", and gives the view that key to read it back.
     */
    public void openFilters() {
        if (sellingFilter == null) {
            sellingFilter = new MarketSellingFilter(folder);
        }

        final String uniqueId = String.valueOf(hashCode());
        dataHolder.put(uniqueId, sellingFilter);
        view.onFilterClick(uniqueId);
    }

    public void loadNextPage() {
        if (!hasMorePages) {
            return;
        }

        view.onNextPage(true);
        // Incremented before buildQuery, which reads pageNumber for withPage.
        pageNumber++;
        // Captured so a failure rolls back only its own increment; if loadInquiries has reset
        // pageNumber to 1 meanwhile and this request was page 3, nothing is decremented.
        final int requestedPage = pageNumber;

        String token = sessionManager.getUser().getToken();
        MarketQuery query = buildQuery(false);

        Subscription subscription = service.marketGeneric(token, inquiryType, query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map(this::parseNextPageResponse)
                .doOnNext(this::updateHasMorePages)
                .map(MarketQueryResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InquiryNoRecursive>>() {
                    @Override
                    public void onCompleted() {
                        view.onNextPage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNextPage(false);
                        if (pageNumber == requestedPage) {
                            pageNumber--;
                        }
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<InquiryNoRecursive> list) {
                        // Passes false as the refresh flag, where loadInquiries passes true.
                        view.onInquiries(list, false);
                    }
                });

        compositeSubscription.add(subscription);
    }

    private MarketQueryResponse<InquiryNoRecursive> parseNextPageResponse(MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(inquiryType), responseType);
    }

    /**
     * Runs on the io thread before the page reaches the view.
     */
    private void updateHasMorePages(MarketQueryResponse response) {
        hasMorePages = response.getPager().hasMorePages();
    }

    /**
     * silent true keeps the loading indicator off; either way paging state is reset and any
     * running first-page request is cancelled.
     */
    public void loadInquiries(boolean silent) {
        pageNumber = 1;
        hasMorePages = true;
        view.onLoading(!silent);
        String token = sessionManager.getUser().getToken();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }

        // Hides any previous empty-search state while the new request runs.
        view.onEmptySearchResult(false, false);

        MarketQuery query = buildQuery(false);

        listSubscription = service.marketGeneric(token, inquiryType, query)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::saveUserAfterSearch)
                .map(this::parseInquiriesResponse)
                .doOnNext(new Action1<MarketQueryResponse<InquiryNoRecursive>>() {
                    // Runs on the io thread before onNext, so loadFolderCounter there reads the
                    // new total.
                    @Override
                    public void call(MarketQueryResponse<InquiryNoRecursive> response) {
                        hasMorePages = response.getPager().hasMorePages();
                        totalEntries = response.getPager().getTotalEntries();
                    }
                })
                .map(MarketQueryResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InquiryNoRecursive>>() {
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
                    public void onNext(List<InquiryNoRecursive> inquiryNoRecursives) {
                        loadFolderCounter();
                        view.onInquiries(inquiryNoRecursives, true);
                        // At most one empty state is shown: with search text "abc" and zero rows
                        // this gives onEmptySearchResult(true, false) and onEmptyList(false,
                        // folder).
                        view.onEmptySearchResult(
                                (!TextUtils.isEmpty(searchText)
                                        || hasActiveFilters()) && inquiryNoRecursives.isEmpty(),
                                hasActiveFilters());

                        view.onEmptyList(TextUtils.isEmpty(searchText)
                                && !hasActiveFilters()
                                && inquiryNoRecursives.isEmpty(), folder);
                    }
                });

        compositeSubscription.add(listSubscription);
    }

    private void saveUserAfterSearch(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse<InquiryNoRecursive> parseInquiriesResponse(MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(inquiryType), responseType);
    }

    /**
     * The view shows its domain-management option only for a count above zero; errors change
     * nothing.
     */
    public void loadDomainsVisibility() {
        Subscription domainVisibilityChange = countMarketDomains()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        view.onManageMarketDomainsVisibilityChange(count != null && count > 0);
                    }
                });

        compositeSubscription.add(domainVisibilityChange);
    }

    /**
     * Any search, including an empty one, restarts the list from page 1.
     */
    public void search(String search) {
        searchText = search;
        loadInquiries(false);
    }

    /**
     * Positive counts are shown, -1 starts a server count that calls back here on completion, and
     * 0 or other negatives show the bare title.
     */
    public void loadFolderCounter() {
        if (totalEntries > 0) {
            view.onCounterToolbar(title + " (" + totalEntries + ")");
        } else if (totalEntries == -1) {
            loadTotalCount();
        } else {
            view.onCounterToolbar(title);
        }
    }

    /**
     * With the filter null, the next buildOrderList rebuilds it from the saved sort preference.
     */
    public void resetFilters() {
        sellingFilter = null;
        notifyFiltersChanged();
        loadInquiries(false);
    }

    /**
     * Does not reload; the next load simply runs without a search clause.
     */
    public void clearSearch() {
        searchText = "";
    }

    public interface InquiryListView extends BaseView {
        void onFilters(boolean enabled);

        void onLoading(boolean enabled);

        void onNextPage(boolean enabled);

        void onEmptyList(boolean isEmpty, String folder);

        void onEmptySearchResult(boolean isEmpty, boolean filtersEnabled);

        void onManageMarketDomainsVisibilityChange(boolean visible);

        void onCounterToolbar(String text);

        void onOrderByChange(String orderBy);

        void onInquiries(List<InquiryNoRecursive> list, boolean refresh);

        void onInquiryRefresh(int position, InquiryNoRecursive inquiryNoRecursive);

        void onFilterClick(String uniqueNumber);
    }
}
