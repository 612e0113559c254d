/*
 * Presents one Payment row: a summary text, an icon, a type label, and the visibility of a
 * card-only area, each chosen from the payment's type string. For a given type the profile is cast
 * to the matching Profile class, so the profile object must agree with the type. Types that match
 * no case fall back to the unknown_payment string for text and to the generic credit card drawable
 * for the icon.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Payment;
import com.torlelin.model.ProfileAccountBalance;
import com.torlelin.model.ProfileCreditCard;
import com.torlelin.model.ProfileEscrow;
import com.torlelin.model.ProfilePayPal;
import com.torlelin.model.ProfileWireTransfer;
import com.torlelin.viewmodel.ApiViewModel;

public class PaymentItem extends ApiViewModel {

    private Context context;
    private Payment payment;

    public PaymentItem(Context context, Payment payment) {
        this.context = context;
        this.payment = payment;
    }


    /**
     * Two-line summaries join two fields with a newline: account name over available balance,
     * cardholder name over formatted number, or bank name over customer name. PayPal and escrow
     * show only an email.
     */
    public CharSequence getProfileSummary() {
        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return ((ProfileAccountBalance) payment.getProfile()).getAccountName() + "\n" +
                        ((ProfileAccountBalance) payment.getProfile()).getBalanceAvailable();
            case BaseProfilePayment.TYPE_PAY_PAL:
                return ((ProfilePayPal) payment.getProfile()).getEmail();
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                return ((ProfileCreditCard) payment.getProfile()).getAddress().getName() + "\n" +
                        ((ProfileCreditCard) payment.getProfile()).getNumberFormatted();
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return ((ProfileWireTransfer) payment.getProfile()).getBankName() + "\n" +
                        ((ProfileWireTransfer) payment.getProfile()).getCustomerName();
            case BaseProfilePayment.TYPE_ESCROW:
                return ((ProfileEscrow) payment.getProfile()).getEmail();
        }
        // A null type never gets here, because a switch on a null String throws a
        // NullPointerException first.
        return context.getString(R.string.unknown_payment);
    }

    public Drawable getIcon() {
        // Account balance has no case in this switch, so it falls through to the generic credit
        // card icon below.
        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_PAY_PAL:
                return ContextCompat.getDrawable(context, R.drawable.ic_paypal);
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                String cardBrand = ((ProfileCreditCard) payment.getProfile()).getCardBrand();
                return getCardBrandIcon(cardBrand);
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return ContextCompat.getDrawable(context, R.drawable.ic_wire);
            case BaseProfilePayment.TYPE_ESCROW:
                return ContextCompat.getDrawable(context, R.drawable.ic_escrow);
        }
        return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);
    }

    /**
     * Because this method is static, it loads drawables through the application context from
     * TorlelinApplication rather than the row's context.
     */
    private static Drawable getCardBrandIcon(String cardBrand) {
        Context context = TorlelinApplication.getContext();

        // A null brand throws here, and any brand string that matches no constant gets the generic
        // card icon.
        switch (cardBrand) {
            case ProfileCreditCard.CARD_BRAND_VISA:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_visa);
            case ProfileCreditCard.CARD_BRAND_MASTER:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_master);
            case ProfileCreditCard.CARD_BRAND_AMERICAN:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_american);
            case ProfileCreditCard.CARD_BRAND_DINERS:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_diners);
            case ProfileCreditCard.CARD_BRAND_DISCOVER:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_discover);
        }

        return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);
    }

    public int getCardVisibility() {
        // Unlike the switches, this comparison ignores case. A type that differs only in case
        // therefore shows the card area but gets the unknown label and the generic icon.
        return payment.getType().equalsIgnoreCase(BaseProfilePayment.TYPE_CREDIT_CARD) ?
                View.VISIBLE : View.GONE;
    }

    public String getTypeLabel() {
        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_PAY_PAL:
                return context.getString(R.string.paypal);
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                return context.getString(R.string.credit_card);
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return context.getString(R.string.wire_transfer);
            case BaseProfilePayment.TYPE_ESCROW:
                return context.getString(R.string.escrow_com);
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return context.getString(R.string.account_balance);
        }

        return context.getString(R.string.unknown_payment);
    }


}
