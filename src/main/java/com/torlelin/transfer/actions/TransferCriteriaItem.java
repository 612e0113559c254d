/*
 * Turns one CriteriaDetail into a display summary and a tap target. getSummary formats the
 * quantity as a plural name count and passes it, with the detail's entity, to buildMessage.
 * buildMessage picks a resource by criteria code and by whether an entity is present, then fills
 * it through SpanFormatter so the inserted values keep their spans. openDetails serialises the
 * detail to JSON with the API's Gson and opens one of three screens, chosen by type, criteria and
 * direction.
 */
package com.torlelin.transfer.actions;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.CriteriaDetail;
import com.torlelin.network.TorlelinApi;
import com.torlelin.view.custom.SpanFormatter;
import com.torlelin.viewmodel.ApiViewModel;

public class TransferCriteriaItem extends ApiViewModel {

    private Context context;
    private CriteriaDetail criteriaDetail;
    private int jobId;

    public TransferCriteriaItem(Context context, CriteriaDetail criteriaDetail, int jobId) {
        this.context = context;
        this.criteriaDetail = criteriaDetail;
        this.jobId = jobId;

        // A non-zero job id on the detail overrides the argument: passing 7 with a detail id of 42
        // stores 42, while a detail id of 0 keeps 7.
        if (criteriaDetail.getTransferJobId() != 0) {
            this.jobId = criteriaDetail.getTransferJobId();
        }
    }

    /**
     * Picks the plural form of resId for qty and inserts a single span, the formatted name count.
     */
    private CharSequence formatSingle(int qty, SpannableString spannableString, int resId) {
        String target = context.getResources().getQuantityString(resId, qty);
        return SpanFormatter.format(target, spannableString);
    }

    /**
     * Like formatSingle, but the plural string takes two spans: the count first and the entity
     * second.
     */
    private CharSequence formatWithEntity(int qty, SpannableString spannableSubject, SpannableString spannableObject, int res) {
        String target = context.getResources().getQuantityString(res, qty);
        return SpanFormatter.format(target, spannableSubject, spannableObject);
    }

    private CharSequence buildMessage(int qty, String domainNumber, String entity) {
        // Both flags compare case-insensitively, and a null or empty direction counts as not
        // incoming.
        boolean pendingTransfer = "account_transfer".equalsIgnoreCase(criteriaDetail.getType())
                && "submitted".equalsIgnoreCase(criteriaDetail.getCriteria());

        boolean incomingNameRequiresApproval = !TextUtils.isEmpty(criteriaDetail.getDirection()) && "in".equalsIgnoreCase(criteriaDetail.getDirection());
        // An incoming submitted account transfer returns early with a plain string resource, using
        // the sent_by variant when an entity is present.
        if (pendingTransfer && incomingNameRequiresApproval) {
            if (TextUtils.isEmpty(entity)) {
                return context.getString(R.string.you_need_to_approve_or_reject, domainNumber);
            } else {
                return context.getString(R.string.you_need_to_approve_or_reject_sent_by, domainNumber, entity);
            }
        }

        // Both values become spannables once and are shared by every case below; entity may be
        // empty here, since foa_later uses it in both branches.
        SpannableString quantity = AppUtils.toSpannable(context, domainNumber);
        SpannableString spannableEntity = AppUtils.toSpannable(context, entity);
        // Without an entity, each code uses its single-span plural, except foa_later, which still
        // uses the two-span resource; submitted is not listed here, so it falls to default.
        if (TextUtils.isEmpty(entity)) {
            // getCriteria() must be non-null here, since a switch on a null String throws a
            // NullPointerException.
            switch (criteriaDetail.getCriteria()) {
                // Example: qty 1 with criteria no_foa selects the quantity-1 form of
                // numberOfMissingAFormOfAuthorizationFOA and inserts the formatted count for 1.
                case "no_foa": return formatSingle(qty, quantity, R.plurals.numberOfMissingAFormOfAuthorizationFOA);
                case "foa_expired": return formatSingle(qty, quantity, R.plurals.numberOfFoaExpired);
                case "foa_declined": return formatSingle(qty,quantity, R.plurals.numberOfFoaDeclined);
                case "release_ready": return formatSingle(qty, quantity, R.plurals.numberOfReleaseReady);
                case "tld_not_supported": return formatSingle(qty, quantity, R.plurals.numberOfUnsupportedTld);
                case "cancelled": return formatSingle(qty, quantity, R.plurals.numberOfDomainCancelled);
                case "domain_invalid": return formatSingle(qty, quantity, R.plurals.numberOfDomainInvalid);
                case "too_young": return formatSingle(qty, quantity, R.plurals.numberOfRegisteredTooRecentlyToTransfer);
                case "registrant_not_found": return formatSingle(qty, quantity, R.plurals.numberOfRegistrarNotFound);
                case "domain_exists": return formatSingle(qty, quantity, R.plurals.numberOfDomainExists);
                // pending_transfer uses a two-span plural whose second value is the five_days
                // string, the same in both branches.
                case "pending_transfer": {
                    SpannableString spannableDays = AppUtils.toSpannable(context, context.getString(R.string.five_days));
                    String forTransfer = context.getResources().getQuantityString(R.plurals.numberOfAlreadyPendingTransferInitialized, qty);
                    return SpanFormatter.format(forTransfer, quantity, spannableDays);
                }
                case "transfer_locked": return formatSingle(qty, quantity, R.plurals.numberOfTransferLocked);
                case "invalid_auth": return formatSingle(qty, quantity, R.plurals.numberOfInvalidAuth);
                case "domain_unregistered": return formatSingle(qty, quantity, R.plurals.numberOfDomainUnregistered);
                case "completed": return formatSingle(qty, quantity, R.plurals.numberOfCompleted);
                case "already_pending_transfer": return formatSingle(qty, quantity, R.plurals.numberOfAlreadyPendingTransfer);
                case "no_auth": return formatSingle(qty, quantity, R.plurals.numberOfNoAuth);
                case "registrar_rejected": return formatSingle(qty,quantity, R.plurals.numberOfRegistrarRejected);
                case "foa_later": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.foa_later_item);
                case "transfer_ready": return formatSingle(qty, quantity, R.plurals.numberOfNamesToTransfer);
                // An unknown code is shown as the raw criteria string.
                default: return criteriaDetail.getCriteria();
            }
        } else {
            // With an entity, codes that name a counterparty switch to their Entity resources,
            // while codes such as tld_not_supported, cancelled, domain_invalid and completed reuse
            // the single-span text and ignore the entity.
            switch (criteriaDetail.getCriteria()) {
                case "no_foa": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfMissingAFormOfAuthorizationFOAEntity);
                case "foa_expired": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfFoaExpiredEntity);
                case "foa_declined": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfFoaDeclinedEntity);
                case "release_ready": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfReleaseReadyEntity);
                case "tld_not_supported": return formatSingle(qty, quantity, R.plurals.numberOfUnsupportedTld);
                case "cancelled": return formatSingle(qty, quantity, R.plurals.numberOfDomainCancelled);
                case "domain_invalid": return formatSingle(qty, quantity, R.plurals.numberOfDomainInvalid);
                case "too_young": return formatSingle(qty, quantity, R.plurals.numberOfRegisteredTooRecentlyToTransfer);
                case "registrant_not_found": return formatSingle(qty, quantity, R.plurals.numberOfRegistrarNotFound);
                case "domain_exists": return formatSingle(qty, quantity, R.plurals.numberOfDomainExists);
                case "pending_transfer": {
                    SpannableString spannableDays = AppUtils.toSpannable(context, context.getString(R.string.five_days));
                    String forTransfer = context.getResources().getQuantityString(R.plurals.numberOfAlreadyPendingTransferInitialized, qty);
                    return SpanFormatter.format(forTransfer, quantity, spannableDays);
                }
                case "transfer_locked": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfTransferLockedEntity);
                case "invalid_auth": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfInvalidAuthEntity);
                case "domain_unregistered": return formatSingle(qty, quantity, R.plurals.numberOfDomainUnregistered);
                case "completed": return formatSingle(qty, quantity, R.plurals.numberOfCompleted);
                case "already_pending_transfer": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfAlreadyPendingTransferEntity);
                case "no_auth": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfNoAuthEntity);
                case "registrar_rejected": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.numberOfRegistrarRejectedEntity);
                case "foa_later": return formatWithEntity(qty, quantity, spannableEntity, R.plurals.foa_later_entity);
                case "transfer_ready": return formatSingle(qty, quantity, R.plurals.numberOfNamesToTransfer);
                // Reached only when the early return did not fire, so a submitted item here is not
                // an incoming account transfer; the entity and then the count go into an HTML
                // string resource.
                case "submitted": {
                    return AppUtils.formatHtml(context, context.getString(R.string.outbound_account_transfer_status_description_resolution, spannableEntity, quantity));
                }
                default: return criteriaDetail.getCriteria();
            }
        }
    }

    /**
     * qty is used twice, once to pick the numberOfNames plural and once as its format argument;
     * qty 3 gives the plural text for 3, which becomes domainNumber in buildMessage.
     */
    public CharSequence getSummary() {
        int quantity = criteriaDetail.getQty();
        String number = context.getResources().getQuantityString(R.plurals.numberOfNames, quantity, quantity);

        return buildMessage(quantity, number, criteriaDetail.getEntity());
    }

    public void openDetails(View view) {
        // Uses the tapped view's context, which shadows the field, to start the activity.
        Context context = view.getContext();
        // The whole detail is passed as Gson JSON to the incoming-transfer and generic
        // issue-details screens.
        String json = TorlelinApi.getGson().toJson(criteriaDetail);

        boolean isAccountTransfer = "account_transfer".equalsIgnoreCase(criteriaDetail.getType());
        boolean isSubmitted = "submitted".equalsIgnoreCase(criteriaDetail.getCriteria());
        boolean isIncoming = !TextUtils.isEmpty(criteriaDetail.getDirection()) && "in".equalsIgnoreCase(criteriaDetail.getDirection());

        //Submitted account transfer: incoming and outgoing open different screens
        if (isAccountTransfer && isSubmitted) {
            if (isIncoming) {
                context.startActivity(IntentFactory.intentForIncomingTransfer(context, json));
            } else {
                // The outgoing screen gets an empty string and the detail's own transfer job id
                // rather than the jobId field.
                context.startActivity(IntentFactory.intentForOutgoingTransfer(context, "", criteriaDetail.getTransferJobId()));
            }
        } else {
            // Every other item opens the generic issue-details screen with the JSON and the stored
            // jobId, after any override made in the constructor.
            context.startActivity(IntentFactory.intentForBaseTransferIssueDetails(context, json, jobId));
        }
    }
}
