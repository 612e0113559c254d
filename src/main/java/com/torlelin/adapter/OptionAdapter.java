/*
 * A spinner adapter over Option items that shows each option's label in a plain TextView with the
 * spinner style. Items are read from the list passed in, not from ArrayAdapter's own storage.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.model.Option;

import java.util.List;

public class OptionAdapter extends ArrayAdapter<Option> {

    /**
     * Holds the same list reference the caller passed, so getItem and getCount see any later
     * changes the caller makes to that list.
     */
    private List<Option> options;

    public OptionAdapter(@NonNull Context context, int resource, @NonNull List<Option> objects) {
        super(context, resource, objects);

        options = objects;
    }

    @Nullable
    @Override
    public Option getItem(int position) {
        return options.get(position);
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public long getItemId(int position) {
        // An item's id is simply its position.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A new TextView is built on every call; convertView is not reused.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setText(options.get(position).getLabel());
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
        return view;
    }
}
