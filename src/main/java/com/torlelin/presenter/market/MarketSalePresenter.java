/*
 * Loads a marketplace domain's sale settings into a form and saves edits back to the server. The
 * constructor parses the domain JSON and calls populateForm, which pushes stored prices, the sale
 * method, the share flag and a BIN validity date to the view. The chosen validity date lives in
 * binValidUntil, set first by populateForm and later by onBinValidityDateSet, and
 * saveDomainSettings reads it when building its request. Saving assembles a domain_update JSON
 * body whose fields depend on the sale method, sends it on the io scheduler and reports the result
 * on the main thread.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.R;
import com.torlelin.listener.BaseFieldsView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.SalesMethod;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

import rx.schedulers.Schedulers;

public class MarketSalePresenter extends ApiViewModel {
    private Context context;
    private MarketSaleView view;
    private MarketDomainInfo domainInfo;
    /**
     * Date text from LocalDate.toString, sent as bin_valid_until when the save asks for a BIN
     * validity date.
     */
    private String binValidUntil;
    private final boolean shareMarketData;
    /**
     * Validity date passed in by the caller; empty or null means no date was set.
     */
    private final String binValidUntilInput;

    public MarketSalePresenter(Context context, String domainInfo, boolean shareMarketData,
                               String binValidUntil, MarketSaleView view) {
        this.context = context;
        // gsonApi, service and sessionManager come from ApiViewModel.
        this.domainInfo = gsonApi.fromJson(domainInfo, MarketDomainInfo.class);
        this.shareMarketData = shareMarketData;
        this.binValidUntilInput = binValidUntil;
        this.view = view;
        // Created before any save so saveDomainSettings can add its subscription to it.
        this.compositeSubscription = new CompositeSubscription();
        this.populateForm();
    }

    /**
     * Turns a screen-buyer label back into the server's number, the reverse of
     * getScreenBuyerLabel: the quote-the-price label gives 1 and the request-an-offer label gives
     * 2, matched ignoring case, while anything else, including null or the disabled label, gives
     * 0.
     */
    private int screenBuyerFromLabel(String screenBuyer) {
        if (context.getString(R.string.quote_the_price).equalsIgnoreCase(screenBuyer)) {
            return 1;
        }

        if (context.getString(R.string.request_an_offer).equalsIgnoreCase(screenBuyer)) {
            return 2;
        }

        return 0;
    }

    private void populateForm() {
        view.onSaleMethod(domainInfo.getForSale());
        // Each stored price is shown multiplied by 10 as text, so a stored 25 becomes the text of
        // 250, and a null price leaves the field empty.
        view.onBinPrice(domainInfo.getListPrice() != null ?
                String.valueOf(domainInfo.getListPrice() * 10) : "");
        view.onMinimumOffer(domainInfo.getMinOffer() != null ?
                String.valueOf(domainInfo.getMinOffer() * 10) : "");
        view.onFloorPrice(domainInfo.getFloorPrice() != null ?
                String.valueOf(domainInfo.getFloorPrice() * 10) : "");
        view.onDomainDisplay(domainInfo.getDisplayDomain());
        view.onShareMarketDataChanged(shareMarketData);
        // An empty or null input unchecks BIN validity and falls back to tomorrow in UTC as the
        // default date.
        final boolean hasBinValidityDate = !TextUtils.isEmpty(binValidUntilInput);
        view.onBinValidityChanged(hasBinValidityDate);
        DateTime today = new DateTime(DateTimeZone.UTC);
        LocalDate tomorrow = today.plusDays(1).toLocalDate();
        // A given date string is parsed by Joda in UTC and only its calendar date is kept, so any
        // time part is dropped.
        LocalDate binValidity = hasBinValidityDate ?
                new DateTime(binValidUntilInput, DateTimeZone.UTC).toLocalDate() : tomorrow;
        setBinValidity(binValidity);
    }

    private void setBinValidity(LocalDate binValidity) {
        // The relative text compares the current time with the start of the chosen day, both in
        // the default time zone, while the stored string keeps only the date.
        DateTime nowDateTime = new DateTime();
        long nowMillis = nowDateTime.getMillis();
        long bisValidityMillis = binValidity.toDateTimeAtStartOfDay().getMillis();
        String date = AppUtils.getRelativeTime(nowMillis, bisValidityMillis);
        this.binValidUntil = binValidity.toString();
        view.onBinValidityDate(date);
    }

    public void onBinValidityDateSet(int year, int month, int day) {
        // The month argument is zero-based, hence the + 1: month 0 becomes January (1), at
        // midnight in the default zone.
        DateTime date = new DateTime(year, month + 1, day, 0, 0);
        setBinValidity(date.toLocalDate());
    }

    public String getScreenBuyerLabel() {
        // 1 and 2 map to their labels; 0 or any other value shows the disabled label.
        int screenBuyer = domainInfo.getScreenBuyer();
        if (screenBuyer == 1) {
            return context.getString(R.string.quote_the_price);
        }

        if (screenBuyer == 2) {
            return context.getString(R.string.request_an_offer);
        }

        return context.getString(R.string.disabled);
    }

    public void onSalesMethodSelected(String salesMethod) {
        // Only tells the view which layout to show; an unknown method is reported through
        // AppLogger and the view is left as it is.
        switch (salesMethod) {
            case SalesMethod.SALE_METHOD_NFS:
                view.onNotForSale();
                break;
            case SalesMethod.SALE_METHOD_OFFER_ONLY:
                view.onOfferOnly();
                break;
            case SalesMethod.SALE_METHOD_OFFER_AND_BIN:
                view.onOfferAndBin();
                break;
            case SalesMethod.SALE_METHOD_BIN_ONLY:
                view.onBinOnly();
                break;
            default:
                AppLogger.reportError(MarketSalePresenter.class.getSimpleName(), new Throwable(),
                        "Invalid sales method");
        }
    }

    public void saveDomainSettings(String binPrice, String minOffer, String forSale,
                                   boolean showOnDns, String displayDomain, boolean hasBinValidity,
                                   String screenBuyer, String listPrice, String floorPrice) {
        // The loading indicator is turned off only in onNext and onError.
        view.onLoading(true);
        JsonObject root = new JsonObject();
        JsonObject update = new JsonObject();
        // for_sale is always sent; the switch adds the fields that belong to that method.
        update.addProperty("for_sale", forSale);
        switch (forSale) {
            case SalesMethod.SALE_METHOD_NFS:
                // Not for sale sends only the display domain and clears bin_valid_until with an
                // empty string.
                update.addProperty("display_domain", displayDomain);
                update.addProperty("bin_valid_until", "");
                break;
            case SalesMethod.SALE_METHOD_OFFER_ONLY:
                // Offer only clears the BIN date and takes list, floor and minimum prices from
                // their own fields, each skipped when empty.
                update.addProperty("screen_buyer", screenBuyerFromLabel(screenBuyer));
                update.addProperty("bin_valid_until", "");
                if (!TextUtils.isEmpty(listPrice)) {
                    // Each price is converted by CurrencyTextWatcher.getValueInDollars before
                    // being added.
                    update.addProperty("list_price", CurrencyTextWatcher.getValueInDollars(listPrice));
                }
                if (!TextUtils.isEmpty(floorPrice)) {
                    update.addProperty("floor_price", CurrencyTextWatcher.getValueInDollars(floorPrice));
                }
                if (!TextUtils.isEmpty(minOffer)) {
                    update.addProperty("min_offer", CurrencyTextWatcher.getValueInDollars(minOffer));
                }
                // show_on_dns goes as 1 or 0, not as a JSON boolean.
                update.addProperty("show_on_dns", showOnDns ? 1 : 0);
                break;
            case SalesMethod.SALE_METHOD_OFFER_AND_BIN:
                // Offer and BIN sends binPrice as list_price and ignores listPrice and floorPrice.
                update.addProperty("screen_buyer", screenBuyerFromLabel(screenBuyer));
                // The BIN date is sent only when hasBinValidity is true; otherwise it is cleared
                // with an empty string.
                update.addProperty("bin_valid_until", hasBinValidity ? binValidUntil : "");
                if (!TextUtils.isEmpty(binPrice)) {
                    update.addProperty("list_price", CurrencyTextWatcher.getValueInDollars(binPrice));
                }
                if (!TextUtils.isEmpty(minOffer)) {
                    update.addProperty("min_offer", CurrencyTextWatcher.getValueInDollars(minOffer));
                }
                update.addProperty("show_on_dns", showOnDns ? 1 : 0);
                break;
            case SalesMethod.SALE_METHOD_BIN_ONLY:
                // BIN only sends no screen_buyer or min_offer.
                update.addProperty("bin_valid_until", hasBinValidity ? binValidUntil : "");
                if (!TextUtils.isEmpty(binPrice)) {
                    update.addProperty("list_price", CurrencyTextWatcher.getValueInDollars(binPrice));
                }
                update.addProperty("show_on_dns", showOnDns ? 1 : 0);
                break;
            default:
                // An unknown method is logged, but the request still goes out with only for_sale
                // in update.
                AppLogger.reportError(MarketSalePresenter.class.getSimpleName(), new Throwable(),
                        "invalid sales method");
        }
        root.add("update", update);
        // The domain key comes from the parsed domain info, lowercased, not from the displayDomain
        // argument.
        root.addProperty("domain", domainInfo.getDisplayDomain().toLowerCase());
        String token = sessionManager.refreshUser().getToken();
        // The action name domain_update is passed both as a call argument and inside the request
        // body.
        Subscription sub = service.dnsEndpoint(token, "domain_update", new DnsEndpointRequest(
                root, "domain_update"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseDnsEndpointResponseObject>() {
                    @Override
                    public void onNext(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {
                        view.onLoading(false);
                        // onResult(true) reports a successful save.
                        view.onResult(true);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        // Errors go to the inherited loadGenericError along with the context.
                        loadGenericError(context, e, view);
                    }
                });

        // Kept in compositeSubscription with any other subscriptions from this presenter.
        this.compositeSubscription.add(sub);
    }

    /**
     * View callbacks the presenter drives, on top of those in BaseFieldsView.
     */
    public interface MarketSaleView extends BaseFieldsView {
        void onBinPrice(String binPrice);

        void onMinimumOffer(String minimumOffer);

        void onSaleMethod(String forSale);

        void onFloorPrice(String floorPrice);

        void onDomainDisplay(String domainDisplay);

        void onNotForSale();

        void onOfferOnly();

        void onOfferAndBin();

        void onBinOnly();

        void onLoading(boolean loading);

        void onResult(boolean shouldFinish);

        void onBinValidityChanged(boolean checked);

        void onBinValidityDate(String date);

        void onShareMarketDataChanged(boolean shareMarketData);
    }
}
