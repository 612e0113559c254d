/*
 * A spinner adapter over integer calling codes that shows each one as "+" followed by the number,
 * so 31 appears as "+31".
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlelin.R;

import java.util.List;

public class PhoneCodeAdapter extends ArrayAdapter<Integer> {

    public PhoneCodeAdapter(@NonNull Context context, int resource, @NonNull List<Integer> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setText(
                "+".concat(String.valueOf(getItem(position))));
        return view;
    }
}
