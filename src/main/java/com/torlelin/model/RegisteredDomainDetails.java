/*
 * Holds the full detail record for one registered domain as parsed from JSON by Gson, with each
 * field bound to its snake_case key through @SerializedName. Most values can only be read through
 * getters. Autorenew, DNS records, the linked RegisteredDomain, transfer lock and whois privacy
 * also have setters, so a caller can change them on the parsed object. The nested Extensions and
 * Secdns types model a secdns block holding a list of DS data entries.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisteredDomainDetails {

    /**
     * These string keys equal the serialized names of the matching fields. DNS_RECORDS and
     * NAMESERVERS are public, so code outside the class can refer to those keys without repeating
     * the literals.
     */
    private static final String AUTORENEW = "autorenew";
    public static final String DNS_RECORDS = "dns_records";
    private static final String EXPIRY_DATE = "expiry_date";
    public static final String NAMESERVERS = "nameservers";
    private static final String REG_CREATE_DATE = "reg_create_date";
    private static final String TRANSFER_LOCKED = "transfer_locked";

    @SerializedName("account_id")
    @Expose
    private int accountId;
    @SerializedName("authcode_supported")
    @Expose
    private boolean authcodeSupported;
    @SerializedName("authcode_update_type")
    @Expose
    private String authcodeUpdateType;
    @SerializedName("autorenew")
    @Expose
    private boolean autorenew;
    @SerializedName("contacts")
    @Expose
    private Contacts contacts;
    /**
     * Stays null when the response has no dns_records key, so callers of getDnsRecords must handle
     * null as well as an empty list.
     */
    @SerializedName("dns_records")
    @Expose
    private List<DnsRecords> dnsRecords = null;
    /**
     * Kept as the raw JSON string; getExpiryDateString hands it back without parsing.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("extensions")
    @Expose
    private ExtensionsDomain extensions;
    @SerializedName("file_upload_count")
    @Expose
    private int fileUploadCount;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives: a string, a Double for
     * numbers, a Boolean, a list, a map or null.
     */
    @SerializedName("google_apps_subscription_id")
    @Expose
    private Object googleAppsSubscriptionId;
    @SerializedName("google_apps_subscription_status")
    @Expose
    private Object googleAppsSubscriptionStatus;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("name_prefix_length")
    @Expose
    private int namePrefixLength;
    @SerializedName("nameservers")
    @Expose
    private List<String> nameservers;
    @SerializedName("new_file_upload_count")
    @Expose
    private int newFileUploadCount;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("portfolio_id")
    @Expose
    private Object portfolioId;
    @SerializedName("portfolio_label")
    @Expose
    private Object portfolioLabel;
    @SerializedName("reg_create_date")
    @Expose
    private String regCreateDate;
    @Expose
    private RegisteredDomain registeredDomain;
    @SerializedName("registrant_id")
    @Expose
    private int registrantId;
    @SerializedName("registry_id")
    @Expose
    private int registryId;
    @SerializedName("rgp_status")
    @Expose
    private Object rgpStatus;
    @SerializedName("roid")
    @Expose
    private String roid;
    @SerializedName("system_nameservers")
    @Expose
    private boolean systemNameservers;
    @SerializedName("transfer_lock_support")
    @Expose
    private boolean transferLockSupport;
    @SerializedName("transfer_locked")
    @Expose
    private boolean transferLocked;
    @SerializedName("transfer_type")
    @Expose
    private String transferType;
    @SerializedName("update_pending")
    @Expose
    private boolean updatePending;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("whois_display_type")
    @Expose
    private String whoisDisplayType;
    @SerializedName("whois_privacy")
    @Expose
    private boolean whoisPrivacy;
    @SerializedName("whois_privacy_address")
    @Expose
    private Address whoisPrivacyAddress;
    @SerializedName("whois_privacy_supported")
    @Expose
    private boolean whoisPrivacySupported;

    public int getAccountId() {
        return accountId;
    }

    public String getAuthcodeUpdateType() {
        return authcodeUpdateType;
    }

    public Contacts getContacts() {
        return contacts;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<DnsRecords> getDnsRecords() {
        return dnsRecords;
    }

    /**
     * Returns the expiry date exactly as received, with no parsing or formatting.
     */
    public String getExpiryDateString() {
        return expiryDate;
    }

    public ExtensionsDomain getExtensions() {
        return extensions;
    }

    public int getFileUploadCount() {
        return fileUploadCount;
    }

    public Object getGoogleAppsSubscriptionId() {
        return googleAppsSubscriptionId;
    }

    public Object getGoogleAppsSubscriptionStatus() {
        return googleAppsSubscriptionStatus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNamePrefixLength() {
        return namePrefixLength;
    }

    /**
     * Also returned directly, and null when the nameservers key is absent.
     */
    public List<String> getNameservers() {
        return nameservers;
    }

    public int getNewFileUploadCount() {
        return newFileUploadCount;
    }

    public String getPassword() {
        return password;
    }

    public Object getPortfolioId() {
        return portfolioId;
    }

    public Object getPortfolioLabel() {
        return portfolioLabel;
    }

    /**
     * Like getExpiryDateString, returns the creation date unparsed.
     */
    public String getRegCreateDateString() {
        return regCreateDate;
    }

    public RegisteredDomain getRegisteredDomain() {
        return registeredDomain;
    }

    public int getRegistrantId() {
        return registrantId;
    }

    public int getRegistryId() {
        return registryId;
    }

    public Object getRgpStatus() {
        return rgpStatus;
    }

    public String getRoid() {
        return roid;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getWhoisDisplayType() {
        return whoisDisplayType;
    }

    public Address getWhoisPrivacyAddress() {
        return whoisPrivacyAddress;
    }

    public boolean isAuthcodeSupported() {
        return authcodeSupported;
    }

    public boolean isAutorenew() {
        return autorenew;
    }

    public boolean isSystemNameservers() {
        return systemNameservers;
    }

    public boolean isTransferLockSupport() {
        return transferLockSupport;
    }

    public boolean isTransferLocked() {
        return transferLocked;
    }

    public boolean isUpdatePending() {
        return updatePending;
    }

    public boolean isWhoisPrivacy() {
        return whoisPrivacy;
    }

    public boolean isWhoisPrivacySupported() {
        return whoisPrivacySupported;
    }

    /**
     * These setters change only this in-memory object; nothing in this class sends the change
     * anywhere.
     */
    public void setAutorenew(boolean autorenew) {
        this.autorenew = autorenew;
    }

    public void setDnsRecords(List<DnsRecords> dnsRecords) {
        this.dnsRecords = dnsRecords;
    }

    public void setRegisteredDomain(RegisteredDomain registeredDomain) {
        this.registeredDomain = registeredDomain;
    }

    public void setTransferLocked(boolean transferLocked) {
        this.transferLocked = transferLocked;
    }

    public void setWhoisPrivacy(boolean whoisPrivacy) {
        this.whoisPrivacy = whoisPrivacy;
    }

    /**
     * Models a secdns block holding DS data. It is a separate type from ExtensionsDomain, which is
     * the type the extensions field uses.
     */
    public static class Extensions {

        @Expose
        @SerializedName("secdns")
        private Secdns secdns;

        public Secdns getSecdns() {
            return secdns;
        }

        public void setSecdns(Secdns secdns) {
            this.secdns = secdns;
        }

        public static class Secdns {

            /**
             * Declared as List<?>, so Gson parses each DS entry into generic values (maps, lists,
             * strings, numbers) rather than a typed class. It is null when ds_data is missing.
             */
            @Expose
            @SerializedName("ds_data")
            private List<?> dsData = null;

            public List<?> getDsData() {
                return dsData;
            }

            public void setDsData(List<?> dsData) {
                this.dsData = dsData;
            }

        }
    }
}
