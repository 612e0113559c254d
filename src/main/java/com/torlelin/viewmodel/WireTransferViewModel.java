/*
 * Represents a wire-transfer payment row with no members beyond its constructor, so all its
 * bindable state and actions come from PaymentMethodItem.
 */
package com.torlelin.viewmodel;

import android.app.Activity;

import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileWireTransfer;

public class WireTransferViewModel extends PaymentMethodItem {

    public WireTransferViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentMethodItem.PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        ProfileWireTransfer profileWireTransfer = (ProfileWireTransfer)payment.getProfile();
    }
}
