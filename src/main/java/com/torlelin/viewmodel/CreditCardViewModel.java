/*
 * Turns a ProfileCreditCard into display values for a card row: expiry text, brand icon, holder
 * name and a spaced masked number. Static helpers map a brand string to a colored or gray icon,
 * and guess the brand from the leading digits of a typed number. Row state such as primary,
 * expanded and collapsed visibility lives in PaymentMethodItem. The alias methods at the end
 * rename that state for the card layout.
 */
package com.torlelin.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.adapter.PaymentActionCallback;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileCreditCard;

public class CreditCardViewModel extends PaymentMethodItem {

    private ProfileCreditCard creditCard;

    public CreditCardViewModel(Activity activity, Payment payment, PaymentActionCallback listener, PaymentMethodItem.PaymentItemListener editViewModel) {
        super(activity, payment, editViewModel, listener);
        creditCard = (ProfileCreditCard) payment.getProfile();
    }

    public String getExpiryText() {
        // Month and year are passed, in that order, as format arguments to the
        // expires_on_date_card string resource.
        return getActivity().getString(R.string.expires_on_date_card, creditCard.getCardExpMonth(), creditCard.getCardExpYear());
    }

    public Drawable getCardIcon() {
        return getCardBrandIcon(creditCard.getCardBrand());
    }

    public static Drawable getCardBrandIcon(@Nullable String cardBrand) {

        // Uses the application context, so these static helpers work without an Activity.
        Context context = TorlelinApplication.getContext();
        // A null brand, like any brand that matches none of the cases, gets the generic
        // ic_credit_card drawable.
        if (cardBrand == null) {
            return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);
        }

        switch (cardBrand) {
            case ProfileCreditCard.CARD_BRAND_VISA:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_visa);
            case ProfileCreditCard.CARD_BRAND_AMERICAN:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_american);
            case ProfileCreditCard.CARD_BRAND_MASTER:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_master);
            case ProfileCreditCard.CARD_BRAND_DINERS:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_diners);
            case ProfileCreditCard.CARD_BRAND_DISCOVER:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_discover);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);

        }
    }

    public static Drawable getCardBrandGrayIcon(@NonNull String cardBrand) {

        Context context = TorlelinApplication.getContext();

        // A switch on a null String throws NullPointerException, which is why the parameter is
        // non-null. Unmatched brands fall back to the same colored generic icon as
        // getCardBrandIcon, not a gray one.
        switch (cardBrand) {
            case ProfileCreditCard.CARD_BRAND_VISA:
                return ContextCompat.getDrawable(context, R.drawable.ic_visa_gray);
            case ProfileCreditCard.CARD_BRAND_AMERICAN:
                return ContextCompat.getDrawable(context, R.drawable.ic_american_gray);
            case ProfileCreditCard.CARD_BRAND_MASTER:
                return ContextCompat.getDrawable(context, R.drawable.ic_master_gray);
            case ProfileCreditCard.CARD_BRAND_DINERS:
                return ContextCompat.getDrawable(context, R.drawable.ic_diners_gray);
            case ProfileCreditCard.CARD_BRAND_DISCOVER:
                return ContextCompat.getDrawable(context, R.drawable.ic_discover_gray);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);

        }
    }

    public String getCardHolderName() {
        if (creditCard.getAddress() == null) {
            return "";
        }
        return creditCard.getAddress().getName();
    }

    public String getMaskedCardNumber() {

        String maskedCardNumber = creditCard.getCardNumberMasked();

        // Expects either an empty string or at least 12 characters; any non-empty value shorter
        // than 12 makes substring throw.
        if (maskedCardNumber.isEmpty()) {
            return "";
        }

        // Splits the number into groups of 4, 4, 4 and the remainder, then replaces lowercase x
        // with *. So "xxxxxxxxxxxx4242" gives "**** **** **** 4242", and a 15-character value
        // leaves 3 characters in the last group.
        String maskedCard = maskedCardNumber.substring(0, 4)
                + " "
                + maskedCardNumber.substring(4, 8)
                + " "
                + maskedCardNumber.substring(8, 12)
                + " "
                + maskedCardNumber.substring(12, maskedCardNumber.length());

        maskedCard = maskedCard.replace("x", "*");

        return maskedCard;
    }

    public static String detectCardBrand(@NonNull String cardNumber) {

        String regex = "\\s";
        // All whitespace is removed first, so "4111 1111" and "41111111" give the same brand.
        cardNumber = cardNumber.replaceAll(regex, "");

        // Prefixes are tested in this order and the first match wins. For example, "6011..." gives
        // CARD_BRAND_DISCOVER, any "4..." gives CARD_BRAND_VISA, and "3782..." gives
        // CARD_BRAND_AMERICAN. An empty or unmatched number gives CARD_BRAND_NO_CARD.
        if (cardNumber.startsWith("6011") || cardNumber.startsWith("622") || cardNumber.startsWith("65") || cardNumber.startsWith("644") || cardNumber.startsWith("649")) {
            return ProfileCreditCard.CARD_BRAND_DISCOVER;
        } else if (cardNumber.startsWith("4")) {
            return ProfileCreditCard.CARD_BRAND_VISA;
        } else if (cardNumber.startsWith("5")) {
            return ProfileCreditCard.CARD_BRAND_MASTER;
        } else if (cardNumber.startsWith("301") || cardNumber.startsWith("305") || cardNumber.startsWith("36") || cardNumber.startsWith("38")) {
            return ProfileCreditCard.CARD_BRAND_DINERS;
        } else if (cardNumber.startsWith("34") || cardNumber.startsWith("37")) {
            return ProfileCreditCard.CARD_BRAND_AMERICAN;
        } else {
            return ProfileCreditCard.CARD_BRAND_NO_CARD;
        }

    }


    /**
     * These adapters only rename PaymentMethodItem state for the card layout. The divider follows
     * primary visibility, the radio follows collapsed, and the left icon follows expanded. The two
     * clicks either toggle primary or open the options menu.
     */
    public int getDividerVisibility() {
        return getPrimaryVisibility();
    }

    public int getRadioVisibility() {
        return getCollapsedVisibility();
    }

    public int getLeftIconVisibility() {
        return getExpandedVisibility();
    }

    public Drawable getCardBackground() {
        return getBackground();
    }

    public boolean isPrimaryCard() {
        return isPrimary();
    }

    public void onPrimaryClick(android.view.View view) {
        togglePrimary(view);
    }

    public void onSecondaryClick(android.view.View view) {
        showOptionsMenu(view);
    }

}
