/*
 * Spinner adapter that shows each SalesMethod's description in a single-line TextView built in
 * code and ellipsized at the end. getDropDownView takes that view and changes only its gravity and
 * padding. The resource id given to the constructors goes to ArrayAdapter, but both overridden
 * methods build their own views instead of inflating it.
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
import com.torlelin.model.market.SalesMethod;

import java.util.List;

/**
 * Spinner adapter over the sales methods, showing each method's description. Laid out like
 * StringSpinnerAdapter: with no gravity the dropdown uses START and the closed spinner END.
 */
public class SalesMethodAdapter extends ArrayAdapter<SalesMethod> {

    private Integer gravity;

    public SalesMethodAdapter(Context context, int resource, List<SalesMethod> objects) {
        super(context, resource, objects);
    }

    public SalesMethodAdapter(Context context, int resource, List<SalesMethod> objects, Integer gravity) {
        super(context, resource, objects);
        this.gravity = gravity;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) getView(position, convertView, parent);
        view.setGravity((gravity != null) ? gravity : Gravity.START);
        // Converts 10 dp to pixels, rounding to the nearest: at density 2.0 this gives (int)(20 +
        // 0.5) = 20 px, and at density 2.625 it gives (int)(26.25 + 0.5) = 26 px. The same value
        // is used on all four sides.
        float scale = getContext().getResources().getDisplayMetrics().density;
        int paddingDp = (int) (10 * scale + 0.5f);
        view.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
        return view;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A new TextView is built on every call and convertView is ignored, so each row gets its
        // own view.
        TextView view = new TextView(getContext());
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setLines(1);
        view.setGravity((gravity != null) ? gravity : Gravity.END);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));
        // getItem(position) must not be null; its description is the only text the row shows.
        view.setText(getItem(position).getDescription());
        return view;
    }
}
