/*
 * Models one entry of a ticket's timeline as parsed from JSON. A virtual_type string tags the
 * entry and decides which of its text, notes, comments, email or user fields carry content. Prices
 * arrive as strings and are converted to numbers only when read.
 */
package com.torlelin.model.market.timeline;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class TimelineItem {
    /**
     * Known values of virtual_type. WEB_CHAT, DISCUSSION_MESSAGE and EMAIL_MESSAGE get their own
     * branch in Message; all the others fall to its default case.
     */
    public static final String TICKET_LOG = "ticket_log";
    public static final String EMAIL_MESSAGE = "email_message";
    public static final String DISCUSSION_MESSAGE = "discussion_message";
    public static final String WEB_CHAT = "web_chat";
    public static final String EMAIL_CAMPAIGN = "email_campaign";
    public static final String NEGOTIATION = "negotiation";
    public static final String ASSIGNMENT = "assignment";
    public static final String UNKNOWN = "unknown";
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("created")
    @Expose
    private Date created;
    @SerializedName("email")
    @Expose
    private Email email;
    @SerializedName("generated")
    @Expose
    private String generated;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Named with a leading underscore because public is a Java keyword; SerializedName still binds
     * the field to the public key.
     */
    @SerializedName("public")
    @Expose
    private String _public;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("ticket_id")
    @Expose
    private int ticketId;
    @SerializedName("ticket_partner_id")
    @Expose
    private int ticketPartnerId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("system")
    @Expose
    private boolean system;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("virtual_type")
    @Expose
    private String virtualType;
    /**
     * Message reads the sender and receiver fields; fromUser, toUser and user are only exposed
     * through getters.
     */
    @SerializedName("from_user")
    @Expose
    private MessageUser fromUser;
    @SerializedName("to_user")
    @Expose
    private MessageUser toUser;
    @SerializedName("user")
    @Expose
    private MessageUser user;
    @SerializedName("sender")
    @Expose
    private MessageUser sender;
    @SerializedName("receiver")
    @Expose
    private MessageUser receiver;

    public String getComments() {
        return comments;
    }

    public Date getCreated() {
        return created;
    }

    public Email getEmail() {
        return email;
    }

    public MessageUser getFromUser() {
        return fromUser;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Null or empty price text yields 0.0, so this never returns null. For example, "1500" gives
     * 1500.0, while text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    public Double getPrice() {
        return TextUtils.isEmpty(price) ? 0.0 : Double.parseDouble(price);
    }

    public MessageUser getReceiver() {
        return receiver;
    }

    public MessageUser getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public MessageUser getToUser() {
        return toUser;
    }

    public MessageUser getUser() {
        return user;
    }

    public String getVirtualType() {
        return virtualType;
    }

    public boolean isSystem() {
        return system;
    }

}
