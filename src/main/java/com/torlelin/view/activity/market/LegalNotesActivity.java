/*
 * Shows up to two blocks of notes, each hidden at the start and revealed only when the presenter
 * calls back with its text. The presenter receives both extras in its constructor, and doOnCreated
 * starts nothing else, so any loading is left to it. A loading bar tracks the presenter's work,
 * and its subscriptions are dropped in onDestroy.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.FooterLayoutBinding;
import com.torlelin.presenter.market.LegalNotesPresenter;

/**
 * The lawyer's notes on a domain and on an inquiry. They come as JSON under "legal_notes", or are
 * fetched for the inquiry under "inquiry_detail_seller_hash".
 */
public class LegalNotesActivity extends BaseActivityMarket<FooterLayoutBinding> implements LegalNotesPresenter.LegalNotesView {

    private LegalNotesPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_legal_notes;
    }

    @Override
    protected void doOnCreated(FooterLayoutBinding binding, Bundle savedInstanceState) {
        // Both panels start hidden, so a kind of note the presenter never reports stays out of
        // view.
        binding.topPanel.setVisibility(View.GONE);
        binding.bottomPanel.setVisibility(View.GONE);
        viewModel = new LegalNotesPresenter(this, getIntent().getStringExtra("legal_notes"),
                getIntent().getStringExtra("inquiry_detail_seller_hash"), this);
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    @Override
    public void onLoading(boolean status) {
        bind.loadingBar.setVisibility(status ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDomainNotes(String domainNotes) {
        bind.titleText.setText(domainNotes);
        // Domain notes use the top panel's title text, while inquiry notes use the bottom panel's
        // subtitle text.
        bind.topPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInquiryNotes(String inquiryNotes) {
        bind.subtitleText.setText(inquiryNotes);
        bind.bottomPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
