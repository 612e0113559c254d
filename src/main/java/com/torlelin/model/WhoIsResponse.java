/*
 * Gson model of a WHOIS lookup: the raw record text, a status string and a nested Formatted object
 * with structured fields. Formatted keeps dates as the strings received, without parsing, and
 * keeps nameservers and statuses as string lists. Any field whose key is missing stays null.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WhoIsResponse {

    /**
     * Null when the reply has no formatted object; setFormatted, the only setter on this class,
     * can replace it after parsing.
     */
    @Expose
    @SerializedName("formatted")
    private Formatted formatted;

    /**
     * Record text exactly as received, not parsed.
     */
    @Expose
    @SerializedName("record")
    private String record;


    /**
     * Separate from Formatted.statuses; it has no setter.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public Formatted getFormatted() {
        return formatted;
    }

    public String getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }

    public void setFormatted(Formatted formatted) {
        this.formatted = formatted;
    }

    /**
     * Static nested class, so Gson can create it without an outer WhoIsResponse instance.
     */
    public static class Formatted {

        @Expose
        @SerializedName("created_date")
        private String createdDate;

        @Expose
        @SerializedName("expire_date")
        private String expireDate;

        /**
         * Null rather than empty when the key is absent. The getter returns this list itself, so
         * changes made through it alter this object.
         */
        @Expose
        @SerializedName("nameservers")
        private List<String> nameservers;

        @Expose
        @SerializedName("referral_url")
        private String referralUrl;

        @Expose
        @SerializedName("registrant_email")
        private String registrantEmail;

        @Expose
        @SerializedName("registrant_name")
        private String registrantName;

        @Expose
        @SerializedName("registrar_name")
        private String registrarName;

        /**
         * Status values as a list, distinct from the outer status string.
         */
        @Expose
        @SerializedName("statuses")
        private List<String> statuses;

        @Expose
        @SerializedName("updated_date")
        private String updatedDate;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public List<String> getNameservers() {
            return nameservers;
        }

        public String getReferralUrl() {
            return referralUrl;
        }

        public String getRegistrantEmail() {
            return registrantEmail;
        }

        public String getRegistrantName() {
            return registrantName;
        }

        public String getRegistrarName() {
            return registrarName;
        }

        public List<String> getStatuses() {
            return statuses;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        /**
         * Stores the caller's list by reference.
         */
        public void setNameservers(List<String> nameservers) {
            this.nameservers = nameservers;
        }

        public void setReferralUrl(String referralUrl) {
            this.referralUrl = referralUrl;
        }

        public void setRegistrantEmail(String registrantEmail) {
            this.registrantEmail = registrantEmail;
        }

        public void setRegistrantName(String registrantName) {
            this.registrantName = registrantName;
        }

        public void setRegistrarName(String registrarName) {
            this.registrarName = registrarName;
        }

        public void setStatuses(List<String> statuses) {
            this.statuses = statuses;
        }

        public void setUpdatedDate(String updatedDate) {
            this.updatedDate = updatedDate;
        }
    }
}
