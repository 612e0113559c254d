/*
 * Reuses the cart list for renewals but uses its own removal dialog text. Confirming removes the
 * domain from the list and posts events, instead of calling CartManager as the parent's removal
 * does.
 */
package com.torlelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannedString;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.Domain;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.view.custom.SpanFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RenewCartAdapter extends CartAdapter {

    public RenewCartAdapter(List<Domain> items, Activity activity) {
        super(items, activity);
    }

    /**
     * Private, so it does not override the parent's method of the same name. It is reached only
     * through the dialog built in this class's showRemoveDialog.
     */
    private void onRemoveConfirmed(final Domain domain, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Not wrapped in a try, so a domain missing from the list makes remove(-1) throw before
        // any event is posted.
        removeItemAt(indexOfItem(domain));

        // Event CART_ITEM_UPDATE goes to both EventBus and RxBus. Event RENEW_DOMAINS_LIST_CART_REMOVE goes to EventBus only.
        EventBus.getDefault().post(new Event(Event.RENEW_DOMAINS_LIST_CART_REMOVE));
        EventBus.getDefault().post(new Event(Event.CART_ITEM_UPDATE));
        RxBus.getDefault().send(new Event(Event.CART_ITEM_UPDATE));
    }

    @Override
    protected void showRemoveDialog(Domain model, Context context) {
        SpannableString domainSpan = AppUtils.createMediumSpannable(context, model.getId());
        SpannedString message = SpanFormatter.format(context.getString(R.string.dialog_renew_cart_remove_item_content), domainSpan);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(context.getString(R.string.remove_item));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.dialog_remove), (dialog, which) -> onRemoveConfirmed(model, dialog, which));
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }
}
