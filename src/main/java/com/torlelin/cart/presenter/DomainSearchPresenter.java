/*
 * Drives a domain search screen: it fetches results for a search term, filters them by the saved
 * TLD, availability, price and premium settings, sorts them by the chosen order and passes them to
 * the view. Results and suggestions from the search call are merged, and their arrival order is
 * kept as the relevance order before filtering and sorting. After a search, detail lookups run
 * page by page over allDomains, and each finished page re-filters and re-sorts the list for
 * display. searchDomains must run before searchLocal or sortAndDisplay, because they rely on the
 * search terms and original order it stores. Cart toggles read and write DomainStore off the main
 * thread and report back through the view.
 */
package com.torlelin.cart.presenter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.adapter.DomainAdapter;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.ViewUtils;
import com.torlelin.manager.DomainFilterStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.database.DomainCart;
import com.torlelin.manager.database.DomainStore;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainsResponse;
import com.torlelin.model.DomainsSecondaryRequest;
import com.torlelin.model.DomainsSecondaryResponse;
import com.torlelin.model.Event;
import com.torlelin.model.PerformanceTrace;
import com.torlelin.model.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import kotlin.Pair;

import rx.schedulers.Schedulers;

/**
 * Every Rx chain started here is added to one CompositeSubscription, so cancelRequests or
 * unsubscribeAll stops them together.
 */
public class DomainSearchPresenter extends ApiViewModel {

    private Context context;
    /**
     * Receives every UI callback, including from the constructor, so it must be ready before
     * construction.
     */
    private DomainSearchView view;

    //filter /view vars
    private int filterCount;
    private boolean premiumOnly;
    private List<String> tlds;
    private boolean hideUnavailable;
    /**
     * Holds a view id of the chosen order option (R.id.rlPriceHL and the others); any other value
     * means relevance order.
     */
    private int sortMode;

    //filtering vars
    private int maxLength;

    //data vars
    private DomainFilterStore settings;
    /**
     * The full filtered and sorted result of the last search, which detail paging walks through.
     */
    private List<Domain> allDomains = new ArrayList<>();
    /**
     * The list last shown. Re-sorting builds a new list but keeps the same Domain objects, so
     * detail updates made through it also reach allDomains.
     */
    private List<Domain> displayedDomains = new ArrayList<>();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Number of domains whose details are requested per secondary call.
     */
    private int pageSize = 50;
    /**
     * 1-based index of the next detail page; searchDomains sets it to 1 when its results arrive.
     */
    private int page;
    /**
     * Terms split from the last search; an exact, case-insensitive id match on any of them skips
     * all filters except price and premium.
     */
    private List<String> searchTerms;
    /**
     * The merged results and suggestions in server order; relevance sorting uses each domain's
     * index in this list.
     */
    private List<Domain> originalOrder;

    public interface DomainSearchView extends BaseView {

        void onClearSearch();

        void onFilterByChange(String string, int filterCount);

        void onOrderByChange(String string);

        void onDomainsLoad(List<Domain> results);

        void onSearchChange(boolean active);

        void onCartRemove(String domainName, int position);

        void onCartAdd(String domainName, int position);

        void onCartClear();
    }

    public DomainSearchPresenter(Context context, DomainSearchView view) {
        this.context = context;
        this.view = view;
        this.settings = DomainFilterStore.getInstance();
        // Loads the saved filters at once and pushes their labels to the view.
        refreshFilters();
    }

    /**
     * Pages start at 1. With 120 domains and pageSize 50: page 2 gives start 50, end 100; page 3
     * gives start 100, end 120, capped at the list size.
     */
    private List<Domain> getDomainsPage(int page) {
        int start = pageSize * page - pageSize;
        int end = pageSize * page > allDomains.size() ? allDomains.size() : pageSize * page;
        return allDomains.subList(start, end);
    }

    private String getFilterSummary() {
        Resources res = context.getResources();
        // The plural string gets filterCount both to choose the form and as its format argument; a
        // count of 0 is then replaced by the no-filter text.
        String summary = res.getQuantityString(R.plurals.numberOfFilters, filterCount, filterCount);
        if(filterCount == 0) {
            summary = context.getString(R.string.no_filter);
        }
        return summary;
    }


    /**
     * A domain passes when its TLD is in the list (or the list is empty), it is available (or
     * unavailable ones are allowed), and its id is within the length limit.
     */
    private boolean matchesFilters(List<String> searchTerms, List<String> tlds, int maxLength, Domain domain) {
        // an exact match of a searched term is always shown
        for (String searchTerm : searchTerms) {
            if (domain.getId().equalsIgnoreCase(searchTerm)) {
                return true;
            }
        }

        // domain.getId() is the full domain name here, so the length check counts the TLD as well.
        return (tlds.isEmpty() || tlds.contains(domain.getTld()))
                && (!hideUnavailable || !AppUtils.isDomainUnavailable(domain))
                && (maxLength == 0 || domain.getId().length() < maxLength);
    }

    private Boolean matchesPremiumOnly(Domain domain) {
        return !premiumOnly || domain.isPremium();
    }

    /**
     * Builds the label shown for the current sortMode, falling back to relevance for any unknown
     * value.
     */
    private String getOrderLabel() {
        String order;
        switch (sortMode) {
            case R.id.rlPriceHL:
                order = context.getString(R.string.price_order, context.getString(R.string.high_low));
                break;
            case R.id.rlPriceLH:
                order = context.getString(R.string.price_order, context.getString(R.string.low_high));
                break;
            case R.id.rlNameAZ:
                order = context.getString(R.string.name) + " " + context.getString(R.string.filter_order_a_z);
                break;
            case R.id.rlNameZA:
                order = context.getString(R.string.name) + " " + context.getString(R.string.filter_order_z_a);
                break;
            case R.id.rlNameSL:
                order = context.getString(R.string.filter_shortest_longest);
                break;
            case R.id.rlNameLS:
                order = context.getString(R.string.filter_longest_shortest);
                break;
            default:
                order = context.getString(R.string.relevancy);
                break;
        }

        return order;
    }

    /**
     * Shared comparator for all three sorts. When unavailable domains are not hidden, the price
     * orders place them after available ones. Name orders compare ids directly. Length orders and
     * both price orders break ties alphabetically by TLD.
     */
    private Integer compareDomains(Domain d1, Domain d2) {
        int compare = 0;
        switch (sortMode) {
            case R.id.rlPriceHL:
                if (!hideUnavailable) {
                    if (AppUtils.isDomainUnavailable(d1)) {
                        return AppUtils.isDomainUnavailable(d2) ? 0 : 1;
                    } else if (AppUtils.isDomainUnavailable(d2)) {
                        return AppUtils.isDomainUnavailable(d1) ? 0 : -1;
                    }
                }

                // A missing create price falls back to the session's price for that TLD.
                int p1 = d1.getCreatePrice() == null ? SessionManager.getInstance().getTldPrice(d1.getTld()) : d1.getCreatePrice();
                int p2 = d2.getCreatePrice() == null ? SessionManager.getInstance().getTldPrice(d2.getTld()) : d2.getCreatePrice();

                // For example, p1 = 1000 and p2 = 1500 gives 500, so d1 sorts after the dearer d2.
                compare = p2 - p1; //reversed
                if (p1 == p2) {
                    compare = d1.getTld().compareTo(d2.getTld());
                }
                break;
            case R.id.rlPriceLH:
                if (!hideUnavailable) {
                    if (AppUtils.isDomainUnavailable(d1)) {
                        return AppUtils.isDomainUnavailable(d2) ? 0 : 1;
                    } else if (AppUtils.isDomainUnavailable(d2)) {
                        return AppUtils.isDomainUnavailable(d1) ? 0 : -1;
                    }
                }

                int p3 = d1.getCreatePrice() == null ? SessionManager.getInstance().getTldPrice(d1.getTld()) : d1.getCreatePrice();
                int p4 = d2.getCreatePrice() == null ? SessionManager.getInstance().getTldPrice(d2.getTld()) : d2.getCreatePrice();

                compare = p3 - p4; //regular
                if (p3 == p4) {
                    compare = d1.getTld().compareTo(d2.getTld());
                }
                break;
            case R.id.rlNameAZ:
                compare = d1.getId().compareTo(d2.getId());
                break;
            case R.id.rlNameZA:
                compare = d2.getId().compareTo(d1.getId());  //reversed
                break;
            case R.id.rlNameSL:
                int nameLength1 = d1.getId().length();
                int nameLength2 = d2.getId().length();

                compare = nameLength1 - nameLength2; //regular
                if (nameLength1 == nameLength2) {
                    compare = d1.getTld().compareTo(d2.getTld());
                }
                break;
            case R.id.rlNameLS:
                int nameLength3 = d1.getId().length();
                int nameLength4 = d2.getId().length();

                compare = nameLength4 - nameLength3; //reversed
                if (nameLength3 == nameLength4) {
                    compare = d1.getTld().compareTo(d2.getTld());
                }
                break;
            default:
                // Relevance keeps the server order: a domain at index 3 sorts before one at index
                // 7. A domain missing from originalOrder gets index -1 and sorts first.
                compare = originalOrder.indexOf(d1) - originalOrder.indexOf(d2);
                break;
        }
        return compare;
    }

    /**
     * Re-reads the saved filter state; searchDomains calls it again so a search always uses the
     * latest settings.
     */
    private void loadFilterSettings() {
        sortMode = DomainFilterStore.getInstance().getSearchOrderBy();
        hideUnavailable = DomainFilterStore.getInstance().ensureAvailable();
        tlds = settings.getSearchExtensionList();
        premiumOnly = DomainFilterStore.getInstance().isPremium();
        filterCount = DomainFilterStore.getInstance().countActiveFilters();
    }

    /**
     * Prices are in hundredths. A create price of 1299 becomes 12.99 for the comparison. With no
     * create price, a numeric market price string such as "2500" gives 25.0. With neither, the
     * price counts as 0 and always passes. A non-numeric market price throws inside the stream and
     * ends it with an error.
     */
    private Boolean isWithinPriceRange(Domain domain) {
        int taaf = (domain.getCreatePrice() == null && !TextUtils.isEmpty(domain.getEppMarketBinPrice())) ? Integer.valueOf(domain.getEppMarketBinPrice()) : 0;

        int realTldPrice = (domain.getCreatePrice() != null) ? domain.getCreatePrice() : taaf;
        Double displayTldPrice = realTldPrice / 100.0;
        // a limit of 100 means no price limit
        return settings.getMaxPrice() == 100 || displayTldPrice <= settings.getMaxPrice();
    }

    /**
     * Copies the fetched details onto every displayed domain with the same id, ignoring case, and
     * marks it checked so later pages skip it.
     */
    private void updateDomainDetails(Domain domain) {

        for (Domain d : displayedDomains) {
            if (domain.getId().equalsIgnoreCase(d.getId())) {
                d.setPremium(domain.isPremium());
                d.setCreatePrice(domain.getCreatePrice());
                d.setDisplayCreatePrice(domain.getDisplayCreatePrice());
                d.setDisplayCode(domain.getDisplayCode());
                d.setRenewPrice(domain.getRenewPrice());
                d.setDisplayRenewPrice(domain.getDisplayRenewPrice());
                d.setAvailability(domain.getAvailability());
                d.setCreateTerm(domain.getCreateTerm());
                d.setRenewTerm(domain.getRenewTerm());
                d.setEppMarketBinPrice(domain.getEppMarketBinPrice());
                d.setChecked(true);
            }
        }
    }

    private List filterCartDomains(DomainAdapter adapter, List list) {
        return ViewUtils.filterByCart(DomainStore.instance.getAll(context), list, adapter);
    }


    /**
     * Reads the stored cart ids on an IO thread, saves the domain if it was absent or deletes it
     * if present, then reports on the main thread. The membership check with contains is
     * case-sensitive.
     */
    public void toggleCartItem(String domainName, int position) {

        Subscription carts = Observable.just(domainName)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> loadCartNames(s))
                .map(DomainCart::getDomainId)
                .toList()
                .map(s -> s.contains(domainName))
                .map(inCart -> updateCart(domainName, inCart))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(inCart -> notifyCartChange(domainName, position, inCart), e -> showError(e));

        subscriptions.add(carts);
    }

    /**
     * The list comes from ViewUtils.filterByCart as Pair entries of name and position. More than
     * one entry clears the cart view, exactly one removes that row, and an empty list does
     * nothing.
     */
    private void handleCartChange(List list) {
        if (list.isEmpty()) return;

        if (list.size() > 1) {
            view.onCartClear();
        } else {
            Pair<String, Integer> pair = (Pair) list.get(0);
            view.onCartRemove(pair.getFirst(), pair.getSecond());
        }
    }

    /**
     * Emits every stored cart entry; the domain name does not narrow the result.
     */
    private Observable<DomainCart> loadCartNames(String domainName) {
        return Observable.from(DomainStore.instance.getAll(context));
    }

    /**
     * Returns the state before the toggle, so true means the domain has just been removed.
     */
    Boolean toggleStoredDomain(String domainName, Boolean inCart) {
        if (inCart) {
            DomainStore.instance.delete(context, Arrays.asList(domainName));
        } else {
            DomainStore.instance.save(context, domainName);
        }
        return inCart;
    }

    private void notifyCartChange(String domainName, int position, Boolean inCart) {
        // The cart total event is sent before the view callback, for both adds and removes.
        RxBus.getDefault().send(new Event(Event.CART_TOTAL_PRICE_UPDATE));
        if (inCart) {
            view.onCartRemove(domainName, position);
        } else {
            view.onCartAdd(domainName, position);
        }
    }

    private void showError(Throwable e) {
        loadGenericError(context, e, view);
    }

    public void refreshFilters() {
        loadFilterSettings();
        view.onFilterByChange(getFilterSummary(), filterCount);
        view.onOrderByChange(getOrderLabel());
    }

    /**
     * Narrows the list already shown rather than allDomains, so repeated local searches only
     * shrink it. An empty string is ignored. On completion, details for page 1 are requested
     * again.
     */
    public void searchLocal(String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        Subscription search = Observable.from(displayedDomains)
                .subscribeOn(Schedulers.computation())
                .filter(domain -> passesSearchFilters(domain))
                .filter(domain -> passesPriceFilterA(domain))
                .filter(domain -> isPremiumAllowed(domain))
                .toSortedList(this::compareDomainsForSearch)
                .doOnNext(results -> updateDisplayedDomains(results))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Domain>>() {
                    @Override
                    public void onCompleted() {
                        loadSecondaryPage(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Domain> domains) {
                        // Passes the field rather than the emitted list; doOnNext has already made
                        // them the same list.
                        view.onDomainsLoad(displayedDomains);
                    }
                });

        subscriptions.add(search);
    }


    public void searchDomains(String term) {
        // Dropping all running work first keeps an older search from overwriting this one's
        // results.
        cancelRequests();
        // A blank term only resets the view; the earlier results stay in the fields.
        if (TextUtils.isEmpty(term.trim())) {
            view.onSearchChange(false);
            view.onClearSearch();
            return;
        }

        view.onSearchChange(true);
        // The service expects the TLD list without spaces, and analytics logs the same string.
        String spaceLessTldList = DomainFilterStore.getInstance().getSearchExtensions().replace(" ", "");

        AnalyticsTracker.getInstance().trackSearch(term, spaceLessTldList);
        loadFilterSettings();

        PerformanceTrace loadPerf = new PerformanceTrace("DomainSearch");

        loadPerf.start();
        searchTerms = AppUtils.splitToList(term);


        // Server results come before suggestions. The merged list is stored as the relevance order
        // before filtering, and the cart flag lookups start before the sort. The sorted list
        // becomes both allDomains and displayedDomains.
        Subscription search = service.domainsRx(term, true, spaceLessTldList)
                .subscribeOn(Schedulers.io())
                .flatMap(this::mergeResponse)
                .toList()
                .doOnNext(this::setOriginalOrder)
                .flatMap(t -> Observable.from(t))
                .doOnNext(this::loadCartStatus)
                .filter(this::passesFilterCheck)
                .toSortedList(this::compareDomainsForResult)
                .doOnNext(this::setSearchResults)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Domain>>() {
                    @Override
                    public void onCompleted() {
                        loadPerf.stop();
                        view.onSearchChange(false);
                        // Detail paging restarts from page 1 only after the sorted results are
                        // stored.
                        page = 1;
                        loadSecondaryPage(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadPerf.stop();
                        view.onSearchChange(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Domain> domains) {
                        view.onDomainsLoad(displayedDomains);
                    }
                });

        subscriptions.add(search);
    }

    public void loadSecondaryPage(int page) {
        PerformanceTrace loadPerfSecondary = new PerformanceTrace("DomainSearchSecondary");
        loadPerfSecondary.start();
        // Sends only the ids on this page that have no details yet. When none are left,
        // fetchSecondaryDomains emits nothing, toList yields an empty list, and paging stops.
        Subscription search = Observable.from(getDomainsPage(page))
                .subscribeOn(Schedulers.io())
                .filter(d -> !d.isChecked())
                .map(Domain::getId)
                .toList()
                .flatMap(this::fetchSecondaryDomains)
                .flatMap(r -> Observable.from(r.getDomainNames()))
                .doOnNext(this::updateDomainDetails)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Domain>>() {
                    @Override
                    public void onCompleted() {
                        loadPerfSecondary.stop();
                        // Each finished page re-sorts and redisplays, so price orders improve as
                        // details arrive.
                        sortAndDisplay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadPerfSecondary.stop();
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Domain> domains) {
                        // An empty response ends paging. Otherwise the page counter advances, and
                        // with 120 domains maxPage is ceil(120 / 50) = 3, so page 4 is never
                        // requested.
                        if (domains.isEmpty()) {
                            return;
                        }

                        DomainSearchPresenter.this.page++;
                        int maxPage = (int) Math.ceil((double) allDomains.size() / pageSize);
                        if (DomainSearchPresenter.this.page > maxPage) {
                            return;
                        }
                        loadSecondaryPage(DomainSearchPresenter.this.page);
                    }
                });

        subscriptions.add(search);

    }

    /**
     * Skips the network call for an empty id list so the chain just completes.
     */
    private Observable<DomainsSecondaryResponse> fetchSecondaryDomains(List<String> ids) {
        return ids.isEmpty() ? Observable.empty() : service.domainsSecondaryRx(new DomainsSecondaryRequest(ids));
    }

    public void cancelRequests() {
        // clear() cancels the running chains but keeps the composite usable for new ones.
        subscriptions.clear();
    }

    /**
     * Resets the added-to-cart flag on displayed domains whose id matches any given item, ignoring
     * case.
     */
    public void clearCartFlags(ArrayList<Domain> itemsAdded) {
        for (Domain d: displayedDomains) {
            for (Domain dStore: itemsAdded) {
                if (d.getId().equalsIgnoreCase(dStore.getId())) {
                    d.setAddedToCart(false);
                }
            }
        }
    }

    /**
     * Rebuilds the displayed list from allDomains with the current filters and order. Unlike the
     * search chains, it passes the emitted list to the view.
     */
    public void sortAndDisplay() {
        Subscription search = Observable.from(allDomains)
                .subscribeOn(Schedulers.computation())
                .filter(domain -> passesFilter(domain))
                .filter(domain -> passesPriceFilterB(domain))
                .filter(domain -> matchesPremiumOnly(domain))
                .toSortedList(this::compareDomainsForCheck)
                .doOnNext(this::setDisplayedDomains)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Domain>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Domain> domains) {
                        view.onDomainsLoad(domains);
                    }
                });
        subscriptions.add(search);
    }

    @Override
    public void unsubscribeAll() {
        // An unsubscribed CompositeSubscription at once unsubscribes anything added later, so no
        // new chains run on this presenter after this call.
        subscriptions.unsubscribe();
        subscriptions.clear();
        super.unsubscribeAll();
    }

    /**
     * Collects the adapter items flagged as in the cart and matches them against the store on an
     * IO thread.
     */
    public void loadCartDomains(DomainAdapter adapter) {
        Subscription carts = Observable.from(adapter.getItems())
                .subscribeOn(Schedulers.io())
                .filter(domain -> domain.isAddedToCart())
                .toList()
                .map(cartItems -> filterCartDomains(adapter, cartItems))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addToCartList -> handleCartChange(addToCartList)
                        , e -> {
                            // errors are ignored here
                        });

        subscriptions.add(carts);
    }

    /**
     * Returns the state before the toggle, which notifyCartChange uses to choose remove or add.
     */
    public Boolean updateCart(String domainName, Boolean inCart) {
        toggleStoredDomain(domainName, inCart);
        return inCart;
    }

    private Boolean passesFilter(Domain domain) {
        return matchesFilters(searchTerms, tlds, maxLength, domain);
    }

    /**
     * Replaced, not mutated, so a list already given to the view is not changed under it.
     */
    private void setDisplayedDomains(List list) {
        displayedDomains = list;
    }


    private Integer compareDomainsForResult(Domain d1, Domain d2) {
        return compareDomains(d1, d2);
    }

    /**
     * Both fields point to the same list until a later sort or local search replaces
     * displayedDomains.
     */
    private void setSearchResults(List list) {
        allDomains = list;
        displayedDomains = list;
    }

    private Boolean passesFilterCheck(Domain domain) {
        return matchesFilters(searchTerms, tlds, maxLength, domain);
    }

    /**
     * Starts a separate read of the store for each domain. The flag is set on the main thread when
     * that read returns and does not hold up the search chain.
     */
    private void loadCartStatus(Domain d) {
        loadCartIds()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(namesInCart -> namesInCart.contains(d.getId()))
                .subscribe(isInCart -> d.setAddedToCart(isInCart));
    }

    private void setOriginalOrder(List list) {
        this.originalOrder = list;
    }

    private Observable<Domain> mergeResponse(DomainsResponse domainsResponse) {
        // concat keeps every result ahead of every suggestion, which fixes the relevance order.
        return Observable.concat(Observable.from(domainsResponse.getResults()), Observable.from(domainsResponse.getSuggestions()));
    }

    private void updateDisplayedDomains(List list) {
        displayedDomains = list;
    }

    private Integer compareDomainsForSearch(Domain d1, Domain d2) {
        return compareDomains(d1, d2);
    }

    private Boolean isPremiumAllowed(Domain domain) {
        return !premiumOnly || domain.isPremium();
    }

    private Boolean passesPriceFilterA(Domain domain) {
        return isWithinPriceRange(domain);
    }

    private Boolean passesSearchFilters(Domain domain) {
        return matchesFilters(searchTerms, tlds, maxLength, domain);
    }

    private Boolean passesPriceFilterB(Domain domain) {
        return isWithinPriceRange(domain);
    }

    /**
     * Collects the id of every stored cart entry into one list.
     */
    private Observable<List<String>> loadCartIds() {
        return Observable.from(DomainStore.instance.getAll(context))
                .map(DomainCart::getDomainId)
                .toList();
    }

    private Integer compareDomainsForCheck(Domain d1, Domain d2) {

        return compareDomains(d1, d2);
    }
}
