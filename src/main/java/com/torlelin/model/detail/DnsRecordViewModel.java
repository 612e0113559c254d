/*
 * Exposes one DNS record's fields to a row layout. Each field has a visibility that hides it when
 * it has no value. Edit taps are reported back with the record and its row position.
 */
package com.torlelin.model.detail;

import android.text.TextUtils;
import android.view.View;

import com.torlelin.model.DnsRecords;

public class DnsRecordViewModel {

    private DnsRecords records;
    private DnsRecordListener listener;
    /**
     * Passed back unchanged by onEditClick so the listener can tell which row was edited.
     */
    private int position;

    public interface DnsRecordListener {
        void onRecordEdit(DnsRecords records, int position);
    }

    public DnsRecordViewModel(DnsRecords records, int position, DnsRecordListener listener) {
        this.records = records;
        this.position = position;
        this.listener = listener;
    }

    public String getTitle() {
        return records.getTitle();
    }

    public int getTitleVisibility() {
        // Title, name, type, data and target are hidden when they are null or empty.
        return TextUtils.isEmpty(records.getTitle()) ? View.GONE : View.VISIBLE;
    }

    public String getName() {
        return records.getName();
    }

    public int getNameVisibility() {
        return TextUtils.isEmpty(records.getName()) ? View.GONE : View.VISIBLE;
    }

    public String getPriority() {
        return records.getPriority();
    }

    public int getPriorityVisibility() {
        // Priority, weight, port and TTL are hidden only when null, so an empty string still shows
        // the field.
        return records.getPriority() == null ? View.GONE : View.VISIBLE;
    }

    public String getWeight() {
        return records.getWeight();
    }

    public int getWeightVisibility() {
        return records.getWeight() == null ? View.GONE : View.VISIBLE;
    }

    public String getPort() {
        return records.getPort();
    }

    public int getPortVisibility() {
        return records.getPort() == null ? View.GONE : View.VISIBLE;
    }

    public String getType() {
        return records.getType();
    }

    public int getTypeVisibility() {
        return TextUtils.isEmpty(records.getType()) ? View.GONE : View.VISIBLE;
    }

    public String getData() {
        return records.getData();
    }

    public int getDataVisibility() {
        return TextUtils.isEmpty(records.getData()) ? View.GONE : View.VISIBLE;
    }

    public String getTtl() {
        return records.getTtl();
    }

    public int getTtlVisibility() {
        return records.getTtl() == null ? View.GONE : View.VISIBLE;
    }

    public String getTarget() {
        return records.getTarget();
    }

    public int getTargetVisibility() {
        return TextUtils.isEmpty(records.getTarget()) ? View.GONE : View.VISIBLE;
    }

    public void onEditClick(View view) {
        listener.onRecordEdit(records, position);

    }
}
