/*
 * Builds display text for one domain in an account transfer list. The part of the domain from its
 * first dot onward gets a medium typeface and the content color, and the status text is hidden
 * once the transfer is completed.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.AccountTransferDomains;

public class DomainNameViewModel {

    private AccountTransferDomains transferDomains;
    private Context context;

    public DomainNameViewModel(AccountTransferDomains domain, Context context) {
        this.transferDomains = domain;
        this.context = context;
    }

    /**
     * Example: for "example.com" the dot is at index 7, so ".com" (indices 7 to 11) is styled and
     * "example" keeps the default style. A domain with no dot is returned unstyled.
     */
    public SpannableString styleDomain() {

        SpannableString span = new SpannableString(transferDomains.getDomain());
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

        int index = transferDomains.getDomain().indexOf(".");
        if (index < 0) return span;

        int length = span.length();

        span.setSpan(typefaceSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public String getStatusText() {
        // The check ignores case, so "Completed" also gives an empty string; any other status is
        // shown as it is.
        return transferDomains.getStatus().equalsIgnoreCase("completed") ? "" : transferDomains.getStatus();
    }
}
