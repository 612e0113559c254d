/*
 * Fills an inquiry email form either from a stored reminder or from a template fetched from the
 * server. The constructor parses the reminder JSON. When that JSON is empty, no reminder is kept
 * and applyTemplate requests a template instead; its body and subject reach the view later, on the
 * main thread. populateReminderFields then sets the fields that are known at once.
 */
package com.torlelin.presenter.inquiry;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.model.market.inquiry.SellInquiryResponseMode;
import com.torlelin.model.market.ticket.Reminder;

public class ReminderInquiryPresenter extends SellInquiryPresenter {

    private Reminder reminder;

    public ReminderInquiryPresenter(
            Context context,
            String remindersJson,
            String contactBundle,
            SellInquiryView view) {

        super(context, contactBundle, view);

        // An empty or null string leaves reminder null. The empty quote then passed to
        // applyTemplate adds no typed price to the request.
        if (!TextUtils.isEmpty(remindersJson)) {
            this.reminder = gsonApi.fromJson(remindersJson, Reminder.class);
        }
        else {
            applyTemplate("", false);
        }

        populateReminderFields();
    }

    @Override
    protected SellInquiryResponseMode createResponseMode() {
        return new SellInquiryResponseMode(context, "email_comp_send_message");
    }


    public void populateReminderFields() {

        if (reminder != null) {

            CharSequence m;

            // Html.FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                m = Html.fromHtml(reminder.getEmailQueue().getEmailBody(), Html.FROM_HTML_MODE_LEGACY);
            } else {
                m = Html.fromHtml(reminder.getEmailQueue().getEmailBody());
            }

            view.onMessageTemplate(m);

            view.onTemplate(reminder.getEmailQueue().getEmailTemplate());
            view.onEmailBCC(reminder.getEmailQueue().getEmailBcc());
            view.onEmailCC(reminder.getEmailQueue().getEmailCc());
        }

        view.onEmailTo(contactBundle.getEmail());
        view.onSubject(context.getString(R.string.reply_email_subject, contactBundle.getDomain()));
        // The generic label is used only without a reminder, since otherwise the reminder's own
        // template was set above.
        if (reminder == null) {
            view.onTemplate(responseMode.getTemplateLabel(contactBundle.getOffer() != null));
        }

    }

}
