/*
 * Offers two ways to add a payment method: a credit card or PayPal. The view model calls
 * onAddCreditCard or onAddPayPal. The card screen reports back as an activity result, and PayPal
 * reports back as an EventBus event. Both paths end in onPaymentAdded, which returns RESULT_OK to
 * the caller.
 */
package com.torlelin.view.activity;

import android.content.Intent;
import android.view.View;

import com.torlelin.R;
import com.torlelin.binding.ToolbarBinding;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.Event;
import com.torlelin.viewmodel.PaymentTotalViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lets the user add a payment method: a credit card or PayPal. The total to pay comes under
 * "payment_total" ("hide_total_cart" hides it). Once a method is added the screen closes with
 * RESULT_OK.
 */
public class AddPaymentMethodActivity extends BaseActivity implements PaymentTotalViewModel.Callback2 {

    /**
     * Lets onActivityResult tell the card screen's answer from other results.
     */
    private static final int REQUEST_ADD_CARD = 40911;

    private ToolbarBinding binding;

    @Override
    protected int layoutToInflate() {
        return R.layout.activity_add_payment_method;
    }

    @Override
    protected void doOnCreated() {
        binding = (ToolbarBinding) getDataBinding();
        PaymentTotalViewModel viewModel = new PaymentTotalViewModel(this, getIntent().getStringExtra("payment_total"), this);
        binding.setViewModel(viewModel);
        binding.leftPanel.setOnClickListener(viewModel::onAddCreditCardClick);
        binding.rightPanel.setOnClickListener(viewModel::onAddPayPalClick);
        binding.titleView.setText(viewModel.getTotalText());
        // Without the extra the total is shown.
        binding.titleView.setVisibility(getIntent().getBooleanExtra("hide_total_cart", false) ? View.GONE : View.VISIBLE);
        // The check avoids the exception EventBus throws on a second registration; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAddCreditCard() {
        // The caller id this screen received is passed on to the card screen.
        startActivityForResult(IntentFactory.intentForAddCard(this, getIntent().getStringExtra("class_caller_id")), REQUEST_ADD_CARD);
    }

    @Override
    public void onAddPayPal() {
        // Started without a result request; its success arrives through onEventBusReceive instead.
        startActivity(IntentFactory.intentForPayPal(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled card screen leaves this screen open.
        if (requestCode == REQUEST_ADD_CARD && resultCode == RESULT_OK) {
            onPaymentAdded();
        }
    }

    /** PayPal posts event type NEW_PAYMENT_METHOD_ADDED once its account is added. */
    @Subscribe
    public void onEventBusReceive(Event event) {
        if (event.getType() == Event.NEW_PAYMENT_METHOD_ADDED) {
            onPaymentAdded();
        }
    }

    private void onPaymentAdded() {
        setResult(RESULT_OK);
        finish();
    }
}
