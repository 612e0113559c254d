/*
 * A spinner adapter over redirect type codes that shows "DYNAMIC", "PERMANENT", "TEMPORARY" and
 * "EMBEDDED" as localized strings and shows any other code as it is. getItem returns the display
 * text, so code that needs the stored value must call getRawItem. The drop-down row reuses
 * getView, sets getItem's text and adds padding.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torlelin.R;

import java.util.List;

public class RedirectTypeAdapter extends ArrayAdapter<String>{

    /**
     * items is the constructor's list itself and is what every lookup in this adapter reads.
     */
    private List<String> items;
    private List<String> allItems;

    public RedirectTypeAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        this.items = objects;
        this.allItems = objects;
    }

    @Nullable
    @Override
    public String getItem(int position) {
        final String item = items.get(position);
        // Items must be non-null, because a switch on a null String throws NullPointerException.
        switch (item) {
            case "DYNAMIC":
                return getContext().getString(R.string.website_redirect);
            case "PERMANENT":
                return getContext().getString(R.string.url_permanent);
            case "TEMPORARY":
                return getContext().getString(R.string.url_temporary);
            case "EMBEDDED":
                return getContext().getString(R.string.url_embedded);
            default:
                return items.get(position);
        }
    }

    /**
     * Returns the code without mapping, for example "PERMANENT" where getItem returns the
     * url_permanent string.
     */
    public String getRawItem(int position) {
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

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view = (TextView) getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        view.setText(getItem(position));
        view.setGravity(Gravity.START);
        float scale = getContext().getResources().getDisplayMetrics().density;
        // 10 dp in pixels, rounded to nearest: density 3.0 gives 30 px.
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
        view.setGravity(Gravity.START);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.content));

        // This repeats getItem's mapping, so a new code must be added in both places or the closed
        // spinner and the drop-down will disagree.
        switch (items.get(position)) {
            case "DYNAMIC":
                view.setText(getContext().getString(R.string.website_redirect));
                break;
            case "PERMANENT":
                view.setText(getContext().getString(R.string.url_permanent));
                break;
            case "TEMPORARY":
                view.setText(getContext().getString(R.string.url_temporary));
                break;
            case "EMBEDDED":
                view.setText(getContext().getString(R.string.url_embedded));
                break;
            default:
                view.setText(items.get(position));
                break;
        }

        return view;
    }
}
