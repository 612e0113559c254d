/*
 * Loads a market domain's stored purchase details into an edit view and saves edits through a
 * domain_update DNS endpoint call. The constructor parses the domain JSON and immediately pushes
 * the price, date, source and brandable flag, so the view must be ready when this object is built.
 * The chosen purchase date is kept as text in purchaseDateText and sent with the next save.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PurchaseInfoEditor extends ApiViewModel {

    private Context context;
    private MarketDomainInfo domainInfo;
    private PurchaseInfoView view;
    /**
     * Joda ISO date text of the last chosen date; it stays null when the domain had no date and
     * none was picked, and is then sent as a JSON null.
     */
    private String purchaseDateText;

    public interface PurchaseInfoView extends BaseView {
        void onLoading(boolean flag);

        void onPurchasePrice(String amount);

        void onPurchaseDate(String label);

        void onPurchaseSource(String label);

        void onResult(boolean success);

        void onBrandable(boolean brandable);
    }

    public PurchaseInfoEditor(Context context, String domainInfo, PurchaseInfoView view) {
        this.context = context;
        this.domainInfo = gsonApi.fromJson(domainInfo, MarketDomainInfo.class);
        this.view = view;
        compositeSubscription = new CompositeSubscription();

        loadPurchaseInfo();
    }

    private void loadPurchaseInfo() {
        // Price, date and source are pushed only when present; the brandable flag is always sent.
        if (domainInfo.getPurchasePrice() != null) {
            view.onPurchasePrice(String.valueOf(domainInfo.getPurchasePrice() * 10));
        }
        if (domainInfo.getPurchaseDate() != null) {
            // The stored date is read in UTC before being cut to a calendar date, so the UTC day
            // is kept regardless of the device zone.
            updatePurchaseDate(new DateTime(domainInfo.getPurchaseDate(), DateTimeZone.UTC).toLocalDate());
        }
        if (domainInfo.getSource() != null) {
            view.onPurchaseSource(domainInfo.getSource());
        }
        view.onBrandable(domainInfo.isBrandable());
    }

    private JsonObject extractData(BaseDnsEndpointResponseObject dns) {
        return gsonApi.fromJson(dns.getData(),JsonObject.class);
    }

    /**
     * The view gets a relative age measured between now and the start of that date in the default
     * zone, while the plain date text is kept for saving.
     */
    private void updatePurchaseDate(LocalDate date) {
        DateTime start = new DateTime();
        String age = AppUtils.getRelativeTime(start.getMillis(), date.toDateTimeAtStartOfDay().getMillis());
        purchaseDateText = date.toString();
        view.onPurchaseDate(age);
    }

    public void setPurchaseDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based while Joda months run 1 to 12, so 0 becomes January and
        // 11 becomes December.
        LocalDate date = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0).toLocalDate();
        updatePurchaseDate(date);
    }

    /**
     * Sends {domain, update: {source, purchase_price, purchase_date, brandable}} with the domain
     * lowercased and brandable as 1 or 0; the date comes from the last load or pick.
     */
    public void saveChanges(String price, String source, boolean isBrandable) {
        view.onLoading(true);

        JsonObject request = new JsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("source",source);
        update.addProperty("purchase_price", CurrencyTextWatcher.getValueInDollars(price));
        update.addProperty("purchase_date",purchaseDateText);
        update.addProperty("brandable", isBrandable ? 1 : 0);

        request.addProperty("domain",domainInfo.getDisplayDomain().toLowerCase());
        request.add("update",update);

        String authToken = sessionManager.getUser().getToken();
        Subscription subscription = service.dnsEndpoint(authToken,"domain_update", new DnsEndpointRequest(request,"domain_update"))
                .subscribeOn(Schedulers.io())
                .map(dns -> extractData(dns))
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
                    public void onNext(JsonObject result) {
                        // Success here means only that the response data parsed to a non-null
                        // object; onCompleted then clears the loading state.
                        view.onResult(result != null);
                    }
                });
        compositeSubscription.add(subscription);
    }
}
