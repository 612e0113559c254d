/*
 * Shows an escrow payment row through PaymentMethodItem and adds one click action, which opens an
 * information dialog about escrow.
 */
package com.torlelin.viewmodel;

import android.app.Activity;
import android.view.View;

import com.torlelin.R;
import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileEscrow;
import com.torlelin.view.activity.BaseActivity;

public class EscrowViewModel extends PaymentMethodItem {

    public EscrowViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentMethodItem.PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        ProfileEscrow profileWireTransfer = (ProfileEscrow)payment.getProfile();
    }

    /**
     * Shows a dialog with information about the escrow payment method
     */
    public void onEscrowInfoClick(View v){
        // The cast requires the hosting Activity to be a BaseActivity; any other Activity throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) this.getActivity();
        activity.showOkDialog(getActivity().getString(R.string.escrow_com), getActivity().getString(R.string.escrow_info_payment));
    }
}
