package com.torlelin.presenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.SessionManager;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.WhoIsResponse;
import com.torlelin.viewmodel.ApiViewModel;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for one domain's WHOIS lookup. It sends the raw record, name servers, statuses, dates
 * and contact fields to the view one at a time.
 */
public class WhoIsPresenter extends ApiViewModel {

    private Context context;
    private WhoIsView view;
    private String domainName;

    public WhoIsPresenter(Context context, String domainName, WhoIsView view) {
        this.context = context;
        this.domainName = domainName;
        this.view = view;
        compositeSubscription = new CompositeSubscription();
    }

    private void showWhoisError() {
        CharSequence errorMsg = AppUtils.formatHtml(context, context.getString(R.string.whois_error, domainName));
        view.onWhoisError(errorMsg);
    }

    /**
     * Turns an expiry timestamp into a relative phrase. Both dates become local dates, so the time
     * of day is ignored. Example: expiry 45 days ahead gives 45 days and 1 month, so the months
     * phrase is used. At 20 days ahead months is 0, so the days phrase is used. Today or earlier
     * uses the "ago" phrase.
     */
    public String getRelativeExpiry(String expireDate) {
        // Get date objects
        DateTime dtex = new DateTime(AppUtils.getDateParser().parseDateTime(expireDate));
        DateTime now = new DateTime();
        // Find differences
        int daysDifference = Days.daysBetween(now.toLocalDate(), dtex.toLocalDate()).getDays();
        int monthsDifference = Months.monthsBetween(now.toLocalDate(), dtex.toLocalDate()).getMonths();
        // Get quantity string resources
        Context context = TorlelinApplication.getContext();
        // Plural lookups get the absolute count. The sign is carried only by which string is
        // picked below.
        String days = context.getResources().getQuantityString(R.plurals.numberOfDays, Math.abs(daysDifference),
                Math.abs(daysDifference));
        String months = context.getResources().getQuantityString(R.plurals.numberOfMonths, Math.abs(monthsDifference),
                Math.abs(monthsDifference));
        // Return relative time string
        if (daysDifference <= 0) {
            return context.getString(R.string.expired_date_ago, days);
        } else if (monthsDifference < 1) {
            return context.getString(R.string.in_date, days);
        } else {
            return context.getString(R.string.in_date, months);
        }
    }

    public void loadWhois() {
        // Without a session no request is made, and the view handles the invalid session.
        if (!SessionManager.getInstance().isAuthenticated()) {
            view.onInvalidUserSession();
            return;
        }

        String token = sessionManager.refreshUser().getToken();
        // The request runs on the io scheduler and results arrive on the main thread, because
        // every callback touches the view.
        Subscription subscription = service.regDomainWhois(token, domainName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WhoIsResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs only after a stream that succeeded. After onError, Rx does not call
                        // onCompleted.
                        view.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showWhoisError();
                    }

                    @Override
                    public void onNext(WhoIsResponse response) {
                        // A "failed" status comes back as a normal response, so it gets the same
                        // error message as a network failure.
                        if ("failed".equalsIgnoreCase(response.getStatus())) {
                            showWhoisError();
                        } else {
                            String record = response.getRecord();
                            // The raw record is shown even when no formatted block is present.
                            view.onRecordLoad(record);
                            WhoIsResponse.Formatted formatted = response.getFormatted();
                            Context context = TorlelinApplication.getContext();
                            if (formatted != null) {
                                if (formatted.getNameservers() != null && !formatted.getNameservers().isEmpty()) {
                                    // List.toString gives "[a, b]". Removing the brackets and
                                    // breaking at ", " puts one entry per line, e.g. [ns1, ns2]
                                    // becomes "ns1\nns2". A value that itself contains those
                                    // characters is changed the same way.
                                    String nameServers = formatted.getNameservers()
                                            .toString()
                                            .replace("[", "")
                                            .replace("]", "")
                                            .replace(", ", "\n");
                                    view.onNameServerLoad(nameServers);
                                }
                                if (formatted.getStatuses() != null && !formatted.getStatuses().isEmpty()) {
                                    String statuses = formatted.getStatuses()
                                            .toString()
                                            .replace("[", "")
                                            .replace("]", "")
                                            .replace(", ", "\n");
                                    // The appended "<br />" tags mean the view must render this as
                                    // HTML.
                                    view.onStatusLoad(statuses + "<br /><br />" + context.getString(R.string.epp_status_codes));
                                }
                                // The dates block appears only when all three dates are present.
                                // If any one is empty, none are shown.
                                if (!TextUtils.isEmpty(formatted.getCreatedDate()) &&
                                    !TextUtils.isEmpty(formatted.getUpdatedDate()) &&
                                    !TextUtils.isEmpty(formatted.getExpireDate())) {
                                    String createdText = context.getString(R.string.create_on_date, formatted.getCreatedDate());
                                    String updatedText = context.getString(R.string.updated_on_date, formatted.getUpdatedDate());
                                    String expiresText = context.getString(R.string.expires_on_date, formatted.getExpireDate(), getRelativeExpiry(formatted.getExpireDate()));
                                    SpannableString expiresSpan = new SpannableString(expiresText);
                                    // Only the expiry line gets the content colour.
                                    expiresSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content)), 0, expiresSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // TextUtils.concat keeps the spans of its parts, so the colour
                                    // survives the join.
                                    SpannableString datesText = SpannableString.valueOf(TextUtils.concat(createdText, "\n", updatedText, "\n", expiresSpan));
                                    view.onDatesLoad(datesText);
                                }

                                if (!TextUtils.isEmpty(formatted.getRegistrantEmail())) {
                                    view.onRegistrantEmailLoad(formatted.getRegistrantEmail());
                                }
                                if (!TextUtils.isEmpty(formatted.getRegistrantName())) {
                                    view.onRegistrantLoad(formatted.getRegistrantName());
                                }
                                if (!TextUtils.isEmpty(formatted.getRegistrarName())) {
                                    view.onRegistrarLoad(formatted.getRegistrarName());
                                }
                                // Called whenever a formatted block exists, no matter which
                                // optional fields were filled.
                                view.onFormattedVisibility();
                            }
                        }
                    }
                });

        // Kept so the request can be unsubscribed together with the presenter's other work.
        compositeSubscription.add(subscription);
    }

    public interface WhoIsView extends BaseView {
        void onComplete();

        void onWhoisError(CharSequence errorMsg);

        void onRecordLoad(String record);

        void onNameServerLoad(String nameservers);

        void onStatusLoad(String statuses);

        void onDatesLoad(SpannableString dates);

        void onRegistrantEmailLoad(String email);

        void onRegistrantLoad(String name);

        void onRegistrarLoad(String registrar);

        void onFormattedVisibility();

        void onInvalidUserSession();
    }
}
