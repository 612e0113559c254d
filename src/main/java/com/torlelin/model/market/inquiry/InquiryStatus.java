/*
 * Turns an inquiry status string and a numeric role into a localized label and a color resource
 * for display. The public getDescription overloads pull status and negotiation state out of a
 * BuyerInquiry, InquiryNoRecursive, Inquiry or Ticket and hand them to the five-argument
 * getDescription. That method switches on the status and returns the first half of a Pair built by
 * one private helper per status. getTextColor runs a matching switch and returns the second half,
 * so for the statuses both switches list, a label and its color come from the same helper.
 * Instances carry only a deserialized status and a local checked flag, and separate helpers
 * recognize and label discussion message types.
 */
package com.torlelin.model.market.inquiry;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.annotations.Expose;
import com.torlelin.R;
import com.torlelin.manager.AppLogger;
import com.torlelin.model.market.ticket.Ticket;

public class InquiryStatus {

    /**
     * Status values as they appear on inquiries and tickets. The switches below match each one
     * exactly and case-sensitively, so a value that differs only in letter case falls to the
     * default branch.
     */
    public static final String AWAITING_PAYMENT = "awaiting_payment";
    public static final String AWAITING_MKT_CONFIRM = "awaiting_mkt_confirm";
    public static final String CLOSED = "closed";
    public static final String NOT_COMPLETED = "not_completed";
    public static final String NEW = "new";
    public static final String OPEN = "open";
    public static final String AWAITING_OFFER = "awaiting_offer";
    public static final String AWAITING_RESPONSE = "awaiting_response";
    public static final String SOLD = "sold";
    public static final String FOLLOWUP = "followup";
    public static final String DELAYED_NEW = "delayed_new";
    public static final String REJECTED = "rejected";
    public static final String REMINDER = "reminder";
    public static final String IGNORED = "ignored";
    /**
     * Uses hyphens, unlike the other values. Besides being a status of its own, it is compared,
     * ignoring case, with the negotiation state when the status is quoted.
     */
    public static final String SELLER_COUNTER_OFFER = "seller-counter-offer";
    public static final String QUOTED = "quoted";
    public static final String OFFER_RECEIVED = "offer_received";
    public static final String SENT_TO_BROKER = "sent_to_broker";
    public static final String TENTATIVELY_SOLD = "tentatively_sold";
    public static final String PENDING_BROKER = "pending_broker";
    public static final String PENDING_TRANSFER = "pending_transfer";

    /**
     * Discussion message types recognized by isDiscussionType and labeled by
     * getDiscussionDescription; they are a separate set from the status values above.
     */
    public static final String DISCUSSION_TYPE_MESSAGE_SENT = "message_sent";
    public static final  String DISCUSSION_TYPE_OLD_MESSAGE = "old_message";
    public static final  String DISCUSSION_TYPE_BROKER_MESSAGE = "broker_message";

    /**
     * Status string received from JSON, the only value getStatusLabel renders.
     */
    @Expose private String status;

    /**
     * Selection flag for the UI, changed only through setChecked; unlike status it carries no
     * Expose annotation, so it is not one of the exposed JSON fields.
     */
    private boolean checked;

    /**
     * Uses role 4, an empty negotiation state and no purchase in progress. A sold status therefore
     * takes the getSoldNull table, which for role 4 is the plain sold label anyway. A null status
     * throws NullPointerException from the String switch.
     */
    public String getStatusLabel(Context context) {
        return getDescription(context, 4, getStatus(), "", false);
    }


    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * This is the only overload that computes purchase progress: true when a sale is pending or a
     * purchase has started, and the inquiry is not yet sold. The flag matters only for
     * awaiting_payment at role 0. For example, a pending sale that is not sold, at role 0 with
     * status awaiting_payment, gives the purchase-started label.
     */
    public static String getDescription(Context context, BuyerInquiry buyerInquiry, int role) {
        boolean isInProgress = (buyerInquiry.isSalePending() || buyerInquiry.isBuyInquiryPurchaseStarted()) && !buyerInquiry.isSold();
        return getDescription(context, role, buyerInquiry.getStatus(), buyerInquiry.getNegotiationState(), isInProgress);
    }

    /**
     * Passes null for purchase progress, so awaiting_payment at role 0 falls through to the plain
     * awaiting-payment label; the Inquiry and Ticket overloads below do the same.
     */
    public static String getDescription(Context context, InquiryNoRecursive inquiry, int role) {
        return getDescription(context, role, inquiry.getStatus(), inquiry.getNegotiationState(), null);
    }

    public static String getDescription(Context context, Inquiry inquiry, int role) {
        return getDescription(context, role, inquiry.getStatus(), inquiry.getNegotiationState(), null);
    }

    public static String getDescription(Context context, Ticket ticket, int role) {
        return getDescription(context, role, ticket.getStatus(), ticket.getNegotiationState(), null);
    }

    /**
     * Each status case takes the first element of its helper's Pair and drops the color. Note the
     * parameter order (role before status), which differs from getTextColor. A null status throws
     * NullPointerException from the String switch.
     */
    public static String getDescription(Context context, int role, String status, String negotiationStatus, Boolean isPurchaseInProgress) {

        switch (status) {
            case DELAYED_NEW:
                return String.valueOf(getDelayedNew(context, role).first);
            case NEW:
                return String.valueOf(getNew(context, role).first);
            case OPEN:
                return String.valueOf(getOpen(context, role).first);
            case CLOSED:
                return String.valueOf(getClosed(context, role).first);
            case NOT_COMPLETED:
                return String.valueOf(getNotCompleted(context, role).first);
            case AWAITING_PAYMENT:
                return String.valueOf(getAwaitingPayment(context, role, isPurchaseInProgress).first);
            case AWAITING_MKT_CONFIRM:
                return String.valueOf(getAwaitingMktConfirm(context, role).first);
            case AWAITING_OFFER:
                return String.valueOf(getAwaitingOffer(context, role).first);
            case AWAITING_RESPONSE:
                return String.valueOf(getAwaitingResponse(context, role).first);
            case SOLD:
                // TextUtils.isEmpty treats null and the empty string alike, so either one selects
                // getSoldNull, whose role 0 label differs from getSold's; roles 1 to 4 read sold
                // in both.
                if (TextUtils.isEmpty(negotiationStatus)) {
                    return String.valueOf(getSoldNull(context, role).first);
                }
                return String.valueOf(getSold(context, role).first);
            case FOLLOWUP:
                return String.valueOf(getFollowUp(context, role).first);
            case REJECTED:
                return String.valueOf(getRejected(context, role).first);
            case REMINDER:
                return String.valueOf(getReminder(context, role).first);
            case IGNORED:
                return String.valueOf(getIgnored(context, role).first);
            case SELLER_COUNTER_OFFER:
                return String.valueOf(getSellerCounterOffer(context, role).first);
            case QUOTED:
                // A quoted status whose negotiation state is seller-counter-offer in any letter
                // case is shown as a counter offer instead. A null negotiation state makes
                // equalsIgnoreCase return false, which gives the quoted label.
                return String.valueOf(((SELLER_COUNTER_OFFER.equalsIgnoreCase(negotiationStatus)) ? getSellerCounterOffer(context, role) : getQuoted(context, role)).first);
            case OFFER_RECEIVED:
                return String.valueOf(getOfferReceived(context, role).first);
            case SENT_TO_BROKER:
                return String.valueOf(getSentToBroker(context, role).first);
            case TENTATIVELY_SOLD:
                return String.valueOf(getTentativelySold(context, role).first);
            case PENDING_BROKER:
                return String.valueOf(getPendingBroker(context, role).first);
            case PENDING_TRANSFER:
                return String.valueOf(getPendingTransfer(context, role).first);
            // A status not listed above is reported through AppLogger and then returned as the
            // same formatted unsupported-status text, so the caller still gets a string.
            default:
                AppLogger.reportError("InquiryStatus", null, context.getString(R.string.unsupported_inquiry_status_1_s, status));
                return context.getString(R.string.unsupported_inquiry_status_1_s, status);
        }
    }

    // Each helper maps a role index (0-4) to a label and its color resource.
    private static Pair<String, Integer> getDelayedNew(Context context, int role) {
        // Same table as getNew, so delayed_new shows exactly as a new inquiry for every role. Any
        // role outside 0 to 4 gets the unknown-status label in error color.
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.new_inquiry_submitted), R.color.info);
            case 1:
                return Pair.create(context.getString(R.string.new_value), R.color.info);
            case 2:
                return Pair.create(context.getString(R.string.brokered_new), R.color.info);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.info);
            case 4:
                return Pair.create(context.getString(R.string.new_value), R.color.info);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Only role 0 depends on purchase progress. Every other role, including ones outside 0 to 4,
     * gets the awaiting-payment label in content color, because the default branch repeats that
     * pair instead of giving an unknown status.
     */
    private static Pair<String, Integer> getAwaitingPayment(Context context, int role, Boolean isPurchaseInProgress) {
        switch (role) {
            case 0:
                // The null check runs before unboxing, so a null flag cannot throw. When the flag
                // is null or false nothing returns here, and control falls through into the case 1
                // to 4 branch. For example, role 0 with false gives awaiting payment in content
                // color, while role 0 with true gives purchase started in error color.
                if (isPurchaseInProgress != null && isPurchaseInProgress) {
                    return Pair.create(context.getString(R.string.purchase_started), R.color.error);
                }
            case 1:
            case 2:
            case 3:
            case 4:
                return Pair.create(context.getString(R.string.awaiting_payment), R.color.content);
            default:
                return Pair.create(context.getString(R.string.awaiting_payment), R.color.content);
        }
    }

    /**
     * Ignores role. This status, pending_transfer and closed each show one label in content color
     * for every role, including out-of-range ones.
     */
    private static Pair<String, Integer> getAwaitingMktConfirm(Context context, int role) {
        return Pair.create(context.getString(R.string.awaiting_mkt_confirm), R.color.content);
    }

    private static Pair<String, Integer> getPendingTransfer(Context context, int role) {
        return Pair.create(context.getString(R.string.pending_transfer), R.color.content);
    }

    private static Pair<String, Integer> getClosed(Context context, int role) {
        return Pair.create(context.getString(R.string.closed), R.color.content);
    }

    /**
     * Role 0 sees the ended label while roles 1 to 4 see not completed; getIgnored gives the same
     * ended label at role 0.
     */
    private static Pair<String, Integer> getNotCompleted(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.ended), R.color.content);
            case 1:
            case 2:
            case 3:
            case 4:
                return Pair.create(context.getString(R.string.not_completed), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Only roles 1 and 4 get the main color, with the open-needs-action label. Role 2 has its own
     * needs-action label but stays in content color.
     */
    private static Pair<String, Integer> getOpen(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.open), R.color.content);
            case 1:
                return Pair.create(context.getString(R.string.open_needs_action), R.color.main);
            case 2:
                return Pair.create(context.getString(R.string.brokered_needs_action), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            case 4:
                return Pair.create(context.getString(R.string.open_needs_action), R.color.main);
            default:
               return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * All five roles use info color; only the fallback for an unknown role uses error color.
     */
    private static Pair<String, Integer> getNew(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.new_inquiry_submitted), R.color.info);
            case 1:
                return Pair.create(context.getString(R.string.new_value), R.color.info);
            case 2:
                return Pair.create(context.getString(R.string.brokered_new), R.color.info);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.info);
            case 4:
                return Pair.create(context.getString(R.string.new_value), R.color.info);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Role 0 reads as open in main color. Roles 1, 2 and 4 share the awaiting-response label, and
     * role 3 gets the brokered label.
     */
    private static Pair<String, Integer> getAwaitingResponse(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.open), R.color.main);
            case 1:
            case 2:
            case 4:
                return Pair.create(context.getString(R.string.awaiting_response), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
                default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * The cases are listed out of order, but each role maps once. Roles 1 and 4 share a label, and
     * role 0 alone gets the offer-requested label in warning color.
     */
    private static Pair<String, Integer> getAwaitingOffer(Context context, int role) {
        switch (role) {
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.awaiting_buyer_s_offer), R.color.content);
            case 0:
                return Pair.create(context.getString(R.string.offer_requested), R.color.warning);
            case 2:
                return Pair.create(context.getString(R.string.broker_is_awaiting_offer), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Reached for sold only when a negotiation state is present. Role 0 gets purchase complete and
     * roles 1 to 4 get sold, all in info color.
     */
    private static Pair<String, Integer> getSold(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.purchase_complete), R.color.info);
            case 1:
            case 2:
            case 3:
            case 4:
                return Pair.create(context.getString(R.string.sold), R.color.info);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Chosen when the negotiation state is null or empty; role 0 then gets the
     * domain-not-available label rather than purchase complete.
     */
    private static Pair<String, Integer> getSoldNull(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.domain_not_available), R.color.info);
            case 1:
            case 2:
            case 3:
            case 4:
                return Pair.create(context.getString(R.string.sold), R.color.info);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Same table as getReminder, so followup and reminder render identically for every role. Role
     * 0 shows open in content color, and the other valid roles use warning color.
     */
    private static Pair<String, Integer> getFollowUp(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.open), R.color.content);
            case 1:
                return Pair.create(context.getString(R.string.reminder), R.color.warning);
            case 4:
                return Pair.create(context.getString(R.string.reminder), R.color.warning);
            case 2:
                return Pair.create(context.getString(R.string.broker_set_reminder), R.color.warning);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.warning);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Matches getFollowUp entry for entry; editing only one of the two makes the reminder and
     * followup statuses render differently.
     */
    private static Pair<String, Integer> getReminder(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.open), R.color.content);
            case 1:
                return Pair.create(context.getString(R.string.reminder), R.color.warning);
            case 4:
                return Pair.create(context.getString(R.string.reminder), R.color.warning);
            case 2:
                return Pair.create(context.getString(R.string.broker_set_reminder), R.color.warning);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.warning);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Roles 0, 1 and 4 share the offer-rejected label, but only role 0 shows it in error color.
     */
    private static Pair<String, Integer> getRejected(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.offer_rejected), R.color.error);
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.offer_rejected), R.color.content);
            case 2:
                return Pair.create(context.getString(R.string.broker_rejected_offer), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Role 3 maps to the not-completed label in warning color rather than the brokered label most
     * other helpers give role 3.
     */
    private static Pair<String, Integer> getIgnored(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.ended), R.color.content);
            case 1:
            case 2:
            case 4:
                return Pair.create(context.getString(R.string.ignored), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.not_completed), R.color.warning);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * There is no case for role 3, so role 3 gets the unknown-status label in error color. This
     * helper is also reached from a quoted status whose negotiation state is a seller counter
     * offer, in both getDescription and getTextColor.
     */
    private static Pair<String, Integer> getSellerCounterOffer(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.counter_received), R.color.main);
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.counter_sent), R.color.content);
            case 2:
                return Pair.create(context.getString(R.string.broker_sent_counter), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * The out-of-range default here uses warning color, where the other helpers' unknown-status
     * defaults use error color.
     */
    private static Pair<String, Integer> getQuoted(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.price_quote_received), R.color.main);
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.price_quote_sent), R.color.content);
            case 2:
                return Pair.create(context.getString(R.string.broker_quoted_price), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.warning);
        }
    }

    /**
     * Role 0 gets the offer-sent label, while roles 1 and 4 get offer received in main color.
     */
    private static Pair<String, Integer> getOfferReceived(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.offer_sent), R.color.content);
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.offer_received), R.color.main);
            case 2:
                return Pair.create(context.getString(R.string.broker_received_offer), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Role 4 gets its own reassigned-from-seller label in main color; roles 1 and 2 share the
     * sent-to-broker label, and role 0 gets assigned-to-broker.
     */
    private static Pair<String, Integer> getSentToBroker(Context context, int role) {
        switch (role) {
            case 1:
            case 2:
                return Pair.create(context.getString(R.string.sent_to_broker), R.color.content);
            case 0:
                return Pair.create(context.getString(R.string.assigned_to_broker), R.color.content);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.content);
            case 4:
                return Pair.create(context.getString(R.string.reassigned_from_seller), R.color.main);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Role 0 gets the check-out-now label in warning color, roles 1 and 4 get sale pending in
     * error color, and roles 2 and 3 share the brokered sale-pending label.
     */
    private static Pair<String, Integer> getTentativelySold(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.check_out_now), R.color.warning);
            case 2:
            case 3:
                return Pair.create(context.getString(R.string.brokered_sale_pending), R.color.content);
            case 1:
            case 4:
                return Pair.create(context.getString(R.string.sale_pending), R.color.error);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * Matches getNew except at role 4, which gets the pending-automated-action label.
     */
    private static Pair<String, Integer> getPendingBroker(Context context, int role) {
        switch (role) {
            case 0:
                return Pair.create(context.getString(R.string.new_inquiry_submitted), R.color.info);
            case 1:
                return Pair.create(context.getString(R.string.new_value), R.color.info);
            case 2:
                return Pair.create(context.getString(R.string.brokered_new), R.color.info);
            case 3:
                return Pair.create(context.getString(R.string.brokered_market_inquiry), R.color.info);
            case 4:
                return Pair.create(context.getString(R.string.pending_automated_action), R.color.info);
            default:
                return Pair.create(context.getString(R.string.unknown_status), R.color.error);
        }
    }

    /**
     * True only for the three discussion type constants; TextUtils.isEmpty rejects null or empty
     * input before any comparison.
     */
    public static boolean isDiscussionType(String type) {
        return !TextUtils.isEmpty(type) && (DISCUSSION_TYPE_BROKER_MESSAGE.equals(type) || DISCUSSION_TYPE_MESSAGE_SENT.equals(type) || DISCUSSION_TYPE_OLD_MESSAGE.equals(type));
    }

    /**
     * Returns a color resource id, not a resolved color value, using the same helper per status as
     * getDescription. Closed, awaiting_mkt_confirm and pending_transfer have no case here. They
     * fall to the default, which returns the same content color their helpers give. Unlisted
     * statuses also get content color, with no error report. A null status throws
     * NullPointerException.
     */
    public static int getTextColor(Context context, String status, String negotiationStatus, int role, Boolean isPurchaseInProgress) {

        switch (status) {
            case DELAYED_NEW:
                return getDelayedNew(context, role).second;
            case NEW:
                return getNew(context, role).second;
            case OPEN:
                return getOpen(context, role).second;
            case NOT_COMPLETED:
                return getNotCompleted(context, role).second;
            case AWAITING_PAYMENT:
                return getAwaitingPayment(context, role, isPurchaseInProgress).second;
            case AWAITING_OFFER:
                return getAwaitingOffer(context, role).second;
            case AWAITING_RESPONSE:
                return getAwaitingResponse(context, role).second;
            case SOLD:
                if (TextUtils.isEmpty(negotiationStatus)) {
                    return getSoldNull(context, role).second;
                }
                return getSold(context, role).second;
            case FOLLOWUP:
                return getFollowUp(context, role).second;
            case REJECTED:
                return getRejected(context, role).second;
            case REMINDER:
                return getReminder(context, role).second;
            case IGNORED:
                return getIgnored(context, role).second;
            case SELLER_COUNTER_OFFER:
                return getSellerCounterOffer(context, role).second;
            case QUOTED:
                // Same counter-offer substitution as in getDescription, so the color matches the
                // label shown for a quoted status.
                return ((SELLER_COUNTER_OFFER.equalsIgnoreCase(negotiationStatus)) ? getSellerCounterOffer(context, role) : getQuoted(context, role)).second;
            case OFFER_RECEIVED:
                return getOfferReceived(context, role).second;
            case SENT_TO_BROKER:
                return getSentToBroker(context, role).second;
            case TENTATIVELY_SOLD:
                return getTentativelySold(context, role).second;
            case PENDING_BROKER:
                return getPendingBroker(context, role).second;
            default:
                return R.color.content;
        }
    }

    /**
     * Unlike getDescription, an unknown type is formatted into the unsupported text without any
     * AppLogger report. A null type throws NullPointerException from the String switch.
     */
    public static String getDiscussionDescription(Context context, String actionChanelId) {
        switch (actionChanelId) {
            case DISCUSSION_TYPE_MESSAGE_SENT:
                return context.getString(R.string.message_sent);
            case DISCUSSION_TYPE_OLD_MESSAGE:
                return context.getString(R.string.old_message);
            case DISCUSSION_TYPE_BROKER_MESSAGE:
                return context.getString(R.string.broker_message);
                default:
                return context.getString(R.string.unsupported_inquiry_status_1_s, actionChanelId);
        }
    }
}
