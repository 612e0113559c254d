/*
 * Presents one invoice in a list: a title built from its id, the completed date, the final total,
 * and a status color. Tapping the row opens the receipt screen for this invoice. The application
 * context is captured at construction for strings and colors, while the launch uses the tapped
 * view's context.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Invoice;

import java.text.NumberFormat;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class InvoiceViewModel {

    private Context context;
    private Invoice invoice;

    public InvoiceViewModel(Invoice invoice) {
        this.context = TorlelinApplication.getContext();
        this.invoice = invoice;
    }

    public String getDocumentTitle() {
        return "Document #" + invoice.getId();
    }

    public String getCompletedDateText() {
        DateTimeFormatter formatter = AppUtils.getMonthDayYearFormatter();
        // An invoice with no completed date shows an empty string instead of a formatted date.
        return invoice.getCompletedDate() != null ? new DateTime(invoice.getCompletedDate()).toString(formatter) : "";
    }

    public String getTotalText() {
        NumberFormat formatter = AppUtils.getUsCurrencyFormat();
        // The final amount is held in cents and divided by 100 before formatting, so 4999 becomes
        // $49.99, which is then placed into the total_value string.
        return context.getString(R.string.total_value, formatter.format((double)invoice.getFinalAmount() / 100));
    }

    public String getStatus() {
        return invoice.getStatus();
    }

    public int getStatusColor() {

        // Any status other than "paid" (compared ignoring case), including pending ones, gets the
        // error color.
        int colorId = invoice.getStatus().equalsIgnoreCase("paid") ? R.color.main : R.color.error;
        return ContextCompat.getColor(context, colorId);
    }

    public void onOpenDocument(View view) {
        // The view's context is used here instead of the stored application context, because
        // starting an activity from an application context needs a new-task flag.
        Context context = view.getContext();
        Intent intent = IntentFactory.intentForReceipt(context, invoice.getId(), true, true);

        context.startActivity(intent);
    }
}
