/*
 * Describes the state of a domain transfer in a sale, mapped by Gson, and turns its transfer_type
 * into a localized name and explanation. Five transfer type constants drive two parallel switches.
 * Any other value, including a missing one, is logged through AppLogger and shown as the unknown
 * type string. The date, info and linked id fields are typed Object and accept any JSON value.
 */
package com.torlelin.model.market.sse;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;

public class DomainTransferStatus {

    /**
     * Must equal transfer_type values exactly, because the switches compare strings
     * case-sensitively.
     */
    public static final String INTERNAL = "internal";
    public static final String EXTERNALA_TO_EXTERNALA = "externala_to_externala";
    public static final String EXTERNALA_TO_EXTERNALB = "externala_to_externalb";
    public static final String EXTERNAL_TO_INTERNAL = "external_to_internal";
    public static final String EXTERNAL_AUTHX2 = "external_authx2";

    @Expose
    @SerializedName("uni_verified_date")
    private Object uniVerifiedDate;
    @Expose
    @SerializedName("destination_registrar")
    private String destinationRegistrar;
    @Expose
    @SerializedName("foa_status")
    private String foaStatus;
    @Expose
    @SerializedName("transfer_type")
    private String transferType;
    @Expose
    @SerializedName("transfer_fail_date")
    private Object transferFailDate;
    @Expose
    @SerializedName("uni_transfer_info")
    private Object uniTransferInfo;
    @Expose
    @SerializedName("seller_transfer_info")
    private Object sellerTransferInfo;
    @Expose
    @SerializedName("uni_transfer_date")
    private Object uniTransferDate;
    @Expose
    @SerializedName("buyer_received_date")
    private Object buyerReceivedDate;
    @Expose
    @SerializedName("account_transfer_reg_domain_id")
    private Object accountTransferRegDomainId;
    /**
     * Boxed Boolean, so a missing auth_code stays null rather than false, and getAuthCode hands
     * that null on.
     */
    @Expose
    @SerializedName("auth_code")
    private Boolean authCode;
    @Expose
    @SerializedName("seller_transfer_date")
    private Object sellerTransferDate;
    @Expose
    @SerializedName("transfer_state")
    private String transferState;
    @Expose
    @SerializedName("current_registrar")
    private String currentRegistrar;
    @Expose
    @SerializedName("uni_holding_date")
    private Object uniHoldingDate;
    @Expose
    @SerializedName("buyer_transfer_info")
    private Object buyerTransferInfo;
    @Expose
    @SerializedName("transfer_fail_reason")
    private Object transferFailReason;
    @Expose
    @SerializedName("domain_transfer_job_domain_id")
    private Object domainTransferJobDomainId;
    @Expose
    @SerializedName("domain")
    private String domain;
    @Expose
    @SerializedName("lock_status")
    private String lockStatus;


    public Boolean getAuthCode() {
        return authCode;
    }

    public String getCurrentRegistrar() {
        return currentRegistrar;
    }

    public String getDomain() {
        return domain;
    }

    public String getFoaStatus() {
        return foaStatus;
    }

    /**
     * Null is replaced with an empty string because a switch on a null String throws
     * NullPointerException; the empty string then reaches the default branch. The replacement is
     * written back to the field, so afterwards getTransferType returns an empty string instead of
     * null.
     */
    public String getLocalizedInfo(Context context) {
        if (transferType == null) transferType = "";
        switch (transferType) {
            case INTERNAL:
                return context.getString(R.string.domain_is_at_torlelin_and_staying_at_torlelin_internal_transfer_via_account_change);
            case EXTERNALA_TO_EXTERNALA:
                return context.getString(R.string.domain_is_at_external_registrar_and_is_being_transferred_into_buyer_s_account_at_the_same_registrar);
            case EXTERNALA_TO_EXTERNALB:
                return context.getString(R.string.domain_is_at_an_external_registrar_and_is_being_transferred_to_a_different_external_registrar);
            case EXTERNAL_TO_INTERNAL:
                return context.getString(R.string.domain_is_at_an_external_registrar_and_is_being_transferred_into_buyer_s_account_at_torlelin);
            case EXTERNAL_AUTHX2:
                return context.getString(R.string.domain_is_at_external_registrar_is_ending_up_at_an_external_registrar_but_is_being_transferred_to_torlelin_as_a_waypoint_application_of_2_auth_codes_required);
            // Reports the raw value, with a fresh Throwable for its stack trace, and returns the
            // generic unknown-type text. For a missing type the reported value is empty.
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(), transferType);
                return context.getString(R.string.unknown_type);
        }
    }

    /**
     * Uses the same null handling, with the same write-back to the field, as getLocalizedInfo, but
     * gives a short label instead of an explanation.
     */
    public String getLocalizedName(Context context) {
        if (transferType == null) transferType = "";
        switch (transferType) {
            case INTERNAL:
                // A fixed literal rather than a string resource, so this label is not localized.
                return "Acme Domains";
            case EXTERNALA_TO_EXTERNALA:
                return context.getString(R.string.external);
            // Both external-to-external types share the same external label.
            case EXTERNALA_TO_EXTERNALB:
                return context.getString(R.string.external);
            case EXTERNAL_TO_INTERNAL:
                return context.getString(R.string.external_to_torlelin);
            case EXTERNAL_AUTHX2:
                return context.getString(R.string.external_transfer);
            default:
                AppLogger.reportError(getClass().getSimpleName(), new Throwable(), transferType);
                return context.getString(R.string.unknown_type);
        }
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getTransferType() {
        return transferType;
    }
}
