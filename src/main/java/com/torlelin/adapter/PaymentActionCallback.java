package com.torlelin.adapter;

import com.torlelin.model.Payment;

/**
 * What a payment row reports back to its screen: the loading state of an update, its errors, the
 * payment chosen, and a finished update.
 */
public interface PaymentActionCallback {

    void onLoading(boolean loading);

    void onGenericErrorRetryable(String error);

    void onGenericError(String msg);

    void onItemSelected(Payment item);

    void onSuccess();
}
