/*
 * Inflates adapter_spinner_reminder_date for the requested position and binds it to a
 * ReminderPeriodItem made from that ReminderPeriod. The inherited getView returns this same row
 * for the closed spinner.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.AbstractLabelBinding;
import com.torlelin.f.q1.market.ReminderPeriodItem;
import com.torlelin.model.market.inquiry.ReminderPeriod;

import java.util.List;

/**
 * Spinner over ReminderPeriod entries. The closed spinner and the dropdown rows use the same bound layout
 * with a ReminderPeriodItem.
 */
public class ReminderDateAdapter extends ReminderSpinnerAdapter<ReminderPeriod> {

    public ReminderDateAdapter(Context context, List<ReminderPeriod> periods) {
        super(context, periods);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is not reused: every call inflates a new row, not attached to parent, and
        // binds it.
        AbstractLabelBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_spinner_reminder_date, parent, false));
        binding.setViewModel(new ReminderPeriodItem(inflater.getContext(), getItem(position)));
        // Runs the bindings now, so the returned view already shows the period before the spinner
        // measures it.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
