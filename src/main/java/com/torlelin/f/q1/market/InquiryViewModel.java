/*
 * Backs one inquiry row in a list: status text and color, the updated line, badge visibilities,
 * and the actions behind the row. The constructor picks two reminders from the inquiry's ticket
 * reminders for the buyer contact flow. Contact visibility and the popup menu both wrap the
 * inquiry in a Ticket and ask AppUtils which parties may be contacted, so the two agree. Opening
 * the row serializes the inquiry off the main thread and starts the detail screen with the JSON
 * and the mode given at construction.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.inquiry.Attributes;
import com.torlelin.model.market.inquiry.InquiryNoRecursive;
import com.torlelin.model.market.inquiry.InquiryStatus;
import com.torlelin.model.market.inquiry.Viewer;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

import org.joda.time.DateTime;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class InquiryViewModel extends ApiViewModel {
    private Context context;
    private InquiryNoRecursive inquiry;
    private int mode;
    /**
     * Either may stay null when no reminder matches; both are handed to the buyer contact bundle
     * as they are.
     */
    private Reminder queuedReminder, unqueuedReminder;

    public InquiryViewModel(final Context context, InquiryNoRecursive inquiry, int mode) {
        this.context = context;
        this.inquiry = inquiry;
        this.mode = mode;

        // First reminder with an email queue id and first reminder without one
        if (inquiry.getTicketReminders() != null && !inquiry.getTicketReminders().isEmpty()) {
            // Each kind is searched for separately, so a list holding only queued reminders leaves
            // unqueuedReminder null, and the reverse.
            for (Reminder reminder : inquiry.getTicketReminders()) {
                if (!TextUtils.isEmpty(reminder.getEmailQueueId())) {
                    queuedReminder = reminder;
                    break;
                }
            }
            for (Reminder reminder : inquiry.getTicketReminders()) {
                if (TextUtils.isEmpty(reminder.getEmailQueueId())) {
                    unqueuedReminder = reminder;
                    break;
                }
            }
        }
    }

    private boolean hasLawyerRequest() {
        Attributes attributes = inquiry.getAttributes();
        // Null attributes mean no lawyer request even if lawyer information exists, and a null ask
        // flag counts as false.
        return (attributes != null) && ((attributes.getAskLawyerRequest() != null && attributes.getAskLawyerRequest())
                || inquiry.hasLawyerInformation());
    }

    private boolean isRelevantTicket(Ticket ticket) {
        // Only roles 1 to 4 from AppUtils pass; any other value hides every contact option.
        return AppUtils.getViewerRoleSimplified(ticket) == 1 || AppUtils.getViewerRoleSimplified(ticket) == 3 ||
                AppUtils.getViewerRoleSimplified(ticket) == 2 || AppUtils.getViewerRoleSimplified(ticket) == 4;
    }

    public CharSequence getStatusText() {
        boolean discussionType = InquiryStatus.isDiscussionType(inquiry.getDiscussionVirtualType());
        // A null open flag counts as closed. Only an open discussion of a discussion type
        // overrides the normal inquiry status.
        if (inquiry.getDiscussionOpen() != null && inquiry.getDiscussionOpen() && discussionType) {
            return InquiryStatus.getDiscussionDescription(context, inquiry.getDiscussionVirtualType()).toUpperCase();
        }
        return InquiryStatus.getDescription(context, inquiry, getViewerRole()).toUpperCase();
    }

    public int getViewerRole() {
        // Returns 0 when there is no viewer. A brokered inquiry gives 3 if confidential, otherwise
        // 2 for the domain owner and 4 for anyone else. Any other inquiry with a viewer gives 1.
        if (inquiry.getViewer() == null) return 0;
        else if (inquiry.isBrokered()) {
            if (inquiry.getConfidential() != null && inquiry.getConfidential()) {
                return 3;
            }
            return inquiry.getViewer().isDomainOwner() ? 2 : 4;
        }
        return 1;
    }

    public int getStatusColor() {
        boolean discussionType = InquiryStatus.isDiscussionType(inquiry.getDiscussionVirtualType());
        // Open discussions use the error color, matching the branch in getStatusText.
        if (inquiry.getDiscussionOpen() != null && inquiry.getDiscussionOpen() && discussionType) {
            return ContextCompat.getColor(context, R.color.error);
        }
        // The color resource is chosen from the status, the negotiation state and the viewer role,
        // with null for the last argument.
        int colorResourceId = InquiryStatus.getTextColor(context, inquiry.getStatus(), inquiry.getNegotiationState(), getViewerRole(), null);
        return ContextCompat.getColor(context, colorResourceId);
    }

    public String getDomainName() {
        return inquiry.getDisplayDomain();
    }

    public String getUpdatedLine() {
        DateTime entryDate = new DateTime(inquiry.getUpdated());
        DateTime now = new DateTime();

        String updated = AppUtils.getRelativeTime(now.getMillis(), entryDate.getMillis());

        List<String> metadata = new ArrayList<>();
        Locale locale;
        try {
            // If building the locale throws, for example on a null country code, the error is
            // reported with the code. The line then falls back to name and time only.
            locale = new Locale(AppUtils.getLocale(context).getDisplayLanguage(), inquiry.getGeoCountryCode());
        } catch (Exception e) {
            AppLogger.reportError(InquiryViewModel.class.getSimpleName(), e, "country code " + inquiry.getGeoCountryCode());
            if (!TextUtils.isEmpty(inquiry.getName())) {
                metadata.add(inquiry.getName());
            }
            metadata.add(updated);

            return TextUtils.join(" • ", metadata);
        }
        if (!TextUtils.isEmpty(inquiry.getName())) {
            metadata.add(inquiry.getName());
        }

        // The full line joins name, country and relative time with " • ", for example "<name> •
        // Germany • <relative time>". An empty name is left out.
        metadata.add(locale.getDisplayCountry());
        metadata.add(updated);

        return TextUtils.join(" • ", metadata);
    }

    public int getUnreadVisibility() {
        return inquiry.hasUnreadStatus() ? View.VISIBLE : View.GONE;
    }

    public int getLegalVisibility() {
        return hasLawyerRequest() ? View.VISIBLE : View.GONE;
    }

    public int getFlaggedVisibility() {
        Attributes attributes = inquiry.getAttributes();
        if (attributes == null) return View.GONE;
        // Null attributes hide the flag instead of failing.
        return inquiry.getAttributes().isFlagged() ? View.VISIBLE : View.GONE;
    }

    public Drawable getBackground() {
        if (hasLawyerRequest()) {
            return ContextCompat.getDrawable(context, R.drawable.touch_feedback_purple);
        }
        return ContextCompat.getDrawable(context, R.drawable.touch_feedback);
    }

    public int getContactVisibility() {
        Ticket ticket = new Ticket(inquiry);
        boolean relevantTicket = isRelevantTicket(ticket);
        boolean contactBuyer = (AppUtils.canPerformAction(Viewer.BUYER, ticket) && relevantTicket);
        boolean contactBroker = (AppUtils.canPerformAction(Viewer.BROKER, ticket) && relevantTicket);
        boolean contactSeller = (AppUtils.canPerformAction(Viewer.SELLER, ticket) && relevantTicket);

        // INVISIBLE rather than GONE keeps the contact control's space in the row when no contact
        // applies.
        return (hasLawyerRequest() || contactBroker || contactBuyer || contactSeller) ? View.VISIBLE : View.INVISIBLE;
    }

    public void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END);
        popupMenu.inflate(R.menu.pop_up_menu_inquiry_item);
        Menu menu = popupMenu.getMenu();

        // Mirrors the checks in getContactVisibility, so each contact item shows under the same
        // conditions; legal notes shows only with a lawyer request.
        Ticket ticket = new Ticket(inquiry);
        boolean relevantTicket = isRelevantTicket(ticket);
        menu.findItem(R.id.item_contact_buyer).setVisible(AppUtils.canPerformAction(Viewer.BUYER, ticket) && relevantTicket);
        menu.findItem(R.id.item_contact_broker).setVisible(AppUtils.canPerformAction(Viewer.BROKER, ticket) && relevantTicket);
        menu.findItem(R.id.item_contact_seller).setVisible(AppUtils.canPerformAction(Viewer.SELLER, ticket) && relevantTicket);
        menu.findItem(R.id.item_legal_notes).setVisible(hasLawyerRequest());

        // Each click is handled by onMenuItemClick, which also dismisses the menu.
        popupMenu.setOnMenuItemClickListener(item -> onMenuItemClick(ticket, popupMenu, item));
        popupMenu.show();
    }

    private String serializeInquiry(InquiryNoRecursive inquiryNoRecursive) {
        final Ticket ticket = new Ticket(inquiryNoRecursive);
        return gsonApi.toJson(ticket);
    }

    public void onOpenClick(View view) {
        // The inquiry is wrapped and serialized to JSON on the io scheduler; the subscriber then
        // starts the detail activity on the main thread.
        Observable.just(inquiry)
                .subscribeOn(Schedulers.io())
                .map(this::serializeInquiry)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InquiryOpenSubscriber());
    }

    private boolean onMenuItemClick(Ticket ticket, PopupMenu popupMenu, MenuItem item) {
        // The key is this view model's hash code as text. The bundle goes into dataHolder under
        // that key, and only the key travels in the contact intent.
        String key = String.valueOf(super.hashCode());

        switch (item.getItemId()) {
            case R.id.item_contact_seller: {
                // Seller and broker contacts are built from the ticket with an empty list and a
                // role string. The buyer contact is built from the inquiry and carries the two
                // reminders picked in the constructor.
                ContactBundle contactBundle = new ContactBundle(ticket, new ArrayList<>(), "owner", true);
                contactBundle.setType(2);
                dataHolder.put(key, contactBundle);
                context.startActivity(IntentFactory.intentForContact(context, key));
            }
            break;
            case R.id.item_contact_broker: {
                ContactBundle contactBundle = new ContactBundle(ticket, new ArrayList<>(), "broker", true);
                contactBundle.setType(2);
                dataHolder.put(key, contactBundle);
                context.startActivity(IntentFactory.intentForContact(context, key));
            }
            break;
            case R.id.item_contact_buyer:
                ContactBundle contactBundle = new ContactBundle(inquiry);
                contactBundle.setScheduledResponse(queuedReminder);
                contactBundle.setReminder(unqueuedReminder);
                contactBundle.setContactType("buyer");
                contactBundle.setType(2);
                dataHolder.put(key, contactBundle);
                context.startActivity(IntentFactory.intentForContact(context, key));
                break;
            case R.id.item_legal_notes:
                // Legal notes are opened by inquiry hash with a null second argument and no
                // dataHolder entry.
                context.startActivity(IntentFactory.intentForLegalNotes(context, null, inquiry.getHash()));
                break;
        }

        // For every item, including ids with no case, the menu is dismissed and the click is
        // reported as handled.
        popupMenu.dismiss();
        return true;
    }

    /**
     * Receives the serialized inquiry from onOpenClick. Failures are only reported with the
     * inquiry hash, and no screen is opened.
     */
    private class InquiryOpenSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            String tag = InquiryOpenSubscriber.class.getSimpleName();
            AppLogger.reportError(tag, e, "inquiry " + inquiry.getHash());
        }

        @Override
        public void onNext(String inquiryJson) {
            // The mode given to the constructor is forwarded here along with the hash, the display
            // domain and the JSON.
            Intent intent = IntentFactory.intentForInquiryDetailSellerWithTicket(
                    context,
                    inquiry.getHash(),
                    inquiry.getDisplayDomain(),
                    inquiryJson,
                    mode
            );
            context.startActivity(intent);
        }
    }
}
