/*
 * Holds one set of account defaults (registration period, auto-renew, transfer lock, WHOIS
 * privacy, alternate contact data, nameservers and security questions), bound to snake_case JSON
 * keys by Gson annotations. Besides plain accessors, getPeriodIndex turns the period into a
 * zero-based position, and getPrivacyLevel resolves the privacy flag and display type through
 * ViewUtils after forcing a missing flag to TRUE. equals and hashCode cover every field except
 * whoisDisplayType. clone gives a shallow copy that shares both lists with the original.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.manager.ViewUtils;
import com.torlelin.model.detail.DomainPrivacyViewModel;

import java.util.List;

public class AccountDefaults implements Cloneable {

    @Expose
    @SerializedName("account_id")
    private int accountId;

    /**
     * Boxed, so it is null when the JSON omits the key; setWhoisPrivacy only takes a primitive, so
     * null can come only from deserialization or the initial default, and getPrivacyLevel replaces
     * it with TRUE.
     */
    @Expose
    @SerializedName("whois_privacy")
    private Boolean whoisPrivacy;

    /**
     * Read only inside getPrivacyLevel, paired with whoisPrivacy; it takes no part in equals or
     * hashCode.
     */
    @Expose
    @SerializedName("whois_display_type")
    private String whoisDisplayType;

    @Expose
    @SerializedName("alternate_voice")
    private String alternateVoice;

    @Expose
    @SerializedName("period")
    private int period;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Boxed and may be null; equals and hashCode handle null, but the int setter can only store a
     * non-null value.
     */
    @Expose
    @SerializedName("alternate_voice_calling_code")
    private Integer alternateVoiceCallingCode;

    @Expose
    @SerializedName("autorenew")
    private boolean autorenew;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("transfer_locked")
    private boolean transferLocked;

    @Expose
    @SerializedName("alternate_email")
    private String alternateEmail;

    @Expose
    @SerializedName("nameservers")
    private List<String> nameservers;

    @Expose
    @SerializedName("security_questions")
    private List<SecurityQuestion> securityQuestions;

    public int getAccountId() {
        return accountId;
    }

    public String getAlternateEmail() {
        return alternateEmail;
    }

    public String getAlternateVoice() {
        return alternateVoice;
    }

    public Integer getAlternateVoiceCallingCode() {
        return alternateVoiceCallingCode;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getNameservers() {
        return nameservers;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Converts the stored period to a zero-based index clamped at 0: period 3 gives 2 and period 1
     * gives 0, while period 0 or a negative value also gives 0, so 0 and 1 map to the same index.
     */
    public int getPeriodIndex() {
        return period - 1 >= 0 ? period - 1 : 0;
    }

    /**
     * Has a side effect: a null whoisPrivacy is replaced by TRUE and kept, so afterwards
     * isWhoisPrivacy returns TRUE and the hashCode contribution of that field changes from 0 to 1.
     */
    public DomainPrivacyViewModel.PrivacyOption getPrivacyLevel() {
        if (whoisPrivacy == null) {
            whoisPrivacy = Boolean.TRUE;
        }
        return ViewUtils.getPrivacyOption(whoisPrivacy, whoisDisplayType);
    }

    public List<SecurityQuestion> getSecurityQuestions() {
        return securityQuestions;
    }

    public boolean isAutorenew() {
        return autorenew;
    }

    public boolean isTransferLocked() {
        return transferLocked;
    }

    public Boolean isWhoisPrivacy() {
        return whoisPrivacy;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAlternateEmail(String alternateEmail) {
        this.alternateEmail = alternateEmail;
    }

    public void setAlternateVoice(String alternateVoice) {
        this.alternateVoice = alternateVoice;
    }

    /**
     * The int argument is autoboxed, so this setter cannot clear the field back to null.
     */
    public void setAlternateVoiceCallingCode(int alternateVoiceCallingCode) {
        this.alternateVoiceCallingCode = alternateVoiceCallingCode;
    }

    public void setAutorenew(boolean autorenew) {
        this.autorenew = autorenew;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNameservers(List<String> nameservers) {
        this.nameservers = nameservers;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSecurityQuestions(List<SecurityQuestion> securityQuestions) {
        this.securityQuestions = securityQuestions;
    }

    public void setTransferLocked(boolean transferLocked) {
        this.transferLocked = transferLocked;
    }

    public void setWhoisPrivacy(boolean whoisPrivacy) {
        this.whoisPrivacy = whoisPrivacy;
    }

    /**
     * Object.clone copies field values only, so the clone refers to the same nameservers and
     * securityQuestions lists and their elements; changing one of those lists is visible through
     * both objects.
     */
    @Override
    public AccountDefaults clone() throws CloneNotSupportedException {
        return (AccountDefaults) super.clone();
    }

    /**
     * String, Integer and List fields use null-safe equals, so two nulls count as equal; lists are
     * compared element by element in order through List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountDefaults that = (AccountDefaults) o;

        if (accountId != that.accountId) return false;
        if (whoisPrivacy != that.whoisPrivacy) return false;
        if (period != that.period) return false;
        if (id != that.id) return false;
        if (alternateVoiceCallingCode != null ? !alternateVoiceCallingCode.equals(that.alternateVoiceCallingCode)
                : that.alternateVoiceCallingCode != null) return false;
        if (autorenew != that.autorenew) return false;
        if (transferLocked != that.transferLocked) return false;
        if (alternateVoice != null ? !alternateVoice.equals(that.alternateVoice) : that.alternateVoice != null)
            return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (alternateEmail != null ? !alternateEmail.equals(that.alternateEmail) : that.alternateEmail != null)
            return false;
        if (nameservers != null ? !nameservers.equals(that.nameservers) : that.nameservers != null) return false;
        return securityQuestions != null ? securityQuestions.equals(that.securityQuestions) : that.securityQuestions == null;
    }

    /**
     * Combines fields with the 31-multiplier pattern; null references add 0, and a null
     * whoisPrivacy adds 0 just like FALSE, while TRUE adds 1. For example, accountId 2 with
     * whoisPrivacy TRUE gives 31*2+1 = 63 after the second step.
     */
    @Override
    public int hashCode() {
        int result = accountId;
        result = 31 * result + (whoisPrivacy != null && whoisPrivacy ? 1 : 0);
        result = 31 * result + (alternateVoice != null ? alternateVoice.hashCode() : 0);
        result = 31 * result + period;
        result = 31 * result + id;
        result = 31 * result + (alternateVoiceCallingCode != null ? alternateVoiceCallingCode.hashCode() : 0);
        result = 31 * result + (autorenew ? 1 : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (transferLocked ? 1 : 0);
        result = 31 * result + (alternateEmail != null ? alternateEmail.hashCode() : 0);
        result = 31 * result + (nameservers != null ? nameservers.hashCode() : 0);
        result = 31 * result + (securityQuestions != null ? securityQuestions.hashCode() : 0);
        return result;
    }
}
