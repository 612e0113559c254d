/*
 * Spinner adapter for portfolios that shows each label with its registered-domain count. The
 * closed view inflates adapter_portfolio_item and always shows the spinner's selected portfolio,
 * with the label in Roboto Medium. The drop-down rows come from ArrayAdapter's own view for the
 * constructor's resource. In those rows, child portfolios (those with a parent id) are marked by
 * an indent and a light typeface.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlelin.R;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.Portfolio;

import java.util.List;

public class PortfolioAdapter extends ArrayAdapter<Portfolio> {
    public PortfolioAdapter(Context context, int resource, List<Portfolio> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super.getView is used here, not the override, so drop-down rows are built from the
        // resource given to the constructor and must be TextViews.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextAppearance(getContext(), R.style.spinner_item);
        Portfolio item = getItem(position);
        // For label "Main" with 12 domains this gives "Main (12)".
        String string = String.valueOf(item.getLabel() + " (" + item.getRegDomainCount() + ")");
        boolean isParent = item.getParentId() == null;
        // A portfolio with no parent id is top level; any other portfolio is indented by three
        // tabs.
        view.setText(isParent ? string : "\t\t\t" + string);
        if (!isParent) view.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        final float scale = getContext().getResources().getDisplayMetrics().density;
        int pixels = (int) (10 * scale + 0.5f);
        view.setPadding(pixels, pixels, pixels, pixels);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_portfolio_item, parent, false);
        }
        // Inside a spinner the closed view shows the currently selected portfolio
        Portfolio portfolio = this.getItem(parent instanceof AdapterView ? ((AdapterView) parent).getSelectedItemPosition() : position);
        SpannableString name = new SpannableString(portfolio.getLabel());
        SpannableString count = new SpannableString(" (" + portfolio.getRegDomainCount() + ")");
        // Only the label part gets the medium typeface; the count keeps the layout's font.
        name.setSpan(new TypefaceSpan(getContext(), "Roboto-Medium.ttf"), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) convertView.findViewById(R.id.tvDescription)).setText(TextUtils.concat(name, count));
        return convertView;
    }
}
