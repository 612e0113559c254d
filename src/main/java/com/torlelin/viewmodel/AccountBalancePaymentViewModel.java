/*
 * Formats the available balance of an account-balance payment profile as a bracketed dollar label.
 * PaymentMethodItem supplies the rest of the row's state and actions.
 */
package com.torlelin.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileAccountBalance;

public class AccountBalancePaymentViewModel extends PaymentMethodItem {
    
    private ProfileAccountBalance accountBalance;
    
    public AccountBalancePaymentViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentMethodItem.PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        accountBalance = (ProfileAccountBalance) payment.getProfile();
    }

    public String getBalanceLabel() {


        // Null or empty balance falls back to "0", so "12.50" gives "($12.50)" and null gives
        // "($0)".
        String availableAmount = TextUtils.isEmpty(accountBalance.getBalanceAvailable())?"0":accountBalance.getBalanceAvailable();

        return "($" + availableAmount +")";
    }

}
