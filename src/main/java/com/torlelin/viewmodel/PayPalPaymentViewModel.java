/*
 * Exposes a PayPal payment profile for a row. The email comes from the profile and the name from
 * the base display text, and aliases map PaymentMethodItem's visibility, primary flag and click
 * actions onto the PayPal layout.
 */
package com.torlelin.viewmodel;

import android.app.Activity;

import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfilePayPal;

public class PayPalPaymentViewModel extends PaymentMethodItem {
    private ProfilePayPal profile;

    public PayPalPaymentViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        // The payment's profile must be a ProfilePayPal, or this cast throws ClassCastException.
        profile = (ProfilePayPal) payment.getProfile();
    }

    public String getEmail() {
        return profile.getEmail();
    }

    public String getName() {
        return getDisplayText();
    }

    public int getActionVisibility() {
        return getExpandedVisibility();
    }

    public int getDetailVisibility() {
        return getPrimaryVisibility();
    }

    public int getRadioVisibility() {
        return getCollapsedVisibility();
    }

    public boolean isChecked() {
        return isPrimary();
    }

    public void onActionClick(android.view.View view) {
        showOptionsMenu(view);
    }

    public void onItemClick(android.view.View view) {
        togglePrimary(view);
    }
}
