package com.torlelin.view.activity;

import android.view.View;

/**
 * The account's payment methods, to add, remove or make primary; nothing is paid from here.
 */
public class EditPaymentMethodsActivity extends PaymentMethodsActivity {

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        binding.firstButton.setVisibility(View.GONE);
        binding.amountText.setVisibility(View.GONE);
    }

    @Override
    protected boolean isEditable() {
        return true;
    }

    @Override
    protected void setupVisibility(boolean listIsEmpty) {
        super.setupVisibility(listIsEmpty);
        binding.firstButton.setVisibility(View.GONE);
    }
}
