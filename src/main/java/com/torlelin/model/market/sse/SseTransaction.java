/*
 * Holds one marketplace transaction as deserialized by Gson, with each field bound to a snake_case
 * JSON key by @SerializedName. No setters are declared; the fields are filled by deserialization
 * and the getters derive values from them. Amounts stored as text are parsed to Double, with null
 * or empty text read as 0. The last payment method code becomes a localized label, and the
 * transfer status comes from the first entry of its list. An unrecognized payment method code or a
 * missing transfer status is reported through AppLogger and falls back to a placeholder label or
 * null.
 */
package com.torlelin.model.market.sse;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;

import java.util.Date;
import java.util.List;

public class SseTransaction {
    /**
     * These are the wire values of last_payment_method. getPaymentMethod matches lastPaymentMethod
     * against them exactly and case-sensitively, so a new server value needs a constant, a case
     * and a string resource, or it falls into the default branch.
     */
    public static final String EXISTING_BALANCE = "existing_balance";
    public static final String PAYPAL = "paypal";
    public static final String CREDIT_CARD = "credit_card";
    public static final String CASH = "cash";
    public static final String NONE = "none";
    public static final String WIRE = "wire";
    public static final String CASHIER_CHECK = "cashier_check";
    public static final String PERSONAL_CHECK = "personal_check";

    /**
     * Kept as the text received; getBalance converts it to a number on every call.
     */
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("buyer_address_info")
    private Object buyerAddressInfo;
    @Expose
    @SerializedName("contract_complete")
    private boolean contractComplete;
    @Expose
    @SerializedName("contract_envelope_id")
    private Object contractEnvelopeId;
    @Expose
    @SerializedName("contract_provider")
    private Object contractProvider;
    @Expose
    @SerializedName("credential_status")
    private String credentialStatus;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("current_installment")
    private int currentInstallment;
    @Expose
    @SerializedName("descr")
    private String descr;
    @Expose
    @SerializedName("domain_transfer_status")
    private List<DomainTransferStatus> domainTransferStatus;
    @Expose
    @SerializedName("due_date")
    private Date dueDate;
    @Expose
    @SerializedName("epp_market_order_id")
    private Object eppMarketOrderId;
    @Expose
    @SerializedName("event_log")
    private List<EventLog> eventLog;
    @Expose
    @SerializedName("ext_escrow_provider")
    private String extEscrowProvider;
    @Expose
    @SerializedName("ext_escrow_transaction_id")
    private Object extEscrowTransactionId;
    @Expose
    @SerializedName("funds_secured_date")
    private Object fundsSecuredDate;
    @Expose
    @SerializedName("has_checkout_reminders")
    private boolean hasCheckoutReminders;
    @Expose
    @SerializedName("installment_count")
    private int installmentCount;
    @Expose
    @SerializedName("is_active")
    private boolean isActive;
    @Expose
    @SerializedName("last_activity_date")
    private Date lastActivityDate;
    @Expose
    @SerializedName("last_ext_escrow_status")
    private Object lastExtEscrowStatus;
    @Expose
    @SerializedName("last_payment_amount")
    private String lastPaymentAmount;
    @Expose
    @SerializedName("last_payment_date")
    private Object lastPaymentDate;
    @Expose
    @SerializedName("last_payment_method")
    private String lastPaymentMethod;
    @Expose
    @SerializedName("market_registrar_id")
    private Object marketRegistrarId;
    @Expose
    @SerializedName("payment_amount_to_date_cleared")
    private String paymentAmountToDateCleared;
    @Expose
    @SerializedName("payment_amount_to_date_clearing")
    private String paymentAmountToDateClearing;
    @Expose
    @SerializedName("payment_delinquent_to_date")
    private String paymentDelinquentToDate;
    /**
     * Unlike the amount fields held as strings, this field and payoutToDate arrive as JSON
     * numbers, and a missing key leaves them null.
     */
    @Expose
    @SerializedName("payment_due")
    private Double paymentDue;
    @Expose
    @SerializedName("payment_expected_to_date")
    private String paymentExpectedToDate;
    @Expose
    @SerializedName("payment_method_specified")
    private Boolean paymentMethodSpecified;
    @Expose
    @SerializedName("payment_required_to_date")
    private String paymentRequiredToDate;
    @Expose
    @SerializedName("payment_schedule")
    private List<PaymentSchedule> paymentSchedule;
    @Expose
    @SerializedName("payout_schedule")
    private List<PayoutSchedule> payoutSchedule;
    @Expose
    @SerializedName("payout_to_date")
    private Double payoutToDate;
    @Expose
    @SerializedName("premium_payments")
    private boolean premiumPayments;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("sales_summary_schedule")
    private List<SalesSummarySchedule> salesSummarySchedule;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("started_date")
    private Date startedDate;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("ticket_hash")
    private String ticketHash;
    @Expose
    @SerializedName("transaction_id")
    private int transactionId;
    @Expose
    @SerializedName("user_roles")
    private List<UserRoles> userRoles;

    @Expose
    @SerializedName("waiting_on")
    private String waitingOn;

    @Expose
    @SerializedName("access_code")
    private String accessCode;

    /**
     * Null or empty text gives 0.0. Otherwise Double.parseDouble reads the text, so "12.50" gives
     * 12.5 and non-numeric text throws NumberFormatException. The int 0 in the ternary is widened
     * to double before boxing.
     */
    public Double getBalance() {
        return TextUtils.isEmpty(balance) ? 0 : Double.parseDouble(balance);
    }

    public List<DomainTransferStatus> getDomainTransferStatus() {
        return domainTransferStatus;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public List<EventLog> getEventLog() {
        return eventLog;
    }

    public String getExtEscrowProvider() {
        return extEscrowProvider;
    }

    public int getInstallmentCount() {
        return installmentCount;
    }

    public Date getLastActivityDate() {
        return lastActivityDate;
    }

    /**
     * Like getBalance, a null or empty string gives 0.0. Double.parseDouble throws on
     * non-numeric text.
     */
    public Double getPaymentAmountToDateCleared() {
        return TextUtils.isEmpty(paymentAmountToDateCleared) ? 0 : Double.parseDouble(paymentAmountToDateCleared);
    }

    public String getPaymentAmountToDateClearing() {
        return paymentAmountToDateClearing;
    }

    /**
     * Returns the raw boxed value, which may be null. Callers that unbox it need their own null
     * check, unlike getPayoutToDate, which substitutes 0.
     */
    public Double getPaymentDue() {
        return paymentDue;
    }

    /**
     * Maps the stored wire value to a localized label from string resources. A string switch
     * compares with equals, so lastPaymentMethod must be non-null, since null throws
     * NullPointerException, and must match a constant exactly. The value "none" maps to the
     * not-specified label. Any other value, such as "PayPal", is reported through AppLogger with a
     * fresh Throwable for a stack trace and is shown with the unknown-payment label.
     */
    public String getPaymentMethod(Context context) {
        String paymentMethod;
        switch (lastPaymentMethod) {
            case PAYPAL:
                paymentMethod = context.getString(R.string.paypal);
                break;
            case CREDIT_CARD:
                paymentMethod = context.getString(R.string.credit_card);
                break;
            case CASH:
                paymentMethod = context.getString(R.string.cash);
                break;
            case NONE:
                paymentMethod = context.getString(R.string.not_specified);
                break;
            case WIRE:
                paymentMethod = context.getString(R.string.wire_transfer);
                break;
            case EXISTING_BALANCE:
                paymentMethod = context.getString(R.string.existing_balance);
                break;
            case CASHIER_CHECK:
                paymentMethod = context.getString(R.string.cashier_check);
                break;
            case PERSONAL_CHECK:
                paymentMethod = context.getString(R.string.personal_check);
                break;
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "Unknown method: " + lastPaymentMethod);
                paymentMethod = context.getString(R.string.unknown_payment);
        }

        return paymentMethod;
    }

    public Boolean getPaymentMethodSpecified() {
        return paymentMethodSpecified;
    }

    public List<PaymentSchedule> getPaymentSchedule() {
        return paymentSchedule;
    }

    public List<PayoutSchedule> getPayoutSchedule() {
        return payoutSchedule;
    }

    /**
     * A null payout gives 0.0. The null test runs before the ternary unboxes payoutToDate, so no
     * NullPointerException arises.
     */
    public Double getPayoutToDate() {
        return payoutToDate == null ? 0 : payoutToDate;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public String getState() {
        return state;
    }

    public String getTicketHash() {
        return ticketHash;
    }

    public int getTransactionId() {
        return transactionId;
    }

    /**
     * Only the first list entry is used. A null or empty list is reported through AppLogger and
     * yields null, so callers must handle a null return.
     */
    public DomainTransferStatus getTransferStatus() {
        if (domainTransferStatus == null || domainTransferStatus.isEmpty()) {
            AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "Unknown Transfer type");
            return null;
        }
        return domainTransferStatus.get(0);

    }

    /**
     * Selects the entry the same way as getTransferStatus, but the missing case returns the
     * unknown-type resource string instead of null.
     */
    public String getTransferStatusLocalized(Context context) {
        if (domainTransferStatus == null || domainTransferStatus.isEmpty()) {
            AppLogger.reportError(getClass().getSimpleName(), new Throwable(), "Unknown Transfer type");
            return context.getString(R.string.unknown_type);
        }
        return domainTransferStatus.get(0).getLocalizedName(context);

    }

    /**
     * Tests the argument rather than the waitingOn field, ignoring case. "Approved" gives true,
     * and null gives false because equalsIgnoreCase(null) returns false.
     */
    public boolean isFoaApproved(String waitingOn) {
        return "approved".equalsIgnoreCase(waitingOn);
    }

    /**
     * Any value other than client_locked, in any case, counts as unlocked, including null.
     * equalsIgnoreCase(null) is false, so the negation gives true.
     */
    public boolean isUnlocked(String waitingOn) {
        return !"client_locked".equalsIgnoreCase(waitingOn);
    }

    public List<UserRoles> getUserRoles() {
        return userRoles;
    }

    /**
     * Treats null as false. The null check short-circuits before the Boolean is unboxed.
     */
    public boolean hasAuthCode(Boolean accessCode) {
        return accessCode != null && accessCode;
    }

    /**
     * Returns a format template rather than final text; the %1$s placeholder is left for
     * String.format to fill.
     */
    private String getAuthCodeDescription(Boolean accessCode) {
        return hasAuthCode(accessCode) ? "Auth Code submitted correctly at your registrar: %1$s" : "Obtain a valid Authorization (EPP) Code from your registrar: %1$s";
    }


    /**
     * Falls back to a fixed label for a null or empty id. Any other value is returned unchanged,
     * so the id itself serves as the name.
     */
    private String getRegistrarName(String mMarketRegistrarId) {
        return TextUtils.isEmpty(mMarketRegistrarId) ? "Unknown registrar" : mMarketRegistrarId;
    }
}
