/*
 * Spinner adapter for keyword categories that builds its rows in code and shows each category's
 * name. The closed spinner shows a single-line, right-aligned, ellipsized label from getView.
 * getDropDownView takes that same view and turns it into a padded, start-aligned list row.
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

import com.torlelin.R;
import com.torlelin.model.market.KeywordCategory;

import java.util.List;

public class KeywordCategoryAdapter extends ArrayAdapter<KeywordCategory> {
    public KeywordCategoryAdapter(Context context, int resource, List<KeywordCategory> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Calling the overridden getView means every drop-down row starts out as a new TextView.
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setText(getItem(position).getCategory());
        view.setGravity(Gravity.START | Gravity.LEFT);
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels with rounding: at density 2.75, 27.5 + 0.5 truncates to 28 px
        // on each side.
        int pixels = (int) (10 * scale + 0.5f);
        view.setPadding(pixels, pixels, pixels, pixels);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call makes a new TextView.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setLines(1);
        view.setGravity(Gravity.RIGHT | Gravity.END);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
        view.setText(getItem(position).getCategory());
        return view;
    }
}
