/*
 * Shows a subtitle with two formatted prices for one domain and sends one update that sets the
 * domain's list_price through service.dnsEndpoint with "domain_update". The constructor fills the
 * subtitle at once, and submitPriceUpdate runs the request on the io scheduler, reporting loading
 * state and the result to the view on the main thread. Its subscription is kept in
 * compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.viewmodel.ApiViewModel;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

/**
 * Shows the newly quoted price (listPrice, UpdateBinPriceActivity's "new_quoted_price") and the
 * current buy-it-now price, and submits the quote as the domain's list_price, its buy-it-now
 * price, through the "domain_update" endpoint.
 */
public class UpdateBinPricePresenter extends ApiViewModel {

    private UpdateBinPriceView view;

    private Context context;

    private String domainName;

    /**
     * Only listPrice is sent; binPrice is used only for the subtitle.
     */
    private double listPrice, binPrice;

    public UpdateBinPricePresenter(Context context, String domainName, double listPrice, double binPrice,
                                   UpdateBinPriceView view) {
        this.context = context;
        this.domainName = domainName;
        this.listPrice = listPrice;
        this.binPrice = binPrice;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        updateSubtitle();
    }

    /**
     * Both prices go through the same currency format into the resource's two placeholders,
     * listPrice first.
     */
    private void updateSubtitle() {
        String listPriceFormatted = AppUtils.getUsCurrencyFormat().format(listPrice);
        String binPriceFormatted = AppUtils.getUsCurrencyFormat().format(binPrice);
        view.onSubtitle(context.getString(R.string.update_bin_price_subtitle, listPriceFormatted, binPriceFormatted));
    }

    /**
     * Reads the response's data field as the updated domain, as RedirectUrlPresenter and
     * DomainLandingPresenter do; an answered domain is passed to onPriceUpdated as true.
     */
    private Boolean parseBoolean(BaseDnsEndpointResponseObject object) {
        // Any non-null parsed object gives true; a data field that parses to null gives false.
        return gsonApi.fromJson(object.getData(), JsonObject.class) != null;
    }

    /**
     * Sends {"domain": domainName, "update": {"list_price": listPrice}}; for example, listPrice
     * 250.0 is sent as list_price 250.0.
     */
    public void submitPriceUpdate() {
        view.onLoading(true);
        JsonObject parameters = new JsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("list_price", listPrice);

        parameters.addProperty("domain", domainName);
        parameters.add("update", update);

        final String token = sessionManager.getUser().getToken();

        Subscription subscription = service.dnsEndpoint(token, "domain_update",
                new DnsEndpointRequest(parameters, "domain_update"))
                .subscribeOn(Schedulers.io())
                .map(this::parseBoolean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                    }

                    // Turns the indicator off before showing the generic error, since onCompleted
                    // does not run after an error.
                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean updated) {
                        view.onPriceUpdated(updated);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public interface UpdateBinPriceView extends BaseView {
        void onLoading(boolean enabled);

        void onSubtitle(String text);

        void onPriceUpdated(boolean updated);
    }
}
