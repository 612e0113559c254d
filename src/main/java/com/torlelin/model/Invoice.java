/*
 * Describes an invoice as read from JSON: identifiers, status, completion dates, amounts, domain
 * and item names, line items, the payment profile used and topcoin amounts. Each field is bound to
 * its snake_case key. The nested static classes mirror nested JSON objects, so Gson builds the
 * whole tree in one pass. Getters and setters only read and write fields; nothing is validated or
 * computed, so the counts and name lists are not tied to items.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Invoice {
    /**
     * The only status value named here. status itself accepts any string.
     */
    public static final String STATUS_PAID = "paid";

    @Expose
    @SerializedName("account_id")
    private int accountId;
    @Expose
    @SerializedName("completed_date")
    private Date completedDate;
    @Expose
    @SerializedName("completed_short_date")
    private String completedShortDate;
    @Expose
    @SerializedName("domain_names")
    private List<String> domainNames;
    @Expose
    @SerializedName("final_amount")
    private int finalAmount;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("item_names")
    private List<String> itemNames;
    @Expose
    @SerializedName("items")
    private List<InvoiceItem> items;
    @Expose
    @SerializedName("items_count")
    private int itemsCount;
    @Expose
    @SerializedName("payment_profile")
    private PaymentProfile paymentProfile;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("topcoin")
    private Topcoin topcoin;

    public int getAccountId() {
        return accountId;
    }

    public Date getCompletedDate() {
        return completedDate;
    }

    public String getCompletedShortDate() {
        return completedShortDate;
    }

    public List<String> getDomainNames() {
        return domainNames;
    }

    public int getFinalAmount() {
        return finalAmount;
    }

    public int getId() {
        return id;
    }

    public List<String> getItemNames() {
        return itemNames;
    }

    public List<InvoiceItem> getItems() {
        return items;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public PaymentProfile getPaymentProfile() {
        return paymentProfile;
    }

    public String getStatus() {
        return status;
    }

    public Topcoin getTopcoin() {
        return topcoin;
    }

    /**
     * Setters exist for every field except completedDate. Each one replaces the value without
     * checks.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCompletedShortDate(String completedShortDate) {
        this.completedShortDate = completedShortDate;
    }

    /**
     * Lists are stored by reference, so later changes by the caller appear in this invoice.
     */
    public void setDomainNames(List<String> domainNames) {
        this.domainNames = domainNames;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemNames(List<String> itemNames) {
        this.itemNames = itemNames;
    }

    public void setItems(List<InvoiceItem> items) {
        this.items = items;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setPaymentProfile(PaymentProfile paymentProfile) {
        this.paymentProfile = paymentProfile;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopcoin(Topcoin topcoin) {
        this.topcoin = topcoin;
    }

    /**
     * The payment method behind the invoice: a billing address, a payment type and a token object,
     * filled from the nested payment_profile JSON.
     */
    public static class PaymentProfile {
        @Expose
        @SerializedName("billing_address")
        private Address billingAddress;
        @Expose
        @SerializedName("payment_type")
        private String paymentType;
        @Expose
        @SerializedName("token")
        private Token token;

        public Address getBillingAddress() {
            return billingAddress;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public Token getToken() {
            return token;
        }

        public void setBillingAddress(Address billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public void setToken(Token token) {
            this.token = token;
        }

        /**
         * Details of the stored payment method: account and address ids, card brand, expiry and
         * masked number, flags, dates, contact and balance fields. Balances are kept as strings,
         * not numbers, so any arithmetic needs explicit parsing first.
         */
        public static class Token {
            @Expose
            @SerializedName("account_id")
            private int accountId;
            @Expose
            @SerializedName("address_id")
            private int addressId;
            @Expose
            @SerializedName("balance_available")
            private String balanceAvailable;
            @Expose
            @SerializedName("balance_hold")
            private String balanceHold;
            @Expose
            @SerializedName("card_brand")
            private String cardBrand;
            @Expose
            @SerializedName("card_exp_month")
            private int cardExpMonth;
            @Expose
            @SerializedName("card_exp_year")
            private int cardExpYear;
            /**
             * Stored exactly as received; no masking happens in this class.
             */
            @Expose
            @SerializedName("card_number_masked")
            private String cardNumberMasked;
            /**
             * Booleans default to false when absent, so a missing disabled or preferred reads as
             * enabled and not preferred.
             */
            @Expose
            @SerializedName("disabled")
            private boolean disabled;
            @Expose
            @SerializedName("id")
            private int id;
            @Expose
            @SerializedName("payerstatus")
            private String payerstatus;
            @Expose
            @SerializedName("payment_type")
            private String paymentType;
            @Expose
            @SerializedName("preferred")
            private boolean preferred;
            /**
             * A plain string, unlike Invoice.completedDate, so no date format is enforced here.
             */
            @Expose
            @SerializedName("created_date")
            private String createdDate;
            @Expose
            @SerializedName("account_name")
            private String accountName;
            @Expose
            @SerializedName("email")
            private String email;
            @Expose
            @SerializedName("balance")
            private String balance;
            @Expose
            @SerializedName("balance_nonpayable")
            private String balanceNonpayable;
            @Expose
            @SerializedName("balance_payable")
            private String balancePayable;
            @Expose
            @SerializedName("min_balance")
            private String minBalance;
            @Expose
            @SerializedName("status")
            private String status;
            @Expose
            @SerializedName("risk_category_name")
            private String riskCategoryName;
            @Expose
            @SerializedName("erp_customer_id")
            private String erpCustomerId;

            public int getAccountId() {
                return accountId;
            }

            public int getAddressId() {
                return addressId;
            }

            public String getCardBrand() {
                return cardBrand;
            }

            public int getCardExpMonth() {
                return cardExpMonth;
            }

            public int getCardExpYear() {
                return cardExpYear;
            }

            public String getCardNumberMasked() {
                return cardNumberMasked;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public String getEmail() {
                return email;
            }

            public int getId() {
                return id;
            }

            public String getPayerstatus() {
                return payerstatus;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public boolean isDisabled() {
                return disabled;
            }

            public boolean isPreferred() {
                return preferred;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public void setCardBrand(String cardBrand) {
                this.cardBrand = cardBrand;
            }

            public void setCardExpMonth(int cardExpMonth) {
                this.cardExpMonth = cardExpMonth;
            }

            public void setCardExpYear(int cardExpYear) {
                this.cardExpYear = cardExpYear;
            }

            public void setCardNumberMasked(String cardNumberMasked) {
                this.cardNumberMasked = cardNumberMasked;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public void setDisabled(boolean disabled) {
                this.disabled = disabled;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPayerstatus(String payerstatus) {
                this.payerstatus = payerstatus;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public void setPreferred(boolean preferred) {
                this.preferred = preferred;
            }
        }
    }

    /**
     * Four int amounts for acquiring and redeeming, each in an original and a final form. Final
     * values are not computed from original ones, so all four come from JSON or the setters.
     */
    public static class Topcoin {
        @Expose
        @SerializedName("final_acquire_amount")
        private int finalAcquireAmount;
        @Expose
        @SerializedName("final_redeem_amount")
        private int finalRedeemAmount;
        @Expose
        @SerializedName("original_acquire_amount")
        private int originalAcquireAmount;
        @Expose
        @SerializedName("original_redeem_amount")
        private int originalRedeemAmount;

        public int getFinalAcquireAmount() {
            return finalAcquireAmount;
        }

        public int getFinalRedeemAmount() {
            return finalRedeemAmount;
        }

        public int getOriginalAcquireAmount() {
            return originalAcquireAmount;
        }

        public int getOriginalRedeemAmount() {
            return originalRedeemAmount;
        }

        public void setFinalAcquireAmount(int finalAcquireAmount) {
            this.finalAcquireAmount = finalAcquireAmount;
        }

        public void setFinalRedeemAmount(int finalRedeemAmount) {
            this.finalRedeemAmount = finalRedeemAmount;
        }

        public void setOriginalAcquireAmount(int originalAcquireAmount) {
            this.originalAcquireAmount = originalAcquireAmount;
        }

        public void setOriginalRedeemAmount(int originalRedeemAmount) {
            this.originalRedeemAmount = originalRedeemAmount;
        }
    }
}
