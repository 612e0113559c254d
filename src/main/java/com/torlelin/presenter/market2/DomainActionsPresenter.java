/*
 * Turns the domain action buttons into view calls, passing the domain and its MarketDomainInfo as
 * JSON strings, and deletes a domain through the domain_delete endpoint. Both constructors
 * subscribe to the RxBus straight away. Each info event replaces info and tells the view that the
 * historical, landing page and sales settings data are loaded, and each domain event overwrites
 * domainName with the domain's JSON. The button methods only read these two fields, so what they
 * pass depends on which events have arrived. deleteDomain alone calls the server, and it shows a
 * loading state until that call ends.
 */
package com.torlelin.presenter.market2;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

/**
 * Routes the domain action buttons. Its domain and info come from the constructor and are then
 * kept current by bus events MARKET_DOMAIN and MARKET_DOMAIN_INFO_DATA.
 */
public class DomainActionsPresenter extends ApiViewModel {

    private DomainActionsView view;
    private Context           context;
    /**
     * Null when built with the three-argument constructor, until a MARKET_DOMAIN_INFO_DATA event
     * arrives.
     */
    private MarketDomainInfo  info;

    /**
     * Set to the constructor's value first. Each event MARKET_DOMAIN replaces it with the MarketDomain
     * serialised as JSON, and removeDomain and deleteDomain parse it back, so they rely on that
     * event having arrived.
     */
    private String                   domainName;

    public interface DomainActionsView extends BaseView {

        void onHistoricalDataClick(String json);

        void onLandingPageDataClick(String info, String domainName);

        void onBrokerageDataClick(String domain);

        void onDomainRedirectDataClick(String domain);

        void onDomainRemoveDataClick(String domainName);

        void onSalesSettingsDataClick(String info, boolean showOnDns, String binValidUntil);

        void onSalesSettingsDataLoaded();

        void onHistoricalDataLoaded();

        void onLandingPageDataLoaded();

        void onLoadingRemove(boolean loading);

        void onDomainRemove(boolean success);
    }

    public DomainActionsPresenter(Context context, String domainName, DomainActionsView view) {
        this.context        = context;
        this.domainName     = domainName;
        this.view           = view;
        this.compositeSubscription = new CompositeSubscription();

        // Both constructors end here, so each instance starts listening as soon as it is built.
        subscribeToEvents();
    }

    /**
     * Use this constructor to have info available before any event MARKET_DOMAIN_INFO_DATA arrives.
     */
    public DomainActionsPresenter(Context context, String domainName, MarketDomainInfo info, DomainActionsView view) {
        this.context        = context;
        this.domainName     = domainName;
        this.info           = info;
        this.view           = view;
        this.compositeSubscription = new CompositeSubscription();

        subscribeToEvents();
    }

    /**
     * Called for every info event, including repeats for the same domain.
     */
    private void notifyDataLoaded() {
        view.onHistoricalDataLoaded();
        view.onLandingPageDataLoaded();
        view.onSalesSettingsDataLoaded();
    }

    private void subscribeToEvents() {

        // Event type MARKET_DOMAIN_INFO_DATA carries the loaded MarketDomainInfo
        Subscription sub = RxBus.getDefault().toObservable()
                .filter(event -> Event.MARKET_DOMAIN_INFO_DATA == event.getType())
                .map(event -> (MarketDomainInfo) event.getData())
                .doOnNext(this::setInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketDomainInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error ends this subscription silently, and no more info events are
                    // handled after it.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MarketDomainInfo marketDomainInfo) {
                        notifyDataLoaded();
                    }
                });


        // Event type MARKET_DOMAIN carries the loaded MarketDomain
        Subscription domainNameSub = RxBus.getDefault().toObservable()
                .filter(event -> Event.MARKET_DOMAIN == event.getType())
                .map(this::extractEventData)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(String domainName) {
                        // This chain has no observeOn, so the field is written on the thread that
                        // sent the event.
                        DomainActionsPresenter.this.domainName = domainName;
                    }
                });

        compositeSubscription.add(domainNameSub);
        compositeSubscription.add(sub);

    }

    private void setInfo(MarketDomainInfo info) {
        this.info = info;
    }

    private String extractEventData(Event event) {
       // Serialises the event payload to JSON. For event MARKET_DOMAIN that payload is the MarketDomain.
       return gsonApi.toJson(event.getData());
    }

    /**
     * Reads the response's data element as a Boolean for deleteDomain.
     */
    private Boolean parseBoolean(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), Boolean.class);
    }


    /**
     * Passes domainName as currently held: the constructor's string until a MARKET_DOMAIN event
     * arrives, and the MarketDomain JSON after that.
     */
    public void openBrokerage() {
        view.onBrokerageDataClick(domainName);
    }

    public void openDomainRedirect() {
        view.onDomainRedirectDataClick(domainName);
    }

    public void openHistoricalData() {
        // info is serialised as it stands; with no info yet, Gson turns the null into the text
        // null.
        view.onHistoricalDataClick(gsonApi.toJson(info));
    }

    public void openLandingPage() {
        view.onLandingPageDataClick(gsonApi.toJson(info), domainName);
    }

    public void removeDomain() {
        MarketDomain domain = gsonApi.fromJson(domainName, MarketDomain.class);
        // The view receives the display name, not the stored JSON.
        view.onDomainRemoveDataClick(domain.getDisplayDomain());
    }

    public void openSalesSettings() {
        // info must be set here, since isShowOnDns and getBinValidUntil are read from it directly.
        view.onSalesSettingsDataClick(gsonApi.toJson(info), info.isShowOnDns(), info.getBinValidUntil());
    }

    public void deleteDomain() {

        // The loading state is switched on before the request is built, and onCompleted or onError
        // switches it off.
        view.onLoadingRemove(true);

        JsonObject request = new JsonObject();
        JsonObject subRequest = new JsonObject();
        // The domain is read from the JSON stored by event MARKET_DOMAIN. The "update" object is sent empty.
        request.addProperty("domain", gsonApi.fromJson(domainName, MarketDomain.class).getDomain());
        request.add("update", subRequest);
        String token = sessionManager.getUser().getToken();

        // The request is sent and parsed on the io scheduler, and the outcome reaches the view on
        // the main thread.
        Subscription sub = service.dnsEndpoint(token, "domain_delete", new DnsEndpointRequest(request, "domain_delete"))
                .subscribeOn(Schedulers.io())
                .map(this::parseBoolean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingRemove(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingRemove(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Passes the server's Boolean on as the outcome; onCompleted then ends the
                        // loading state.
                        view.onDomainRemove(aBoolean);
                    }
                });

        compositeSubscription.add(sub);

    }
}
