/*
 * Presents one InquiryNoRecursive as a seller-side ticket row: assignee and relative update time,
 * a flag marker, an offer and ask quote line, status description and color, and a tap that opens
 * the seller inquiry detail screen. Description and color follow one shared rule. An open
 * discussion of a discussion type overrides the normal status, giving the discussion description
 * and the error color. Otherwise both ask InquiryStatus using the role code computed by
 * getViewerRole.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.inquiry.InquiryStatus;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;

public class InquiryNoRecursiveItem extends ApiViewModel {

    private Context context;
    private InquiryNoRecursive inquiry;

    public InquiryNoRecursiveItem(Context context, InquiryNoRecursive inquiry) {
        this.context = context;
        this.inquiry = inquiry;
    }

    public CharSequence getAssigneeText() {
        DateTime created = new DateTime(inquiry.getUpdated());
        String createdAt = AppUtils.getRelativeTime(new DateTime().getMillis(), created.getMillis());
        // The inquiry must have a broker, because its alias is read without a check. The alias's
        // first letter is capitalized before it goes into assignee_date together with the relative
        // time.
        return context.getString(
                R.string.assignee_date,
                AppUtils.capitalizeFirst(inquiry.getBroker().getAlias()),
                createdAt);
    }

    public int getFlagVisibility() {
        // Missing attributes count as not flagged, so the marker is hidden rather than failing.
        return inquiry.getAttributes() != null && inquiry.getAttributes().isFlagged() ? View.VISIBLE : View.GONE;
    }

    public String getQuoteText() {
        // Each side falls back to not_available on its own, so a missing offer still shows the
        // ask. quote_offer receives the offer first and the ask second.
        String displayAsk = inquiry.getPrice() != null ?
                AppUtils.getUsCurrencyFormat().format(inquiry.getPrice()) :
                context.getString(R.string.not_available);
        String displayOffer = inquiry.getQuoted() != null ?
                AppUtils.getUsCurrencyFormat().format(inquiry.getQuoted()) :
                context.getString(R.string.not_available);

        return context.getString(
                R.string.quote_offer,
                displayOffer, displayAsk);
    }

    public CharSequence getDescription() {
        boolean isRecursiveDiscussion = InquiryStatus.isDiscussionType(inquiry.getDiscussionVirtualType());
        // getDiscussionOpen is a nullable Boolean. The null check keeps an unset value from being
        // unboxed, so null counts as closed and the normal status text is used.
        if (inquiry.getDiscussionOpen() != null && inquiry.getDiscussionOpen() && isRecursiveDiscussion) {
            return InquiryStatus.getDiscussionDescription(context, inquiry.getDiscussionVirtualType());
        }
        return InquiryStatus.getDescription(context, inquiry, getViewerRole()).toUpperCase();
    }

    public int getStatusColor() {
        boolean isRecursiveDiscussion = InquiryStatus.isDiscussionType(inquiry.getDiscussionVirtualType());
        if (inquiry.getDiscussionOpen() != null && inquiry.getDiscussionOpen() && isRecursiveDiscussion) {
            // This uses the same open-discussion test as getDescription, so the override text
            // always appears in the error color.
            return ContextCompat.getColor(context, R.color.error);
        }
        int color = InquiryStatus.getTextColor(
                context,
                inquiry.getStatus(),
                inquiry.getNegotiationState(),
                getViewerRole(),
                null);
        return ContextCompat.getColor(context, color);
    }

    /**
     * Role codes are: 0 when there is no viewer, 1 when the inquiry is not brokered, and 3 when it
     * is brokered and confidential. Otherwise the code is 2 for a domain owner and 4 for anyone
     * else. Confidential is tested before ownership, so a confidential brokered inquiry returns 3
     * even for an owner.
     */
    public int getViewerRole() {
        if (inquiry.getViewer() != null) {
            if (!inquiry.isBrokered()) {
                return 1;
            } else if (inquiry.getConfidential() != null && inquiry.getConfidential()) {
                return 3;
            }
            return inquiry.getViewer().isDomainOwner() ?
                    2 :
                    4;
        }
        return 0;
    }

    public void onTicketClick(View view) {
        // The Ticket is built and serialized on the calling thread. The hash and display domain go
        // to the intent alongside the JSON and a trailing 0.
        String jsonTicket = gsonApi.toJson(new Ticket(inquiry));
        Intent intent = IntentFactory.intentForInquiryDetailSellerWithTicket(
                context,
                inquiry.getHash(),
                inquiry.getDisplayDomain(),
                jsonTicket,
                0
        );

        context.startActivity(intent);
    }

}
