/*
 * Shows cart domains in rows whose DomainItemViewModel calls back into this adapter. The add
 * action opens a confirmation dialog; confirming removes the domain from the list and reports it
 * to CartManager. The details action stores the domain in the shared DataHolder and opens a
 * registration-years dialog that receives only the cache key. The activity must be a
 * FragmentActivity, because the dialog is shown through its fragment manager.
 */
package com.torlelin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannedString;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torlelin.R;
import com.torlelin.binding.ButtonPanelBinding4;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.CartManager;
import com.torlelin.manager.database.DataHolder;
import com.torlelin.model.Domain;
import com.torlelin.view.custom.SpanFormatter;
import com.torlelin.view.fragment.RegistrationYearsDialogFragment;
import com.torlelin.viewmodel.DomainItemViewModel;

import java.util.List;

public class CartAdapter extends BaseBindingAdapter<Domain, ButtonPanelBinding4> implements DomainItemViewModel.DomainItemListener {

    private Activity activity;

    /**
     * Replaced on every bind, so it refers only to the last bound row's view model.
     */
    private DomainItemViewModel cartItemViewModel;

    public CartAdapter(List<Domain> items, Activity activity) {
        super(items);
        this.activity = activity;
    }

    /**
     * Dismisses the dialog first, then removes through removeFromCart, which catches its own
     * failures.
     */
    private void onRemoveConfirmed(final Domain domain, DialogInterface dialog, int which) {
        dialog.dismiss();
        removeFromCart(domain);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, ButtonPanelBinding4 binding, final int position, Domain model) {
        cartItemViewModel = new DomainItemViewModel(binding.getRoot().getContext(), model, position, this);
        ((ButtonPanelBinding4) holder.getBinding()).setModel(cartItemViewModel);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_cart_item;
    }

    @Override
    public void onDetailsRequested(Domain item) {
        // The key is the domain's hashCode as text, so two domains with equal hash codes get the
        // same key.
        String cacheId = String.valueOf(item.hashCode());
        DataHolder.INSTANCE.put(cacheId, item);
        showRegistrationYearsDialog(cacheId);
    }

    public void removeFromCart(Domain domain) {
        try {
            // If the domain is not in the list, indexOfItem gives -1 and remove throws. The catch
            // logs the error, and CartManager is never told because its call comes after the
            // removal.
            removeItemAt(indexOfItem(domain));
            CartManager.onEventIgnored(domain.getId());
        } catch (Exception exception) {
            AppLogger.reportError("Cart", exception, "");
        }
    }

    @Override
    public void onAddRequested(Domain model, Context context, int position) {
        // In the cart, the add request from a row means removal, so it only asks for confirmation.
        showRemoveDialog(model, context);
    }

    protected void showRemoveDialog(Domain model, Context context) {
        SpannableString domainSpan = AppUtils.createMediumSpannable(context, model.getId());
        SpannedString message = SpanFormatter.format(context.getString(R.string.dialog_cart_remove_item_content), domainSpan);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomThemeDialog);
        builder.setTitle(context.getString(R.string.remove_item));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.dialog_remove),
                (dialog, which) -> onRemoveConfirmed(model, dialog, which));
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        builder.show();
    }

    protected void showRegistrationYearsDialog(String callerId) {
        Bundle args = new Bundle();
        // Passes the DataHolder key under class_caller_id, not the domain itself.
        args.putString("class_caller_id", callerId);

        RegistrationYearsDialogFragment registrationYearsDialog = new RegistrationYearsDialogFragment();
        registrationYearsDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomThemeDialog);
        registrationYearsDialog.setArguments(args);
        registrationYearsDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "FragmentDialogRegistration");
    }
}
