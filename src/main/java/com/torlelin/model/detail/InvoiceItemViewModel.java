/*
 * Adapts one invoice line for the shared domain price row. It falls back to the item's
 * description, name or status when the line has no domain name, and it shows the paid total
 * instead of the price the parent would show.
 */
package com.torlelin.model.detail;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Domain;
import com.torlelin.model.InvoiceItem;
import com.torlelin.viewmodel.DomainPriceViewModel;

import java.text.NumberFormat;

public class InvoiceItemViewModel extends DomainPriceViewModel {

    private InvoiceItem item;
    private Context context;
    private NumberFormat priceFormat = AppUtils.getUsCurrencyFormat();

    public InvoiceItemViewModel(InvoiceItem item, Context context) {
        // The parent receives a Domain built from the item's domain name, which may be empty for
        // lines that are not domains.
        super(new Domain(item.getDomainName()), true);
        this.item = item;
        this.context = context;
    }

    @Override
    public SpannableString getDomainNameSpan() {
        // Lines without a domain show their description in place of a styled domain name.
        if (TextUtils.isEmpty(item.getDomainName())) return SpannableString.valueOf(item.getDescription());
        return super.getDomainNameSpan();
    }

    @Override
    public String getPriceText() {
        // The paid total is held in cents, so 2500 is shown as $25.00.
        return priceFormat.format((double) item.getPaidTotalPrice() / 100);
    }

    /**
     * Lines with a domain show the description here. Lines without one show the name, or if the
     * name is empty, the upper-cased status: in the content color when it is "success", in the
     * error color otherwise.
     */
    public SpannableString getDisplayName() {
        if (TextUtils.isEmpty(item.getDomainName())) {
            if (!TextUtils.isEmpty(item.getName())) {
                return SpannableString.valueOf(item.getName());
            }
            int statusColor = "success".equalsIgnoreCase(item.getStatus().toUpperCase()) ? R.color.content : R.color.error;
            return AppUtils.createMediumColoredSpannable(context, item.getStatus().toUpperCase(), statusColor);
        }
        return SpannableString.valueOf(item.getDescription());
    }
}
