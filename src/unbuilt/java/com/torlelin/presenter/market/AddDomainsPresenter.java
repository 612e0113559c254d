package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.listener.BaseView;
import com.torlelin.model.market.AddDomainsMarketPayload;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;

import k.f_2;
import k.l;

import rx.schedulers.Schedulers;

/**
 * Submits the domains parsed from domainsJson to the market, with one for-sale flag applied to all
 * of them.
 */
public class AddDomainsPresenter extends ApiViewModel {
    private Context context;
    private AddDomainsView view;
    private Type domainListType;
    private String domainsJson;

    public AddDomainsPresenter(Context context, String domainsJson, AddDomainsView view) {
        this.domainListType = new com.google.gson.x.a_2<List<ValidateDomainsResponse.ValidateDomainResult>>() {}.getType();
        this.context = context;
        this.domainsJson = domainsJson;
        this.view = view;
    }

    private List parseDomains(String domainJson) {
        return gsonApi.l(domainJson, domainListType);
    }

    private f_2 addMarketDomains(String bearer, boolean forSale, List domains) {
        return service.addMarketDomains(bearer, new AddDomainsMarketPayload(domains, forSale));
    }

    /**
     * The token is read before the request starts. Parsing is part of the same chain, so a parse
     * failure reaches onError just like a request failure.
     */
    public void submitDomains(final boolean forSale) {
        view.onLoading(true);
        final String token = sessionManager.getUser().getToken();

        f_2.z(domainsJson)
            .Y(Schedulers.io())
            .D(domainJson -> parseDomains(domainJson))
            .u(domains -> addMarketDomains(token, forSale, domains))
            .F(k.n.c.a_2.b())
            .T(new l<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.onLoading(false);
                    loadGenericError(context, e, view);
                }

                // Completion is reported on the first response item, not in onCompleted.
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
