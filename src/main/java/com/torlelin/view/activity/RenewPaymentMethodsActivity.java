package com.torlelin.view.activity;

import android.view.View;

/**
 * The payment methods screen of a renewal: shows the renewal total ("payment_total") and makes
 * the chosen method the renewal's payment.
 */
public class RenewPaymentMethodsActivity extends PaymentMethodsActivity {

    @Override
    protected void doOnCreated() {
        super.doOnCreated();
        binding.amountText.setVisibility(View.VISIBLE);
    }
}
