/*
 * Builds an outgoing email payload whose fields Gson maps to JSON keys through SerializedName. One
 * constructor takes only template, body and subject, and it leaves the three recipient lists null
 * until their setters are called. The other constructor copies all six values from a reminder's
 * email queue.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.ticket.Reminder;

import java.util.List;

public class EmailRequest {

    @Expose
    @SerializedName("bcc")
    private List<String> bcc;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("cc")
    private List<String> cc;

    @Expose
    @SerializedName("subject")
    private String subject;

    @Expose
    @SerializedName("template")
    private String template;

    @Expose
    @SerializedName("to")
    private List<String> to;

    public EmailRequest(String template, String body, String subject) {
        this.template = template;
        this.body = body;
        this.subject = subject;
    }

    public List<String> getBcc() {
        return bcc;
    }

    public List<String> getCc() {
        return cc;
    }

    public List<String> getTo() {
        return to;
    }

    public void setBcc(List<String> bcc) {
        this.bcc = bcc;
    }

    public void setCc(List<String> cc) {
        this.cc = cc;
    }

    public void setTo(List<String> to) {
        this.to = to;
    }

    /**
     * Each recipient string from the queue becomes a list through AppUtils.splitToList, so to, cc
     * and bcc are all filled in this one step.
     */
    public EmailRequest(Reminder.EmailQueue emailQueue) {
        this.template = emailQueue.getEmailTemplate();
        this.body = emailQueue.getEmailBody();
        this.subject = emailQueue.getEmailSubject();
        this.to = AppUtils.splitToList(emailQueue.getEmailTo());
        this.bcc = AppUtils.splitToList(emailQueue.getEmailBcc());
        this.cc = AppUtils.splitToList(emailQueue.getEmailCc());
    }
}
