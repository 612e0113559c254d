/*
 * Presents one breakdown line as a localized name and a signed US-currency amount.
 */
package com.torlelin.f.q1.market;

import android.content.Context;

import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.sse.Breakdown;
import com.torlelin.viewmodel.ApiViewModel;

public class BreakdownViewModel extends ApiViewModel {
    private Context context;
    private Breakdown breakdown;

    public BreakdownViewModel(Context context, Breakdown breakdown) {
        this.context = context;
        this.breakdown = breakdown;
    }

    public String getName() {
        return breakdown.getName(context);
    }

    public String getAmountText() {
        // Seller-paid items are negated so they show as deductions; an amount of 25 becomes -25
        // before formatting.
        double amount = breakdown.isSellerPaid() ? -breakdown.getAmount().doubleValue() : breakdown.getAmount().doubleValue();
        return AppUtils.getUsCurrencyFormat().format(amount);
    }
}
