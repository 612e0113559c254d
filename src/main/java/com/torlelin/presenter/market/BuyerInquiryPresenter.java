/*
 * Drives the buyer's screen for one domain inquiry, identified by its ticket hash. refresh shows
 * price, status, avatars and domain from the cached summary. It then zips four requests (checkout,
 * timeline, inquiry, ticket) into a BuyerCheckoutSummary, which handleCheckoutSummary turns into
 * messages, an offer line and checkout state, and finally marks the inquiry read. Without a cached
 * summary, loadInquiry fetches it first and calls refresh again. Checkout either reuses the cached
 * sseCheckout or creates a job whose status is polled through onJobsCollected until no job is
 * pending.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.JobStatusFetcher;
import com.torlelin.model.Event;
import com.torlelin.model.Job;
import com.torlelin.model.JobCreateRequest;
import com.torlelin.model.JobsResponse;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseList;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.checkout.BuyerCheckoutSummary;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.inquiry.BuyerInquirySummary;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Date;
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

public class BuyerInquiryPresenter extends ApiViewModel implements JobStatusFetcher.JobResultListener {

    /**
     * Gson type for a market query result holding BuyerInquiry items; it is built once and used by
     * parseMarketQuery for every inquiry load.
     */
    private final Type responseType;
    private BuyerInquiryView view;
    private Context context;

    /**
     * Identifies the inquiry in every request this presenter sends.
     */
    private String ticketHash;
    /**
     * Null until it is loaded; the display, checkout and action paths read its inquiry, so they
     * need it to be set.
     */
    private BuyerInquirySummary inquirySummary;

    /**
     * Replaced by each new polling round started from startCheckoutJob or onJobsCollected.
     */
    private JobStatusFetcher jobManager;

    /**
     * Set when a sent message is confirmed and consumed by the next timeline display, which passes
     * it to the view once and clears it.
     */
    private boolean hasNewMessage;
    /**
     * The avatar URLs are stored by refresh and reused when checkout is opened later.
     */
    private String sellerAvatarUrl;
    private String buyerAvatarUrl;
    /**
     * Cached by handleCheckoutSummary when the summary has a checkout, so proceedToCheckout can
     * open checkout without creating a job.
     */
    private SseCheckoutResponse sseCheckout;


    /**
     * If summary JSON is given, the ticket hash comes from that JSON and the ticketHash argument
     * is ignored. Otherwise inquirySummary stays null and refresh loads the inquiry first.
     * Non-empty JSON must contain an inquiry, or getHash() throws a NullPointerException.
     */
    public BuyerInquiryPresenter(Context context, String inquirySummaryJson, String ticketHash, BuyerInquiryView view) {
        super();
        this.context = context;
        if (!TextUtils.isEmpty(inquirySummaryJson)) {
            this.inquirySummary = gsonApi.fromJson(inquirySummaryJson, BuyerInquirySummary.class);
            this.ticketHash = inquirySummary.getInquiry().getHash();
        } else {
            this.ticketHash = ticketHash;
        }
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
        this.responseType = new TypeToken<MarketQueryResponse<BuyerInquiry>>() {}.getType();

        // Runs last so that view, context and ticketHash are set before any bus event can call
        // refresh.
        subscribeToEvents();
    }

    /**
     * Searches the given collection for records whose hash equals ticketHash, saves the market
     * user that comes with the response, and emits only the first parsed record on the main
     * thread. When no record matches, first() ends the stream with NoSuchElementException instead
     * of completing empty, so subscribers get onError.
     */
    private Observable<BuyerInquiry> loadBuyerInquiry(String bearer, String collection) {
        MarketQuery q = new MarketQuery.Builder(collection)
                .withSearch("hash", new JsonPrimitive(ticketHash))
                .build();

        return service.marketGeneric(bearer, collection, q)
                .subscribeOn(Schedulers.io())
                .doOnNext(this::updateSession)
                .map(marketResp -> parseMarketQuery(collection, marketResp))
                .flatMap(queryResp -> Observable.from(queryResp.getData()))
                .first()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the checkout cached by the last timeline load if there is one; otherwise it starts the
     * server job that creates the transaction, and the job's result arrives in onJobsCollected.
     */
    private void proceedToCheckout() {
        if (sseCheckout != null) {
            view.onCheckout(gsonApi.toJson(sseCheckout), buyerAvatarUrl, sellerAvatarUrl);
        } else {
            startCheckoutJob();
        }
    }

    /**
     * Sold wins over buy-now. The label follows whether a buy-now price exists, even when
     * refresh displays the quoted price instead.
     */
    private String getPriceLabel(boolean includesBuyNow) {
        if (inquirySummary.getInquiry().isSold()) {
            return context.getString(R.string.purchase_price);
        } else if (includesBuyNow) {
            return context.getString(R.string.buy_it_now_price);
        } else {
            return context.getString(R.string.sales_price);
        }
    }

    /**
     * A failed request becomes a single null item instead of an error, so the zip in
     * loadInquiryDetails still emits, and any later code must check for null.
     */
    private Observable<SseCheckoutResponse> fetchSseCheckout(String bearer, String hash) {
        return service.sseCheckout(bearer, hash)
                .onErrorReturn(err -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as fetchSseCheckout: an error becomes a null item, so the zip is not aborted.
     */
    private Observable<SseTransaction> fetchSseTicket(String bearer, String hash) {
        return service.sseTicket(bearer, hash)
                .onErrorReturn(err -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the list endpoint for the buyer-side timeline of the ticket, decodes the data field
     * into timeline items, wraps each item in a Message and gathers them into one list per
     * response.
     */
    private Observable<List<Message>> fetchTimeline(String bearer, String hash, String collection) {
        Type timelineListType = new TypeToken<List<TimelineItem>>() {}.getType();
        JsonObject args = new JsonObject();
        args.addProperty("ticket_hash", hash);
        args.addProperty("type", "buyer");

        return service.dnsEndpointList(bearer, collection, new DnsEndpointRequest(args, collection))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseDnsEndpointResponseList, Observable<TimelineItem>>() {
                    @Override
                    public Observable<TimelineItem> call(BaseDnsEndpointResponseList baseDnsEndpointResponseList) {
                        List<TimelineItem> items = gsonApi.fromJson(baseDnsEndpointResponseList.getData(), timelineListType);
                        return Observable.from(items);
                    }
                })
                .map(Message::new)
                .toList();
    }

    /**
     * Only events of type CHECKOUT_MARKET_COMPLETE trigger a refresh. The subscription is kept in compositeSubscription
     * with the others.
     */
    private void subscribeToEvents() {
        Subscription sub = RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.CHECKOUT_MARKET_COMPLETE)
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
                        refresh();
                    }
                });

        compositeSubscription.add(sub);
    }

    /**
     * Runs on the io thread for each market response, before parsing, so the stored market user
     * matches the latest reply.
     */
    private void updateSession(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    /**
     * Decodes only the part of the response that belongs to the given collection, using
     * responseType.
     */
    private MarketQueryResponse parseMarketQuery(String collection, MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection), responseType);
    }

    /**
     * The archive, read and respond endpoints each return their outcome as a JSON boolean in the
     * data field.
     */
    private Boolean parseArchiveResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    private Boolean parseReadResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    private Boolean parseRespondResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    /**
     * Receives the zipped summary's own message list as timeline. The view gets the message list
     * before the checkout state, because onNext runs before onCompleted.
     */
    private void handleCheckoutSummary(List<Message> timeline, BuyerCheckoutSummary summary) {
        // the offer is shown only while the inquiry is not sold and no checkout is available
        if (inquirySummary.getOffer() != null && !inquirySummary.getInquiry().isSold() && summary.getSseCheckout() == null) {
            String price = AppUtils.getUsCurrencyFormat().format(inquirySummary.getOffer());
            CharSequence offerMessage = AppUtils.applyMediumFontSpans(context, context.getString(R.string.your_offer_formatted, price));
            view.onOffer(offerMessage);
        }

        // Nulls are dropped and the order is reversed on the io thread; toList builds a new list,
        // so the summary's list keeps its original order.
        Subscription sub = Observable.from(timeline)
                .subscribeOn(Schedulers.io())
                .filter(message -> message != null)
                .toList()
                .doOnNext(collection -> {
                    Collections.reverse(collection);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> collection) {
                        // When an unsold inquiry has no messages, a placeholder greeting from the
                        // broker, timestamped now, is added both to the displayed list and to the
                        // summary. The broker id is parsed with Integer.valueOf, so a non-numeric
                        // id throws NumberFormatException, which reaches onError.
                        if (collection.isEmpty() && !inquirySummary.getInquiry().isSold()) {
                            Broker seller = inquirySummary.getInquiry().getBroker();
                            int brokerId = Integer.valueOf(seller.getId());
                            String dateStr = AppUtils.formatDateTime(new Date());
                            Message newMessage = new Message(seller.getAlias(),
                                    context.getString(R.string.default_conversation_message),
                                    brokerId,
                                    dateStr,
                                    TimelineItem.WEB_CHAT);
                            collection.add(newMessage);
                            summary.getMessages().add(newMessage);
                        }
                    }
                })
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                        // The form is shown once the inquiry is ready for checkout or is already
                        // sold.
                        boolean isCheckoutOrSold = summary.getBuyerInquiry().isCheckoutReady() || summary.getBuyerInquiry().isSold();
                        view.onSseCheckoutAvailable(summary, isCheckoutOrSold);
                        if (summary.getSseCheckout() != null) {
                            // Caching the checkout here lets a later checkout action skip creating
                            // a job.
                            sseCheckout = summary.getSse();
                            view.onPaymentMethods(summary);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Message> items) {
                        view.onMessages(items, hasNewMessage);
                        // Cleared after one display, so later reloads do not flag the same message
                        // again.
                        hasNewMessage = false;
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * Skips the request when the inquiry has no unread status. Errors are ignored, and any reply,
     * true or false, broadcasts INQUIRY_REFRESH so that other screens can update the item.
     */
    private void markInquiryRead() {
        if (!inquirySummary.getInquiry().hasUnreadStatus()) {
            return;
        }

        JsonObject args = new JsonObject();
        args.addProperty("ticket_hash", ticketHash);

        String bearer = sessionManager.getUser().getToken();

        Subscription sub = service.dnsEndpoint(bearer, "inquiry_action_buyer_read", new DnsEndpointRequest(args, "inquiry_action_buyer_read"))
                .subscribeOn(Schedulers.io())
                .map(this::parseReadResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // notify the bus that this inquiry has changed
                        Pair pair = Pair.create(inquirySummary.getPosition(), ticketHash);
                        // Event INQUIRY_REFRESH carries the list position and the ticket hash.
                        RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, pair));
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * Runs the four requests in parallel and combines their single results. The checkout and
     * ticket requests never fail the zip, because their errors become null. A failure of the
     * timeline or inquiry request, including an inquiry that is not found, cancels the whole load
     * and shows the error.
     */
    private void loadInquiryDetails() {
        view.onLoading(true);
        String bearer = sessionManager.getUser().getToken();

        Observable<SseCheckoutResponse> ssoCheckoutObservable = fetchSseCheckout(bearer, ticketHash);
        Observable<List<Message>> timelineObservable = fetchTimeline(bearer, ticketHash, "inquiry_timeline");
        Observable<BuyerInquiry> loadBuyerInquiryObservable = loadBuyerInquiry(bearer, "buyer_inquiries");
        Observable<SseTransaction> ssoTicketObservable = fetchSseTicket(bearer, ticketHash);

        Subscription sub = Observable.zip(ssoCheckoutObservable,
                timelineObservable,
                loadBuyerInquiryObservable,
                ssoTicketObservable,
                BuyerCheckoutSummary::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyerCheckoutSummary>() {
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
                    public void onNext(BuyerCheckoutSummary summary) {
                        handleCheckoutSummary(summary.getMessages(), summary);
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * The entry point for loading and display, also called by the bus listener and by loadInquiry.
     * The price is the quoted price first, then the buy-now price, else a placeholder text. For
     * example, with quoted null and buy-now 1500.0 it shows the buy-now price in US format, with
     * the buy-it-now label unless the inquiry is sold.
     */
    public void refresh() {
        if (inquirySummary == null) {
            loadInquiry();
            return;
        }

        Double quoted = inquirySummary.getQuoted();
        Double buyNowPrice = inquirySummary.getInquiry().getBuyNowPrice();
        String price;
        boolean shouldShowBuyNow = buyNowPrice != null;

        if (quoted != null) {
            price = AppUtils.getUsCurrencyFormat().format(quoted);
        } else if (shouldShowBuyNow) {
            price = AppUtils.getUsCurrencyFormat().format(buyNowPrice);
        } else {
            price = context.getString(R.string.no_quoted_price);
        }

        String salesStatusLabel = getPriceLabel(shouldShowBuyNow);
        view.onSalesStatus(salesStatusLabel);
        view.onSalesPrice(price);

        // The seller avatar comes from the ticket's broker id, and the buyer avatar from the
        // session user's id turned into text.
        sellerAvatarUrl = AppUtils.getAvatarUrl(inquirySummary.getTicket().getBroker().getId());
        buyerAvatarUrl = AppUtils.getAvatarUrl(String.valueOf(sessionManager.getUser().getId()));

        view.onSellerAvatar(sellerAvatarUrl);
        view.onBuyerAvatar(buyerAvatarUrl);
        view.onDomainName(inquirySummary.getDomain());

        // The details load starts first and the read mark is requested right after; the two
        // requests run independently.
        loadInquiryDetails();
        markInquiryRead();
    }

    /**
     * The action strings come from SseState constants; any other value is shown to the user as an
     * unknown-type error.
     */
    public void onSseAction(String action) {
        switch (action) {
            case SseState.CONTENT_ACTION_MANAGE: {
                view.onManageDomain(inquirySummary.getDomain());
                break;
            }
            case SseState.CONTENT_ACTION_CHECKOUT: {
                proceedToCheckout();
                break;
            }
            case SseState.CONTENT_ACTION_CONTACT_SUPPORT: {
                view.contactSupport();
                break;
            }
            default: {
                view.onGenericError(context.getString(R.string.unknown_type) + " " + action);
            }
        }
    }

    /**
     * Ends loading when the reply arrives and calls onArchived only when the server returns true;
     * a false reply only ends loading.
     */
    public void archiveInquiry() {
        view.onLoading(true);

        JsonObject args = new JsonObject();
        args.addProperty("ticket_hash", ticketHash);

        String bearer = sessionManager.getUser().getToken();

        Subscription sub = service.dnsEndpoint(bearer, "inquiry_action_buyer_archive", new DnsEndpointRequest(args, "inquiry_action_buyer_archive"))
                .subscribeOn(Schedulers.io())
                .map(this::parseArchiveResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onLoading(false);
                        if (aBoolean) {
                            view.onArchived();
                        }
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * Asks the server to create the transaction as a background job. Loading stays on after the
     * reply, because the job list goes to a new JobStatusFetcher with this presenter as listener,
     * and onJobsCollected ends loading once no job is pending.
     */
    public void startCheckoutJob() {
        view.onLoading(true);
        JsonObject args = new JsonObject();
        args.addProperty("ticket_hash", ticketHash);
        JobCreateRequest request = new JobCreateRequest(args, "sse_transaction_create");
        Subscription sub = service.jobsRx(sessionManager.getUser().getToken(), "create", request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JobsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(JobsResponse jobsResponse) {
                        jobManager = new JobStatusFetcher(jobsResponse.getJobs(), BuyerInquiryPresenter.this);
                        jobManager.pollJobs();
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * Creates the summary if it is absent, replaces its inquiry and ticket, and broadcasts event
     * INQUIRY_REFRESH for each inquiry received. Completion then re-enters refresh.
     */
    public void loadInquiry() {
        // first() emits an item before it completes, so inquirySummary is already set when
        // onCompleted calls refresh, and refresh does not loop back here; a missing inquiry ends
        // in onError with no refresh.
        String bearer = sessionManager.getUser().getToken();
        Subscription sub = loadBuyerInquiry(bearer, "buyer_inquiries")
                .subscribe(new Subscriber<BuyerInquiry>() {
                    @Override
                    public void onCompleted() {
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(BuyerInquiry inquiry) {
                        if (inquirySummary == null) {
                            inquirySummary = new BuyerInquirySummary();
                        }
                        inquirySummary.setInquiry(inquiry);
                        inquirySummary.setTicket(new Ticket(inquiry));
                        Pair pair = Pair.create(inquirySummary.getPosition(), ticketHash);
                        RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, pair));
                    }
                });
        compositeSubscription.add(sub);
    }

    @Override
    public void onJobsCollected(List<Job> completedJobs, List<Job> failedJobs, List<Job> pendingJobs) {
        if (pendingJobs.isEmpty()) {
            // An empty observable observed on the main thread moves the following view calls onto
            // the main thread; onCompleted is the only callback that runs.
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                            if (!failedJobs.isEmpty()) {
                                view.onLoading(false);
                                // The first failed job decides the message: its error text, else
                                // its details, else a generic error built from the response's text
                                // form.
                                if (failedJobs.get(0).getResponse().getError() != null) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getError());
                                    return;
                                } else if (!TextUtils.isEmpty(failedJobs.get(0).getResponse().getDetails())) {
                                    view.onGenericError(failedJobs.get(0).getResponse().getDetails());
                                    return;
                                } else {
                                    loadGenericError(context, new Throwable(failedJobs.get(0).getResponse().toString()), view);
                                    return;
                                }
                            }
                            String bearer = sessionManager.getUser().getToken();
                            // The fresh fetch returns null on error, so a failed fetch only ends
                            // loading and does not open checkout.
                            fetchSseCheckout(bearer, ticketHash)
                                    .subscribe(new Subscriber<SseCheckoutResponse>() {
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
                                        public void onNext(SseCheckoutResponse sseCheckoutResponse) {
                                            if (sseCheckoutResponse != null) {
                                                String checkoutJson = gsonApi.toJson(sseCheckoutResponse);
                                                view.onCheckout(checkoutJson, buyerAvatarUrl, sellerAvatarUrl);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onLoading(false);
                            loadGenericError(context, e, view);
                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
            return;
        }

        // take(1) lets a single item through, so each round creates only one new fetcher, and that
        // fetcher covers every pending job.
        Subscription sub = Observable.from(pendingJobs)
                .take(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Job>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Job job) {
                        jobManager = new JobStatusFetcher(pendingJobs, BuyerInquiryPresenter.this);
                        jobManager.pollJobs();
                    }
                });
        compositeSubscription.add(sub);
    }

    @Override
    public void onRetryLimitReached() {
    }

    /**
     * Sends the buyer's reply with an optional price. The price is parsed from the formatted
     * currency text and sent only when it is above zero, so an empty field, or a value that parses
     * to 0.0, sends the message alone.
     */
    public void sendMessage(String message, String priceString) {
        view.onSendingMessage(true);

        Double price = null;
        if (!TextUtils.isEmpty(priceString)) {
            price = CurrencyTextWatcher.getValueInDollars(priceString);
        }

        JsonObject args = new JsonObject();
        args.addProperty("ticket_hash", ticketHash);
        args.addProperty("message_text", message);
        if (price != null && price > 0.) {
            args.addProperty("price", price);
        }

        String bearer = sessionManager.getUser().getToken();

        Subscription sub = service.dnsEndpoint(bearer, "inquiry_action_buyer_respond", new DnsEndpointRequest(args, "inquiry_action_buyer_respond"))
                .subscribeOn(Schedulers.io())
                .map(this::parseRespondResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        analyticsManager.trackEvent("send_message", "", "to: seller", "from: buyer");
                        view.onSendingMessage(false);
                        // Reloading the inquiry refreshes the screen afterwards, and the flag set
                        // in onNext marks the new message in that display.
                        loadInquiry();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSendingMessage(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        hasNewMessage = true;
                        view.onMessageSent(aBoolean);
                    }
                });
        compositeSubscription.add(sub);
    }

    /**
     * Opens the seller profile with the broker of the cached ticket and a contact bundle of type
     * owner built from the inquiry.
     */
    public void openSellerProfile() {
        ContactBundle contactBundle = new ContactBundle(new Ticket(inquirySummary.getInquiry()));
        contactBundle.setContactType("owner");
        view.onSellerProfileClick(gsonApi.toJson(inquirySummary.getTicket().getBroker()),
                gsonApi.toJson(contactBundle));
    }

    public interface BuyerInquiryView extends BaseView {
        void onDomainName(String domainName);

        void onArchived();

        void onLoading(boolean isLoading);

        void onSellerAvatar(String avatarUrl);

        void onBuyerAvatar(String avatarUrl);

        void onSalesPrice(String price);

        void onSalesStatus(String status);

        void onSseCheckoutAvailable(BuyerCheckoutSummary summary, boolean displayForm);

        void onPaymentMethods(BuyerCheckoutSummary summary);

        void onMessageSent(Boolean isMessageSent);

        void onMessages(List<Message> past, boolean hasNewMessage);

        void onSendingMessage(boolean isSending);

        void onCheckout(String summary, String buyerAvatarUrl, String sellerAvatarUrl);

        void onOffer(CharSequence offerText);

        void onSellerProfileClick(String broker, String contactBundle);

        void onManageDomain(String domain);

        void contactSupport();
    }
}
