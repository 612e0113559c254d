/*
 * Builds one composition query over three collections for a single owned domain, sends it on an IO
 * thread and maps the "domains" and "market_domains" results to their first records. On the main
 * thread the records are stored in fields, the list price, floor price and minimum offer are
 * formatted for the view, and the records are broadcast on RxBus. The constructor only announces
 * the domain name and starts listening for refresh events; nothing is fetched until loadDomain
 * runs, either called directly or through that event. The event subscription and each load both go
 * into compositeSubscription, so clearing it also stops reloads.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.MarketDomainComposition;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.ticket.MarketDomain;

import java.lang.reflect.Type;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Loads the domain's info and its market listing in one composition request. It reloads on event
 * MARKET_DOMAIN_REFRESH and broadcasts the results as events MARKET_DOMAIN and MARKET_DOMAIN_INFO_DATA.
 */
public class DomainDetailsPresenter extends ApiViewModel {

    // =============================================================================================
    //  ATTRIBUTES
    // =============================================================================================

    // Models
    private final String domainName;
    /**
     * Set in onNext and read by showListPrice and onCompleted, so they hold the result of the
     * latest load.
     */
    private MarketDomainInfo domainInfo;
    private MarketDomain domain;

    // Misc

    private DomainDetailsView view;
    private Context context;

    // =============================================================================================
    //  VIEWS
    // =============================================================================================

    public interface DomainDetailsView extends BaseView {
        void onLoadingExtraContent(boolean loading);
        void onDomainSettingsLoaded(String domain, MarketDomainInfo domainInfo);
        void onDomainListPrice(String price);
        void onMarketDomain(final String domainName);
        void onMinOffer(String value);
        void onFloorPrice(String value);
    }

    // =============================================================================================
    //  METHODS
    // =============================================================================================

    public DomainDetailsPresenter(Context context, final String domainName, final DomainDetailsView view) {
        this.context = context;
        this.domainName = domainName;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        // Runs during construction, before any data is loaded, so the view must already be able to
        // take calls.
        view.onMarketDomain(domainName);
        subscribeToEvents();
    }

    private void showListPrice() {
        // Default text used when the domain has no list price.
        String listPriceText = context.getString(R.string.no_list_price);

        // domainInfo must be set before this runs; it is only called from onNext after that field
        // is assigned.
        if (domainInfo.getListPrice() != null) {
            String listPrice = AppUtils.getUsCurrencyFormat().format(domainInfo.getListPrice());
            listPriceText = context.getString(R.string.domain_list_price, listPrice);
        }

        view.onDomainListPrice(listPriceText);
    }

    private void subscribeToEvents() {
        // Event type MARKET_DOMAIN_REFRESH triggers a reload of the domain
        Subscription subscription = RxBus.getDefault()
                .toObservable()
                .filter(event -> event.getType() == Event.MARKET_DOMAIN_REFRESH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Event event) {
                        loadDomain();
                    }
                });
        compositeSubscription.add(subscription);
    }

    // =============================================================================================
    //  HTTP CALLS
    // =============================================================================================

    public void loadDomain() {
        view.onLoadingExtraContent(true);
        String token = sessionManager.getUser().getToken();

        // Both searches lowercase the name, so "Example.COM" is queried as "example.com", and both
        // restrict results to domains the current user owns.
        MarketQuery domains = new MarketQuery
                .Builder("domains")
                .withRecurse(1)
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(this.domainName.toLowerCase()))
                .build();

        MarketQuery marketDomains = new MarketQuery
                .Builder("market_domains")
                .withAll()
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(this.domainName.toLowerCase()))
                .build();

        // Its result is part of the request but is not read by the map step below.
        MarketQuery partner = new MarketQuery
                .Builder("partner")
                .build();

        // The empty collection name makes this a container whose nested queries form the
        // composition request.
        MarketQuery query = new MarketQuery
                .Builder("")
                .build();
        query.addQuery(domains);
        query.addQuery(marketDomains);
        query.addQuery(partner);

        Subscription subscription = service
                .marketGeneric(token, "composition", query)
                .subscribeOn(Schedulers.io())
                .map(new Func1<MarketGenericResponse, MarketDomainComposition>() {
                    @Override
                    public MarketDomainComposition call(MarketGenericResponse marketGenericResponse) {

                        // TypeToken keeps the generic argument, so Gson parses each data item as
                        // the right record class.
                        Type marketQueryDomainInfoType = new TypeToken<MarketQueryResponse<MarketDomainInfo>>() {}.getType();
                        Type marketQueryMarketDomainType = new TypeToken<MarketQueryResponse<MarketDomain>>() {}.getType();

                        // Each result is looked up by the collection name of the query that
                        // requested it.
                        final JsonObject resultDomainInfo = marketGenericResponse.getMarketResult(domains.getCollection());
                        final JsonObject resultMarketDomain = marketGenericResponse.getMarketResult(marketDomains.getCollection());

                        MarketQueryResponse<MarketDomainInfo> marketQueryDomainInfo = gsonApi.fromJson(resultDomainInfo, marketQueryDomainInfoType);
                        // Only the first matching record is kept; a null or empty data list yields
                        // null.
                        MarketDomainInfo domainInfo = (marketQueryDomainInfo.getData() != null && !marketQueryDomainInfo.getData().isEmpty()) ? marketQueryDomainInfo.getData().get(0) : null;

                        MarketQueryResponse<MarketDomain> marketQueryMarketDomain = gsonApi.fromJson(resultMarketDomain, marketQueryMarketDomainType);
                        MarketDomain marketDomain =  (marketQueryMarketDomain.getData() != null && !marketQueryMarketDomain.getData().isEmpty()) ? marketQueryMarketDomain.getData().get(0) : null;

                        // The third part is left null because the partner result is not mapped.
                        return new MarketDomainComposition(marketDomain, domainInfo, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketDomainComposition>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so the fields are already updated here; a
                        // null domain is serialised by Gson as the text "null".
                        view.onLoadingExtraContent(false);
                        view.onDomainSettingsLoaded(gsonApi.toJson(domain), domainInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingExtraContent(false);
                        loadGenericErrorRetryable(context, e, view);
                    }

                    @Override
                    public void onNext(MarketDomainComposition marketDomainComposition) {
                        domainInfo = marketDomainComposition.getMarketDomainInfo();
                        domain = marketDomainComposition.getMarketDomain();
                        // Needs domainInfo non-null. domain is null when there is no market listing.
                        // The flags are copied before event MARKET_DOMAIN is sent, so subscribers get a
                        // domain that carries them.
                        if (domain != null) {
                            domain.setFlags(domainInfo.getFlags());
                        }
                        showListPrice();
                        if (domain != null) {
                            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN, domain));
                        }
                        // Sent on every successful load, even when there is no market listing.
                        RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_INFO_DATA, domainInfo));

                        // A floor price of exactly zero is shown as not available, the same as a
                        // missing one.
                        if (domainInfo.getFloorPrice() != null) {
                            double floorPrice = domainInfo.getFloorPrice();
                            if (floorPrice == 0f) {
                                view.onFloorPrice(context.getString(R.string.not_available));
                            } else {
                                String floorPriceStr = AppUtils.getUsCurrencyFormat().format(floorPrice);
                                view.onFloorPrice(floorPriceStr);
                            }
                        } else {
                            // A missing floor price also marks the minimum offer as not available
                            // first; if minOffer is present the block below overrides it, so a
                            // null floor price with a minOffer of 250 ends with 250 formatted as
                            // currency.
                            view.onMinOffer(context.getString(R.string.not_available));
                            view.onFloorPrice(context.getString(R.string.not_available));
                        }

                        // When minOffer is null and a floor price exists, onMinOffer is not called
                        // at all during this load.
                        if (domainInfo.getMinOffer() != null) {
                            double minOffer = domainInfo.getMinOffer();
                            if (minOffer == 0f) {
                                view.onMinOffer(context.getString(R.string.not_available));
                            } else {
                                String minOfferStr = AppUtils.getUsCurrencyFormat().format(minOffer);
                                view.onMinOffer(minOfferStr);
                            }
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }
}
