/*
 * Drives the screen for one domain inquiry conversation. loadHistory reads the conversation JSON
 * stored in dataHolder under the given hash, keeps it as conversationHistory, and pushes messages
 * and header values to the InquiryConversationView. bindHistory works out which roles (broker,
 * seller, buyer, manager) may act on the ticket, and those flags decide which contact profiles are
 * shown, what canSendMessage returns and which respond path applies. The respond methods package
 * the current history into a ContactBundle in dataHolder and hand the view its key. saveBuyerOffer
 * and refresh call the server, rebuild the history from the inquiry detail and bind it again,
 * while RxBus events carry dismiss results in and refresh and response notices out.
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
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.inquiry.Broker;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.model.market.timeline.ConversationHistory;
import com.torlelin.model.market.timeline.Message;
import com.torlelin.model.market.timeline.TimelineItem;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class InquiryConversationPresenter extends ApiViewModel {

    private InquiryConversationView view;
    private Context context;
    /**
     * The first ticket reminder with an empty email queue id, chosen by findReminders; buyer
     * bundles carry it as their reminder.
     */
    private Reminder reminder;
    /**
     * The first ticket reminder with a non-empty email queue id, which buyer bundles carry as the
     * scheduled response. Both reminder fields stay null when the ticket lists no reminders.
     */
    private Reminder scheduledReminder;
    /**
     * Set in loadHistory and replaced by loadInquiryDetail. The respond methods, saveBuyerOffer,
     * dismissInquiry, isTicketSold, isBrokerResponding and refresh read it without a null check,
     * so they need loadHistory to have delivered first; only isTicketViewerOwner guards against
     * null.
     */
    private ConversationHistory conversationHistory;
    /**
     * Sent back as the first element of the INQUIRY_REFRESH event pair after a buyer offer is
     * saved.
     */
    private int inquiryType;
    /**
     * The dataHolder key that loadHistory reads once; it is not the ticket hash, which comes from
     * conversationHistory.
     */
    private String hash;
    private ContactBundle buyerContact;
    /**
     * The role profiles are parsed by bindHistory only when that role's flag is true. Otherwise
     * they keep their earlier value, which is null before the first bind, and respondBroker,
     * respondManager and respondSeller pass that value on.
     */
    private Broker brokerBroker;
    private Broker managerBroker;
    private Broker sellerBroker;

    /**
     * The four role permissions come from AppUtils.canPerformAction and are recomputed on every
     * bindHistory; all are false until the first bind.
     */
    private boolean brokerAllowed;

    private boolean buyerAllowed;

    private boolean sellerAllowed;

    private boolean managerAllowed;

    /**
     * Rx results reach these callbacks after observeOn(mainThread), while
     * onLoadingBuyersSave(true) and the respond and dismiss callbacks run on whatever thread calls
     * the presenter.
     */
    public interface InquiryConversationView extends BaseView {
        void onDomainName(String name);
        void onHeaderLoaded(ConversationHistory history);
        void onQuotedPrice(String quotedPrice);
        void onBuyersOffer(String offer);
        void onBrokered();
        void onReplyToDescription(String description);
        void onHidePriceBar(boolean hide);
        void onMessages(List<Message> messages);
        void onLoadingBuyersSave(boolean save);
        void onContentLoaded();
        void onDismissInquiry(String holderKey);
        void onRespondBroker(String holderKey);
        void onRespondBuyer(String holderKey);
        void onRespondManager(String holderKey);
        void onRespondSeller(String holderKey);
        void onAbleToMessage(boolean brokerAllowed, boolean sellerAllowed, boolean buyerAllowed, boolean managerAllowed);
        void onSellerProfile(String sellerId, String description);
        void onBuyerProfile(String buyerAvatar, String description);
        void onManagerProfile(String managerId, String description);
        void onBrokerProfile(String brokerId, String description);
        void onSingleContactLayoutVisibility(boolean visible);
        void onDismissSuccess(boolean dismissed);
        void onIsSold(boolean isSold);
    }

    /**
     * Starts listening for dismiss results at once, so a dismiss confirmation reaches the view
     * even before loadHistory runs.
     */
    public InquiryConversationPresenter(Context context, int inquiryType, InquiryConversationView view, String hash){
        this.context = context;
        this.inquiryType = inquiryType;
        this.hash = hash;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        subscribeToDismissSuccess();
    }

    /**
     * Labels the conversation's name with the broker role for a brokered conversation and with the
     * buyer role otherwise.
     */
    private String getReplyToText() {
        if (conversationHistory.isBrokered()){
            return context.getString(R.string.reply_to,conversationHistory.getName(),context.getString(R.string.broker));
        }
       return  context.getString(R.string.reply_to,conversationHistory.getName(),context.getString(R.string.buyer));
    }

    private void subscribeToDismissSuccess(){
        // Only type DISMISS_INQUIRY events carrying true get through, so onDismissSuccess is only ever called
        // with true.
        Subscription subscription =  RxBus.getDefault().toObservable()
                .filter(o -> o.getType()==Event.DISMISS_INQUIRY)
                .map(o -> (Boolean) o.getData())
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return aBoolean;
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
                    public void onNext(Boolean aBoolean) {
                        view.onDismissSuccess(aBoolean);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Re-parses the string form of the dataHolder entry, so that entry must print as
     * ConversationHistory JSON.
     */
    private ConversationHistory parseHistory(String hash){
        return gsonApi.fromJson(dataHolder.get(hash).toString(),ConversationHistory.class);
    }

    /**
     * The response's data payload must be a JSON boolean.
     */
    private Boolean parseBooleanResponse(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject){
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(),Boolean.class);
    }

    /**
     * Pushes one history to the view in a fixed order: first header values, then role flags, then
     * the profiles that depend on those flags, then bottom-bar and sold state. isTicketSold reads
     * the conversationHistory field, not the argument, so every caller sets the field before
     * binding.
     */
    private void bindHistory(ConversationHistory history) {
        view.onDomainName(history.getDomain());

        view.onHeaderLoaded(history);
        // A missing offer or quoted price shows the no-offer or no-quoted-price text instead of an
        // amount, and a present value goes through the shared US currency format.
        String offer = (history.getBuyerOffer()!=null ? AppUtils.getUsCurrencyFormat().format(history.getBuyerOffer()) :
                context.getString(R.string.no_offer));
        view.onBuyersOffer(context.getString(R.string.buyer_offer_new_line,offer));
        String quoted = (history.getQuoted()!=null ? AppUtils.getUsCurrencyFormat().format(history.getQuoted()) :
                context.getString(R.string.no_quoted_price));
        view.onQuotedPrice(context.getString(R.string.quoted_price_new_line,quoted));
        if (history.isBrokered()) {
            view.onBrokered();
        }

        view.onReplyToDescription(getReplyToText());
        Viewer viewer = history.getViewer();
        // The price bar is hidden only when the inquiry is confidential, brokered and viewed by
        // the domain owner. With no viewer, the view gets no onHidePriceBar call and keeps its
        // previous state.
        if (viewer != null) {
            view.onHidePriceBar(history.isConfidential()
                    && history.isBrokered()
                    && viewer.isDomainOwner());
        }


        // Each role is checked against the ticket on its own, so several can be allowed at once;
        // canSendMessage and isBrokerResponding combine these flags later.
        brokerAllowed = AppUtils.canPerformAction(Viewer.BROKER, history.getInquiryTicket());
        sellerAllowed = AppUtils.canPerformAction(Viewer.SELLER, history.getInquiryTicket());
        buyerAllowed = AppUtils.canPerformAction(Viewer.BUYER, history.getInquiryTicket());
        managerAllowed = AppUtils.canPerformAction(Viewer.MANAGER, history.getInquiryTicket());
        view.onAbleToMessage(brokerAllowed, sellerAllowed, buyerAllowed, managerAllowed);

        if (sellerAllowed) {
            sellerBroker = gsonApi.fromJson(history.getSellerProfile(), Broker.class);
            String replyTo = context.getString(R.string.reply_to,sellerBroker.getAlias(), context.getString(R.string.seller));
            // Seller, manager and broker ids go through AppUtils.encode before reaching the view;
            // the buyer branch passes an avatar instead of an id.
            view.onSellerProfile(AppUtils.encode(sellerBroker.getId()), replyTo);
        }

        if (buyerAllowed) {
            buyerContact = gsonApi.fromJson(history.getBuyerProfile(), ContactBundle.class);
            String replyTo = context.getString(R.string.reply_to,buyerContact.getName(),context.getString(R.string.buyer));
            view.onBuyerProfile(buyerContact.getBuyerAvatar(),replyTo);
        }

        if (managerAllowed) {
            managerBroker = gsonApi.fromJson(history.getManagerProfile(), Broker.class);
            String replyTo = context.getString(R.string.reply_to, managerBroker.getAlias(), context.getString(R.string.manager));
            view.onManagerProfile(AppUtils.encode(managerBroker.getId()), replyTo);
        }

        if (brokerAllowed) {
            brokerBroker = gsonApi.fromJson(history.getBrokerProfile(), Broker.class);
            String replyTo = context.getString(R.string.reply_to, brokerBroker.getAlias(), context.getString(R.string.broker));
            view.onBrokerProfile(AppUtils.encode(brokerBroker.getId()), replyTo);
        }

        // With true passed in, this equals canSendMessage.
        view.onSingleContactLayoutVisibility(isBottomViewVisible(true));
        view.onIsSold(isTicketSold());
    }

    /**
     * Takes the first reminder with an email queue id as the scheduled one and the first without
     * as the plain one. For example, [A(no id), B(id), C(id)] gives scheduledReminder B and
     * reminder A. A null or empty list leaves both fields unchanged.
     */
    private void findReminders(ConversationHistory ch){
        Ticket t= ch.getInquiryTicket();
        if (t.getTicketReminders()!=null&&!t.getTicketReminders().isEmpty()){
            for (Reminder reminder:t.getTicketReminders()){
                if (!TextUtils.isEmpty(reminder.getEmailQueueId())){
                    scheduledReminder=reminder;
                    break;
                }
            }

            for (Reminder reminder:t.getTicketReminders()){
                if (TextUtils.isEmpty(reminder.getEmailQueueId())){
                    this.reminder=reminder;
                    break;
                }
            }
        }
    }


    public void loadHistory(){

        // Parsing, the reminder lookup, storing the field and starting loadMessages all happen in
        // doOnNext on the io thread, so conversationHistory is set before bindHistory runs on the
        // main thread. onContentLoaded follows the bind when the single-item stream completes; a
        // parse failure goes to loadGenericError and neither runs.
        Subscription subscription =  Observable.just(hash)
                .subscribeOn(Schedulers.io())
                .map(hashJson -> parseHistory(hashJson))
                .doOnNext(new Action1<ConversationHistory>() {
                    @Override
                    public void call(ConversationHistory conversationHistory) {
                        findReminders(conversationHistory);
                        InquiryConversationPresenter.this.conversationHistory = conversationHistory;
                        // Messages load in their own subscription, so view.onMessages has no fixed
                        // order relative to bindHistory or onContentLoaded.
                        loadMessages(conversationHistory.getMessages());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ConversationHistory>() {

                    @Override
                    public void onCompleted() {
                        InquiryConversationPresenter.this.view.onContentLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context,e,view);
                    }

                    @Override
                    public void onNext(ConversationHistory conversationHistory) {
                        bindHistory(conversationHistory);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Drops null entries, reverses the rest and appends one null at the end. For example, [a,
     * null, b, c] becomes [c, b, a, null], and an empty list becomes [null]. view.onMessages
     * therefore always receives a trailing null. Serves both the stored messages and the converted
     * server timeline.
     */
    private void loadMessages(List<Message> conversationHistory) {
        Subscription subscription = Observable.from(conversationHistory)
                .subscribeOn(Schedulers.io())
                .filter(new Func1<Message, Boolean>() {
                    @Override
                    public Boolean call(Message message) {
                        return message != null;
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Message>>() {
                    @Override
                    public void call(List<Message> messages) {
                        Collections.reverse(messages);
                        messages.add(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        view.onMessages(messages);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Needs a loaded conversationHistory for the ticket hash. CurrencyTextWatcher turns the typed
     * offer text into a dollar value before it is sent as price.
     */
    public void saveBuyerOffer(String offer){
        view.onLoadingBuyersSave(true);
        String ticketHash=conversationHistory.getHash();
        JsonObject params = new JsonObject();
        params.add("ticket_hash",new JsonPrimitive(ticketHash));
        params.addProperty("price", CurrencyTextWatcher.getValueInDollars(offer));

        String token = sessionManager.getUser().getToken();
        Subscription subscription =  service.dnsEndpoint(token,"inquiry_negotiation_record_buyer_offer",new DnsEndpointRequest(params,"inquiry_negotiation_record_buyer_offer"))
                .subscribeOn(Schedulers.io())
                .map(baseDnsEndpointResponseObject -> parseBooleanResponse(baseDnsEndpointResponseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Refresh runs on completion whether the server answered true or false.
                        // Only true broadcasts event INQUIRY_REFRESH with (inquiryType, ticketHash).
                        refresh();
                        view.onLoadingBuyersSave(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error skips refresh, so the screen keeps its current data.
                        view.onLoadingBuyersSave(false);
                        loadGenericError(context,e,view);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Pair<Integer, String> responders
                                    = Pair.create(inquiryType, ticketHash);
                            RxBus.getDefault().send(new Event(Event.INQUIRY_REFRESH, responders));
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * False without a history, ticket or viewer; true when the ticket's viewer is the ticket owner
     * or a broker admin.
     */
    public boolean isTicketViewerOwner(){
        if (conversationHistory != null&&conversationHistory.getInquiryTicket()!=null) {
            Viewer viewer = conversationHistory.getInquiryTicket().getViewer();
            if (viewer!=null){
                if(viewer.isTicketOwner()||viewer.isBrokerAdmin()) {
                return true;
            }}return false;
        }
        return false;
    }

    /**
     * Builds the same buyer bundle as respondBuyer, but when isBrokerResponding is true it marks
     * the bundle as a broker contact and opens the broker reply instead. The send-message-only tab
     * is forced when the ticket is sold or the sale is pending.
     */
    public void respondAsBuyerOrBroker(int type) {
        ContactBundle contactBundle = new ContactBundle(conversationHistory, "buyer");
        contactBundle.setType(type);
        contactBundle.setScheduledResponse(scheduledReminder);
        contactBundle.setReminder(reminder);
        contactBundle.setShowOnlySendMessageTab(conversationHistory.getInquiryDetailResponse()
                .getTicket()
                .isSold()
                || conversationHistory.getInquiryDetailResponse()
                .isSalePending());
        contactBundle.setHash(conversationHistory.getHash());
        // Every respond method builds its dataHolder key with this same expression, and the view
        // receives only the key, not the bundle.
        String privatePath = String.valueOf(super.hashCode());
        dataHolder.put(privatePath,contactBundle);
        if (isBrokerResponding()) {
            contactBundle.setContactType("broker");
            view.onRespondBroker(privatePath);
        } else {
            view.onRespondBuyer(privatePath);
        }
    }

    public String getCurrentUserId(){
        return AppUtils.encode(String.valueOf(sessionManager.getUser().getId()));
    }


    /**
     * False until bindHistory sets brokerAllowed, then true only for a brokered conversation in
     * which the broker role may act.
     */
    public boolean isBrokerResponding() {
        return conversationHistory.isBrokered() && brokerAllowed;
    }

    /**
     * Uses brokerBroker from the last bind; unlike the buyer bundles, it carries no reminders and
     * no sold-state flag.
     */
    public void respondBroker(int type) {
        ContactBundle contactBundle = new ContactBundle(conversationHistory, brokerBroker, "broker");
        contactBundle.setType(type);
        contactBundle.setHash(conversationHistory.getHash());
        String privatePath = String.valueOf(super.hashCode());
        dataHolder.put(privatePath,contactBundle);
        view.onRespondBroker(privatePath);
    }

    public void respondBuyer(int type) {
        ContactBundle contactBundle = new ContactBundle(conversationHistory, "buyer");
        contactBundle.setScheduledResponse(scheduledReminder);
        contactBundle.setReminder(reminder);
        contactBundle.setType(type);
        contactBundle.setShowOnlySendMessageTab(conversationHistory.getInquiryDetailResponse()
                .getTicket()
                .isSold()
                || conversationHistory.getInquiryDetailResponse()
                .isSalePending());
        contactBundle.setHash(conversationHistory.getHash());
        String privatePath = String.valueOf(super.hashCode());
        dataHolder.put(privatePath,contactBundle);
        view.onRespondBuyer(privatePath);
    }

    /**
     * Uses managerBroker from the last bind, with no reminders and no sold-state flag.
     */
    public void respondManager(int type) {
        ContactBundle managerContact = new ContactBundle(conversationHistory, managerBroker, "manager");
        managerContact.setType(type);
        managerContact.setHash(conversationHistory.getHash());
        String privatePath = String.valueOf(super.hashCode());
        dataHolder.put(privatePath,managerContact);
        view.onRespondManager(privatePath);
    }

    /**
     * Uses sellerBroker from the last bind and tags the contact as "owner".
     */
    public void respondSeller(int type) {
        ContactBundle sellerContact = new ContactBundle(conversationHistory, sellerBroker, "owner");
        sellerContact.setType(type);
        sellerContact.setHash(conversationHistory.getHash());
        String privatePath = String.valueOf(super.hashCode());
        dataHolder.put(privatePath,sellerContact);
        view.onRespondSeller(privatePath);
    }

    /**
     * Unlike the respond methods, hands the view the ticket bundle as a JSON string rather than a
     * dataHolder key.
     */
    public void dismissInquiry() {
        ContactBundle contactBundle = new ContactBundle(conversationHistory.getInquiryTicket());
        String convertedString = gsonApi.toJson(contactBundle);
        view.onDismissInquiry(convertedString);
    }

    public boolean isBottomViewVisible(boolean screenAvailabilityCheck) {
        return screenAvailabilityCheck && canSendMessage();
    }

    /**
     * True only when the broker or buyer may act and neither the manager nor the seller may. For
     * example, broker and seller both allowed gives false.
     */
    public boolean canSendMessage() {
        return (brokerAllowed || buyerAllowed)
                && (!managerAllowed && !sellerAllowed);
    }

    /**
     * Reads the field, so after a refresh it reflects the rebuilt ticket.
     */
    public boolean isTicketSold() {
        return conversationHistory.getInquiryTicket().isSold();
    }

    /**
     * Fetches the inquiry detail again for the current ticket hash; also runs after every
     * completed buyer-offer save.
     */
    public void refresh() {
        loadInquiryDetail();
    }

    /**
     * On success, binds a rebuilt history, reloads messages from the server timeline and then
     * announces the raw response as INQUIRY_RESPONSE. Reminders are not looked up again, so
     * reminder and scheduledReminder keep their values from loadHistory.
     */
    private void loadInquiryDetail(){
        String token=sessionManager.getUser().getToken();

        Subscription subscription =service
                .inquiryDetail(token,conversationHistory.getHash())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context,e,view);
                    }

                    @Override
                    public void onNext(InquiryDetailResponse inquiryDetailResponse) {
                        // The buyer's user id, encoded like the other ids, is what the rebuilt
                        // history receives as brokerId.
                        String brokerId = AppUtils.encode(String.valueOf(inquiryDetailResponse.getBuyerDnsalesUserId()));
                        // The rebuilt history replaces the conversationHistory field before it is
                        // bound, so the reply-to text, isTicketSold and respond* read the refreshed
                        // ticket. It keeps the loaded messages, which the respond* bundles need, and
                        // the broker's alias as its name, as the opened history has it.
                        ConversationHistory history = new ConversationHistory(inquiryDetailResponse,conversationHistory.getMessages(),brokerId);
                        if (history.isBrokered() && inquiryDetailResponse.getTicket().getBroker() != null) {
                            history.setName(inquiryDetailResponse.getTicket().getBroker().getAlias());
                        }
                        conversationHistory = history;
                        bindHistory(history);
                        convertTimeline(inquiryDetailResponse.getTimeline());
                        RxBus.getDefault().send(new Event(Event.INQUIRY_RESPONSE,inquiryDetailResponse));
                    }
                });
        compositeSubscription.add(subscription);
    }




    /**
     * Drops system timeline entries and turns the rest into Message objects; loadMessages then
     * reverses them and appends the trailing null, as for stored messages. The filter and map run
     * on the main thread because observeOn comes before them.
     */
    private void convertTimeline(List<TimelineItem> timeline){
        Subscription subscription =
                Observable.from(timeline)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(item -> !item.isSystem())
                .map(timelineItem -> new Message(timelineItem))
                .toList()
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context,e,view);
                    }

                    @Override
                    public void onNext(List<Message> messages) {
                        loadMessages(messages);
                    }
                });
        compositeSubscription.add(subscription);
    }

}
