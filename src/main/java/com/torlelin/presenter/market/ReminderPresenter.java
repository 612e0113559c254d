/*
 * Drives a screen that schedules an email reminder on an inquiry ticket, or deletes one. The
 * constructor parses the contact bundle and any existing reminder, then loadHeaderData fills the
 * view with day choices, time-of-day choices and a sorted time-zone list, and preselects the
 * reminder's own date and time. The picker and input methods only pass normalized values back to
 * the view, while createReminder and deleteReminder build the request body. With editMode set,
 * they hand their result to onCalledForResult instead of sending the request and reporting
 * completion themselves.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torlelin.R;
import com.torlelin.listener.BaseFieldsView;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.ContactBundle;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.inquiry.EmailRequest;
import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.model.market.inquiry.ReminderTime;
import com.torlelin.model.market.inquiry.ReminderTimeZone;
import com.torlelin.model.market.inquiry.ScheduledResponse;
import com.torlelin.model.market.ticket.Reminder;
import com.torlelin.viewmodel.ApiViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ReminderPresenter extends ApiViewModel {

    private ReminderView view;
    private Context context;
    private ContactBundle contactBundle;
    private Reminder reminder;
    /**
     * When true, createReminder and deleteReminder return their result through onCalledForResult
     * rather than subscribing themselves.
     */
    private boolean editMode;

    public ReminderPresenter(Context context, String reminderJson, String contactBundleJson,
                             boolean editMode, ReminderView view) {
        this.context = context;
        contactBundle = gsonApi.fromJson(contactBundleJson, ContactBundle.class);
        this.editMode = editMode;
        // An existing reminder is present only when reminderJson is non-empty and not the literal
        // text "null" in any case; this is separate from editMode.
        boolean edit = !TextUtils.isEmpty(reminderJson) && !"null".equalsIgnoreCase(reminderJson);
        this.view = view;
        compositeSubscription = new CompositeSubscription();
        // Must be set before loadHeaderData, which reads reminder to fill the pick-date and
        // pick-time entries.
        if (edit) this.reminder = gsonApi.fromJson(reminderJson, Reminder.class);
        loadHeaderData();
        view.onEditMode(edit);
    }

    private void loadHeaderData() {
        List<ReminderPeriod> reminderPeriods = new ArrayList<>();
        List<ReminderTime> reminderTimes = new ArrayList<>();
        List<ReminderTimeZone> reminderTimeZones = new ArrayList<>();
        LocalDate today = new DateTime().toLocalDate();
        // Null when there is no existing reminder, which leaves the pick-date and pick-time
        // entries without a value.
        Date reminderDate = reminder != null ? reminder.getExpiryDate() : null;
        long todayDate = today.toDateTimeAtCurrentTime().getMillis();
        String todayText = AppUtils.getRelativeTime(todayDate, todayDate);

        String tomorrowText = AppUtils.getRelativeTime(todayDate, today.plusDays(1).toDateTimeAtCurrentTime().getMillis());

        String nextWeek = today.plusWeeks(1).dayOfWeek().getAsText(AppUtils.getLocale(context));
        reminderPeriods.add(new ReminderPeriod(todayText, today.toDate()));
        reminderPeriods.add(new ReminderPeriod(tomorrowText, today.plusDays(1).toDate()));
        // The third choice is the same weekday one week ahead, labelled with that weekday's name
        // in the app locale.
        reminderPeriods.add(new ReminderPeriod(context.getString(R.string.next_weekday, nextWeek), today.plusWeeks(1).toDate()));
        reminderPeriods.add(new ReminderPeriod(context.getString(R.string.pick_date), reminderDate));
        // The preset times keep the current seconds and milliseconds from new LocalTime();
        // createReminder later reads only the hour and minute, so these have no effect there.
        LocalTime morningTime = new LocalTime().withHourOfDay(8).withMinuteOfHour(0);
        LocalTime afterNoonTime = new LocalTime().withHourOfDay(13).withMinuteOfHour(0);
        LocalTime eveningTime = new LocalTime().withHourOfDay(18).withMinuteOfHour(0);
        LocalTime nightTime = new LocalTime().withHourOfDay(20).withMinuteOfHour(0);

        reminderTimes.add(new ReminderTime(context.getString(R.string.morning), morningTime));
        reminderTimes.add(new ReminderTime(context.getString(R.string.afternoon), afterNoonTime));
        reminderTimes.add(new ReminderTime(context.getString(R.string.evening), eveningTime));
        reminderTimes.add(new ReminderTime(context.getString(R.string.night), nightTime));
        LocalTime dateTime = reminderDate != null ? new LocalTime(reminderDate.getTime()) : null;
        reminderTimes.add(new ReminderTime(context.getString(R.string.pick_time), dateTime));

        String[] availableJavaTimeZones = TimeZone.getAvailableIDs();
        for (int i = 0; i < availableJavaTimeZones.length; i++) {
            String id = availableJavaTimeZones[i];
            // Only Java zone IDs that Joda also lists are kept, and each is labelled with
            // AppUtils.formatTimeZone.
            if (DateTimeZone.getAvailableIDs().contains(availableJavaTimeZones[i])) {
                String timezone = AppUtils.formatTimeZone(TimeZone.getTimeZone(id));
                reminderTimeZones.add(new ReminderTimeZone(timezone, DateTimeZone.forTimeZone(TimeZone.getTimeZone(id))));
            }
        }

        // distinct keeps the first zone for each label and drops later zones that share it;
        // toBlocking().single() waits on the calling thread for the one sorted list.
        List<ReminderTimeZone> filtered = Observable.from(reminderTimeZones)
                .subscribeOn(Schedulers.io())
                .distinct(ReminderTimeZone::getLabel)
                .toSortedList(new Func2<ReminderTimeZone, ReminderTimeZone, Integer>() {
                    @Override
                    public Integer call(ReminderTimeZone lhs, ReminderTimeZone rhs) {
                        // Zones sort by raw offset in whole hours, truncated toward zero, with
                        // ties broken by display name: a +05:30 offset (19,800,000 ms) counts as 5
                        // and sorts among the +05:00 zones, and -03:30 counts as -3.
                        int sourceOffsetHours = (int) TimeUnit.MILLISECONDS.toHours(lhs.getTimeZone().toTimeZone().getRawOffset());
                        int targetOffsetHours = (int) TimeUnit.MILLISECONDS.toHours(rhs.getTimeZone().toTimeZone().getRawOffset());
                        return (sourceOffsetHours == targetOffsetHours) ?
                                lhs.getTimeZone().toTimeZone().getDisplayName().compareTo(rhs.getTimeZone().toTimeZone().getDisplayName()) :
                                sourceOffsetHours - targetOffsetHours;
                    }
                })
                .toBlocking()
                .single();

        // Stays 0 when no entry's label matches the device default zone's label, so the first
        // entry is then preselected.
        int localTimeZoneIndex = 0;
        for(int i = 0; i < filtered.size(); i++) {
            String timeZoneId = filtered.get(i).getTimeZone().getID();
            String displayName = AppUtils.formatTimeZone(TimeZone.getDefault());
            // Comparing formatted labels rather than IDs lets an equivalent zone match even after
            // distinct dropped the device's own ID.
            if(AppUtils.formatTimeZone(TimeZone.getTimeZone(timeZoneId)).equalsIgnoreCase(displayName)) {
                localTimeZoneIndex = i;
                break;
            }
        }
        view.onHeaderLoaded(reminderPeriods, reminderTimes, filtered, localTimeZoneIndex);
        // An existing reminder's date and time are sent only after onHeaderLoaded has delivered
        // the lists.
        if (reminder != null) {
            view.onReminderDaysChange(reminderDate);
            view.onReminderHourChange(dateTime);
        }
    }

    public void setReminderDateFromPicker(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear arrives zero-based and Joda months run 1 to 12, so 0 becomes January; the
        // time is midnight in the default zone.
        int MONTH_OFFSET = 1;
        DateTime date = new DateTime(year, monthOfYear + MONTH_OFFSET, dayOfMonth, 0, 0);
        view.onReminderDaysChange(date.toDate());
    }

    public void setReminderDate(Date date) {
        view.onReminderDaysChange(date);
    }

    /**
     * Treats the input as a day count from today: "3" gives the date three days ahead and "0"
     * gives today. Empty input is ignored, while non-numeric text makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void setReminderDaysFromInput(String input) {
        if (TextUtils.isEmpty(input)) return;
        LocalDate date = new LocalDate();
        view.onEditTextReminderDaysChange(date.plusDays(Integer.parseInt(input)).toDate());
    }

    public void setReminderHour(int hourOfDay, int minuteOfHour) {
        LocalTime dateTime = new LocalTime(hourOfDay, minuteOfHour);
        view.onReminderHourChange(dateTime);
    }

    /**
     * Reads the response's data element as a Boolean success flag, which is passed to
     * onScheduledComplete.
     */
    private Boolean parseCreateResponse(BaseDnsEndpointResponseObject response) {
        return gsonApi.fromJson(response.getData(), Boolean.class);
    }

    private Boolean parseDeleteResponse(BaseDnsEndpointResponseObject response) {
        return  gsonApi.fromJson(response.getData(), Boolean.class);
    }

    // Operations
    public void deleteReminder() {
        JsonObject body = new JsonObject();
        body.add("ticket_hash", new JsonPrimitive(contactBundle.getHash()));
        // Requires an existing reminder; the id comes from the one parsed in the constructor.
        body.add("id", new JsonPrimitive(reminder.getId()));
        String token = sessionManager.getUser().getToken();
        Observable<Boolean> observable = service.dnsEndpoint(token, "inquiry_reminder_delete",
                new DnsEndpointRequest(body, "inquiry_reminder_delete"))
                .subscribeOn(Schedulers.io())
                .map(this::parseDeleteResponse)
                .observeOn(AndroidSchedulers.mainThread());
        // In editMode the observable goes to the view unsubscribed, with JsonNull in place of a
        // scheduled response, and no loading state is shown here.
        if (editMode) {
            view.onCalledForResult(JsonNull.INSTANCE, observable);
            return;
        }
        // Loading is switched off on both completion and error, so the indicator clears whichever
        // way the request ends.
        view.onLoadingRequest(true);
        Subscription s = observable
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingRequest(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingRequest(false);
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        view.onScheduledComplete(response);
                    }
                });
        compositeSubscription.add(s);
    }

    public void createReminder(String hash, String from, String subject, String to,
                               String cc, String bcc, String emailBody,
                               ReminderPeriod reminderPeriod,
                               ReminderTime reminderTime,
                               ReminderTimeZone reminderTimeZone) {
        // Only the date of the chosen period and the hour and minute of the chosen time are used;
        // seconds are dropped.
        LocalDate date = new LocalDate(reminderPeriod.getDate());
        LocalTime hour = new LocalTime(reminderTime.getTime().getHourOfDay(),
                reminderTime.getTime().getMinuteOfHour());
        // Convert to UTC
        DateTime utc = date.toDateTime(hour, reminderTimeZone.getTimeZone())
                .withZone(DateTimeZone.UTC);

        // The wall-clock time is read in the chosen zone before conversion, so 18:00 in a +02:00
        // zone becomes 16:00 UTC; a result earlier than now is rejected with an error and no
        // request is made.
        if (utc.isBeforeNow()) {
            view.onGenericError(context.getString(R.string.scheduled_can_t_be_set_in_the_past));
            return;
        }

        EmailRequest emailRequest = new EmailRequest(from, subject, emailBody);
        List<String> toEmails = AppUtils.splitToList(to);
        List<String> ccEmails = AppUtils.splitToList(cc);
        List<String> bccEmails = AppUtils.splitToList(bcc);
        // The to list is set only when it is non-empty, while cc and bcc are always set, even to
        // empty lists.
        if(!toEmails.isEmpty()) emailRequest.setTo(toEmails);
        emailRequest.setCc(ccEmails);
        emailRequest.setBcc(bccEmails);
        // Joda's DateTime.toString gives the UTC instant in ISO-8601 form for the scheduled time.
        ScheduledResponse scheduledResponse = new ScheduledResponse(utc.toString(), emailRequest);
        JsonElement response = gsonApi.toJsonTree(scheduledResponse);

        // Request
        JsonObject body = new JsonObject();
        body.add("ticket_hash", new JsonPrimitive(hash));
        body.add("scheduled_response", response);
        String token = sessionManager.getUser().getToken();

        // In editMode the serialized scheduled response is handed to the view with a null
        // observable, and no request is made here.
        if (editMode) {
            view.onCalledForResult(response, null);
            return;
        }

        view.onLoadingRequest(true);
        Subscription s = service.dnsEndpoint(token, "inquiry_reminder_create",
                new DnsEndpointRequest(body, "inquiry_reminder_create"))
                .subscribeOn(Schedulers.io())
                .map(createResponse -> parseCreateResponse(createResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        view.onLoadingRequest(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadingRequest(false);
                        loadGenericErrorFields(context, e, view);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        view.onScheduledComplete(response);
                    }
                });
        compositeSubscription.add(s);
    }

    public interface ReminderView extends BaseFieldsView {
        void onScheduledComplete(boolean isSuccess);

        /**
         * Receives either a scheduled response with a null observable from createReminder, or
         * JsonNull with an unsubscribed delete observable from deleteReminder.
         */
        void onCalledForResult(JsonElement scheduledResponse, Observable<Boolean> observable);

        /**
         * localTimePos is the index in reminderTimeZones of the entry that matches the device
         * zone.
         */
        void onHeaderLoaded(List<ReminderPeriod> reminderPeriods,
                            List<ReminderTime> reminderTimes,
                            List<ReminderTimeZone> reminderTimeZones,
                            int localTimePos);

        void onEditMode(boolean isEditMode);

        void onLoadingRequest(boolean isLoading);

        void onReminderDaysChange(Date date);

        void onEditTextReminderDaysChange(Date date);

        void onReminderHourChange(LocalTime time);

    }
}
