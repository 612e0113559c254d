/*
 * Extends the contact row for a contact whose address applies to several domains. It adds a label
 * that joins a fixed prefix string to a plural count phrase, and the count phrase is styled with a
 * medium typeface and the content color.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.Contact;
import com.torlelin.viewmodel.AddressViewModel.AddressSelectListener;

public class MultiContactViewModel extends ContactViewModel  {

    public MultiContactViewModel(int count, Contact contact, AddressSelectListener listener, ContactSelectListener contactListener) {
        super(contact, listener, contactListener);
        this.count = count;
    }

    private int count;

    public SpannableString buildCountLabel() {

        Context context = TorlelinApplication.getContext();
        Resources res = context.getResources();
        // Passing count twice lets Android choose the plural form from count and also fill it into
        // the format string. For example, count 1 and count 3 give different plural forms.
        String rawText = res.getQuantityString(R.plurals.numberOfDomains, count, count);

        SpannableString span = new SpannableString(rawText);
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

        int length = span.length();

        // The span covers the whole count phrase, from index 0 to its length; the prefix text is
        // left unstyled.
        span.setSpan(typefaceSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // TextUtils.concat keeps the spans of the styled phrase, whereas joining plain strings
        // would lose them.
        CharSequence destText = TextUtils.concat(context.getString(R.string.multiple_addresses_assigned_to),
                " ", span);

        return SpannableString.valueOf(destText);
    }


}
