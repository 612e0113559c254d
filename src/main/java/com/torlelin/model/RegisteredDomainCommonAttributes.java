/*
 * Models a response with a total count of registered domains and one set of attributes they share,
 * read by Gson from "total_reg_domains" and "common_attributes". The nested CommonAttributes holds
 * the shared settings. Because its flags are primitive booleans, a missing key reads as false and
 * cannot be told apart from an explicit false. A missing common_attributes object leaves
 * getCommonAttributes() returning null.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredDomainCommonAttributes {

    @Expose
    @SerializedName("common_attributes")
    private CommonAttributes commonAttributes;
    /**
     * Primitive int, so a missing count reads as 0.
     */
    @Expose
    @SerializedName("total_reg_domains")
    private int totalRegDomains;

    public CommonAttributes getCommonAttributes() {
        return commonAttributes;
    }

    public int getTotalRegDomains() {
        return totalRegDomains;
    }

    public void setCommonAttributes(CommonAttributes commonAttributes) {
        this.commonAttributes = commonAttributes;
    }

    public void setTotalRegDomains(int totalRegDomains) {
        this.totalRegDomains = totalRegDomains;
    }

    /**
     * The settings named by the JSON keys autorenew, transfer_locked, whois_privacy, transfer_type
     * and contacts. Each has a getter and a setter. transferType and contacts are references and
     * may be null when absent.
     */
    public static class CommonAttributes {

        @Expose
        @SerializedName("autorenew")
        private boolean autorenew;
        @Expose
        @SerializedName("contacts")
        private Contacts contacts;
        @Expose
        @SerializedName("transfer_locked")
        private boolean transferLocked;
        @Expose
        @SerializedName("transfer_type")
        private String transferType;
        @Expose
        @SerializedName("whois_privacy")
        private boolean whoisPrivacy;

        public Contacts getContacts() {
            return contacts;
        }

        public String getTransferType() {
            return transferType;
        }

        public boolean isAutorenew() {
            return autorenew;
        }

        public boolean isTransferLocked() {
            return transferLocked;
        }

        public boolean isWhoisPrivacy() {
            return whoisPrivacy;
        }

        public void setAutorenew(boolean autorenew) {
            this.autorenew = autorenew;
        }

        public void setContacts(Contacts contacts) {
            this.contacts = contacts;
        }

        public void setTransferLocked(boolean transferLocked) {
            this.transferLocked = transferLocked;
        }

        public void setTransferType(String transferType) {
            this.transferType = transferType;
        }

        public void setWhoisPrivacy(boolean whoisPrivacy) {
            this.whoisPrivacy = whoisPrivacy;
        }

    }

}
