/*
 * Models a mailbox-only listing response read by Gson, with paging fields, a fault payload and the
 * hosted mailbox list. Only the mailbox list is readable from outside. hasMailboxes checks it
 * safely even when the response leaves it out.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainMailboxesResponse {
    @Expose
    @SerializedName("payload")
    private Payload payload;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("offset")
    private int offset;
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("rsMailboxes")
    private List<RsMailboxes> rsMailboxes;

    /**
     * May return null, so callers that iterate the list should check hasMailboxes first.
     */
    public List<RsMailboxes> getRsMailboxes() {
        return rsMailboxes;
    }

    /**
     * rsMailboxes has no default, so this returns false when the response omits the
     * list or sends null. DomainEmailsResponse defaults its lists to empty instead.
     */
    public boolean hasMailboxes() {
        return rsMailboxes != null && !rsMailboxes.isEmpty();
    }

    /**
     * Only Gson fills this payload. It has no accessors, so the fault code and message cannot be
     * read through this class.
     */
    public static class Payload {

        @Expose
        @SerializedName("itemNotFoundFault")
        private ItemNotFoundFault itemNotFoundFault;

        public static class ItemNotFoundFault {

            @Expose
            @SerializedName("code")
            private int code;
            @Expose
            @SerializedName("message")
            private String message;
            @Expose
            @SerializedName("details")
            private String details;
            @Expose
            @SerializedName("resourceType")
            private String resourceType;

        }
    }
}
