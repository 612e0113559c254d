/*
 * A spinner adapter over strings, each shown through AppUtils.getLocalizedLabel. The closed
 * spinner shows one ellipsized line, and the drop-down reuses getView and restyles it with
 * padding. A gravity from the four-argument constructor applies to both views; without one, the
 * closed view aligns to the end and drop-down rows to the start.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;

import java.util.List;

public class StringSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Stays null when the three-argument constructor is used.
     */
    private Integer gravity;

    public StringSpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);

    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds because getView always returns a TextView.
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setText( AppUtils.getLocalizedLabel( getItem(position) ) );
        view.setGravity(( gravity != null) ? gravity:Gravity.START);
        float scale = getContext().getResources().getDisplayMetrics().density;
        // 10 dp in pixels, rounded to nearest: density 2.625 gives 26.75, which truncates to 26
        // px.
        int paddingDp = (int)(10 * scale + 0.5f);
        view.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setLines(1);
        view.setGravity( ( gravity != null) ? gravity:Gravity.END );
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor( ContextCompat.getColor( getContext(), R.color.content ) );
        view.setText( AppUtils.getLocalizedLabel( getItem(position) ) );
        return view;
    }

    /**
     * Passing null for gravity behaves like the three-argument constructor.
     */
    public StringSpinnerAdapter(Context context, int resource, List<String> objects, Integer gravity) {
        super(context, resource, objects);
        this.gravity = gravity;
    }
}
