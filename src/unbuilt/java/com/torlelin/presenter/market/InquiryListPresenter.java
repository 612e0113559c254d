package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.o;
import com.google.gson.p;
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

import k.f_2;
import k.l;
import k.m;
import k.u.b_2;

import rx.schedulers.Schedulers;

/**
 * Pages through inquiry "tickets" matching domainFilter: 30 rows per page, most recently updated
 * first.
 */
public class InquiryListPresenter extends ApiViewModel {
    private Context context;
    private InquiryListView view;
    private final Type responseType;
    private String domainFilter;
    /**
     * Starts at 0, so calling loadNextPage before any reload requests page 1.
     */
    private int page;
    private boolean hasMorePages = true;
    private boolean useAdvancedSearch;

    public InquiryListPresenter(Context context, String domainFilter, InquiryListView view) {
        this.context = context;
        this.domainFilter = domainFilter;
        this.view = view;
        this.responseType = new com.google.gson.x.a_2<MarketQueryResponse<InquiryNoRecursive>>() {}.getType();
        this.compositeSubscription = new b_2();
    }

    /**
     * Each response first refreshes the stored user and hasMorePages, and only then is the page
     * data emitted.
     */
    private f_2<List<InquiryNoRecursive>> queryMarket(String token, String method, MarketQuery query) {
        return service.marketGeneric(token, method, query)
                .Y(Schedulers.io())
                .n(genericResponse -> updateUser(genericResponse))
                .D(genericResponse -> extractQueryResult(method, genericResponse))
                .n(queryResponse -> updateHasMorePages(queryResponse))
                .D(queryResponse -> queryResponse.getData())
                .F(k.n.c.a_2.b());
    }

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

        // Advanced search joins the domain match with a price-above-zero condition under "-and".
        if (useAdvancedSearch) {
            queryBuilder.withSearch("-and", new o()
                    .a("[{ \"me.price\": { \">\": 0 } }, { \"domain\": \"" + domainFilter + "\" }]")
                    .r());
        } else {
            queryBuilder.withSearch("domain", new p(domainFilter));
        }

        return queryBuilder.build();
    }

    private void updateUser(MarketGenericResponse response) {
        sessionManager.saveUser(response.getUser());
    }

    private MarketQueryResponse<InquiryNoRecursive> extractQueryResult(String method, MarketGenericResponse response) {
        return gsonApi.h(response.getMarketResult(method), responseType);
    }

    private void updateHasMorePages(MarketQueryResponse<InquiryNoRecursive> queryResponse) {
        hasMorePages = queryResponse.getPager().hasMorePages();
    }

    /**
     * Stops once the last response reported no more pages.
     */
    public void loadNextPage() {
        if (!hasMorePages) {
            return;
        }

        // The page is advanced before the request and stays advanced if the request fails.
        page++;
        view.onNextPage(true);
        m subscription = queryMarket(sessionManager.getUser().getToken(), "tickets", buildQuery("tickets"))
                .T(new l<List<InquiryNoRecursive>>() {
                    @Override
                    public void onCompleted() {
                        view.onNextPage(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onNextPage(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<InquiryNoRecursive> messages) {
                        view.onInquiriesPage(messages);
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * Restarts at page 1 and turns paging back on. useAdvancedSearch is kept for later
     * loadNextPage calls. isSilent only skips onLoading(true); onLoading(false) is still sent at
     * the end.
     */
    public void reloadInquiries(boolean isSilent, boolean useAdvancedSearch) {
        this.useAdvancedSearch = useAdvancedSearch;
        page = 1;
        hasMorePages = true;

        if (!isSilent) {
            view.onLoading(true);
        }

        m subscription = queryMarket(sessionManager.getUser().getToken(), "tickets", buildQuery("tickets"))
                .T(new l<List<InquiryNoRecursive>>() {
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

        compositeSubscription.a(subscription);
    }

    public interface InquiryListView extends BaseView {
        void onLoading(boolean isLoading);
        void onNextPage(boolean isLoading);
        void onInquiries(List<InquiryNoRecursive> messages);
        void onInquiriesPage(List<InquiryNoRecursive> messages);
    }
}
