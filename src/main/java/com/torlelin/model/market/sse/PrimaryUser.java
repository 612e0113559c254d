/*
 * Mirrors a user JSON object field by field for Gson, mapping each snake_case key to a private
 * field. Keys whose value type varies or is not modelled are declared as Object, so Gson fills
 * them with whatever generic value it builds from the JSON.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimaryUser {


    /**
     * For Object fields Gson yields null, a String, a Double for any number, a Boolean, a map for
     * an object or a list for an array, so readers must check the runtime type before casting.
     */
    @Expose
    @SerializedName("updated_by")
    private Object updatedBy;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    /**
     * Primitive booleans and the int id default to false and 0 when their keys are absent, which
     * looks the same as an explicit false or 0.
     */
    @Expose
    @SerializedName("email_verified")
    private boolean emailVerified;
    @Expose
    @SerializedName("currency")
    private Object currency;
    @Expose
    @SerializedName("locked_date")
    private Object lockedDate;
    @Expose
    @SerializedName("locked")
    private Object locked;
    /**
     * Bound to the underscore-prefixed key, separate from currency. Gson rejects a class that
     * declares the same JSON name on two fields, so each serialized name here must stay unique.
     */
    @Expose
    @SerializedName("_currency")
    private Object currencyObjext;
    @Expose
    @SerializedName("updated_date")
    private String updatedDate;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("address_id")
    private Object addressId;
    @Expose
    @SerializedName("_locale")
    private Object localeObject;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("social_token")
    private String socialToken;
    @Expose
    @SerializedName("locale_id")
    private Object localeId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("two_step_auth_secret")
    private Object twoStepAuthSecret;
    @Expose
    @SerializedName("currency_id")
    private Object currencyId;
    @Expose
    @SerializedName("unlocked_date")
    private Object unlockedDate;
    @Expose
    @SerializedName("superuser")
    private boolean superuser;
    @Expose
    @SerializedName("is_verified_user")
    private boolean isVerifiedUser;
    @Expose
    @SerializedName("locale")
    private Object locale;
    @Expose
    @SerializedName("password")
    private Object password;
    @Expose
    @SerializedName("social_site_id")
    private Object socialSiteId;
    @Expose
    @SerializedName("account_id")
    private Object accountId;
    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
}
