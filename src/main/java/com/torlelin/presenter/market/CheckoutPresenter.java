/*
 * Builds the checkout screen's payment options and turns the user's choices into a JSON checkout
 * payload. The constructor parses the fee JSON and listens on the shared RxBus for the
 * checkout-sent event. loadPaymentMethods then builds one fee view model per method from the
 * parsed fees and reports them to the CheckoutListener, along with whether the buyer may pay fees.
 * submitCheckout reads the price, the commission and the seller fee that loadPaymentMethods
 * stores, so it must run after that call for the seller fee to be set.
 */
package com.torlelin.presenter.market;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.model.market.checkout.BasePaymentMethod;
import com.torlelin.model.market.checkout.CheckoutMethods;
import com.torlelin.model.market.checkout.CheckoutPayload;
import com.torlelin.model.market.checkout.SseFees;
import com.torlelin.view.custom.CurrencyTextWatcher;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.viewmodel.PaymentFeeViewModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CheckoutPresenter extends ApiViewModel {

    /**
     * Set by loadPaymentMethods and null before it. accountBalance is set back to null when it is
     * merged into wireTransfer.
     */
    public PaymentFeeViewModel paypal;
    public PaymentFeeViewModel wireTransfer;
    public PaymentFeeViewModel creditCard;
    public PaymentFeeViewModel escrow;
    public PaymentFeeViewModel accountBalance;

    private CheckoutListener listener;
    private Context context;
    private SseFees fees;
    private Double price;
    private int sellerFee;
    private final String domain;
    private final Double commission;
    private final int commissionId;

    public CheckoutPresenter(
            Context context, Double price, String fees, String domain, Double commission,
            int commissionId, CheckoutListener listener
    ) {
        this.context = context;
        // gsonApi comes from ApiViewModel. The fee string is JSON mapped onto SseFees, which also
        // supplies the checkout methods.
        this.fees = gsonApi.fromJson(fees, SseFees.class);
        this.price = price;
        this.domain = domain;
        this.commission = commission;
        this.commissionId = commissionId;
        this.listener = listener;
        compositeSubscription = new CompositeSubscription();
        // The predicate passes only event type INQUIRY_CHECKOUT_SENT. This instance keeps the subscription in
        // compositeSubscription.
        final Subscription subscription = RxBus.getDefault().toObservable()
                .filter(event -> Event.INQUIRY_CHECKOUT_SENT == event.getType())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        // Only onNext reaches the listener. Completion and errors on the bus
                        // stream are ignored.
                        listener.onCheckoutSent();
                    }
                });
        compositeSubscription.add(subscription);
    }

    private PaymentFeeViewModel createPaymentMethod(BasePaymentMethod rPaymentMethod) {
        // Every method model gets the same price as a float, the shared parsed fees and the
        // commission, so the models differ only by their BasePaymentMethod.
        return new PaymentFeeViewModel(context, price.floatValue(), rPaymentMethod, fees, commission);
    }

    public void loadPaymentMethods() {
        final CheckoutMethods rCheckout = fees.getCheckoutMethods();
        paypal = createPaymentMethod(rCheckout.getPaypal());
        accountBalance = createPaymentMethod(rCheckout.getAccountBalance());
        wireTransfer = createPaymentMethod(rCheckout.getWireTransfer());
        creditCard = createPaymentMethod(rCheckout.getCreditcard());
        escrow = createPaymentMethod(rCheckout.getEscrowcom());
        // This must be read before the merge below, which nulls accountBalance. Moving it after
        // the merge would throw NullPointerException whenever both options are within limits.
        sellerFee = CurrencyTextWatcher.toCents(accountBalance.getTotalFee());
        // When account balance and wire transfer both fit their limits, they are shown as one
        // option: the listener receives null for the account and the wire model carries the
        // combined label.
        if (accountBalance.isWithinLimits() && wireTransfer.isWithinLimits()) {
            accountBalance = null; //a step to condense two into one
            wireTransfer.setCustomLabel(context.getString(R.string.wire_or_account));
        }
        listener.onPaymentMethods(paypal, escrow, wireTransfer, creditCard, accountBalance);
        // The buyer can be offered fee payment only if PayPal or credit card is within its limits.
        // The credit card's fee percent is passed as the buyer fee.
        final boolean buyerPayFees = paypal.isWithinLimits() || creditCard.isWithinLimits();
        listener.onPaymentFeePayerPicker(buyerPayFees, creditCard.getFeePercent());
    }

    public void submitCheckout(boolean creditcard, boolean paypal, boolean wire_transfer, boolean escrow, String premium_fee_payer) {
        // The buyer fee is fixed at 0, and the sale and total prices are the same toCents value of
        // price, so fees travel only as the seller fee and the premium fee payer.
        CheckoutPayload.Builder builder = new CheckoutPayload.Builder("checkout", domain)
                .withBuyerFee(0)
                .withSalePrice(CurrencyTextWatcher.toCents(price))
                .premiumFeePayer(premium_fee_payer)
                .withSellerFee(sellerFee)
                .withTotalPrice(CurrencyTextWatcher.toCents(price));
        if (creditcard) builder.withCheckoutMethod("creditcard");
        if (paypal) builder.withCheckoutMethod("paypal");
        if (wire_transfer) builder.withCheckoutMethod("wire_transfer");
        // The single wire option also selects account_balance, which matches the merged
        // wire-or-account label from loadPaymentMethods.
        if (wire_transfer) builder.withCheckoutMethod("account_balance");
        if (escrow) builder.withCheckoutMethod("escrowcom");
        //commission
        if (commission != -1.0) {
            builder.withCommission(commission.intValue(), commissionId);
        }
        final CheckoutPayload checkoutPayload = builder.build();
        listener.onNextClick(gsonApi.toJson(checkoutPayload));
    }

    public interface CheckoutListener {
        void onPaymentMethods(
                PaymentFeeViewModel paypal, PaymentFeeViewModel escrow, PaymentFeeViewModel wire,
                PaymentFeeViewModel creditCard, PaymentFeeViewModel account
        );

        void onPaymentFeePayerPicker(boolean buyerCanPay, double buyerFee);

        void onNextClick(String checkoutDataJson);

        void onCheckoutSent();
    }

}
