/*
 * Shows the domains queued for transfer as a data-bound list and lets the user drop one through a
 * confirmation dialog. Each row's view model gets showRemoveDialog as its callback, and confirming
 * the dialog runs removeDomain. removeDomain takes the domain out of this adapter's list and out
 * of the static transfer list held by the transfer activity. It then posts a removal event on the
 * default EventBus and tells the RemoveListener when no items are left.
 */
package com.torlelin.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannedString;

import androidx.appcompat.app.AlertDialog;

import com.torlelin.R;
import com.torlelin.binding.ImageButtonBinding2;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.DomainTransferTorlelin;
import com.torlelin.model.Event;
import com.torlelin.view.activity.TransferToTorlelinDomainInformationActivity;
import com.torlelin.view.custom.SpanFormatter;
import com.torlelin.model.detail.DomainTransferViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DomainTransferAdapter2 extends BaseBindingAdapter<DomainTransferTorlelin, ImageButtonBinding2> {

    private final Context context;
    /**
     * Receives onEmpty once a removal leaves the adapter with no items.
     */
    private RemoveListener listener;

    public interface RemoveListener {
        void onEmpty();
    }

    public DomainTransferAdapter2(Context context, List<DomainTransferTorlelin> objects, RemoveListener listener) {
        super(objects);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void bindViewHolder(BindingHolder holder, ImageButtonBinding2 binding, int position, DomainTransferTorlelin item) {
        // A new view model is built on every bind, carrying the item and the remove callback for
        // that row.
        holder.getBinding().setModel(new DomainTransferViewModel(context, item, this::showRemoveDialog));
        holder.getBinding().executePendingBindings();
    }

    protected void showRemoveDialog(DomainTransferTorlelin domainTransferTorlelin) {
        // The domain name is wrapped in a medium-weight span and substituted into the dialog text,
        // so it stands out inside the message.
        SpannableString spannableString = AppUtils.createMediumSpannable(context, domainTransferTorlelin.getDomain());
        SpannedString message = SpanFormatter.format(context.getString(R.string.dialog_transfer_remove_item_content), spannableString);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        mBuilder.setTitle(context.getString(R.string.remove_from_transfer));
        mBuilder.setMessage(message);
        mBuilder.setPositiveButton(context.getString(R.string.dialog_remove), (dialog, which) -> removeDomain(domainTransferTorlelin, dialog, which));
        // A null listener on the cancel button just closes the dialog and changes nothing.
        mBuilder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        mBuilder.show();
    }

    private void removeDomain(DomainTransferTorlelin item, DialogInterface dialog, int which) {
        // The adapter's own list is updated first so the emptiness check below sees the new size:
        // removing the only remaining domain leaves zero items and fires onEmpty.
        removeItemAt(indexOfItem(item));
        TransferToTorlelinDomainInformationActivity.DOMAINS_TRANSFER_TORLELIN.remove(item);
        EventBus.getDefault().post(new Event(Event.REMOVED_DOMAIN_REGISTRAR_TRANSFER));
        if (getItems().isEmpty()) listener.onEmpty();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_domain_transfer_to_torlelin_expand_item;
    }
}
