/*
 * Turns a domain-sale transaction state into the texts, colours, buttons and content types shown
 * to the buyer and to the seller. The state string comes in one of two ways: it is passed in
 * directly, or the third constructor derives it from a checkout summary. That derivation reads the
 * checkout, the buyer inquiry and the transaction, and can replace a base state with a synthetic
 * one such as WIRE, PAYMENT_PLAN, ESCROW or BALANCE. getStateInfoGroup then switches on the stored
 * state and builds a fresh buyer/seller pair of SseStateInfo objects. isPayable answers from the
 * same stored state, and setViewer must be called before getStateInfoGroup for the viewer to
 * affect the shortage buttons.
 */
package com.torlelin.model.market.sse;

import android.content.Context;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.checkout.BuyerCheckoutSummary;
import com.torlelin.model.market.checkout.SseCheckoutResponse;
import com.torlelin.model.market.inquiry.BuyerInquiry;

import java.util.ArrayList;
import java.util.List;

public class SseState {
    /**
     * State keys that getStateInfoGroup and isPayable match exactly with String.equals in their
     * switches, so a value that differs only in letter case is not matched.
     */
    public static final String CONTENT_TYPE_EMPTY = "empty";
    public static final String CONTENT_TYPE_TRANSFER_FAILED = "content_type_transfer_failed";
    public static final String CREATED = "created";
    public static final String PAYMENT_PLAN = "payment_plan";
    public static final String PAYMENT_SHORTAGE = "payment_shortage";
    public static final String PAYMENT_DELINQUENT = "payment_delinquent";

    /**
     * The same value is compared, ignoring case, with the transaction's external escrow provider,
     * and it is also returned by getState as a synthetic state.
     */
    public static final String ESCROW = "escrow.com";
    public static final String WIRE = "wire";
    public static final String PAYOUTS = "payouts";
    public static final String SELLER_UNLOCK = "seller_unlock";
    public static final String SELLER_TRANSFER = "seller_transfer";
    public static final String PAYMENT = "payment";
    public static final String TRANSFER_READY = "transfer_ready";
    public static final String TRANSFER_INIT = "transfer_init";
    public static final String TRANSFER_VERIFY = "transfer_verify";
    public static final String TRANSFER_FAIL = "transfer_fail";

    public static final String COMPLETED = "completed";
    public static final String DEFAULTED = "defaulted";
    public static final String CANCELLED = "cancelled";
    public static final String EXPIRED = "expired";
    public static final String DISPUTE = "dispute";
    public static final String PAUSED = "paused";
    public static final String FUNDS_CLEARING = "funds_clearing";
    public static final String FUNDS_SECURED = "funds_secured";
    public static final String PAYMENTS_CURRENT = "payments_current";
    public static final String CRED_UPLOAD = "cred_upload";

    /**
     * BALANCE is never a base state read from the checkout; getState produces it only from PAYOUTS
     * when the transaction still carries a positive balance.
     */
    public static final String UNI_HOLDING = "uni_holding";
    public static final String UNKNOWN = "unknown";
    public static final String BALANCE = "balance";

    /**
     * Action keys stored on each SseContentButton, telling the screen what a tap should do;
     * CONTENT_ACTION_NONE marks a button with no action.
     */
    public static final String CONTENT_ACTION_MANAGE = "content_action_manage";
    public static final String CONTENT_ACTION_REDIRECTTOESCROWCOM = "redirectToEscrowCom";
    public static final String CONTENT_ACTION_CHECKOUT = "checkout";
    public static final String CONTENT_ACTION_RESEND_CHECKOUT_LINK = "resendCheckoutLink";
    public static final String CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE = "acceptPaymentShortage";
    public static final String CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE_BROKERAGE = "acceptPaymentShortageBrokerage";
    public static final String CONTENT_ACTION_CONTACT_SUPPORT = "contactSupport";
    public static final String CONTENT_ACTION_NONE = "none";
    public static final String CONTENT_ACTION_RESTART_TRANSACTION = "restartTransaction";
    public static final String CONTENT_ACTION_CANCEL_TRANSACTION = "cancelTransaction";
    public static final String CONTENT_ACTION_REFRESH_TRANSFER = "refreshTransfer";
    public static final String CONTENT_ACTION_REFRESH_TRANSFER_READY = "content_action_refresh_transfer_ready";
    /**
     * Content-type keys passed as the last SseStateInfo argument, choosing which panel appears
     * under the status text; the seller and buyer sides of one state may use different keys.
     */
    public static final String CONTENT_TYPE_BUY_PAYMENT_SUMMARY = "buyPaymentSummary";
    public static final String CONTENT_TYPE_SELL_PAYMENT_SUMMARY = "sellPaymentSummary";
    public static final String CONTENT_TYPE_TRANSFER_MANAGER = "transferManager";
    public static final String CONTENT_TYPE_ESCROW_DOTCOM = "escrowDotCom";
    public static final String CONTENT_TYPE_NO_CONTENT = "noContent";

    /**
     * Filled only by the four-argument constructor and used only in the PAYMENT_SHORTAGE texts;
     * with the other constructors both are null when that text is formatted.
     */
    private String paymentAmountToDate;
    private String shortageAmount;
    /**
     * The key that getStateInfoGroup and isPayable switch on; a null value would make those
     * switches throw NullPointerException.
     */
    private String state;
    /**
     * Set only by the summary constructor; it is false otherwise, which does not matter there
     * because buyerInquiry is then null and getSseStateInfoBuyer returns before reading it.
     */
    private boolean isBuyItNow;

    /**
     * These three stay null unless the summary constructor is used; getState reads all of them,
     * and getSseStateInfoBuyer treats a null buyerInquiry as a plain payment prompt.
     */
    private BuyerCheckoutSummary summary;
    private SseCheckoutResponse.SseCheckout sseCheckout;
    private BuyerInquiry buyerInquiry;

    /**
     * Source of every localized string; all state cases call getString on it, so it must not be
     * null when getStateInfoGroup runs.
     */
    private Context context;

    /**
     * -1 means no viewer has been set; only 4 and 5 change anything, and only in the
     * PAYMENT_SHORTAGE case.
     */
    private int viewer = -1;
    /**
     * Takes the state as given, with no derivation, so PAYMENT falls back to the generic buyer
     * prompt because buyerInquiry is null.
     */
    public SseState(String state, Context context) {
        this.state = state;
        this.context = context;
    }

    /**
     * Used where a shortage must be shown: the two amount strings are put unchanged into the
     * funds-received line, so they should already be formatted for display.
     */
    public SseState(String state, String paymentAmountToDate, String shortageAmount, Context context) {
        this.state = state;
        this.paymentAmountToDate = paymentAmountToDate;
        this.shortageAmount = shortageAmount;
        this.context = context;
    }

    /**
     * The summary and its buyer inquiry must be non-null, because isBuyItNow is read right away;
     * the checkout and the transaction may be null. The fields are assigned before getState,
     * because getState reads summary, sseCheckout and buyerInquiry; context is not needed there,
     * so setting it last is harmless.
     */
    public SseState(BuyerCheckoutSummary summary, Context context) {
        this.summary = summary;
        this.sseCheckout = summary.getSseCheckout();
        this.buyerInquiry = summary.getBuyerInquiry();
        this.isBuyItNow = buyerInquiry.isBuyItNow();
        // getState also writes the base state into the field while it runs, and this assignment
        // then replaces it with the final derived value.
        this.state = getState();
        this.context = context;
    }

    /**
     * Derives the state in two steps: a base state from the checkout or the inquiry, then
     * overrides from the transaction in a fixed order. The order is WIRE, then PAYMENT_PLAN, then
     * ESCROW, then BALANCE, and the first match wins. Reordering these checks changes which label
     * a transaction gets when several conditions hold at once.
     */
    private String getState() {
        // A checkout's transaction state has priority. Without a checkout, a ready inquiry counts
        // as PAYMENT and any other inquiry uses its own status, for example "sold" or "expired".
        state = sseCheckout != null ?
                sseCheckout.getTransactionState() :
                buyerInquiry.isCheckoutReady() ? PAYMENT : buyerInquiry.getStatus();

        // Without a transaction no override applies, and the base state is returned unchanged.
        SseTransaction transaction = summary.getTransaction();
        if (transaction != null) {
            // Checked before the installment rule, so a PAYMENT transaction with a specified
            // payment method becomes WIRE even if it has several installments. The null check
            // keeps the Boolean from being unboxed when it is absent.
            if (PAYMENT.equalsIgnoreCase(state)) {
                if (transaction.getPaymentMethodSpecified() != null &&
                        transaction.getPaymentMethodSpecified())
                    return WIRE;
            }
            // This applies to any base state that is not finished, so a transaction with 2 or more
            // installments reports PAYMENT_PLAN, while states like COMPLETED are kept. PAYMENT_PLAN has
            // no case of its own in getStateInfoGroup and renders through the default branch.
            if (!isFinished(state) && transaction.getInstallmentCount() > 1)
                return PAYMENT_PLAN;
            // Tested after the installment rule, so a transaction with more than one installment
            // through the escrow provider reports PAYMENT_PLAN rather than ESCROW. The provider
            // match ignores letter case.
            if (!isFinished(state) && ESCROW.equalsIgnoreCase(transaction.getExtEscrowProvider()))
                return ESCROW;
            // Only reached when the earlier rules did not return. Example: base state "payouts",
            // one installment, another provider and a balance of 25.0 gives BALANCE, while a
            // balance of 0.0 keeps PAYOUTS. The same base state with two installments stops
            // earlier, as PAYMENT_PLAN.
            if (PAYOUTS.equalsIgnoreCase(state) &&
                    transaction.getBalance() > 0d) {
                return BALANCE;
            }
        }
        return state;
    }

    /**
     * Uses case-sensitive equals, unlike the case-insensitive checks in getState, and counts the
     * literal "sold" as finished alongside the four terminal constants.
     */
    private static boolean isFinished(String state) {
        return COMPLETED.equals(state) || CANCELLED.equals(state) || DEFAULTED.equals(state)
                || EXPIRED.equals(state) || "sold".equals(state);
    }

    /**
     * Builds both sides for the current state on every call, with new button lists each time, so
     * repeated calls do not add duplicate buttons. Every branch returns a group with the buyer
     * info first and the seller info second, and any unrecognised state reaches the UNKNOWN
     * branch.
     */
    public SseStateInfoGroup getStateInfoGroup() {
        List<SseContentButton> buyerButtons = new ArrayList<>();
        List<SseContentButton> sellerButtons = new ArrayList<>();
        // A switch on a String compares with equals, so matching here is exact and case-sensitive.
        switch (state) {
            // A newly created transaction shows the seller the same awaiting-payment text as
            // PAYMENT, while the buyer is only told to stand by and gets no checkout button.
            case CREATED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.Awaiting_payment_from_the_buyer),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, R.color.content, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_created),
                        context.getString(R.string.please_stand_by_you_will_be_notified_when_this_transaction_is_ready_to_proceed),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Terminal states such as this one, DEFAULTED and EXPIRED use the same string for
            // title and text, give the seller the error colour and give neither side any buttons.
            case CANCELLED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_canceled),
                        context.getString(R.string.transaction_canceled),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_canceled),
                        context.getString(R.string.transaction_canceled),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The only terminal state with different buyer and seller messages; the seller side
            // uses the main colour instead of an error colour.
            case COMPLETED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_complete),
                        context.getString(R.string.the_domain_name_has_been_transferred_to_the_buyer_we_ve_credited_your_market_earnings_with_the_proceeds_from_this_sale),
                        null, R.color.main, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_complete),
                        context.getString(R.string.the_domain_name_has_been_transferred_into_your_torlelin_account_with_one_full_year_registration_visit_the_manage_section_to_access_your_domain_name),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            case DEFAULTED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_defaulted),
                        context.getString(R.string.transaction_defaulted),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_defaulted),
                        context.getString(R.string.transaction_defaulted),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The text asks the user to contact support, but no support button is added, unlike
            // TRANSFER_FAIL.
            case DISPUTE: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_in_dispute),
                        context.getString(R.string.this_transaction_has_been_disputed_please_contact_support),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_in_dispute),
                        context.getString(R.string.this_transaction_has_been_disputed_please_contact_support),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Pause is shown in the warning colour on the seller side and, like the other info
            // states, has no buttons.
            case PAUSED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_paused_for_review),
                        context.getString(R.string.an_administrator_has_paused_this_transaction_please_contact_support_for_further_information),
                        null, R.color.warning, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_paused_for_review),
                        context.getString(R.string.an_administrator_has_paused_this_transaction_please_contact_support_for_further_information),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            case EXPIRED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_expired),
                        context.getString(R.string.transaction_expired),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transaction_expired),
                        context.getString(R.string.transaction_expired),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Each side gets its own support button in its own list. The seller side uses the
            // transfer-failed content type, while the buyer still sees the payment summary.
            case TRANSFER_FAIL: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.contact_customer_support),
                        CONTENT_ACTION_CONTACT_SUPPORT,
                        null));

                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_failed),
                        context.getString(R.string.the_transfer_failed_because_explain_the_reason_please_contact_us_to_restart_this_transaction),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_TRANSFER_FAILED);
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.contact_customer_support),
                        CONTENT_ACTION_CONTACT_SUPPORT,
                        null));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_failed),
                        context.getString(R.string.the_transfer_failed_because_explain_the_reason_please_contact_us_to_restart_this_transaction),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Both sides get a button with the same label but different actions: the buyer's opens
            // checkout and the seller's does nothing.
            case PAYMENTS_CURRENT: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.view_plans_details),
                        CONTENT_ACTION_NONE,
                        null));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_plan_in_progress),
                        context.getString(R.string.this_transaction_is_set_up_with_a_payment_plan_and_is_in_good_standing),
                        null, null, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.view_plans_details),
                        CONTENT_ACTION_CHECKOUT,
                        null));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_plan_in_progress),
                        context.getString(R.string.this_transaction_is_set_up_with_a_payment_plan_and_is_in_good_standing),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The seller chooses between restarting and cancelling, with cancel in the error
            // colour. The buyer can only contact support, and here the buyer side also gets the
            // error colour.
            case PAYMENT_DELINQUENT: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.restart_transaction),
                        CONTENT_ACTION_RESTART_TRANSACTION,
                        null));
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.cancel_transaction),
                        CONTENT_ACTION_CANCEL_TRANSACTION,
                        R.color.error));

                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_not_received),
                        context.getString(R.string.the_buyer_failed_to_submit_payment_what_would_you_like_to_do),
                        null, R.color.error, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.contact_us_to_restart_this_transaction),
                        CONTENT_ACTION_CONTACT_SUPPORT,
                        null));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_not_received),
                        context.getString(R.string.you_have_failed_to_submit_payment),
                        null, R.color.error, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // These three states render the same in-progress screen. The seller's refresh button
            // uses the TRANSFER_READY refresh action, and no transfer panel is shown.
            case UNI_HOLDING:
            case TRANSFER_VERIFY:
            case TRANSFER_INIT: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.refresh_transfer),
                        CONTENT_ACTION_REFRESH_TRANSFER_READY,
                        null));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_in_progress),
                        context.getString(R.string.the_transfer_has_been_started_successfully_depending_on_the_current_registrar_this_could_take_5_days),
                        null, R.color.info, null, sellerButtons, CONTENT_TYPE_NO_CONTENT);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_in_progress),
                        context.getString(R.string.the_transfer_has_been_started_successfully_depending_on_the_current_registrar_this_could_take_5_days),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Uses the same refresh action as the in-progress group, but with starting-transfer
            // texts for the seller and a different title for the buyer.
            case TRANSFER_READY: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.refresh_transfer),
                        CONTENT_ACTION_REFRESH_TRANSFER_READY,
                        null));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.starting_domain_transfer),
                        context.getString(R.string.please_stand_by_this_should_only_take_a_few_moments),
                        null, R.color.main, null, sellerButtons, CONTENT_TYPE_NO_CONTENT);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.initiating_domain_transfer),
                        context.getString(R.string.please_stand_by_this_should_only_take_a_few_moments),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Uses the plain refresh action, unlike the transfer-ready states. The seller sees the
            // transfer manager in order to submit the authorization code.
            case SELLER_TRANSFER: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.refresh_transfer),
                        CONTENT_ACTION_REFRESH_TRANSFER,
                        null));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.submit_authorization_code),
                        context.getString(R.string.please_submit_the_authorization_epp_code_to_prepare_for_transfer_into_torlelin),
                        null, R.color.warning, null, sellerButtons, CONTENT_TYPE_TRANSFER_MANAGER);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.asking_the_seller_to_prepare_the_domain_transfer),
                        context.getString(R.string.your_transaction_is_funded_we_are_coordinating_with_the_seller_the_items_necessary_to_transfer_the_domain_to_you),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The seller already sees the transfer manager while the funds clear, but with no
            // warning colour, unlike FUNDS_SECURED.
            case FUNDS_CLEARING: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_the_domain_to_torlelin),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, null, null, sellerButtons, CONTENT_TYPE_TRANSFER_MANAGER);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.your_payment_is_being_processed),
                        context.getString(R.string.once_we_have_processed_your_payment_we_ll_send_you_an_email_and_then_a_domain_transfer_will_be_started_on_your_behalf),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Same buyer text as FUNDS_CLEARING; only the seller's text and warning colour differ,
            // prompting transfer preparation now that funds are secured.
            case FUNDS_SECURED: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_the_domain_to_torlelin),
                        context.getString(R.string.the_buyer_has_funded_the_transaction_please_prepare_the_domain_name_for_transfer_into_torlelin),
                        null, R.color.warning, null, sellerButtons, CONTENT_TYPE_TRANSFER_MANAGER);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.your_payment_is_being_processed),
                        context.getString(R.string.once_we_have_processed_your_payment_we_ll_send_you_an_email_and_then_a_domain_transfer_will_be_started_on_your_behalf),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Only this case builds the buyer side through getSseStateInfoBuyer, whose checkout
            // button and wording depend on the inquiry's buy-it-now flag and quoted price.
            case PAYMENT: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.Awaiting_payment_from_the_buyer),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, R.color.content, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = getSseStateInfoBuyer();
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Reached only when the transaction has no positive balance, or when there is no
            // transaction at all; otherwise getState turns PAYOUTS into BALANCE.
            case PAYOUTS: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.crediting_earnings_and_completing_sale),
                        context.getString(R.string.we_are_crediting_your_earnings_for_this_sale),
                        null, R.color.info, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_completed),
                        context.getString(R.string.we_have_successfully_transferred_the_domain_name_to_your_account),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Same shape as SELLER_TRANSFER: the seller is asked to unlock the domain, and the
            // buyer sees the same coordination message.
            case SELLER_UNLOCK: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.refresh_transfer),
                        CONTENT_ACTION_REFRESH_TRANSFER,
                        null));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.unlock_domain_name),
                        context.getString(R.string.please_unlock_the_domain_name_to_prepare_for_transfer_into_torlelin),
                        null, R.color.warning, null, sellerButtons, CONTENT_TYPE_TRANSFER_MANAGER);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.asking_the_seller_to_prepare_the_domain_transfer),
                        context.getString(R.string.your_transaction_is_funded_we_are_coordinating_with_the_seller_the_items_necessary_to_transfer_the_domain_to_you),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Built in the reverse order of the other cases, buyer first, but still returned
            // buyer-first. The seller is told earnings are being credited.
            case BALANCE: {
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.your_payments_are_current),
                        context.getString(R.string.your_payments_are_current_for_this_transaction),
                        null, R.color.main, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.credit_earnings),
                        context.getString(R.string.we_are_crediting_your_earnings_for_this_sale),
                        null, R.color.content, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Reached only through getState's WIRE rule. The buyer gets a check-out-again button
            // and a third line explaining how to switch payment method.
            case WIRE: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.Awaiting_payment_from_the_buyer),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, R.color.content, null, sellerButtons, CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.check_out_again),
                        CONTENT_ACTION_CHECKOUT,
                        R.color.main));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.please_complete_checkout),
                        context.getString(R.string.you_selected_payment_by_wire_transfer_once_the_funds_are_received_a_transfer_will_be_started),
                        context.getString(R.string.to_use_a_different_method_of_payment_please_checkout_again),
                        R.color.main, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Both sides use the escrow content type, so the provider's own panel replaces the
            // payment summary for buyer and seller alike.
            case ESCROW: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.Awaiting_payment_from_the_buyer),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, R.color.content, null, sellerButtons, CONTENT_TYPE_ESCROW_DOTCOM);
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_on_escrow),
                        context.getString(R.string.please_complete_checkout),
                        null, R.color.error, null, buyerButtons, CONTENT_TYPE_ESCROW_DOTCOM);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The seller can always re-request the full amount through a resent checkout link; the
            // other buttons depend on viewer.
            case PAYMENT_SHORTAGE: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.request_full_amount),
                        CONTENT_ACTION_RESEND_CHECKOUT_LINK,
                        null));
                // viewers 4 and 5 may also absorb the shortage from the commission
                boolean isBrokerage = viewer == 4 || viewer == 5;
                // One accept-shortage action with two possible labels: viewers 4 and 5 see it as
                // absorbing the shortage from seller earnings, and all other viewers, including
                // the default -1, see it as accepting the amount paid.
                sellerButtons.add(new SseContentButton(
                        isBrokerage ? context.getString(R.string.absorb_from_seller_earnings) : context.getString(R.string.accept_amount_paid),
                        CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE,
                        R.color.error));
                // Only brokerage viewers get a third button with its own action, so with viewer 4
                // the seller has three buttons and with viewer -1 only two.
                if (isBrokerage)
                    sellerButtons.add(new SseContentButton(
                            context.getString(R.string.absorb_from_commission),
                            CONTENT_ACTION_ACCEPT_PAYMENT_SHORTAGE_BROKERAGE,
                            R.color.error));

                // The amount strings fill the two positional placeholders of the funds-received
                // line in order: amount paid so far, then shortage.
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_shortage),
                        context.getString(R.string.the_buyer_s_payment_was_less_than_the_amount_due_what_would_you_like_to_do),
                        context.getString(R.string.funds_received_1_s_shortage_2_s,
                                paymentAmountToDate,
                                shortageAmount),
                        R.color.error, null, sellerButtons,
                        CONTENT_TYPE_SELL_PAYMENT_SUMMARY);

                // The buyer's remedy is to open checkout again to pay the difference; both sides
                // see the same funds-received line.
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.pay_remainder),
                        CONTENT_ACTION_CHECKOUT,
                        null));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.payment_shortage),
                        context.getString(R.string.the_payment_we_received_was_less_than_the_amount_due),
                        context.getString(R.string.funds_received_1_s_shortage_2_s,
                                paymentAmountToDate,
                                shortageAmount),
                        R.color.error, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // Same buyer text as the funds states; the seller sees the transfer manager with no
            // warning colour.
            case CRED_UPLOAD: {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.transfer_the_domain_to_torlelin),
                        context.getString(R.string.once_the_buyers_funds_are_received_and_cleared_a_transfer_will_be_started),
                        null, null, null, sellerButtons, CONTENT_TYPE_TRANSFER_MANAGER);

                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.your_payment_is_being_processed),
                        context.getString(R.string.once_we_have_processed_your_payment_we_ll_send_you_an_email_and_then_a_domain_transfer_will_be_started_on_your_behalf),
                        null, null, null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // A literal key with no constant. The seller gets a title only, and the buyer gets a
            // title plus a button leading to domain management.
            case "sold": {
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        context.getString(R.string.sold),
                        null, null, R.color.main, null, sellerButtons,
                        CONTENT_TYPE_SELL_PAYMENT_SUMMARY);
                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.manage_domain),
                        CONTENT_ACTION_MANAGE,
                        R.color.main));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        context.getString(R.string.your_purchase_is_complete),
                        null, null, R.color.main, null, buyerButtons,
                        CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
            // The default label comes before case UNKNOWN, so every unlisted state, including
            // PAYMENT_PLAN and the content-type keys, runs the UNKNOWN block. Both sides then get
            // empty texts, the warning colour and a support button.
            default:
            case UNKNOWN: {
                sellerButtons.add(new SseContentButton(
                        context.getString(R.string.contact_us_to_restart_this_transaction),
                        CONTENT_ACTION_CONTACT_SUPPORT,
                        R.color.warning));
                SseStateInfo sellerStateInfo = new SseStateInfo(
                        "", "",
                        null, R.color.warning, null,
                        sellerButtons, CONTENT_TYPE_NO_CONTENT);

                buyerButtons.add(new SseContentButton(
                        context.getString(R.string.contact_us_to_restart_this_transaction),
                        CONTENT_ACTION_CONTACT_SUPPORT,
                        R.color.warning));
                SseStateInfo buyerStateInfo = new SseStateInfo(
                        "", "",
                        null, R.color.warning, null,
                        buyerButtons, CONTENT_TYPE_NO_CONTENT);
                return new SseStateInfoGroup(buyerStateInfo, sellerStateInfo);
            }
        }
    }

    /**
     * Builds the buyer side for PAYMENT from the inquiry. Without an inquiry it returns a generic
     * prompt with no buttons; for buy-it-now inquiries it delegates; otherwise it shows a single
     * checkout button.
     */
    private SseStateInfo getSseStateInfoBuyer() {
        if (buyerInquiry == null)
            return new SseStateInfo(
                    context.getString(R.string.awaiting_for_your_payment),
                    context.getString(R.string.please_complete_checkout),
                    null, R.color.main, null, new ArrayList<>(), CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
        List<SseContentButton> buyerButtons = new ArrayList<>();
        // isBuyItNow was copied from this same inquiry in the constructor, so
        // getBuyerSelfCheckoutSse always starts in its buy-it-now branch when called from here.
        if (isBuyItNow) {
            return getBuyerSelfCheckoutSse(buyerInquiry);
        }
        // With a quoted price of 1200.0 the label is the buy-now-for string with that amount in
        // AppUtils' US currency format; with no quote it is the plain buy-now string.
        String buttonTitle = buyerInquiry.getQuoted() != null ?
                context.getString(R.string.buy_now_for,
                        AppUtils.getUsCurrencyFormat().format(buyerInquiry.getQuoted())) :
                context.getString(R.string.buy_now);

        buyerButtons.add(new SseContentButton(buttonTitle, CONTENT_ACTION_CHECKOUT, R.color.main));

        return new SseStateInfo(
                context.getString(R.string.awaiting_for_your_payment),
                context.getString(R.string.please_complete_checkout),
                null, R.color.main,
                null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
    }

    /**
     * Chooses a price and a pair of texts from the inquiry, then returns one checkout button
     * labelled with that price.
     */
    private SseStateInfo getBuyerSelfCheckoutSse(BuyerInquiry currentInquiry) {
        List<SseContentButton> buyerButtons = new ArrayList<>();
        String buyerTitle;
        String buyerText;
        Double amount;
        // A buy-it-now inquiry prefers the quoted price over the listing's buy-now price: a quote
        // of 1200.0 wins over a price of 1500.0, and with no quote the 1500.0 is used.
        if (currentInquiry.isBuyItNow()) {
            amount = currentInquiry.getQuoted() != null ?
                    currentInquiry.getQuoted() :
                    currentInquiry.getBuyNowPrice();
            // A discounted buy-it-now reuses the take-advantage text from the quoted branch, but
            // with its own title.
            if (currentInquiry.isBinDiscounted()) {
                buyerTitle = context.getString(R.string.the_seller_has_quoted_a_discounted_price);
                buyerText = context.getString(R.string.proceed_to_checkout_now_to_take_advantage_of_this_price);
            } else {
                buyerTitle = context.getString(R.string.the_seller_has_listed_this_domain_for_immediate_sale);
                buyerText = context.getString(R.string.you_may_check_out_at_the_listed_price);
            }
        } else {
            // Outside buy-it-now only the quote is used, so amount comes from getQuoted here.
            amount = currentInquiry.getQuoted();
            buyerTitle = context.getString(R.string.the_seller_has_quoted_a_price);
            buyerText = context.getString(R.string.proceed_to_checkout_now_to_take_advantage_of_this_price);

        }

        // The formatted amount fills the buy-now-for label, and the checkout action uses the main
        // colour, as in getSseStateInfoBuyer.
        buyerButtons.add(new SseContentButton(
                context.getString(R.string.buy_now_for,
                        AppUtils.getUsCurrencyFormat().format(amount)),
                CONTENT_ACTION_CHECKOUT,
                R.color.main));
        return new SseStateInfo(
                buyerTitle,
                buyerText,
                null, R.color.main,
                null, buyerButtons, CONTENT_TYPE_BUY_PAYMENT_SUMMARY);
    }

    /**
     * Answers from the stored state, which may be derived, so the synthetic states WIRE, ESCROW,
     * PAYMENT_PLAN and BALANCE all return false. For example, a raw PAYMENT whose transaction
     * specifies a payment method becomes WIRE and is not payable.
     */
    public boolean isPayable() {
        switch (state) {
            case PAYMENT:
            case FUNDS_CLEARING:
            case CRED_UPLOAD:
            case PAYMENT_DELINQUENT:
            case PAYMENT_SHORTAGE:
            case CREATED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only affects the PAYMENT_SHORTAGE buttons and is read when getStateInfoGroup builds them, so
     * it must be set before that call; a later call changes only groups built afterwards.
     */
    public void setViewer(int viewer) {
        this.viewer = viewer;
    }
}
