/*
 * Shows one buyer contact to a ContactBuyerView and loads extra figures about it from the market
 * service. The contact is parsed from JSON when the presenter is built. showContact renders the
 * name, avatar, location, phone, Skype and email, then starts up to two ticket count queries (same
 * email, same IP) and the inquiry detail request, all tracked in compositeSubscription. Bus events
 * of type BUYER_EDIT_UPDATE copy edited fields into the shared contact and render again, which
 * also reruns those requests. canContactBuyer, contactBuyerClick, showInquiriesByEmail and
 * showInquiriesByIp read the stored inquiry detail and counts, so they reflect only requests that
 * have already finished.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torlelin.R;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.EmailUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.OrderList;
import com.torlelin.model.market.QueryOptions;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.request.InquiryDetailResponse;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.request.MarketQueryResponse;
import com.torlelin.listener.BaseView;

import java.util.Locale;

import rx.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Allows the users to check different contact information about a possible buyer.
 */
public class ContactBuyerPresenter extends ApiViewModel {

    private Context context;
    private ContactBuyerView view;
    /**
     * The one ContactBundle shown and passed on; bus updates and contactBuyerClick change it in
     * place, and each JSON copy handed to the view is taken from its state at that moment.
     */
    private ContactBundle contact;
    /**
     * Set by each showContact call and read by locationClick, so showContact must have run before
     * a location click.
     */
    private CharSequence locationText;
    /**
     * Null until the first inquiry detail response arrives, then replaced by each later one.
     */
    private InquiryDetailResponse inquiryDetail;
    /**
     * Totals from the latest successful count queries; both start at 0 and keep their last value
     * when a query fails or, for the IP count, returns no positive total.
     */
    private int ipInquiryCount, emailInquiryCount;

    /**
     * Parses contactData with gsonApi and starts listening for edits; nothing is drawn until the
     * caller invokes showContact.
     */
    public ContactBuyerPresenter(Context context, String contactData, ContactBuyerView view) {
        this.context = context;
        this.contact = gsonApi.fromJson(contactData, ContactBundle.class);
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        subscribeToContactUpdates();
    }

    private void subscribeToContactUpdates() {
        // Takes bus events of type BUYER_EDIT_UPDATE and casts their data to ContactBundle; any other payload
        // type fails the cast.
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> Event.BUYER_EDIT_UPDATE == event.getType())
                .map(event -> ((ContactBundle) event.getData()))
                .doOnNext(new Action1<ContactBundle>() {
                    @Override
                    public void call(ContactBundle updateContact) {
                        // Copies only email, name, phone, the unsubscribed flag and time zone; IP,
                        // hash, location and the other fields keep their values. This runs before
                        // observeOn, on the thread that sent the event.
                        contact.setEmail(updateContact.getEmail());
                        contact.setName(updateContact.getName());
                        contact.setPhone(updateContact.getPhone());
                        contact.setUnsubscribedEmail(updateContact.isUnsubscribedEmail());
                        contact.setTimeZone(updateContact.getTimeZone());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactBundle>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(ContactBundle contactBundle) {
                        // Redraws everything and restarts the email, IP and inquiry detail
                        // requests with the updated fields.
                        showContact();
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void setInquiryDetail(InquiryDetailResponse inquiryDetail) {
        this.inquiryDetail = inquiryDetail;
    }

    /**
     * Stores the user object returned with the response through sessionManager before the result
     * is parsed.
     */
    private void saveEmailQueryUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    /**
     * Reads the named collection's entry from the response and maps it into a MarketQueryResponse;
     * the callers use only its pager.
     */
    private MarketQueryResponse parseEmailTicketsResponse(String collection,
                                                          MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection), MarketQueryResponse.class);
    }

    private void saveIpQueryUser(MarketGenericResponse response) {
        sessionManager.saveMarketUser(response.getUser());
    }

    private MarketQueryResponse parseIpTicketsResponse(String collection,
                                                       MarketGenericResponse response) {
        return gsonApi.fromJson(response.getMarketResult(collection), MarketQueryResponse.class);
    }

    private void loadEmailInquiries() {
        String token = sessionManager.getUser().getToken();
        // Only two rows are asked for because the shown count comes from the pager's total
        // entries, not from the rows returned; a total of 14 is shown as "14" even though two
        // tickets come back.
        int rows = 2;
        MarketQuery emailQuery = buildEmailQuery(rows);
        Subscription emailInquiraSubscription = service.marketGeneric(
                token,
                "tickets",
                emailQuery
        ).subscribeOn(Schedulers.io())
                .doOnNext(this::saveEmailQueryUser)
                .map(response -> parseEmailTicketsResponse("tickets", response))
                .map(MarketQueryResponse::getPager)
                .map(marketPager -> {
                    // A missing pager counts as 0. Zero totals also pass the next predicate,
                    // so a refreshed count always replaces the previous number on screen and
                    // emailInquiryCount.
                    if (marketPager == null) return 0;
                    return marketPager.getTotalEntries();
                })
                .filter(integer -> integer >= 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Clears the loading indicator shared with the IP and inquiry detail
                        // requests, so it goes off when the first of them ends.
                        view.onExtraContentLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onExtraContentLoading(false);
                        // Passes the error to loadGenericError with the view; emailInquiryCount
                        // keeps its previous value.
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Integer count) {
                        // Holds the latest total; this is the count passed on by
                        // showInquiriesByEmail.
                        emailInquiryCount = count;
                        view.inquiriesByEmail(String.valueOf(count));
                    }
                });
        compositeSubscription.add(emailInquiraSubscription);
    }

    private void loadIpInquiries() {
        String token = sessionManager.getUser().getToken();
        int rows = 2;
        MarketQuery ipQuery = buildIpQuery(rows);
        Subscription ipInquiriesSubscription = service.marketGeneric(
                token,
                "tickets",
                ipQuery
        ).subscribeOn(Schedulers.io())
                .doOnNext(this::saveIpQueryUser)
                .map(response -> parseIpTicketsResponse("tickets", response))
                .map(MarketQueryResponse::getPager)
                .map(marketPager -> {
                    // A missing pager counts as 0, and only positive totals update
                    // ipInquiryCount and the view.
                    if (marketPager == null) return 0;
                    return marketPager.getTotalEntries();
                })
                .filter(integer -> integer > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        view.onExtraContentLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onExtraContentLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        ipInquiryCount = integer;
                        view.inquiriesByIp(String.valueOf(integer));
                    }
                });
        compositeSubscription.add(ipInquiriesSubscription);
    }

    /**
     * Builds a query on "tickets" with two search terms: me.hash not equal to this contact's hash,
     * so the contact's own ticket is left out, and me.email equal to the lowercased email. It asks
     * for page 1 with the given rows, newest me.created first. The email must be non-null here;
     * showContact runs this path only when the email is non-empty.
     */
    private MarketQuery buildEmailQuery(int rows) {
        JsonObject iDontWantTheOneIAskedForEither = new JsonObject();
        iDontWantTheOneIAskedForEither.addProperty("!=", contact.getHash());

        return new MarketQuery.Builder("tickets")
                .withSearch("me.hash", iDontWantTheOneIAskedForEither)
                .withSearch("me.email", new JsonPrimitive(contact.getEmail().toLowerCase()))
                .withQueryOptions(
                        new QueryOptions.Builder()
                                .withPage(1)
                                .withRows(rows)
                                .withOrderList(
                                        new OrderList.Builder()
                                                .withDescValue("me.created")
                                                .build()
                                )
                                .build()
                ).build();
    }

    /**
     * Builds a query on "tickets" with three terms: me.hash not equal to the contact's hash, me.ip
     * equal to the contact's IP, and a "-or" term mapping me.confidential to the list [null, 0].
     * Paging and ordering match buildEmailQuery.
     */
    private MarketQuery buildIpQuery(int rows) {
        JsonObject iDontWantTheOneIAskedForEither = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(JsonNull.INSTANCE);
        list.add(0);
        iDontWantTheOneIAskedForEither.add("me.confidential", list);

        JsonObject orCondition = new JsonObject();
        orCondition.addProperty("!=", contact.getHash());

        return new MarketQuery.Builder("tickets")
                .withSearch("me.hash", orCondition)
                .withSearch("-or", iDontWantTheOneIAskedForEither)
                .withSearch("me.ip", new JsonPrimitive(contact.getIp()))
                .withQueryOptions(
                        new QueryOptions.Builder()
                                .withPage(1)
                                .withRows(rows)
                                .withOrderList(
                                        new OrderList.Builder()
                                                .withDescValue("me.created")
                                                .build()
                                )
                                .build()
                ).build();
    }

    public void googleSearchByName() {
        view.onGoogleSearch(contact.getName());
    }

    public void googleSearchByPhone() {
        // Searches with the phone number as AppUtils.formatPhoneNumber renders it, the same text
        // the phone row shows.
        view.onGoogleSearch(AppUtils.formatPhoneNumber(context, contact.getPhone()));
    }

    public void googleSearchByEmail() {
        view.onGoogleSearch(contact.getEmail());
    }

    /**
     * Renders the contact and starts the background loads; each further call renders again and
     * issues fresh requests, adding new subscriptions to compositeSubscription.
     */
    public void showContact() {
        view.name(contact.getName());
        view.avatar(contact.getBuyerAvatar());

        String localeLanguage = contact.getCountryCode();
        // Only the country part of this locale is used, through getDisplayCountry for the
        // contact's country code.
        Locale locale = new Locale(AppUtils.getLocale(context).getDisplayLanguage(), localeLanguage);
        // Joins the non-empty parts of city, state and country name with ", "; city "Lyon", an
        // empty state and country "France" give "Lyon, France", and three empty parts give "".
        // toBlocking returns at once because the source is synchronous.
        locationText = Observable.just(
                contact.getCity(),
                contact.getState(),
                locale.getDisplayCountry()
        ).filter(text -> !TextUtils.isEmpty(text))
                .toList()
                .map(strings -> TextUtils.join(", ", strings))
                .toBlocking()
                .single();

        // Country code "zz" in any case hides both subtitle and location, even when location text
        // exists.
        if (!TextUtils.isEmpty(locationText) && !"zz".equalsIgnoreCase(contact.getCountryCode())) {
            view.subtitle(locationText.toString());
            //Has valid ip
            boolean hasIp = !(TextUtils.isEmpty(contact.getIp()) || "0.0.0.0".equalsIgnoreCase(contact.getIp()));
            // With an IP, R.string.location_ip formats the location text together with the IP;
            // otherwise the location text is shown alone.
            view.location(hasIp ? context.getString(R.string.location_ip,
                    locationText,
                    contact.getIp()) : locationText.toString());
        }

        // A null phone or the literal "0" counts as no phone, and the view is asked to offer
        // adding one instead.
        if (contact.getPhone() == null || contact.getPhone().equals("0")) {
            view.addPhone();
        } else {
            view.phone(AppUtils.formatPhoneNumber(context, contact.getPhone()));
        }

        if (!TextUtils.isEmpty(contact.getSkype())) {
            view.skype(contact.getSkype());
        }

        // Starts as either the unsubscribed notice or the address itself.
        CharSequence emailText = SpannableString.valueOf(contact.isUnsubscribedEmail() ?
                context.getString(R.string.this_email_is_unsubscribed) :
                contact.getEmail()
        );
        boolean emailInError = false;

        if (contact.isUnsubscribedEmail()) {
            emailInError = true;

            // The flagged reason goes on a new line unless it is empty or equals "user
            // unsubscribed" in any case, which the notice already covers.
            if (!TextUtils.isEmpty(contact.getSourceIssue()) && !"user unsubscribed".equalsIgnoreCase(contact.getSourceIssue())) {
                emailText = SpannableString.valueOf(
                        TextUtils.concat(
                                emailText,
                                "\n",
                                context.getString(R.string.this_email_was_flagged_as, contact.getSourceIssue())
                        )
                );
            }

            // The whole text, notice plus any reason, is colored with R.color.error and then
            // styled.
            SpannableString emailErrorText = AppUtils.colorText(
                    context,
                    emailText.toString(),
                    R.color.error
            );
            emailText = AppUtils.styleText(context, emailErrorText);
        } else {
            if (!EmailUtils.isPublicDomain(contact.getEmail())) {
                int position = contact.getEmail().indexOf("@");
                String domain = contact.getEmail().substring(position + 1, contact.getEmail().length());
                view.onVisit(domain);
            }
        }

        view.email(emailText);
        // True only for unsubscribed addresses.
        view.onEmailWithIssues(emailInError);

        //An email is needed to search inquiries by email
        boolean hasEmail = !TextUtils.isEmpty(contact.getEmail());
        if (hasEmail) {
            loadEmailInquiries();
        }

        //Has valid ip
        boolean hasIp = !(TextUtils.isEmpty(contact.getIp()) || "0.0.0.0".equalsIgnoreCase(contact.getIp()));
        if (hasIp) {
            loadIpInquiries();
        }

        //Without ip and email there are no inquiry counts to wait for
        if (!hasIp && !hasEmail) {
            view.onExtraContentLoading(false);
        }

        // Runs on every render, whether or not the email or IP loads started, and turns the
        // loading indicator back on.
        loadInquiryDetail();
    }

    public void showInquiriesByEmail() {
        // Passes the contact as JSON plus the last email count, which is 0 if no count has arrived
        // yet.
        view.onInquiriesByEmail(context.getString(R.string.inquiries_by_email),
                gsonApi.toJson(contact), emailInquiryCount);
    }

    public void showInquiriesByIp() {
        view.onInquiriesByIp(context.getString(R.string.inquiries_by_ip), gsonApi.toJson(contact),
                ipInquiryCount);
    }

    //Linkedin clicked for buyer's name.
    public void linkedinNameClick() {
        // Spaces become slashes, so "First Last" becomes "First/Last"; the name must not be null.
        view.onLinkedinNameClick(contact.getName().replace(" ", "/"));
    }

    //Location clicked
    public void locationClick() {
        view.onLocationClick(locationText.toString());
    }

    public void logPhoneCallClick() {
        view.onLogPhoneCallClick(contact.getHash());
    }

    public void newInquiryClick() {
        // Hands on the contact's domain and the full contact as JSON.
        view.onNewInquiryClick(contact.getDomain(), gsonApi.toJson(contact));
    }

    /**
     * Turns on the shared loading indicator, fetches the inquiry detail for the contact's hash and
     * reports whether the viewer may contact the buyer.
     */
    public void loadInquiryDetail() {
        view.onExtraContentLoading(true);

        String token = sessionManager.getUser().getToken();
        // Stores the response before the view is told, so canContactBuyer and contactBuyerClick
        // can read it. Event INQUIRY_DOMAIN_DATA_EXTRA_CONTENT carries the response's market domain.
        Subscription subscription = service.inquiryDetail(token, contact.getHash())
                .subscribeOn(Schedulers.io())
                .doOnNext(this::setInquiryDetail)
                .doOnNext(response -> RxBus.getDefault().send(new Event(
                        Event.INQUIRY_DOMAIN_DATA_EXTRA_CONTENT, response.getMarketDomain()))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InquiryDetailResponse>() {
                    @Override
                    public void onCompleted() {
                        view.onExtraContentLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onExtraContentLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(InquiryDetailResponse response) {
                        // The flag comes from AppUtils.canPerformAction with Viewer.BUYER on the
                        // ticket; canContactBuyer makes a separate role check on the same stored
                        // ticket.
                        view.onAbleToContactBuyer(AppUtils.canPerformAction(Viewer.BUYER, response.getTicket()));
                    }
                });
        compositeSubscription.add(subscription);
    }

    public boolean canContactBuyer() {
        // Until an inquiry detail arrives the answer is false.
        if (inquiryDetail == null) return false;

        // Since && binds tighter than ||, this reads as role BROKER, or role SELLER on a ticket that is
        // not brokered. A brokered ticket with role BROKER still returns true.
        return AppUtils.getViewerRole(inquiryDetail.getTicket()) == Viewer.BROKER ||
                AppUtils.getViewerRole(inquiryDetail.getTicket()) == Viewer.SELLER &&
                        !inquiryDetail.getTicket().isBrokered();
    }

    //Contact buyer clicked
    public void contactBuyerClick() {
        // Needs inquiryDetail from loadInquiryDetail; a sold ticket or a pending sale limits the
        // next screen to the send message tab.
        contact.setShowOnlySendMessageTab(inquiryDetail.getTicket().isSold() ||
                inquiryDetail.isSalePending());
        // These values are written into the shared contact, so later JSON copies for editing or a
        // new inquiry carry them too.
        contact.setContactType("buyer");
        contact.setType(2);

        // The contact is stored in dataHolder under the text of super.hashCode(). Only that key
        // and the unsubscribed flag go to the view.
        String key = String.valueOf(super.hashCode());
        dataHolder.put(key, contact);

        view.onContactBuyerClick(contact.isUnsubscribedEmail(), key);
    }

    //Edit options clicked
    public void editClick(boolean isWatching, boolean canEdit) {
        // Passes the current contact as JSON along with the caller's watching and edit flags.
        view.onEditClick(gsonApi.toJson(contact), isWatching, canEdit);
    }

    //Facebook email clicked
    public void facebookEmailClick() {
        view.onFacebookEmailClick(contact.getEmail());
    }

    //Facebook name clicked
    public void facebookNameClick() {
        view.onFacebookNameClick(contact.getName());
    }

    //Title naming the buyer when the name is known
    public CharSequence newInquiryTitle() {
        // Both strings are built, but new_inquiry_for with the name is returned only when the name
        // is non-empty.
        String title = context.getString(R.string.new_inquiry);
        String newInquiryFor = context.getString(R.string.new_inquiry_for, contact.getName());

        return !TextUtils.isEmpty(contact.getName()) ? newInquiryFor : title;
    }

    /**
     * Implemented by the screen that shows the contact. inquiriesByEmail and inquiriesByIp get
     * counts already turned into text, while onInquiriesByEmail and onInquiriesByIp get the raw
     * count along with the serialized contact.
     */
    public interface ContactBuyerView extends BaseView {
        void name(String name);

        void avatar(String avatar);

        void subtitle(String subtitle);

        void location(String location);

        void phone(String phone);

        void addPhone();

        void skype(String skypeId);

        void email(CharSequence email);

        void onFacebookEmailClick(String email);

        void onExtraContentLoading(boolean isLoading);

        void onLocationClick(String address);

        void onGoogleSearch(String query);

        void inquiriesByIp(String inquiryByIp);

        void inquiriesByEmail(String inquiryByEmail);

        void onInquiriesByEmail(String emailQueryTitle, String serializedBundle,
                                int totalEmailInquiries);

        void onInquiriesByIp(String ipQueryTitle, String serializedBundle, int totalIpInquiries);

        void onAbleToContactBuyer(boolean ableToContactBuyer);

        void onLogPhoneCallClick(String hash);

        void onNewInquiryClick(String domain, String contactJson);

        void onContactBuyerClick(boolean unsubscribedEmail, String cacheKey);

        void onEditClick(String serializedBundle, boolean isWatching, boolean editable);

        void onEmailWithIssues(boolean emailInError);

        void onVisit(String domain);

        void onFacebookNameClick(String name);

        void onLinkedinNameClick(String contactName);
    }

}
