/*
 * Fills a transfer-cancellation screen. The presenter keeps the domain name and recipient email
 * passed to its constructor. When showCancelInfo runs, it pushes them to the view together with
 * the current moment, formatted as a short English date and time.
 */
package com.torlelin.presenter;

import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CancelTransferPresenter extends ApiViewModel {
    private CancelView view;
    private String domainName;
    private String recipientEmail;

    public CancelTransferPresenter(String domainName, String recipientEmail, CancelView view) {
        this.domainName = domainName;
        this.recipientEmail = recipientEmail;
        this.view = view;
    }

    /**
     * English locale fixes the month and AM/PM names; hh is the 12-hour hour, so 2:30 pm prints as
     * "Mar 05, 02:30PM".
     */
    private String formatCancelDate(DateTime date) {
        DateTimeFormatter formatter = DateTimeFormat
                .forPattern("MMM dd, hh:mma")
                .withLocale(Locale.ENGLISH);

        return new DateTime(date).toString(formatter);
    }

    public void showCancelInfo() {
        // The cancel date is the device clock at the moment of the call, in the default time zone,
        // not a value from the server, so calling again later shows a later time.
        DateTime today = new DateTime();
        view.onCancelDate(formatCancelDate(today));
        view.onCancelRecipientEmail(recipientEmail);
        view.onDomainName(domainName);
    }

    public interface CancelView extends BaseView {
        void onDomainName(String domainName);

        void onCancelDate(String date);

        void onCancelRecipientEmail(String recipientEmail);
    }
}
