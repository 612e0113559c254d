/*
 * Loads a paged list of market inquiries for one domain: a reload replaces the list, and each
 * further page is appended. Both paths build the same tickets query from the shared page,
 * useAdvancedSearch and domainFilter fields and run it through queryMarket. queryMarket stores the
 * returned market user, parses the result for the method and records whether more pages exist.
 * page starts at 0 and loadNextPage increments it before requesting, so a loadNextPage without an
 * earlier reload asks for page 1.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import rx.android.schedulers.AndroidSchedulers;

public class InquiryListPresenter extends ApiViewModel {
    private Context context;
    private InquiryListView view;
    private final Type responseType;
    private String domainFilter;
    private int page;
    /**
     * Starts true so that the first page load is allowed. Each response then overwrites it from
     * the pager.
     */
    private boolean hasMorePages = true;
    private boolean useAdvancedSearch;

    public InquiryListPresenter(Context context, String domainFilter, InquiryListView view) {
        this.context = context;
        this.domainFilter = domainFilter;
        this.view = view;
        // The TypeToken keeps the generic element type, so Gson parses the data as
        // InquiryNoRecursive objects.
        this.responseType = new TypeToken<MarketQueryResponse<InquiryNoRecursive>>() {}.getType();
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * After the call, these steps run on an IO thread in order: save the user, parse the method's
     * result, update hasMorePages, then take the data list. Only the final list is delivered on
     * the main thread.
     */
    private Observable<List<InquiryNoRecursive>> queryMarket(String token, String method, MarketQuery query) {
        return service.marketGeneric(token, method, query)
                .subscribeOn(Schedulers.io())
                .doOnNext(genericResponse -> updateUser(genericResponse))
                .map(genericResponse -> extractQueryResult(method, genericResponse))
                .doOnNext(queryResponse -> updateHasMorePages(queryResponse))
                .map(queryResponse -> queryResponse.getData())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each query asks for 30 rows of the current page, with the newest updates first. Advanced
     * search joins two conditions with -and: a price above zero and the domain filter. Otherwise
     * only the domain filter is used.
     */
    private MarketQuery buildQuery(String messages) {
        MarketQuery.Builder queryBuilder = new MarketQuery.Builder(messages)
                .withQueryOptions(
                new QueryOptions.Builder()
                    .withRows(30)
                    .withPage(page)
                    .withOrderList(new OrderList.Builder()
                        .withDescValue("me.updated")
                        .build())
                    .build()
                );

        if (useAdvancedSearch) {
            queryBuilder.withSearch("-and", new JsonParser()
                    .parse("[{ \"me.price\": { \">\": 0 } }, { \"domain\": \"" + domainFilter + "\" }]")
                    .getAsJsonArray());
        } else {
            queryBuilder.withSearch("domain", new JsonPrimitive(domainFilter));
        }

        return queryBuilder.build();
    }

    private void updateUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse<InquiryNoRecursive> extractQueryResult(String method, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(method), responseType);
    }

    private void updateHasMorePages(MarketQueryResponse<InquiryNoRecursive> queryResponse) {
        hasMorePages = queryResponse.getPager().hasMorePages();
    }

    public void loadNextPage() {
        // Once a response has reported no more pages, further calls do nothing until a reload
        // resets the flag.
        if (!hasMorePages) {
            return;
        }

        // The page is advanced before the request and rolled back if the request fails.
        page++;
        final int requestedPage = page;
        view.onNextPage(true);
        Subscription subscription = queryMarket(sessionManager.getUser().getToken(), "tickets", buildQuery("tickets"))
                .subscribe(new Subscriber<List<InquiryNoRecursive>>() {
                    @Override
                    public void onCompleted() {
                        view.onNextPage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rollback happens only if nothing else has changed page in the
                        // meantime. A failed request for page 3 returns page to 2, so the next
                        // call asks for 3 again. If reloadInquiries has reset page to 1 in
                        // between, it stays 1.
                        if (page == requestedPage) {
                            page--;
                        }
                        view.onNextPage(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<InquiryNoRecursive> messages) {
                        view.onInquiriesPage(messages);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Stores the search mode for later pages as well, restarts at page 1 and allows paging again.
     * A silent reload skips the loading indicator at the start but still clears it when done.
     */
    public void reloadInquiries(boolean isSilent, boolean useAdvancedSearch) {
        this.useAdvancedSearch = useAdvancedSearch;
        page = 1;
        hasMorePages = true;

        if (!isSilent) {
            view.onLoading(true);
        }

        Subscription subscription = queryMarket(sessionManager.getUser().getToken(), "tickets", buildQuery("tickets"))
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
                    public void onNext(List<InquiryNoRecursive> messages) {
                        view.onInquiries(messages);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public interface InquiryListView extends BaseView {
        void onLoading(boolean isLoading);
        void onNextPage(boolean isLoading);
        void onInquiries(List<InquiryNoRecursive> messages);
        void onInquiriesPage(List<InquiryNoRecursive> messages);
    }
}
