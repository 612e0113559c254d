/*
 * Maps each saved payment to one of five row types by its type string, and picks a layout and a
 * view model class for each row from that type. getItemViewType, getLayoutId and bindItem each
 * switch on the same type ints, so a new payment type must be added to all three. Every row's view
 * model gets both the outer callback and this adapter as its item listener. Row selections and
 * errors therefore pass through onItemSelected and onGenericError here before they reach the
 * callback.
 */
package com.torlelin.ui.adapter;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

import com.torlelin.R;
import com.torlelin.adapter.BaseBindingAdapter;
import com.torlelin.binding.AdapterPaymentMethodAccountBalanceBinding;
import com.torlelin.binding.AdapterPaymentMethodCreditCardBinding;
import com.torlelin.binding.AdapterPaymentMethodEscrowBinding;
import com.torlelin.binding.AdapterPaymentMethodPaypalBinding;
import com.torlelin.binding.AdapterPaymentMethodWireBinding;
import com.torlelin.model.BaseProfilePayment;
import com.torlelin.model.Payment;
import com.torlelin.viewmodel.AccountBalancePaymentViewModel;
import com.torlelin.viewmodel.CreditCardViewModel;
import com.torlelin.viewmodel.EscrowViewModel;
import com.torlelin.viewmodel.PayPalPaymentViewModel;
import com.torlelin.viewmodel.PaymentMethodItem;
import com.torlelin.viewmodel.WireTransferViewModel;

import java.util.List;

/**
 * The saved payment methods, one row layout per payment type. With editable set the rows open
 * expanded, with their options menu. Choosing a row makes it the only primary one and reports it
 * to the callback.
 */
public class PaymentAdapter extends BaseBindingAdapter<Payment, ViewDataBinding> implements PaymentMethodItem.PaymentItemListener {

    /**
     * Only the values' distinctness matters; 0 is also what every switch falls back to, so unknown
     * types render as credit cards.
     */
    private static final int TYPE_CREDIT_CARD = 0;
    private static final int TYPE_PAYPAL = 1;
    private static final int TYPE_ACCOUNT_BALANCE = 2;
    private static final int TYPE_WIRE_TRANSFER = 3;
    private static final int TYPE_ESCROW = 4;

    private final Activity activity;
    private final boolean editable;
    private final PaymentActionCallback callback;

    /**
     * editable is fixed for the adapter's life and is applied to each row view model at every
     * bind.
     */
    public PaymentAdapter(List<Payment> items, Activity activity, boolean editable, PaymentActionCallback callback) {
        super(items);
        this.activity = activity;
        this.editable = editable;
        this.callback = callback;
    }

    public void addItems(List<Payment> payments) {
        addAllItems(payments);
    }

    @Override
    public int getItemViewType(int position) {
        // String.valueOf turns a null type into the text "null" instead of throwing in the string
        // switch. That value, like any other unmatched type, falls to the credit card row.
        switch (String.valueOf(getItem(position).getType())) {
            case BaseProfilePayment.TYPE_PAY_PAL:
                return TYPE_PAYPAL;
            case BaseProfilePayment.TYPE_ACCOUNT_BALANCE:
                return TYPE_ACCOUNT_BALANCE;
            case BaseProfilePayment.TYPE_WIRE_TRANSFER:
                return TYPE_WIRE_TRANSFER;
            // Escrow is matched by a literal string, not a BaseProfilePayment constant, so a
            // change to that wording must be made here.
            case "escrow":
                return TYPE_ESCROW;
            default:
                return TYPE_CREDIT_CARD;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case TYPE_PAYPAL:
                return R.layout.adapter_payment_method_paypal;
            case TYPE_ACCOUNT_BALANCE:
                return R.layout.adapter_payment_method_account_balance;
            case TYPE_WIRE_TRANSFER:
                return R.layout.adapter_payment_method_wire;
            case TYPE_ESCROW:
                return R.layout.adapter_payment_method_escrow;
            default:
                // Kept in step with the default of getItemViewType, so a credit card binding is
                // inflated for every unmatched type.
                return R.layout.adapter_payment_method_credit_card;
        }
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ViewDataBinding binding, int position, Payment payment) {
        // The type is derived again from the position, so each cast below matches the binding
        // inflated from getLayoutId for the same type.
        switch (getItemViewType(position)) {
            case TYPE_PAYPAL: {
                // A new view model is built on every bind, so no row state survives a rebind
                // except what is stored on the Payment itself.
                PayPalPaymentViewModel viewModel = new PayPalPaymentViewModel(activity, payment, callback, this);
                viewModel.setExpanded(editable);
                ((AdapterPaymentMethodPaypalBinding) binding).setViewModel(viewModel);
                break;
            }
            case TYPE_ACCOUNT_BALANCE: {
                AccountBalancePaymentViewModel viewModel = new AccountBalancePaymentViewModel(activity, payment, callback, this);
                viewModel.setExpanded(editable);
                ((AdapterPaymentMethodAccountBalanceBinding) binding).setViewModel(viewModel);
                break;
            }
            case TYPE_WIRE_TRANSFER: {
                WireTransferViewModel viewModel = new WireTransferViewModel(activity, payment, callback, this);
                viewModel.setExpanded(editable);
                ((AdapterPaymentMethodWireBinding) binding).setViewModel(viewModel);
                break;
            }
            case TYPE_ESCROW: {
                EscrowViewModel viewModel = new EscrowViewModel(activity, payment, callback, this);
                viewModel.setExpanded(editable);
                ((AdapterPaymentMethodEscrowBinding) binding).setViewModel(viewModel);
                break;
            }
            default: {
                CreditCardViewModel viewModel = new CreditCardViewModel(activity, payment, callback, this);
                viewModel.setExpanded(editable);
                ((AdapterPaymentMethodCreditCardBinding) binding).setViewModel(viewModel);
                break;
            }
        }
    }

    /**
     * The row has already marked its payment primary; every other payment loses the flag.
     */
    @Override
    public void onItemSelected(Payment payment) {
        // The comparison is by reference, so only the very instance the row reported keeps its
        // flag; an equal copy would be cleared.
        for (Payment item : getItems()) {
            if (item != payment) {
                item.setIsPrimary(false);
            }
        }
        // A full refresh rebinds every row, building new view models that read the updated primary
        // flags.
        notifyDataSetChanged();
        // The outer callback hears of the choice only after the list shows it.
        callback.onItemSelected(payment);
    }

    @Override
    public void onGenericError(String message) {
        callback.onGenericError(message);
    }

    /**
     * Adds nothing to the shared interface; it lets callers name the type through this adapter.
     */
    public interface PaymentActionCallback extends com.torlelin.adapter.PaymentActionCallback {
    }
}
