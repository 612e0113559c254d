/*
 * Turns one InquiryDetailResponse into state for an InquiryView and builds the data behind the
 * user's actions on that inquiry. The inquiry comes either from a ConversationHistory at
 * construction or from INQUIRY_SELLER events on the RxBus. bindInquiry fans out to helpers that
 * push counts, contact visibility, buyer, broker and seller details, secure exchange state, quoted
 * price and the latest message, starting network calls on the io scheduler and handling their
 * results on the main thread. Every Rx subscription goes into one CompositeSubscription. Binding
 * fills the fields (inquiryDetail, timeline, messages, the hashes, the reminders) that the public
 * action methods read later, so those methods expect an inquiry to have been bound. Action methods
 * serialize bundles with Gson and give the view either a JSON string or a key into the inherited
 * dataHolder.
 */
package com.torlelin.inquiry.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.LegalNotes;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.MarketUser;
import com.torlelin.model.market.MarketUserSettings;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.checkout.InitiateCheckout;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.model.market.inquiry.BusinessLogic;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.ticket.MarketDomain;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.market.timeline.ConversationHistory;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;
import com.torlelin.viewmodel.ApiViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.Days;
import org.joda.time.LocalDate;

import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;

/**
 * service, sessionManager, gsonApi, dataHolder, compositeSubscription and loadGenericError are not
 * declared here, so they come from ApiViewModel.
 */
public class InquiryPresenter extends ApiViewModel {

    /**
     * Used for string, plural and color resources and as the context for loadGenericError.
     */
    private Context context;

    /**
     * Hash of the ticket this presenter acts on. It is sent in the read and update requests and
     * passed with every contact bundle, even after a rebind from an event.
     */
    private String ticketHash;
    private InquiryView view;

    /**
     * Set either by the history constructor or by setInquiry on the bus thread. Almost every
     * action method dereferences it without a null check.
     */
    private InquiryDetailResponse inquiryDetail;
    /**
     * Assigned only in loadConversations. showConversationHistory and loadSystemConversations
     * stream over it, so both need a prior bind.
     */
    private List<TimelineItem> timeline;
    /**
     * Holds whichever message list was computed last. When loadConversations falls back to
     * loadSystemConversations, the system list replaces the visible one. The contact and profile
     * bundles read it as it stands.
     */
    private List<Message> messages;

    /**
     * The id given to the constructor. Only markAsRead uses it, in the INQUIRY_REFRESH pair.
     * bindBrokerState and bindBuyerInfo take the buyer's id as a parameter of the same name, which
     * hides this field.
     */
    private int userId;

    /**
     * Only set when the seller branch of bindBrokerState runs, or by the broker fallback in
     * initiateCheckout. Otherwise it stays null.
     */
    private String sellerHash;
    /**
     * Starts empty and is replaced by the encoded buyer id in bindBuyerInfo. bindSecureExchange,
     * initiateCheckout and the history bundles read whatever value it holds at that moment.
     */
    private String viewerHash = "";
    private String brokerHash;
    private Broker broker;

    /**
     * First ticket reminder with a non-empty email queue id, as chosen by loadReminders.
     */
    private Reminder scheduledResponse;
    /**
     * First ticket reminder with an empty email queue id, as chosen by loadReminders.
     */
    private Reminder reminder;

    /**
     * No inquiry is bound here; views stay empty until a type INQUIRY_SELLER event delivers one through
     * subscribeToInquiryUpdates.
     */
    public InquiryPresenter(Context context, String hash, int userId, InquiryView view) {
        // The field assignments come first because subscribeToInquiryUpdates and any later bind
        // read view and ticketHash.
        this.context = context;
        this.ticketHash = hash;
        this.userId = userId;
        this.view = view;

        // Must exist before subscribeToInquiryUpdates, which adds its subscription to it.
        this.compositeSubscription = new CompositeSubscription();
        subscribeToInquiryUpdates();
    }


    /**
     * Unlike the hash-only constructor, this one binds at once from the history's inquiry. The
     * update subscription is registered first, so a later type INQUIRY_SELLER event rebinds it.
     */
    public InquiryPresenter(Context context, ConversationHistory conversationHistory, int userId, InquiryView view) {
        this.context = context;
        this.ticketHash = conversationHistory.getHash();
        this.userId = userId;
        this.view = view;

        // Created before both the update subscription and bindInquiry, because each adds
        // subscriptions to it.
        this.compositeSubscription = new CompositeSubscription();
        subscribeToInquiryUpdates();

        // The field is set before bindInquiry because loadPriceHistoryCount and bindSecureExchange
        // read this.inquiryDetail rather than the parameter.
        inquiryDetail = conversationHistory.getInquiryDetailResponse();
        bindInquiry(inquiryDetail);
    }



    /**========================
     *======= VIEW CONTROL ====
     *========================
     */

    private boolean canAcceptOffer(Ticket ticket, BusinessLogic businessLogic) {
        // Returns false in one case regardless of the actions: the ticket is brokered to a broker,
        // the viewer owns the domain, is not a broker admin, and the business logic does not allow
        // the action for owners when brokered. Otherwise the result is whether ACCEPT_OFFER
        // appears in the available actions.
        final Broker broker = ticket.getBroker();
        boolean isBroker = ticket.isBrokered() && broker != null;
        List<String> actions = businessLogic.getAvailableActions();

        if (isBroker && ticket.getViewer().isDomainOwner() && !ticket.getViewer().isBrokerAdmin() && !businessLogic.isAvailableForDomainOwnerWhenBrokered()) {
            return false;
        } else if (actions.contains(BusinessLogic.ACCEPT_OFFER)) {
            return true;
        }

        return false;
    }

    private void bindActionVisibility(BusinessLogic businessLogic, Ticket ticket) {
        // The view is only ever told to show checkout. Nothing here tells it to hide checkout on a
        // later rebind.
        if (canAcceptOffer(ticket, businessLogic)) {
            view.onReadyToCheckout();
        }

        // Each contact button follows AppUtils.canPerformAction for its viewer type.
        view.onContactManagerVisibility(AppUtils.canPerformAction(Viewer.MANAGER, ticket));
        view.onContactBrokerVisibility(AppUtils.canPerformAction(Viewer.BROKER, ticket));
        view.onContactBuyerVisibility(AppUtils.canPerformAction(Viewer.BUYER, ticket));
        view.onContactSellerVisibility(AppUtils.canPerformAction(Viewer.SELLER, ticket));
        // The modes list depends on the sold, sale-pending and price checks in buildResponseModes.
        view.onResponseModes(buildResponseModes(ticket));
    }



    /**
     * userId here is the buyer id passed down from bindBrokerState, so viewerHash ends up as the
     * encoded buyer id, not the presenter's userId.
     */
    private void bindBuyerInfo(Ticket ticket, int userId, boolean unsubscribedEmail) {
        viewerHash = AppUtils.encode(String.valueOf(userId));
        // When the email is unsubscribed, the ticket's address is replaced by a resource string.
        // In that case the caller has already checked that getUnsubscribedEmail() is non-null,
        // which the next block relies on.
        CharSequence email = SpannableString.valueOf(unsubscribedEmail ? context.getString(R.string.this_email_is_unsubscribed) : ticket.getEmail());
        view.onUnsubscribedEmail(unsubscribedEmail);

        if (unsubscribedEmail) {
            // If the source equals "user unsubscribed" (ignoring case), no extra line is added.
            // Any other source appends a newline and a formatted string naming that source. The
            // combined text is then colored with the error color and styled.
            String extraInfo = "user unsubscribed".equalsIgnoreCase(ticket.getUnsubscribedEmail().getSource()) ? "" : "\n" + context.getString(R.string.this_email_was_flagged_as, ticket.getUnsubscribedEmail().getSource());
            SpannableString unsubscribedEmailInfo = AppUtils.colorText(context, TextUtils.concat(email, extraInfo).toString(), R.color.error);
            email = AppUtils.styleText(context, unsubscribedEmailInfo);
        }

        // Only the country part of this Locale is used later, through getDisplayCountry, so the
        // ticket's geo country code drives the shown country name.
        Locale from = new Locale(AppUtils.getLocale(context).getDisplayLanguage(), ticket.getGeoCountryCode());
        // Runs synchronously on the calling thread through toBlocking().single(). Empty or null
        // parts are dropped before joining, so a city "Austin", an empty state and the country
        // "United States" give "Austin, United States". If all three are empty, the result is an
        // empty string.
        CharSequence location = Observable.just(ticket.getGeoCity(), ticket.getGeoState(), from.getDisplayCountry()).filter(i -> !TextUtils.isEmpty(i)).toList().map(i -> TextUtils.join(", ", i)).toBlocking().single();

        List<CharSequence> contact = new ArrayList<>();
        contact.add(email);
        contact.add(location);

        // The email and location go to the view as one CharSequence separated by a newline, with
        // hasMessages true.
        view.onBuyerInfo(ticket.getName(), TextUtils.concat(email, "\n", location), viewerHash, true);

        // The phone is only reported when it has at least one digit left after stripping
        // everything else. For example, "(12) 34-5" is sent as "12345", while "n/a" sends nothing.
        if (!TextUtils.isEmpty(ticket.getPhone()) && !TextUtils.isEmpty(ticket.getPhone().replaceAll("[^0-9]", ""))) {
            final String phone = ticket.getPhone().replaceAll("[^0-9]", "");
            view.onBuyerPhone(phone);
        }
    }


    /**
     * Order matters. loadPriceHistoryCount reads the inquiryDetail field. bindBrokerState sets
     * viewerHash through bindBuyerInfo before bindSecureExchange passes it to the view.
     * loadConversations assigns timeline before the check below.
     */
    private void bindInquiry(final InquiryDetailResponse inquiry) {
        loadPriceHistoryCount();

        bindNotes(inquiry.getTicket());
        bindActionVisibility(inquiry.getBusinessLogic(), inquiry.getTicket());
        bindBrokerState(inquiry.getTicket(), inquiry.getBuyerDnsalesUserId());
        bindSecureExchange(inquiry);
        bindPriceHistory(inquiry.getMarketDomain(), inquiry.getTicket());
        loadConversations(inquiry.getTimeline());
        loadReminders(inquiry.getTicket());

        // timeline is assigned synchronously at the start of loadConversations just above, so this
        // is non-null whenever the inquiry carried a timeline. A failure while posting event INQUIRY_SELLER_EXTRA_CONTENT is
        // reported under a tag instead of aborting the bind.
        if (timeline != null) {
            try {
                RxBus.getDefault().send(new Event(Event.INQUIRY_SELLER_EXTRA_CONTENT));
            } catch (Exception e) {
                AppLogger.reportError(InquiryPresenter.class.getSimpleName(), e, "INQUIRY_SELLER_EXTRA_CONTENT");
            }
        }
    }

    private void bindNotes(Ticket ticket) {
        // Both counts are sent as strings. The legal flag is true only when the legal count is
        // positive.
        view.onNotes(String.valueOf(ticket.getNotesCount()));
        view.onLegalNotes(String.valueOf(ticket.getLegalNotesCount()), ticket.getLegalNotesCount() > 0);
    }



    private void bindPriceHistory(final MarketDomain marketDomain, final Ticket ticket) {
        // The inquiry history count is only pushed when it is positive, so a zero total leaves the
        // view as it was.
        if (marketDomain.getTotalInquiries() > 0) {
            view.onInquiryHistoryCount(String.valueOf(marketDomain.getTotalInquiries()));
        }

        // Nothing about the quoted price is shown when the price is null or not positive.
        if (marketDomain.getLastQuotedPrice() != null && marketDomain.getLastQuotedPrice() > 0) {
            String quotedFormatted = AppUtils.getUsCurrencyFormat().format(marketDomain.getLastQuotedPrice());

            if (marketDomain.getLastQuotedDate() != null) {
                // days is negative for a past quote date. A quote from three days ago gives -3, so
                // the plural is looked up with quantity 3. A quote from today gives 0, which
                // switches to the "today" string.
                int days = Days.daysBetween(new LocalDate(), new LocalDate(marketDomain.getLastQuotedDate())).getDays();
                String daysText = context.getResources().getQuantityString(R.plurals.daysAgo, Math.abs(days), Math.abs(days));
                daysText = days == 0 ? context.getString(R.string.today) : daysText;
                final String lastQuotedPriceText = context.getString(R.string.last_quoted_price_period, quotedFormatted, daysText);
                // The uncolored text is shown at once. The request below may recolor the same text
                // later.
                view.onLastQuotedPrice(SpannableString.valueOf(lastQuotedPriceText));

                // Refresh the user's settings, then color the quoted price by whether it is still valid.
                String authToken = sessionManager.getUser().getToken();
                Type queryType = new TypeToken<MarketQueryResponse<MarketUserSettings>>() {}.getType();

                // Asks the composition endpoint for the settings item prices_valid_for and the
                // user attribute client_tz, selecting only item and value for each.
                JsonObject query = new JsonParser()
                        .parse("{\n\t\"settings\": {\n\t\t\"search\": {\n\t\t\t\"item\": [\"prices_valid_for\"]\n\t\t},\n\t\t\"recurse\": 0,\n\t\t\"search_opts\": {\n\t\t\t\"select\": [\"item\", \"value\"]\n\t\t}\n\t},\n\t\"user_attrs\": {\n\t\t\"search\": {\n\t\t\t\"item\": [\"client_tz\"]\n\t\t},\n\t\t\"recurse\": 0,\n\t\t\"search_opts\": {\n\t\t\t\"select\": [\"item\", \"value\"]\n\t\t}\n\t}\n}")
                        .getAsJsonObject();

                // Runs on io. The settings result is parsed, its first data element is taken and
                // saved into the session's market user, and only then is the result delivered on
                // the main thread. An empty data list throws at get(0), which lands in the empty
                // onError, so the price stays uncolored.
                Subscription requestPricesValidFor = service.marketGeneric(authToken, "composition", query)
                        .subscribeOn(Schedulers.io())
                        .map(marketGenericResponse -> parseSettings(queryType, marketGenericResponse))
                        .map(marketUserSettingsMarketQueryResponse -> (MarketUserSettings) marketUserSettingsMarketQueryResponse.getData().get(0))
                        .doOnNext(new Action1<MarketUserSettings>() {
                            @Override
                            public void call(MarketUserSettings marketUserSettings) {
                                MarketUser user = sessionManager.getMarketUser();
                                user.setSettings(marketUserSettings);
                                sessionManager.saveMarketUser(user);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<MarketUserSettings>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(MarketUserSettings marketUserSettings) {
                                // The validity period is read from the ticket's partner, not from
                                // the settings delivered to onNext.
                                int priceValidFor = ticket.getPartner().getPriceValidFor();

                                // Days left is measured from the quote date plus the validity
                                // period. For a quote made 10 days ago with a 7-day period,
                                // nextQuote was 3 days ago, daysLeft is -3, and the error color is
                                // used.
                                LocalDate nextQuote = new LocalDate(marketDomain.getLastQuotedDate()).plusDays(priceValidFor);
                                int daysLeft = Days.daysBetween(new LocalDate(), nextQuote).getDays();

                                // A period of -1 always gives the content color. Otherwise the
                                // main color is used while daysLeft is zero or more, and the error
                                // color after that.
                                int color = priceValidFor == -1 ? R.color.content : (daysLeft >= 0 ? R.color.main : R.color.error);
                                view.onLastQuotedPrice(AppUtils.colorText(context, lastQuotedPriceText, color));
                            }
                        });

                // Added to the shared subscription set so it is tracked with the other requests.
                compositeSubscription.add(requestPricesValidFor);
            } else {
                // Without a quote date, no age is shown and no settings request is made.
                view.onLastQuotedPrice(SpannableString.valueOf(context.getString(R.string.last_quoted_price, quotedFormatted)));
            }
        }
    }

    /**
     * Three cases. In the first, the ticket is brokered and has a broker object. In the second, it
     * is not brokered. In the third, it is marked brokered but the broker is null. userId here is
     * the buyer id from the inquiry.
     */
    private void bindBrokerState(Ticket ticket, int userId) {
        broker = ticket.getBroker();
        boolean isBroker = ticket.isBrokered() && broker != null;
        // This null check is the only source of the unsubscribed flag passed to bindBuyerInfo and
        // onBrokered.
        boolean unsubscribedEmail = ticket.getUnsubscribedEmail() != null;

        if (isBroker) {
            brokerHash = AppUtils.encode(String.valueOf(broker.getId()));
            // The broker id string is compared, ignoring case, with the session market user's id
            // as text. If they match, the broker info is sent with hasMessages false.
            boolean isLoggedInUser = broker.getId().equalsIgnoreCase(String.valueOf(sessionManager.getMarketUser().getId()));

            if (!TextUtils.isEmpty(ticket.getBroker().getPhoneNo()) && !TextUtils.isEmpty(ticket.getBroker().getPhoneNo().replaceAll("[^0-9]", ""))) {
                final String phone = ticket.getBroker().getPhoneNo().replaceAll("[^0-9]", "");
                view.onBrokerPhone(phone);
            }

            view.onBrokerInfo(broker.getAlias(), broker.getEmail(), brokerHash, !isLoggedInUser);
            // Buyer info is cleared first. The bindBuyerInfo call at the end of this branch may
            // then fill it again, so these two calls must stay in this order.
            view.onBuyerInfo("", "", "", false);
            // Assign-to-broker stays visible only for users flagged as brokers on the session
            // user.
            view.onAssignToBroker(sessionManager.getUser().isDnsBroker());

            view.onBrokered(
                    true,
                    hasSse(),
                    unsubscribedEmail,
                    AppUtils.canPerformAction(Viewer.BROKER, ticket),
                    AppUtils.canPerformAction(Viewer.BUYER, ticket),
                    AppUtils.canPerformAction(Viewer.MANAGER, ticket)
            );

            // Seller details come from the domain's owner user. When the owner has no alias, a
            // resource string is shown instead.
            if (AppUtils.canPerformAction(Viewer.SELLER, ticket)) {
                Broker owner = ticket.getDomain().getOwnerUser();
                sellerHash = AppUtils.encode(String.valueOf(owner.getId()));

                if (!TextUtils.isEmpty(owner.getPhoneNo()) && !TextUtils.isEmpty(owner.getPhoneNo().replaceAll("[^0-9]", ""))) {
                    final String phone = owner.getPhoneNo().replaceAll("[^0-9]", "");
                    view.onSellerPhone(phone);
                }

                String alias = TextUtils.isEmpty(owner.getAlias()) ? context.getString(R.string.seller_information) : owner.getAlias();
                view.onSellerInfo(alias, owner.getEmail(), sellerHash, true);
            }

            // Buyer info is also bound for viewer types SELLER and BROKER on brokered tickets even when
            // buyer contact is not visible.
            if (AppUtils.canPerformAction(Viewer.BUYER, ticket) || (AppUtils.getViewerRole(ticket) == Viewer.SELLER && ticket.isBrokered()) || (AppUtils.getViewerRole(ticket) == Viewer.BROKER && ticket.isBrokered())) {
                bindBuyerInfo(ticket, userId, unsubscribedEmail);
            }
        } else {
            // Reached when there is no usable broker. An unbrokered ticket shows buyer info and
            // the assign option.
            if (!ticket.isBrokered()) {
                bindBuyerInfo(ticket, userId, unsubscribedEmail);
                view.onBrokerInfo("", "", "", false);
                view.onBrokered(false, hasSse(), unsubscribedEmail, AppUtils.canPerformAction(Viewer.BROKER, ticket), AppUtils.canPerformAction(Viewer.BUYER, ticket), AppUtils.canPerformAction(Viewer.MANAGER, ticket));
                view.onAssignToBroker(true);
            } else {
                // Brokered but without a broker object, so every contact block is cleared and
                // assignment is hidden. A buyer phone containing digits is still sent to the view.
                view.onBrokered(false, hasSse(), unsubscribedEmail, AppUtils.canPerformAction(Viewer.BROKER, ticket), AppUtils.canPerformAction(Viewer.BUYER, ticket), AppUtils.canPerformAction(Viewer.MANAGER, ticket));
                view.onBrokerInfo("", "", "", false);
                view.onBuyerInfo("", "", "", false);
                view.onAssignToBroker(false);

                if (!TextUtils.isEmpty(ticket.getPhone()) && !TextUtils.isEmpty(ticket.getPhone().replaceAll("[^0-9]", ""))) {
                    final String phone = ticket.getPhone().replaceAll("[^0-9]", "");
                    view.onBuyerPhone(phone);
                }
            }
        }
    }


    /**
     * SSE bundle and info
     */
    private double getQuotedScaled() {
        // A null quote counts as 0. A quote of 250 gives 2500.0.
        return ((inquiryDetail.getTicket().getQuoted() != null ? inquiryDetail.getTicket().getQuoted().doubleValue() : 0d) * 10d);
    }

    private void loadReminders(Ticket ticket) {
        // Both are cleared first, so a rebind whose ticket has no reminders does not keep the
        // previous pair.
        scheduledResponse = null;
        reminder = null;

        if (ticket.getTicketReminders() == null || ticket.getTicketReminders().isEmpty()) return;

        // The loop variable hides the field, which is why the assignments use this. Each loop
        // keeps only the first match.
        for (Reminder reminder : ticket.getTicketReminders()) {
            if (!TextUtils.isEmpty(reminder.getEmailQueueId())) {
                this.scheduledResponse = reminder;
                break;
            }
        }

        for (Reminder reminder : ticket.getTicketReminders()) {
            if (TextUtils.isEmpty(reminder.getEmailQueueId())) {
                this.reminder = reminder;
                break;
            }
        }
    }

    private String getBrokerJson() {
        return gsonApi.toJson(inquiryDetail.getTicket().getBroker());
    }

    /**
     * The bundle and viewer role come from the field, but the SSE data and the two flags below
     * come from the parameter. The two are the same object when called from bindInquiry.
     */
    private void bindSecureExchange(InquiryDetailResponse inquiryDetail) {
        if (hasSse()) {
            ContactBundle bundle = new ContactBundle(this.inquiryDetail.getTicket());
            int viewer = AppUtils.getViewerRole(this.inquiryDetail.getTicket());
            bundle.setViewer(viewer);
            // viewerHash must already be set by bindBrokerState at this point, or the view gets
            // the empty default.
            view.onSseAvailable(inquiryDetail.getSse(), viewerHash, bundle, getQuotedScaled(), AppUtils.isTicketRestricted(this.inquiryDetail));
        }

        // The stored attribute is "payments disabled", so it is negated to get the enabled flag.
        boolean sseEnabled = !inquiryDetail.getTicket().getAttributes().isTorlelinSsePlatformPaymentsDisabled();
        view.onSecureExchangeEnabled(sseEnabled);
        // Secure exchange is hidden for local market domains.
        view.onSecureExchangeVisibility(!inquiryDetail.getMarketDomain().isLocal());
    }

    private String getBuyerBundleJson() {
        // Used by showBuyerProfile. It carries the current viewerHash and whichever reminders
        // loadReminders picked.
        ContactBundle buyerBundle = new ContactBundle(inquiryDetail.getTicket(), viewerHash);
        buyerBundle.setReminder(reminder);
        buyerBundle.setScheduledResponse(scheduledResponse);

        return gsonApi.toJson(buyerBundle);
    }


    /**
     * SYSTEM CONVERSATIONS
     */
    private void loadSystemConversations() {
        // Keeps the non-system timeline items whose virtual type isVisibleType rejects, converts
        // them to messages, and drops those whose message and comment are both empty. The list is
        // stored in messages on the io thread before it is delivered.
        Subscription list = Observable.from(timeline)
                .subscribeOn(Schedulers.io())
                .filter(timelineItem -> !timelineItem.isSystem())
                .filter(timelineItem -> isHiddenItem(timelineItem))
                .map(timelineItem -> new Message(timelineItem))
                .filter(message -> !(TextUtils.isEmpty(message.getMessage()) && TextUtils.isEmpty(message.getComment())))
                .toList()
                .filter(data -> data != null)
                .doOnNext(messages -> setSystemMessages(messages))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                        // Completion can follow an empty list too, so the extra-content event is
                        // posted whenever an inquiry is bound.
                        if (inquiryDetail != null) {
                            RxBus.getDefault().send(new Event(Event.INQUIRY_SELLER_EXTRA_CONTENT));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        // Nothing is marked read or shown when the list is empty or the inquiry
                        // has SSE. Otherwise the first element, in timeline order, is passed as
                        // the last message.
                        if (!messages.isEmpty() && !hasSse()) {
                            markAsRead();
                            Message lastMessage = messages.get(0);
                            view.onSystemConversationsLoad(lastMessage);
                        }
                    }
                });

        compositeSubscription.add(list);
    }

    private void setSystemMessages(List<Message> messages) {
        this.messages = messages;
    }


    /**
     * CONVERSATIONS
     */

    private List<Integer> buildResponseModes(Ticket ticket) {
        // A sold ticket or a pending sale gives only [2]. A null or zero price gives [2, 1, 0].
        // Any other price gives [2, 1, 0, 3].
        List<Integer> modes = new ArrayList<>();

        if (ticket.isSold() || inquiryDetail.isSalePending()) {
            modes.add(2);
        } else if (ticket.getPrice() == null || ticket.getPrice().doubleValue() == 0) {
            modes.add(2);
            modes.add(1);
            modes.add(0);
        } else {
            modes.add(2);
            modes.add(1);
            modes.add(0);
            modes.add(3);
        }

        return modes;
    }

    private void loadConversations(List<TimelineItem> timeline) {
        // Assigned synchronously, before the io work starts, so the null check in bindInquiry sees
        // it right away.
        this.timeline = timeline;

        // Keeps the items that isVisibleType accepts, with no check for empty text, and stores the
        // result in messages on io.
        Subscription list = Observable.from(timeline)
                .subscribeOn(Schedulers.io())
                .filter(timelineItem -> isVisibleItem(timelineItem))
                .map(timelineItem -> new Message(timelineItem))
                .toList()
                .doOnNext(messages -> setMessages(messages))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext. The new-activity flag comes from the ticket's unread
                        // status. markAsRead may clear that flag again when its response arrives.
                        if (inquiryDetail != null) {
                            RxBus.getDefault().send(new Event(Event.INQUIRY_SELLER_EXTRA_CONTENT));
                            view.onHasNewActivity(inquiryDetail.getTicket().hasUnreadStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }


                    @Override
                    public void onNext(List<Message> messages) {
                        // The first element, in timeline order, is shown, with isViewer true when
                        // the session market user sent it. An empty list or an SSE inquiry falls
                        // back to the system conversations.
                        if (!messages.isEmpty() && !hasSse()) {
                            markAsRead();
                            Message lastMessage = messages.get(0);
                            boolean isViewer = lastMessage.isMessageFrom(sessionManager.getMarketUser().getId());
                            view.onConversationsLoad(lastMessage, isViewer);
                        } else {
                            loadSystemConversations();
                        }
                    }
                });

        compositeSubscription.add(list);
    }

    private void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    private Boolean isVisibleItem(TimelineItem item) {
        return isVisibleType(item);
    }

    private Boolean isHiddenItem(TimelineItem item) {
        return !isVisibleType(item);
    }



    private String getSellerJson() {
        return gsonApi.toJson(inquiryDetail.getTicket().getDomain().getOwnerUser());
    }

    private boolean hasSse() {
        return inquiryDetail != null && inquiryDetail.getSse() != null;
    }

    /**
     * Only events of type INQUIRY_SELLER pass, and their data is cast to InquiryDetailResponse, so any other
     * payload type would throw at the cast. setInquiry stores the field before onNext rebinds,
     * which bindInquiry's helpers rely on. Errors are swallowed.
     */
    private void subscribeToInquiryUpdates() {
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> Event.INQUIRY_SELLER == event.getType())
                .map(event -> (InquiryDetailResponse) event.getData())
                .doOnNext(inquiryDetail -> setInquiry(inquiryDetail))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(InquiryDetailResponse inquiryDetail) {
                        bindInquiry(inquiryDetail);
                    }
                });

        compositeSubscription.add(subscription);
    }

    private void setInquiry(InquiryDetailResponse inquiryDetail) {
        this.inquiryDetail = inquiryDetail;
    }

    private MarketQueryResponse parseSettings(Type queryType, MarketGenericResponse pricesValidForResponse) {
        return gsonApi.fromJson(pricesValidForResponse.getMarketResult("settings"), queryType);
    }

    private void loadPriceHistoryCount() {
        String authToken = sessionManager.getUser().getToken();

        // Asks for page 1 with 2 rows ordered newest first by me.created. Only the pager's total
        // is used, so the rows just keep the response small.
        MarketQuery query = new MarketQuery.Builder("domain_price_history_v2s")
                .withSearch("me.domain_id", new JsonPrimitive(inquiryDetail.getMarketDomain().getId()))
                .withQueryOptions(new QueryOptions.Builder()
                        .withPage(1)
                        .withRows(2)
                        .withOrderList(new OrderList.Builder().withDescValue("me.created").build())
                        .build()
                ).build();

        // The response's user is saved to the session before parsing. A missing pager counts as 0,
        // and counts of 0 never reach the view.
        Subscription subscription = service.marketGeneric(authToken, "domain_price_history_v2s", query)
                .subscribeOn(Schedulers.io())
                .doOnNext(marketGenericResponse -> updateUser(marketGenericResponse))
                .map(marketGenericResponse -> parseQueryResult("domain_price_history_v2s", marketGenericResponse))
                .map(MarketQueryResponse::getPager)
                .map(pager -> pager == null ? 0 : pager.getTotalEntries())
                .filter(priceHistoryCount -> priceHistoryCount > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Integer priceHistoryCount) {
                        view.onPriceHistoryCount(String.valueOf(priceHistoryCount));
                    }
                });

        compositeSubscription.add(subscription);
    }

    private Boolean parseBooleanResult(BaseDnsEndpointResponseObject genericResponse) {
        return gsonApi.fromJson(genericResponse.getData(), Boolean.class);
    }

    /**
     * Errors are ignored. On success event INQUIRY_REFRESH carries the presenter's own userId with the ticket
     * hash, and the new-activity flag is cleared.
     */
    private void markAsRead() {
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("ticket_hash", ticketHash);

        DnsEndpointRequest request = new DnsEndpointRequest(inquiry, "inquiry_action_seller_read");
        String session = sessionManager.getUser().getToken();

        Subscription subscription = service.dnsEndpoint(session, "inquiry_action_seller_read", request)
                .subscribeOn(Schedulers.io())
                .map(baseDnsEndpointResponseObject -> parseResultBoolean(baseDnsEndpointResponseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The pair carries the presenter's own userId, not the buyer id used for
                        // viewerHash.
                        Pair pair = Pair.create(InquiryPresenter.this.userId, InquiryPresenter.this.ticketHash);
                        RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, pair));
                        view.onHasNewActivity(false);
                    }
                });

        compositeSubscription.add(subscription);
    }

    // Timeline entries of these types are not shown as conversation messages.
    private Boolean isVisibleType(TimelineItem item) {
        switch (item.getVirtualType()) {
            case TimelineItem.EMAIL_CAMPAIGN:
            case TimelineItem.NEGOTIATION:
            case TimelineItem.TICKET_LOG:
            case TimelineItem.UNKNOWN:
            case TimelineItem.ASSIGNMENT:
                return false;
        }
        return true;
    }

    private Boolean parseResultBoolean(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject) {
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(), Boolean.class);
    }

    private void updateUser(MarketGenericResponse marketGenericResponse) {
        sessionManager.saveMarketUser(marketGenericResponse.getUser());
    }

    private MarketQueryResponse parseQueryResult(String key, MarketGenericResponse marketGenericResponse) {
        return gsonApi.fromJson(marketGenericResponse.getMarketResult(key), MarketQueryResponse.class);
    }

    private String toJson(ConversationHistory conversationHistory) {
        return gsonApi.toJson(conversationHistory);
    }


    /**
     * The flag is stored inverted: enabled true sends payments_disabled false. Loading is cleared
     * on both success and error. Success only posts event INQUIRY_UPDATE and does not rebind here.
     */
    public void updateSecureExchange(boolean enabled) {
        // Loading is turned on before the request so it can be cleared in both onNext and onError.
        view.onSecureExchangeLoading(true);

        String authToken = sessionManager.getUser().getToken();

        JsonObject query = new JsonObject();
        JsonObject attributes = new JsonObject();

        attributes.addProperty("torlelin_sse_platform_payments_disabled", !enabled);
        query.addProperty("ticket_hash", ticketHash);
        query.add("update", attributes);

        DnsEndpointRequest request = new DnsEndpointRequest(query, "inquiry_update");

        Subscription subscription = service.dnsEndpoint(authToken, "inquiry_update", request)
                .subscribeOn(Schedulers.io())
                .map(baseDnsEndpointResponseObject -> parseBooleanResult(baseDnsEndpointResponseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                        view.onSecureExchangeLoading(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onSecureExchangeLoading(false);
                        RxBus.getDefault().send(new Event(Event.INQUIRY_UPDATE));
                    }
                });

        compositeSubscription.add(subscription);
    }


    /**
     * ACTIONS
     */

    public void showLegalNotes() {
        // The ticket's notes go first and the domain's notes second into LegalNotes, and the view
        // receives the result as JSON.
        String askLawyerNotesDomain = inquiryDetail.getTicket().getDomain().getAttributes().getAskLawyerNotes();
        String askLawyerNotesTicket = inquiryDetail.getTicket().getAttributes().getAskLawyerNotes();

        LegalNotes note = new LegalNotes(askLawyerNotesTicket, askLawyerNotesDomain);
        final String notes = gsonApi.toJson(note);

        view.onLegalNotesClick(notes);
    }

    public void initiateCheckout() {
        // When no seller hash was set during binding, the encoded broker id is used as the seller,
        // if there is a broker.
        if (TextUtils.isEmpty(sellerHash) && inquiryDetail.getTicket().getBroker() != null) {
            sellerHash = AppUtils.encode(inquiryDetail.getTicket().getBroker().getId());
        }

        ContactBundle buyerBundle = new ContactBundle(inquiryDetail.getTicket(), viewerHash);
        int viewer = AppUtils.getViewerRole(inquiryDetail.getTicket());
        buyerBundle.setViewer(viewer);

        String domain = inquiryDetail.getMarketDomain().getDisplayDomain();
        // The quote is sent scaled by getQuotedScaled, and viewerHash serves as the buyer hash.
        InitiateCheckout initiateCheckout = new InitiateCheckout(domain, viewerHash, sellerHash, buyerBundle, getQuotedScaled());

        view.onInitiateCheckout(gsonApi.toJson(initiateCheckout));
    }

    public void contactBuyerAsBroker(int page) {
        // Each contact method stores its bundle in dataHolder under a key from the presenter's
        // super.hashCode() and sends only that key to the view, which must read the bundle back
        // from dataHolder.
        ContactBundle brokerBundle = new ContactBundle(inquiryDetail, messages, "broker");
        brokerBundle.setType(page);
        brokerBundle.setHash(ticketHash);

        final String key = String.valueOf(super.hashCode());
        dataHolder.put(key, brokerBundle);

        view.onContactBuyer(ticketHash, key);
    }

    public void contactBuyer(int page) {
        // Unlike the buyer bundle in getBuyerBundleJson, this one has no viewer hash and is marked
        // as type "buyer".
        ContactBundle buyerBundle = new ContactBundle(inquiryDetail.getTicket());
        buyerBundle.setScheduledResponse(scheduledResponse);
        buyerBundle.setReminder(reminder);
        buyerBundle.setContactType("buyer");
        buyerBundle.setType(page);
        buyerBundle.setHash(ticketHash);

        final String key = String.valueOf(super.hashCode());
        dataHolder.put(key, buyerBundle);

        view.onContactBuyer(ticketHash, key);
    }

    public void contactManager(int page) {
        Broker managerUser = inquiryDetail.getTicket().getDomain().getManagerUser();
        ConversationHistory conversationHistory = new ConversationHistory(inquiryDetail, messages, viewerHash);

        Ticket ticket = inquiryDetail.getTicket();
        boolean viewerIsOwner = ticket.getViewer().isDomainOwner();
        // The virtual type is switched to "broker" only when the viewer owns the domain and the
        // domain has both an owner and a manager user.
        boolean hasBusinessData = ticket.getDomain() != null && ticket.getDomain().getOwnerUser() != null && ticket.getDomain().getManagerUser() != null;

        ContactBundle managerBundle = new ContactBundle(conversationHistory, managerUser, "manager");

        if (viewerIsOwner && hasBusinessData) {
            managerBundle.setVirtualType("broker");
        }

        managerBundle.setType(page);
        managerBundle.setHash(ticketHash);

        final String key = String.valueOf(super.hashCode());
        dataHolder.put(key, managerBundle);

        view.onContactManager(ticketHash, key);
    }

    public void contactBroker(int page) {
        // Same bundle constructor as contactBuyerAsBroker, but with contact type "owner".
        ContactBundle brokerBundle = new ContactBundle(inquiryDetail, messages, "owner");
        brokerBundle.setType(page);
        brokerBundle.setHash(ticketHash);

        final String key = String.valueOf(super.hashCode());
        dataHolder.put(key, brokerBundle);

        view.onContactBroker(ticketHash, key);
    }

    public void showConversationHistory() {
        // Unlike the conversation loads, this keeps every non-system item with text, whatever its
        // virtual type. Building and serializing the history both run on io.
        Subscription subscription = Observable.from(timeline)
                .subscribeOn(Schedulers.io())
                .filter(timelineItem -> !timelineItem.isSystem())
                .map(Message::new)
                .filter(message -> !(TextUtils.isEmpty(message.getMessage()) && TextUtils.isEmpty(message.getComment())))
                .toList()
                .map(new Func1<List<Message>, ConversationHistory>() {
                    @Override
                    public ConversationHistory call(List<Message> messages) {
                        ConversationHistory data = new ConversationHistory(inquiryDetail, messages, viewerHash);
                        // For brokered tickets with a broker, the broker's alias replaces the
                        // history name.
                        if (inquiryDetail.getTicket().isBrokered() && inquiryDetail.getTicket().getBroker() != null) {
                            data.setName(inquiryDetail.getTicket().getBroker().getAlias());
                        }
                        return data;
                    }
                })
                .map(conversationHistory -> toJson(conversationHistory))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String conversationHistory) {
                        markAsRead();
                        // Inside the anonymous Subscriber, super refers to the Subscriber's
                        // superclass, so this key comes from the subscriber object and not from
                        // the presenter.
                        final String key = String.valueOf(super.hashCode());
                        dataHolder.put(key, conversationHistory);

                        view.onConversationHistory(key);
                    }
                });

        compositeSubscription.add(subscription);
    }

    public void showNotes() {
        String notes = gsonApi.toJson(inquiryDetail.getTicket().getTicketNotes());
        // The notes go as JSON together with the ticket's hash and the market domain name.
        view.onNotesClick(notes, inquiryDetail.getTicket().getHash(), inquiryDetail.getMarketDomain().getDomain());
    }

    public void showPriceHistory() {
        view.onPriceHistoryClick(inquiryDetail.getMarketDomain().getId());
    }

    public void showInquiryHistory() {
        // The domain is lowercased before it is handed over.
        view.onInquiryHistoryClick(inquiryDetail.getMarketDomain().getDomain().toLowerCase());
    }

    public void showSellerProfile() {
        // sellerHash may still be null here if neither bindBrokerState's seller branch nor
        // initiateCheckout set it.
        ContactBundle buyerBundle = new ContactBundle(inquiryDetail.getTicket(), sellerHash);
        buyerBundle.setContactType("owner");
        view.onSellerProfileClick(getSellerJson(), gsonApi.toJson(buyerBundle));
    }

    public void assignToBroker() {
        // An empty string is sent when there is no broker or its id is null.
        view.onAssignToBrokerClick(ticketHash, broker != null && broker.getId() != null ? broker.getId() : "");
    }

    public void showBrokerProfile() {
        ContactBundle brokerBundle = new ContactBundle(inquiryDetail, messages, "broker");
        // This profile bundle is always marked with type 2.
        brokerBundle.setType(2);
        view.onBrokerProfileClick(getBrokerJson(), gsonApi.toJson(brokerBundle));
    }

    public void showBuyerProfile() {
        view.onBuyerProfileClick(getBuyerBundleJson());
    }

    /**
     * Callbacks from the subscriptions arrive on the main thread through observeOn. Callbacks from
     * a bind in the history constructor run on the thread that creates the presenter.
     */
    public interface InquiryView extends BaseView {
        void onNotes(String notesCount);

        void onLegalNotes(String legalNotesCount, boolean hasLegalNotes);

        void onAssignToBroker(boolean show);

        void onInquiryHistoryCount(String historyCount);

        void onPriceHistoryCount(String priceHistoryCount);

        void onLastQuotedPrice(SpannableString lastQuotedPriceText);

        void onReadyToCheckout();

        void onContactManagerVisibility(boolean visible);

        void onContactBrokerVisibility(boolean visible);

        void onContactBuyerVisibility(boolean visible);

        void onContactSellerVisibility(boolean visible);

        void onSystemConversationsLoad(Message lastMessage);

        void onSecureExchangeLoading(boolean isLoading);

        void onSecureExchangeVisibility(boolean visible);

        void onSecureExchangeEnabled(boolean visible);

        void onInitiateCheckout(String buyerId);

        void onResponseModes(List<Integer> modes);

        void onConversationsLoad(Message lastTimelineItem, boolean messageFromViewer);

        void onConversationHistory(String hash);

        void onLegalNotesClick(String content);

        void onNotesClick(String content, String ticketHash, String domain);

        void onPriceHistoryClick(int domainId);

        void onInquiryHistoryClick(String domain);

        void onHasNewActivity(boolean hasNewActivity);

        void onBuyerInfo(String bName, CharSequence bContactInfo, String bHash, boolean hasMessages);

        void onBrokerInfo(String bAlias, String bEmail, String hashValue, boolean hasMessages);

        void onSellerInfo(String sAlias, String sEmail, String hashValue, boolean hasMessages);

        void onSseAvailable(SseTransaction sse, String hashValue, ContactBundle buyerBundle, double quotedScaled, boolean sseEnabled);

        void onContactBroker(String ticketHash, String bundleKey);

        void onContactManager(String ticketHash, String bundleKey);

        void onContactBuyer(String ticketHash, String bundleKey);

        void onSellerProfileClick(String sellerJson, String bundle);

        void onBrokered(boolean brokered, boolean hasSse, boolean unsubscribedEmail, boolean contactBrokerVisible, boolean contactBuyerVisible, boolean contactManagerVisible);

        void onBuyerProfileClick(String bundle);

        void onBrokerProfileClick(String broker, String bundle);

        void onAssignToBrokerClick(String ticketHash, String brokerId);

        void onUnsubscribedEmail(boolean unsubscribedEmail);

        void onBuyerPhone(String phone);

        void onSellerPhone(String phone);

        void onBrokerPhone(String phone);
    }
}
