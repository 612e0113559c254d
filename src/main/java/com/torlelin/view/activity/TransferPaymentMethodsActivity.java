/*
 * Reuses the payment method screen to pay for a transfer. The action button reads pay now, and the
 * amount from the extra appears only after the payment methods have loaded. Choosing a method
 * creates a TransferActionPresenter, which reports loading, an empty list and the payment result.
 * The result opens the receipt screen with the success count, the error count and the error
 * reasons, and this screen closes.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.view.View;

import com.torlelin.R;
import com.torlelin.presenter.TransferActionPresenter;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Payment;

import java.util.List;

public class TransferPaymentMethodsActivity extends PaymentMethodsActivity implements TransferActionPresenter.TransferActionView {

    private String total = "";
    private TransferActionPresenter viewModelTransferPayment;

    @Override
    protected void doOnCreated() {
        super.doOnCreated();

        // The parent's doOnCreated runs first, so the button and amount text set here override its
        // setup.
        total = getIntent().getStringExtra("amount_transfer_payment");
        binding.actionButton.setText(R.string.pay_now);
        // INVISIBLE keeps the amount's space in the layout until onPaymentsLoad fills and shows
        // it.
        binding.amountText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onEmptyList(boolean listIsEmpty) {
        this.setupVisibility(listIsEmpty);
    }

    @Override
    public void onLoadingPayment(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog("");
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void onPaymentResult(int successCount, int errorCount, String errorParams) {
        Intent intent = IntentFactory.intentForTransferReceipt(this, successCount, errorCount, errorParams);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPaymentsLoad(List<Payment> payment) {
        super.onPaymentsLoad(payment);
        binding.amountText.setText(total);
        binding.amountText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUseThisClick() {
        // A new presenter is created on each click. setUpPaymentMethods runs before the transfer
        // request is sent.
        viewModelTransferPayment = new TransferActionPresenter(this);
        this.setUpPaymentMethods();
        viewModelTransferPayment.requestTransfer();
    }
}
