/*
 * Prepares one domain for a data-bound row: its name with the extension styled, and the price of
 * the pricing marked selected, formatted in that pricing's currency. The constructors and both
 * getters look up the selected pricing again on each call instead of caching it.
 */
package com.torlelin.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Domain;
import com.torlelin.model.Pricing;

import java.text.NumberFormat;

public class DomainPriceViewModel extends BaseObservable {

    private Domain domain;
    private Context context = TorlelinApplication.getContext();
    /**
     * The US currency format is the fallback used when the domain has no selected pricing. The
     * constructors replace it with the selected pricing's display currency.
     */
    private NumberFormat priceFormat = AppUtils.getUsCurrencyFormat();

    public DomainPriceViewModel(Domain domain, boolean athenaCart) {
        this.domain = domain;
        if (getSelectedPricing() != null)
            priceFormat = AppUtils.getCurrencyFormat(getSelectedPricing().getDisplayCode());
    }

    public DomainPriceViewModel(Activity activity, Domain domain, boolean athenaCart) {
        this.domain = domain;
        if (getSelectedPricing() != null)
            priceFormat = AppUtils.getCurrencyFormat(getSelectedPricing().getDisplayCode());
    }

    /**
     * Returns the first pricing flagged selected, or null when the list is null or nothing is
     * selected.
     */
    private Pricing getSelectedPricing() {

        if (domain.getPricings() != null) {
            for (Pricing p : domain.getPricings())
                if (p.isSelected())
                    return p;
        }

        return null;
    }

    public SpannableString getDomainNameSpan() {
        SpannableString domainName = new SpannableString(domain.getId());
        TypefaceSpan boldSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        // Styling runs from the first dot to the end. For "example.com", start is 7 and end is 11,
        // so ".com" is drawn in medium weight and the content color.
        int start = domain.getId().indexOf(".");
        // A name without a dot is returned unstyled.
        if (start < 0) return domainName;
        int end = domainName.length();
        domainName.setSpan(boldSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        domainName.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return domainName;
    }

    public String getPriceText() {
        if (getSelectedPricing() == null) return "";
        // The display price is held in hundredths, so 1299 becomes 12.99 before formatting. With
        // no selected pricing the text is empty.
        return priceFormat.format(getSelectedPricing().getDisplayPrice() / 100.0);
    }
}
