/*
 * A spinner adapter over android.util.Pair items whose first element, a String, goes through
 * AppUtils.getLocalizedLabel for display. The closed spinner shows one ellipsized line. The
 * drop-down reuses getView and then restyles the result with padding and its own default gravity.
 * A gravity given to the constructor applies to both.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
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

public class PairSpinnerAdapter extends ArrayAdapter<Pair> {

    /**
     * When null, the closed view aligns to the end and drop-down rows align to the start.
     */
    private Integer gravity;

    public PairSpinnerAdapter(Context context, int resource, List<Pair> objects, Integer gravity) {
        super(context, resource, objects);
        this.gravity = gravity;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        // The cast requires first to be a String; any other type throws here.
        view.setText( AppUtils.getLocalizedLabel( (String) getItem(position).first ) );
        view.setGravity(( gravity != null) ? gravity:Gravity.START);
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels, rounded to the nearest whole number: density 2.0 gives 20.5,
        // which truncates to 20 px, and density 1.5 gives 15 px.
        int paddingDp = (int)(10 * scale + 0.5f);
        view.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Builds a new single-line view on every call and ignores convertView.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setLines(1);
        view.setGravity( ( gravity != null) ? gravity:Gravity.END );
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor( ContextCompat.getColor( getContext(), R.color.content ) );
        view.setText( AppUtils.getLocalizedLabel( (String) getItem(position).first ) );
        return view;
    }
}
