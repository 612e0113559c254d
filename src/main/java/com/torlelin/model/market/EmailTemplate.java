/*
 * Holds one reply email template as Gson maps it from the server, plus a local checked flag for
 * selection in lists. Its key is resolved by template(), which hasFirm and isFirm compare against
 * the sell-inquiry response modes to tell whether a template carries a firm price option. The
 * nested Defaults groups templates into general, cordiality and custom lists that callers fill one
 * template at a time.
 */
package com.torlelin.model.market;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.torlelin.model.market.inquiry.SellInquiryResponseMode;
import java.util.ArrayList;
import java.util.List;

public class EmailTemplate {

    @Expose
    @SerializedName("can_partner_customize")
    private boolean canPartnerCustomize;

    @Expose
    @SerializedName("can_user_customize")
    private boolean canUserCustomize;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("edited")
    private boolean edited;

    @Expose
    @SerializedName("email_body")
    private String emailBody;

    @Expose
    @SerializedName("email_subject")
    private String emailSubject;

    @Expose
    @SerializedName("email_template")
    private String emailTemplate;

    @Expose
    @SerializedName("is_dns_only_feature")
    private boolean isDnsOnlyFeature;

    @Expose
    @SerializedName("is_replyable")
    private boolean isReplyable;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("section")
    private String section;

    @Expose
    @SerializedName("title")
    private String title;

    private boolean checked;

    public EmailTemplate(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public String getName() {
        return name;
    }

    public String getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True for the quote, hard-limit quote and counter-offer modes; template() never returns null,
     * so the switch does not throw on a missing key.
     */
    public boolean hasFirm() {
        switch (template()) {
            case SellInquiryResponseMode.EMAIL_QUOTE:
            case SellInquiryResponseMode.EMAIL_QUOTE_HARDLIMIT:
            case SellInquiryResponseMode.EMAIL_COMP_COUNTER_OFFER:
                return true;
            default:
                return false;
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Only the hard-limit quote mode counts as firm, so a template with emailTemplate null and
     * name equal to EMAIL_QUOTE gives hasFirm true and isFirm false.
     */
    public boolean isFirm() {
        return template().equals(SellInquiryResponseMode.EMAIL_QUOTE_HARDLIMIT);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prefers the server's email_template value, falls back to the name, and returns an empty
     * string when both are null, which matches no mode.
     */
    public String template() {

        if (emailTemplate != null) {
            return emailTemplate;
        }

        if (name != null) {
            return name;
        }

        return "";
    }

    /**
     * Each add appends in call order, and the getters hand back the live lists, so changes made to
     * a returned list reach the holder.
     */
    public  static class Defaults {

        private List<EmailTemplate> general;
        private List<EmailTemplate> cordiality;
        private List<EmailTemplate> custom;

        public Defaults() {
            general = new ArrayList<>();
            cordiality = new ArrayList<>();
            custom = new ArrayList<>();
        }

        public void addCordiality(EmailTemplate emailTemplate) {
            cordiality.add(emailTemplate);
        }

        public void addCustom(EmailTemplate emailTemplate) {
            custom.add(emailTemplate);
        }

        public void addGeneral(EmailTemplate emailTemplate) {
            general.add(emailTemplate);
        }

        public List<EmailTemplate> getCordiality() {
            return cordiality;
        }

        public List<EmailTemplate> getCustom() {
            return custom == null ? new ArrayList<>() : custom;
        }

        public List<EmailTemplate> getGeneral() {
            return general;
        }
    }

}
