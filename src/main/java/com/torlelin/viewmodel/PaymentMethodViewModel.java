/*
 * Presents one payment method in a renewal summary: icon, name line, detail line, and the
 * visibility of the no-payment, payment, notice and domain-count views. For credit card, PayPal
 * and account balance, a type-specific view model is built and asked for the card icon, holder,
 * expiry, email or balance. Wire transfer and other types are described from string resources
 * only. setPayment swaps the payment, rebuilds the sub-model and notifies the bound properties so
 * the row redraws.
 */
package com.torlelin.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Payment;

public class PaymentMethodViewModel extends BaseObservable {

    private Payment payment;
    private Context context;
    private int domainCount;
    private boolean hideNotice;
    /**
     * accountName is handed to the renew-payment-methods screen on click. summary is only returned
     * to the binding.
     */
    private String accountName, summary;
    private CreditCardViewModel creditCardViewModel;
    private AccountBalancePaymentViewModel accountBalanceViewModel;
    private PayPalPaymentViewModel paypalViewModel;

    public PaymentMethodViewModel(Context context, Payment payment, int domainCount, boolean hideNotice, String accountName, String summary) {
        this.context = context;
        this.payment = payment;
        this.domainCount = domainCount;
        this.hideNotice = hideNotice;
        this.accountName = accountName;
        this.summary = summary;
        createMethodViewModel();
    }

    /**
     * With a null payment nothing is built. The getters below check for null first, so in that
     * case they never reach an unbuilt sub-model.
     */
    private void createMethodViewModel() {

        if (payment == null) return;

        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                // These three constructors take an Activity, so the context passed in must be one
                // whenever the payment has one of these types.
                creditCardViewModel = new CreditCardViewModel((Activity) context, payment, null, null);
                break;
            case BaseProfilePayment.TYPE_PAY_PAL:
                paypalViewModel = new PayPalPaymentViewModel((Activity) context, payment, null, null);
                break;
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                accountBalanceViewModel = new AccountBalancePaymentViewModel((Activity) context, payment, null, null);
                break;
        }
    }

    private void notifyPaymentChanged() {
        // Eight binding property ids are notified together so that the views bound to them re-read
        // their values after a payment change.
        notifyPropertyChanged(48);
        notifyPropertyChanged(76);
        notifyPropertyChanged(73);
        notifyPropertyChanged(15);
        notifyPropertyChanged(77);
        notifyPropertyChanged(17);
        notifyPropertyChanged(3);
        notifyPropertyChanged(64);
    }

    public int getNoPaymentVisibility() {
        return payment ==  null ? View.VISIBLE : View.GONE;
    }

    public String getSummary() {
        return summary;
    }

    public int getNoticeVisibility() {
        return !hideNotice ? View.VISIBLE : View.GONE;
    }

    public Drawable getIcon() {
        // A null payment, or a type not listed below, falls back to the generic card icon. Wire
        // transfer shares the account-balance icon.
        if (payment == null) return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);

        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                // Relies on createMethodViewModel having built the card model for this same
                // payment.
                return creditCardViewModel.getCardIcon();
            case BaseProfilePayment.TYPE_PAY_PAL:
                return ContextCompat.getDrawable(context, R.drawable.ic_paypal);
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return ContextCompat.getDrawable(context, R.drawable.ic_account_balance);
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return ContextCompat.getDrawable(context, R.drawable.ic_account_balance);
        }

        return ContextCompat.getDrawable(context, R.drawable.ic_credit_card);
    }

    protected Payment getPayment() {
        return payment;
    }

    public int getPaymentVisibility() {
        return payment == null ? View.GONE : View.VISIBLE;
    }

    public String getDetails() {
        if (payment == null) return "";

        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                // The holder-name line is dropped when the name is empty. The detail is then
                // either just the expiry text, or the holder, a line break, and the expiry.
                if (TextUtils.isEmpty(creditCardViewModel.getCardHolderName()))
                    return creditCardViewModel.getExpiryText();
                else
                    return creditCardViewModel.getCardHolderName() + "\n" + creditCardViewModel.getExpiryText();
            case BaseProfilePayment.TYPE_PAY_PAL:
                return paypalViewModel.getEmail();
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return context.getString(R.string.current_balance) + ": " + accountBalanceViewModel.getBalanceLabel();
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return context.getString(R.string.wire_transfer);
            default:
                return context.getString(R.string.unknown_payment);
        }
    }

    public String getMethodName() {
        if (payment == null) return "";

        switch (payment.getType()) {
            case BaseProfilePayment.TYPE_CREDIT_CARD:
                return creditCardViewModel.getMaskedCardNumber();
            case BaseProfilePayment.TYPE_PAY_PAL:
                return context.getString(R.string.paypal);
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return context.getString(R.string.account_balance);
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return context.getString(R.string.wire_transfer);
            default:
                return context.getString(R.string.unknown_payment);
        }
    }

    public int getDomainCountVisibility() {
        // Shown only for two or more domains. Zero and one both hide it.
        return domainCount > 1 ? View.VISIBLE : View.GONE;
    }

    public void onAccountClick(View view) {
        // Starts the activity from the clicked view's context, not the stored one.
        Context context = view.getContext();
        context.startActivity(IntentFactory.intentForRenewPaymentMethods(context, accountName));
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
        // Rebuilding before notifying means the bound getters read sub-models for the new payment
        // type.
        createMethodViewModel();
        notifyPaymentChanged();
    }
}
