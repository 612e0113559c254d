/*
 * Base for the inquiry email presenters: it parses the contact bundle JSON, lets each subclass
 * pick its SellInquiryResponseMode, and then serves two flows. applyTemplate asks the server to
 * fill an email template for the ticket. Around that call it toggles a loading event on the RxBus,
 * and it pushes the rendered body and subject to the SellInquiryView. buildRespondRequest
 * assembles the seller's reply from the form fields as a DnsEndpointRequest without sending it.
 * Both flows read contactBundle and responseMode, which the constructor sets before a subclass
 * constructor's own body runs.
 */
package com.torlelin.presenter.inquiry;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlelin.listener.BaseFieldsView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.EmailTemplate;
import com.torlelin.model.market.inquiry.EmailRequest;
import com.torlelin.model.market.inquiry.SellInquiryResponseMode;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class SellInquiryPresenter extends ApiViewModel {

    /**
     * These fields are package-visible so the subclasses read them directly.
     */
    final Context context;
    ContactBundle contactBundle;
    SellInquiryResponseMode responseMode;
    SellInquiryView view;

    private EmailTemplate parseTemplate(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), EmailTemplate.class);
    }

    /**
     * Receives the values the presenters push into the inquiry form: the template label, the last
     * quote and offer, the rendered body, the recipients and the subject.
     */
    public interface SellInquiryView extends BaseFieldsView {
        void onTemplate(String template);

        void onLastQuoted(Double quoted);

        void onLastOffer(Double offer);

        void onOnlyMessageTab();

        void onMessageTemplate(CharSequence html);

        void onEmailTo(String to);

        void onEmailCC(String cc);

        void onEmailBCC(String bcc);

        void onSubject(String subject);
    }

    protected abstract SellInquiryResponseMode createResponseMode();

    public SellInquiryPresenter(Context context, String contactBundle, SellInquiryView view) {
        this.context = context;
        this.view = view;
        this.contactBundle = gsonApi.fromJson(contactBundle, ContactBundle.class);
        // This runs from the superclass constructor, so overrides run before the subclass's own
        // fields are set. The shown overrides read only context, which is assigned above.
        this.responseMode = createResponseMode();
        this.compositeSubscription = new CompositeSubscription();
    }

    public ContactBundle getContactBundle() {
        return contactBundle;
    }

    public DnsEndpointRequest buildRespondRequest(String mode,
                                                  String subject,
                                                  String to,
                                                  String cc,
                                                  String bcc,
                                                  String message) {
        JsonObject request = new JsonObject();
        // ticket_hash and email_template sit at the top level, while the email itself is nested
        // below under "email".
        request.addProperty("ticket_hash", contactBundle.getHash());
        request.addProperty("email_template", responseMode.getTemplate());
        request.addProperty("mode", mode);

        EmailRequest emailRequest = new EmailRequest(responseMode.getTemplate(), subject, message);

        List<String> toEmails = AppUtils.splitToList(to);
        List<String> ccEmails = AppUtils.splitToList(cc);
        List<String> bccEmails = AppUtils.splitToList(bcc);

        // An empty to list leaves the EmailRequest's recipients as constructed. cc and bcc are
        // always set, even when their lists are empty.
        if (!toEmails.isEmpty()) emailRequest.setTo(toEmails);

        emailRequest.setCc(ccEmails);
        emailRequest.setBcc(bccEmails);

        JsonElement emailReqStr = gsonApi.toJsonTree(emailRequest);

        request.add("email", emailReqStr);

        // This only builds the request; sending it is left to the caller.
        return new DnsEndpointRequest(request, "inquiry_action_seller_respond");
    }

    public SellInquiryResponseMode getResponseMode() {
        return responseMode;
    }

    /**
     * Returns the same object as getResponseMode.
     */
    public SellInquiryResponseMode getTemplateRequest() {
        return responseMode;
    }

    public void applyTemplate(String quoted, boolean loadQuote) {
        // Event type INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE toggles the loading indicator
        RxBus.getDefault().send(new Event(Event.INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE, true));
        JsonObject request = new JsonObject();
        request.addProperty("ticket_hash", contactBundle.getHash());
        request.addProperty("email_template", responseMode.getTemplate(loadQuote));
        // Both branches write the same "quoted" key, and JsonObject keeps the last value written,
        // so a typed price replaces the bundle's. With a bundle quote of 100 and quoted "250", the
        // sent value is the string form of CurrencyTextWatcher.getValueInDollars("250").
        if (contactBundle.getQuoted() != null) {
            request.addProperty("quoted", contactBundle.getQuoted());
        }
        if (!TextUtils.isEmpty(quoted)) {
            String quotedPrice = String.valueOf(CurrencyTextWatcher.getValueInDollars(quoted));
            request.addProperty("quoted", quotedPrice);
        }

        String token = sessionManager.getUser().getToken();

        // The call and the parse to EmailTemplate run on the io scheduler, and the view is updated
        // on the main thread.
        Subscription sub = service.dnsEndpoint(token, "inquiry_email_template_apply", new DnsEndpointRequest(request, "inquiry_email_template_apply"))
                .subscribeOn(Schedulers.io())
                .map(this::parseTemplate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmailTemplate>() {
                    @Override
                    public void onCompleted() {
                        // An Rx subscriber gets either onCompleted or onError, so the loading
                        // event is cleared once on either path.
                        RxBus.getDefault().send(new Event(Event.INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE, false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxBus.getDefault().send(new Event(Event.INQUIRY_CONTACT_BUYER_LOADING_TEMPLATE, false));
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(EmailTemplate emailTemplate) {

                        CharSequence m;

                        // Html.FROM_HTML_MODE_LEGACY needs API 24, so older versions fall back to
                        // the one-argument fromHtml.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            m = Html.fromHtml(emailTemplate.getEmailBody(), Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            m = Html.fromHtml(emailTemplate.getEmailBody());
                        }

                        view.onMessageTemplate(m);
                        view.onSubject(emailTemplate.getEmailSubject());

                    }
                });

        // The subscription is held with the presenter's other subscriptions in
        // compositeSubscription.
        compositeSubscription.add(sub);


    }


}
