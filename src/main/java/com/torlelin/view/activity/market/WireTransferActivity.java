/*
 * Collects the two text fields and a picked date, validates them and hands them to
 * WireTransferPresenter, which answers through the view callbacks below. The date picker sends its
 * choice to the presenter's selectDate and shows the text it returns, and hasDate later tells
 * whether a date was chosen. After a submit, onContinueCheckout carries the payment JSON either
 * back to a caller waiting for a result or forward into the order review, and onCheckoutComplete
 * closes the screen. The presenter is created in doOnCreated, and its subscriptions are released
 * in onDestroy.
 */
package com.torlelin.view.activity.market;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;

import com.torlelin.R;
import android.widget.TextView;

import com.torlelin.binding.TextInputFormBinding;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.presenter.market.WireTransferPresenter;

import java.util.Calendar;

/**
 * Pays a market purchase by wire transfer: the buyer gives the bank, the transfer's number and
 * the date it was sent. The checkout then goes on to the order review, or the choice goes back to
 * the caller when it waits for a result ("payment_method"). The checkout data come as in
 * PaymentMethodsMarketActivity ("sse_checkout_buyer", "required_information", "address",
 * "whois_enabled", "whois_type").
 */
public class WireTransferActivity extends BaseActivityMarket<TextInputFormBinding> implements WireTransferPresenter.WireTransferView {

    private WireTransferPresenter viewModel;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_wire_transfer;
    }

    @Override
    protected void doOnCreated(TextInputFormBinding binding, Bundle savedInstanceState) {
        viewModel = new WireTransferPresenter(this, this);
        binding.relativeLayout.setOnClickListener(view -> showDatePicker());
        binding.button.setOnClickListener(view -> onContinueClick());
    }

    @Override
    protected void loadToolbar() {
        initializeToolbar(bind.appBar.toolbar(), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.unsubscribeAll();
    }

    private void showDatePicker() {
        // The picker opens on today's date. DatePickerDialog and Calendar both count months from
        // zero, so the picked values go to selectDate without conversion.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> bind.tvSubtitle.setText(viewModel.selectDate(year, month, day)),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onContinueClick() {
        // A single & rather than && makes both checks run, so each empty field shows its own error
        // and not just the first one.
        boolean valid = AppUtils.validateEditTextNotEmpty(bind.etCardholder, this)
                & AppUtils.validateEditTextNotEmpty(bind.etCards, this);
        // The date is held by the presenter rather than by an input field, so it is checked there,
        // and the error goes on the subtitle that shows the picked date.
        if (!viewModel.hasDate()) {
            bind.tvSubtitle.setError(getString(R.string.alert_empty_field));
            valid = false;
        }
        if (valid) {
            viewModel.submitWireTransfer(bind.etCardholder.getText().toString(), bind.etCards.getText().toString());
        }
    }

    @Override
    public void onNameLoad(String name) {
        ((TextView) bind.getRoot().findViewById(R.id.tvTitle)).setText(name);
    }

    @Override
    public void onContinueCheckout(String json) {
        // getCallingActivity is non-null only when this screen was started for a result. In that
        // case the caller gets the JSON back and this screen closes.
        if (getCallingActivity() != null) {
            Intent data = new Intent();
            data.putExtra("payment_method", json);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            // Otherwise the checkout extras this screen received are passed on unchanged, together
            // with the JSON, and whois_enabled defaults to false when it is absent. This screen
            // stays on the back stack.
            startActivity(IntentFactory.intentForReviewOrderMarket(this, getIntent().getStringExtra("sse_checkout_buyer"),
                    getIntent().getStringExtra("required_information"), getIntent().getStringExtra("address"),
                    getIntent().getBooleanExtra("whois_enabled", false), getIntent().getStringExtra("whois_type"), json));
        }
    }

    @Override
    public void onCheckoutComplete() {
        finish();
    }

    @Override
    public void onGenericError(String message) {
        showErrorDialog(message);
    }

    @Override
    public void onGenericErrorRetryable(String message) {
    }
}
