/*
 * Row model for a selectable name server. Its checked state controls both the visibility of a
 * marker view and whether the hostname is drawn in the main color. Toggling the state raises
 * data-binding change events so that bound views update.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.model.NameServerCheckable;

public class NameServerViewModel2 extends BaseObservable {

    private Context context;
    private NameServerCheckable nameServer;

    public NameServerViewModel2(NameServerCheckable nameServer, Context context) {
        this.nameServer = nameServer;
        this.context = context;
    }

    public int getVisibility() {
        // Uses GONE rather than INVISIBLE, so an unchecked row takes up no space for the marker.
        return nameServer.isChecked() ? View.VISIBLE : View.GONE;
    }

    public SpannableString getStyledHostname() {

        // When unchecked, the hostname is returned with no color span and uses the view's default
        // color.
        if (!nameServer.isChecked()) return SpannableString.valueOf(nameServer.getHostname());

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main));
        SpannableString spannedDomain = SpannableString.valueOf(nameServer.getHostname());
        spannedDomain.setSpan(colorSpan, 0, spannedDomain.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannedDomain;
    }

    public void onToggleChecked(View view) {
        // The new checked state is written straight to the shared NameServerCheckable, so other
        // holders of that object see it too.
        nameServer.setChecked(!nameServer.isChecked());
        // refresh the bound properties that depend on the checked state
        notifyPropertyChanged(34);
        notifyPropertyChanged(35);
    }
}
