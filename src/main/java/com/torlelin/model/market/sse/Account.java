/*
 * Plain Gson mapping of an account record inside an SSE transaction, with no behavior or
 * accessors; it only receives values during deserialization. Billing type and status each arrive
 * twice, once as a plain string and once as an underscore-prefixed nested object, and the two
 * forms map to separate fields.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {

    @Expose
    @SerializedName("updated_by")
    private String updatedBy;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("account_billing_type")
    private String accountBillingType;
    @Expose
    @SerializedName("is_market_enabled")
    private boolean isMarketEnabled;
    @Expose
    @SerializedName("account_billing_type_id")
    private int accountBillingTypeId;
    /**
     * Typed Object, so Gson accepts any JSON value here, such as null, a number or a string, and
     * stores whatever shape arrives; the same holds for the other Object fields.
     */
    @Expose
    @SerializedName("account_manager_user_id")
    private Object accountManagerUserId;
    @Expose
    @SerializedName("notes")
    private Object notes;
    @Expose
    @SerializedName("timezone_id")
    private Object timezoneId;
    /**
     * Nested object form of the billing type. The plain account_billing_type key above holds only
     * its text.
     */
    @Expose
    @SerializedName("_account_billing_type")
    private AccountBillingType accountBillingTypeObject;
    @Expose
    @SerializedName("account_verified")
    private boolean accountVerified;
    @Expose
    @SerializedName("primary_user_id")
    private int primaryUserId;
    @Expose
    @SerializedName("updated_date")
    private String updatedDate;
    @Expose
    @SerializedName("reg_agreement_required_flag")
    private boolean regAgreementRequiredFlag;
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("utm_codes")
    private Object utmCodes;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("account_status_id")
    private int accountStatusId;
    /**
     * Nested status object, kept separate from the status string below.
     */
    @Expose
    @SerializedName("_status")
    private Status statusObject;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("primary_user")
    private PrimaryUser primaryUser;

}
