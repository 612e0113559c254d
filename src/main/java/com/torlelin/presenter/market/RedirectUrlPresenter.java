/*
 * Edits the redirect URL of one marketplace domain. The constructor parses the domain JSON and
 * shows its current redirect URL at once. updateRedirectUrl sends the new URL to domain_update on
 * an io thread and reports on the main thread whether the response held a JSON object.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class RedirectUrlPresenter extends ApiViewModel {

    public interface RedirectUrlView extends BaseView {

        void onLoading(boolean loading);

        void onResult(boolean status);

        void onUrlLoad(String redirectUrl);
    }

    private MarketDomain domain;
    private RedirectUrlView view;
    private Context context;

    public RedirectUrlPresenter(Context context, String domain, RedirectUrlView view) {
        this.context = context;
        this.domain = gsonApi.fromJson(domain, MarketDomain.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        // The view must be able to take onUrlLoad while the presenter is still being constructed.
        view.onUrlLoad(this.domain.getRedirectUrl());
    }

    /**
     * Reads the response data as a JSON object. Missing data parses to null, which counts as
     * failure below.
     */
    private JsonObject parseJsonObject(BaseDnsEndpointResponseObject jsonData) {
        return gsonApi.fromJson(jsonData.getData(), JsonObject.class);
    }

    /**
     * API call to update the redirect url of the domain
     */
    public void updateRedirectUrl(String redirectUrl) {
        // Loading ends in onCompleted or onError.
        view.onLoading(true);

        JsonObject data = new JsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("redirect_url", redirectUrl);
        // The display domain is lowercased, so "Example.COM" is sent as "example.com" in the
        // payload {"domain": "example.com", "update": {"redirect_url": url}}.
        data.addProperty("domain", domain.getDisplayDomain().toLowerCase());
        data.add("update", update);
        //Request
        String authToken = sessionManager.getUser().getToken();
        Subscription subscription = service.dnsEndpoint(authToken, "domain_update", new DnsEndpointRequest
                (data, "domain_update"))
                .subscribeOn(Schedulers.io())
                .map(baseResponse -> parseJsonObject(baseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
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
                    public void onNext(JsonObject response) {
                        // Success means only that a non-null object came back. Its fields are not
                        // checked.
                        view.onResult(response != null);
                    }
                });

        compositeSubscription.add(subscription);
    }
}
