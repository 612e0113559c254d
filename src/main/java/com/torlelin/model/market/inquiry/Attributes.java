/*
 * Mirrors the inquiry attributes object from JSON: mostly strings for reminder, email and source
 * markers, plus a few flags. Getters exist for part of the fields, and isSalePending turns a
 * missing value into false. BuyerInquiry reads these to decide price firmness, hidden history,
 * lawyer notes and pending purchases.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attributes {

    /**
     * Reminder and timestamp-like markers are kept as raw strings, and no date parsing happens
     * here.
     */
    @SerializedName("archive_reminder_2_sent")
    @Expose
    private String archiveReminder2Sent;

    @SerializedName("archive_reminder_3_sent")
    @Expose
    private String archiveReminder3Sent;

    @SerializedName("archive_reminder_sent")
    @Expose
    private String archiveReminderSent;

    @SerializedName("ask_lawyer_notes")
    @Expose
    private String askLawyerNotes;

    /**
     * Boxed Boolean, so getAskLawyerRequest returns null when the key is absent.
     */
    @SerializedName("ask_lawyer_request")
    @Expose
    private Boolean askLawyerRequest;

    @SerializedName("auth_code_date")
    @Expose
    private String authCodeDate;

    @SerializedName("awaiting_offer_reminder_sent")
    @Expose
    private String awaitingOfferReminderSent;

    @SerializedName("checked_out")
    @Expose
    private String checkedOut;

    @SerializedName("client_tz")
    @Expose
    private String clientTz;

    @SerializedName("created_from_bin")
    @Expose
    private String createdFromBin;

    /**
     * Primitive flags read as false when missing.
     */
    @SerializedName("flagged")
    @Expose
    private boolean flagged;

    /**
     * The JSON key contains a hyphen, so the SerializedName mapping is what ties it to this field.
     * BuyerInquiry.isCheckoutAvailable returns false while this flag is true.
     */
    @SerializedName("hide-history")
    @Expose
    private boolean hideHistory;

    @SerializedName("last_automated_email_sent_on")
    @Expose
    private String lastAutomatedEmailSentOn;

    @SerializedName("last_automated_email_type")
    @Expose
    private String lastAutomatedEmailType;

    @SerializedName("original_source")
    @Expose
    private String originalSource;

    /**
     * BuyerInquiry.isPriceFirm treats the value "hard", in any letter case, as a firm price.
     */
    @SerializedName("quote_price_type")
    @Expose
    private String quotePriceType;

    @SerializedName("quoted_reminder_2_sent")
    @Expose
    private String quotedReminder2Sent;

    @SerializedName("quoted_reminder_3_sent")
    @Expose
    private String quotedReminder3Sent;

    @SerializedName("quoted_reminder_4_sent")
    @Expose
    private String quotedReminder4Sent;

    @SerializedName("quoted_reminder_sent")
    @Expose
    private String quotedReminderSent;

    @SerializedName("referer")
    @Expose
    private String referer;

    /**
     * Boxed so that absence can be told apart from false; isSalePending treats both as false.
     */
    @SerializedName("sale_pending")
    @Expose
    private Boolean salePending;

    @SerializedName("ua")
    @Expose
    private String ua;

    @SerializedName("torlelin_sse_platform_payments_disabled")
    @Expose
    private boolean torlelinSsePlatformPaymentsDisabled;

    public String getAskLawyerNotes() {
        return askLawyerNotes;
    }

    public Boolean getAskLawyerRequest() {
        return askLawyerRequest;
    }

    public String getAuthCodeDate() {
        return authCodeDate;
    }

    public String getClientTz() {
        return clientTz;
    }

    public String getOriginalSource() {
        return originalSource;
    }

    public String getQuotePriceType() {
        return quotePriceType;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isHideHistory() {
        return hideHistory;
    }

    /**
     * null maps to false, so callers get a plain boolean and never unbox a null.
     */
    public boolean isSalePending() {
        if (salePending==null)
            return false;
        return salePending;
    }

    public boolean isTorlelinSsePlatformPaymentsDisabled() {
        return torlelinSsePlatformPaymentsDisabled;
    }
}
