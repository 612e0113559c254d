/*
 * Shows a market order for review and places it. Checkout details come from the intent and go to
 * CheckoutPresenter2, which fills the screen through onHeader, onAddress and onPaymentMethod.
 * Placing the order needs the terms toggle checked and then calls submitOrder; each end of the
 * checkout (escrow, receipt or wire funding) closes the screen. Editing the payment goes through
 * the presenter, which hands back the data for the payment-methods screen, and its result returns
 * through onActivityResult to onPaymentChanged.
 */
package com.torlelin.view.activity.market;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.torlelin.R;
import com.torlelin.binding.SwitchSettingsBinding2;
import com.torlelin.presenter.market.CheckoutPresenter2;
import com.torlelin.f.q1.market.AddressViewModel;
import com.torlelin.f.q1.market.PaymentItem;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Address;
import com.torlelin.model.Payment;

public class ReviewOrderMarketActivity extends BaseActivityMarket<SwitchSettingsBinding2> implements CheckoutPresenter2.CheckoutView
{
    private CheckoutPresenter2 viewModel;
    private SwitchSettingsBinding2 binding;
    private ProgressDialog pbLoading;

    @Override
    protected void doOnCreated(final SwitchSettingsBinding2 binding, Bundle savedInstanceState)
    {
        final String marketSSEBuyer = getIntent().getStringExtra("sse_checkout_buyer");
        final String addressId      = getIntent().getStringExtra("address");
        final String requiredInfo   = getIntent().getStringExtra("required_information");
        final String paymentMethod  = getIntent().getStringExtra("payment_method");
        // Wire data is off unless the intent says otherwise; the string extras are null when
        // absent.
        final boolean whoisEnabled  = getIntent().getBooleanExtra("whois_enabled", false);
        final String whoisType      = getIntent().getStringExtra("whois_type");

        this.binding = binding;
        this.viewModel = new CheckoutPresenter2(this, marketSSEBuyer, addressId, whoisEnabled, whoisType, paymentMethod, requiredInfo, this);
        // The terms text is parsed as HTML, and LinkMovementMethod makes its links tappable.
        this.binding.sixthLabel.setText(Html.fromHtml(getString(R.string.market_terms)));
        this.binding.sixthLabel.setMovementMethod(LinkMovementMethod.getInstance());
        // Editing the address opens the address list without waiting for a result, while editing
        // the payment goes through the presenter.
        this.binding.contentItem.actionButton.setOnClickListener(view -> onAddressEditClick(view));
        this.binding.detailItem.actionButton.setOnClickListener(view -> onPaymentEditClick(view));

        this.viewModel.loadAll();
        this.binding.actionButton.setOnClickListener(view -> onPlaceOrderClick(view));
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_review_order_market;
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(this.bind.toolbar.toolbar(), true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 44494, the code used in onEditPaymentClick, changes the
        // payment; a cancelled pick leaves it as it was.
        if (44494 == requestCode && RESULT_OK == resultCode)
        {
            viewModel.onPaymentChanged(data.getStringExtra("payment_method"));
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Stops the presenter's subscriptions so no callback reaches the finished activity.
        this.viewModel.unsubscribeAll();
    }

    @Override
    public void onGenericError(String genericError) {
        showErrorDialog(genericError);
    }

    ///////////////////////////////////////
    // UI Callbacks
    //////////////////////////////////////

    @Override
    public void onHeader(String description, String address,
        String orderSummary, String orderNumber, String total) {

        binding.firstLabel.setText(description);
        binding.seventhLabel.setText(orderNumber);
        binding.secondLabel.setText(address);
        binding.fifthLabel.setText(total);
        // The summary row is hidden when the summary is null or empty, since TextUtils.isEmpty
        // treats both as empty.
        binding.rootLayout.setVisibility(TextUtils.isEmpty(orderSummary) ? View.GONE : View.VISIBLE);
        binding.fourthLabel.setText(orderSummary);
    }

    @Override
    public void onEscrow() {
        finish();
    }

    @Override
    public void onReceipt() {
        finish();
    }

    @Override
    public void onWireFunding(String id) {
        // Opens wire funding for the given id and closes this screen, so going back skips the
        // review.
        startActivity(IntentFactory.intentForWireTransferFunding(this, id));
        finish();
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog(getString(R.string.processing_your_order), getString(R.string.processing_market_checkout_message));
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onPaymentMethod(Payment payment) {
        final PaymentItem paymentItem = new PaymentItem(this, payment);
        binding.detailItem.setItem(paymentItem);
    }

    @Override
    public void onAddress(Address address) {
        final AddressViewModel vm = new AddressViewModel(this, address);
        binding.contentItem.setItem(vm);
    }

    @Override
    public void showLoadingDialog(final String title, final String message) {
        // The dialog is kept so hideLoadingDialog can dismiss it; a second show replaces the
        // stored reference.
        pbLoading = AppUtils.showProgressDialog(this, title, message);
    }

    @Override
    public void hideLoadingDialog() {
        AppUtils.dismissDialogSafely(pbLoading);
    }

    @Override
    public void onEditPaymentClick(final String checkoutJson, final String addressJson, final String domainName, boolean whoisFlag, final String whoisType) {
        // Request code 44494 matches the check in onActivityResult.
        startActivityForResult(IntentFactory.intentForPaymentMethodsMarket(this, checkoutJson, domainName, addressJson, whoisFlag, whoisType), 44494);
    }

    @Override
    public void onGenericErrorRetryable(String genericError) {

    }

    ///////////////////////////////////////
    // Click Listeners
    //////////////////////////////////////

    private void onPaymentEditClick(View v) {
        viewModel.editPayment();
    }

    private void onAddressEditClick(View v) {
        startActivity(IntentFactory.intentForMarketAddresses(this));
    }

    private void onPlaceOrderClick(View v) {
        // The order is sent only after the terms are accepted.
        if (validate()) {
            viewModel.submitOrder();
        }
    }

    private void acceptTerms(View v) {
        binding.toggle.setChecked(true);
    }

    private boolean validate() {
        boolean result = true;

        if (!binding.toggle.isChecked()) {
            // The snackbar stays until acted on, and its Accept action only checks the toggle, so
            // the order needs another tap to be placed.
            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.snack_accept_terms, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.accept, view -> acceptTerms(view));
            snackbar.show();
            result = false;
        }

        return result;
    }
}
