/*
 * Formats one pricing option for display and reports its selection. The currency format is fixed
 * in the constructor from the display code, falling back to USD for invalid pricing. Every getter
 * returns an empty or false value when the pricing is invalid. A select click passes the wrapped
 * pricing to the listener.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Pricing;

import java.text.NumberFormat;

public class PricingViewModel {
    private Pricing pricing;
    private Context context;
    private NumberFormat priceFormat;

    private PricingSelectListener listener;

    public PricingViewModel(Context context, Pricing pricing, PricingSelectListener listener) {
        this.context = context;
        this.pricing = pricing;
        this.listener = listener;

        // An invalid pricing may lack a usable code, so USD is used; the getters return empty
        // strings for it anyway.
        priceFormat = AppUtils.getCurrencyFormat(pricing.isValid() ? pricing.getDisplayCode() : "USD");
    }

    public String getFormattedPrice(){
        if(!pricing.isValid()){
            return "";
        }

        // The display price is divided by 100 before formatting, so 1299 becomes 12.99 in the
        // chosen currency.
        return String.valueOf(priceFormat.format(pricing.getDisplayPrice() / 100d));
    }

    public String getTermLabel() {
        if(!pricing.isValid()){
            return "";
        }

        // Term quantity is truncated to an int, which both picks the plural form and fills the
        // number.
        int amount = (int) pricing.getTermQty();
        return context.getResources().getQuantityString(R.plurals.numberOfYears, amount, amount);
    }

    public boolean isChosen(){
        // Validity is checked first, so an invalid pricing is never shown as chosen, even if it is
        // marked selected.
        return pricing.isValid() && pricing.isSelected();
    }

    public void onSelectClick(View view) {
        listener.onPricingSelected(pricing);
    }

    public interface PricingSelectListener{
        void onPricingSelected(Pricing pricing);
    }
}
