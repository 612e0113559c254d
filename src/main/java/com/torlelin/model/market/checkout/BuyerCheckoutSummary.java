/*
 * Bundles a checkout response with its timeline messages, buyer inquiry and transaction.
 * getAvailablePaymentMethod turns the response's checkout methods into icon views: for each
 * available method it inflates the same layout and binds an IconViewModel carrying that method's
 * drawable. Icons always come out in the fixed order account balance, credit card, escrow, PayPal,
 * wire transfer, and a method whose isAvailable is false gets no view.
 */
package com.torlelin.model.market.checkout;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.ImageCheckBinding;
import com.torlelin.f.q1.market.IconViewModel;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.sse.SseTransaction;
import com.torlelin.model.market.timeline.Message;

import java.util.ArrayList;
import java.util.List;

public class BuyerCheckoutSummary {

    private List<Message> messages;

    private SseCheckoutResponse sse;

    private BuyerInquiry buyerInquiry;

    private SseTransaction transaction;

    public BuyerCheckoutSummary(SseCheckoutResponse sse, List<Message> messages, BuyerInquiry buyerInquiry, SseTransaction transaction) {
        this.sse = sse;
        this.messages = messages;
        this.buyerInquiry = buyerInquiry;
        this.transaction = transaction;
    }

    /**
     * Only the availability flag is checked, not the amount limits that canBeUsed applies, so a
     * method outside its min/max range still gets an icon. A null sse, a missing checkout-methods
     * block or a missing method entry throws NullPointerException.
     */
    public List<View> getAvailablePaymentMethod(LayoutInflater inflater) {
        List<View> paymentMethods = new ArrayList<>();
        if(sse.getCheckoutMethods().getAccountBalance().isAvailable()){
            // Inflated with a null parent, so the layout root's own layout params are not applied
            // until the caller attaches the view to a container.
            View viewUni = inflater.inflate(R.layout.view_icon_payment_method, null);
            // The cast holds only while view_icon_payment_method is the layout that generates
            // ImageCheckBinding; otherwise it throws ClassCastException.
            ImageCheckBinding uniBinding = (ImageCheckBinding) DataBindingUtil.bind(viewUni);
            uniBinding.setItem(new IconViewModel(inflater.getContext(), R.drawable.ic_uni));
            paymentMethods.add(viewUni);
        }

        if(sse.getCheckoutMethods().getCreditcard().isAvailable()){
            View viewCc = inflater.inflate(R.layout.view_icon_payment_method, null);
            ImageCheckBinding binding = (ImageCheckBinding) DataBindingUtil.bind(viewCc);
            binding.setItem(new IconViewModel(inflater.getContext(), R.drawable.ic_credit_card));
            paymentMethods.add(viewCc);
        }

        if(sse.getCheckoutMethods().getEscrowcom().isAvailable()){
            View viewEscrow = inflater.inflate(R.layout.view_icon_payment_method, null);
            ImageCheckBinding binding = (ImageCheckBinding) DataBindingUtil.bind(viewEscrow);
            binding.setItem(new IconViewModel(inflater.getContext(), R.drawable.ic_escrow));
            paymentMethods.add(viewEscrow);
        }

        if(sse.getCheckoutMethods().getPaypal().isAvailable()){
            View viewPayPal = inflater.inflate(R.layout.view_icon_payment_method, null);
            ImageCheckBinding binding = (ImageCheckBinding) DataBindingUtil.bind(viewPayPal);
            binding.setItem(new IconViewModel(inflater.getContext(), R.drawable.ic_pay_pal));
            paymentMethods.add(viewPayPal);
        }

        if(sse.getCheckoutMethods().getWireTransfer().isAvailable()){
            View viewWire = inflater.inflate(R.layout.view_icon_payment_method, null);
            ImageCheckBinding binding = (ImageCheckBinding) DataBindingUtil.bind(viewWire);
            binding.setItem(new IconViewModel(inflater.getContext(), R.drawable.ic_wire));
            paymentMethods.add(viewWire);
        }

        return paymentMethods;
    }

    public BuyerInquiry getBuyerInquiry() {
        return buyerInquiry;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public SseCheckoutResponse getSse() {
        return sse;
    }

    /**
     * Returns null when no checkout response was supplied, whereas getAvailablePaymentMethod
     * dereferences sse directly.
     */
    public SseCheckoutResponse.SseCheckout getSseCheckout() {
        return sse != null ? sse.getSseCheckout() : null;
    }

    public SseTransaction getTransaction() {
        return transaction;
    }
}
