/*
 * Shows one domain of a transfer with a styled name, a capitalised status label and a status color
 * that marks completed transfers.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.torlelin.R;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.BaseTransferModel;

public class TransferDomainViewModel {

    private Context context;
    private BaseTransferModel transferModel;

    public TransferDomainViewModel(Context context, BaseTransferModel transferModel) {
        this.context = context;
        this.transferModel = transferModel;
    }

    public SpannableString getDomainTitle() {
        SpannableString spannableString = new SpannableString(transferModel.getDomain());
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));
        // For "shop.io", end is 4 and ".io" is styled. A domain with no dot is returned plain.
        int end = transferModel.getDomain().indexOf(".");
        if (end < 0) return spannableString;
        spannableString.setSpan(typefaceSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan, end, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public String getStatusLabel() {
        String status = transferModel.getStatus();
        // Only the first letter is upper-cased, so "pending_transfer" becomes "Pending_transfer".
        // The status must have at least one character.
        status = status.substring(0, 1).toUpperCase() + status.substring(1);
        return status;
    }

    public int getStatusColor() {
        // "completed", in any case, uses the main color. Every other status uses the content
        // color.
        return ("completed".equalsIgnoreCase(transferModel.getStatus())) ?
                ContextCompat.getColor(context, R.color.main) :
                ContextCompat.getColor(context, R.color.content);
    }
}
