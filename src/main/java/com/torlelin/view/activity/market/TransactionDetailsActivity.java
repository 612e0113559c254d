/*
 * Passes the transaction JSON to a TransactionDetailPresenter and has it show the details at once.
 * The presenter answers through onHeader with the description and through onHistory with the
 * events, which are rebuilt as plain TextViews.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.binding.PaymentHistoryBindingImpl;
import com.torlelin.model.market.sse.EventLog;
import com.torlelin.presenter.market.TransactionDetailPresenter;

import java.util.List;

/**
 * The history of a market transaction ("sse_transaction_detail", as JSON): a description of where
 * it stands and its events, newest as the presenter orders them.
 */
public class TransactionDetailsActivity extends BaseActivityMarket<PaymentHistoryBindingImpl> implements TransactionDetailPresenter.TransactionDetailView {

    private TransactionDetailPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_transaction_details;
    }

    @Override
    protected void doOnCreated(PaymentHistoryBindingImpl binding, Bundle savedInstanceState) {
        viewModel = new TransactionDetailPresenter(this, getIntent().getStringExtra("sse_transaction_detail"), this);
        viewModel.showDetails();
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    public void onHeader(CharSequence description) {
        bind.tvDescription.setText(description);
    }

    @Override
    public void onHistory(List<EventLog> items) {
        // Clearing first means a second onHistory replaces the list instead of appending to it.
        bind.llHistory.removeAllViews();
        for (EventLog item : items) {
            TextView line = new TextView(this);
            // Each line is the event date in the device's medium date format, two spaces, then the
            // event type. The notes go on a second line only when they are non-null, so "" still
            // adds an empty line.
            line.setText(DateFormat.getMediumDateFormat(this).format(item.getEventDate()) + "  " + item.getEventType()
                    + (item.getNotes() == null ? "" : "\n" + item.getNotes()));
            bind.llHistory.addView(line);
        }
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
