/*
 * Payment method row for a completed order that also knows the saved payment profile. For credit
 * card payments, the details line shows the billing name from that profile; every other type uses
 * the parent's text.
 */
package com.torlelin.model.detail;

import android.app.Activity;

import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Payment;
import com.torlelin.model.PaymentProfile;
import com.torlelin.viewmodel.PaymentMethodViewModel;

public class PaymentViewModel2 extends PaymentMethodViewModel {

    PaymentProfile paymentProfile;

    public PaymentViewModel2(Activity activity, Payment payment, PaymentProfile paymentProfile, int domainCount) {
        super(activity, payment, domainCount, false, "", "");
        this.paymentProfile = paymentProfile;
    }

    @Override
    public String getDetails() {

        // With no payment, an empty string is returned, before any type check.
        if (getPayment() == null) return "";

        if (getPayment().getType().equalsIgnoreCase(BaseProfilePayment.TYPE_CREDIT_CARD)) {
            // For card payments the profile must be non-null, since its billing address is read
            // without a check.
            return paymentProfile.getBillingAddress().getName();
        }

        return super.getDetails();
    }
}
