/*
 * Supplies display values for one domain row in a cart, built around whichever Pricing is marked
 * selected: its price, term and renewal price, plus a styled title and a description that depends
 * on the listener type. The currency format is chosen once, in the constructor, from the selected
 * pricing's display code, with the US format as fallback. A later change of selection keeps the
 * first format. Info and buy clicks go to the DomainItemListener along with the row position given
 * at construction.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.adapter.RenewCartAdapter;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.Domain;
import com.torlelin.model.Pricing;

import java.text.NumberFormat;

public class DomainItemViewModel {

    private Context context;
    private Domain domain;
    private int position;
    private DomainItemListener listener;
    private NumberFormat priceFormat = AppUtils.getUsCurrencyFormat();

    public DomainItemViewModel(Context context, Domain domain, int position, DomainItemListener listener) {
        this.context = context;
        this.domain = domain;
        this.position = position;
        this.listener = listener;

        if (selectedPricing() != null)
            priceFormat = AppUtils.getCurrencyFormat(selectedPricing().getDisplayCode());
    }

    private String yearsText(@NonNull Pricing pricing) {
        // The term quantity is truncated to an int and picks the plural form; for example, a term
        // of 2 selects the form for 2 and fills in 2.
        int years = (int) pricing.getTermQty();

        return context.getResources().getQuantityString(R.plurals.numberOfYears, years, years);
    }

    public SpannableString getTitle() {
        SpannableString spannableString = new SpannableString(domain.getId());
        TypefaceSpan fontTypeface = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        // The TLD part, from the first dot on, gets the medium font and the content color; an id
        // with no dot stays plain.
        int beginIndex = domain.getId().indexOf(".");
        if (beginIndex < 0) return spannableString;
        int lastIndex = spannableString.length();
        spannableString.setSpan(fontTypeface, beginIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, beginIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public String formatPrice() {
        if (selectedPricing() == null)
            return "";

        // Display prices are in hundredths, so 2499 formats as 24.99 in the format chosen at
        // construction.
        return priceFormat.format(selectedPricing().getDisplayPrice() / 100.0);
    }

    public String getPriceText() {
        return formatPrice();
    }

    public int getLayoutVisibility() {
        // When there are no pricings, INVISIBLE keeps the layout's space, unlike GONE.
        return domain.getPricings().isEmpty() ? View.INVISIBLE : View.VISIBLE;
    }

    public String getSubtitle() {
        if (selectedPricing() == null)
            return "";

        return yearsText(this.selectedPricing());
    }

    public String getFooter() {
        if (selectedPricing() == null)
            return "";
        double renewalAmount = this.selectedPricing().getDisplayRenewPrice();
        String renewalPrice = priceFormat.format(renewalAmount / 100.0);

        // A renewal price of 1500 reads as 15.00 inside the renewal_year string; zero or less
        // gives an empty footer.
        return renewalAmount > 0 ? context.getString(R.string.renewal_year, renewalPrice) : "";
    }

    public Pricing selectedPricing() {
        // Returns the first pricing marked selected, or null when none is or the list is empty;
        // every getter repeats this scan.
        for (Pricing pricing : domain.getPricings()) {
            if (pricing.isSelected()) return pricing;
        }

        return null;
    }

    public String getDescription() {
        // A RenewCartAdapter listener always shows the renewal label, whatever the pricing.
        if (listener instanceof RenewCartAdapter) {
            return context.getString(R.string.renewal);
        }

        if (this.selectedPricing() != null) {
            // Otherwise, premium pricing gets the premium text, and everything else gets the
            // registration text.
            return selectedPricing().isPremium() ? context.getString(R.string.cart_description_premium) : context.getString(R.string.cart_description_registration);
        } else {
            return context.getString(R.string.cart_description_registration);
        }
    }

    /**
     * The view must be a TextView; it is capped at five lines.
     */
    public void limitLines(View view) {
        ((TextView) view).setMaxLines(5);
    }

    public void onInfoClick(View view) {
        listener.onDetailsRequested(domain);
    }

    public void onBuyClick(View view) {
        // The position is the one given at construction, not one looked up at click time.
        listener.onAddRequested(domain, view.getContext(), position);
    }

    public interface DomainItemListener {
        void onDetailsRequested(Domain domain);
        void onAddRequested(Domain domain, Context context, int position);
    }
}
