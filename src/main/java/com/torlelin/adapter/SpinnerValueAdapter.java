/*
 * Spinner adapter over Pair values that displays the string form of each pair's first element. The
 * closed view is a new single-line, right-aligned, ellipsized TextView. The drop-down row reuses
 * that view, restyles it and adds 10 dp of padding.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.core.util.Pair;

import com.torlelin.R;

import java.util.List;

public class SpinnerValueAdapter extends ArrayAdapter<Pair> {
    public SpinnerValueAdapter(Context context, int resource, List<Pair> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        // String.valueOf turns a null first element into the text "null".
        view.setText(String.valueOf(getItem(position).first));
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounded dp-to-pixel conversion: at density 3.0 this gives 30.5, truncated to 30 px.
        int pixels = (int) (10 * scale + 0.5f);
        view.setPadding(pixels, pixels, pixels, pixels);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No view recycling: each call makes a new TextView in the content color.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setLines(1);
        view.setGravity(Gravity.RIGHT | Gravity.END);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
        view.setText(String.valueOf(getItem(position).first));
        return view;
    }
}
