/*
 * Converts one timeline entry into a flat message record. The constructor switches on the entry's
 * virtual type to decide which source fields fill the sender, text, receiver and price, then
 * stamps the type and a formatted creation date. A second constructor builds a message directly
 * from given values.
 */
package com.torlelin.model.market.timeline;

import com.google.gson.annotations.Expose;
import com.torlelin.manager.AppUtils;

public class Message {
    @Expose
    private String status;
    @Expose
    private String message;
    @Expose
    private String senderName;
    @Expose
    private int senderId;
    @Expose
    private String date;
    @Expose
    private String virtualType;
    @Expose
    private String comment;
    @Expose
    private Double price;
    @Expose
    private int receiverId;
    @Expose
    private String receiverName;

    /**
     * The entry's virtual type must not be null, because a Java switch on a null String throws
     * NullPointerException. Chat, discussion and email entries also need their sender objects
     * present.
     */
    public Message(TimelineItem timelineItem) {
        status = timelineItem.getStatus();
        switch (timelineItem.getVirtualType()) {
            case TimelineItem.WEB_CHAT:
                senderName = timelineItem.getSender().getDisplayName();
                message = timelineItem.getComments();
                senderId = timelineItem.getSender().getId();
                // Never null for this and the next two cases, since TimelineItem.getPrice turns
                // missing price text into 0.0.
                price = timelineItem.getPrice();
                break;
            // Discussion messages are the only case that fills receiverId and receiverName; the
            // other cases leave them at 0 and null.
            case TimelineItem.DISCUSSION_MESSAGE:
                senderName = timelineItem.getSender().getDisplayName();
                message = timelineItem.getText();
                senderId = timelineItem.getSender().getId();
                receiverId = timelineItem.getReceiver().getId();
                receiverName = timelineItem.getReceiver().getDisplayName();
                price = timelineItem.getPrice();
                break;
            case TimelineItem.EMAIL_MESSAGE:
                senderName = timelineItem.getEmail().getSender().getDisplayName();
                message = timelineItem.getEmail().getEmailText();
                senderId = timelineItem.getEmail().getSender().getId();
                price = timelineItem.getPrice();
                break;
            // Any other type, such as a ticket log or negotiation entry, takes its notes as the
            // message and its comments as the comment. No sender or price is read, so senderId
            // stays 0 and price stays null.
            default:
                message = timelineItem.getNotes();
                comment = timelineItem.getComments();
                break;
        }
        virtualType = timelineItem.getVirtualType();
        date = AppUtils.formatDateTime(timelineItem.getCreated());
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public Double getPrice() {
        return price;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getStatus() {
        return status;
    }

    public String getVirtualType() {
        return virtualType;
    }

    /**
     * Plain id comparison, so messages from the default branch, whose senderId stays 0, count as
     * sent by id 0.
     */
    public boolean isMessageFrom(int id) {
        return senderId == id;
    }

    /**
     * Leaves status, price, comment and the receiver fields unset.
     */
    public Message(String senderName, String message, int senderId, String date, String virtualType) {
        this.senderName = senderName;
        this.message = message;
        this.senderId = senderId;
        this.date = date;
        this.virtualType = virtualType;
    }

}
