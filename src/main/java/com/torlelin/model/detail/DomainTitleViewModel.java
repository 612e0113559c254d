/*
 * Builds a domain's title for display. The part from the first dot onward is drawn in Roboto
 * Medium with the content color, and the label before it is left unstyled.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.Domain;

public class DomainTitleViewModel {

    private Domain domain;
    private Context context;

    public DomainTitleViewModel(Domain domain, Context context) {
        this.domain = domain;
        this.context = context;
    }

    public SpannableString getDomainTitle() {
        SpannableString spannableString = new SpannableString(domain.getId());
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        // For "example.com", end is 7, so ".com" (7 to 11) is styled. An id with no dot is
        // returned without spans.
        int end = domain.getId().indexOf(".");
        if (end < 0) return spannableString;
        spannableString.setSpan(typefaceSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
