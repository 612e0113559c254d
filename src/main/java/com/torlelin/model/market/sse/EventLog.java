/*
 * Models one entry of a transaction's event history, read from JSON by Gson, and turns its type
 * code into display text. The string constants list every event type code the class knows.
 * getEventTypeLocalized matches the parsed eventType against them and returns the matching Android
 * string resource, so a new code needs both a constant and a case. The three JSON fields are
 * filled by Gson and read only through getters, with no setters, so an instance is not changed
 * after parsing.
 */
package com.torlelin.model.market.sse;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;

import java.util.Date;

/**
 * Instances are built by Gson rather than by a constructor in this class; the implicit no-arg
 * constructor leaves every field null until the matching JSON key is read.
 */
public class EventLog {

    /**
     * Each constant is the exact lowercase code carried in event_type. They are compile-time
     * constants, so they can serve as switch case labels, and two constants with the same value
     * would make the switch below fail to compile.
     */
    public final static String CREATED = "created";
    public final static String STARTED = "started";
    public final static String COMPLETED = "completed";
    public final static String CANCELLED = "cancelled";
    public final static String UPDATED = "updated";
    public final static String DISPUTE = "dispute";
    public final static String UNI_HELD = "uni_held";
    public final static String DISPUTE_RESOLUTION = "dispute_resolution";
    public final static String SYSTEM_MSG = "system_msg";
    public final static String FUNDS_SECURED = "funds_secured";
    public final static String UNI_TRANSFER_INIT = "uni_transfer_init";
    public final static String SELLER_TRANSFER_AUTH = "seller_transfer_auth";
    public final static String UNI_TRANSFER_PUSH = "uni_transfer_push";
    public final static String UNI_CONFIRMED = "uni_confirmed";
    /**
     * Message, email and phone codes come in in/out pairs for each of buyer, seller and broker,
     * and each direction maps to its own received-from or sent-to string below.
     */
    public final static String MSG_IN_SELLER = "msg_in_seller";
    public final static String MSG_OUT_SELLER= "msg_out_seller";
    public final static String MSG_IN_BROKER = "msg_in_broker";
    public final static String MSG_OUT_BROKER = "msg_out_broker";
    public final static String MSG_IN_BUYER = "msg_in_buyer";
    public final static String MSG_OUT_BUYER= "msg_out_buyer";
    public final static String SELLER_UNLOCK = "seller_unlock";
    public final static String SELLER_CONFIRMED = "seller_confirmed";
    public final static String SELLER_TRANSFER_PUSH = "seller_transfer_push";
    public final static String TRANSFER_FAIL = "transfer_fail";
    public final static String FUNDS_CLEARED = "funds_cleared";
    public final static String DEFAULTED = "defaulted";
    public final static String WHOIS_CHANGE = "whois_change";
    public final static String PAUSED = "paused";
    public final static String UNPAUSED = "unpaused";
    public final static String BUYER_CONFIRMED = "buyer_confirmed";
    public final static String BUYER_TRANSFER_INIT = "buyer_transfer_init";
    public final static String BUYER_TRANSFER_PUSH = "buyer_transfer_push";
    public final static String EXT_ESCROW_STATUS_CHANGE = "ext_escrow_status_change";
    public final static String EXPIRED = "expired";
    public final static String AML_UPLOAD = "aml_upload";
    public final static String PAYMENT = "payment";
    public final static String PAYOUT = "payout";
    public final static String TRANSACTION_ACCESS = "transaction_access";
    public final static String CHECKOUT = "checkout";
    public final static String TRANSACTION_NOTE = "transaction_note";
    public final static String PHONE_OUT_BUYER = "phone_out_buyer";
    public static final String EMAIL_OUT_SELLER = "email_out_seller";
    public static final String EMAIL_OUT_BUYER = "email_out_buyer";
    public static final String PHONE_IN_BUYER = "phone_in_buyer";
    public static final String PHONE_IN_SELLER = "phone_in_seller";
    public static final String EMAIL_IN_BUYER = "email_in_buyer";
    public static final String EMAIL_IN_SELLER = "email_in_seller";
    public static final String EMAIL_OUT_BROKER = "email_out_broker";
    public static final String PAYMENT_NOTE = "payment_note";
    public static final String PHONE_OUT_BROKER = "phone_out_broker";
    public static final String ADMIN_COMMENT = "admin_comment";
    public static final String CCAUTH_UPLOAD = "ccauth_upload";
    public static final String EMAIL_IN_BROKER = "email_in_broker";
    public static final String PAYMENTS_CURRENT = "payments_current";
    public static final String PAYMENT_DELINQUENT = "payment_delinquent";
    public static final String PAYMENT_SHORTAGE = "payment_shortage";
    public static final String PAYMENT_UPCOMING = "payment_upcoming";
    public static final String PHONE_IN_BROKER = "phone_in_broker";
    public static final String PHONE_OUT_SELLER = "phone_out_seller";



    /**
     * Raw type code compared against the constants above; Gson keeps the exact JSON text with no
     * case folding.
     */
    @SerializedName("event_type")
    @Expose
    private String eventType;
    /**
     * Converted to a Date by Gson during parsing, so the JSON text must match the date format of
     * the Gson instance that reads it, or the parse fails.
     */
    @SerializedName("event_date")
    @Expose
    private Date eventDate;
    /**
     * Free text attached to the event; null when the key is absent.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    /**
     * @return The eventDate
     */
    public Date getEventDate() {
        return eventDate;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * Returns display text for eventType by exact, case-sensitive string matching, and each
     * constant declared above has a case. eventType must not be null, because a switch on a null
     * String throws NullPointerException before any case is tried. Example: "unpaused" returns the
     * restored string, while "Unpaused" matches no label and falls through to the unknown branch.
     */
    public String getEventTypeLocalized(Context context) {
        // Case order has no effect on the result, because the labels are distinct and are matched
        // by equality.
        switch (eventType) {
            case EMAIL_IN_BUYER:
                return context.getString(R.string.email_received_from_buyer);
            case EMAIL_IN_BROKER:
                return context.getString(R.string.email_received_from_broker);
            case EMAIL_IN_SELLER:
                return context.getString(R.string.email_received_from_seller);
            case EMAIL_OUT_BROKER:
                return context.getString(R.string.email_sent_to_broker);
            case EMAIL_OUT_BUYER:
                return context.getString(R.string.email_sent_to_buyer);
            case EMAIL_OUT_SELLER:
                return context.getString(R.string.email_sent_to_seller);
            case PHONE_OUT_BUYER:
                return context.getString(R.string.phone_call_to_buyer);
            case PHONE_OUT_BROKER:
                return context.getString(R.string.phone_call_to_broker);
            case SELLER_TRANSFER_AUTH:
                return context.getString(R.string.transfer_auth_code);
            case PHONE_IN_SELLER:
                return context.getString(R.string.phone_call_from_seller);
            case UNI_TRANSFER_INIT:
                return context.getString(R.string.transfer_started);
            case UNI_TRANSFER_PUSH:
                return context.getString(R.string.transfer_pushed);
            case SELLER_TRANSFER_PUSH:
                return context.getString(R.string.seller_account_push);
            case BUYER_TRANSFER_INIT:
                return context.getString(R.string.buyer_transfer_started);
            case BUYER_TRANSFER_PUSH:
                return context.getString(R.string.buyer_account_push);
            // SELLER_CONFIRMED, BUYER_CONFIRMED and UNI_CONFIRMED all share the single confirmed
            // string, so the displayed text does not show which party confirmed.
            case SELLER_CONFIRMED:
                return context.getString(R.string.confirmed);
            case BUYER_CONFIRMED:
                return context.getString(R.string.confirmed);
            case UNI_HELD:
                return context.getString(R.string.domain_held);
            case UNI_CONFIRMED:
                return context.getString(R.string.confirmed);
            case PAYMENT_NOTE:
                return context.getString(R.string.payment_note);
            case TRANSACTION_NOTE:
                return context.getString(R.string.transaction_note);
            case ADMIN_COMMENT:
                return context.getString(R.string.comment);
            case PHONE_IN_BUYER:
                return context.getString(R.string.phone_call_from_buyer);
            case PHONE_OUT_SELLER:
                return context.getString(R.string.phone_call_to_seller);
            case PHONE_IN_BROKER:
                return context.getString(R.string.phone_call_from_broker);
            case MSG_IN_BUYER:
                return context.getString(R.string.message_received_from_buyer);
            case MSG_OUT_BUYER:
                return context.getString(R.string.message_sent_to_buyer);
            case MSG_IN_BROKER:
                return context.getString(R.string.message_received_from_broker);
            case MSG_OUT_BROKER:
                return context.getString(R.string.message_sent_to_broker);
            case MSG_IN_SELLER:
                return context.getString(R.string.message_received_from_seller);
            case MSG_OUT_SELLER:
                return context.getString(R.string.message_sent_to_seller);
            case CCAUTH_UPLOAD:
                return context.getString(R.string.credit_card_authorization);
            case AML_UPLOAD:
                return context.getString(R.string.aml_id_provided);
            case PAYMENT_DELINQUENT:
                return context.getString(R.string.payment_delinquent);
            case PAYMENT_SHORTAGE:
                return context.getString(R.string.payment_shortage);
            case PAYMENT_UPCOMING:
                return context.getString(R.string.payment_upcoming);
            case PAYMENTS_CURRENT:
                return context.getString(R.string.payments_current);
            case PAYOUT:
                return context.getString(R.string.payout);
            case PAYMENT:
                return context.getString(R.string.payment);
            case TRANSACTION_ACCESS:
                return context.getString(R.string.transaction_access);
            case CHECKOUT:
                return context.getString(R.string.checkout);
            case SYSTEM_MSG:
                return context.getString(R.string.system_message);
            // Lifecycle codes such as cancelled, created and completed map to strings with
            // matching names.
            case CANCELLED:
                return context.getString(R.string.cancelled);
            case CREATED:
                return context.getString(R.string.created);
            case STARTED:
                return context.getString(R.string.started);
            case DEFAULTED:
                return context.getString(R.string.defaulted);
            case EXPIRED:
                return context.getString(R.string.expired);
            case UPDATED:
                return context.getString(R.string.updated);
            case COMPLETED:
                return context.getString(R.string.completed);
            case WHOIS_CHANGE:
                return context.getString(R.string.whois_record_updated);
            case EXT_ESCROW_STATUS_CHANGE:
                return context.getString(R.string.escrow_status_updated);
            case SELLER_UNLOCK:
                return context.getString(R.string.transfer_unlock);
            case FUNDS_SECURED:
                return context.getString(R.string.funds_secured);
            case FUNDS_CLEARED:
                return context.getString(R.string.funds_cleared);
            case TRANSFER_FAIL:
                return context.getString(R.string.transfer_fail);
            case PAUSED:
                return context.getString(R.string.paused);
            // The unpaused code is shown with the restored string, not a string named after the
            // code.
            case UNPAUSED:
                return context.getString(R.string.restored);
            case DISPUTE:
                return context.getString(R.string.dispute);
            case DISPUTE_RESOLUTION:
                return context.getString(R.string.dispute_resolution);
        }
        // Reached only when no case returns. A new Throwable records the call stack at this point,
        // so the report can show which caller passed the unknown code, tagged with the runtime
        // class's simple name.
        AppLogger.reportError(this.getClass().getSimpleName(), new Throwable(), "unknown event type");
        // Returns a fixed English string instead of throwing, so the caller still gets text to
        // display for an unrecognized code; this text does not come from resources and is not
        // localized.
        return "Unknown event type";
    }

    /**
     * @return The notes
     */
    public String getNotes() {
        return notes;
    }


}
