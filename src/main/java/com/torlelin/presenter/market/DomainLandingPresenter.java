/*
 * Drives a domain's landing-page settings screen: it holds a MarketDomainInfo and a MarketDomain,
 * pushes their state into the view, saves edits back and repairs nameservers. Both objects start
 * from JSON given to the constructor. They are replaced whenever the RxBus delivers a new
 * info/domain pair, which then repaints the view through populateView. saveDomainSettings sends a
 * domain_update command. autoFixNameservers submits a bulk nameserver change and hands the
 * returned jobs to JobStatusFetcher, which reports back through onJobsCollected, where failed jobs
 * are polled again. All subscriptions go into compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.KeywordCategory;
import com.torlelin.model.market.LandingType;
import com.torlelin.model.market.MarketDomainInfo;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DomainLandingPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    public interface DomainLandingView extends BaseView {

        void onLoading(boolean status);

        void onLoadingAutoFix(boolean status);

        void onResult(boolean status);

        void onPPCParking();

        void onSalesForm();

        void onAffiliatePlus();

        void onKeywordCheckedChanged(boolean isEnabled);

        void onAffiliatePlusCheckedChanged(boolean isEnabled);

        void onSalesBannerCheckedChanged(boolean isEnabled);

        void onBannerLink(String link);

        void onBannerText(String text);

        void onLandingPage(boolean isEnabled);

        void onCategories(List<KeywordCategory> categories);

        void onInvalidNameServers(boolean status, boolean isLocal);

        void onCategory(String category);

        void onSubCategory(String subCategory);

        void onSubcategoryChanged(List<String> subCategories);

    }


    private DomainLandingView view;

    private Context context;

    /**
     * Asset text read once in the constructor and parsed again on every populateView call.
     */
    private final String categoriesJson;

    /**
     * TypeToken keeps the generic List<KeywordCategory> type that a plain class literal would
     * lose, so Gson builds KeywordCategory items rather than maps.
     */
    private final Type categoryListType;

    /**
     * Replaced on every fetch round; the newest fetcher reports to this presenter as its
     * JobResultListener.
     */
    private JobStatusFetcher jobRunner;

    private MarketDomainInfo domainInfo;

    private MarketDomain domain;

    public DomainLandingPresenter(Context context, String domainInfoJson,
                                  String domainJson, DomainLandingView view) {
        this.context = context;
        this.domainInfo = gsonApi.fromJson(domainInfoJson, MarketDomainInfo.class);
        this.domain = gsonApi.fromJson(domainJson, MarketDomain.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        this.categoriesJson = AppUtils.readAssetFile("domain_categories.json");
        this.categoryListType = new TypeToken<List<KeywordCategory>>() {
        }.getType();
        // The constructor does not call populateView itself; the view is filled only by an
        // explicit populateView call or by the next bus pair.
        subscribeToUpdates();
    }

    private JsonObject extractJson(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), JsonObject.class);
    }

    /**
     * zip pairs the n-th info event with the n-th domain event, so an info event alone waits until
     * a domain event arrives, and both fields are swapped together before the repaint. No
     * observeOn is applied, so populateView runs on whichever thread sent the event that completes
     * the pair.
     */
    private void subscribeToUpdates() {
        // Type MARKET_DOMAIN_INFO_DATA events must carry a MarketDomainInfo and type MARKET_DOMAIN events a MarketDomain, or the
        // casts throw and end the subscription.
        Subscription subscription = Observable.zip(RxBus.getDefault().toObservable()
                        .filter(event -> Event.MARKET_DOMAIN_INFO_DATA == event.getType())
                        .map(event -> (MarketDomainInfo) event.getData())
                , RxBus.getDefault().toObservable()
                        .filter(event -> Event.MARKET_DOMAIN == event.getType())
                        .map(event -> (MarketDomain) event.getData()), new Func2<MarketDomainInfo, MarketDomain, Boolean>() {
                    @Override
                    public Boolean call(MarketDomainInfo domainInfo, MarketDomain domain) {
                        DomainLandingPresenter.this.domainInfo = domainInfo;
                        DomainLandingPresenter.this.domain = domain;
                        return true;
                    }
                }).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        populateView();
                    }
                });


        compositeSubscription.add(subscription);
    }


    /**
     * Runs through the Handler in populateView, so it reads domainInfo as it stands when the delay
     * expires, not when it was scheduled.
     */
    private void loadSubCategory() {
        view.onSubCategory(domainInfo.getSubCategory());
    }

    /**
     * Switching on a String needs a non-null value; any value other than the three LandingType
     * constants leaves the view untouched.
     */
    public void handleLandingPage(final String landingPageType) {
        switch (landingPageType) {
            case LandingType.PPC_PARKING:
                view.onPPCParking();
                break;
            case LandingType.SALES_FORM:
                view.onSalesForm();
                break;
            case LandingType.AFFILIATE_PLUS:
                view.onAffiliatePlus();
                break;
        }
    }

    public void notifySubcategoryChanged(List<String> list) {
        view.onSubcategoryChanged(list);
    }


    public void autoFixNameservers() {
        view.onLoadingAutoFix(true);
        // The settings' nameserver list is serialized with Gson and parsed back as a JsonArray, so
        // it must serialize to a JSON array or getAsJsonArray throws.
        String nameservers = TorlelinApi.getGson()
                .toJson(SystemSettingsManager.getInstance().getSettings().getMarketNameservers());

        JsonObject nameObject = new JsonObject();
        nameObject.add("nameservers", new JsonParser().parse(nameservers).getAsJsonArray());

        List<String> domainsList = new ArrayList<>();
        // Only this one domain's public id goes into the bulk request, as a string.
        domainsList.add(String.valueOf(domain.getPublicDomainId()));

        String token = SessionManager.getInstance().getUser().getToken();

        Subscription subscription = service.bulkRegDomainsRx(token, new BulkRegDomainsChange(nameObject, domainsList))
                .subscribeOn(Schedulers.io())
                .map(BulkRegDomainsResponse::getJobs)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Job>>() {
                    // The auto-fix spinner is not cleared here; only onError or a job round with
                    // no failures in onJobsCollected turns it off.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingAutoFix(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Job> jobs) {
                        // Each batch of returned jobs gets a new fetcher, which later calls
                        // onJobsCollected on this presenter.
                        jobRunner = new JobStatusFetcher(jobs, DomainLandingPresenter.this);
                        jobRunner.fetchJobs();
                    }
                });

        compositeSubscription.add(subscription);
    }

    public void saveDomainSettings(final String landingPageType, final String category,
                                   final String subCategory, final String salesBannerLink,
                                   final String salesBannerText, final boolean isLandingPage,
                                   final boolean isKeywordLock, final boolean isForSaleBanner,
                                   final boolean isUapAdvertise) {
        view.onLoading(true);

        JsonObject object = new JsonObject();
        JsonObject domainConfig = new JsonObject();
        // With the landing page off, only parking_disable=1 is sent and the other settings are
        // left out. Example: isLandingPage true, isKeywordLock true and isForSaleBanner false give
        // parking_disable 0, keyword_lock 1, uap_advertise 0, for_sale_banner 0, landing_page_type
        // and the lowercased category and sub_category, but no banner fields.
        if (!isLandingPage) {
            domainConfig.addProperty("parking_disable", 1);
        } else {

            domainConfig.addProperty("parking_disable", 0);

            domainConfig.addProperty("keyword_lock", isKeywordLock ? 1 : 0);

            domainConfig.addProperty("uap_advertise", isUapAdvertise ? 1 : 0);

            domainConfig.addProperty("for_sale_banner", isForSaleBanner ? 1 : 0);

            domainConfig.addProperty("landing_page_type", landingPageType);

            if (isKeywordLock) {
                // category and subCategory must be non-null whenever isKeywordLock is true.
                domainConfig.addProperty("category", category.toLowerCase());
                domainConfig.addProperty("sub_category", subCategory.toLowerCase());
            }

            if (isForSaleBanner) {
                domainConfig.addProperty("sales_banner_link", salesBannerLink);
                domainConfig.addProperty("sales_banner_text", salesBannerText);
            }
        }
        // The display domain is lowercased with Locale.ROOT so the result does not depend on the
        // device language.
        object.addProperty("domain", domainInfo.getDisplayDomain().toLowerCase(Locale.ROOT));
        object.add("update", domainConfig);

        String command = "domain_update";
        String token = sessionManager.getUser().getToken();
        Subscription subscription = service
                .dnsEndpoint(token, command, new DnsEndpointRequest(object, command))
                .subscribeOn(Schedulers.io())
                .map(dnsResponse -> extractJson(dnsResponse))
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
                    public void onNext(JsonObject jsonObject) {
                        // Success means the data field parsed to a non-null JsonObject; its
                        // contents are not inspected.
                        view.onResult(jsonObject != null);
                    }
                });

        compositeSubscription.add(subscription);
    }

    @Override
    public void onJobsCollected(List<Job> remainingJobs,
                                List<Job> successfulJobs,
                                List<Job> failedJobs) {
        // An empty failed list means every job succeeded: event MARKET_DOMAIN_REFRESH is broadcast and the spinner
        // cleared. remainingJobs is not consulted.
        if (failedJobs.isEmpty()) {
            RxBus.getDefault().send(new Event(Event.MARKET_DOMAIN_REFRESH));
            view.onLoadingAutoFix(false);
            return;
        }

        // take(1) keeps only the first failed job, so onNext runs once; delay waits 300 ms on
        // RxJava's computation scheduler before the retry starts on the main thread.
        Subscription subscription = Observable.from(failedJobs)
                .take(1)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Job>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Job job) {
                        // The retry covers the whole failedJobs list, not just the job emitted,
                        // and passes 5 as the fetcher's first argument.
                        jobRunner = new JobStatusFetcher(5, failedJobs, DomainLandingPresenter.this);
                        jobRunner.fetchJobs();
                    }
                });

        compositeSubscription.add(subscription);
    }

    @Override
    public void onRetryLimitReached() {

    }

    public void populateView() {
        List<KeywordCategory> categories = gsonApi.fromJson(categoriesJson, categoryListType);

        // The landing-page switch shows the inverse of parking_disable, matching
        // saveDomainSettings, which writes 0 when the page is enabled.
        view.onLandingPage(!domainInfo.isParkingDisable());
        view.onCategories(categories);

        view.onKeywordCheckedChanged(domainInfo.isKeywordLock());

        view.onAffiliatePlusCheckedChanged(domainInfo.isUapAdvertise());

        view.onSalesBannerCheckedChanged(domainInfo.isForSaleBanner());
        view.onBannerLink(domainInfo.getSalesBannerLink());
        view.onBannerText(domainInfo.getSalesBannerText());

        // Nameservers count as valid only when they equal, ignoring case, the exact string
        // "ns1.parking.example ns2.parking.example". A null or empty value, the reverse order or a
        // different separator all flag them as invalid.
        boolean invalidNS = TextUtils.isEmpty(domain.getNameservers()) ||
                !domain.getNameservers().equalsIgnoreCase("ns1.parking.example ns2.parking.example");
        view.onInvalidNameServers(invalidNS, domain.isLocal());

        if (!TextUtils.isEmpty(domainInfo.getCategory())) {
            view.onCategory(domainInfo.getCategory());
        }

        // new Handler() binds to the calling thread's Looper, so populateView must be called on a
        // thread that has one, such as the main thread.
        if (!TextUtils.isEmpty(domainInfo.getSubCategory())) {
            // Set the sub-category shortly after the category
            new Handler().postDelayed(this::loadSubCategory, 200);
        }

        handleLandingPage(domainInfo.getLandingPageType());
    }

}
