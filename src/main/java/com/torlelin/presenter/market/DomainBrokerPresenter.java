/*
 * Shows and changes whether one market domain, parsed from JSON at construction, is marked as
 * brokered. The constructor reports the parsed flag to the view at once. updateBrokered sends a
 * domain_update request through the DNS endpoint and reports success, keeping the loading
 * indicator on while the request runs.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.listener.BaseView;

import rx.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DomainBrokerPresenter extends ApiViewModel {

    private Context context;
    private DomainBrokerView view;
    private MarketDomain domain;

    public DomainBrokerPresenter(Context context, String domainData, DomainBrokerView view) {
        this.context = context;
        this.domain = gsonApi.fromJson(domainData, MarketDomain.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        view.onBrokered(domain.isBrokered());
    }

    public void updateBrokered(boolean isBrokered) {
        view.onLoading(true);

        JsonObject domainJson = new JsonObject();
        // The flag is sent as 1 or 0, giving a body shaped like {"domain": name, "update":
        // {"is_brokered": 1}}.
        domainJson.addProperty("is_brokered", isBrokered ? 1 : 0);

        JsonObject jsonRequest = new JsonObject();
        jsonRequest.addProperty("domain", domain.getDomain());
        jsonRequest.add("update", domainJson);

        String token = sessionManager.getUser().getToken();
        DnsEndpointRequest dnsEndpointRequest = new DnsEndpointRequest(jsonRequest, "domain_update");

        Subscription subscription = service.dnsEndpoint(
                token,
                "domain_update",
                dnsEndpointRequest
        ).subscribeOn(Schedulers.io()).map(this::toJsonData).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JsonObject>() {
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
            public void onNext(JsonObject jsonData) {
                // onResult receives whether the response data parsed to a non-null object, not the
                // requested flag; the stored domain keeps the brokered value it had at
                // construction.
                view.onResult(jsonData != null);
            }
        });
        compositeSubscription.add(subscription);
    }

    /**
     * Gives onNext the data part of the response as a JsonObject.
     */
    private JsonObject toJsonData(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), JsonObject.class);
    }


    public interface DomainBrokerView extends BaseView {
        void onLoading(boolean isLoading);

        void onResult(boolean isBrokered);
        void onBrokered(boolean is_brokered);
    }

}
