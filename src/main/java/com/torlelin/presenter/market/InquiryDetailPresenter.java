/*
 * Runs the detail screen for one market inquiry ticket: loads the ticket, turns its fields into
 * view callbacks, and sends changes to the flag, confidential state, reminders, buyer offer and
 * discussion through the generic dnsEndpoint service. A ticket reaches bindTicket from loadTicket,
 * from loadInquiryDetail, or from an INQUIRY_RESPONSE bus event; the last two also go through
 * onInquiryDetailLoaded. Binding fills shared fields (inquiryDetail, flagged, confidential,
 * reminder, scheduledResponse and the has-flags), which later actions and queries read. Several
 * public actions use inquiryDetail without a null check, so they need a loaded detail first. Bus
 * events from other screens trigger reloads or view updates, and every subscription kept here goes
 * into the inherited compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.inquiry.BusinessLogic;
import com.torlelin.model.market.inquiry.InquiryStatus;
import com.torlelin.model.market.inquiry.ReminderCreate;
import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.model.market.inquiry.ReminderTime;
import com.torlelin.model.market.inquiry.ReminderTimeZone;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.Flag;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Uses the inherited fields gsonApi, service, sessionManager, dataHolder and
 * compositeSubscription, and the inherited error helpers loadGenericError and
 * loadGenericErrorRetryable.
 */
public class InquiryDetailPresenter extends ApiViewModel {


    private Context context;
    private InquiryDetailView view;
    /**
     * Sent as "ticket_hash" in every endpoint payload and passed to service.inquiryDetail, so it
     * must be set before any request goes out.
     */
    private String ticketHash;
    /**
     * Empty or null from the three-argument constructor. The first bindTicket then fills it from
     * the ticket's display domain in lower case, and showDomainSettings does nothing until that
     * happens.
     */
    private String domainName;
    /**
     * loadTicket parses this string itself as the JSON of a Ticket; it is not looked up anywhere
     * first.
     */
    private String dataKey;
    /**
     * Stays 0 in the two shorter constructors. It is the first half of every INQUIRY_REFRESH pair
     * key and is passed to onDomainLoad.
     */
    private int inquiryType;
    /**
     * Last known flag state. It is read from the ticket's attributes and flipped by toggleFlag
     * only after the server answers true.
     */
    private boolean flagged;
    /**
     * Set by bindTicket only when the ticket has a viewer, with a null value read as false.
     * toggleConfidential flips it only after the server answers true.
     */
    private boolean confidential;
    /**
     * Null until a detail loads. loadInquiryDetail sets it on the io thread before its main-thread
     * onNext, and the INQUIRY_RESPONSE listener sets it just before binding.
     */
    private InquiryDetailResponse inquiryDetail;
    /**
     * The first ticket reminder whose email queue id is empty. Both bindTicket and manageReminder
     * assign it, and it is read by contactBuyer, deleteReminder and the edit path of
     * manageReminder.
     */
    private Reminder reminder;
    /**
     * The first ticket reminder whose email queue id is not empty, or null. contactBuyer and
     * showScheduledResponse pass it on.
     */
    private Reminder scheduledResponse;
    private boolean hasReminder;
    private boolean hasScheduledResponse;
    /**
     * Stays true until a SCHEDULED_RESPONSE event or setScheduleChanged(false) clears it, so each
     * bindTicket in between repeats the change callbacks.
     */
    private boolean scheduleChanged;

    /**
     * Each of these holds the request currently in flight for one action, so a repeated tap
     * cancels the earlier call before sending a new one.
     */
    private Subscription confidentialSubscription;
    private Subscription flagSubscription;
    /**
     * Shared by createReminder and deleteReminder, so starting either one cancels a pending call
     * of the other.
     */
    private Subscription reminderSubscription;

    /**
     * Only this constructor binds a cached ticket right away, parsed from the JSON held under
     * dataKey. The other constructors show nothing until loadInquiryDetail runs or a loaded detail
     * arrives as event INQUIRY_RESPONSE.
     */
    public InquiryDetailPresenter(Context context, String ticketHash, String domainName, String dataKey, InquiryDetailView view, int inquiryType) {
        this.context = context;
        this.ticketHash = ticketHash;
        this.domainName = domainName;
        this.dataKey = dataKey;
        this.view = view;
        this.inquiryType = inquiryType;
        // Must exist before subscribeEvents and loadTicket, because both of them add to it or rely
        // on it.
        compositeSubscription = new CompositeSubscription();
        // The parse and the bind run asynchronously: bindTicket happens on the main thread after
        // this constructor returns. Only bindTicket runs on this path, so inquiryDetail stays
        // null, and the role-, flag- and mode-based callbacks wait for a full load.
        loadTicket();
        subscribeEvents();
    }

    /**
     * Leaves dataKey null and inquiryType at 0. The view shows nothing until loadInquiryDetail
     * runs or an INQUIRY_RESPONSE event arrives.
     */
    public InquiryDetailPresenter(Context context, String ticketHash, String domainName, InquiryDetailView view) {
        this.context = context;
        this.ticketHash = ticketHash;
        this.domainName = domainName;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        subscribeEvents();
    }

    /**
     * Leaves domainName null as well, so the first bindTicket takes it from the ticket and calls
     * loadToolbar.
     */
    public InquiryDetailPresenter(Context context, String ticketHash, InquiryDetailView view) {
        this.context = context;
        this.ticketHash = ticketHash;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        subscribeEvents();
    }

    private void loadTicket() {

        // Emits the dataKey string itself, which gson parses on the io thread. A malformed string
        // reaches onError and is shown through loadGenericError. This subscription is not added to
        // compositeSubscription.
        Observable.just(dataKey)
                .subscribeOn(Schedulers.io())
                .map(new Func1<String, Ticket>() {
                    @Override
                    public Ticket call(String s) {
                        return gsonApi.fromJson(s, Ticket.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Ticket>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Ticket ticket) {

                        bindTicket(ticket);
                    }
                });
    }

    private void subscribeEvents() {

        // Every listener below filters the shared bus by event type and calls the view on the main
        // thread. Their onError bodies are empty, and in RxJava 1 an error such as a failed cast
        // ends that listener for good without any report.
        Subscription extraContentLoaded = RxBus.getDefault().toObservable()
                .filter(event -> Event.INQUIRY_SELLER_EXTRA_CONTENT == event.getType())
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

                        view.onExtraContentLoaded();
                    }
                });

        // The event data is cast to Boolean. doOnNext runs before observeOn, so the toggle happens
        // on whichever thread sent the event. A true value inverts hasScheduledResponse; a null
        // value throws on unboxing and ends this listener.
        Subscription requestReminderChanged = RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.SCHEDULED_RESPONSE)
                .map(event -> (Boolean) event.getData())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean deleted) {

                        if (deleted) {

                            hasScheduledResponse = !hasScheduledResponse;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean deleted) {

                        // Clears the flag that event INQUIRY_CONTACT_MESSAGE_SENT set, so a later bindTicket does not report
                        // the schedule change a second time.
                        scheduleChanged = false;
                        view.onScheduleResponseChanged(deleted);
                    }
                });

        // Only a data value of true reaches the view. A false event is dropped by the second
        // filter.
        Subscription inquiryClosed = RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.DISMISS_INQUIRY)
                .map(event -> (Boolean) event.getData())
                .filter(aBoolean -> aBoolean)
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

                        view.onDismissInquiry();
                    }
                });

        // Any of these five event types causes a full reload of the detail from the server.
        Subscription inquirySaved = RxBus.getDefault().toObservable()
                .filter(event -> Event.BUYER_EDIT_UPDATE == event.getType() ||
                        Event.INQUIRY_CONTACT_MESSAGE_SENT == event.getType() ||
                        Event.INQUIRY_ADDED_NOTE == event.getType() ||
                        Event.INQUIRY_UPDATE == event.getType() ||
                        Event.INQUIRY_CHECKOUT_SENT == event.getType())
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

                        // Event INQUIRY_CONTACT_MESSAGE_SENT also marks the schedule as changed, so the bindTicket that
                        // follows the reload calls onScheduleResponseChanged and
                        // onReminderChanged.
                        if (Event.INQUIRY_CONTACT_MESSAGE_SENT == event.getType()) {

                            scheduleChanged = true;
                        }

                        loadInquiryDetail();
                    }
                });

        // This path stores the detail through setInquiryDetail before handing it to
        // onInquiryDetailLoaded.
        Subscription inquiryLoaded = RxBus.getDefault().toObservable()
                .filter(event -> event.getType() == Event.INQUIRY_RESPONSE)
                .map(event -> (InquiryDetailResponse) event.getData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(InquiryDetailResponse inquiryDetailResponse) {

                        // The order matters: onInquiryDetailLoaded reads the inquiryDetail field
                        // through getViewerRole and for the confidential permission and the
                        // INQUIRY_SELLER event, so the field has to be set first.
                        setInquiryDetail(inquiryDetailResponse);
                        onInquiryDetailLoaded(inquiryDetailResponse);
                    }
                });

        // Registering each listener here ties its lifetime to compositeSubscription.
        compositeSubscription.add(extraContentLoaded);
        compositeSubscription.add(inquiryClosed);
        compositeSubscription.add(inquirySaved);
        compositeSubscription.add(inquiryLoaded);

        compositeSubscription.add(requestReminderChanged);
        compositeSubscription.add(inquiryClosed);
        compositeSubscription.add(inquirySaved);
    }

    private void setInquiryDetail(InquiryDetailResponse inquiryDetailResponse) {

        this.inquiryDetail = inquiryDetailResponse;
    }

    /**
     * Each call starts a new request and adds it to compositeSubscription without cancelling an
     * earlier load still in progress.
     */
    public void loadInquiryDetail() {

        view.onExtraContentLoading(true);

        String credential = sessionManager.getUser().getToken();

        Subscription inquiryDetailSubscription = service.inquiryDetail(credential, ticketHash)
                .subscribeOn(Schedulers.io())
                .doOnNext(response -> setInquiryDetail(response))
                .doOnNext(response -> RxBus.getDefault().send(new Event(Event.INQUIRY_DOMAIN_DATA_EXTRA_CONTENT, response.getMarketDomain())))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
                    @Override
                    public void onCompleted() {

                        // onCompleted follows a successful onNext, so the loading indicator is
                        // turned off only after binding has finished.
                        view.onExtraContentLoaded();
                        view.onExtraContentLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onExtraContentLoading(false);
                        // Unlike most requests in this presenter, a failed detail load is reported
                        // with the retryable error path.
                        loadGenericErrorRetryable(context, e, view);
                    }

                    @Override
                    public void onNext(InquiryDetailResponse inquiryDetailResponse) {

                        onInquiryDetailLoaded(inquiryDetailResponse);
                    }
                });

        compositeSubscription.add(inquiryDetailSubscription);
    }

    public void askLawyer() {

        view.onAskLawyer(ticketHash);
    }

    /**
     * Returns false before the detail loads, and also whenever either the ASK_LAWYER or the
     * SET_STATUS permission is missing.
     */
    public boolean canAskLawyer() {

        if (inquiryDetail != null &&
                inquiryDetail.getBusinessLogic().isAbleToPerform(BusinessLogic.ASK_LAWYER) &&
                inquiryDetail.getBusinessLogic().isAbleToPerform(BusinessLogic.SET_STATUS)) {

            return true;
        }

        return false;
    }

    /**
     * Returns quietly before the detail loads. Otherwise it hands a ContactBundle to the next
     * screen through dataHolder.
     */
    public void contactBuyer(int type) {

        if (inquiryDetail == null) {
            return;
        }

        ContactBundle contactBundle = new ContactBundle(inquiryDetail.getTicket());
        // These are the reminder and scheduled response chosen by the last bindTicket or
        // manageReminder, and either one may be null.
        contactBundle.setScheduledResponse(scheduledResponse);
        contactBundle.setReminder(reminder);
        contactBundle.setContactType("buyer");
        contactBundle.setType(type);
        contactBundle.setHash(ticketHash);
        // super.hashCode() returns the same value for the life of this object. Repeated calls
        // therefore reuse one dataHolder key, and saveTicketAndChangeStatus writes to that same
        // key.
        String key = String.valueOf(super.hashCode());
        dataHolder.put(key, contactBundle);
        view.onContactBuyer(ticketHash, key);
    }

    /**
     * Requires a loaded detail. It passes JSON text, not keys, to the view; when no scheduled
     * response is bound, Gson serializes the null as the text "null".
     */
    public void showScheduledResponse() {

        String ticket = gsonApi.toJson(new ContactBundle(inquiryDetail.getTicket()));
        String scheduledResponse = gsonApi.toJson(this.scheduledResponse);
        view.onScheduledResponse(ticket, scheduledResponse);
    }

    public void logNote() {

        // Uses the hash from the loaded ticket, so it needs inquiryDetail to be set.
        view.onLogNote(inquiryDetail.getTicket().getHash());
    }

    public void logPhoneCall() {

        // A role value of SELLER takes the direct phone-call path. Any other value, including 0 when
        // the ticket has no viewer, takes the broker path.
        if (AppUtils.getViewerRole(inquiryDetail.getTicket()) == Viewer.SELLER) {

            view.onLogPhoneCall(inquiryDetail.getTicket().getHash());
        } else {

            view.onBrokerLogPhoneCall(inquiryDetail.getTicket().getHash());
        }
    }

    public void saveTicketAndChangeStatus() {

        // Does nothing until a ticket is loaded. Otherwise the ticket object goes into dataHolder
        // under the same key contactBuyer uses.
        if (inquiryDetail != null && inquiryDetail.getTicket() != null) {

            String key = String.valueOf(super.hashCode());
            dataHolder.put(key, inquiryDetail.getTicket());
            view.onChangeStatus(key);
        }
    }

    public void toggleFlag() {

        if (flagSubscription != null && !flagSubscription.isUnsubscribed()) {

            flagSubscription.unsubscribe();
        }

        // Builds {"ticket_hash": hash, "update": {"flagged": !flagged}} and sends it to
        // "inquiry_update". For example, with flagged false the request asks for true.
        JsonObject parent = new JsonObject();
        JsonObject child = new JsonObject();
        child.add("flagged", new JsonPrimitive(!flagged));

        parent.add("ticket_hash", new JsonPrimitive(ticketHash));
        parent.add("update", child);

        String credential = sessionManager.getUser().getToken();

        flagSubscription = service.dnsEndpoint(credential, "inquiry_update", new DnsEndpointRequest(parent, "inquiry_update"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseFlagResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        // Reports true whenever the call completes without error, whatever Boolean
                        // the server returned.
                        view.onFlagChanged(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onFlagChanged(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean updated) {

                        // The local state changes only when the server answers true. Following the
                        // example above, a true answer makes flagged true, while a false answer
                        // leaves it false.
                        if (updated) {

                            flagged = !flagged;
                        }
                    }
                });

        compositeSubscription.add(flagSubscription);
    }

    private Boolean parseFlagResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        // The response data is read by Gson as a JSON boolean, and the same parsing is used by
        // every endpoint call in this presenter.
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    public void loadToolbar() {

        // bindTicket also calls this once it has taken domainName from the ticket.
        String brandedName = ViewUtils.getBrandedName(domainName);
        view.onLoadToolbar(brandedName);
    }

    /**
     * The presenter calls these either from main-thread subscribers or directly on the thread of
     * whoever called its public method.
     */
    public interface InquiryDetailView extends BaseView {

        void onSellerViewer(boolean brokeredTicket);

        void onBrokerViewer();

        void onResponseModes(List<Integer> modes);

        void onContactBuyer(String ticketHash, String ticketKey);

        /**
         * Both arguments are JSON strings: a ContactBundle and a Reminder, the second possibly
         * "null".
         */
        void onScheduledResponse(String ticketKey, String scheduledResponseKey);

        void onMakeConfidentialVisibility(boolean shouldBeVisible);

        void onBrokered();

        void onChangeStatus(String ticketKey);

        /**
         * Receives the JSON of a ContactBundle from dismissInquiry. The no-argument overload is
         * called when a DISMISS_INQUIRY event is true.
         */
        void onDismissInquiry(String contactBundle);

        void onStatus(String statusDescription);

        void onSource(String source);

        void onBuyersOffer(String buyersOffer);

        void onFloorPrice(String floorPrice);

        void onFlagLoaded(boolean isFlagged);

        void onConfidentialLoaded(boolean isConfidential);

        void onScheduleResponseLoaded(boolean hasScheduledResponse);

        void onReminderLoaded(boolean hasReminder);

        void onLastUpdated(String lastUpdated);

        void onDomainLoad(String displayDomain, String ticketHash, int inquiryType);

        void onPriceBarVisibility(boolean isVisible);

        void onSoldDomain(boolean isSold);

        /**
         * Each view is one horizontal row holding up to two flag labels, and the list is empty
         * when the domain has no flags.
         */
        void onFlags(List<View> views);

        void onDismissInquiry();

        void onFlagChanged(boolean success);

        void onCloseDiscussion(Boolean success);

        void onConfidentialChanged(boolean success);

        /**
         * bindTicket passes (true, !hasReminder, true) after a schedule change, while the reminder
         * create and delete calls pass null for the last two.
         */
        void onReminderChanged(boolean result, Boolean create, Boolean full);

        void onScheduleResponseChanged(boolean result);

        void onExtraContentLoading(boolean loading);

        void onExtraContentLoaded();

        void onLoadingBuyersSave(boolean loading);

        void onRefreshInquiry();

        void onLoadToolbar(String brandedName);

        /**
         * timeZoneIndex is the position in timeZones matching the device's default zone, or 0 when
         * none matches.
         */
        void onEditReminder(List<ReminderPeriod> periods, List<ReminderTime> timePeriods, List<ReminderTimeZone> timeZones, String reminderType, int timeZoneIndex);

        void onSetReminder(List<ReminderPeriod> periods, List<ReminderTime> timePeriods, List<ReminderTimeZone> timeZones, int timeZoneIndex);

        void onReminderDaysChange(Date date);

        void onEditTextReminderDaysChange(Date date);

        void onReminderHourChange(LocalTime time);

        void onBrokerLogPhoneCall(String ticketHash);

        void onLogNote(String ticketHash);

        void onLogPhoneCall(String ticketHash);

        void onAskLawyer(String ticketHash);

        void onDomainSettings(String domainName);

        void onSseAvailable();
    }

    /**
     * Expects the inquiryDetail field to already hold this detail, because bindViewerRole and the
     * last two steps read the field and not the argument.
     */
    private void onInquiryDetailLoaded(InquiryDetailResponse detail) {

        bindViewerRole(detail);
        bindTicket(detail.getTicket());

        if (detail.getSse() != null) {

            view.onSseAvailable();
        }

        // Reads the flags from the ticket's market domain, which must be present for this call.
        showFlags(detail.getTicket().getDomain());

        // The refresh key pairs inquiryType with the ticket hash so that listeners can tell which
        // list entry to refresh.
        Pair key = Pair.create(inquiryType, detail.getTicket().getHash());
        RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, key));
        // Sent even when getSse() is null, so listeners receive null in that case.
        RxBus.getDefault().send(new Event(Event.INQUIRY_SSE, detail.getSse()));
        RxBus.getDefault().send(new Event(Event.INQUIRY_SELLER, inquiryDetail));

        view.onMakeConfidentialVisibility(inquiryDetail.getBusinessLogic().isAbleToPerform(BusinessLogic.MAKE_CONFIDENTIAL));
        // The available response modes follow the sale and price state of the ticket.
        view.onResponseModes(buildResponseModes(detail));
    }

    private void bindTicket(Ticket ticket) {

        // The status text depends on the ticket and on the viewer role worked out from that same
        // ticket.
        String statusDescription = InquiryStatus.getDescription(context, ticket, AppUtils.getViewerRole(ticket));

        // Only fills the domain when none was supplied, so a name passed to the constructor is
        // kept as it is.
        if (TextUtils.isEmpty(this.domainName)) {
            domainName = ticket.getDisplayDomain().toLowerCase();
            loadToolbar();
        }

        view.onDomainLoad(domainName, ticketHash, inquiryType);
        view.onStatus(statusDescription);

        if (ticket.isBrokered()) {

            view.onBrokered();
        }

        Viewer viewer = ticket.getViewer();

        if (viewer != null) {

            confidential = ticket.getConfidential() == null ? false : ticket.getConfidential();
            // The price bar is hidden only when the ticket is confidential, brokered and owned by
            // the viewer all at once. For example, a confidential, brokered ticket seen by its
            // owner gives false, and making any one of the three false shows the bar.
            view.onPriceBarVisibility(!confidential || !ticket.isBrokered() || !viewer.isDomainOwner());
        } else {

            // Without a viewer the bar is hidden, and confidential keeps whatever value it had
            // before.
            view.onPriceBarVisibility(false);
        }

        String source = AppUtils.capitalizeWords(ticket.getSource());
        view.onSource(context.getString(R.string.source_inquiry, source));
        // A missing price shows the no_offer text. Otherwise the amount is formatted as US
        // currency.
        String buyerOffer = ticket.getPrice() != null ?
                AppUtils.getUsCurrencyFormat().format(ticket.getPrice()) :
                context.getString(R.string.no_offer);
        view.onBuyersOffer(context.getString(R.string.buyer_offer_new_line, buyerOffer));
        String floorPrice = ticket.getFloorPrice() != null ?
                AppUtils.getUsCurrencyFormat().format(ticket.getFloorPrice()) :
                context.getString(R.string.not_available);
        view.onFloorPrice(context.getString(R.string.floor_price_new_line, floorPrice));
        // The relative time is measured from now back to the ticket's last update.
        String relativeLastUpdated = AppUtils.getRelativeTime(new DateTime().getMillis(), new DateTime(ticket.getUpdated()).getMillis());
        view.onLastUpdated(context.getString(R.string.last_updated, relativeLastUpdated));

        // When the ticket has no attributes, flagged keeps its earlier value and onFlagLoaded is
        // not called.
        if (ticket.getAttributes() != null) {

            flagged = ticket.getAttributes().isFlagged();
            view.onFlagLoaded(flagged);
        }

        view.onConfidentialLoaded(confidential);

        //Scheduled Response
        scheduledResponse = null;
        // These are reset first, so that a reload of a ticket with no reminders clears the ones
        // bound before.
        reminder = null;
        hasScheduledResponse = false;
        hasReminder = false;

        if (ticket.getTicketReminders() != null && !ticket.getTicketReminders().isEmpty()) {

            // Two separate scans pick the first reminder of each kind. For example, with reminders
            // [A with queue id, B without, C without], scheduledResponse becomes A and reminder
            // becomes B.
            for (Reminder reminder : ticket.getTicketReminders()) {

                if (!TextUtils.isEmpty(reminder.getEmailQueueId())) {

                    scheduledResponse = reminder;
                    hasScheduledResponse = true;
                    break;
                }
            }

            for (Reminder reminder : ticket.getTicketReminders()) {
                if (TextUtils.isEmpty(reminder.getEmailQueueId())) {
                    this.reminder = reminder;
                    hasReminder = true;
                    break;
                }
            }
        }

        view.onSoldDomain(ticket.isSold());
        view.onScheduleResponseLoaded(hasScheduledResponse);
        view.onReminderLoaded(hasReminder);

        // This is how a sent contact message surfaces as a schedule change once the reload
        // finishes. The flag is not cleared here.
        if (scheduleChanged) {
            view.onScheduleResponseChanged(true);
            view.onReminderChanged(true, !hasReminder, true);
        }
    }

    private void bindViewerRole(InquiryDetailResponse detail) {

        // Role 1 means a viewer who is not a non-owner on a brokered ticket; 4 and 0 both take the
        // broker branch.
        int viewerRole = getViewerRole();

        if (viewerRole == 1) {

            view.onSellerViewer(detail.getTicket().isBrokered());
        } else {

            view.onBrokerViewer();
        }
    }

    /**
     * Returns mode codes in display order. A sold or sale-pending ticket gets only [2], a price
     * that is null or 0.0 gets [2, 1, 0], and any other price gets [2, 1, 0, 3].
     */
    private List<Integer> buildResponseModes(InquiryDetailResponse detail) {

        List<Integer> modes = new ArrayList<>();
        Ticket ticket = detail.getTicket();

        //Sold or pending sale ticket
        if (ticket.isSold() || detail.isSalePending()) {

            modes.add(2);
            return modes;
        }


        //Haven't set a price
        if (ticket.getPrice() == null || ticket.getPrice().doubleValue() == 0.0) {

            modes.add(2);
            modes.add(1);
            modes.add(0);
            return modes;

        }

        //We already set a valid price
        modes.add(2);
        modes.add(1);
        modes.add(0);
        modes.add(3);
        return modes;
    }

    /**
     * Works like toggleFlag, but on the "confidential" field.
     */
    public void toggleConfidential() {

        if (confidentialSubscription != null && !confidentialSubscription.isUnsubscribed()) {

            confidentialSubscription.unsubscribe();
        }

        JsonObject parent = new JsonObject();
        JsonObject child = new JsonObject();
        // For example, with confidential false the request asks for true, and confidential becomes
        // true only if the server answers true.
        child.add("confidential", new JsonPrimitive(!confidential));

        parent.add("ticket_hash", new JsonPrimitive(ticketHash));
        parent.add("update", child);

        String credential = sessionManager.getUser().getToken();

        confidentialSubscription = service.dnsEndpoint(credential, "inquiry_update", new DnsEndpointRequest(parent, "inquiry_update"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseConfidentialResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        // Reports true whenever the call completes without error, even if the
                        // parsed value was false.
                        view.onConfidentialChanged(true);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onConfidentialChanged(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean updated) {

                        if (updated) {

                            confidential = !confidential;
                        }
                    }
                });

        compositeSubscription.add(confidentialSubscription);
    }

    private Boolean parseConfidentialResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    /**
     * Requires a reminder bound by bindTicket or manageReminder. The id is read without a
     * null check.
     */
    public void deleteReminder() {

        if (reminderSubscription != null && !reminderSubscription.isUnsubscribed()) {

            reminderSubscription.unsubscribe();
        }

        // The payload holds only the ticket hash and the bound reminder's id, and is sent to
        // "inquiry_reminder_delete".
        JsonObject parent = new JsonObject();
        parent.add("ticket_hash", new JsonPrimitive(ticketHash));
        parent.add("id", new JsonPrimitive(reminder.getId()));

        String credential = sessionManager.getUser().getToken();

        reminderSubscription = service.dnsEndpoint(credential, "inquiry_reminder_delete", new DnsEndpointRequest(parent, "inquiry_reminder_delete"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseReminderDeleteResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        view.onReminderChanged(true, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onReminderChanged(false, null, null);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean updated) {

                        if (updated) {

                            // Only the flag is cleared; the reminder field keeps the deleted
                            // object until the next bindTicket or manageReminder.
                            hasReminder = false;
                        }
                    }
                });

        compositeSubscription.add(reminderSubscription);
    }

    public void createReminder(int contactMethod, ReminderPeriod period, ReminderTime time, ReminderTimeZone zone) {

        String contactType = "email";
        String contactTo = "buyer";

        // contactMethod is compared with a radio button id, and any other id, not only a phone
        // button, selects "phone". The recipient is always "buyer".
        if (R.id.rbEmail == contactMethod) {

            contactType = "email";
        } else {

            contactType = "phone";
        }

        // The chosen day and the chosen time are read separately in the chosen zone, then combined
        // and converted to UTC.
        DateTime dateTime = new DateTime(period.getDate()).withZoneRetainFields(zone.getTimeZone());
        // Starts from the current instant in the default zone and replaces hour and minute.
        // withZoneRetainFields then keeps those clock fields as they are but moves them into the
        // chosen zone.
        DateTime timeOfDay = new DateTime().withHourOfDay(time.getTime().getHourOfDay())
                .withMinuteOfHour(time.getTime().getMinuteOfHour());
        timeOfDay = timeOfDay.withZoneRetainFields(zone.getTimeZone());

        // Hour and minute replace midnight of the chosen date, so year and day come from that
        // date.
        DateTime reminderTime = dateTime.withHourOfDay(timeOfDay.getHourOfDay());
        reminderTime = reminderTime.withMinuteOfHour(timeOfDay.getMinuteOfHour());
        // For example, 18:00 chosen in a zone five hours behind UTC becomes 23:00 UTC on the same
        // date.
        reminderTime = reminderTime.withZone(DateTimeZone.UTC);

        // For example, picking today's morning slot after 08:00 is rejected here, and no request
        // is sent.
        if (reminderTime.isBeforeNow()) {

            view.onGenericError(context.getString(R.string.reminders_can_t_be_set_in_the_past));
            view.onReminderChanged(false, null, null);
            return;
        }

        // A Joda DateTime prints as ISO-8601 text, and here that text is in UTC.
        ReminderCreate reminderCreate = new ReminderCreate(contactType, contactTo, reminderTime.toString());

        if (reminderSubscription != null && !reminderSubscription.isUnsubscribed()) {

            reminderSubscription.unsubscribe();
        }

        JsonObject parent = new JsonObject();
        parent.add("ticket_hash", new JsonPrimitive(ticketHash));
        // toJsonTree nests the ReminderCreate object as a JSON object under "scheduled_reminder".
        parent.add("scheduled_reminder", gsonApi.toJsonTree(reminderCreate));

        String credential = sessionManager.getUser().getToken();

        reminderSubscription = service.dnsEndpoint(credential, "inquiry_reminder_create", new DnsEndpointRequest(parent, "inquiry_reminder_create"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseReminderCreateResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        view.onReminderChanged(true, null, null);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onReminderChanged(false, null, null);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean updated) {

                        if (updated) {

                            // Only the flag is set. The new reminder object itself is picked up
                            // from the ticket on the next bindTicket or manageReminder.
                            hasReminder = true;
                        }
                    }
                });

        compositeSubscription.add(reminderSubscription);
    }

    private Boolean parseReminderDeleteResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    private Boolean parseReminderCreateResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    public void onReminderDateSelected(int year, int month, int dayOfMonth) {

        // The month is read as zero-based and shifted into Joda's 1–12 range; for example, month 0
        // becomes January. The result is midnight of that day in the default zone.
        Date date = new DateTime(year, month + 1, dayOfMonth, 0, 0).toDate();
        view.onReminderDaysChange(date);
    }

    public void changeReminderDays(Date date) {

        view.onReminderDaysChange(date);
    }

    /**
     * An empty string does nothing, and text that is not a number makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void changeReminderDaysFromText(String days) {

        if (TextUtils.isEmpty(days)) {

            return;
        }

        LocalDate now = new LocalDate();

        int numberOfDays = Integer.parseInt(days);
        // For example, "3" gives today plus three days at the start of that day. A negative number
        // gives a date in the past.
        now = now.plusDays(numberOfDays);
        view.onEditTextReminderDaysChange(now.toDate());
    }

    public void recordBuyerOffer(String price) {

        view.onLoadingBuyersSave(true);

        JsonObject parent = new JsonObject();
        parent.addProperty("ticket_hash", ticketHash);
        // The typed price text is turned into a dollar value before it is sent.
        parent.addProperty("price", CurrencyTextWatcher.getValueInDollars(price));

        String credential = sessionManager.getUser().getToken();

        // The subscription is not kept in a field, so repeated calls run side by side instead of
        // cancelling each other.
        Subscription dealTagged = service.dnsEndpoint(credential, "inquiry_negotiation_record_buyer_offer", new DnsEndpointRequest(parent, "inquiry_negotiation_record_buyer_offer"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseBuyerOfferResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        view.onLoadingBuyersSave(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onLoadingBuyersSave(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean result) {

                        // A false result only stops the loading state. On success the ticket hash
                        // comes from inquiryDetail, so the detail must be loaded.
                        if (result) {

                            view.onRefreshInquiry();
                            Pair key = Pair.create(inquiryType, inquiryDetail.getTicket().getHash());
                            RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, key));
                        }
                    }
                });

        compositeSubscription.add(dealTagged);
    }

    private Boolean parseBuyerOfferResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    public void closeDiscussion() {

        // Reuses the buyer-save loading state while the discussion is being closed.
        view.onLoadingBuyersSave(true);

        JsonObject parent = new JsonObject();
        parent.add("ticket_hash", new JsonPrimitive(ticketHash));

        String credential = sessionManager.getUser().getToken();

        Subscription dealTagged = service.dnsEndpoint(credential, "inquiry_discussion_close", new DnsEndpointRequest(parent, "inquiry_discussion_close"))
                .subscribeOn(Schedulers.io())
                .map(new Func1<BaseDnsEndpointResponseObject, Boolean>() {
                    @Override
                    public Boolean call(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

                        return parseCloseDiscussionResult(baseDnsEndpointResponseObject);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        view.onLoadingBuyersSave(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        view.onLoadingBuyersSave(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean result) {

                        // The view receives the result before the refresh event goes out, false
                        // included.
                        view.onCloseDiscussion(result);

                        if (result) {

                            // Uses the ticketHash field, so this refresh does not need a loaded
                            // detail.
                            Pair key = Pair.create(inquiryType, ticketHash);
                            RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, key));
                        }
                    }
                });

        compositeSubscription.add(dealTagged);
    }

    private Boolean parseCloseDiscussionResult(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {

        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    public boolean canCloseDiscussion() {

        // True only with a loaded detail, the CLOSE_DISCUSSION permission and a discussion that is
        // still open.
        if (inquiryDetail != null &&
                inquiryDetail.getBusinessLogic().isAbleToPerform(BusinessLogic.CLOSE_DISCUSSION) &&
                inquiryDetail.getTicket().isDiscussionOpen()) {

            return true;
        }

        return false;
    }

    private void showFlags(MarketDomain marketDomain) {

        if (marketDomain.getFlags() == null || marketDomain.getFlags().isEmpty()) {
            view.onFlags(new ArrayList<View>());
            return;
        }

        List<View> views = new ArrayList<>();

        List<Flag> flags = marketDomain.getFlags();

        //Create the rows
        int rows = (int) Math.ceil(flags.size() / 2.0);

        for (int row = 0; row < rows; row++) {

            LinearLayout rowContainer = new LinearLayout(context);
            rowContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            // The divider drawable is drawn only between the children of a row, not at its edges.
            rowContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_10dp_width);
            rowContainer.setDividerDrawable(drawable);

            int startingFlagIndex = row * 2;
            int endingFlagIndex = startingFlagIndex + 2;

            // The second bound stops a last row that has only one flag.
            for (int flagIndex = startingFlagIndex; flagIndex < endingFlagIndex && flagIndex < flags.size(); flagIndex++) {

                Flag flag = flags.get(flagIndex);

                TextView flagView = (TextView) LinearLayout.inflate(context, R.layout.textview_flag_layout, null);

                Drawable backgroundDrawable = flagView.getBackground();
                // mutate gives this view its own drawable state, so setting one flag's color does
                // not change other views inflated from the same background.
                backgroundDrawable.mutate();
                ((GradientDrawable) backgroundDrawable).setColor(flag.getColor(context));
                flagView.setText(flag.getDescr());
                rowContainer.addView(flagView);
            }

            views.add(rowContainer);
        }

        view.onFlags(views);
    }

    public void showDomainSettings() {

        if (TextUtils.isEmpty(domainName)) {

            return;
        }

        view.onDomainSettings(domainName);
    }

    public void dismissInquiry() {

        // Requires a loaded detail, and passes the bundle to the view as JSON text.
        ContactBundle bundle = new ContactBundle(inquiryDetail.getTicket());
        String contactBundle = gsonApi.toJson(bundle);
        view.onDismissInquiry(contactBundle);
    }

    public boolean isNegotiable() {

        if (inquiryDetail == null) {

            return false;
        }

        // Role BROKER can always negotiate. Role SELLER can negotiate only on an unbrokered ticket. Role 0
        // (no viewer) never can.
        if (getViewerRole() == Viewer.BROKER) {

            return true;
        }

        if (getViewerRole() == Viewer.SELLER && !inquiryDetail.getTicket().isBrokered()) {

            return true;
        }

        return false;
    }

    public boolean hasInquiryDetail() {

        return inquiryDetail != null;
    }

    public int getViewerRole() {

        // Requires inquiryDetail to be set. For example, a brokered ticket whose viewer is not the
        // domain owner gives 4, an owner or an unbrokered ticket gives 1, and a ticket with no
        // viewer gives 0.
        if (inquiryDetail.getTicket().getViewer() != null) {

            int viewerRole = 1;

            if (inquiryDetail.getTicket().isBrokered() && !inquiryDetail.getTicket().getViewer().isDomainOwner()) {

                viewerRole = 4;
            }

            return viewerRole;
        } else {

            return 0;
        }
    }

    public boolean isNotSold() {

        // False before the detail loads as well as for a sold ticket.
        return inquiryDetail != null && !inquiryDetail.getTicket().isSold();
    }

    public boolean isInquiryFlagged() {

        return flagged;
    }

    public boolean hasReminderSet() {

        return hasReminder;
    }

    public boolean hasScheduledResponseSet() {

        return hasScheduledResponse;
    }

    public void onReminderTimeSelected(int hour, int minute) {

        // Joda's LocalTime constructor throws for an hour outside 0–23 or a minute outside 0–59.
        LocalTime date = new LocalTime(hour, minute);
        view.onReminderHourChange(date);
    }

    public boolean isConfidential() {
        return confidential;
    }

    public boolean isScheduleChanged() {
        return scheduleChanged;
    }

    public void setScheduleChanged(boolean scheduleChanged) {
        // Lets the caller set or clear the flag that bindTicket checks before sending the
        // schedule-change callbacks.
        this.scheduleChanged = scheduleChanged;
    }

    /**
     * Builds the reminder dialog choices from the loaded ticket, so it requires inquiryDetail. It
     * also rebinds the reminder field to the ticket's first reminder without a queue id.
     */
    public void manageReminder() {

        List<ReminderPeriod> days = new ArrayList<>();
        List<ReminderTime> timePeriods = new ArrayList<>();
        List<ReminderTimeZone> timeZones = new ArrayList<>();

        LocalDate now = new DateTime().toLocalDate();

        Date date = null;

        if (inquiryDetail.getTicket().getTicketReminders() != null && !inquiryDetail.getTicket().getTicketReminders().isEmpty()) {

            for (Reminder reminder : inquiryDetail.getTicket().getTicketReminders()) {
                if (TextUtils.isEmpty(reminder.getEmailQueueId())) {
                    this.reminder = reminder;
                    date = reminder.getExpiryDate();
                    break;
                }
            }
        }

        long millTime =
                now.toDateTimeAtCurrentTime().getMillis();

        // The today label is whatever AppUtils.getRelativeTime gives for a zero gap, and the
        // tomorrow label is what it gives for a gap of one day.
        String todayText = AppUtils.getRelativeTime(millTime, millTime);
        String tomorrowText = AppUtils.getRelativeTime(millTime, now.plusDays(1).toDateTimeAtCurrentTime().getMillis());
        String nextWeekDayText = now.plusWeeks(1).dayOfWeek().getAsText(AppUtils.getLocale(context));

        days.add(new ReminderPeriod(todayText, now.toDate()));
        days.add(new ReminderPeriod(tomorrowText, now.plusDays(1).toDate()));
        days.add(new ReminderPeriod(context.getString(R.string.next_weekday, nextWeekDayText), now.plusWeeks(1).toDate()));
        // The pick-date entry carries the existing reminder's expiry date, or null when there is
        // none.
        days.add(new ReminderPeriod(context.getString(R.string.pick_date), date));

        // new LocalTime() starts from the current time, so only hour and minute are replaced and
        // the current seconds and millis stay in each slot.
        LocalTime timeMorning = new LocalTime().withHourOfDay(8).withMinuteOfHour(0);
        LocalTime timeAfternoon = new LocalTime().withHourOfDay(13).withMinuteOfHour(0);
        LocalTime timeEvening = new LocalTime().withHourOfDay(18).withMinuteOfHour(0);
        LocalTime timeNight = new LocalTime().withHourOfDay(20).withMinuteOfHour(0);

        timePeriods.add(new ReminderTime(context.getString(R.string.morning), timeMorning));
        timePeriods.add(new ReminderTime(context.getString(R.string.afternoon), timeAfternoon));
        timePeriods.add(new ReminderTime(context.getString(R.string.evening), timeEvening));
        timePeriods.add(new ReminderTime(context.getString(R.string.night), timeNight));
        LocalTime pickTimeLocalTime = null;

        if (date != null) {

            // Turns the existing reminder's instant into a time of day in the default zone.
            pickTimeLocalTime = new LocalTime(date.getTime());
        }

        timePeriods.add(new ReminderTime(context.getString(R.string.pick_time), pickTimeLocalTime));

        String[] timezones = TimeZone.getAvailableIDs();

        for (int i = 0; i < timezones.length; i++) {

            String timezone = timezones[i];

            // Keeps only Java zone ids that Joda also knows, so DateTimeZone.forTimeZone maps each
            // one to a matching Joda zone.
            if (DateTimeZone.getAvailableIDs().contains(timezones[i])) {

                timeZones.add(new ReminderTimeZone(AppUtils.formatTimeZone(TimeZone.getTimeZone(timezone)), DateTimeZone.forTimeZone(TimeZone.getTimeZone(timezone))));
            }
        }

        timeZones = Observable.from(timeZones)
                .subscribeOn(Schedulers.io())
                .distinct(new Func1<ReminderTimeZone, String>() {
                    @Override
                    public String call(ReminderTimeZone timeZone) {

                        return timeZone.getLabel();
                    }
                })
                .toSortedList(new Func2<ReminderTimeZone, ReminderTimeZone, Integer>() {
                    @Override
                    public Integer call(ReminderTimeZone timeZone, ReminderTimeZone timeZone2) {

                        // Offsets are cut to whole hours, so a +5:30 zone sorts together with
                        // +5:00 zones and ties are ordered by display name.
                        int hoursOffsSet1 = (int) TimeUnit.MILLISECONDS.toHours(timeZone.getTimeZone().toTimeZone().getRawOffset());
                        int hoursOffSet2 = (int) TimeUnit.MILLISECONDS.toHours(timeZone2.getTimeZone().toTimeZone().getRawOffset());

                        if (hoursOffsSet1 == hoursOffSet2) {

                            return timeZone.getTimeZone().toTimeZone().getDisplayName().compareTo(timeZone2.getTimeZone().toTimeZone().getDisplayName());
                        }

                        return hoursOffsSet1 - hoursOffSet2;
                    }
                })
                .toBlocking()
                .single();

        int defaultPosition = 0;

        for (int i = 0; i < timeZones.size(); i++) {

            String defaultTimeZoneId = timeZones.get(i).getTimeZone().getID();
            String defaultTimeZoneName = AppUtils.formatTimeZone(TimeZone.getDefault());

            // The first zone whose formatted label matches the device's default zone label becomes
            // the preselected item; 0 is used when none matches.
            if (AppUtils.formatTimeZone(TimeZone.getTimeZone(defaultTimeZoneId)).equalsIgnoreCase(defaultTimeZoneName)) {

                defaultPosition = i;
                break;
            }

        }

        // hasReminder decides whether the dialog edits the bound reminder's type or sets a new
        // reminder.
        if (hasReminder) {

            view.onEditReminder(days, timePeriods, timeZones, reminder.getReminderType(), defaultPosition);
        } else {

            view.onSetReminder(days, timePeriods, timeZones, defaultPosition);
        }
    }
}
