/*
 * Spinner adapter for landing types that shows each type's description in TextViews built in code.
 * An optional gravity chosen at construction applies to both the closed view and the drop-down
 * rows; without it, both use start alignment. The drop-down rows also get the spinner style and 10
 * dp of padding.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.model.market.LandingType;

import java.util.List;

public class LandingTypeAdapter extends ArrayAdapter<LandingType> {

    /**
     * Null when the three-argument constructor is used, which means start alignment.
     */
    private Integer gravity;

    public LandingTypeAdapter(Context context, int resource, List<LandingType> objects) {
        super(context, resource, objects);
    }

    public LandingTypeAdapter(Context context, int resource, List<LandingType> objects, Integer gravity) {
        super(context, resource, objects);
        this.gravity = gravity;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Starts from the closed-view TextView made by getView, then adds drop-down styling on
        // top.
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setGravity(gravity != null ? gravity : Gravity.START | Gravity.LEFT);
        view.setText(getItem(position).getDescription());
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // 10 dp in pixels, rounded to nearest: at density 1.5, 15 + 0.5 truncates to 15 px.
        int pixels = (int) (10 * scale + 0.5f);
        view.setPadding(pixels, pixels, pixels, pixels);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is made per call; convertView is not reused.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setGravity(gravity != null ? gravity : Gravity.START | Gravity.LEFT);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
        view.setText(getItem(position).getDescription());
        return view;
    }
}
