package com.torlelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner over reminder entries (a date or an hour). The closed spinner and the dropdown rows use
 * the same bound layout, which the subclass binds to its entry's view-model.
 */
public abstract class ReminderSpinnerAdapter<T> extends BaseAdapter {

    private final List<T> items;
    public LayoutInflater inflater;

    protected ReminderSpinnerAdapter(Context context, List<T> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }
}
