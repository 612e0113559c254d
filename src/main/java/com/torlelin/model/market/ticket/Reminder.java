/*
 * Models a reminder tied to a ticket and the email it queues, as the nested EmailQueue. An
 * instance comes from one of three paths: Gson mapping the annotated keys, the JsonElement
 * constructor reading a different layout with expiry_date and email keys, or the ReminderCreate
 * constructor. The two constructors fill only a few fields, so on those paths id, targetType,
 * emailQueueId and most others stay at 0 or null. Joda DateTime parses the expiry value before it
 * is stored as a java.util.Date.
 */
package com.torlelin.model.market.ticket;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.model.market.inquiry.ReminderCreate;
import com.torlelin.network.TorlelinApi;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Neither constructor takes zero arguments, so Gson creates instances without running either one.
 * Both the direct mapping and the constructor paths must therefore tolerate the other fields being
 * unset.
 */
public class Reminder {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("target_type")
    @Expose
    private String targetType;
    @SerializedName("ticket")
    @Expose
    private int ticket;
    @SerializedName("ticket_id")
    @Expose
    private String ticketId;
    @SerializedName("partner_id")
    @Expose
    private String partnerId;
    @SerializedName("partner")
    @Expose
    private int partner;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user")
    @Expose
    private int user;
    @SerializedName("email_queue_id")
    @Expose
    private String emailQueueId;
    @SerializedName("reminder_type")
    @Expose
    private String reminderType;
    @SerializedName("expiry_date")
    @Expose
    private Date expiryDate;
    @SerializedName("interrupted")
    @Expose
    private int interrupted;
    @SerializedName("orig_status")
    @Expose
    private String origStatus;
    @SerializedName("created_ts")
    @Expose
    private int createdTs;
    @SerializedName("expiry_date_ts")
    @Expose
    private int expiryDateTs;
    @SerializedName("email_queue")
    @Expose
    private EmailQueue emailQueue;
    /**
     * Typed Object, so Gson stores whichever JSON type is_timed carries.
     */
    @SerializedName("is_timed")
    @Expose
    private Object isTimed;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("updated_ts")
    @Expose
    private int updatedTs;

    /**
     * Reads the JSON directly instead of through field mapping. The element must be an object with
     * an expiry_date string that Joda can parse and an email object. If either key is missing, get
     * returns null and the chained call throws.
     */
    public Reminder(JsonElement jsonElement) {
        // Joda parses the text as an ISO-style date-time. toDate then converts it to a
        // java.util.Date for the field shared with the Gson path.
        expiryDate = new DateTime(jsonElement.getAsJsonObject().get("expiry_date").getAsString()).toDate();
        emailQueue = new EmailQueue(jsonElement.getAsJsonObject().get("email").getAsJsonObject());
    }

    public EmailQueue getEmailQueue() {
        return emailQueue;
    }

    public String getEmailQueueId() {
        return emailQueueId;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getReminderType() {
        return reminderType;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Builds a local reminder from a creation request. Only expiryDate and reminderType are set,
     * so getEmailQueue returns null for this instance.
     */
    public Reminder(ReminderCreate reminderCreate) {
        expiryDate = new DateTime(reminderCreate.getExpiryDate()).toDate();
        reminderType = reminderCreate.getType();
    }

    /**
     * Holds the queued email. Gson fills the metadata keys, while the email_* fields are filled
     * either by Gson or by the JsonObject constructor from differently named keys.
     */
    public static class EmailQueue {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("ticket")
        @Expose
        private int ticket;
        @SerializedName("ticket_id")
        @Expose
        private String ticketId;
        @SerializedName("partner_id")
        @Expose
        private String partnerId;
        @SerializedName("partner")
        @Expose
        private int partner;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user")
        @Expose
        private int user;
        @SerializedName("domain")
        @Expose
        private Object domain;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("origin")
        @Expose
        private String origin;
        @SerializedName("send_after")
        @Expose
        private String sendAfter;
        @SerializedName("send_after_ts")
        @Expose
        private int sendAfterTs;
        @SerializedName("disposition")
        @Expose
        private String disposition;
        @SerializedName("created")
        @Expose
        private Date created;
        @SerializedName("created_ts")
        @Expose
        private int createdTs;

        public String getEmailBcc() {
            return emailBcc;
        }

        public String getEmailCc() {
            return emailCc;
        }

        public String getEmailSubject() {
            return emailSubject;
        }

        public String getEmailTemplate() {
            return emailTemplate;
        }

        public String getEmailBody() {
            return emailBody;
        }

        public String getEmailTo() {
            return emailTo;
        }

        @SerializedName("email_body")
        @Expose
        private String emailBody;

        @SerializedName("email_subject")
        @Expose
        private String emailSubject;

        @SerializedName("email_to")
        @Expose
        private String emailTo;

        @SerializedName("email_cc")
        @Expose
        private String emailCc;

        @SerializedName("email_bcc")
        @Expose
        private String emailBcc;

        @SerializedName("email_template")
        @Expose
        private String emailTemplate;

        /**
         * Maps the body, subject, to, cc, bcc and template keys onto the email_* fields. Every key
         * must be present: a missing scalar key makes get return null and getAsString throw.
         */
        public EmailQueue(JsonObject jsonObject) {
            emailBody = jsonObject.get("body").getAsString();
            emailSubject = jsonObject.get("subject").getAsString();
            // Each address list arrives as a JSON array and is flattened into one comma-separated
            // string. For example, ["a@x", "b@x"] becomes "a@x, b@x", and an empty array becomes
            // "".
            emailTo = TextUtils.join(", ", TorlelinApi.getGson().fromJson(jsonObject.get("to"), List.class));
            emailCc = TextUtils.join(", ", TorlelinApi.getGson().fromJson(jsonObject.get("cc"), List.class));
            emailBcc = TextUtils.join(", ", TorlelinApi.getGson().fromJson(jsonObject.get("bcc"), List.class));
            emailTemplate = jsonObject.get("template").getAsString();
        }
    }
}
