/*
 * Presents one BuyerInquiry as a list row: domain name, an unread marker, upper-cased status text,
 * a status color, and a subtitle made of the broker alias and the relative update time. A tap
 * turns the inquiry into a Ticket on the io scheduler. Then, on the main thread, it wraps the
 * inquiry, the ticket and the row position into a BuyerInquirySummary. It serializes the summary
 * with the inherited gsonApi and starts the buyer inquiry detail screen with that JSON.
 */
package com.torlelin.f.q1.market;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.IntentFactory;
import com.torlelin.model.market.inquiry.BuyerInquiry;
import com.torlelin.model.market.inquiry.BuyerInquirySummary;
import com.torlelin.model.market.inquiry.InquiryStatus;
import com.torlelin.model.market.ticket.Ticket;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

import org.joda.time.DateTime;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class BuyerInquiryItem extends ApiViewModel {

    private Context context;
    private BuyerInquiry inquiry;
    private int position;

    public BuyerInquiryItem(Context context, BuyerInquiry inquiry, int position) {
        this.context = context;
        this.inquiry = inquiry;
        this.position = position;
    }

    public String getDomainName() {
        return inquiry.getDisplayDomain();
    }

    public int getUnreadVisibility() {
        return inquiry.hasUnreadStatus() ? View.VISIBLE : View.GONE;
    }

    public String getStatusText() {
        // The role argument is fixed at 0, matching the role passed for the color in
        // getStatusColor, so the text and the color come from the same status view.
        return InquiryStatus.getDescription(context, inquiry, 0).toUpperCase();
    }

    public int getStatusColor() {
        boolean isSaleOrOffer = inquiry.isSalePending() || inquiry.isBuyInquiryPurchaseStarted();
        // a sold inquiry no longer counts as a pending sale or offer
        isSaleOrOffer = isSaleOrOffer && !inquiry.isSold();
        // The last argument tells InquiryStatus whether to use sale-or-offer coloring; it is true
        // only for a pending sale or a started purchase that is not yet sold.
        int color = InquiryStatus.getTextColor(
                context,
                inquiry.getStatus(),
                inquiry.getNegotiationState(),
                0,
                isSaleOrOffer);
        return ContextCompat.getColor(context, color);
    }

    public String getSubtitle() {
        // Relative time runs from now back to the inquiry's updated timestamp.
        DateTime created = new DateTime(inquiry.getUpdated());
        String timeSince = AppUtils.getRelativeTime(new DateTime().getMillis(), created.getMillis());

        List<String> details = new ArrayList<>();

        // The alias is added only when a broker exists and its alias is non-empty. For example,
        // alias "ops" gives "ops • <time>", and no broker gives the time alone with no separator.
        if (inquiry.getBroker() != null && !TextUtils.isEmpty(inquiry.getBroker().getAlias())) {
            details.add(inquiry.getBroker().getAlias());
        }

        details.add(timeSince);

        return TextUtils.join(" \u2022 ", details);
    }

    public void onInquiryClick(View view) {
        // Building the Ticket happens on the io scheduler. observeOn moves the result back to the
        // main thread, where the summary is built and the activity is started.
        Observable.just(inquiry)
                .subscribeOn(Schedulers.io())
                .map(Ticket::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Ticket>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while building the Ticket is only reported with the inquiry
                        // hash, and no detail screen opens.
                        AppLogger.reportError(getClass().getSimpleName(), e, "inquiry " + inquiry.getHash());
                    }

                    @Override
                    public void onNext(Ticket ticket) {
                        // The stored row position travels into the summary, so the detail screen
                        // receives the index this row was created with.
                        BuyerInquirySummary summary = new BuyerInquirySummary(inquiry, ticket, position);
                        Intent intent = IntentFactory.intentForInquiryDetailBuyer(context, gsonApi.toJson(summary), "");
                        context.startActivity(intent);
                    }
                });

    }
}
