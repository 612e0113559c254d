/*
 * Row model for one domain in a transfer list. It styles the domain name from its first dot
 * onward, formats the price as US currency, and passes remove clicks to a listener. It extends
 * BaseObservable so it can be used with data binding, though it raises no change events itself.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.TypefaceSpan;
import com.torlelin.model.DomainTransferTorlelin;

import java.text.NumberFormat;

public class DomainTransferViewModel extends BaseObservable {

    private DomainTransferTorlelin transfer;
    /**
     * Must not be null, because onRemoveClick calls it without a check.
     */
    private ItemRemoveListener listener;
    private Context context;
    private NumberFormat priceFormat = AppUtils.getUsCurrencyFormat();

    public interface ItemRemoveListener {
        void onItemRemove(DomainTransferTorlelin transferTorlelin);
    }

    public DomainTransferViewModel(Context context, DomainTransferTorlelin transfer, ItemRemoveListener listener) {
        this.context = context;
        this.transfer = transfer;
        this.listener = listener;
    }

    /**
     * Styles the domain in the same way as DomainNameViewModel.styleDomain: from the first dot to
     * the end, with a medium typeface and the content color, and leaves it unstyled when there is
     * no dot.
     */
    public SpannableString getStyledDomain() {

        SpannableString span = new SpannableString(transfer.getDomain());
        TypefaceSpan typefaceSpan = new TypefaceSpan(context, "Roboto-Medium.ttf");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.content));

        int index = transfer.getDomain().indexOf(".");
        if (index < 0) return span;

        int length = span.length();

        span.setSpan(typefaceSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan, index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public String getPriceText() {
        // The price is held in cents; for example, 1299 becomes 12.99 and is formatted as $12.99.
        return priceFormat.format(transfer.getPrice() / 100.0);
    }

    /**
     * Only the wrapped transfer is reported; the listener is responsible for removing it from the
     * list.
     */
    public void onRemoveClick(View view) {
        listener.onItemRemove(transfer);
    }
}
