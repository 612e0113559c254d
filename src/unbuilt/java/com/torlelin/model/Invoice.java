package com.torlelin.model;

import com.google.gson.v.a_2;
import com.google.gson.v.c_2;

import java.util.Date;
import java.util.List;

/**
 * Invoice as sent by the server, with its line items, payment profile and Topcoin figures. Amounts
 * are plain ints and nothing here states their unit, so keep the server's unit when doing
 * arithmetic.
 */
public class Invoice {
    /**
     * Value of status for a paid invoice. Compare with STATUS_PAID.equals(status), as status may
     * be null.
     */
    public static final String STATUS_PAID = "paid";

    @a_2
    @c_2("account_id")
    private int accountId;
    /**
     * Has no setter, unlike completedShortDate, so it is filled only by deserialization. Nothing
     * here keeps the two dates in agreement.
     */
    @a_2
    @c_2("completed_date")
    private Date completedDate;
    @a_2
    @c_2("completed_short_date")
    private String completedShortDate;
    /**
     * domainNames, itemNames and itemsCount are stored apart from items. No code here derives them
     * from items, so they can disagree after a setter call.
     */
    @a_2
    @c_2("domain_names")
    private List<String> domainNames;
    /**
     * A primitive int reads 0 when unset, which cannot be told apart from a real zero amount.
     */
    @a_2
    @c_2("final_amount")
    private int finalAmount;
    @a_2
    @c_2("id")
    private int id;
    @a_2
    @c_2("item_names")
    private List<String> itemNames;
    /**
     * Null on a new instance, so callers should check before iterating.
     */
    @a_2
    @c_2("items")
    private List<InvoiceItem> items;
    @a_2
    @c_2("items_count")
    private int itemsCount;
    @a_2
    @c_2("payment_profile")
    private PaymentProfile paymentProfile;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("topcoin")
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
     * These setters let an Invoice be built without deserialization.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCompletedShortDate(String completedShortDate) {
        this.completedShortDate = completedShortDate;
    }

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
     * Billing address, payment type and stored token attached to this invoice. Each may be null on
     * a new instance.
     */
    public static class PaymentProfile {
        @a_2
        @c_2("billing_address")
        private Address billingAddress;
        @a_2
        @c_2("payment_type")
        private String paymentType;
        @a_2
        @c_2("token")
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
         * Stored payment method details. accountId and id here belong to the token, and nothing
         * ties them to the Invoice fields of the same name.
         */
        public static class Token {
            @a_2
            @c_2("account_id")
            private int accountId;
            @a_2
            @c_2("address_id")
            private int addressId;
            /**
             * Balances are strings, not numbers, so parse them before any arithmetic or
             * comparison.
             */
            @a_2
            @c_2("balance_available")
            private String balanceAvailable;
            @a_2
            @c_2("balance_hold")
            private String balanceHold;
            @a_2
            @c_2("card_brand")
            private String cardBrand;
            /**
             * Expiry month and year read 0 on a new Token, so 0 means not set rather than a real
             * date.
             */
            @a_2
            @c_2("card_exp_month")
            private int cardExpMonth;
            @a_2
            @c_2("card_exp_year")
            private int cardExpYear;
            @a_2
            @c_2("card_number_masked")
            private String cardNumberMasked;
            /**
             * disabled and preferred are false on a new instance until set.
             */
            @a_2
            @c_2("disabled")
            private boolean disabled;
            @a_2
            @c_2("id")
            private int id;
            @a_2
            @c_2("payerstatus")
            private String payerstatus;
            @a_2
            @c_2("payment_type")
            private String paymentType;
            @a_2
            @c_2("preferred")
            private boolean preferred;
            @a_2
            @c_2("created_date")
            private String createdDate;
            @a_2
            @c_2("account_name")
            private String accountName;
            @a_2
            @c_2("email")
            private String email;
            @a_2
            @c_2("balance")
            private String balance;
            @a_2
            @c_2("balance_nonpayable")
            private String balanceNonpayable;
            @a_2
            @c_2("balance_payable")
            private String balancePayable;
            @a_2
            @c_2("min_balance")
            private String minBalance;
            @a_2
            @c_2("status")
            private String status;
            @a_2
            @c_2("risk_category_name")
            private String riskCategoryName;
            @a_2
            @c_2("erp_customer_id")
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
     * Holds original and final figures for both acquire and redeem. Nothing here derives one from
     * another, so each setter changes only its own value.
     */
    public static class Topcoin {
        @a_2
        @c_2("final_acquire_amount")
        private int finalAcquireAmount;
        @a_2
        @c_2("final_redeem_amount")
        private int finalRedeemAmount;
        @a_2
        @c_2("original_acquire_amount")
        private int originalAcquireAmount;
        @a_2
        @c_2("original_redeem_amount")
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
