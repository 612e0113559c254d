/*
 * Maps one participant's role in a transaction from JSON: account and person details, the role and
 * its pending action item, and audit fields. The role and the action item each appear both as
 * plain fields and as nested objects. Only the account id and the role text have getters.
 */
package com.torlelin.model.market.sse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRoles {

    @Expose
    @SerializedName("account")
    private Account account;
    @Expose
    @SerializedName("account_id")
    private int accountId;
    /**
     * action_item holds the item as text, while the underscore-prefixed _action_item key carries
     * the nested object. The two serialized names must stay distinct, because Gson rejects a class
     * that declares the same JSON name twice.
     */
    @Expose
    @SerializedName("action_item")
    private String actionItem;
    @Expose
    @SerializedName("action_item_id")
    private int actionItemId;
    @Expose
    @SerializedName("_action_item")
    private ActionItem actionItemObject;
    @Expose
    @SerializedName("created_by")
    private String createdBy;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("last_action_date")
    private Object lastActionDate;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("role_id")
    private int roleId;
    @Expose
    @SerializedName("_role")
    private Role roleObject;
    @Expose
    @SerializedName("transaction_id")
    private int transactionId;
    @Expose
    @SerializedName("updated_by")
    private Object updatedBy;
    @Expose
    @SerializedName("updated_date")
    private String updatedDate;

    public int getAccountId() {
        return accountId;
    }

    public String getRole() {
        return role;
    }
}
