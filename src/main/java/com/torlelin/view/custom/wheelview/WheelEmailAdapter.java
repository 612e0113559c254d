/*
 * bindView reuses the recycled row when it is already a WheelEmailSuggestionItem, otherwise
 * creates one with the stored context, and sets the text at that position.
 */
package com.torlelin.view.custom.wheelview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.adapter.BaseWheelAdapter;

/** Wheel rows of plain text (email prefixes, the "@"), each a WheelEmailSuggestionItem. */
public class WheelEmailAdapter extends BaseWheelAdapter<CharSequence> {

    private final Context context;

    public WheelEmailAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        // A null convertView fails the instanceof test, so a new row is created here.
        WheelEmailSuggestionItem item = convertView instanceof WheelEmailSuggestionItem
                ? (WheelEmailSuggestionItem) convertView : new WheelEmailSuggestionItem(context);
        item.setText(getItem(position));
        return item;
    }
}
