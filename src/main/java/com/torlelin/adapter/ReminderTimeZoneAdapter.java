/*
 * Spinner adapter over a list of ReminderTimeZone entries. getDropDownView inflates
 * adapter_spinner_reminder_timezone and binds a ReminderTimeZoneItem. getView reuses that row for
 * the closed spinner and applies the gravity given through setGravity, if one was set.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.SingleTextItemBinding;
import com.torlelin.f.q1.market.ReminderTimeZoneItem;
import com.torlelin.model.market.inquiry.ReminderTimeZone;

import java.util.List;

/**
 * Spinner over ReminderTimeZone entries. The closed spinner and the dropdown rows use the same bound layout
 * with a ReminderTimeZoneItem.
 */
public class ReminderTimeZoneAdapter extends BaseAdapter {

    /**
     * The list is kept as given, not copied. getCount and getItem read it directly, so it must not
     * change without the spinner being notified.
     */
    private List<ReminderTimeZone> timeZones;
    public LayoutInflater inflater;
    /** Gravity of the closed spinner's row; null leaves the layout's own. */
    private Integer gravity;

    public ReminderTimeZoneAdapter(Context context, List<ReminderTimeZone> timeZones) {
        this.timeZones = timeZones;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on rows made after the call. Each getView call inflates a new row, so setting
     * null again leaves later rows with the layout's own gravity.
     */
    public void setGravity(Integer gravity) {
        this.gravity = gravity;
    }

    @Override
    public ReminderTimeZone getItem(int position) {
        return timeZones.get(position);
    }

    @Override
    public int getCount() {
        return timeZones.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        SingleTextItemBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_spinner_reminder_timezone, parent, false));
        binding.setItem(new ReminderTimeZoneItem(inflater.getContext(), getItem(position)));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = getDropDownView(position, convertView, parent);
        // Gravity is applied only when the inflated root is a RelativeLayout. A root of any other
        // type keeps its layout gravity, with no error.
        if (gravity != null && view instanceof android.widget.RelativeLayout) {
            ((android.widget.RelativeLayout) view).setGravity(gravity);
        }
        return view;
    }
}
