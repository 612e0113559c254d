/*
 * Hands the intent's transaction JSON, contact, avatar and amount to a TransactionPresenter, binds
 * each button to one presenter action, and starts a refresh at once. From then on, everything
 * shown comes from the presenter through the TransactionView callbacks. The button callbacks all
 * go through showButton, so the presenter hides a button by sending empty text. A restart opens a
 * new seller screen with the same extras and closes this one.
 */
package com.torlelin.view.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.binding.LargeFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.sse.Breakdown;
import com.torlelin.presenter.market.TransactionPresenter;

import java.util.List;

/**
 * The seller's view of a market sale in progress: its state, the price and fees, what the seller
 * has to do next (auth code, transfer approval, unlocking) and the actions the presenter offers.
 * The transaction comes as JSON under "checkout_payload", the buyer's contact under
 * "inquiry_contact_bundle", the buyer's avatar under "buyer_avatar" and the price under "amount".
 */
public class SellerTransactionActivity extends BaseActivityMarket<LargeFormBinding> implements TransactionPresenter.TransactionView {

    private TransactionPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_seller_transaction;
    }

    @Override
    protected void doOnCreated(LargeFormBinding binding, Bundle savedInstanceState) {
        // A missing "amount" extra gives 0.
        double amount = getIntent().getDoubleExtra("amount", 0);
        viewModel = new TransactionPresenter(this, getIntent().getStringExtra("checkout_payload"),
                getIntent().getStringExtra("inquiry_contact_bundle"), getIntent().getStringExtra("buyer_avatar"),
                amount, this);
        // The binding names do not match the actions. The callbacks below fill the same views:
        // onGreenButton sets firstButton, onReadButton sets actionButton, onNeutralButton sets
        // secondButton, onSecondNeutralButton sets saveButton and onYellowButton sets editButton,
        // which refreshes. cancelButton resends the transfer approval.
        binding.firstButton.setOnClickListener(view -> viewModel.performReadyAction());
        binding.actionButton.setOnClickListener(view -> viewModel.performSecondaryAction());
        binding.secondButton.setOnClickListener(view -> viewModel.performCancelAction());
        binding.saveButton.setOnClickListener(view -> viewModel.performBrokerageAction());
        binding.editButton.setOnClickListener(view -> viewModel.performRefreshAction());
        binding.cancelButton.setOnClickListener(view -> viewModel.resendFoa());
        binding.detailText.setOnClickListener(view -> viewModel.openTransactionDetail());
        binding.deleteButton.setOnClickListener(view -> {
            // An empty input stops here, so updateAuthCode only receives non-empty text.
            if (AppUtils.validateEditTextNotEmpty(bind.inputField, this)) {
                viewModel.updateAuthCode(bind.inputField.getText().toString());
            }
        });
        // The first refresh runs at creation; after that, editButton triggers refreshes.
        viewModel.refreshTransaction();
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

    private void showButton(TextView button, String text) {
        button.setText(text);
        // Null or "" hides the button and any other text shows it, so "" gives GONE and "Approve"
        // gives VISIBLE.
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCancelTransaction(String transactionJson) {
        startActivity(IntentFactory.intentForCancelTransaction(this, transactionJson));
    }

    @Override
    public void onNoContent(CharSequence textFormatted) {
        bind.noteText.setText(textFormatted);
        // infoLayout is only ever made visible; nothing on this screen hides it again.
        bind.infoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitle(String title) {
        bind.statusText.setText(title);
    }

    @Override
    public void onSubtitle(String subtitle) {
        bind.dateText.setText(subtitle);
    }

    @Override
    public void onTransactionTotal(String transactionTotal) {
        bind.detailText.setText(transactionTotal);
    }

    @Override
    public void onSalesPrice(String salesPrice) {
        bind.hintText.setText(salesPrice);
    }

    @Override
    public void onFeesBreakdown(List<Breakdown> breakdowns) {
        // Old lines are cleared first so that repeated calls after refreshes do not stack. Each
        // breakdown becomes one line: its name, ": ", then its amount in AppUtils' US currency
        // format. An empty list leaves the area blank.
        bind.summaryLayout.removeAllViews();
        for (Breakdown breakdown : breakdowns) {
            TextView line = new TextView(this);
            line.setText(breakdown.getLineItemName() + ": " + AppUtils.getUsCurrencyFormat().format(breakdown.getAmount()));
            bind.summaryLayout.addView(line);
        }
    }

    @Override
    public void onFunds(String funds) {
        bind.labelText.setText(funds);
    }

    @Override
    public void onCreditEarnings(String earnings) {
        bind.subtitleText.setText(earnings);
    }

    @Override
    public void onShortage(String shortage) {
        bind.amountText.setText(shortage);
        // Like infoLayout, statusLayout is shown here and never hidden on this screen.
        bind.statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) showLoadingDialog("");
        else hideLoadingDialog();
    }

    @Override
    public void onActionResultSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNeutralButton(String text, int backgroundColorResId) {
        showButton(bind.secondButton, text);
        // The second argument must be a color resource id, because ContextCompat.getColor resolves
        // it against this context. saveButton below follows the same rule.
        bind.secondButton.setBackgroundColor(ContextCompat.getColor(this, backgroundColorResId));
    }

    @Override
    public void onGreenButton(String buttonText) {
        showButton(bind.firstButton, buttonText);
    }

    @Override
    public void onYellowButton(String buttonText) {
        showButton(bind.editButton, buttonText);
    }

    @Override
    public void onRefresh(boolean isRefreshing) {
        // The refresh button stays disabled while a refresh runs, which blocks overlapping taps.
        bind.editButton.setEnabled(!isRefreshing);
    }

    @Override
    public void onReadButton(String text) {
        showButton(bind.actionButton, text);
    }

    @Override
    public void onSecondNeutralButton(String text, int backgroundColorResId) {
        showButton(bind.saveButton, text);
        bind.saveButton.setBackgroundColor(ContextCompat.getColor(this, backgroundColorResId));
    }

    @Override
    public void onWarning(boolean isWarning, String warningMessage) {
        bind.footerText.setText(warningMessage);
        // The text is set even when the footer is hidden, so a later warning only toggles
        // visibility.
        bind.footerText.setVisibility(isWarning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAuthCode(boolean isValid, String message) {
        bind.titleText.setText(message);
        // The header is visible only while the auth code is not valid.
        bind.headerLayout.setVisibility(isValid ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAuthorizeTransferFoa(boolean isApproved, String message) {
        bind.valueText.setText(message);
        // The resend button is offered only while the transfer is not approved.
        bind.cancelButton.setVisibility(isApproved ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDomainLocking(boolean isUnlocked, String message) {
        bind.messageText.setText(message);
    }

    @Override
    public void onRestartTransaction(String newTransactionJson) {
        // The avatar, contact and amount extras carry over unchanged, so only the transaction JSON
        // is new. Calling finish leaves a single seller screen for the sale.
        startActivity(IntentFactory.intentForSellerTransaction(this, newTransactionJson,
                getIntent().getStringExtra("buyer_avatar"), getIntent().getStringExtra("inquiry_contact_bundle"),
                getIntent().getDoubleExtra("amount", 0)));
        finish();
    }

    @Override
    public void onTransactionDetailClick(String copyData) {
        startActivity(IntentFactory.intentForTransactionDetails(this, copyData));
    }

    @Override
    public void onContactCustomerSupport() {
        startActivity(IntentFactory.intentForSupport(this));
    }

    @Override
    public void onTransferManager(boolean isTransferManager) {
        // The extra section is shown only when the presenter reports a transfer manager.
        bind.extraLayout.setVisibility(isTransferManager ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
