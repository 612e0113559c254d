/*
 * Shows one market domain and keeps it current; the domain and its list position are given at
 * construction. The constructor subscribes to MARKET_DOMAIN_REFRESH bus events and then renders
 * the name, list price and flag rows from the parsed domain. loadExtraContent runs on each such
 * event or when called directly. It fetches the owned domain record and its market entry in one
 * composition request, replaces the stored domain, renders again, broadcasts the new data on the
 * bus and shows floor price and minimum offer. deleteDomain sends a domain_delete request and
 * reports the result, while the remaining public methods pass the domain name to the view in the
 * form each action needs.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketDomainComposition;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.ticket.Flag;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.listener.BaseView;

import java.lang.reflect.Type;
import java.net.IDN;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DomainDetailPresenter extends ApiViewModel {

    private Context context;
    /**
     * Replaced by the fetched market domain on each successful loadExtraContent, and every later
     * action uses the replacement.
     */
    private MarketDomain domain;
    /**
     * Sent back unchanged, paired with the refreshed domain, in MARKET_DOMAIN_LIST_POSITION
     * events.
     */
    private final int position;
    private DomainDetailView view;

    public DomainDetailPresenter(Context context, String domainJson, int position,
                                 DomainDetailView view) {
        this.context = context;
        this.domain = gsonApi.fromJson(domainJson, MarketDomain.class);
        this.position = position;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        // Subscribing before the first render means any type MARKET_DOMAIN_REFRESH event sent after construction
        // triggers a reload.
        subscribeToEvents();
        showDomainInfo();
    }

    private void showDomainInfo() {
        // IDN.toUnicode turns ASCII-encoded labels into Unicode, so "xn--bcher-kva.example"
        // becomes "bücher.example"; plain ASCII names come back unchanged.
        view.onMarketDomain(IDN.toUnicode(domain.getDomain()));
        String listPrice = context.getString(R.string.no_list_price);
        // Without a list price the no_list_price text is shown; otherwise the price is formatted
        // with AppUtils.getUsCurrencyFormat and placed into domain_list_price.
        if (domain.getListPrice() != null) {
            String listPriceValue = AppUtils.getUsCurrencyFormat().format(domain.getListPrice());
            listPrice = context.getString(R.string.domain_list_price, listPriceValue);
        }
        view.onDomainListPrice(listPrice);
        showFlags(domain);
    }

    private void subscribeToEvents() {
        // Every bus event of type MARKET_DOMAIN_REFRESH reloads the extra content for as long as this subscription
        // lives.
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> Event.MARKET_DOMAIN_REFRESH == event.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Event event) {
                        loadExtraContent();
                    }

                });
        compositeSubscription.add(subscription);
    }

    private void showFlags(MarketDomain domain) {
        // Null or empty flags still call onFlags with an empty list, so the view always receives a
        // list.
        if (domain.getFlags() == null || domain.getFlags().isEmpty()) {
            view.onFlags(new ArrayList<>());
            return;
        }

        List<View> rows = new ArrayList<>();
        List<Flag> flags = domain.getFlags();
        int remaining = flags.size();
        // Rounding up gives an odd count a last half-filled row; 5 flags give 2.5, rounded to 3
        // rows.
        double quantity = remaining / 2.0;
        int rowQuantity = (int) Math.ceil(quantity);

        // Flags are laid out two per row
        for (int k = 0; k < rowQuantity; k++) {
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            row.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_10dp_width));

            // Row k covers indices 2k and 2k+1. For 5 flags the third row spans 4 up to 6, and the
            // size check below stops it after index 4.
            int beginIndex = (k * 2);
            int limit = 2;
            int endIndex = beginIndex + limit;

            for (int i = beginIndex; i < endIndex; i++) {
                if (i >= flags.size()) {
                    break;
                }

                Flag flag = flags.get(i);
                // Inflated with no parent, then added to the current row.
                TextView tv = (TextView) LinearLayout.inflate(context, R.layout.textview_flag_layout, null);
                Drawable drawable = tv.getBackground();
                // mutate gives this view its own drawable state, so coloring it does not change
                // the backgrounds of other flag views inflated from the same layout. The
                // background must be a GradientDrawable for the cast below.
                drawable.mutate();
                ((GradientDrawable) drawable).setColor(flag.getColor(context));
                tv.setText(flag.getDescr());
                row.addView(tv);
            }
            rows.add(row);
        }
        view.onFlags(rows);
    }

    public void newInquiry() {
        view.onNewInquiry(domain.getDomain().toLowerCase());
    }

    public void removeDomain() {
        view.onRemoveDomain(IDN.toUnicode(domain.getDisplayDomain()));
    }

    public void loadExtraContent() {
        view.onLoadingExtraContent(true);

        String token = sessionManager.getUser().getToken();

        // Both domain queries match the lowercased domain name among records with is_current_owner
        // 1; this one recurses one level, and the next uses withAll.
        MarketQuery domainsQuery = new MarketQuery.Builder("domains")
                .withRecurse(1)
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(domain.getDomain().toLowerCase()))
                .build();

        MarketQuery marketDomainsQuery = new MarketQuery.Builder("market_domains")
                .withAll()
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(domain.getDomain().toLowerCase()))
                .build();

        MarketQuery partnerQuery = new MarketQuery.Builder("partner")
                .build();

        // The three queries go out together as one "composition" request, and the response holds a
        // result for each collection.
        MarketQuery compositionQuery = new MarketQuery.Builder("").build();
        compositionQuery.addQuery(domainsQuery);
        compositionQuery.addQuery(marketDomainsQuery);
        compositionQuery.addQuery(partnerQuery);

        Subscription subscription = service.marketGeneric(token, "composition", compositionQuery)
                .subscribeOn(Schedulers.io())
                .map(new Func1<MarketGenericResponse, MarketDomainComposition>() {
                    @Override
                    public MarketDomainComposition call(MarketGenericResponse response) {

                        // TypeTokens keep the generic element type, so Gson can build a
                        // MarketQueryResponse of MarketDomainInfo and one of MarketDomain.
                        Type domainInfoType = new TypeToken<MarketQueryResponse<MarketDomainInfo>>(){}.getType();
                        Type marketDomainType = new TypeToken<MarketQueryResponse<MarketDomain>>(){}.getType();

                        JsonObject domainInfoJson = response.getMarketResult(domainsQuery.getCollection());
                        JsonObject marketDomainJson = response.getMarketResult(marketDomainsQuery.getCollection());

                        MarketQueryResponse<MarketDomainInfo> infoResponse =
                                gsonApi.fromJson(domainInfoJson, domainInfoType);
                        // Takes the first record only; an empty data list throws here, and the
                        // error reaches onError, which shows the generic error.
                        MarketDomainInfo marketDomainInfo = infoResponse.getData().get(0);

                        MarketQueryResponse<MarketDomain> marketDomainResponse =
                                gsonApi.fromJson(marketDomainJson, marketDomainType);
                        MarketDomain marketDomain = marketDomainResponse.getData().get(0);

                        return new MarketDomainComposition(marketDomain, marketDomainInfo, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketDomainComposition>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingExtraContent(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingExtraContent(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(MarketDomainComposition marketDomainComposition) {
                        MarketDomainInfo domainInfo = marketDomainComposition.getMarketDomainInfo();
                        domain = marketDomainComposition.getMarketDomain();
                        // The fetched market domain takes its flags from the domain info record
                        // before rendering, so showFlags draws those flags.
                        domain.setFlags(domainInfo.getFlags());
                        showDomainInfo();

                        // Other listeners get three events: the list position paired with the new
                        // domain, the domain alone, and the domain info.
                        RxBus.getDefault().send(new Event(
                                Event.MARKET_DOMAIN_LIST_POSITION,
                                Pair.create(position, domain)
                        ));
                        RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN, domain));
                        RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_INFO_DATA, domainInfo));

                        // A null or zero floor price shows not_available; otherwise the US
                        // currency format is used. With no floor price, min offer is also set to
                        // not_available here and then set again by its own check below.
                        if (domainInfo.getFloorPrice() != null) {
                            double floorPrice = domainInfo.getFloorPrice();
                            if (floorPrice == 0) {
                                view.onFloorPrice(context.getString(R.string.not_available));
                            } else {
                                String formatted = AppUtils.getUsCurrencyFormat().format(floorPrice);
                                view.onFloorPrice(formatted);
                            }
                        } else {
                            view.onMinOffer(context.getString(R.string.not_available));
                            view.onFloorPrice(context.getString(R.string.not_available));
                        }

                        // Same rule as the floor price: null or zero shows not_available, any
                        // other value is formatted.
                        if (domainInfo.getMinOffer() != null) {
                            double minOffer = domainInfo.getMinOffer();

                            if (minOffer == 0) {
                                view.onMinOffer(context.getString(R.string.not_available));
                            } else {
                                String formatted = AppUtils.getUsCurrencyFormat().format(minOffer);
                                view.onMinOffer(formatted);
                            }

                        } else {
                            view.onMinOffer(context.getString(R.string.not_available));
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Reads the response data as a Boolean for onNext.
     */
    private Boolean parseBoolean(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), Boolean.class);
    }

    public void deleteDomain() {
        view.onLoadingRemove(true);

        JsonObject json = new JsonObject();
        JsonObject object = new JsonObject();

        // The request names the lowercased domain with an empty update object.
        json.addProperty("domain", domain.getDomain().toLowerCase());
        json.add("update", object);
        String token = sessionManager.getUser().getToken();

        DnsEndpointRequest endpointRequest = new DnsEndpointRequest(json, "domain_delete");

        Subscription subscription = service.dnsEndpoint(
                token,
                "domain_delete",
                endpointRequest
        )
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
                    public void onNext(Boolean removed) {
                        // Event REGISTERED_DOMAIN_UPDATE is sent before the view is told, whatever value removed holds.
                        RxBus.getDefault().send(new Event(
                                Event.REGISTERED_DOMAIN_UPDATE
                        ));
                        view.onDomainRemove(removed);
                    }
                });
        compositeSubscription.add(subscription);
    }

    public void searchGoogle() {
        view.onSearchGoogle(IDN.toUnicode(domain.getDisplayDomain()));
    }

    public void whois() {
        // whois and newInquiry pass the lowercased ASCII name, while searchGoogle and removeDomain
        // pass the Unicode form of the display domain.
        view.onWhois(domain.getDomain().toLowerCase());
    }

    public String getLowercaseDomain() {
        return domain.getDomain().toLowerCase();
    }

    /**
     * Implemented by the screen that shows the domain; the loading callbacks for extra content and
     * for removal are switched separately.
     */
    public interface DomainDetailView extends BaseView {
        void onFlags(List<View> rows);

        void onMarketDomain(String unicode);

        void onRemoveDomain(String unicode);

        void onWhois(String lowercase);

        void onNewInquiry(String lowercase);

        void onSearchGoogle(String unicode);

        void onMinOffer(String formatted);

        void onFloorPrice(String formatted);

        void onLoadingExtraContent(boolean isLoading);

        void onDomainRemove(boolean bool);

        void onLoadingRemove(boolean bool);

        void onDomainListPrice(String listPrice);
    }


}
