/*
 * Gson model of one domain within a transfer, extending BaseTransferModel with lock, password,
 * authorization and registrar details. The string constants list known transfer status codes;
 * because they are plain strings rather than an enum, other values still deserialize.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.Getter;

public class TransferDomain extends BaseTransferModel {
    /**
     * These are exact lowercase strings, so any comparison against them is case-sensitive when
     * done with String.equals.
     */
    public static final String TRANSFER_STATUS_DOMAIN_INVALID = "domain_invalid";
    public static final String TRANSFER_STATUS_DOMAIN_UNREGISTERED = "domain_unregistered";
    public static final String TRANSFER_STATUS_DOMAIN_OTHER_ACCOUNT = "domain_other_account";
    public static final String TRANSFER_STATUS_DOMAIN_PENDING_TRANSFER_IN_OTHER_ACCOUNT = "domain_pending_transfer_in_other_account";
    public static final String TRANSFER_STATUS_DOMAIN_EXISTS = "domain_exists";
    public static final String TRANSFER_STATUS_DOMAIN_LOCKED = "domain_locked";
    public static final String TRANSFER_STATUS_TLD_NOT_SUPPORTED = "tld_not_supported";
    public static final String TRANSFER_STATUS_REGISTRAR_REJECTED = "registrar_rejected";
    public static final String TRANSFER_STATUS_INVALID_AUTHCODE = "invalid_authcode";
    public static final String TRANSFER_STATUS_FOA_DECLINED = "foa_declined";
    public static final String TRANSFER_STATUS_FOA_EXPIRED = "foa_expired";
    public static final String TRANSFER_STATUS_REGISTRANT_NOT_FOUND = "registrant_not_found";

    @Expose
    @SerializedName("foa_status")
    @Getter
    private String foaStatus;

    /**
     * Primitive booleans such as this default to false when the JSON member is absent, so absence
     * cannot be told apart from an explicit false.
     */
    @Expose
    @SerializedName("transfer_locked")
    @Getter
    private boolean transferLocked;

    @Expose
    @SerializedName("reason")
    @Getter
    private String reason;

    @Expose
    @SerializedName("password")
    @Getter
    private String password;

    @Expose
    @SerializedName("password_valid")
    @Getter
    private boolean passwordValid;

    /**
     * Gson parses the member into a Date using the date handling of whichever Gson instance
     * deserializes it. A value in a format that instance does not accept makes the parse fail.
     */
    @Expose
    @SerializedName("earliest_transfer_date")
    private Date earliestTransferDate;

    @Expose
    @SerializedName("reg_create_date")
    private Date regCreateDate;

    @Expose
    @SerializedName("of_age")
    private boolean ofAge;

    @Expose
    @SerializedName("admin_email")
    @Getter
    private String adminEmail;

    @Expose
    @SerializedName("registrar_name")
    @Getter
    private String registrarName;

}
