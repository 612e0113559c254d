/*
 * Inflates adapter_spinner_reminder_time for the requested position and binds it to a
 * ReminderTimeItem made from that ReminderTime. The inherited getView returns this same row for
 * the closed spinner.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.TwoLabelBinding;
import com.torlelin.f.q1.market.ReminderTimeItem;
import com.torlelin.model.market.inquiry.ReminderTime;

import java.util.List;

/**
 * Spinner over ReminderTime entries. The closed spinner and the dropdown rows use the same bound layout
 * with a ReminderTimeItem.
 */
public class ReminderHourAdapter extends ReminderSpinnerAdapter<ReminderTime> {

    public ReminderHourAdapter(Context context, List<ReminderTime> times) {
        super(context, times);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is not reused: every call inflates a new row, not attached to parent, and
        // binds it.
        TwoLabelBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_spinner_reminder_time, parent, false));
        binding.setViewModel(new ReminderTimeItem(inflater.getContext(), getItem(position)));
        // Runs the bindings now, so the returned view already shows the time before the spinner
        // measures it.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
