/*
 * Builds the JSON body for a renewal checkout: the registrant agreement flag, a payment profile id
 * and one RegDomains entry per domain to renew. Each RegDomains is filled from a Domain by copying
 * its id, price and term, and its operation is fixed to domain_renew. Gson writes all fields under
 * their snake_case names.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RenewCheckoutRequest {

    @SerializedName("registrant_agreement")
    @Expose
    private boolean registrantAgreement;
    @SerializedName("payment_profile_id")
    @Expose
    private int paymentProfileId;
    /**
     * Serialized as reg_domains, an array of the entries defined below.
     */
    @SerializedName("reg_domains")
    @Expose
    private List<RegDomains> regDomains;

    /**
     * The list is stored as passed, not copied.
     */
    public RenewCheckoutRequest(boolean registrantAgreement, int paymentProfileId, List<RegDomains> regDomains) {
        this.registrantAgreement = registrantAgreement;
        this.paymentProfileId = paymentProfileId;
        this.regDomains = regDomains;
    }

    public int getPaymentProfileId() {
        return paymentProfileId;
    }

    public List<RegDomains> getRegDomains() {
        return regDomains;
    }

    public boolean isRegistrantAgreement() {
        return registrantAgreement;
    }

    public void setPaymentProfileId(int paymentProfileId) {
        this.paymentProfileId = paymentProfileId;
    }

    public void setRegDomains(List<RegDomains> regDomains) {
        this.regDomains = regDomains;
    }

    public void setRegistrantAgreement(boolean registrantAgreement) {
        this.registrantAgreement = registrantAgreement;
    }

    public static class RegDomains {

        @SerializedName("price")
        @Expose
        private int price;
        @SerializedName("term_qty")
        @Expose
        private int termQty;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("operation")
        @Expose
        private String operation;

        /**
         * The (int) casts narrow whatever numeric type Domain returns. A fractional value such as
         * 12.99 would be cut to 12, and a value beyond int range would not survive the cast.
         */
        public RegDomains(Domain domain) {
            this.price = (int) domain.getPrice();
            this.termQty = (int) domain.getTermQty();
            this.id = domain.getId();
            // Every entry built by this constructor is a renewal; setOperation can change it
            // afterwards.
            this.operation = "domain_renew";
        }

        public String getId() {
            return id;
        }

        public String getOperation() {
            return operation;
        }

        public int getPrice() {
            return price;
        }

        public int getTermQty() {
            return termQty;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setTermQty(int termQty) {
            this.termQty = termQty;
        }

    }
}
