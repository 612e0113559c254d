package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.n;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.model.market.estibot.EstibotPrice;
import com.torlelin.model.market.estibot.EstibotResponse;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k.f_2;
import k.l;
import k.m;
import k.o.e_2;
import k.u.b_2;

import rx.schedulers.Schedulers;

/**
 * Presenter for pricing a batch of domains before listing them. It handles bulk price and for-sale
 * changes, appraisal lookups with progress text, and handing on the edited list as JSON.
 */
public class DomainPricePresenter extends ApiViewModel {
    private Context context;
    private DomainPriceView view;
    private Type domainListType;
    private List<ValidateDomainsResponse.ValidateDomainResult> domains;
    private b_2 estibotSubscriptions;
    private int continueCount = 0;

    /**
     * domainsJson must parse to a list of ValidateDomainResult. Listening for the add-domains
     * event starts in the constructor, before any user action.
     */
    public DomainPricePresenter(Context context, String domainsJson, DomainPriceView view) {
        this.domainListType = new com.google.gson.x.a_2<List<ValidateDomainsResponse.ValidateDomainResult>>() {}.getType();
        this.context = context;
        this.domains = gsonApi.l(domainsJson, domainListType);
        this.view = view;
        this.compositeSubscription = new b_2();
        subscribeToAddDomains();
    }

    /**
     * y is always the size of the presenter's own list, even when the appraisal ran over a
     * different list.
     */
    private String formatProcessingStatus(Integer processedCount) {
        return context.getString(R.string.processing_x_of_y, processedCount, String.valueOf(domains.size()));
    }

    private String toJson(List<ValidateDomainsResponse.ValidateDomainResult> domains) {
        return gsonApi.t(domains);
    }

    /**
     * Contents are replaced, not the reference. updatedDomains must not be this same list, because
     * clear would empty it before addAll.
     */
    private void updateDomains(List<ValidateDomainsResponse.ValidateDomainResult> updatedDomains) {
        domains.clear();
        domains.addAll(updatedDomains);
        view.onDomains(domains);
    }

    private void subscribeToAddDomains() {
        // Event type 78 signals that adding domains has finished
        m subscription = RxBus.getDefault().toObservable()
                .r(event -> 78 == event.getType())
                .Y(Schedulers.io())
                .F(k.n.c.a_2.b())
                .T(new l<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        view.onAddDomainsFinished();
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * Empty input changes nothing. Otherwise every given domain gets the same price, and those
     * objects then replace the presenter's list.
     */
    public void applyPriceToAll(String priceInput, List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        if (TextUtils.isEmpty(priceInput)) {
            return;
        }

        // Parsed once, outside the stream, so every domain receives the identical value.
        final double price = CurrencyTextWatcher.getValueInDollars(priceInput);
        m subscription = f_2.x(listDomains)
                .Y(Schedulers.io())
                .n(new k.o.b_2<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult domainResult) {
                        domainResult.setPrice(price);
                    }
                })
                .e0()
                .F(k.n.c.a_2.b())
                .T(new l<List<ValidateDomainsResponse.ValidateDomainResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<ValidateDomainsResponse.ValidateDomainResult> domainResultList) {
                        updateDomains(domainResultList);
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * Sets one for-sale flag on every given domain, then replaces the presenter's list with them.
     */
    public void applyForSaleToAll(final boolean isForSale, List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        m subscription = f_2.x(listDomains)
                .Y(Schedulers.io())
                .n(new k.o.b_2<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult domainResult) {
                        domainResult.setForSale(isForSale);
                    }
                })
                .e0()
                .F(k.n.c.a_2.b())
                .T(new l<List<ValidateDomainsResponse.ValidateDomainResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<ValidateDomainsResponse.ValidateDomainResult> domainResultList) {
                        updateDomains(domainResultList);
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * Requests appraisals only for domains that lack an appraised value. Each appraisal is written
     * into its domain and price, and the lookup repeats until every returned appraisal has a
     * value. Any earlier run is cancelled first so that two runs do not write the same domains.
     */
    public void loadEstibotPrices(final List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        view.onEstibotStatusChanged(context.getString(R.string.fetching_prices));
        cancelEstibotRequest();

        estibotSubscriptions = new b_2();
        m subscription = f_2.x(listDomains)
                .Y(Schedulers.io())
                .r(domainResult -> domainResult.getEstibotPrice() == null ||
                        domainResult.getEstibotPrice().getAppraisedValue() == null)
                .D(domainResult -> domainResult.getDomain())
                .e0()
                .D(new e_2<List<String>, n>() {
                    @Override
                    public n call(List<String> domains) {
                        // When nothing needs looking up, the parameter has no "domains" key. The
                        // next step reads that as "already appraised" and makes no service call.
                        if (domains.isEmpty()) {
                            return new n();
                        }

                        n param = new n();
                        param.E("domains", gsonApi.z(domains));
                        return param;
                    }
                })
                .u(new e_2<n, f_2<EstibotPrice>>() {
                    @Override
                    public f_2<EstibotPrice> call(n param) {
                        // The appraisals replayed here come from the presenter's list, not from
                        // listDomains.
                        if (!param.M("domains")) {
                            return f_2.x(domains)
                                    .Y(Schedulers.io())
                                    .F(k.n.c.a_2.b())
                                    .D(domainResult -> domainResult.getEstibotPrice())
                                    .e0()
                                    .u(new e_2<List<EstibotPrice>, f_2<EstibotPrice>>() {
                                        @Override
                                        public f_2<EstibotPrice> call(List<EstibotPrice> estibotPrices) {
                                            return f_2.x(estibotPrices);
                                        }
                                    });
                        }

                        return service.estibot(sessionManager.getUser().getToken(), param)
                                .Y(Schedulers.io())
                                .F(k.n.c.a_2.b())
                                .u(new e_2<EstibotResponse, f_2<EstibotPrice>>() {
                                    @Override
                                    public f_2<EstibotPrice> call(EstibotResponse estibotResponse) {
                                        return f_2.x(estibotResponse.getEstibotPrices());
                                    }
                                });
                    }
                })
                .n(new k.o.b_2<EstibotPrice>() {
                    @Override
                    public void call(EstibotPrice estibotPrice) {
                        // Domains are matched case-insensitively and only the first match is
                        // updated. The appraisal overwrites the listed price, so a price typed in
                        // earlier is replaced.
                        for (ValidateDomainsResponse.ValidateDomainResult domainResult : listDomains) {
                            if (estibotPrice.getDomain().equalsIgnoreCase(domainResult.getDomain())) {
                                domainResult.setEstibotPrice(estibotPrice);
                                domainResult.setPrice(estibotPrice.getAppraisedValue());
                                break;
                            }
                        }
                    }
                })
                .e0()
                // Repeat every two seconds until every price has an appraised value
                .N(completions -> completions.i(2, TimeUnit.SECONDS))
                .c0(prices -> {
                    // An empty list of appraisals counts as finished.
                    for (EstibotPrice estibotPrice : prices) {
                        if (estibotPrice.getAppraisedValue() == null) {
                            return Boolean.FALSE;
                        }
                    }

                    return Boolean.TRUE;
                })
                .D(estibotPrices -> listDomains)
                .D(new e_2<List<ValidateDomainsResponse.ValidateDomainResult>, Integer>() {
                    @Override
                    public Integer call(List<ValidateDomainsResponse.ValidateDomainResult> domainResults) {
                        // The count starts at 1, so with 3 of 5 domains appraised the status reads
                        // "processing 4 of 5".
                        int count = 1;
                        for (ValidateDomainsResponse.ValidateDomainResult domainResult : domainResults) {
                            if (domainResult.getEstibotPrice() != null && domainResult.getEstibotPrice().getAppraisedValue() != null) {
                                count++;
                            }
                        }

                        return count;
                    }
                })
                .D(processedCount -> formatProcessingStatus(processedCount))
                .F(k.n.c.a_2.b())
                .T(new l<String>() {
                    @Override
                    public void onCompleted() {
                        // The presenter's list and the view are updated only here. Intermediate
                        // rounds only change the status text.
                        updateDomains(listDomains);
                        view.onEstibotFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Sent on failure as well as on completion.
                        view.onEstibotFinished();
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String processingStatus) {
                        view.onEstibotStatusChanged(processingStatus);
                    }
                });

        // Kept apart from compositeSubscription so that a new appraisal run cancels only this
        // work.
        estibotSubscriptions.a(subscription);
    }

    /**
     * Does nothing before the first run.
     */
    public void cancelEstibotRequest() {
        if (estibotSubscriptions != null) {
            estibotSubscriptions.unsubscribe();
            estibotSubscriptions.b();
        }
    }

    /**
     * Counts the domains marked for sale and sends the whole list as JSON together with that
     * count. Domains not for sale stay in the list. The count restarts at 0 on every call.
     */
    public void continueWithForSale(List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        continueCount = 0;

        m subscription = f_2.x(listDomains)
                .Y(Schedulers.io())
                .F(k.n.c.a_2.b())
                .n(new k.o.b_2<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult validateDomainResult) {
                        if (validateDomainResult.isForSale()) {
                            continueCount++;
                        }
                    }
                })
                .e0()
                .D(new e_2<List<ValidateDomainsResponse.ValidateDomainResult>, String>() {
                    @Override
                    public String call(List<ValidateDomainsResponse.ValidateDomainResult> validateDomainResults) {
                        return toJson(validateDomainResults);
                    }
                })
                .T(new l<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String domainsJson) {
                        view.onContinue(domainsJson, continueCount);
                    }
                });

        compositeSubscription.a(subscription);
    }

    /**
     * The header uses the plural form for the size of the presenter's list. Every domain is then
     * reset to for sale, which discards earlier toggles.
     */
    public void showMultipleDomainsHeader() {
        int size = domains.size();
        String pluralDomains = context.getResources().getQuantityString(R.plurals.pluralDomain, size);
        view.onHeader(context.getString(R.string.set_the_list_price_of_your_1_s_in_the_market, pluralDomains));

        m subscription = f_2.x(domains)
                .Y(Schedulers.io())
                .F(k.n.c.a_2.b())
                // Every domain starts out marked for sale
                .D(domainResult -> {
                    domainResult.setForSale(Boolean.TRUE);
                    return domainResult;
                })
                .e0()
                .T(new l<List<ValidateDomainsResponse.ValidateDomainResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<ValidateDomainsResponse.ValidateDomainResult> domainResults) {
                        updateDomains(domainResults);
                    }
                });

        compositeSubscription.a(subscription);
        // Sent at once, from the size read before the reset, without waiting for the updated list.
        view.onMultipleDomains(size > 1);
    }

    public interface DomainPriceView extends BaseView {
        void onDomains(List<ValidateDomainsResponse.ValidateDomainResult> domains);
        void onHeader(String localizedHeader);
        void onEstibotStatusChanged(String processingStatus);
        void onEstibotFinished();
        void onAddDomainsFinished();
        void onContinue(String domainsJson, int count);
        void onMultipleDomains(boolean hasMultipleDomains);
    }
}
