package com.torlelin.viewmodel;

import android.app.Activity;

import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfilePayPal;

public class PayPalPaymentViewModel extends PaymentMethodItem {
    private ProfilePayPal profile;

    public PayPalPaymentViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        // The payment's profile must be a ProfilePayPal; the cast throws otherwise.
        profile = (ProfilePayPal) payment.getProfile();
    }

    public String getEmail() {
        return profile.getEmail();
    }
}
