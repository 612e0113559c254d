/*
 * Creates a domain inquiry through the inquiry_create endpoint and prepares the form for it. When
 * a contact JSON is given, the constructor fills the email, name and phone fields in the view.
 * loadMarketInfo fetches the market profile and stores the market user in the session.
 * createInquiry reads that user when the assignment target is self brokered, so in that case the
 * load has to finish first. Both requests run on an io thread, report back on the main thread and
 * are kept in compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.AssignmentInquiry;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.MarketQuery;
import com.torlelin.model.market.MarketUser;
import com.torlelin.model.market.request.MarketGenericResponse;
import com.torlelin.model.market.ticket.Partner;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class InquiryCreatePresenter extends ApiViewModel {

    public interface InquiryCreateView extends BaseView {

        void onEmail(String email);

        void onName(String name);

        void onPhone(String phone);

        void onLoading(boolean state);

        void onLoadCompleted();

        void onLoadingCreateInquiry(boolean state);

        void onResult(String contact, String domain);
    }

    private InquiryCreateView view;
    private Context context;
    private String domain;
    private ContactBundle contact;

    public InquiryCreatePresenter(Context context, String domain, String contact, InquiryCreateView inquiryCreateView) {
        this.context = context;
        this.domain = domain;
        this.view = inquiryCreateView;

        // A null or empty contact leaves every field for the user to type.
        if (!TextUtils.isEmpty(contact)) {
            this.contact = gsonApi.fromJson(contact, ContactBundle.class);
            view.onEmail(this.contact.getEmail());
            view.onName(this.contact.getName());
            String p = AppUtils.formatPhoneNumber(context, this.contact.getPhone());
            // A formatted phone of "0" is shown as an empty field instead.
            view.onPhone("0".equalsIgnoreCase(p) ? "" : p);
        }

        // Created last, so the prefill above does not depend on it. Both request methods need it
        // before they add their subscriptions.
        this.compositeSubscription = new CompositeSubscription();
    }

    private String parseString(BaseDnsEndpointResponseObject jsonData) {
        return gsonApi.fromJson(jsonData.getData(), String.class);
    }

    /**
     * Runs in doOnNext, so the user is already in the session when fetchSessionUser reads it in
     * the map step that follows.
     */
    private void saveSessionUser(MarketGenericResponse loginResponse) {
        sessionManager.saveMarketUser(loginResponse.getUser());
    }

    /**
     * Ignores its argument and returns whatever saveSessionUser has just stored in the session.
     */
    private MarketUser fetchSessionUser(MarketGenericResponse loginResponse) {
        return sessionManager.getMarketUser();
    }

    /**
     * Call method API to create an inquiry for the domain
     */
    public void createInquiry(String offer, String from, String to, String name, String email, String phone, String notes) {
        // Loading ends in onCompleted or onError, whichever comes first.
        view.onLoadingCreateInquiry(true);

        JsonObject params = new JsonObject();
        params.addProperty("email", email);
        params.addProperty("name", name);
        params.addProperty("phone", phone);
        params.addProperty("domain", domain);
        // confidential is always sent as false. Apart from that, offer is sent as initial_offer
        // after CurrencyTextWatcher.getValueInDollars converts it, and from is sent as source.
        params.addProperty("confidential", Boolean.FALSE);
        params.addProperty("initial_offer", CurrencyTextWatcher.getValueInDollars(offer));
        params.addProperty("inquiry_notes", notes);
        params.addProperty("source", from);
        // SELF_BROKERED targets the current market user's id and partner, so a market user must
        // already be in the session. loadMarketInfo stores one. Any other value sends only the
        // fixed partner id Partner.PARTNER_BROKER.
        if (AssignmentInquiry.SELF_BROKERED.equalsIgnoreCase(to)) {
            params.addProperty("target_user_id", sessionManager.getMarketUser().getId());
            params.addProperty("target_partner_id", sessionManager.getMarketUser().getPartner());
        } else {
            params.addProperty("target_partner_id", Partner.PARTNER_BROKER);
        }

        // The session user's token authorises the call.
        String ticket = sessionManager.getUser().getToken();
        Subscription subscription = service.dnsEndpoint(ticket, "inquiry_create",
                new DnsEndpointRequest(params, "inquiry_create"))
                .subscribeOn(Schedulers.io())
                .map(baseResponseObject -> parseString(baseResponseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingCreateInquiry(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingCreateInquiry(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(String ticket) {
                        // The data string parsed from the response is passed back together with
                        // the domain this presenter was built for.
                        view.onResult(ticket, domain);
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Load the different Market profiles from the current session user
     */
    public void loadMarketInfo() {
        // Loading ends in onCompleted, which also calls onLoadCompleted, or in onError. onNext
        // does nothing because the user has already been saved.
        view.onLoading(true);

        String authTokenHeader = sessionManager.getUser().getToken();
        // The query and the call both use the "default" profile name.
        MarketQuery query = new MarketQuery.Builder("default")
                .build();
        Subscription subscription = service.marketGeneric(authTokenHeader, "default", query)
                .subscribeOn(Schedulers.io())
                .doOnNext(o -> saveSessionUser(o))
                .map((MarketGenericResponse marketGenericResponse) -> fetchSessionUser(marketGenericResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MarketUser>() {
                    @Override
                    public void onCompleted() {
                        view.onLoading(false);
                        view.onLoadCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoading(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(MarketUser marketUser) {
                    }
                });
        compositeSubscription.add(subscription);
    }
}
