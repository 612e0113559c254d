/*
 * Binds a domain extension as a toggleable item. The description gets a leading dot and, while
 * checked, the main color across its whole text, and the check mark is visible only while checked.
 * onToggle flips the model's flag and notifies two bound property ids so the views refresh.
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
import com.torlelin.model.Extension;

public class ExtensionViewModel extends BaseObservable {

    private Extension extension;
    private Context context;

    public ExtensionViewModel(Extension extension, Context context) {
        this.extension = extension;
        this.context = context;
    }

    public int getCheckedVisibility() {
        return extension.isChecked() ? View.VISIBLE : View.GONE;
    }

    public SpannableString getDescriptionSpan() {
        SpannableString ext;

        if (!extension.isChecked()) {
            ext =  SpannableString.valueOf("." + extension.getDescription());
        } else {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main));
            ext =  SpannableString.valueOf("." + extension.getDescription());
            // The span runs from 0 to the full length, so the dot is colored too.
            ext.setSpan(colorSpan, 0, ext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ext;
    }

    public void onToggle(View view) {
        extension.setChecked(!extension.isChecked());

        // Notifying after the flag changes makes the bound getters read the new state.
        notifyPropertyChanged(34);
        notifyPropertyChanged(35);
    }
}
