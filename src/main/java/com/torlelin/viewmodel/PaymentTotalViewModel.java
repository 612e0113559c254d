/*
 * Formats the payment total, falling back to the cart's empty value when no override is given, and
 * forwards the add-card and add-PayPal clicks to the view.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.CartManager;

public class PaymentTotalViewModel {

    private Context context;
    private Callback2 callback;
    private String totalOverride;

    public PaymentTotalViewModel(Context context, String totalOverride, Callback2 callback) {
        this.context = context;
        this.totalOverride = totalOverride;
        this.callback = callback;
    }

    public String getTotalText() {
        // Null or empty overrides both use the cart's empty value, which is inserted into the
        // total-in-USD string resource.
        String total = TextUtils.isEmpty(totalOverride) ? CartManager.getEmptyValue() : totalOverride;
        return context.getString(R.string.value_total_usd,total);
    }

    public void onAddCreditCardClick(View view){
        callback.onAddCreditCard();
    }

    public void onAddPayPalClick(View view){
        callback.onAddPayPal();
    }


    public interface Callback2 {
        void onAddCreditCard();

        void onAddPayPal();
    }

}
