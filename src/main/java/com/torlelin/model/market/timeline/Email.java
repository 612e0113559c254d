/*
 * Maps the JSON of an email attached to a timeline entry, binding snake_case keys to fields
 * through SerializedName. Message reads just the body text and the sender from it, the only two
 * values exposed through getters.
 */
package com.torlelin.model.market.timeline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Email {

    /**
     * The element type is left open, so no attachment class constrains the parsed entries.
     */
    @SerializedName("email_attachments")
    @Expose
    private List<?> emailAttachments = null;
    @SerializedName("email_bcc")
    @Expose
    private List<EmailTarget> emailBcc = null;
    @SerializedName("email_cc")
    @Expose
    private List<EmailTarget> emailCc = null;
    @SerializedName("email_from")
    @Expose
    private List<EmailTarget> emailFrom = null;
    @SerializedName("email_reply_to")
    @Expose
    private List<EmailTarget> emailReplyTo = null;
    @SerializedName("email_subject")
    @Expose
    private String emailSubject;
    @SerializedName("email_text")
    @Expose
    private String emailText;
    @SerializedName("email_to")
    @Expose
    private List<EmailTarget> emailTo = null;
    @SerializedName("receiver")
    @Expose
    private MessageUser receiver;
    @SerializedName("sender")
    @Expose
    private MessageUser sender;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ticket_email_id")
    @Expose
    private int ticketEmailId;
    @SerializedName("type")
    @Expose
    private String type;

    public String getEmailText() {
        return emailText;
    }

    public MessageUser getSender() {
        return sender;
    }

    /**
     * One address and display-name pair, the element type of the from, to, cc, bcc and reply-to
     * lists.
     */
    public static class EmailTarget{
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("name")
        @Expose
        private String name;
    }
}
