/*
 * Represents one line item of a transaction's price breakdown and turns its line item name into a
 * localized label and explanation. getName and getInfo both switch on the same seven name
 * constants. Any other name is reported through AppLogger and returned raw, so the screen still
 * shows something.
 */
package com.torlelin.model.market.sse;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;

public class Breakdown {

    /**
     * These strings must match line_item_name values exactly, because the switches compare them
     * case-sensitively.
     */
    public static final String PRINCIPAL = "principal";
    public static final String PAYPAL_FEE = "paypal_fee";
    public static final String BROKER_COMMISSION = "broker_commission";
    public static final String CREDITCARD_FEE = "credit_card_fee";
    public static final String TRANSACTION_FEE = "transaction_fee";
    public static final String WIRE_FEE = "wire_fee";
    public static final String TRANSFER_FEE = "transfer_fee";

    @Expose
    @SerializedName("ref_account_id")
    private int refAccountId;
    /**
     * Boxed, so a missing amount stays null.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;
    /**
     * Filled from is_seller_paid; a missing key leaves it false.
     */
    @Expose
    @SerializedName("is_seller_paid")
    private boolean isSellerPaid;
    @Expose
    @SerializedName("invoice_id")
    private Object invoiceId;
    @Expose
    @SerializedName("line_item_name")
    private String lineItemName;
    @Expose
    @SerializedName("line_item_id")
    private int lineItemId;


    public Double getAmount() {
        return amount;
    }


    /**
     * Returns an explanation string. The principal has none, so it gives an empty string. For
     * example, wire_fee returns the wire-transfer processing text.
     */
    public String getInfo(Context context) {
        switch (lineItemName) {
            case PRINCIPAL:
                return "";
            case TRANSACTION_FEE:
                return context.getString(R.string.commission_paid_to_torlelin_for_running_the_transaction);
            case TRANSFER_FEE:
                return context.getString(R.string.amount_required_to_transfer_a_domain_to_a_different_registrar);
            case BROKER_COMMISSION:
                return context.getString(R.string.commission_paid_to_a_broker);
            case PAYPAL_FEE:
                return context.getString(R.string.amount_to_cover_processing_of_a_paypal_charge);
            case WIRE_FEE:
                return context.getString(R.string.amount_to_cover_processing_of_a_wire_transfer_charge);
            case CREDITCARD_FEE:
                return context.getString(R.string.amount_to_cover_processing_of_a_credit_card_charge);
            // The new Throwable only supplies a stack trace for the report. Nothing is thrown, and
            // the raw name is returned as the explanation.
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(),
                        "unknown breakdown> " + lineItemName);
                return lineItemName;
        }
    }

    public String getLineItemName() {
        return lineItemName;
    }

    /**
     * Returns the display label; for example, principal becomes the sales price string. Unknown
     * names take the same report-and-return-raw path as in getInfo.
     */
    public String getName(Context context) {
        switch (lineItemName) {
            case PRINCIPAL:
                return context.getString(R.string.sales_price);
            case PAYPAL_FEE:
                return context.getString(R.string.paypal_fee);
            case CREDITCARD_FEE:
                return context.getString(R.string.credit_card_fee);
            case WIRE_FEE:
                return context.getString(R.string.wire_transfer_fee);
            case TRANSACTION_FEE:
                return context.getString(R.string.transaction_fee);
            case TRANSFER_FEE:
                return context.getString(R.string.transfer_fee);
            case BROKER_COMMISSION:
                return context.getString(R.string.broker_commission);
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(),
                        "unknown breakdown> " + lineItemName);
                return lineItemName;
        }
    }

    public boolean isSellerPaid() {
        return isSellerPaid;
    }
}
