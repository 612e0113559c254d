/*
 * Backs one row of a country list. It builds the label and the check mark's visibility from the
 * shared CountryInfo, and a toggle click flips that object's checked flag and broadcasts the
 * change. Both display methods read the flag on every call, so bound views show a toggle only once
 * they ask again.
 */
package com.torlelin.viewmodel;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.model.CountryInfo;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;

import org.greenrobot.eventbus.EventBus;

public class CountryItemViewModel extends BaseObservable {

    private CountryInfo country;
    private boolean showDialCode;
    private Context context;

    public CountryItemViewModel(CountryInfo country, boolean showDialCode, Context context) {
        this.country = country;
        this.showDialCode = showDialCode;
        this.context = context;
    }

    public int visibility() {
        return country.isChecked() ? View.VISIBLE : View.GONE;
    }

    public SpannableString labelText() {
        // With dial codes on, a country named Chile with dial code +56 gives "Chile (+56)"; with
        // them off, the name alone.
        String text = showDialCode ? country.getName() + " (" + country.getDialcode() + ")" : country.getName();

        if (!country.isChecked()) {
            return SpannableString.valueOf(text);
        } else {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main));
            SpannableString spannableString = SpannableString.valueOf(text);
            // A checked row gets the main color across the whole label, from index 0 to its
            // length; unchecked rows stay unstyled.
            spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }
    }

    public void onToggleClick(View view) {
        // This changes the shared CountryInfo in place. The same event, type COUNTRY_SELECTED, then goes out on
        // both EventBus and RxBus, so subscribers on either bus see the new state.
        country.setChecked(!country.isChecked());
        Event event = new Event(Event.COUNTRY_SELECTED, country);
        EventBus.getDefault().post(event);
        RxBus.getDefault().send(event);
    }
}
