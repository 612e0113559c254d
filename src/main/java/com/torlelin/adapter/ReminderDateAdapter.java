package com.torlelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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
public class ReminderDateAdapter extends BaseAdapter {

    private List<ReminderPeriod> periods;
    public LayoutInflater inflater;

    public ReminderDateAdapter(Context context, List<ReminderPeriod> periods) {
        this.periods = periods;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ReminderPeriod getItem(int position) {
        return periods.get(position);
    }

    @Override
    public int getCount() {
        return periods.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        AbstractLabelBinding binding = DataBindingUtil.bind(inflater.inflate(R.layout.adapter_spinner_reminder_date, parent, false));
        binding.setViewModel(new ReminderPeriodItem(inflater.getContext(), getItem(position)));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }
}
