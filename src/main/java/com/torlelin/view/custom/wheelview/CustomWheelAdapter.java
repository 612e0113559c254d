/*
 * bindView, called by the wheel library for each row, reuses a recycled WheelDomainSuggestionItem
 * when offered one, otherwise builds a new one, then fills it with the Domain at that position.
 */
package com.torlelin.view.custom.wheelview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torlelin.model.email.Domain;
import com.wx.wheelview.adapter.BaseWheelAdapter;

/** Wheel rows of suggested domains with their price, each a WheelDomainSuggestionItem. */
public class CustomWheelAdapter extends BaseWheelAdapter<Domain> {

    private final Context context;

    public CustomWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // Any other kind of recycled view is dropped.
        WheelDomainSuggestionItem item = convertView instanceof WheelDomainSuggestionItem
                ? (WheelDomainSuggestionItem) convertView : new WheelDomainSuggestionItem(context);
        item.setDomain(getItem(position));
        return item;
    }
}
