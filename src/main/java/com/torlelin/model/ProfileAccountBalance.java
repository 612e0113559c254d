/*
 * Describes an account-balance payment option, with Gson filling the balances from JSON as
 * strings. The constructor stamps the inherited type field, so code that holds a
 * BaseProfilePayment can tell this subtype apart. hasBalance turns the stored strings into numbers
 * only when it is called.
 */
package com.torlelin.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileAccountBalance extends BaseProfilePayment {

    @Expose
    @SerializedName("account_id")
    private Integer accountId;
    @Expose
    @SerializedName("account_name")
    private String accountName;
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("balance_available")
    private String balanceAvailable;
    @Expose
    @SerializedName("balance_hold")
    private String balanceHold;
    @Expose
    @SerializedName("balance_nonpayable")
    private String balanceNonpayable;
    @Expose
    @SerializedName("balance_payable")
    private String balancePayable;
    @Expose
    @SerializedName("erp_customer_id")
    private String erpCustomerId;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("min_balance")
    private String minBalance;
    @Expose
    @SerializedName("risk_category_name")
    private String riskCategoryName;
    @Expose
    @SerializedName("status")
    private String status;


    public ProfileAccountBalance() {
        this.type = TYPE_ACCOUNT_BALANCE;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBalanceAvailable() {
        return balanceAvailable;
    }

    /**
     * Returns true only if spending orderSum would leave the available balance at or above the
     * minimum. Example: available "100.50", order 40 and min "50" give 60.5 >= 50, so true. A null
     * or empty balance or minimum returns false. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public boolean hasBalance(double orderSum) {
        if (TextUtils.isEmpty(balanceAvailable) || TextUtils.isEmpty(minBalance))
            return false;

        return (Double.parseDouble(balanceAvailable) - orderSum) >= Double.parseDouble(minBalance);
    }

}
