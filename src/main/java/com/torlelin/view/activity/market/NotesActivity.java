/*
 * Builds a TicketNotesPresenter from the notes JSON, the inquiry hash and the domain, then wires
 * the three text views so that each tap asks the presenter about one note. The presenter answers
 * with onCustomerNotes, onDomainNotes or onInquiryNotes to fill the views, and with the
 * onLog…Click callbacks to open NoteActivity. Each opening passes both a hash and a domain: the
 * callback supplies one of them and this screen's own intent supplies the other.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.LinearProgressBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.TicketNotesPresenter;

/**
 * The notes of an inquiry: on the customer, on the domain and on the inquiry itself ("notes" as
 * JSON, for the inquiry "inquiry_detail_seller_hash" of the domain
 * "inquiry_detail_seller_domain"). Tapping a note opens it for editing; the list reloads when a
 * note is saved.
 */
public class NotesActivity extends BaseActivityMarket<LinearProgressBinding> implements TicketNotesPresenter.TicketNotesView {

    /** Note types of NoteActivity. */
    private static final int CUSTOMER_NOTE = 0;
    /**
     * These values are NoteActivity's "type_notes" codes. Code 3, the new log note, is never sent
     * from this screen.
     */
    private static final int INQUIRY_NOTE = 1;
    private static final int DOMAIN_NOTE = 2;

    private TicketNotesPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_notes;
    }

    @Override
    protected void doOnCreated(LinearProgressBinding binding, Bundle savedInstanceState) {
        viewModel = new TicketNotesPresenter(this, getIntent().getStringExtra("notes"),
                getIntent().getStringExtra("inquiry_detail_seller_hash"),
                getIntent().getStringExtra("inquiry_detail_seller_domain"), this);
        // The title, subtitle and description views hold the customer, domain and inquiry notes,
        // in that order. The setters below follow the same mapping.
        binding.titleText.setOnClickListener(view -> viewModel.onCustomerNoteClicked());
        binding.subtitleText.setOnClickListener(view -> viewModel.onDomainNoteClicked());
        binding.descriptionText.setOnClickListener(view -> viewModel.onInquiryNoteClicked());
    }

    @Override
    protected void loadToolbar() {
        bind.toolbar.setTitle(getString(R.string.notes));
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onLoading(boolean state) {
        // GONE rather than INVISIBLE, so the bar takes no space once loading ends.
        bind.loadingBar.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCustomerNotes(String customerNotes) {
        bind.titleText.setText(customerNotes);
    }

    @Override
    public void onDomainNotes(String domainNotes) {
        bind.subtitleText.setText(domainNotes);
    }

    @Override
    public void onInquiryNotes(String inquiryNotes) {
        bind.descriptionText.setText(inquiryNotes);
    }

    @Override
    public void onLogCustomerNoteClick(String ticketHash, String notes) {
        // The presenter gives the inquiry hash, and the domain comes from this screen's intent.
        // The inquiry note does the same.
        startActivity(IntentFactory.intentForNote(this, CUSTOMER_NOTE, notes, ticketHash,
                getIntent().getStringExtra("inquiry_detail_seller_domain")));
    }

    @Override
    public void onLogDomainNoteClick(String domain, String notes) {
        // Here it is the reverse: the presenter gives the domain and the hash comes from the
        // intent.
        startActivity(IntentFactory.intentForNote(this, DOMAIN_NOTE, notes,
                getIntent().getStringExtra("inquiry_detail_seller_hash"), domain));
    }

    @Override
    public void onLogInquiryNoteClick(String ticketHash, String notes) {
        startActivity(IntentFactory.intentForNote(this, INQUIRY_NOTE, notes, ticketHash,
                getIntent().getStringExtra("inquiry_detail_seller_domain")));
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
