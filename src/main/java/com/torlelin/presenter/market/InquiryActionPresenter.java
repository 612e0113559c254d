/*
 * Sends a seller action on an inquiry ticket to the inquiry_action_seller_end endpoint, optionally
 * with an email attached. The constructor reads the ticket hash from a contact JSON.
 * selectArchive, selectRemoveDomain or selectTrash records the action mode and tells the view
 * which option was picked, and submitEmailAction should follow one of them so the request carries
 * that mode. The request runs on an io thread, its boolean result reaches onDismissCompleted on
 * the main thread, and the subscription is kept in compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseFieldsView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.inquiry.EmailRequest;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class InquiryActionPresenter extends ApiViewModel {

    public interface InquiryActionView extends BaseFieldsView {

        void onDismissSelected();

        void onDomainSoldSelected();

        void onMoveToTrashSelected();

        void onLoadingRequest(boolean loading);

        void onDismissCompleted(boolean isArchived);
    }

    private Context context;
    private InquiryActionView view;
    private String ticketHash;
    private String action;
    private String domainName;

    public InquiryActionPresenter(Context context, String contact, InquiryActionView view) {
        this.context = context;
        // Only the contact's hash is kept. The rest of the bundle is not stored.
        this.ticketHash = gsonApi.fromJson(contact, ContactBundle.class).getHash();
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * Reads the endpoint's data payload as a JSON boolean.
     */
    private Boolean parseBoolean(BaseDnsEndpointResponseObject jsonData) {
        return gsonApi.fromJson(jsonData.getData(), Boolean.class);
    }

    public void selectArchive() {
        this.action = "archive";
        view.onDismissSelected();
    }

    public void selectRemoveDomain() {
        this.action = "remove_domain";
        view.onDomainSoldSelected();
    }

    public void selectTrash() {
        this.action = "trash";
        view.onMoveToTrashSelected();
    }

    /**
     * assignFlag and notifyFlag become can_assign and can_notify. sendEmailFlag decides whether
     * the email object is attached at all.
     */
    public void submitEmailAction(boolean assignFlag, boolean sendEmailFlag, boolean notifyFlag, String subject, String sendTo, String cc, String bcc, String emailText) {

        // Loading is switched off again in onCompleted or onError, whichever ends the stream.
        view.onLoadingRequest(true);

        /**
         * Create email request
         */
        EmailRequest emailRequest = new EmailRequest(domainName, subject, emailText);

        // AppUtils.parseList splits each address field into a list.
        List<String> to = AppUtils.parseList(sendTo);
        List<String> ccParsed = AppUtils.parseList(cc);
        List<String> bccParsed = AppUtils.parseList(bcc);

        // The to list is set only when it is non-empty, while cc and bcc are always set, even when
        // they parse to empty lists.
        if (!to.isEmpty()) emailRequest.setTo(to);
        emailRequest.setCc(ccParsed);
        emailRequest.setBcc(bccParsed);

        /**
         * Create parent action data object
         */
        JsonObject data = new JsonObject();
        // If no select method ran first, action is null, and Gson stores the mode as JSON null.
        data.addProperty("mode", action);
        data.addProperty("ticket_hash", ticketHash);
        data.addProperty("can_assign", assignFlag);
        data.addProperty("can_notify", notifyFlag);
        // The email is converted to a JSON tree so it nests as an object and not as a quoted
        // string. When the flag is off, the request built above is not sent.
        if (sendEmailFlag) data.add("email", gsonApi.toJsonTree(emailRequest));

        //Request
        String authTokenHeader = sessionManager.getUser().getToken();
        // The endpoint name is given both as the call argument and inside the request body.
        Subscription subscription = service.dnsEndpoint(authTokenHeader, "inquiry_action_seller_end",
                new DnsEndpointRequest(data, "inquiry_action_seller_end"))
                .subscribeOn(Schedulers.io())
                .map(baseResponseObject -> parseBoolean(baseResponseObject))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingRequest(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingRequest(false);
                        loadGenericErrorFields(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean wsOk) {
                        view.onDismissCompleted(wsOk);
                    }
                });

        compositeSubscription.add(subscription);
    }
}
