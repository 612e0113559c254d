/*
 * A spinner adapter over PickerDate values. The closed spinner shows an end-aligned TextView with
 * the day text from a PickerDateItem. Each drop-down row inflates the reminder date layout and
 * binds a ReminderPeriodItem built from the date wrapped in a ReminderPeriod. Both kinds of view
 * are built anew on every call and take their context from the inflater created in the
 * constructor.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torlelin.R;
import com.torlelin.binding.AbstractLabelBinding;
import com.torlelin.model.market.inquiry.PickerDate;
import com.torlelin.model.market.inquiry.ReminderPeriod;
import com.torlelin.f.q1.market.PickerDateItem;
import com.torlelin.f.q1.market.ReminderPeriodItem;

import java.util.List;

public class ReminderDateAdapter2 extends BaseAdapter {


    private List<PickerDate> dates;
    /**
     * Created from the constructor's context and the only source of a Context in this adapter.
     */
    public LayoutInflater inflater;

    public ReminderDateAdapter2(Context context, List<PickerDate> dates) {

        this.dates = dates;
        inflater = LayoutInflater.from(context);
    }

    @Nullable
    @Override
    public PickerDate getItem(int position) {
        return dates.get(position);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Inflating with a null parent means the layout root's own layout_ parameters are not
        // applied, and convertView is never reused.
        AbstractLabelBinding binding = DataBindingUtil.bind(inflater.inflate(getLayoutRes(), null));
        ReminderPeriodItem vm = new ReminderPeriodItem(inflater.getContext(), new ReminderPeriod(getItem(position)));
        binding.setViewModel(vm);
        return binding.getRoot();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Context context = inflater.getContext();
        TextView textView = new TextView(context);

        PickerDateItem pickerDateItem = new PickerDateItem(inflater.getContext(), getItem(position));

        textView.setTextAppearance(context, R.style.spinner_item);
        textView.setTextColor(ContextCompat.getColor(context, R.color.content));
        textView.setText(pickerDateItem.getDaysText());
        textView.setGravity(Gravity.END);
        return textView;
    }

    /**
     * The layout's root must bind to AbstractLabelBinding, since getDropDownView assigns the bound
     * result to that type.
     */
    public int getLayoutRes() {
        return R.layout.adapter_spinner_reminder_date;
    }
}
