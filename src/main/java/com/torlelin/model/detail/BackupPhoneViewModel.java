/*
 * Formats a backup phone for display, showing its number with a leading plus and the date it was
 * added. Delete taps are forwarded to a listener that asks for confirmation.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.twostep.BackupPhone;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;

public class BackupPhoneViewModel extends BaseObservable {

    private Context context;
    private BackupPhone backupPhone;
    private PhoneDeleteListener listener;
    private View view;

    public BackupPhoneViewModel(View view, BackupPhone backupPhone, PhoneDeleteListener listener) {
        this.context = view.getContext();
        this.view = view;
        this.backupPhone = backupPhone;
        this.listener = listener;
    }

    public String getAddedOnText() {
        DateTimeFormatter dateTimeFormatter = AppUtils.getMonthDayYearFormatter();
        // The created date is wrapped in a Joda DateTime, printed in month-day-year form, then
        // inserted into the added-on string.
        String date = new DateTime(backupPhone.getCreatedDate()).toString(dateTimeFormatter);
        return context.getString(R.string.added_on_date, date);
    }

    public String getPhoneNumber() {
        // A calling code of 44 and a phone of 2071234567 give "+44 2071234567".
        return "+" + backupPhone.getCallingCode() + " " + backupPhone.getPhone();
    }

    public interface PhoneDeleteListener {
        public void onPhoneDeleteConfirmation(String phone, int id, View view);
    }

    public void onDeleteClick(View view) {
        // Passes the view given at construction, not the clicked one, together with the formatted
        // number and the phone's id.
        listener.onPhoneDeleteConfirmation(getPhoneNumber(), backupPhone.getId(), this.view);
    }
}
