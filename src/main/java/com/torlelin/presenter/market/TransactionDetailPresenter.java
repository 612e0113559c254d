/*
 * Turns one transaction, given as JSON, into a multi-line header text and an event history for the
 * view. The constructor decodes the JSON once. showDetails then builds one medium-font line for
 * each field that is present, joins the lines, and passes the text and the history list to the
 * view.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.checkout.TransactionDetail;
import com.torlelin.model.market.sse.EventLog;
import com.torlelin.model.market.sse.SseState;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class TransactionDetailPresenter extends ApiViewModel {

    private TransactionDetailView view;
    private Context context;
    /**
     * Decoded in the constructor; showDetails reads every field from it.
     */
    private TransactionDetail transactionDetail;

    public TransactionDetailPresenter(Context context, String transactionDetail, TransactionDetailView view) {
        super();
        this.context = context;
        this.transactionDetail = gsonApi.fromJson(transactionDetail, TransactionDetail.class);
        this.view = view;
    }

    public void showDetails() {
        List<CharSequence> sections = new ArrayList<>();

        // One reference time serves all relative dates, so the start, last activity and due date
        // are all measured from the same moment.
        DateTime currentDate = new DateTime();
        // The transaction id line is always added, so the joined text below is never empty.
        sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.transaction_id_formatted,
                String.valueOf(transactionDetail.getTransactionId()))));
        if (!TextUtils.isEmpty(transactionDetail.getStatus())) {
            // The status line shows the seller-side title of the state built from the status
            // string.
            SseState state = new SseState(transactionDetail.getStatus(), context);
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.status_formatted,
                    state.getStateInfoGroup().getSeller().getTitle())));
        }
        // Each optional line is added only when its value is present, so missing fields leave no
        // empty rows; the order of these checks is the display order.
        if (transactionDetail.getStarded() != null) {
            DateTime startDate = new DateTime(transactionDetail.getStarded());
            String created = AppUtils.getRelativeTime(currentDate.getMillis(), startDate.getMillis());
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.started_on_formatted, created)));
        }
        if (transactionDetail.getLastActivity() != null) {
            DateTime lastDate = new DateTime(transactionDetail.getLastActivity());
            String lastActivity = AppUtils.getRelativeTime(currentDate.getMillis(), lastDate.getMillis());
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.last_activity_formatted, lastActivity)));
        }
        if (transactionDetail.getDueDate() != null) {
            DateTime dateDue = new DateTime(transactionDetail.getDueDate());
            String dueDate = AppUtils.getRelativeTime(currentDate.getMillis(), dateDue.getMillis());
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.due_date_formatted, dueDate)));
        }
        if (!TextUtils.isEmpty(transactionDetail.getTransferType())) {
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.transfer_type_formatted, transactionDetail.getTransferType())));
        }
        if (transactionDetail.getAmountDue() != null) {
            String amountDue = AppUtils.getUsCurrencyFormat().format(transactionDetail.getAmountDue());
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.amount_due_formatted, amountDue)));
        }
        if (transactionDetail.getAmountPaid() != null) {
            String amountPaid = AppUtils.getUsCurrencyFormat().format(transactionDetail.getAmountPaid());
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.amount_paid_formatted, amountPaid)));
        }
        if (!TextUtils.isEmpty(transactionDetail.getLastPaymentMethod())) {
            sections.add(AppUtils.applyMediumFontSpans(context, context.getString(R.string.last_payment_method_formatted, transactionDetail.getLastPaymentMethod())));
        }

        // A newline follows every section, and the last one is cut off afterwards. For example,
        // sections A and B give A, newline, B, newline, which is trimmed to A, newline, B.
        CharSequence finalText = "";
        for (CharSequence section : sections) {
            finalText = TextUtils.concat(finalText, section, "\n");
        }
        view.onHeader(finalText.subSequence(0, finalText.length() - 1));
        // The history list is passed to the view as the transaction holds it.
        view.onHistory(transactionDetail.getHistoryList());
    }

    public interface TransactionDetailView extends BaseView {
        void onHeader(CharSequence description);

        void onHistory(List<EventLog> items);
    }
}
