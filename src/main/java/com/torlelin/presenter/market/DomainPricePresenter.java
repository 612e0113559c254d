/*
 * Drives a pricing screen for a batch of domains parsed from JSON at construction. The parsed list
 * in domains is the presenter's copy. Each bulk action changes the items of the list it is given,
 * then updateDomains copies them into domains on the main thread and pushes the result to the
 * view. loadEstibotPrices polls the appraisal service until the requested domains have appraised
 * values, reports progress text along the way, and can be cancelled apart from the other work. A
 * bus subscription made in the constructor forwards the add-domains-finished event, and
 * continueWithForSale hands the final list back as JSON together with a count of the domains
 * marked for sale.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class DomainPricePresenter extends ApiViewModel {
    private Context context;
    private DomainPriceView view;
    private Type domainListType;
    /**
     * Parsed once in the constructor. updateDomains empties and refills this same list instance
     * rather than replacing it, and this instance is what the view receives in onDomains.
     */
    private List<ValidateDomainsResponse.ValidateDomainResult> domains;
    /**
     * Kept apart from compositeSubscription so that cancelEstibotRequest can stop appraisal
     * polling without touching the bus subscription or the other chains.
     */
    private CompositeSubscription estibotSubscriptions;
    /**
     * Filled by continueWithForSale while it walks the list, and read when the JSON is delivered.
     */
    private int continueCount = 0;

    public DomainPricePresenter(Context context, String domainsJson, DomainPriceView view) {
        this.domainListType = new TypeToken<List<ValidateDomainsResponse.ValidateDomainResult>>() {}.getType();
        this.context = context;
        this.domains = gsonApi.fromJson(domainsJson, domainListType);
        this.view = view;
        // Must exist before subscribeToAddDomains runs on the next line, because that method adds
        // its subscription to it.
        this.compositeSubscription = new CompositeSubscription();
        subscribeToAddDomains();
    }

    private String formatProcessingStatus(Integer processedCount) {
        // The first argument is the number passed in and the second is the size of the presenter's
        // list, so 2 with five domains gives the processing_x_of_y text for 2 of 5.
        return context.getString(R.string.processing_x_of_y, processedCount, String.valueOf(domains.size()));
    }

    private String toJson(List<ValidateDomainsResponse.ValidateDomainResult> domains) {
        return gsonApi.toJson(domains);
    }

    private void updateDomains(List<ValidateDomainsResponse.ValidateDomainResult> updatedDomains) {
        // Clearing first and then adding leaves the list holding exactly the items of
        // updatedDomains, in their order, before the view is given it.
        domains.clear();
        domains.addAll(updatedDomains);
        view.onDomains(domains);
    }

    /**
     * Listens on the shared RxBus for the finished event. Its subscription goes into
     * compositeSubscription, so cancelEstibotRequest does not end it.
     */
    private void subscribeToAddDomains() {
        // Event type ADD_DOMAINS_MARKET_FINISHED signals that adding domains has finished
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> Event.ADD_DOMAINS_MARKET_FINISHED == event.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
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

        compositeSubscription.add(subscription);
    }

    /**
     * An empty input leaves every domain unchanged. Otherwise the text is converted once with
     * getValueInDollars. That same price is set in place on each item of listDomains, and the
     * whole list is then copied into the presenter's list.
     */
    public void applyPriceToAll(String priceInput, List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        if (TextUtils.isEmpty(priceInput)) {
            return;
        }

        final double price = CurrencyTextWatcher.getValueInDollars(priceInput);
        Subscription subscription = Observable.from(listDomains)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult domainResult) {
                        domainResult.setPrice(price);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ValidateDomainsResponse.ValidateDomainResult>>() {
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

        compositeSubscription.add(subscription);
    }

    /**
     * Sets the same for-sale flag in place on every item and republishes the list. Unlike
     * applyPriceToAll, there is no input to check, so it always runs.
     */
    public void applyForSaleToAll(final boolean isForSale, List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        Subscription subscription = Observable.from(listDomains)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult domainResult) {
                        domainResult.setForSale(isForSale);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ValidateDomainsResponse.ValidateDomainResult>>() {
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

        compositeSubscription.add(subscription);
    }

    /**
     * Each pass picks the items of listDomains that still lack an appraised value and sends their
     * names in one request. Each returned price is then copied back onto the matching item. The
     * view first gets a fetching message, any earlier polling is cancelled, and a progress text
     * follows every pass.
     */
    public void loadEstibotPrices(final List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        view.onEstibotStatusChanged(context.getString(R.string.fetching_prices));
        cancelEstibotRequest();

        // A fresh composite is needed because an unsubscribed CompositeSubscription also
        // unsubscribes anything added to it later, so the one cancelled above cannot be reused.
        estibotSubscriptions = new CompositeSubscription();
        Subscription subscription = Observable.from(listDomains)
                .subscribeOn(Schedulers.io())
                .filter(domainResult -> domainResult.getEstibotPrice() == null ||
                        domainResult.getEstibotPrice().getAppraisedValue() == null)
                .map(domainResult -> domainResult.getDomain())
                .toList()
                .map(new Func1<List<String>, JsonObject>() {
                    @Override
                    public JsonObject call(List<String> domains) {
                        // An empty JsonObject without a domains key tells the next step that
                        // nothing needs fetching.
                        if (domains.isEmpty()) {
                            return new JsonObject();
                        }

                        JsonObject param = new JsonObject();
                        param.add("domains", gsonApi.toJsonTree(domains));
                        return param;
                    }
                })
                .flatMap(new Func1<JsonObject, Observable<EstibotPrice>>() {
                    @Override
                    public Observable<EstibotPrice> call(JsonObject param) {
                        // With nothing to fetch, the prices already stored on the presenter's own
                        // domains list are emitted again instead of calling the service, so the
                        // check below can see them and end the polling.
                        if (!param.has("domains")) {
                            return Observable.from(domains)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map(domainResult -> domainResult.getEstibotPrice())
                                    .toList()
                                    .flatMap(new Func1<List<EstibotPrice>, Observable<EstibotPrice>>() {
                                        @Override
                                        public Observable<EstibotPrice> call(List<EstibotPrice> estibotPrices) {
                                            return Observable.from(estibotPrices);
                                        }
                                    });
                        }

                        // The request carries the current user's token. Each response's price list
                        // is flattened into single EstibotPrice items, so the matching step
                        // handles one price at a time.
                        return service.estibot(sessionManager.getUser().getToken(), param)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMap(new Func1<EstibotResponse, Observable<EstibotPrice>>() {
                                    @Override
                                    public Observable<EstibotPrice> call(EstibotResponse estibotResponse) {
                                        return Observable.from(estibotResponse.getEstibotPrices());
                                    }
                                });
                    }
                })
                .doOnNext(new Action1<EstibotPrice>() {
                    @Override
                    public void call(EstibotPrice estibotPrice) {
                        // Matching is by domain name, ignoring case, and only the first matching
                        // item is updated. A price without an appraised value still replaces the
                        // stored estibot price but leaves the item's own price as it was.
                        for (ValidateDomainsResponse.ValidateDomainResult domainResult : listDomains) {
                            if (estibotPrice.getDomain().equalsIgnoreCase(domainResult.getDomain())) {
                                domainResult.setEstibotPrice(estibotPrice);
                                if (estibotPrice.getAppraisedValue() != null) {
                                    domainResult.setPrice(estibotPrice.getAppraisedValue());
                                }
                                break;
                            }
                        }
                    }
                })
                .toList()
                // Repeat every two seconds until every price has an appraised value
                .repeatWhen(completions -> completions.delay(2, TimeUnit.SECONDS))
                .takeUntil(prices -> {
                    // takeUntil passes each pass's list downstream and completes right after the
                    // first list in which every price has an appraised value. That completion also
                    // stops repeatWhen. An empty list counts as complete.
                    for (EstibotPrice estibotPrice : prices) {
                        if (estibotPrice.getAppraisedValue() == null) {
                            return Boolean.FALSE;
                        }
                    }

                    return Boolean.TRUE;
                })
                .map(estibotPrices -> listDomains)
                .map(new Func1<List<ValidateDomainsResponse.ValidateDomainResult>, Integer>() {
                    @Override
                    public Integer call(List<ValidateDomainsResponse.ValidateDomainResult> domainResults) {
                        // Counting starts at 1, adds one per item with an appraised value, and is
                        // then capped at the presenter's list size. For example, five domains with
                        // two appraised give min(3, 5) = 3, and five appraised give min(6, 5) = 5.
                        int count = 1;
                        for (ValidateDomainsResponse.ValidateDomainResult domainResult : domainResults) {
                            if (domainResult.getEstibotPrice() != null && domainResult.getEstibotPrice().getAppraisedValue() != null) {
                                count++;
                            }
                        }

                        return Math.min(count, domains.size());
                    }
                })
                .map(processedCount -> formatProcessingStatus(processedCount))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The appraised items are copied into the presenter's list and shown only
                        // on completion, after polling has ended. The passes before that only
                        // update the status text.
                        updateDomains(listDomains);
                        view.onEstibotFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onEstibotFinished();
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String processingStatus) {
                        view.onEstibotStatusChanged(processingStatus);
                    }
                });

        estibotSubscriptions.add(subscription);
    }

    /**
     * Does nothing before the first loadEstibotPrices call, while the field is still null.
     * Otherwise it stops the running appraisal chain.
     */
    public void cancelEstibotRequest() {
        if (estibotSubscriptions != null) {
            estibotSubscriptions.unsubscribe();
            estibotSubscriptions.clear();
        }
    }

    public void continueWithForSale(List<ValidateDomainsResponse.ValidateDomainResult> listDomains) {
        // The count is reset on every call and only incremented inside the chain, so by the time
        // onNext delivers the JSON it holds the number of for-sale items in this list. For
        // example, three items with two for sale give 2.
        continueCount = 0;

        // Emission moves to the main thread before counting, so counting, serialising and delivery
        // all run there.
        Subscription subscription = Observable.from(listDomains)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ValidateDomainsResponse.ValidateDomainResult>() {
                    @Override
                    public void call(ValidateDomainsResponse.ValidateDomainResult validateDomainResult) {
                        if (validateDomainResult.isForSale()) {
                            continueCount++;
                        }
                    }
                })
                .toList()
                .map(new Func1<List<ValidateDomainsResponse.ValidateDomainResult>, String>() {
                    @Override
                    public String call(List<ValidateDomainsResponse.ValidateDomainResult> validateDomainResults) {
                        return toJson(validateDomainResults);
                    }
                })
                .subscribe(new Subscriber<String>() {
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

        compositeSubscription.add(subscription);
    }

    /**
     * The header text uses a plural resource chosen by the list size. Every domain is then marked
     * for sale and the list is republished.
     */
    public void showMultipleDomainsHeader() {
        int size = domains.size();
        String pluralDomains = context.getResources().getQuantityString(R.plurals.pluralDomain, size);
        view.onHeader(context.getString(R.string.set_the_list_price_of_your_1_s_in_the_market, pluralDomains));

        Subscription subscription = Observable.from(domains)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // Every domain starts out marked for sale
                .map(domainResult -> {
                    domainResult.setForSale(Boolean.TRUE);
                    return domainResult;
                })
                .toList()
                .subscribe(new Subscriber<List<ValidateDomainsResponse.ValidateDomainResult>>() {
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

        compositeSubscription.add(subscription);
        // Called right after subscribing, without waiting for the marked list to reach the view.
        // One domain gives false, and two or more give true.
        view.onMultipleDomains(size > 1);
    }

    /**
     * Callbacks made from the Rx subscribers here arrive on the main thread because of observeOn.
     * onHeader, onMultipleDomains and the first onEstibotStatusChanged are called directly on the
     * caller's thread.
     */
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
