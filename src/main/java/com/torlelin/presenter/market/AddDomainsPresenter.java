/*
 * Sends a JSON list of validated domain results to the market in one request, with a single
 * for-sale flag applied to the whole batch. The JSON string is kept from construction and is only
 * parsed when submitDomains runs, on an IO thread, just before the upload. The view is told that
 * loading started and then gets either onAddDomainsCompleted or the shared generic error handling,
 * with loading cleared in both cases.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import rx.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import rx.android.schedulers.AndroidSchedulers;

public class AddDomainsPresenter extends ApiViewModel {
    private Context context;
    private AddDomainsView view;
    private Type domainListType;
    private String domainsJson;

    public AddDomainsPresenter(Context context, String domainsJson, AddDomainsView view) {
        // A TypeToken subclass captures the full generic type, so Gson builds a list of
        // ValidateDomainResult objects instead of untyped maps.
        this.domainListType = new TypeToken<List<ValidateDomainsResponse.ValidateDomainResult>>() {}.getType();
        this.context = context;
        this.domainsJson = domainsJson;
        this.view = view;
    }

    private List parseDomains(String domainJson) {
        return gsonApi.fromJson(domainJson, domainListType);
    }

    private Observable addMarketDomains(String bearer, boolean forSale, List domains) {
        return service.addMarketDomains(bearer, new AddDomainsMarketPayload(domains, forSale));
    }

    public void submitDomains(final boolean forSale) {
        view.onLoading(true);
        // The token is read on the calling thread before the chain starts.
        final String token = sessionManager.getUser().getToken();

        // Parsing and the upload both run on an IO thread, and only the callbacks move back to the
        // main thread. Any response item counts as success because its content is not inspected.
        Observable.just(domainsJson)
            .subscribeOn(Schedulers.io())
            .map(domainJson -> parseDomains(domainJson))
            .flatMap(domains -> addMarketDomains(token, forSale, domains))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.onLoading(false);
                    loadGenericError(context, e, view);
                }

                @Override
                public void onNext(Object response) {
                    view.onLoading(false);
                    view.onAddDomainsCompleted();
                }
            });
    }

    public interface AddDomainsView extends BaseView {
        void onAddDomainsCompleted();

        void onLoading(boolean isLoading);
    }
}
