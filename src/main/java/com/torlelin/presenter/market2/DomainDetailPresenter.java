/*
 * Shows a market domain's detail screen: registration dates, the brandable flag, parking stats,
 * Estibot values, notes counts, the last quote, and price history and inquiry counts. The
 * constructor parses the serialized MarketDomain. If it lacks a display name, the full record is
 * fetched with loadDomain; otherwise it is shown at once. loadDomain then broadcasts the loaded
 * domain and info on the RxBus, and this presenter's own observeDomainInfo picks the info up, as
 * other listeners do, to fill the notes counts and the quoted price. Network calls run on the io
 * scheduler and report to the view on the main thread, and each subscription is kept in
 * compositeSubscription.
 */
package com.torlelin.presenter.market2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.LegalNotes;
import com.torlelin.model.market.MarketDomainComposition;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.net.IDN;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

import rx.schedulers.Schedulers;

public class DomainDetailPresenter extends ApiViewModel {

    private DomainDetailView view;
    private Context context;
    /**
     * Replaced by loadDomain's result. The price history query and openPriceHistory read its id.
     */
    private MarketDomain domain;
    /**
     * Null until loadDomain succeeds or a MARKET_DOMAIN_INFO_DATA event arrives; openNotes and
     * openLegalNotes do nothing while it is null.
     */
    private MarketDomainInfo info;

    /**
     * Set by showDomainData to the display name, or to the raw domain when that is empty. Until
     * then openInquiryHistory passes an empty string.
     */
    private String domainName = "";

    public interface DomainDetailView extends BaseView {

        void onLastQuotedPrice(String quotedText);

        void onNotes(String counter, boolean enabled);

        void onNotesClick(String json, String domainName);

        void onLegalNotes(String counter, boolean enabled);

        void onLegalNotesClick(String json);

        void onCategory(CharSequence category);

        void onExpires(CharSequence expires);

        void onBrandable(CharSequence brandable);

        void onAddedToMarket(CharSequence addedToMarket);

        void onAdt(CharSequence adt);

        void onAmr(CharSequence amr);

        void onRegistrar(CharSequence registrar);

        void onPortfolio(CharSequence portfolio);

        void onGoogleName(String outlookName, String googleName);

        void onTrafficRank(CharSequence trafficRank);

        void onRevRank(CharSequence revRank);

        void onTotalRankedNames(CharSequence totalRankedNames);

        void onDomainDataLoaded();

        void onPriceHistoryCount(String count);

        void onPriceHistoryClick(int domainId);

        void onInquiryHistoryCount(String count);

        void onInquiryHistoryClick(String domain);

        void onEstibotLoad(CharSequence domain, CharSequence broadMatch, boolean valueVisibility,
                           CharSequence value, boolean estibotGroupVisibility);

    }

    private void setInfo(MarketDomainInfo info) {
        this.info = info;
    }

    private void updateUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    /**
     * Picks the named collection's result out of a market response and parses it.
     */
    private MarketQueryResponse parseQueryResponse(String collection, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection), MarketQueryResponse.class);
    }

    private void showQuotedPrice(MarketDomainInfo info) {

        // Only a positive latest quote is shown. A missing latest quote shows nothing; a present
        // one must hold a numeric string, or parseDouble throws.
        if (info.getQuotes() != null && info.getQuotes().getLatest() != null
                && Double.parseDouble(info.getQuotes().getLatest()) > 0) {

            // For a latest quote of "12.5", 12.5 goes to the US currency formatter and then into
            // the last_quoted_price string; "0" or "-3" shows nothing.
            String formatted =
                    AppUtils.getUsCurrencyFormat().
                            format(Double.parseDouble(info.getQuotes().getLatest()));

            view.onLastQuotedPrice(context.getString(R.string.last_quoted_price,
                    formatted));

        }
    }

    /**
     * A market notes count of 0 gives an empty counter, but legal notes always show their number.
     * Counts of 0 and 0 give onNotes("", false) and onLegalNotes("0", false).
     */
    private void showNotesCounts(MarketDomainInfo info) {

        boolean marketNotesEnabled = info.getNotesCount() > 0;
        boolean legalNotesEnabled = info.getLegalNotesCount() > 0;
        String marketNotesCounter = "";
        if (info.getNotesCount() > 0) {
            marketNotesCounter = String.valueOf(info.getNotesCount());
        }

        view.onNotes(marketNotesCounter, marketNotesEnabled);
        view.onLegalNotes(String.valueOf(info.getLegalNotesCount()), legalNotesEnabled);
    }

    private void showDomainData(MarketDomain domain) {

        DateTimeFormatter dtf    = AppUtils.getMonthDayYearFormatter();
        DateTime          dtOne  = new DateTime(domain.getCreatedDate());
        DateTime          dtTwo  = new DateTime(domain.getExpiryDate());
        String            added  = dtOne.toString(dtf);
        String            expD   = dtTwo.toString(dtf);
        String            yes_no = domain.isBrandable() ? context.getString(R.string.yes) : context.getString(R.string.no);

        String            estibotBroadMatchAvgCpc = domain.getEstibotBroadMatchAvgCpc();
        String            estibotExactMatch15xCpc = domain.getEstibotExactMatch15xPpc();
        // Each Estibot pair counts only when both of its values are present.
        boolean           estibotHiLow            = domain.getEstibotHi() != null && domain.getEstibotLow() != null;
        boolean           estibotBroadExact       = domain.getEstibotBroadMatchAvgCpc() != null && domain.getEstibotExactMatch15xPpc() != null;

        String            hiLow                   = null;
        // With hi 500 and low 100 the value reads "500 / 100". Otherwise it stays null and is
        // passed with visibility false.
        if (estibotHiLow) {
            hiLow = domain.getEstibotHi() + " / " + domain.getEstibotLow();
        }


        // Parking ADT and AMR go through AppUtils.roundDouble with 2 before formatting. AMR is
        // then shown as US currency and ADT as a plain number, both with medium font spans.
        double adt          = AppUtils.roundDouble(domain.getParkingStatsAdt(), 2);
        double amr          = AppUtils.roundDouble(domain.getParkingStatsAmr(), 2);

        String adtTemp      = context.getString(R.string.adt_domain_data, String.valueOf(adt));
        CharSequence adtText    = AppUtils.applyMediumFontSpans(context, adtTemp);

        String amrTemp      = context.getString(R.string.amr_domain_data,
                AppUtils.getUsCurrencyFormat().format(amr));

        CharSequence amrText    = AppUtils.applyMediumFontSpans(context, amrTemp);

        // The inquiry count is sent only when it is positive, so a zero count leaves the view as
        // it was.
        if (domain.getTotalInquiries() > 0) {
            view.onInquiryHistoryCount(String.valueOf(domain.getTotalInquiries()));
        }

        // The arguments are the exact-match value, the broad-match value, whether the hi/low pair
        // is shown, that pair's text, and whether the Estibot group is shown, which is true when
        // either pair is complete.
        view.onEstibotLoad(estibotExactMatch15xCpc, estibotBroadMatchAvgCpc, estibotHiLow, hiLow, estibotBroadExact || estibotHiLow);
        view.onCategory(domain.getCategory());
        view.onRegistrar(domain.getRegistrarName());
        view.onPortfolio(domain.getPortfolioName());
        view.onBrandable(yes_no);
        view.onExpires(expD);
        view.onAddedToMarket(added);
        view.onAdt(adtText);
        view.onAmr(amrText);

        view.onRevRank(String.valueOf(domain.getParkingStatsRankRevenue()));
        view.onTrafficRank(String.valueOf(domain.getParkingStatsRankTraffic()));
        view.onTotalRankedNames(String.valueOf(domain.getParkingStatsDomainCount()));

        domainName = TextUtils.isEmpty(domain.getDisplayDomain()) ?
                domain.getDomain() : domain.getDisplayDomain();

        // Takes the text before the first dot, so "shop.example.com" gives "shop". A name with no
        // dot makes indexOf return -1 and substring throw.
        String subDomain = domainName.substring(0, domainName.indexOf("."));

        // Both parts are converted from ASCII (Punycode) form to Unicode for display.
        view.onGoogleName(IDN.toUnicode(subDomain), IDN.toUnicode(domainName));

        view.onDomainDataLoaded();
    }

    private void loadPriceHistory() {

        String token = sessionManager.getUser().getToken();

        // Fetches page 1 with 2 rows, newest first, for this domain's id, but only the pager's
        // total entry count is used.
        MarketQuery query =
                new MarketQuery.Builder("domain_price_history_v2s")
                        .withSearch("me.domain_id", new JsonPrimitive(domain.getId()))
                        .withQueryOptions(
                                new QueryOptions.Builder()
                                        .withPage(1)
                                        .withRows(2)
                                        .withOrderList(new OrderList.Builder().withDescValue("me.created").build())
                                        .build()
                        ).build();

        // updateUser saves the response's user to the session before the result is parsed.
        Subscription sub = service.marketGeneric(token, "domain_price_history_v2s", query)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::updateUser)
                .map(marketGenericResponse -> parseQueryResponse("domain_price_history_v2s", marketGenericResponse))
                .map(MarketQueryResponse::getPager)
                .map(marketPager -> {
                    // A response without a pager counts as 0, and the filter drops 0, so the view
                    // gets a count only when some history exists.
                    if (marketPager == null) return 0;
                    return marketPager.getTotalEntries();
                })
                .filter(integer -> integer > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        view.onPriceHistoryCount(String.valueOf(integer));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

        compositeSubscription.add(sub);

    }

    public DomainDetailPresenter(String serializedDomain, Context context, DomainDetailView view) {

        // The serialized domain is parsed first, because both branches below read it.
        domain = gsonApi.fromJson(serializedDomain, MarketDomain.class);

        this.context = context;
        this.view = view;

        this.compositeSubscription = new CompositeSubscription();

        // Without a display name the domain is reloaded by loadDomain and shown when that call
        // returns; with one it is shown at once.
        if (TextUtils.isEmpty(domain.getDisplayDomain())) {
            loadDomain();
        }
        else {
            showDomainData(domain);
        }

        // Runs right away with the id parsed from serializedDomain, since loadDomain's result
        // arrives later on the main thread.
        loadPriceHistory();
        // loadDomain posts its result to the main thread, so this subscription is in place before
        // event MARKET_DOMAIN_INFO_DATA is sent.
        observeDomainInfo();
    }

    /**
     * Handles MARKET_DOMAIN_INFO_DATA events, including the one loadDomain sends. It stores info
     * on the sending thread and updates the notes counts and the quote on the main thread.
     */
    private void observeDomainInfo() {

        // Event type MARKET_DOMAIN_INFO_DATA carries the loaded MarketDomainInfo
        Subscription sub = RxBus.getDefault().toObservable()
                .filter(event -> Event.MARKET_DOMAIN_INFO_DATA == event.getType())
                .map(event -> (MarketDomainInfo) event.getData())
                .doOnNext(this::setInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketDomainInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                        // An error ends an Rx subscription, so a fresh one is made to keep
                        // receiving info events.
                        observeDomainInfo();
                    }

                    @Override
                    public void onNext(MarketDomainInfo marketDomainInfo) {
                        showNotesCounts(marketDomainInfo);
                        showQuotedPrice(marketDomainInfo);
                    }
                });

        compositeSubscription.add(sub);

    }

    public void openLegalNotes() {

        if (info == null) return;

        // Only the lawyer notes from info's attributes are sent, wrapped in a LegalNotes whose
        // first value is empty.
        String notes = info.getAttributes().getAskLawyerNotes();

        LegalNotes legalNotes = new LegalNotes("", notes);
        String serializedNotes = gsonApi.toJson(legalNotes);

        view.onLegalNotesClick(serializedNotes);
    }

    public void openNotes() {

        if (info == null) return;
        String serializedNotes = gsonApi.toJson(info.getNotes());
        // Uses the domain's raw name, not the display name kept in domainName.
        view.onNotesClick(serializedNotes, domain.getDomain());

    }

    public void openPriceHistory() {
        view.onPriceHistoryClick(domain.getId());
    }

    /**
     * Loads the full domain in one "composition" request built from three queries: the current
     * owner's record in domains with recurse 1, the same search in market_domains with withAll,
     * and partner. The domain name is lowercased for both searches.
     */
    public void loadDomain() {

        String token = sessionManager.getUser().getToken();

        MarketQuery domains = new MarketQuery.Builder("domains")
                .withRecurse(1)
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(domain.getDomain().toLowerCase()))
                .build();

        MarketQuery marketDomains = new MarketQuery.Builder("market_domains")
                .withAll()
                .withSearch("is_current_owner", new JsonPrimitive(1))
                .withSearch("domain", new JsonPrimitive(domain.getDomain().toLowerCase()))
                .build();

        MarketQuery partner = new MarketQuery.Builder("partner").build();

        MarketQuery dnsEndpoint = new MarketQuery.Builder("").build();
        dnsEndpoint.addQuery(domains);
        dnsEndpoint.addQuery(marketDomains);
        dnsEndpoint.addQuery(partner);

        Subscriber<MarketDomainComposition> subscriber = new Subscriber<MarketDomainComposition>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loadGenericError(context, e, view);
            }

            @Override
            public void onNext(MarketDomainComposition composition) {

                // If either part is missing, nothing is stored, shown or sent.
                if (composition.getMarketDomainInfo() == null || composition.getMarketDomain() == null) {
                    return;
                }
                info = composition.getMarketDomainInfo();
                domain = composition.getMarketDomain();
                // Copies the info's flags onto the domain before it is shown and sent.
                domain.setFlags(info.getFlags());

                showDomainData(domain);

                // MARKET_DOMAIN: market domain event, MARKET_DOMAIN_INFO_DATA: domain info event
                RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN, domain));
                // This info event also reaches this presenter's observeDomainInfo, which then
                // fills the notes counts and the quoted price.
                RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_INFO_DATA, info));
            }
        };

        Subscription sub = service.marketGeneric(token, "composition", dnsEndpoint)
                .subscribeOn(Schedulers.io())
                .map(new Func1<MarketGenericResponse, MarketDomainComposition>() {
                    @Override
                    public MarketDomainComposition call(MarketGenericResponse marketGenericResponse) {

                        Type domainInfoResponse =
                                new TypeToken<MarketQueryResponse<MarketDomainInfo>>() {}.getType();

                        Type domainResponse =
                                new TypeToken<MarketQueryResponse<MarketDomain>>() {}.getType();

                        // The domains result is read as MarketDomainInfo and the market_domains
                        // result as MarketDomain. Each takes the first element, or null when the
                        // list is missing or empty.
                        JsonObject domainsPre = marketGenericResponse.getMarketResult(domains.getCollection());
                        JsonObject marketDomainsPre = marketGenericResponse.getMarketResult(marketDomains.getCollection());

                        MarketQueryResponse<MarketDomainInfo> infos = gsonApi.fromJson(domainsPre, domainInfoResponse);
                        MarketDomainInfo mdf = infos.getData() != null && !infos.getData().isEmpty() ?
                                infos.getData().get(0) : null;

                        MarketQueryResponse<MarketDomain> domains = gsonApi.fromJson(marketDomainsPre, domainResponse);
                        MarketDomain md = domains.getData() != null && !domains.getData().isEmpty() ?
                                domains.getData().get(0) : null;

                        // The third argument is null; onNext reads only the domain and the info.
                        return new MarketDomainComposition(md, mdf, null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        compositeSubscription.add(sub);

    }

    public void openInquiryHistory() {
        // Lowercases the name set by showDomainData, so "Example.com" becomes "example.com".
        view.onInquiryHistoryClick(domainName.toLowerCase());
    }
}
