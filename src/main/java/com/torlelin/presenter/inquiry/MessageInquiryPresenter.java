/*
 * Fills the send-message inquiry form from the parsed contact bundle: either the message-only tab
 * or the last quote and offer, then the recipient, the subject and the template label, all under
 * the "send-message" response mode.
 */
package com.torlelin.presenter.inquiry;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.market.inquiry.SellInquiryResponseMode;

public class MessageInquiryPresenter extends SellInquiryPresenter {


    public MessageInquiryPresenter(Context context,
                                   String contactBundle,
                                   SellInquiryView view) {

        super(context, contactBundle, view);
        // Runs after super, so contactBundle and responseMode are already set when it reads them.
        populateMessageFields();
    }


    @Override
    protected SellInquiryResponseMode createResponseMode() {
        return new SellInquiryResponseMode(context, "send-message");
    }

    public void populateMessageFields() {

        // In message-only mode the last quote and offer are not shown at all; otherwise each one
        // is passed only when it is not null.
        if (contactBundle.isShowOnlySendMessageTab()) {
            view.onOnlyMessageTab();
        } else {
            if (contactBundle.getQuoted() != null) {
                view.onLastQuoted(contactBundle.getQuoted());
            }
            if (contactBundle.getOffer() != null) {
                view.onLastOffer(contactBundle.getOffer());
            }
        }

        view.onEmailTo(contactBundle.getEmail());
        view.onSubject(context.getString(R.string.reply_email_subject, contactBundle.getDomain()));
        // The template label depends only on whether the bundle holds an offer.
        view.onTemplate(responseMode.getTemplateLabel(contactBundle.getOffer() != null));

    }

}
