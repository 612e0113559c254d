/*
 * Describes the current user's relation to a ticket through four boolean JSON flags, and defines
 * six int role codes.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Viewer {

    /**
     * The role codes run from 0 to 5 in declaration order. They are plain ints, and none of the
     * boolean fields below refers to them.
     */
    public static final int BUYER = 0;

    public static final int SELLER = 1;

    public static final int BROKERED = 2;

    public static final int CONFIDENTIAL = 3;

    public static final int BROKER = 4;

    public static final int MANAGER = 5;

    /**
     * Primitive booleans, so a key absent from the JSON leaves the flag false.
     */
    @Expose
    @SerializedName("is_domain_owner")
    private boolean isDomainOwner;
    @Expose
    @SerializedName("can_own_ticket")
    private boolean canOwnTicket;
    @Expose
    @SerializedName("is_broker_admin")
    private boolean isBrokerAdmin;
    @Expose
    @SerializedName("is_ticket_owner")
    private boolean isTicketOwner;

    public boolean isBrokerAdmin() {
        return isBrokerAdmin;
    }

    public boolean isDomainOwner() {
        return isDomainOwner;
    }

    public boolean isTicketOwner() {
        return isTicketOwner;
    }
}
