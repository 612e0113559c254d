/*
 * Loads and shows the state of one registered domain: the domain record, system settings, email
 * and postboard product status and market listing are fetched together and zipped, stored in
 * fields, and pushed to a DomainDetailsView through bindDetails. Toggling auto-renew, transfer
 * lock or WHOIS privacy sends a bulk change, files the returned jobs in a list per option and
 * polls them with JobStatusFetcher, which reports back through onJobsCollected until nothing is in
 * progress; a full reload follows once every submission has drained. Bus events and a two-second
 * market pending poll also lead back into bindDetails. Requests are made on the io scheduler and
 * reported on the main thread, and their subscriptions are kept in two composites that
 * unsubscribeAll ends together.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.manager.ManageFilterStore;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.SystemSettingsManager;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.Address;
import com.torlelin.model.AdvancedFilters;
import com.torlelin.model.ApiError;
import com.torlelin.model.BulkRegDomainsChange;
import com.torlelin.model.BulkRegDomainsResponse;
import com.torlelin.model.Contact;
import com.torlelin.model.Domain;
import com.torlelin.model.DomainRequirements;
import com.torlelin.model.Event;
import com.torlelin.model.FilterValue;
import com.torlelin.model.Job;
import com.torlelin.model.PaginatedGlobalDomainsResponse;
import com.torlelin.model.PaginationHeader;
import com.torlelin.model.RegisteredDomain;
import com.torlelin.model.RegisteredDomainDetails;
import com.torlelin.model.RxBus;
import com.torlelin.model.SystemSettings;
import com.torlelin.model.VerificationStatus;
import com.torlelin.model.email.DnsChanges;
import com.torlelin.model.email.ProductStatusResponse;
import com.torlelin.model.email.Service;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.ValidateDomainsResponse;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.network.RetrofitException;
import com.torlelin.network.TorlelinApi;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.net.IDN;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.base.BaseDateTime;

import rx.schedulers.Schedulers;

/**
 * Extends ApiViewModel for the service, gson, session, preference and data holder members used
 * below, and implements the job listener so each JobStatusFetcher it creates can report results
 * back here.
 */
public class DomainDetailsPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {
    private String domainName;
    private DomainDetailsView view;
    /**
     * Jobs returned per option; notifyJobResult matches polled job ids against these lists to
     * choose which view callback gets the outcome. The lists are only appended to, so ids from
     * earlier submissions stay mapped to their option.
     */
    private List<Job> renewJobs = new ArrayList<>();
    private List<Job> transferJobs = new ArrayList<>();
    private List<Job> whoisJobs = new ArrayList<>();
    /**
     * A value of -1 means the id is not known yet, in which case fetchDomainDetails looks the
     * domain up by name; it is then overwritten with the id of the fetched record.
     */
    private int regDomainId;
    /**
     * Read once in the constructor and used by the three toggle methods; the other requests read a
     * fresh token from the session each time.
     */
    private String token;

    private RegisteredDomainDetails details;
    private RegisteredDomain registeredDomain;
    /**
     * Number of bulk submissions still outstanding: raised before each submission, lowered when
     * that submission fails or when a poll reports no job in progress. A reload happens only when
     * it reaches zero.
     */
    private int pendingJobs;
    /**
     * Holds only the market pending poll, kept apart from the inherited compositeSubscription so
     * checkPendingMarket can cancel and restart the poll without ending other requests.
     */
    private CompositeSubscription subscriptions;

    private JobStatusFetcher jobPoller;
    /**
     * Null until a market poll first sees this domain among the pending domains, then true.
     * bindDetails starts a poll only while it is null, and a finished poll marks the domain listed
     * only when it is non-null.
     */
    private Boolean marketPending;
    private String unicodeName;
    private ProductStatusResponse emailStatus;
    private ProductStatusResponse postboardStatus;
    /**
     * The newest one-shot timer scheduled by onJobsCollected to re-poll jobs still in progress;
     * cancelTimer stops it.
     */
    private Timer pollTimer;
    private Context context;
    /**
     * Built in bindDetails when the details carry a cnnic extension, and handed to the
     * requirements screen through the data holder in onRequirementsClick.
     */
    private VerificationStatus verificationStatus;

    /**
     * Callbacks through which the presenter pushes derived values and loading states; the
     * presenter never reads anything back from the view.
     */
    public interface DomainDetailsView extends BaseView {
        void onExpiredDomain();

        void onProxiedDomain();

        void onMarketListed(boolean isListed);

        void onPendingAddMarket(boolean isPending);

        void onDomainNameLoad(String name);

        void onRegistrantCentricLoad(String name);

        void onTransferLockChanged(boolean isLocked);

        void onAutoRenewChanged(boolean isRenewed);

        void onWhoIsChanged(boolean isWhoIs);

        void onTransferLockUnsupported();

        void onWhoisUnsupported();

        void onWhoisLoading(boolean loading);

        void onWhoisLoadingResult(boolean success, String msg);

        void onRenewLoading(boolean loading);

        void onRenewLoadingResult(boolean success, String msg);

        void onTransferLoading(boolean loading);

        void onTransferLoadingResult(boolean success, String msg);

        void onPostboard(boolean showPostboard);

        void onMailboxes(boolean showMailboxes, boolean showEmailBanner, String emailText, boolean changesRequired);

        void onRegisteredDateLoad(String date);

        void onUpdatedDateLoad(String date);

        void onExpiringDateLoad(String date);

        void onDetailsLoaded(boolean success, String errorMessage);

        void onLoading(boolean loading);

        void onPostboardDetail(String key);

        void onEmailAccountsDetail(String key);

        void onUnverifiedRegistrant(boolean isVerified, CharSequence verificationDescription, int id, CharSequence email);

        void onContactVerificationEmailSent(int contactId, String email);

        void onDomainsValidate(String dataKey, boolean hasConflict);

        void onAccountTransferInProcess(boolean inProcess, String email);

        void onDomainVerification(String title, String description);
    }

    /**
     * The optional tmpDetails JSON is parsed into registeredDomain before any request, so a first
     * loadAllDetails can already take the proxied path for a domain known to be proxied.
     */
    public DomainDetailsPresenter(Context context, String tmpDetails, int regDomainId, String domainName, DomainDetailsView view) {
        this.domainName = domainName;
        this.context = context;
        this.regDomainId = regDomainId;
        this.view = view;

        //noinspection ConstantConditions
        token = SessionManager.getInstance().refreshUser().getToken();
        // IDN.toUnicode turns an ASCII-compatible encoded name into its Unicode form; the name is
        // lowercased first, and unicodeName is later used for the market search and the postboard
        // hand-off.
        unicodeName = IDN.toUnicode(domainName.toLowerCase());

        if (!TextUtils.isEmpty(tmpDetails)) {
            registeredDomain = gsonApi.fromJson(tmpDetails, RegisteredDomain.class);
        }

        view.onDomainNameLoad(unicodeName.toLowerCase());
        // Both composites must exist before subscribeToRxBus runs, since it adds its two bus
        // subscriptions to compositeSubscription.
        compositeSubscription = new CompositeSubscription();
        subscriptions = new CompositeSubscription();
        subscribeToRxBus();
    }

    private void validateDomains(List<String> domains) {
        view.onLoading(true);

        Subscription subscription = Observable.from(domains)
                .subscribeOn(Schedulers.io())
                .toList()
                .map(this::toDomainList)
                .flatMap(new Func1<JsonArray, Observable<ValidateDomainsResponse>>() {
                    private ValidateDomainsResponse toValidateResponse(BaseDnsEndpointResponseObject object) {
                        return gsonApi.fromJson(object.getData(), ValidateDomainsResponse.class);
                    }

                    @Override
                    public Observable<ValidateDomainsResponse> call(JsonArray domains) {
                        if (domains.size() == 0) {
                            return Observable.empty();
                        }

                        JsonObject jsonBody = new JsonObject();
                        jsonBody.add("domains", domains);

                        // A fresh session token is read when the request is built, not the token
                        // captured in the constructor.
                        String token = sessionManager.refreshUser().getToken();
                        return service.dnsEndpoint(token, "validate_domains", new DnsEndpointRequest(jsonBody, "validate_domains"))
                                .subscribeOn(Schedulers.io())
                                .map(o -> toValidateResponse(o))
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValidateDomainsResponse>() {
                    @Override
                    public void onCompleted() {
                        // Loading ends on completion rather than in onNext, so it also ends when
                        // an empty list sent no request at all.
                        view.onLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(ValidateDomainsResponse validateDomainsResponse) {
                        view.onDomainsValidate(gsonApi.toJson(validateDomainsResponse.getDomains()), validateDomainsResponse.hasConflict());
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Routes a polled job's outcome to the matching switch: an id found in several lists fires
     * each matching callback, and an id in none fires nothing.
     */
    private void notifyJobResult(int id, boolean completed, String reason) {

        for (Job job : whoisJobs) {
            if (job.getId() == id) {
                view.onWhoisLoadingResult(completed, reason);
            }
        }

        for (Job job : renewJobs) {
            if (job.getId() == id) {
                view.onRenewLoadingResult(completed, reason);
            }
        }

        for (Job job : transferJobs) {
            if (job.getId() == id) {
                view.onTransferLoadingResult(completed, reason);
            }
        }
    }

    /**
     * Only builds the request for the domain's email products; the public no-argument
     * fetchEmailStatus further down is a different method that hands already loaded status to the
     * email screen.
     */
    private Observable<ProductStatusResponse> fetchEmailStatus(String domainName) {
        String token = sessionManager.refreshUser().getToken();
        return service.domainEmails(token, domainName);
    }

    /**
     * Searches the given collection for a listing of this domain that the current user owns and
     * whose status is available, asking for one row of page one, since a single match is enough to
     * mark the domain listed. Each condition is an object of the form {"=": [value]}, so
     * is_current_owner becomes {"=": [1]} and status becomes {"=": ["available"]}.
     */
    private MarketQuery buildMarketQuery(String collection) {

        JsonObject jsonIsOwner = new JsonObject();
        JsonObject jsonStatus = new JsonObject();

        JsonArray jsonTrue = new JsonArray();
        jsonTrue.add(1);
        jsonIsOwner.add("=", jsonTrue);

        JsonArray jsonAvailable = new JsonArray();
        jsonAvailable.add("available");
        jsonStatus.add("=", jsonAvailable);

        return new MarketQuery.Builder(collection)
                .withSearch("me.is_current_owner", jsonIsOwner)
                .withSearch("me.status", jsonStatus)
                .withSearch("me.domain", new JsonParser().parse(unicodeName.toLowerCase()))
                .withQueryOptions(new QueryOptions.Builder()
                        .withRows(1)
                        .withPage(1)
                        .build())
                .build();
    }

    /**
     * Sends an arbitrary JSON change for this domain through the bulk endpoint and polls the jobs
     * it returns; option only selects the job list and the loading callbacks. Unlike
     * submitBulkFlagChange, a failed request here also calls reloadDetailsRetryable to refetch the
     * details.
     */
    private void submitBulkChange(String token, List<String> domains, String option, JsonObject bulkData) {
        // The response cache is cleared before the change so the reload that follows the finished
        // jobs does not get a cached, outdated response.
        clearApiCache();
        // Counted before the request so that a poll from another submission cannot bring the count
        // to zero and reload while this one is still in flight.
        pendingJobs++;

        // Callers pass a new empty list, so the change targets only this domain; for regDomainId
        // 1234 the list is ["1234"].
        domains.add(String.valueOf(regDomainId));

        Subscription subscription = service.bulkRegDomainsRx(token, new BulkRegDomainsChange(bulkData, domains)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BulkRegDomainsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Balances the increment above, since a failed submission returns no jobs
                        // to poll and would otherwise hold the count above zero for good.
                        pendingJobs--;

                        reloadDetailsRetryable();

                        if (e instanceof RetrofitException) {
                            RetrofitException ex = (RetrofitException) e;

                            ApiError apiError = AppUtils.parseApiError(ex.getResponse());

                            try {
                                // The error body is read once as message strings and once as keys;
                                // errors.get(0) throws when there are no messages, and the catch
                                // then shows the exception's own message instead.
                                List<Object> errors = AppUtils.extractStrings(apiError.getErrors().toString());
                                List<Object> entities = AppUtils.parseJsonKeys(apiError.getErrors().toString());
                                String errorString = errors.get(0).toString();

                                // A urc or whois_privacy key returns at once, so the option switch
                                // below is skipped and only the WHOIS failure callback is sent.
                                // For example, a whois_privacy key with the message "not allowed"
                                // shows the formatted unsupported-privacy text containing "not
                                // allowed".
                                for (int i = 0; i < entities.size(); i++) {
                                    if ("urc".equalsIgnoreCase(entities.get(i).toString())) {
                                        view.onRegistrantCentricLoad(details.getName());
                                        view.onWhoisLoadingResult(false, "");
                                        return;
                                    } else if ("whois_privacy".equalsIgnoreCase(entities.get(i).toString())) {
                                        view.onWhoisLoadingResult(false, "");
                                        view.onGenericError(context.getString(R.string.domain_names_do_not_support_privacy_link_at_this_time, errorString));
                                        return;
                                    }
                                }

                                view.onGenericError(errorString);
                            } catch (Exception parseError) {
                                view.onGenericError(ex.getMessage());
                            }
                        }

                        // Reached for any other error, including ones that are not
                        // RetrofitException, and resets the loading state of the switch that was
                        // changed; an option outside these three resets nothing.
                        switch (option) {
                            case "whois_privacy":
                                view.onWhoisLoadingResult(false, "");
                                break;
                            case "transfer_locked":
                                view.onTransferLoadingResult(false, "");
                                break;
                            case "autorenew":
                                view.onRenewLoadingResult(false, "");
                                break;
                        }
                    }

                    @Override
                    public void onNext(BulkRegDomainsResponse bulkRegDomainsResponse) {
                        // Jobs are filed under their option before polling starts, so results
                        // arriving in onJobsCollected can be routed by id.
                        List<Job> jobList = bulkRegDomainsResponse.getJobs();
                        switch (option) {
                            case "whois_privacy":
                                whoisJobs.addAll(jobList);
                                break;
                            case "transfer_locked":
                                transferJobs.addAll(jobList);
                                break;
                            case "autorenew":
                                renewJobs.addAll(jobList);
                                break;
                        }

                        // Each submission gets its own fetcher, and the field keeps only the
                        // newest one.
                        jobPoller = new JobStatusFetcher(jobList, DomainDetailsPresenter.this);
                        jobPoller.fetchJobs();
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Same flow as submitBulkChange, but the body is a single boolean named by option, so option
     * "autorenew" with true sends {"autorenew": true}, and a failed request does not refetch the
     * details.
     */
    private void submitBulkFlagChange(String token, List<String> domains, String option, boolean enabled) {
        clearApiCache();
        pendingJobs++;

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty(option, enabled);

        domains.add(String.valueOf(regDomainId));

        Subscription subscription = service.bulkRegDomainsRx(token, new BulkRegDomainsChange(jsonData, domains)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BulkRegDomainsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pendingJobs--;
                        if (e instanceof RetrofitException) {
                            RetrofitException ex = (RetrofitException) e;
                            ApiError apiError = AppUtils.parseApiError(ex.getResponse());

                            try {
                                List<Object> errors = AppUtils.extractStrings(apiError.getErrors().toString());
                                List<Object> entities = AppUtils.parseJsonKeys(apiError.getErrors().toString());
                                String errorString = errors.get(0).toString();

                                for (int i = 0; i < entities.size(); i++) {
                                    if ("urc".equalsIgnoreCase(entities.get(i).toString())) {
                                        view.onRegistrantCentricLoad(details.getName());
                                        view.onWhoisLoadingResult(false, "");
                                        return;
                                    } else if ("whois_privacy".equalsIgnoreCase(entities.get(i).toString())) {
                                        view.onWhoisLoadingResult(false, "");
                                        view.onGenericError(context.getString(R.string.domain_names_do_not_support_privacy_link_at_this_time, errorString));
                                        return;
                                    }
                                }

                                view.onGenericError(errorString);
                            } catch (Exception parseError) {
                                view.onGenericError(ex.getMessage());
                            }
                        }

                        switch (option) {
                            case "whois_privacy":
                                view.onWhoisLoadingResult(false, "");
                                break;
                            case "transfer_locked":
                                view.onTransferLoadingResult(false, "");
                                break;
                            case "autorenew":
                                view.onRenewLoadingResult(false, "");
                                break;
                        }
                    }

                    @Override
                    public void onNext(BulkRegDomainsResponse bulkRegDomainsResponse) {
                        List<Job> jobList = bulkRegDomainsResponse.getJobs();
                        switch (option) {
                            case "whois_privacy":
                                whoisJobs.addAll(jobList);
                                break;
                            case "transfer_locked":
                                transferJobs.addAll(jobList);
                                break;
                            case "autorenew":
                                renewJobs.addAll(jobList);
                                break;
                        }

                        jobPoller = new JobStatusFetcher(jobList, DomainDetailsPresenter.this);
                        jobPoller.fetchJobs();

                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Looks the domain up in the global domains list with an equality filter, then fetches the
     * full details of the first match. With regDomainId 42 the filter is reg_domain_id = ["42"];
     * with -1 and "example.com" it is name = ["example.com"]. The search query is set to the
     * domain name in both cases.
     */
    private Observable<RegisteredDomainDetails> fetchDomainDetails(String token, String domain) {
        PaginationHeader header = ManageFilterStore.getInstance().getPaginationHeader(1, 1);
        List<FilterValue> filterValues = new ArrayList<>();
        List<String> domainOrId = new ArrayList<>();
        domainOrId.add(regDomainId != -1 ? String.valueOf(regDomainId) : domain);

        filterValues.add(new FilterValue(FilterValue.COMPARISON_EQUAL, domainOrId));
        String filter = regDomainId != -1 ? "reg_domain_id" : "name";
        AdvancedFilters.GlobalFilter masterFilter = new AdvancedFilters.GlobalFilter(filter, filterValues);

        header.getAdvancedFilters().getGlobalFilters().add(masterFilter);
        header.setQuery(domain);

        return service.globalDomainsRx(token, header)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<PaginatedGlobalDomainsResponse, Observable<RegisteredDomain>>() {
                    @Override
                    public Observable<RegisteredDomain> call(PaginatedGlobalDomainsResponse response) {
                        return Observable.from(response.getGlobalDomains().getRegisteredDomains().get(0));
                    }
                })
                .defaultIfEmpty(null)
                .flatMap(new Func1<RegisteredDomain, Observable<RegisteredDomainDetails>>() {
                    @Override
                    public Observable<RegisteredDomainDetails> call(RegisteredDomain registeredDomain) {
                        // Stores the matched record and its id as a side effect.
                        // applyDetailsAndStatus relies on this field, and it is set in time
                        // because the zip in loadAllDetails can only combine after this observable
                        // has emitted the details.
                        DomainDetailsPresenter.this.registeredDomain = registeredDomain;
                        regDomainId = DomainDetailsPresenter.this.registeredDomain.getRegDomainId();
                        // Passes false for both flags, whereas reloadDetailsRetryable passes true
                        // for them.
                        return service.regDomainDetailsRx(token, false, false, DomainDetailsPresenter.this.registeredDomain.getRegDomainId());
                    }
                });
    }

    /**
     * Replaces the stored details, attaches the presenter's registeredDomain record so later reads
     * through details.getRegisteredDomain() reach it, and rebinds the whole view.
     */
    private void applyDetails(RegisteredDomainDetails details) {
        this.details = details;
        details.setRegisteredDomain(registeredDomain);
        bindDetails();
    }

    /**
     * Returns the text from the last dot to the end, dot included, so "shop.example.cn" gives
     * ".cn". The name must contain a dot: lastIndexOf returns -1 otherwise and substring(-1, ...)
     * throws.
     */
    private String getTld() {
        int indexDot = domainName.lastIndexOf(".");
        int lengthDomain = domainName.length();
        return domainName.substring(indexDot, lengthDomain);
    }

    /**
     * In RxJava 1 an unsubscribed CompositeSubscription unsubscribes anything added to it later,
     * so after this call a new composite has to be created before the next poll, as
     * checkPendingMarket does.
     */
    private void clearPendingMarketCheck() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    /**
     * True only when both the transfer job id and the target email are non-empty; details and its
     * registeredDomain must already be set.
     */
    private boolean hasAccountTransfer() {
        return !TextUtils.isEmpty(details.getRegisteredDomain().getAccountTransferJobId())
                && !TextUtils.isEmpty(details.getRegisteredDomain().getAccountTransferToEmail());
    }

    /**
     * Bus events of type ADD_DOMAINS_MARKET_FINISHED restart the pending-market check, and types REGISTERED_DOMAIN_UPDATE or EMAIL_CANCELED reload
     * everything. Both subscriptions live in compositeSubscription, so unsubscribeAll ends them.
     */
    private void subscribeToRxBus() {
        Subscription domainDetailsSubs = RxBus.getDefault().toObservable()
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
                        checkPendingMarket();
                    }
                });

        Subscription reloadSubs = RxBus.getDefault().toObservable()
                .filter(event -> Event.REGISTERED_DOMAIN_UPDATE == event.getType() || Event.EMAIL_CANCELED == event.getType())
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
                        reloadDetails();
                    }
                });

        compositeSubscription.add(domainDetailsSubs);
        compositeSubscription.add(reloadSubs);
    }

    /**
     * Saves the loaded email product status in the data holder under hashCode, blocking the io
     * thread until it is stored, and wraps the result for the chain in fetchEmailStatus.
     */
    private Observable loadEmailAccounts(String hashCode, String domainName) {
        return Observable.just(dataHolder.saveBlocking(context, hashCode, emailStatus));
    }

    /**
     * Keeps the market user sent back with each market response in the session.
     */
    private void saveUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    /**
     * Reads the result object for the collection from the generic response and maps it with Gson,
     * using a TypeToken so the MarketDomain item type is known to Gson despite generic erasure.
     */
    private MarketQueryResponse parseMarketQuery(String collection, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection),
                new TypeToken<MarketQueryResponse<MarketDomain>>() {
                }.getType());
    }

    /**
     * Saves unicodeName under hashCode for the postboard screen, whatever string is passed as
     * domainName.
     */
    private Observable saveDomainName(String hashCode, String domainName) {
        return Observable.just(dataHolder.saveBlocking(context, hashCode, unicodeName));
    }

    /**
     * Combiner for the zip in loadAllDetails, running on a background thread before bindDetails is
     * called on the main thread. It stores the system settings globally, keeps the email and
     * postboard status, and attaches the registeredDomain set by fetchDomainDetails to the
     * details. A non-empty market result marks the domain listed on the presenter's record and on
     * the one reached through details; with the market off the list is empty, so it is marked
     * unlisted. The result is always true.
     */
    private Boolean applyDetailsAndStatus(SystemSettings systemSettings, RegisteredDomainDetails details, ProductStatusResponse statusResponse,
            ProductStatusResponse postboardResponse, List<MarketDomain> marketDomains) {
        SystemSettingsManager.getInstance().setSettings(systemSettings);
        emailStatus = statusResponse;
        postboardStatus = postboardResponse;
        this.details = details;
        this.details.setRegisteredDomain(registeredDomain);

        boolean isListed = !marketDomains.isEmpty();
        registeredDomain.setMarketListed(isListed);
        this.details.getRegisteredDomain().setMarketListed(isListed);
        return true;
    }

    /**
     * Saves the Unicode domain name under this presenter's hash-code key on an io thread, then
     * hands the view that key so the postboard screen can read the name back from the data holder.
     */
    public void loadPostboardDetail() {
        String hashCode = String.valueOf(super.hashCode());
        Subscription subscription = Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(o -> saveDomainName(hashCode, o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Long o) {
                        view.onPostboardDetail(hashCode);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * The renew loader is shown first and is cleared by onRenewLoadingResult, either from the
     * failure path or from the polled job result.
     */
    public void setAutoRenew(boolean autoRenew) {
        view.onRenewLoading(true);
        submitBulkFlagChange(token, new ArrayList<>(), "autorenew", autoRenew);
    }

    /**
     * Serializes the list with Gson; a List becomes a JSON array in Gson's tree, so getAsJsonArray
     * succeeds for list input.
     */
    private JsonArray toDomainList(List data) {
        return gsonApi.toJsonTree(data).getAsJsonArray();
    }

    private void updateMailboxes() {
        DomainDetailsPresenter.this.view.onPostboard(postboardStatus != null && postboardStatus.getStatus() != null);
        // Without loaded email status or a services list, only the postboard state is updated and
        // the mailbox row is left as it was.
        if (emailStatus == null || emailStatus.getServices() == null) {
            return;
        }

        List<Service> serviceList = new ArrayList<>();
        for (Service service : emailStatus.getServices()) {
            if ("email".equals(service.getProductTypeName())) {
                serviceList.add(service);
            }
        }

        // With two services of product type email and one of another type, mailboxes is 2, the
        // plural text is built for 2, the mailbox row shows and the banner stays hidden.
        int mailboxes = serviceList.size();
        String emailsAmount = context.getResources().getQuantityString(R.plurals.emails_associated, mailboxes, mailboxes);
        // A saved value under domain_email_banner_ plus the domain name suppresses the banner for
        // that domain.
        String value = pref.getString("domain_email_banner_" + domainName);

        // A null verification flag counts as unverified, so the banner needs a saved value absent,
        // no email mailboxes and a verified registrant name.
        boolean isVerified = registeredDomain.getRegistrantNameVerified() != null ? registeredDomain.getRegistrantNameVerified() : false;
        boolean showBanner = TextUtils.isEmpty(value) && serviceList.isEmpty() && isVerified;

        DnsChanges dnsChanges = emailStatus.getDnsChanges();
        // Changes are required when either the DNS changes flag or the name server changes flag is
        // true; a null flag counts as false.
        boolean changesRequired = (dnsChanges != null && dnsChanges.getChangesRequired() != null
                && dnsChanges.getChangesRequired()) || (emailStatus.getNsChangesRequired() != null && emailStatus.getNsChangesRequired());
        view.onMailboxes(!serviceList.isEmpty(), showBanner, emailsAmount, changesRequired);
        if (emailStatus.getStatus() != null) {
            view.onPostboard(true);
        }
    }

    /**
     * The details are posted as an event of type REGISTERED_DOMAIN_UPDATE_CONFIG on both EventBus and RxBus, so subscribers on
     * either bus get them.
     */
    private void bindDetails() {
        EventBus.getDefault().post(new Event(Event.REGISTERED_DOMAIN_UPDATE_CONFIG, details));
        RxBus.getDefault().send(new Event(Event.REGISTERED_DOMAIN_UPDATE_CONFIG, details));

        // Without an expiry date the fallback is now plus one day, so daysBetween gives 1 and the
        // domain does not count as expired.
        DateTime now = new DateTime().plusDays(1);
        DateTime expiryDate = details.getExpiryDateString() != null
                ? new DateTime(AppUtils.getDateTimeFormatter().parseDateTime(details.getExpiryDateString())) : now;

        // Counted in whole local days: a domain expiring today gives 0 and already counts as
        // expired, while one expiring tomorrow gives 1 and does not.
        boolean isExpired = Days.daysBetween(new DateTime().toLocalDate(), expiryDate.toLocalDate()).getDays() <= 0;

        if (isExpired) {
            view.onExpiredDomain();
        }

        // Verification text is sent only for details with a cnnic extension; otherwise
        // verificationStatus keeps whatever value it had.
        if (details.getExtensions() != null && details.getExtensions().getCnnic() != null) {
            verificationStatus = new VerificationStatus(details.getExtensions(), details.getId());
            String tld = getTld();
            String title = context.getString(R.string.domain_verification, tld);
            String descr = context.getString(R.string.current_status, verificationStatus.getStatusDescription(context).first);
            view.onDomainVerification(title, descr);
        }

        // The to_email text is built even when no transfer runs; the first argument tells the view
        // whether a transfer is in progress.
        if (details.getRegisteredDomain() != null) {
            view.onAccountTransferInProcess(hasAccountTransfer(), context.getString(R.string.to_email,
                    details.getRegisteredDomain().getAccountTransferToEmail()));
        }

        if (!details.isWhoisPrivacySupported()) {
            view.onWhoisUnsupported();
        }

        if (!details.isTransferLockSupport()) {
            view.onTransferLockUnsupported();
        }

        view.onWhoIsChanged(details.isWhoisPrivacy());
        view.onAutoRenewChanged(details.isAutorenew());
        view.onTransferLockChanged(details.isTransferLocked());

        // Registered and updated rows are sent only when their dates exist, each as its label, a
        // newline and a time relative to now.
        if (details.getRegCreateDateString() != null) {
            BaseDateTime parsedRegisterDate = AppUtils.getDateTimeFormatter().parseDateTime(details.getRegCreateDateString());
            String registered = AppUtils.getRelativeTime(new DateTime().getMillis(), parsedRegisterDate.getMillis());
            view.onRegisteredDateLoad(context.getString(R.string.registered) + ":\n" + registered);
        }

        if (details.getUpdatedDate() != null) {
            BaseDateTime parsedUpdateDate = AppUtils.getDateTimeFormatter().parseDateTime(details.getUpdatedDate());
            String updated = AppUtils.getRelativeTime(new DateTime().getMillis(), parsedUpdateDate.getMillis());
            view.onUpdatedDateLoad(context.getString(R.string.updated) + ":\n" + updated);
        }

        view.onExpiringDateLoad(getExpiryText());

        // The registrant prompt is sent only when the verified flag is known, with true as the
        // first argument when the registrant is not verified. A registrant contact with an address
        // must be among the contacts for the id and email lookups.
        if (registeredDomain.getRegistrantNameVerified() != null) {
            Contact contact = ViewUtils.findContactByType("registrant", details.getContacts());
            int id = contact.getAddress().getId();
            String email = contact.getAddress().getEmail();
            CharSequence description = AppUtils.applyMediumFontSpans(context, context.getString(R.string.please_verify_contact_details, email));

            view.onUnverifiedRegistrant(!registeredDomain.getRegistrantNameVerified(),
                    description, id, email);
        }

        updateMailboxes();

        // Market state is shown only for users allowed to use the market, on an unexpired domain
        // whose listed flag is known; an unlisted domain starts the pending poll unless an earlier
        // poll already saw it pending.
        if (sessionManager.refreshUser().canUseMarket() && !isExpired && registeredDomain.getMarketListed() != null) {
            view.onMarketListed(registeredDomain.getMarketListed());
            if (!registeredDomain.getMarketListed() && marketPending == null) {
                checkPendingMarket();
            }
        }

        view.onDetailsLoaded(true, "");
    }

    /**
     * Runs the market query on io, saves the market user from each response before parsing, and
     * returns only the data list of the parsed result.
     */
    private Observable<List<MarketDomain>> queryMarketDomains(String token, String collection, MarketQuery query) {
        return service.marketGeneric(token, collection, query)
                .subscribeOn(Schedulers.io())
                .doOnNext(marketResponse -> saveUser(marketResponse))
                .map(marketResponse -> parseMarketQuery(collection, marketResponse))
                .map(marketResponse -> marketResponse.getData());
    }

    /**
     * Full reload under the name given at construction; the bus subscription and onJobsCollected
     * use it once every submission has drained.
     */
    public void reloadDetails() {
        loadAllDetails(domainName);
    }

    /**
     * The domain record is looked up and the postboard status fetched under the given name, while
     * the email status always uses the name given at construction. When the market is not usable,
     * an empty list stands in for the market query so the zip still gets all five sources.
     */
    public void loadAllDetails(String domainName) {
        view.onLoading(true);
        String token = sessionManager.refreshUser().getToken();
        Observable<SystemSettings> systemSettingsObs = service.systemSettingsRx(token).subscribeOn(Schedulers.io());
        MarketQuery query = buildMarketQuery("market_domains");
        Observable<List<MarketDomain>> marketObs = sessionManager.refreshUser().canUseMarket()
                ? queryMarketDomains(token, "market_domains", query)
                : Observable.just(new ArrayList<>());

        Observable<RegisteredDomainDetails> domainDetailsObservable = fetchDomainDetails(token, domainName);
        Observable<ProductStatusResponse> emailsObs = fetchEmailStatus(this.domainName);
        Observable<ProductStatusResponse> postboardObs = service.productDetails(token, "postboard", domainName);

        // A record already known to be proxied, from tmpDetails or an earlier load, takes this
        // shorter path: only mail and postboard status are loaded, the proxied state is reported,
        // and no details are bound.
        if (registeredDomain != null && registeredDomain.isProxied()) {

            Subscription subscription = Observable.zip(emailsObs, postboardObs,
                    (emailResponse, postboardResponse) -> Pair.create(emailResponse, postboardResponse)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Pair>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericErrorRetryable(context, e, view);
                        }

                        @Override
                        public void onNext(Pair pair) {
                            view.onLoading(false);
                            emailStatus = (ProductStatusResponse) pair.first;
                            postboardStatus = (ProductStatusResponse) pair.second;
                            updateMailboxes();

                            view.onProxiedDomain();
                        }
                    });

            compositeSubscription.add(subscription);
            return;
        }

        // Zip emits a single combined item only after each source has emitted, and fails as soon
        // as any one of them fails, so one broken request shows a retryable error for the whole
        // screen.
        Subscription subscription = Observable.zip(
                systemSettingsObs, domainDetailsObservable, emailsObs, postboardObs, marketObs, (systemSettings, registeredDomainDetails,
                        statusResponse, postboardResponse, marketDomains) ->
                        applyDetailsAndStatus(systemSettings, registeredDomainDetails, statusResponse, postboardResponse, marketDomains))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        bindDetails();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cache is cleared so that the retry offered by the error sends fresh
                        // requests instead of reusing cached responses.
                        clearApiCache();
                        view.onLoading(false);
                        loadGenericErrorRetryable(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean status) {

                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Asks for this domain in the pending domains and keeps asking while it is found. Example: the
     * first poll finds one pending entry, so marketPending becomes true and the view shows
     * pending; two seconds later the list is empty, the view gets false, the stream completes and
     * the domain is marked listed and rebound. When the first poll already finds nothing, the view
     * gets false and marketPending stays null, so nothing is rebound.
     */
    public void checkPendingMarket() {
        clearPendingMarketCheck();
        // A new composite is needed because clearPendingMarketCheck left the old one unsubscribed.
        subscriptions = new CompositeSubscription();

        String token = sessionManager.refreshUser().getToken();
        MarketQuery marketQuery = new MarketQuery.Builder("pending_domains")
                .withAll()
                .withSearch("domain", new JsonPrimitive(domainName.toLowerCase()))
                .build();

        // Polls every two seconds while the domain is still pending for the market
        Subscription subscription = service.marketGeneric(token, "market_domains", marketQuery)
                .subscribeOn(Schedulers.io())
                .map(new Func1<MarketGenericResponse, Boolean>() {
                    @Override
                    public Boolean call(MarketGenericResponse marketGenericResponse) {
                        // The result is read under the collection the query was built with, which
                        // can differ from the collection name used in the request path.
                        JsonObject jsonObject = marketGenericResponse.getMarketResult(marketQuery.getCollection());

                        MarketQueryResponse<MarketDomain> response = gsonApi.fromJson(jsonObject, MarketQueryResponse.class);
                        boolean isFinished = !response.getData().isEmpty();

                        // Only the first pending sighting sets the flag, and nothing here sets it
                        // back to null, so later bindDetails calls do not restart the poll.
                        if (isFinished && marketPending == null) {
                            marketPending = true;
                        }

                        return isFinished;
                    }
                })
                .repeatWhen(completed -> completed.delay(2L, TimeUnit.SECONDS))
                .takeUntil(input -> !input)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Only a poll that saw the domain pending marks it listed and rebinds;
                        // bindDetails then shows it listed and does not start a new poll.
                        if (marketPending != null) {
                            registeredDomain.setMarketListed(true);
                            details.getRegisteredDomain().setMarketListed(true);
                            bindDetails();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPendingAddMarket(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean isPending) {
                        view.onPendingAddMarket(isPending);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * purge drops the cancelled tasks from the timer's queue; a timer whose task already ran has
     * cancelled itself, so cancelling it again is harmless.
     */
    public void cancelTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
    }

    /**
     * Refetches only the details, by regDomainId, and rebinds them through applyDetails, keeping
     * the email, postboard and market status from the last full load. On failure the cache is
     * cleared and a retryable error is shown.
     */
    public void reloadDetailsRetryable() {
        view.onLoading(true);
        String token = sessionManager.refreshUser().getToken();
        Subscription subscription = service.regDomainDetailsRx(token, true, true, this.regDomainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegisteredDomainDetails>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearApiCache();
                        view.onLoading(false);
                        loadGenericErrorRetryable(context, e, view);
                    }

                    @Override
                    public void onNext(RegisteredDomainDetails details) {
                        view.onLoading(false);
                        applyDetails(details);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Does nothing until a full load has stored email status with a services list. Then it saves
     * that status under the presenter's hash-code key on an io thread and hands the view the key
     * so the email accounts screen can read it back.
     */
    public void fetchEmailStatus() {
        if (emailStatus == null || emailStatus.getServices() == null) {
            return;
        }

        String hashCode = String.valueOf(super.hashCode());
        Subscription subscription = Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(o -> loadEmailAccounts(hashCode, o))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Long o) {
                        view.onEmailAccountsDetail(hashCode);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * The transfer loader is shown first and is cleared by onTransferLoadingResult from the
     * failure path or the polled job result.
     */
    public void setTransferLock(boolean enabled) {
        view.onTransferLoading(true);
        submitBulkFlagChange(token, new ArrayList<>(), "transfer_locked", enabled);
    }

    /**
     * Counts whole local days to expiry and puts them in the renew or the not-renew sentence, so
     * an expiry ten days ahead gives "10 days". Without an expiry date the count is 0, and a past
     * date gives a negative count. Details must already be loaded.
     */
    public String getRenewText(boolean isRenewing) {
        DateTime currentDateTime = new DateTime();
        DateTime expiryDate = currentDateTime;

        if (details.getExpiryDateString() != null) {
            expiryDate = new DateTime(AppUtils.getDateTimeFormatter().parseDateTime(details.getExpiryDateString()));
        }

        int daysAmount = Days.daysBetween(new DateTime().toLocalDate(), expiryDate.toLocalDate()).getDays();
        String extendedDays = context.getResources().getQuantityString(R.plurals.numberOfDays, daysAmount, daysAmount);

        return isRenewing ? context.getString(R.string.this_name_will_renew, extendedDays)
                : context.getString(R.string.this_name_will_not_renew, extendedDays);
    }

    /**
     * Sends the on/off flag and the display type together in one change, such as {"whois_privacy":
     * true, "whois_display_type": ...}, through submitBulkChange, so a failed request also
     * refetches the details.
     */
    public void setWhoisPrivacy(DomainPrivacyViewModel.PrivacyOption option) {
        view.onWhoisLoading(true);

        JsonObject jsonData = new JsonObject();
        jsonData.addProperty("whois_privacy", option.isEnabled());
        jsonData.addProperty("whois_display_type", option.getDisplayType());

        submitBulkChange(token, new ArrayList<>(), "whois_privacy", jsonData);
    }

    /**
     * Counts days from today's UTC date to the expiry's local date. For -3 it uses the expired-ago
     * text with "3 days"; for any value from 1 to 60, such as 45, the expiring text with "45
     * days"; above 60 the expiring text with a time relative to now instead of a count. Without an
     * expiry date the expiry is the current moment, which gives 0 and the expired text when the
     * UTC and local dates agree.
     */
    public String getExpiryText() {
        DateTime currentDateTime = new DateTime();
        DateTime expiryDate = currentDateTime;

        if (details.getExpiryDateString() != null) {
            expiryDate = new DateTime(AppUtils.getDateTimeFormatter().parseDateTime(details.getExpiryDateString()));
        }

        int daysLeft = Days.daysBetween(new DateTime(DateTimeZone.UTC).toLocalDate(), expiryDate.toLocalDate()).getDays();
        String daysDescription = context.getResources().getQuantityString(R.plurals.numberOfDays, Math.abs(daysLeft),
                Math.abs(daysLeft));
        String expiryText;
        if (daysLeft <= 0) {
            expiryText = context.getString(R.string.expired_date_ago, daysDescription);
        } else if (daysLeft <= 30) {
            expiryText = context.getString(R.string.expiring_in_date, daysDescription);
        } else if (daysLeft <= 60) {
            expiryText = context.getString(R.string.expiring_in_date, daysDescription);
        } else {
            String expiryFormattedDate = AppUtils.getRelativeTime(new DateTime().getMillis(), expiryDate.getMillis());
            expiryText = context.getString(R.string.expiring_in_date, expiryFormattedDate);
        }

        return expiryText;
    }

    /**
     * Requests a verification email for the contact; on success the view gets the contact id and
     * email that were passed in, not values read from the returned Address.
     */
    public void sendVerificationEmail(final int contactId, final String email) {
        view.onLoading(true);
        Subscription subscription = service.verificationEmail(contactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Address>() {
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
                    public void onNext(Address address) {
                        view.onContactVerificationEmailSent(contactId, email);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Copies only the transfer job id and target email onto the stored record, so
     * hasAccountTransfer and onTransferClick see a transfer started elsewhere; the view is not
     * rebound here.
     */
    public void updateTransferJob(RegisteredDomain domain) {
        registeredDomain.setAccountTransferJobId(domain.getAccountTransferJobId());
        registeredDomain.setAccountTransferToEmail(domain.getAccountTransferToEmail());
    }

    public DomainPrivacyViewModel.PrivacyOption getWhoisPrivacy() {
        return buildWhoisState();
    }

    /**
     * Builds the privacy option from the loaded privacy flag and display type; details must
     * already be loaded.
     */
    public DomainPrivacyViewModel.PrivacyOption buildWhoisState() {
        return ViewUtils.buildPrivacyOption(details.isWhoisPrivacy(), details.getWhoisDisplayType());
    }

    /**
     * An unsupported transfer lock gives the not-supported text whatever isLocked says.
     */
    public String getTransferLockText(boolean isLocked) {
        if (!details.isTransferLockSupport()) {
            return context.getString(R.string.not_supported);
        }
        return isLocked ? context.getString(R.string.name_is_locked)
                : context.getString(R.string.name_is_unlocked);
    }

    /**
     * The title comes from a privacy view model built on the current privacy option, unless
     * privacy is unsupported for this domain.
     */
    public CharSequence getWhoisText() {
        if (!details.isWhoisPrivacySupported()) {
            return context.getString(R.string.not_supported);
        }

        return new DomainPrivacyViewModel(context, buildWhoisState(), null).getPrivacyTitle();
    }

    /**
     * TorlelinApi.clearResponseCache is static, so this clears the response cache used by every
     * request through that client, not only the ones made here.
     */
    public void clearApiCache() {
        TorlelinApi.clearResponseCache();
    }

    public boolean isTransferLockSupported() {
        return details.isTransferLockSupport();
    }

    /**
     * With a running transfer, its job id string is parsed with Integer.parseInt and must be
     * numeric; otherwise a screen for starting a new transfer opens.
     */
    public void onTransferClick(View v) {
        Context context = v.getContext();
        if (hasAccountTransfer()) {
            context.startActivity(IntentFactory.intentForOutgoingTransferWithRegistered(context, domainName, regDomainId,
                    Integer.parseInt(registeredDomain.getAccountTransferJobId())));
        } else {
            context.startActivity(IntentFactory.intentForNewAccountTransfer(context, domainName, regDomainId));
        }
    }

    /**
     * Passes the loaded details' password to the auth code screen; details must be loaded.
     */
    public void onPasswordClick(View v) {
        Context context = v.getContext();
        context.startActivity(IntentFactory.intentForAuthCode(context, details.getPassword(), regDomainId));
    }

    /**
     * With privacy on, the privacy address is sent as JSON to the privacy screen; with privacy
     * off, the contact information screen opens with the same contacts.
     */
    public void onWhoisClick(View v) {
        Context context = v.getContext();
        if (details.isWhoisPrivacy()) {
            context.startActivity(
                    IntentFactory.intentForWhoisPrivacyEnable(context, TorlelinApi.getGson().toJson(details.getWhoisPrivacyAddress()),
                            details.getId(), details.getName(), details.getContacts()));
        } else {
            context.startActivity(IntentFactory.intentForDomainContactInformation(
                    context, details.getId(), details.getContacts()));
        }
    }

    /**
     * Sends the extensions as JSON together with the hash-code key under which verificationStatus
     * was stored for the next screen. The extensions must be present, and the cnnic form is added
     * as JSON only when there is one.
     */
    public void onRequirementsClick(View v) {
        Context context = v.getContext();
        ArrayList<String> domains = new ArrayList<>();
        domains.add(domainName);

        JsonElement jsonExtensions = gsonApi.toJsonTree(details.getExtensions()).getAsJsonObject();
        DomainRequirements requirements = new DomainRequirements(details.getExtensions(), jsonExtensions.toString());
        String hashCode = String.valueOf(super.hashCode());
        dataHolder.store(hashCode, verificationStatus);

        if (details.getExtensions().getCnnic() != null) {
            requirements.setForm(gsonApi.toJson(details.getExtensions().getCnnic().getForm()));
        }

        context.startActivity(
                IntentFactory.intentForRegistrationVerification(
                        context, gsonApi.toJson(requirements), domains, hashCode));
    }

    /**
     * The whole details object is serialized with the API's Gson instance and handed to the
     * forwarding screen.
     */
    public void onForwardClick(View v) {
        Context context = v.getContext();
        context.startActivity(IntentFactory.intentForForward(context, TorlelinApi.getGson().toJson(details)));
    }

    /**
     * The market details screen gets a MarketDomain built from the domain name alone, plus -1 as
     * its other argument.
     */
    public void onMarketDomainClick(View v) {
        Context context = v.getContext();
        MarketDomain domain = new MarketDomain(domainName);
        context.startActivity(IntentFactory.intentForMarketDomainDetails(context, gsonApi.toJson(domain), -1));
    }

    /**
     * The market poll lives in its own composite, so it is ended here along with the subscriptions
     * the parent class ends.
     */
    @Override
    public void unsubscribeAll() {
        super.unsubscribeAll();
        clearPendingMarketCheck();
    }

    /**
     * The loaded details are handed to the name servers screen through the data holder under the
     * presenter's hash-code key, rather than as an intent extra.
     */
    public void onNameServersClick(View view) {
        Context context = view.getContext();
        String hashCode = String.valueOf(super.hashCode());
        dataHolder.store(hashCode, details);
        context.startActivity(IntentFactory.intentForNameServersDnsRecords(context, hashCode));
    }

    /**
     * The renew summary gets a JSON list holding one Domain built from this name.
     */
    public void onRenewClick(View view) {
        final Context context = view.getContext();
        List<Domain> domains = new ArrayList<>();
        domains.add(new Domain(domainName));
        context.startActivity(IntentFactory.intentForRenewSummary(context, TorlelinApi.getGson().toJson(domains)));
    }

    public void onValidateClick(View v) {
        List<String> domains = new ArrayList<>();
        domains.add(domainName);
        validateDomains(domains);
    }

    /**
     * Opens the WHOIS screen for the name given at construction, while onRegisteredNameClick uses
     * the name from the loaded details.
     */
    public void onDomainNameClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForDomainWhois(context, domainName));
    }

    public void onRegisteredNameClick(View view) {
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForDomainWhois(context, details.getName()));
    }

    /**
     * Called by JobStatusFetcher with the state of polled jobs. Each submission that started
     * polling counts as one pending job. That count drops by one when a poll comes back with
     * nothing left in progress, or when the submission fails. Details are reloaded only once every
     * submission has drained, so two quick toggles lead to a single reload after both finish.
     */
    @Override
    public void onJobsCollected(List<Job> jobsSucceeded, List<Job> jobsFailed, List<Job> jobsInProgress) {
        for (Job job : jobsSucceeded) {
            notifyJobResult(job.getId(), true, "");
        }

        for (Job job : jobsFailed) {
            // A failed job shows its response as text when it has one, and otherwise the generic
            // try-again message.
            String jobMessage = job.getResponse() != null ? job.getResponse().toString()
                    : context.getString(R.string.we_had_trouble_loading_the_data_please_try_again);
            notifyJobResult(job.getId(), false, jobMessage);
        }

        // Example: with renew and lock submitted, pendingJobs is 2; the renew poll coming back
        // with no job in progress lowers it to 1 and nothing is reloaded, and the lock poll
        // lowering it to 0 runs reloadDetails.
        if (jobsInProgress.isEmpty()) {
            pendingJobs--;
            if (pendingJobs == 0) {
                reloadDetails();
            }
        } else {
            // Jobs still running are polled again after 500 ms by a new fetcher for only those
            // jobs. Each timer cancels itself when its task runs, and pollTimer keeps the newest
            // one so cancelTimer can stop a re-poll that has not run yet; the task runs on the
            // timer's own thread.
            Timer timer = new Timer();
            pollTimer = timer;
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    jobPoller = new JobStatusFetcher(jobsInProgress, DomainDetailsPresenter.this);
                    jobPoller.fetchJobs();
                }
            }, 500);
        }
    }

    @Override
    public void onRetryLimitReached() {

    }
}
