/*
 * Models a mailbox listing response read by Gson, with paging fields, a fault payload, hosted
 * mailboxes and aliases. The two lists start empty, so the helper methods count and test them
 * without null checks when the keys are absent. Aliases entries can also carry a locally set
 * domain name.
 */
package com.torlelin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DomainEmailsResponse {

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
    /**
     * The class has a no-argument constructor, so when the JSON lacks this key the empty default
     * list stays in place.
     */
    @Expose
    @SerializedName("rsMailboxes")
    private List<RsMailboxes> rsMailboxes = new ArrayList<>();
    @Expose
    @SerializedName("aliases")
    private List<Aliases> aliases = new ArrayList<>();

    public List<Aliases> getAliases() {
        return aliases;
    }

    /**
     * Counts mailboxes and aliases together, so 2 mailboxes and 3 aliases give 5.
     */
    public int getAssociatedAccounts() {
        return rsMailboxes.size() + aliases.size();
    }

    public List<RsMailboxes> getRsMailboxes() {
        return rsMailboxes;
    }

    /**
     * True when either list has at least one entry. An alias-only response still counts as having
     * mailboxes.
     */
    public boolean hasMailboxes() {
        return !rsMailboxes.isEmpty() || !aliases.isEmpty();
    }

    /**
     * Only Gson fills this payload. It has no accessors, so the fault details cannot be read
     * through this class.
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

    public static class Aliases {
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("numberOfMembers")
        private int numberOfMembers;
        private String domain;

        public String getDomain() {
            return domain;
        }

        public String getName() {
            return name;
        }

        public int getNumberOfMembers() {
            return numberOfMembers;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumberOfMembers(int numberOfMembers) {
            this.numberOfMembers = numberOfMembers;
        }
    }

}
