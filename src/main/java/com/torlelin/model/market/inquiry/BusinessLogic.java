/*
 * Wraps the list of action names the server allows for an inquiry, with constants for the known
 * names. It answers membership questions against that list.
 */
package com.torlelin.model.market.inquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessLogic {

    /**
     * Each constant is a value that may appear in available_actions.
     */
    public static final String ACCEPT_OFFER = "accept_offer";

    public static final String TAKE = "take";

    public static final String LOG = "log";

    public static final String SCHEDULE_RESPONSE = "schedule_response";

    public static final String ASK_LAWYER = "ask_lawyer";

    public static final String RESPONSE = "response";

    public static final String CONTACT_OWNER = "contact_owner";

    public static final String CONTACT_SUPPORT = "contact_support";

    public static final String REMINDER = "reminder";

    public static final String FLAG = "flag";

    public static final String SALE_DELETE = "sale_delete";

    public static final String SET_STATUS = "set_status";

    public static final String CANCEL_TRANSACTION = "cancel_transaction";

    public static final String END_NEGOTIATION = "end_negotiation";

    public static final String CLOSE_DISCUSSION = "close_discussion";

    public static final String MAKE_CONFIDENTIAL = "make_confidential";

    @SerializedName("available_actions")
    @Expose
    private List<String> availableActions;

    public List<String> getAvailableActions() {
        return availableActions;
    }

    /**
     * Exact, case-sensitive match through List.contains, so pass one of the constants above.
     */
    public boolean isAbleToPerform(String action){
        return availableActions.contains(action);
    }

    /**
     * Example: [take, response] gives true because accept_offer is absent. [accept_offer, take]
     * gives false because end_negotiation and response are missing. [accept_offer,
     * end_negotiation, take, response] gives true through the first clause.
     */
    public boolean isAvailableForDomainOwnerWhenBrokered(){
        //end negotiation, take and response available, or no accept offer
        return  (availableActions
                .contains(END_NEGOTIATION) &&
                availableActions.contains(TAKE) &&
                availableActions.contains(RESPONSE)) ||
                !availableActions.contains(ACCEPT_OFFER);
    }
}
